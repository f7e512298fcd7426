/*
 * Robolectric tests that drive MainActivity and the screens it opens through their views, shared
 * preferences and broadcasts, and assert what each shows or starts. Each test changes state
 * through helpers before it starts a screen. grantPermissions turns on the accessibility service
 * and overlay permission, member writes a paid plan into "click_data", and nicknames go into
 * "user_data". start then builds a fresh activity that reads this state as it is created. click
 * presses a view, runs the main looper and returns the next started intent. The paid flag of
 * PayClient is reset after every test so a payment cannot carry over.
 */
package com.bralerix.autoclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralerix.autoclicker.activity.OpinBackActivity;
import com.bralerix.autoclicker.activity.OrderActivity;
import com.bralerix.autoclicker.activity.QuestionActivity;
import com.bralerix.autoclicker.activity.SetActivity;
import com.bralerix.autoclicker.activity.SettingActivity;
import com.bralerix.autoclicker.activity.TeachingActivity;
import com.bralerix.autoclicker.activity.UIActivity;
import com.bralerix.autoclicker.activity.WebViewActivity;
import com.bralerix.autoclicker.service.StatusAccessibilityService;
import com.bralerix.autoclicker.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import pay.PayClient;
import utils.NetUtil;
import utils.PreferenceUtil;

/**
 * The main screen and what it opens, through MainActivity as the app joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, 86,400,000, used by member to move the membership start into the
     * past.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * The two broadcast actions the clicker listens for; broadcasts() output is compared against
     * them joined by spaces.
     */
    private static final String CLICK = "com.bralerix.autoclick.action.mnclick";
    private static final String CLEAR = "com.bralerix.autoclick.action.clear";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void unpaid() {
        // PayClient keeps its paid flag in static state, so orderStoresMembershipOnlyWhenPaid
        // would otherwise leave later tests paid.
        PayClient.setPaid(false);
    }

    private void grantPermissions() {
        // Writes this app's flattened service component into the enabled accessibility list and
        // allows overlays; with both set, the main screen hides r and s and shows its start text.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, StatusAccessibilityService.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Stores a paid member: plan 0, 1 or 2 in save_data and a start time daysAgo days back, for
     * example daysAgo 31 gives now minus 2,678,400,000 ms, saved as a decimal string in vip_day.
     */
    private void member(int plan, long daysAgo) {
        PreferenceUtil.put(app, "click_data", "pay_result", true);
        PreferenceUtil.put(app, "click_data", "save_data", plan);
        PreferenceUtil.put(app, "click_data", "vip_day", String.valueOf(System.currentTimeMillis() - daysAgo * DAY));
    }

    /**
     * setup() runs create through resume and visible, so every call yields a new activity that
     * reads the preferences written before it.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Idling the main looper runs work the click posted; getNextStartedActivity then removes and
     * returns the oldest started intent, or null when nothing was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Joins the actions of every broadcast the application has sent, in send order, separated by
     * single spaces; with no broadcasts it returns an empty string.
     */
    private String broadcasts() {
        StringBuilder actions = new StringBuilder();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.append(intent.getAction()).append(' ');
        }
        return actions.toString().trim();
    }

    @Test
    public void mainScreenWithoutPermissionsOrAccount() {
        // Without permissions, both r and s stay visible and the start view x asks for permissions
        // first.
        MainActivity activity = start();
        assertEquals(View.VISIBLE, visibility(activity, R.id.r));
        assertEquals(View.VISIBLE, visibility(activity, R.id.s));
        assertEquals("请先开启权限后启动", text(activity, R.id.x));
        assertEquals("未登录", text(activity, R.id.i1));
        assertEquals("开通会员", text(activity, R.id.j1));
        assertEquals(View.GONE, visibility(activity, R.id.f0));
        assertEquals(View.GONE, visibility(activity, R.id.P0));
    }

    @Test
    public void mainScreenWithPermissionsAccountAndEachMembership() {
        grantPermissions();
        PreferenceUtil.put(app, "user_data", "nickname", "小明");
        String[] levels = {"月会员", "年会员", "永久会员"};
        // Plan numbers 0, 1 and 2 map to the entries of levels, so each loop pass checks one
        // membership label on a fresh screen.
        for (int plan = 0; plan < 3; plan++) {
            member(plan, 1);
            MainActivity activity = start();
            assertEquals(View.GONE, visibility(activity, R.id.r));
            assertEquals(View.GONE, visibility(activity, R.id.s));
            assertEquals("启动", text(activity, R.id.x));
            assertEquals("小明", text(activity, R.id.i1));
            assertEquals("我的会员", text(activity, R.id.j1));
            assertEquals(levels[plan], text(activity, R.id.P0));
            assertEquals(View.VISIBLE, visibility(activity, R.id.f0));
        }
    }

    @Test
    public void startAndClearNeedPermissions() {
        MainActivity activity = start();
        // Both x and w only toast while permissions are missing: two toasts in total, no started
        // screen and no broadcast.
        click(activity, R.id.x);
        assertEquals("请先开启辅助和悬浮窗权限", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.w);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", broadcasts());
    }

    @Test
    public void memberStartsTheClickerThenClearsIt() {
        grantPermissions();
        member(2, 1);
        MainActivity activity = start();
        // Pressing n before any start only toasts; after two starts, n sends the clear action,
        // giving CLICK, CLICK, CLEAR.
        click(activity, R.id.n);
        assertEquals("请先开启点击器", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.x);
        click(activity, R.id.x);
        click(activity, R.id.n);
        assertEquals(CLICK + " " + CLICK + " " + CLEAR, broadcasts());
    }

    @Test
    public void nonMemberGetsOneFreeUseThenTheMembershipDialog() {
        grantPermissions();
        MainActivity activity = start();
        // A non-member's first start broadcasts once and records free_time, so the second press
        // shows a dialog instead of a second broadcast.
        click(activity, R.id.x);
        assertEquals(CLICK, broadcasts());
        assertEquals(true, PreferenceUtil.get(app, "click_data", "free_time", false));

        click(activity, R.id.x);
        assertEquals(CLICK, broadcasts());
        // Pressing X0 in that dialog while logged out opens the login popup and stores loginType
        // 1; once a nickname exists, the same button opens OrderActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.X0).performClick();
        assertTrue(activity.loginPopup.isShowing());
        assertEquals(1, PreferenceUtil.get(app, "user_data", "loginType", 0));

        PreferenceUtil.put(app, "user_data", "nickname", "小明");
        click(activity, R.id.x);
        ShadowDialog.getLatestDialog().findViewById(R.id.X0).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void membershipExpiresAfterThirtyOrThreeHundredSixtyDays() {
        // Each case is {plan, days ago, expected pay_result}: plan 0 is kept at 29 days and
        // cleared at 31, plan 1 is kept at 359 and cleared at 361, plan 2 is kept even at 1000
        // days; start() runs the check during creation.
        Object[][] cases = {{0, 29L, true}, {0, 31L, false}, {1, 359L, true}, {1, 361L, false}, {2, 1000L, true}};
        for (Object[] c : cases) {
            member((int) c[0], (long) c[1]);
            start();
            assertEquals(c[2], PreferenceUtil.get(app, "click_data", "pay_result", false));
        }
    }

    @Test
    public void loginPopupAndWeChatMissing() {
        MainActivity activity = start();
        // y0 and u0 both open the login popup while logged out; l1 in the popup closes it and
        // toasts that the client is not installed in this environment.
        click(activity, R.id.y0);
        assertTrue(activity.loginPopup.isShowing());
        activity.loginPopup.dismiss();
        click(activity, R.id.u0);
        assertTrue(activity.loginPopup.isShowing());
        activity.loginPopup.getContentView().findViewById(R.id.l1).performClick();
        assertFalse(activity.loginPopup.isShowing());
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // With a nickname stored, u0 toasts the account name and y0 opens SetActivity instead of
        // the popup.
        PreferenceUtil.put(app, "user_data", "nickname", "小明");
        click(activity, R.id.u0);
        assertEquals("已登录账号：小明", ShadowToast.getTextOfLatestToast());
        assertEquals(SetActivity.class.getName(), click(activity, R.id.y0).getComponent().getClassName());
    }

    @Test
    public void weChatUserInfoIsStoredShownAndOpensOrder() throws Exception {
        MainActivity activity = start();
        PreferenceUtil.put(app, "user_data", "loginType", 1);
        // Port 0 makes the server take a free local port, so base is built from the port it
        // actually got.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String head = base + "/head.png";
        // 谨's UTF-8 bytes, read as ISO-8859-1, also round-trip through GB2312.
        String[] nicknames = {"李雷Lee", "谨Lee"};
        // Each nickname gets its own path, ending in its index, that returns a UTF-8 JSON body, so
        // one server serves both rounds.
        for (int n = 0; n < nicknames.length; n++) {
            byte[] body = new JSONObject().put("nickname", nicknames[n]).put("headimgurl", head).toString()
                    .getBytes(StandardCharsets.UTF_8);
            server.createContext("/sns/userinfo/" + n, exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
        try {
            for (int n = 0; n < nicknames.length; n++) {
                // The reply reaches activity.wechatHandler from outside the main looper; the loop
                // polls up to 100 times 50 ms, about five seconds, and idles the looper each time
                // so the handler's message runs.
                NetUtil.fetchUrl(activity.wechatHandler, base + "/sns/userinfo/" + n, 4);
                for (int i = 0; i < 100 && !nicknames[n].equals(text(activity, R.id.i1)); i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // Each reply stores nickname and headimgurl, shows the nickname in i1 and starts
                // OrderActivity.
                assertEquals(nicknames[n], PreferenceUtil.get(app, "user_data", "nickname", ""));
                assertEquals(head, PreferenceUtil.get(app, "user_data", "headimgurl", ""));
                assertEquals(nicknames[n], text(activity, R.id.i1));
                assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void weChatTokenAnswerIsBroadcastInsideTheApp() throws Exception {
        // Builds the message TokenHandler reads: a "result" string holding the JSON token answer
        // with four fields.
        Message message = new Message();
        Bundle data = new Bundle();
        data.putString("result", new JSONObject().put("openid", "o1").put("access_token", "a1")
                .put("refresh_token", "r1").put("scope", "snsapi_userinfo").toString());
        message.setData(data);
        new WXEntryActivity.TokenHandler(app).handleMessage(message);
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        // The answer goes out as a getAccessToken broadcast limited to this package, with the four
        // JSON fields copied into extras.
        assertEquals("getAccessToken", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals("o1 a1 r1 snsapi_userinfo", sent.getStringExtra("openId") + " " + sent.getStringExtra("accessToken")
                + " " + sent.getStringExtra("refreshToken") + " " + sent.getStringExtra("scope"));
    }

    @Test
    public void findCharsetGivesTheFirstThatRoundTrips() {
        // findCharset tries charsets in a fixed order and returns the first that encodes and
        // decodes the text unchanged: plain ASCII already passes GB2312, the three Latin-1
        // characters only pass ISO-8859-1, and a lone surrogate passes none, so the result is
        // empty.
        assertEquals("GB2312", MainActivity.findCharset("abc"));
        assertEquals("ISO-8859-1", MainActivity.findCharset("\u00e5\u00b0\u008f"));
        assertEquals("", MainActivity.findCharset("\ud800"));
    }

    @Test
    public void menuOpensTheDrawerAndSlidesThePanel() {
        MainActivity activity = start();
        // Each of the 60 frames advances the clock by 16 ms, about 960 ms in total, and calls
        // computeScroll so the drawer's scroll animation moves forward and ends open.
        click(activity, R.id.Q);
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.drawerContent));
        // A positive translation shows the panel is shifted to the right while the drawer is open.
        assertTrue(activity.drawerPanel.getTranslationX() > 0);
    }

    @Test
    public void screensOpenFromTheMainScreen() {
        MainActivity activity = start();
        // The intent from R0 is passed to the built WebViewActivity, which then shows the
        // service-policy title and loads the bundled asset page.
        Intent terms = click(activity, R.id.R0);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertEquals("服务政策", text(web, R.id.Y0));
        assertEquals("file:///android_asset/yh.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(click(activity, R.id.m1).getStringExtra("url").startsWith("https://"));

        assertEquals(TeachingActivity.class.getName(), click(activity, R.id.q).getComponent().getClassName());
        assertEquals(QuestionActivity.class.getName(), click(activity, R.id.t).getComponent().getClassName());
        assertEquals(OpinBackActivity.class.getName(), click(activity, R.id.v0).getComponent().getClassName());
        assertEquals(UIActivity.class.getName(), click(activity, R.id.y).getComponent().getClassName());
        assertTrue(text(Robolectric.buildActivity(TeachingActivity.class).setup().get(), R.id.content).contains("无障碍"));
        assertTrue(text(Robolectric.buildActivity(QuestionActivity.class).setup().get(), R.id.content).contains("问："));

        // r and s start the accessibility and overlay settings screens; once permissions are
        // granted, a returned result makes the screen check again and hide r.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, click(activity, R.id.r).getAction());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, click(activity, R.id.s).getAction());
        grantPermissions();
        shadowOf(activity).receiveResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), Activity.RESULT_OK, null);
        assertEquals(View.GONE, visibility(activity, R.id.r));
        // A freshly started screen that has permissions opens SettingActivity from w.
        assertEquals(SettingActivity.class.getName(), click(start(), R.id.w).getComponent().getClassName());
    }

    @Test
    public void emailOpensAMailAppOnlyWhenOneResolves() {
        MainActivity activity = start();
        // With no app that handles the mail intent, s0 starts nothing; after a resolver is
        // registered for the SENDTO mailto intent, the same click starts it.
        assertNull(click(activity, R.id.s0));
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example")), mail);
        assertEquals(Intent.ACTION_SENDTO, click(activity, R.id.s0).getAction());
    }

    @Test
    public void logOutForgetsTheAccount() {
        PreferenceUtil.put(app, "user_data", "nickname", "小明");
        PreferenceUtil.put(app, "user_data", "headimgurl", "http://127.0.0.1:9/head.png");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("小明", text(set, R.id.Y0));
        // Logout clears both user_data keys and finishes the screen, so a new main screen shows
        // the logged-out text again.
        set.findViewById(R.id.logout).performClick();
        assertTrue(set.isFinishing());
        assertEquals("", PreferenceUtil.get(app, "user_data", "nickname", ""));
        assertEquals("", PreferenceUtil.get(app, "user_data", "headimgurl", ""));
        assertEquals("未登录", text(start(), R.id.i1));
    }

    @Test
    public void settingSavesAPositiveInterval() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        EditText interval = setting.findViewById(R.id.interval);
        assertEquals("1000", interval.getText().toString());
        // An interval of 0 is rejected: the screen stays open and the stored value stays at its
        // default of 1000; 250 is saved and closes the screen.
        interval.setText("0");
        setting.findViewById(R.id.save).performClick();
        assertFalse(setting.isFinishing());
        assertEquals(1000, PreferenceUtil.get(app, "click_data", "interval", 1000));
        interval.setText("250");
        setting.findViewById(R.id.save).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(250, PreferenceUtil.get(app, "click_data", "interval", 1000));
    }

    @Test
    public void orderStoresMembershipOnlyWhenPaid() {
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Choosing year and paying while unpaid toasts and writes neither pay_result nor vip_day.
        order.findViewById(R.id.year).performClick();
        order.findViewById(R.id.pay).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(false, PreferenceUtil.get(app, "click_data", "pay_result", false));
        assertEquals("", PreferenceUtil.get(app, "click_data", "vip_day", ""));

        PayClient.setPaid(true);
        order.findViewById(R.id.pay).performClick();
        assertTrue(order.isFinishing());
        // After a paid attempt, plan 1 is stored, and the main screen shows it as the second level
        // of the membership labels.
        assertEquals(1, PreferenceUtil.get(app, "click_data", "save_data", 0));
        MainActivity activity = start();
        assertEquals("我的会员", text(activity, R.id.j1));
        assertEquals("年会员", text(activity, R.id.P0));
    }
}
