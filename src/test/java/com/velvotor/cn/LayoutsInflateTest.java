/*
 * Checks under Robolectric that the app's layouts inflate against its theme and still hold the
 * views and text the app's code relies on. setUp builds one themed LayoutInflater before every
 * test, and the three inflating tests all go through it. The binding test and the plain-layout
 * test gather each inflation failure into a list and fail once at the end, so one run reports
 * every broken layout rather than just the first. The fourth test scans the compiled binding
 * package on the classpath, so that a generated binding class cannot go untested just because it
 * was never added to the hard-coded list.
 */
package com.velvotor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Inflates every layout of the app: each binding class of com.velvotor.cn.databinding through its
 * own inflate(LayoutInflater), so a view that is missing from its layout, or declared there with a
 * different class than the binding casts to, fails the test; and the layouts that the code
 * inflates without a binding class, checked for the ids the code looks up.
 *
 * A plain Application is used so that only the layouts are under test, not YcApp's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /**
     * Joined with each simple name in BINDINGS for Class.forName, and turned into a
     * slash-separated path to find the compiled binding classes as classpath resources.
     */
    private static final String BINDING_PACKAGE = "com.velvotor.cn.databinding";

    /** Every binding class of the first commit plus the three written for the includes. */
    private static final List<String> BINDINGS = Arrays.asList(
            "ActivityAboutBinding",
            "ActivityAliDramaSearchLayoutBinding",
            "ActivityAlipayWithdrawLayoutBinding",
            "ActivityAlipayWithdrawRecordLayoutBinding",
            "ActivityAliplayerLayoutBinding",
            "ActivityAliplayerSearchLayoutBinding",
            "ActivityCorrlationDetailsLayoutBinding",
            "ActivityCustomerFirendsBinding",
            "ActivityDramaSearchDetailBinding",
            "ActivityDramaSearchLayoutBinding",
            "ActivityFeedbackListLayoutBinding",
            "ActivityGoldRecordLayoutBinding",
            "ActivityLoginBinding",
            "ActivityPlayerDownloadListBinding",
            "ActivityRegularAddLayoutBinding",
            "ActivityRegularLayoutBinding",
            "ActivitySettingMoreLayout2Binding",
            "ActivitySettingMoreLayoutBinding",
            "ActivitySplashBinding",
            "ActivityTeamworkLayoutBinding",
            "ActivityUserLogoutLayoutBinding",
            "ActivityVipLayoutBinding",
            "ActivityVipRecordLayoutBinding",
            "ActivityWebviewBinding",
            "DialogActivitySercurityBinding",
            "DialogBalanceLayoutBinding",
            "DialogLoginMenuBinding",
            "DialogLoginSercurityBinding",
            "DialogRuleAddNewLayoutBinding",
            "DialogRuleAddTypeLayoutBinding",
            "DialogRuleLongClickLayoutBinding",
            "DialogRuleNameAddLayoutBinding",
            "DialogRuleUrlAddLayoutBinding",
            "DialogRuleVersioncodeLayoutBinding",
            "DialogShareMenuBinding",
            "DialogTestRegularLayoutBinding",
            "DialogUnlockBinding",
            "DialogVideoSpeedLayoutBinding",
            "DlgDislikeCustomBinding",
            "DramaActivityDetailConfigBinding",
            "DramaSpinnerItemBinding",
            "DyAosSeriesPayListBinding",
            "DyFragmentSeriesHomeBinding",
            "DyLayoutFakeSeriesAdViewBinding",
            "DySeriesePayItemBinding",
            "FmAliplayerLayoutBinding",
            "FmChannerTypeLayout2Binding",
            "FmChannerTypeLayoutBinding",
            "FmDramaCorrelationLayoutBinding",
            "FmPageFmBinding",
            "FmPageHomeBinding",
            "FmSettingBinding",
            "FmVideoCorrelation1LayoutBinding",
            "FmVideoCorrelation2LayoutBinding",
            "FragMainDramaBinding",
            "FragMainDramaHomeBinding",
            "FragMainMoreBinding",
            "FragmentAhailoveDramaLayoutBinding",
            "FragmentAhailoveHomeBinding",
            "FragmentChannelDramaBinding",
            "FragmentChannelManBinding",
            "ItemChannelListInfoLayoutBinding",
            "ItemChannelTypeLayoutBinding",
            "ItemDramaHistoryLayout2Binding",
            "ItemDramaHistoryLayoutBinding",
            "ItemDramaHotLayoutBinding",
            "ItemDramaInfoLayoutBinding",
            "ItemFeedbackLayoutBinding",
            "ItemGoldRecordLayoutBinding",
            "ItemIndexLayout2Binding",
            "ItemIndexLayoutBinding",
            "ItemLevelLayoutBinding",
            "ItemOpenGalleryLayout2Binding",
            "ItemOpenGalleryLayoutBinding",
            "ItemSearchHistoryLayoutBinding",
            "ItemTestLayoutBinding",
            "ItemVipLayoutBinding",
            "ItemVipRecordLayoutBinding",
            "LayoutBaseTitleBinding",
            "LayoutCustomViewBinding",
            "LayoutDialogAuthBinding",
            "LayoutDialogBigphotoBinding",
            "LayoutDialogCustomBinding",
            "LayoutDialogCustomCancelBinding",
            "LayoutDialogLoadingBinding",
            "LayoutDialogOpengalleryAliplayBinding",
            "LayoutDialogOpengalleryAliplayNew2Binding",
            "LayoutDialogOpengalleryAliplayNewBinding",
            "LayoutDialogOpengalleryBinding",
            "LayoutDialogPermissionBinding",
            "LayoutDialogRelationServiceBinding",
            "LayoutDialogShowGoldBinding",
            "LayoutDialogSigninBinding",
            "LayoutDialogSpeedBinding",
            "LayoutDialogTeenagerBinding",
            "LayoutDialogUmengLoginBinding",
            "LayoutFrameAdBinding",
            "LayoutLoadingBinding",
            "LayoutNativeSelfBinding",
            "LayoutNativeSelfBottomBinding",
            "MediationListitemAdIconSourceLayout2Binding",
            "MediationListitemAdIconSourceLayoutBinding",
            "MediationListitemAdLargePicBinding",
            "MediationListitemAdLargeVideo2Binding",
            "MediationListitemAdLargeVideoBinding",
            "MediationListitemAdSmallPicBinding",
            "MediationListitemAdTitleCreativeBtnLayout2Binding",
            "MediationListitemAdTitleCreativeBtnLayoutBinding",
            "MediationListitemAdVerticalPicBinding",
            "NativeDrawAdItemBinding",
            "PayExternalBinding",
            "PayMainBinding",
            "PlayerControlFunctionbarBinding",
            "SplashAdShowBinding",
            "UpdateActivityCustomBinding",
            "ViewEmptySdFileBinding");

    /** Layouts inflated by findViewById code, with no binding class. */
    private static final List<String> PLAIN_LAYOUTS = Arrays.asList(
            "activity_login_code",
            "activity_main",
            "activity_main_layout",
            "activity_pb_feedback_layout",
            "drama_activity_detail",
            "fm_welfare",
            "item_ahailove_drama_info_layout",
            "item_ahailove_title_layout",
            "item_ali_route_layout",
            "item_ali_rule_layout",
            "item_ali_rule_port_layout",
            "item_alipay_withdraw_record_layout",
            "item_aliplayer_details_layout",
            "item_aliplayer_index_layout",
            "item_aliplayer_search_layout",
            "item_aliplayer_search_ranking_layout");

    /**
     * Replaced by setUp before each test and used for every inflation in the class.
     */
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // Wrapping the bare Application in R.style.AppTheme lets layouts that refer to theme
        // attributes resolve them against the app's theme instead of the plain context's defaults.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        inflater = LayoutInflater.from(themed);
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> failures = new ArrayList<>();
        for (String name : BINDINGS) {
            // Neither Class.forName nor getMethod is inside the try, so a listed name with no
            // generated class, or one without inflate(LayoutInflater), ends the test at once
            // instead of being collected.
            Class<?> cls = Class.forName(BINDING_PACKAGE + "." + name);
            Method inflate = cls.getMethod("inflate", LayoutInflater.class);
            try {
                // inflate is static, so the target is null; anything thrown inside it arrives
                // wrapped in InvocationTargetException, while an AssertionError from the two
                // checks below is not caught and stops the loop at that binding.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                View root = binding.getRoot();
                assertNotNull(name + " has no root", root);
                // getRoot() is declared with the root's own class; the inflated root must be one.
                Class<?> rootType = cls.getMethod("getRoot").getReturnType();
                assertTrue(name + ": root " + root.getClass().getName() + " is not a " + rootType.getName(),
                        rootType.isInstance(root));
            } catch (InvocationTargetException e) {
                // Unwraps to the real inflation error, for example a ClassCastException when the
                // layout declares a view with a different class than the binding's field; the
                // wrapper itself is kept only when it carries no cause.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        if (!failures.isEmpty()) {
            // With two broken bindings the message reads "2 binding(s) failed to inflate:"
            // followed by one line for each.
            fail(failures.size() + " binding(s) failed to inflate:\n" + String.join("\n", failures));
        }
    }

    @Test
    public void plainLayoutsInflateWithTheIdsTheCodeUses() {
        List<String> failures = new ArrayList<>();
        for (String name : PLAIN_LAYOUTS) {
            // Looked up by name through resId, so a listed layout that no longer exists fails with
            // an AssertionError naming it; that is an Error, not a RuntimeException, so it escapes
            // the catch below and ends the test immediately.
            int layout = resId("layout", name);
            try {
                // A null parent with attachToRoot false still builds the whole view tree, which is
                // all this loop needs.
                View root = inflater.inflate(layout, null, false);
                assertNotNull(name, root);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        if (!failures.isEmpty()) {
            fail(String.join("\n", failures));
        }

        // A few lookups the code depends on, with the view class it casts to.
        View main = inflater.inflate(R.layout.activity_main, null, false);
        // instanceof is false for null, so each of these checks fails both when the id is missing
        // and when the view has another class than the code casts to.
        assertTrue(main.findViewById(R.id.vp_pager) instanceof com.velvotor.cn.csj_dj.views.NoScrollViewPager);
        assertTrue(main.findViewById(R.id.tl_tabs) instanceof com.google.android.material.tabs.TabLayout);

        View welfare = inflater.inflate(R.layout.fm_welfare, null, false);
        assertTrue(welfare.findViewById(R.id.horizontal_scrollview) instanceof android.widget.HorizontalScrollView);
        assertTrue(welfare.findViewById(R.id.rl_gold_surplus) instanceof android.widget.RelativeLayout);
        // The id comes from the com.shayu.juchang R class, not the app's own, and only its
        // presence is checked, not its view class.
        assertNotNull(welfare.findViewById(com.shayu.juchang.R.id.tv_look_reward));

        View feedback = inflater.inflate(R.layout.activity_pb_feedback_layout, null, false);
        assertTrue(feedback.findViewById(com.shayu.juchang.R.id.iv_back) instanceof android.widget.ImageView);
        assertTrue(feedback.findViewById(R.id.tv_right) instanceof android.widget.TextView);
        assertTrue(feedback.findViewById(R.id.et_problem) instanceof android.widget.EditText);
    }

    @Test
    public void textTheCodeSearchesIsInTheLayouts() {
        // Activity_Splash, Activity_Login, LoginSrcurityDialog and Activity_Vip span these
        // phrases; TwActivity replaces APP_NAME and APP_COMPANY.
        assertContains(R.layout.dialog_activity_sercurity, R.id.tv_sercurity, "《用户协议》", "《隐私政策》");
        // Phrases are matched as substrings, so here the text needs no book-title brackets, while
        // the consent dialog above is checked with them.
        assertContains(R.layout.activity_login, R.id.tv_message, "用户协议", "隐私政策", "运营商服务协议");
        assertContains(R.layout.dialog_login_sercurity, com.shayu.juchang.R.id.tv_content, "用户协议", "隐私政策", "运营商服务协议");
        assertContains(R.layout.activity_vip_layout, R.id.tv_read, "会员服务协议");
        assertContains(R.layout.activity_teamwork_layout, R.id.textview, "APP_NAME", "APP_COMPANY");
    }

    @Test
    public void everyBindingClassIsInTheList() throws Exception {
        // Collects the simple names of the top-level binding classes found in every copy of the
        // package directory on the classpath.
        Set<String> found = new HashSet<>();
        // getResources can return several roots for one package, for example separate class-output
        // directories, and each of them is scanned.
        Enumeration<URL> dirs = getClass().getClassLoader().getResources(BINDING_PACKAGE.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only directories on disk can be listed this way; a copy of the package inside a jar
            // is skipped, and its classes are not checked.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            // listFiles returns null when the path is not a readable directory, so that root is
            // skipped.
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String n = f.getName();
                // The "$" excludes nested and synthetic classes: FmPageHomeBinding.class gives
                // FmPageHomeBinding, whereas a name like FmPageHomeBinding$1.class is ignored.
                if (n.endsWith("Binding.class") && !n.contains("$")) {
                    found.add(n.substring(0, n.length() - ".class".length()));
                }
            }
        }
        // Whatever remains after removing the listed names is generated but missing from BINDINGS;
        // listed names with no class are caught instead by everyBindingInflatesItsLayout.
        found.removeAll(BINDINGS);
        assertEquals("binding classes missing from BINDINGS", new HashSet<String>(), found);
    }

    /**
     * Fails when the id is absent; if the view exists but is not a TextView, the generic
     * findViewById result fails its cast on assignment. Each phrase must occur somewhere in the
     * view's text.
     */
    private void assertContains(int layout, int id, String... phrases) {
        View root = inflater.inflate(layout, null, false);
        android.widget.TextView tv = root.findViewById(id);
        assertNotNull(tv);
        String text = tv.getText().toString();
        for (String p : phrases) {
            assertTrue("\"" + p + "\" missing from " + text, text.contains(p));
        }
    }

    /**
     * Reads the static int field of the nested R class by reflection; for example, resId("layout",
     * "fm_welfare") reads com.velvotor.cn.R$layout.fm_welfare, and a missing field becomes an
     * AssertionError naming R.layout.fm_welfare.
     */
    private static int resId(String type, String name) {
        try {
            return Class.forName("com.velvotor.cn.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no R." + type + "." + name, e);
        }
    }
}
