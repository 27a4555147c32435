/*
 * Drives the rule screens end to end against the test server. Each test launches to the main
 * screen, logs in a different phone number, opens 规则 and adds a rule group by name, then edits
 * that group's site rules. Outcomes are checked both in what the screens list and in config.json,
 * which is read back through FileUtil and parsed with Gson into RuleBean.
 */
package com.velvotor.cn.aliplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.activity.Activity_Regular;
import com.velvotor.cn.aliplayer.activity.Activity_Regular_Add;
import com.velvotor.cn.aliplayer.bean.RuleBean;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 我的 → 规则: rule groups in config.json and the site rules of a group the user owns. */
public class RuleManagementTest extends RuleJobTestBase {
    /**
     * XPath for the title attribute of each link in the search page's list; the first test also
     * expects the saved rule's title field to equal this exact string.
     */
    private static final String SEARCH_PAGE_TITLES = "//ul[@class='list']/li/a/@title";

    /** From the main screen: logs in, opens 规则 and adds a group by name. */
    private void openRulesAndAddGroup(String phone, String group) {
        launchToMain();
        logIn(phone);
        host.tap("我的");
        host.run(500);
        host.tap("rl_regular");
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_Regular, 5000));
        host.tap("添加");
        host.tap("tv_qr");
        host.type("et_name", group);
        host.tap("tv_ok");
        assertTrue("the new group is listed", host.find(group) != null);
    }

    /** Taps the edit icon on the row that shows this group's name. */
    private void editGroup(String group) {
        View row = host.find(group);
        // host.find gives the view that shows the group's name; the loop climbs its parents until
        // it reaches the row that holds the edit icon, so it relies on the name sitting inside
        // such a row.
        while (row.findViewById(R.id.iv_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_edit).performClick();
        // Lets the click's work run before waiting for the edit screen to come on top.
        host.settle();
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_Regular_Add, 5000));
    }

    private static RuleBean.DataBeanX groupInFile(String name) {
        // Re-read on every call, so each lookup sees what the screens last saved.
        RuleBean rules = new Gson().fromJson(FileUtil.readConfigFile(FileUtil.getMyFilePath()), RuleBean.class);
        for (RuleBean.DataBeanX group : rules.getData()) {
            if (name.equals(group.getName())) {
                return group;
            }
        }
        throw new AssertionError("no group " + name + " in config.json");
    }

    @Test
    public void groupAddedByNameIsSelectedAndGetsASiteRule() {
        openRulesAndAddGroup("13900000021", "我的片源");
        // the selected group from the server goes; the one left can then be selected
        host.longTap("站内片库");
        host.tap("tv_5");
        host.tap("我的片源");
        assertTrue("selected", groupInFile("我的片源").isCheck());

        editGroup("我的片源");
        host.tap("添加");
        // AppServer.start() is used here for the base URL it returns; the saved rule's URL must
        // equal this concatenated string exactly.
        String site = AppServer.start() + "site/search";
        host.type("et_00", "站内");
        host.type("et_01", site);
        host.type("et_02", "wd={name}");
        host.type("et_04", SEARCH_PAGE_TITLES);
        host.type("et_05", "//ul[@class='list']/li/a/@href");
        host.type("et_06", "//ul[@class='list']/li/a/img/@data-original");
        host.type("et_07", "//ul[@class='list']/li/span[@class='note']/@title");
        host.tap("保存");
        assertTrue("the site rule is listed", host.find("站内") != null);
        host.back();
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_Regular, 5000));

        RuleBean.DataBeanX group = groupInFile("我的片源");
        // Constants.uuid was set by logIn, so the group must carry the logged-in user's id.
        assertEquals("owned by the user", Constants.uuid, group.getUid());
        assertEquals(1, group.getData().size());
        RuleBean.DataBeanX.DataBean rule = group.getData().get(0);
        assertEquals("站内", rule.getName());
        assertEquals(site, rule.getUrl());
        assertEquals(SEARCH_PAGE_TITLES, rule.getUrltitle());
        assertTrue("a new site rule is on", rule.isCheck());
    }

    @Test
    public void fieldTestListsTheMatchesOfTheSearchPage() {
        openRulesAndAddGroup("13900000022", "测试组");
        editGroup("测试组");
        host.tap("添加");
        host.type("et_01", AppServer.start() + "site/search");
        host.type("et_02", "wd={总裁}");
        host.type("et_04", SEARCH_PAGE_TITLES);
        host.tap("btn_01");
        // Waits up to 10 s for the first match row to be inflated after btn_01 runs the field
        // test.
        assertTrue("the matches are listed", host.runUntil(() -> host.find("tv_text") != null, 10000));
        host.tap("总裁的契约前妻");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a tap copies the match", "总裁的契约前妻", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        host.back();
        host.run(1000); // the test buttons take one tap a second
        // An href XPath on a list class that the search page is expected not to have, so btn_02's
        // test finds nothing.
        host.type("et_05", "//ul[@class='none']/li/a/@href");
        host.tap("btn_02");
        assertTrue("loading", host.find("loading_imageview") != null);
        assertTrue("a rule that matches nothing ends the loading once its attempts are spent, before the 5 s fallback",
                host.runUntil(() -> host.find("loading_imageview") == null, 4500));
    }
}
