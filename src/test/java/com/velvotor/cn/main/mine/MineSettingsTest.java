/*
 * Exercises the 我的 tab and its settings screen for a logged-in user: feedback, the share QR code,
 * watch history, logout and account deletion. Most tests log in through openMineLoggedIn, then
 * compare what the screen shows with what the server returns, either through direct Internet calls
 * or, in serverCode, through a raw form POST. The QR test draws the shown bitmap into a padded
 * buffer and decodes it with ZXing's detector and decoder. Timed waits cover the tab's refresh
 * guards and the pager's slide.
 */
package com.velvotor.cn.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.detector.Detector;
import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.csj_dj.activity.Activity_CorrlationDetail;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.mine.bean.UrlShareBean;
import com.velvotor.cn.main.mine.setting.activity.ActivityUserLogout;
import com.velvotor.cn.main.mine.setting.activity.Activity_CustomerFriends;
import com.velvotor.cn.main.mine.setting.activity.Activity_FbFeedback_List;
import com.velvotor.cn.main.mine.setting.activity.Activity_Setting_More2;
import com.velvotor.cn.server.AppServer;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The 我的 tab and its settings screen, for a user logged in through the server's SMS-code login. */
public class MineSettingsTest extends AppTestBase {

    /** Launches, agrees, logs phone in as the SMS-code screen does, and opens 我的; returns the user's id. */
    private String openMineLoggedIn(String phone) {
        PhoneLogin.start(host);
        // Held in a one-element array so the lambda below can read it.
        String[] id = {PhoneLogin.direct(host, phone)};
        host.run(500); // the tab ignores refreshes within 300 ms of the last one
        host.tap("我的");
        // The header shows only the last nine characters of the id; an id of twelve characters
        // shows its characters four to twelve.
        assertTrue("header shows the user", host.runUntil(() -> text("tv_id").equals("ID：" + id[0].substring(id[0].length() - 9)), 5000));
        host.run(800); // the pager's slide to the tab ends
        return id[0];
    }

    /**
     * Wraps a Consumer as an Internet.Listener; failures are ignored, so a test waiting for data
     * times out instead of getting a value.
     */
    private static Internet.Listener listener(java.util.function.Consumer<String> onSuccess) {
        return new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                if (onSuccess != null) {
                    onSuccess.accept(data);
                }
            }

            @Override
            public void fail(int code, String msg) {
            }
        };
    }

    private String text(String id) {
        TextView view = (TextView) host.find(id);
        return view == null ? "" : view.getText().toString();
    }

    private void openSettingsRow(String row) {
        host.tap("iv_setting_more");
        assertTrue(host.top() instanceof Activity_Setting_More2);
        // The row may lie below the fold, so the test fails here if no scrolling parent can bring
        // it into sight.
        assertTrue(host.scrollTo(row));
        host.tap(row);
    }

    private void assertHeaderLoggedOut() {
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity && text("tv_nikename").equals("点击登录"), 5000));
        assertEquals("登录后查看", text("tv_vip_day"));
        // The header texts and the stored login state must all agree that the user is logged out.
        assertFalse(LoginState.getLoginState());
    }

    @Test
    public void feedbackIsSentAndListedFromTheServer() {
        openMineLoggedIn("13900000001");
        // Two reports are sent so the list must show both, not just the latest.
        for (String problem : new String[]{"播放卡顿", "希望增加倍速"}) {
            host.tap("ll_02");
            host.type("et_problem", problem);
            host.type("et_tel", "13900000001");
            host.tap("tv_commit");
            assertTrue("the form closes once sent", host.runUntil(() -> host.top() instanceof MainActivity, 5000));
        }
        host.tap("ll_02");
        host.tap("记录");
        assertTrue(host.top() instanceof Activity_FbFeedback_List);
        assertTrue("both records are on screen", host.runUntil(() -> host.find("播放卡顿") != null && host.find("希望增加倍速") != null, 5000));
    }

    @Test
    public void shareQrCodeDrawsTheServersShareUrl() throws Exception {
        openMineLoggedIn("13900000002");
        String[] url = {null};
        // The share URL is fetched from the server directly, to compare with what the drawn code
        // holds.
        new Internet().showQrCodeImg(listener(body -> url[0] = new Gson().fromJson(body, UrlShareBean.class).getData()));
        assertTrue(host.runUntil(() -> url[0] != null, 5000));
        host.tap("ll_version_update");
        host.tap("tv_qr");
        assertTrue(host.top() instanceof Activity_CustomerFriends);
        Bitmap qr = ((BitmapDrawable) ((ImageView) host.find("iv_qr_code")).getDrawable()).getBitmap();
        // a reader that sees the symbol as drawn (with a white margin), not its mirror image
        int w = qr.getWidth(), h = qr.getHeight(), margin = 40;
        // The buffer is the bitmap plus a margin on every side; a 200×200 bitmap gives a 280×280
        // buffer.
        int[] pixels = new int[(w + 2 * margin) * (h + 2 * margin)];
        // Filling with opaque white makes the margin, which the detector needs around the symbol.
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        // The bitmap's pixels land margin rows down and margin columns in, with the padded width
        // as the row stride.
        qr.getPixels(pixels, margin * (w + 2 * margin) + margin, w + 2 * margin, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w + 2 * margin, h + 2 * margin, pixels)));
        // Detector and Decoder are used directly, rather than a reader that would also retry the
        // mirrored symbol.
        DecoderResult read = new Decoder().decode(new Detector(image.getBlackMatrix()).detect().getBits());
        // getOther holds mirroring metadata only when the decoder had to mirror the symbol, so
        // null means it read as drawn.
        assertNull("read without mirroring", read.getOther());
        assertEquals(url[0], read.getText());
    }

    @Test
    public void historyArrowListsTheWatchedDramasUntilCleared() {
        PhoneLogin.start(host);
        PhoneLogin.direct(host, "13900000005");
        // The dramas are opened only after the content SDK is logged in.
        assertTrue(host.runUntil(() -> DJXSdk.service().isLogin(), 5000));
        for (String title : new String[]{"总裁的契约前妻", "外卖小哥是首富"}) {
            assertTrue(title, host.runUntil(() -> host.find(title) != null, 5000));
            host.tap(title);
            assertTrue(host.runUntil(() -> host.find("第1集") != null, 3000));
            host.back();
            host.run(600); // the tab reloads its history at most every 500 ms
        }
        host.tap("我的");
        host.run(800);
        host.tap("iv_arrow");
        assertTrue(host.top() instanceof Activity_CorrlationDetail);
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        // Exactly two rows, one for each drama opened above.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(host.find("总裁的契约前妻") != null && host.find("外卖小哥是首富") != null);
        host.tap("清空");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 3000));
        host.run(600); // the tab reloads its history after its 500 ms guard
        host.tap("iv_arrow");
        // Once history is cleared the list gets no adapter at all, not an empty one.
        assertNull("the cleared history lists nothing", ((RecyclerView) host.find("recycler_view")).getAdapter());
    }

    @Test
    public void logoutReturnsTheHeaderToLoggedOut() {
        openMineLoggedIn("13900000003");
        assertTrue(host.runUntil(() -> DJXSdk.service().isLogin(), 5000));
        // Logout is found in the settings screen through its tv_cancel row.
        openSettingsRow("tv_cancel");
        host.tap("btn_submit");
        assertHeaderLoggedOut();
        assertFalse("the content SDK is logged out too", DJXSdk.service().isLogin());
    }

    @Test
    public void accountDeletionRemovesTheUserOnTheServer() throws Exception {
        String id = openMineLoggedIn("13900000004");
        openSettingsRow("ll_logout");
        assertTrue(host.top() instanceof ActivityUserLogout);
        host.tap("tv_confirm");
        // Confirming before agreeing must not bring up the confirmation dialog.
        assertNull("no confirmation before agreeing", host.find("btn_submit"));
        host.tap("iv_agree");
        host.tap("tv_confirm");
        host.tap("btn_submit");
        assertHeaderLoggedOut();
        // The deleted user's uuid gets a 401 code from the user info call.
        assertEquals(401, serverCode("tb-user-model/getInfo", "uuid=" + id));
    }

    /** The code of the server's reply to a form POST. */
    private static int serverCode(String path, String form) throws Exception {
        // AppServer.start() gives the server's base URL, to which the path is appended.
        HttpURLConnection http = (HttpURLConnection) new URL(AppServer.start() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so the 401 checked above is read from
        // the JSON reply's code field, not from the HTTP status.
        try (InputStream in = http.getInputStream()) {
            JsonObject reply = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            assertNotNull(reply);
            return reply.get("code").getAsInt();
        }
    }
}
