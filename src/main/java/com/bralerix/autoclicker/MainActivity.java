/*
 * Runs the app's home screen. It checks whether the accessibility service and the overlay
 * permission are on, and it lets the user start, configure or clear the clicker only when both are
 * on. It reaches the clicker only through broadcast intents. Login and membership state live in
 * PreferenceUtil under the "user_data" and "click_data" groups: onStart reads them each time the
 * screen becomes visible, while onClick, checkVipExpiry and the WeChat chain write them. WeChat
 * login runs as a chain: a "getAccessToken" broadcast gives tokens to loginReceiver, whose
 * requests reply through WechatHandler step by step until the nickname and avatar are stored and
 * shown.
 */
package com.bralerix.autoclicker;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bralerix.autoclicker.activity.OpinBackActivity;
import com.bralerix.autoclicker.activity.OrderActivity;
import com.bralerix.autoclicker.activity.QuestionActivity;
import com.bralerix.autoclicker.activity.SetActivity;
import com.bralerix.autoclicker.activity.SettingActivity;
import com.bralerix.autoclicker.activity.TeachingActivity;
import com.bralerix.autoclicker.activity.UIActivity;
import com.bralerix.autoclicker.activity.WebViewActivity;
import com.bralerix.autoclicker.base.BaseActivity;
import com.bralerix.autoclicker.service.StatusAccessibilityService;
import com.bralerix.autoclicker.widget.RoundAngleImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ads.AdManager;

import utils.AccessibilityUtil;
import utils.DateUtil;
import utils.NetUtil;
import utils.PreferenceUtil;

import popup.LoginPopup;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves every view registered in initView, plus the membership dialog button and the
 * LoginPopup, which is built with this activity as its listener.
 */
public class MainActivity extends BaseActivity implements OnClickListener {

    public TextView serviceTermsText, privacyText, nicknameText, vipText, vipLevelText;
    public RelativeLayout drawerContent, drawerPanel, vipLayout, accountLayout, emailLayout, feedbackLayout, loginLayout;
    public DrawerLayout drawerLayout;

    public Button clearButton, teachingButton, accessibilityButton, overlayButton, settingButton, questionButton,
            startButton, uiButton;
    public RoundAngleImageView avatar;
    /**
     * Rebuilt on every login prompt, so it always refers to the last popup shown. The l1 branch
     * dismisses it, so a popup must have been created before that id is clicked.
     */
    public LoginPopup loginPopup;
    public IWXAPI wxApi;
    /**
     * NetUtil.fetchUrl and NetUtil.loadImage get this handler plus a code (2, 3, 4 or 5), and that
     * code picks the step that handleMessage runs on the reply.
     */
    public WechatHandler wechatHandler;
    /**
     * Assigned only in checkVipExpiry, for a non-member once the start date has passed.
     */
    public AdManager ruleManager;

    /**
     * Cached results of the last permission check. onStart and onActivityResult refresh the first
     * two, but permissionsGranted is recomputed only in onStart.
     */
    public boolean accessibilityEnabled = false;
    public boolean overlayEnabled = false;
    public boolean permissionsGranted = false;

    /**
     * Kept only in memory, not in preferences, so a recreated activity starts with false and clear
     * is refused until the next start tap.
     */
    public boolean actionRecorded = false;
    /**
     * Set from the login broadcast and overwritten by a refresh reply. WechatHandler builds every
     * request URL from these fields, so they must hold the current token pair before each fetch.
     */
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String scope;

    public ImageView vipIcon;

    @Override
    public int getLayoutId() {
        return R.layout.h;
    }


    @Override
    public void initView() {
        initStatusBar(R.id.f1, 0);
        // The same app id string is passed again in the refresh-token URL built in WechatHandler.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wechatHandler = new WechatHandler();
        findViewById(R.id.Q).setOnClickListener(this);
        drawerPanel = findViewById(R.id.g0);
        drawerContent = findViewById(R.id.t0);
        drawerLayout = findViewById(R.id.D0);
        // A transparent scrim keeps the main content undimmed while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // The two string resources are only the open and close descriptions the constructor needs.
        // No toolbar is involved, so the toggle serves here just for its slide callback.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                android.R.string.yes, android.R.string.cancel) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Moves the content by the drawer's visible width so that both slide together. For
                // example, a 300 px drawer half open (offset 0.5) shifts drawerPanel by 150 px.
                float moveX = drawerView.getWidth() * slideOffset;
                getDrawerPanel(MainActivity.this).setTranslationX(moveX);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        accountLayout = findViewById(R.id.y0);
        accountLayout.setOnClickListener(this);
        emailLayout = findViewById(R.id.s0);
        feedbackLayout = findViewById(R.id.v0);
        feedbackLayout.setOnClickListener(this);
        vipIcon = findViewById(R.id.f0);
        emailLayout.setOnClickListener(this);
        serviceTermsText = findViewById(R.id.R0);
        privacyText = findViewById(R.id.m1);
        serviceTermsText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        vipLayout = findViewById(R.id.C0);
        vipLayout.setOnClickListener(this);
        clearButton = findViewById(R.id.n);
        teachingButton = findViewById(R.id.q);
        accessibilityButton = findViewById(R.id.r);
        overlayButton = findViewById(R.id.s);
        settingButton = findViewById(R.id.w);
        questionButton = findViewById(R.id.t);
        startButton = findViewById(R.id.x);
        uiButton = findViewById(R.id.y);
        clearButton.setOnClickListener(this);
        uiButton.setOnClickListener(this);
        teachingButton.setOnClickListener(this);
        accessibilityButton.setOnClickListener(this);
        overlayButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        questionButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        loginLayout = findViewById(R.id.u0);
        nicknameText = findViewById(R.id.i1);
        avatar = findViewById(R.id.P);
        vipText = findViewById(R.id.j1);
        vipLevelText = findViewById(R.id.P0);
        loginLayout.setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        ContextCompat.registerReceiver(context, loginReceiver, new IntentFilter("getAccessToken"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // Clears an expired pay_result flag before onStart uses it to build the membership row and
        // before the start button consults it.
        checkVipExpiry();

    }

    @Override
    public void initData() {

    }

    /**
     * Request codes 1001 and 1002 are the ones onClick uses to open the accessibility and overlay
     * settings. Each branch re-reads only the permission the user was sent to grant.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            accessibilityEnabled = AccessibilityUtil.isServiceEnabled(context, StatusAccessibilityService.class);
            if (accessibilityEnabled) {
                accessibilityButton.setVisibility(View.GONE);
            } else {
                accessibilityButton.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 1002) {
            // 检查浮窗权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                overlayEnabled = Settings.canDrawOverlays(context);
            }
            if (overlayEnabled) {
                overlayButton.setVisibility(View.GONE);
            } else {
                overlayButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read once for every click. An empty nickname means "not logged in" in each branch that
        // checks it.
        String nickname = (String) PreferenceUtil.get(context, "user_data", "nickname", "");
        if (id == R.id.Q) {
            drawerLayout.openDrawer(drawerContent);
        } else if (id == R.id.s0) {
            // ACTION_SENDTO with a mailto URI matches only email apps. If no app resolves,
            // resolveActivity returns null and the click does nothing instead of throwing.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));

            // 设置邮件主题
            intent.putExtra(Intent.EXTRA_SUBJECT, "邮件主题");

            // 设置邮件正文
            intent.putExtra(Intent.EXTRA_TEXT, "邮件正文内容");

            if (intent.resolveActivity(getPackageManager()) != null) {
                // 启动邮件客户端
                startActivity(intent);
            }
        } else if (id == R.id.v0) {
            startActivity(new Intent(this, OpinBackActivity.class));
        } else if (id == R.id.R0) {
            // Both legal pages open WebViewActivity with type 1. The terms come from a bundled
            // asset, while the privacy page is loaded from the web.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("url", "file:///android_asset/yh.html");
            intent.putExtra("title", "服务政策");
            startActivity(intent);
        } else if (id == R.id.m1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("url", "https://www.site.example/wp-content/uploads/2024/12/autoclicker.html");
            intent.putExtra("title", "隐私协议");
            startActivity(intent);
        } else if (id == R.id.x) {
            // Members always start the clicker. Before the start date everyone does. After it, a
            // non-member gets a single free start recorded in free_time: the first tap sends
            // mnclick and stores true, and every later tap shows the membership dialog instead.
            if (permissionsGranted) {
                if ((boolean) PreferenceUtil.get(context, "click_data", "pay_result", false)) {
                    sendBroadcast(new Intent("com.bralerix.autoclick.action.mnclick"));
                } else {
                    // 判断当前时间
                    long today = System.currentTimeMillis();
                    // 2024-12-27日 0点的时间戳
                    long startDate = DateUtil.parseSeconds("yyyy-MM-dd", "2024-12-27") * 1000L;
                    if (today > startDate) {
                        // 为免费用户
                        if (!(boolean) PreferenceUtil.get(context, "click_data", "free_time", false)) {
                            // 如果没有使用过一次，则允许使用一次
                            sendBroadcast(new Intent("com.bralerix.autoclick.action.mnclick"));
                            PreferenceUtil.put(context, "click_data", "free_time", true);
                        } else {
                            Dialog dialog = new Dialog(context);
                            // Outside taps do not close this dialog. X0 dismisses it and then
                            // leads either to login or straight to OrderActivity.
                            dialog.setContentView(R.layout.u);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.findViewById(R.id.X0).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // loginType 1 tells WechatHandler's step 4 to open
                                    // OrderActivity once login finishes, so the purchase continues
                                    // after sign-in.
                                    PreferenceUtil.put(context, "user_data", "loginType", 1);
                                    String nick = (String) PreferenceUtil.get(context, "user_data", "nickname", "");
                                    if (TextUtils.isEmpty(nick)) {
                                        // Passes a method reference, so clicks inside this popup
                                        // come back through this same onClick.
                                        loginPopup = new LoginPopup(MainActivity.this, MainActivity.this::onClick);
                                        loginPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                        loginPopup.setOnDismissListener(new OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                // Sets the window's background alpha back to 1.0f
                                                // whenever the popup closes, whichever way it was
                                                // dismissed.
                                                loginPopup.setBackgroundAlpha(MainActivity.this, 1.0f);
                                            }
                                        });
                                    } else {
                                        Intent intent = new Intent(MainActivity.this, OrderActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                            dialog.show();

                        }
                    } else {
                        sendBroadcast(new Intent("com.bralerix.autoclick.action.mnclick"));
                    }
                }
                // Set on every start attempt made with permissions, including one that only showed
                // the membership dialog, which is enough to enable the clear button.
                actionRecorded = true;
            } else {
                Toast.makeText(context, "请先开启辅助和悬浮窗权限", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.w) {
            if (permissionsGranted) {
                startActivity(new Intent(this, SettingActivity.class));
            } else {
                Toast.makeText(context, "请先开启辅助和悬浮窗权限", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.n) {
            if (permissionsGranted) {
                // Clear works only after a start attempt in this activity's lifetime. Sending the
                // broadcast resets the flag, so a second tap is refused until the next start.
                if (actionRecorded) {
                    sendBroadcast(new Intent("com.bralerix.autoclick.action.clear"));
                    actionRecorded = false;
                } else {
                    Toast.makeText(context, "请先开启点击器", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "请先开启辅助和悬浮窗权限", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.y) {
            startActivity(new Intent(this, UIActivity.class));
        } else if (id == R.id.q) {
            startActivity(new Intent(this, TeachingActivity.class));
        } else if (id == R.id.r) {//打开无障碍设置
            if (!accessibilityEnabled) {
                // The result comes back through onActivityResult with code 1001, which re-reads
                // the service state and toggles this button.
                startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 1001);
            }
        } else if (id == R.id.s) {//打开悬浮窗设置
            if (!overlayEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // android 6.0
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // The package: URI opens the overlay page for this app directly, and the
                    // result returns as code 1002.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1002);
                } else {
                    // Android 6.0 以下，不用动态声明权限
                    Toast.makeText(context, "手机Android系统版本过低,请升级系统版本", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.t) {
            startActivity(new Intent(this, QuestionActivity.class));
        } else if (id == R.id.y0) {
            // When logged out this opens the login popup; when logged in it opens SetActivity
            // instead.
            if (TextUtils.isEmpty(nickname)) {
                loginPopup = new LoginPopup(activity, this);
                loginPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                loginPopup.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        loginPopup.setBackgroundAlpha(activity, 1.0f);
                    }
                });
            }
            else {
                startActivity(new Intent(this, SetActivity.class));
            }
        } else if (id == R.id.u0) {
            // loginType 0 means login from this row does not open the purchase screen afterwards.
            PreferenceUtil.put(context, "user_data", "loginType", 0);
            Log.e("MainActivity", "nickname = " + nickname);
            if (TextUtils.isEmpty(nickname)) {
                loginPopup = new LoginPopup(activity, this);
                loginPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                loginPopup.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        loginPopup.setBackgroundAlpha(activity, 1.0f);
                    }
                });
            } else {
                Toast.makeText(context, "已登录账号：" + nickname, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.l1) {//微信登录
            // Dismisses the popup that raised this click before handing off to WeChat.
            loginPopup.dismiss();
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // This activity gets tokens back only through loginReceiver's "getAccessToken"
                // broadcast, not from this call.
                final SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope is needed for the later sns/userinfo request that
                // supplies the nickname and avatar.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            }
        } else if (id == R.id.C0) {
            // Acts only while vipText shows the non-member label set in onStart. For members this
            // click does nothing.
            if ("开通会员".equals(vipText.getText().toString())) {
                PreferenceUtil.put(context, "user_data", "loginType", 1);
                String nick = (String) PreferenceUtil.get(context, "user_data", "nickname", "");
                if (TextUtils.isEmpty(nick)) {
                    loginPopup = new LoginPopup(activity, this);
                    loginPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    loginPopup.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            loginPopup.setBackgroundAlpha(activity, 1.0f);
                        }
                    });
                } else {
                    Intent intent = new Intent(this, OrderActivity.class);
                    startActivity(intent);
                }
            }


        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds all screen state from the system and preferences every time the activity
        // becomes visible, which covers returns from the settings, login and purchase screens.
        accessibilityEnabled = AccessibilityUtil.isServiceEnabled(context, StatusAccessibilityService.class);
        if (accessibilityEnabled) {
            accessibilityButton.setVisibility(View.GONE);
        } else {
            accessibilityButton.setVisibility(View.VISIBLE);
        }
        // 检查浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayEnabled = Settings.canDrawOverlays(context);
        }
        if (overlayEnabled) {
            overlayButton.setVisibility(View.GONE);
        } else {
            overlayButton.setVisibility(View.VISIBLE);
        }
        // Start, settings and clear all require both permissions. This single flag is what those
        // onClick branches test.
        permissionsGranted = accessibilityEnabled && overlayEnabled;
        if (actionRecorded) {
            clearButton.setTextColor(Color.BLACK);
        } else {
            clearButton.setTextColor(Color.parseColor("#8A8A8A"));
        }
        if (permissionsGranted) {
            startButton.setText("启动");
            settingButton.setTextColor(Color.BLACK);
        } else {
            startButton.setText("请先开启权限后启动");
            settingButton.setTextColor(Color.parseColor("#8A8A8A"));
        }

        String nickname = (String) PreferenceUtil.get(context, "user_data", "nickname", "");
        if (!TextUtils.isEmpty(nickname)) {
            nicknameText.setText(nickname);
        } else {
            nicknameText.setText("未登录");
        }
        // A stored avatar URL is loaded asynchronously by ImageLoader. Without one, the default
        // mipmap is shown at once.
        String headimgurl = (String) PreferenceUtil.get(context, "user_data", "headimgurl", "");
        if (!TextUtils.isEmpty(headimgurl)) {
            ImageLoader.getInstance().loadImage(headimgurl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        avatar.setImageBitmap(loadedImage);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }
            });
        } else {
            avatar.setImageResource(R.mipmap.h);
        }
        // 设置会员信息
        if ((boolean) PreferenceUtil.get(context, "click_data", "pay_result", false)) { // 设置为会员
            vipIcon.setVisibility(View.VISIBLE);
            vipText.setText("我的会员");
            vipLevelText.setVisibility(View.VISIBLE);
            // save_data values 0, 1 and 2 map to month, year and permanent membership. Any other
            // value leaves the text as it was.
            int result = (int) PreferenceUtil.get(context, "click_data", "save_data", 0);
            if (result == 0) {
                vipLevelText.setText("月会员");
            } else if (result == 1) {
                vipLevelText.setText("年会员");
            } else if (result == 2) {
                vipLevelText.setText("永久会员");
            }

        } else {
            vipIcon.setVisibility(View.GONE);
            vipLevelText.setVisibility(View.GONE);
            vipText.setText("开通会员");
        }

    }

    /**
     * Needs both accessToken and openId. If either is missing it posts code 90, which only logs.
     * With both, it asks sns/auth whether the token is still valid, and the reply arrives as code
     * 2.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openId = intent.getStringExtra("openId");
            accessToken = intent.getStringExtra("accessToken");
            refreshToken = intent.getStringExtra("refreshToken");
            scope = intent.getStringExtra("scope");

            if (accessToken != null && openId != null) {
                NetUtil.fetchUrl(wechatHandler, String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", accessToken, openId), 2);
            } else {
                wechatHandler.sendEmptyMessage(90);
            }
        }
    };

    /**
     * Each reply carries its payload in the message Bundle, as JSON text under "result" or image
     * bytes under "imgdata". The chain runs 2 (auth check) to 4 or 3, 3 (refresh, store new
     * tokens) to 4, and 4 (user info) to 5 (avatar bitmap).
     */
    public class WechatHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            Bundle reply = msg.getData();
            try {
                if (type == 2) {
                    JSONObject result = new JSONObject(reply.getString("result"));
                    int errCode = result.getInt("errcode");
                    Log.e("MainActivity", "errcode = " + errCode);
                    // An errcode of 0 means the access token is still valid, so the chain skips
                    // the refresh and fetches the profile.
                    if (errCode == 0) {
                        NetUtil.fetchUrl(wechatHandler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId), 4);
                    } else {
                        // A nonzero errcode triggers a refresh with the stored refresh token. Its
                        // reply, as code 3, replaces all four token fields before the profile
                        // request.
                        NetUtil.fetchUrl(wechatHandler, String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", "YOUR_WECHAT_APP_ID", refreshToken), 3);
                    }
                } else if (type == 3) {
                    JSONObject result = new JSONObject(reply.getString("result"));
                    openId = result.getString("openid");
                    accessToken = result.getString("access_token");
                    refreshToken = result.getString("refresh_token");
                    scope = result.getString("scope");
                    NetUtil.fetchUrl(wechatHandler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId), 4);
                } else if (type == 4) {
                    JSONObject json = new JSONObject(reply.getString("result"));
                    Log.e("MainActivity","json = " + json);
                    // The avatar URL is stored before the download, so onStart can reload it on
                    // later visits even if this fetch fails.
                    String headimgUrl = json.getString("headimgurl");
                    PreferenceUtil.put(context, "user_data", "headimgurl", headimgUrl);
                    
                    // The download reply arrives as code 5 and is handled independently of the
                    // nickname steps below.
                    NetUtil.loadImage(wechatHandler, headimgUrl, 5);
                    // NetUtil hands the body on as ISO-8859-1 text, so its bytes are the UTF-8 that WeChat sent
                    final String nickname = new String(json.getString("nickname").getBytes("ISO-8859-1"), "utf-8");
                    PreferenceUtil.put(context, "user_data", "nickname", nickname);
                    // Posting queues the UI update after the current message on the same handler
                    // instead of running it inline.
                    wechatHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getNicknameText(MainActivity.this).setText(nickname);
                            // loginType records which entry started login: 1 from the start dialog
                            // or the membership row, 0 from the login row.
                            int loginType = (int) PreferenceUtil.get(context, "user_data", "loginType", 0);
                            if (loginType == 1) {
                                Intent intent = new Intent(MainActivity.this, OrderActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else if (type == 5) {
                    final byte[] result = reply.getByteArray("imgdata");
                    Bitmap bm = null;
                    // Missing image bytes leave bm null, and setImageBitmap(null) then clears the
                    // avatar.
                    if (result != null) {
                        bm = BitmapFactory.decodeByteArray(result, 0, result.length);
                    }
                    final Bitmap finalBm = bm;
                    wechatHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getAvatar(MainActivity.this).setImageBitmap(finalBm);
                        }
                    });
                } else if (type == 90) { // error
                    Log.e("MainActivity", "code未获取");
                }
            } catch (JSONException e) {
                // Any missing or non-JSON field ends the current step and the rest of the chain,
                // with only this log entry left behind.
                Log.e("MainActivity", "wechat answer unreadable", e);
            } catch (UnsupportedEncodingException e) {
            }

        }

    }

    // 返回第一个能让字符串原样往返编码的字符集，找不到时返回空串
    public static String findCharset(String str) {
        // Order matters, because the first charset that round-trips wins. For example, a pure
        // ASCII string already survives GB2312, so GB2312 is returned.
        String[] charsets = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        String e = "";
        for (String charset : charsets) {
            try {
                // A charset name the runtime does not support throws, and that charset is simply
                // skipped.
                String s = new String(str.getBytes(charset), charset);
                if (str.equals(s)) {
                    e = charset;
                    break;
                }
            } catch (Exception ex) {
            }
        }
        return e;
    }

    public static String detectEncoding(String str) {
        // Delegates unchanged to findCharset.
        return findCharset(str);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    /**
     * Receives the delayed messages queued by checkVipExpiry. handleMessage only passes them on to
     * the base Handler.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    // 检查会员是否过期；非会员在指定日期后发送延时消息
    public final void checkVipExpiry() {
        // Expiry is measured from vip_day in milliseconds. 2592000000 ms is 30 × 86,400,000, or 30
        // days, and 31104000000 ms is 360 days. For example, a monthly member paid at time T stays
        // a member until now − T exceeds 30 days.
        if ((boolean) PreferenceUtil.get(context, "click_data", "pay_result", false)) {
            String vipDayStr = (String) PreferenceUtil.get(context, "click_data", "vip_day", "");
            // Parsed as an epoch-millisecond number because it is compared with currentTimeMillis.
            // Whenever pay_result is true, this entry must hold digits.
            long vipDay = Long.parseLong(vipDayStr);
            int saveType = (int) PreferenceUtil.get(context, "click_data", "save_data", 0);
            long today = System.currentTimeMillis();
            // 会员分为三种：一种是月会员，一种是年会员,一种是永久会员
            if (saveType == 2) {
                // Permanent membership simply writes true back, so it never expires.
                PreferenceUtil.put(context, "click_data", "pay_result", true);
            } else if (saveType == 1) {
                if (today - vipDay > 31104000000L) {
                    PreferenceUtil.put(context, "click_data", "pay_result", false);
                }
            } else if (saveType == 0) {
                Log.e("MainActivity"," today = " + today + "   , vipDay = " + vipDay);
                if (today - vipDay > 2592000000L) {
                    PreferenceUtil.put(context, "click_data", "pay_result", false);
                }
            }
        } else {
            long today = System.currentTimeMillis();
            // 2024-12-27日 0点的时间戳
            long startDate = DateUtil.parseSeconds("yyyy-MM-dd", "2024-12-27") * 1000L;
            // After the start date, a non-member gets a delayed timer message: 5 seconds when
            // firstRule is set, otherwise 10 seconds.
            if (today > startDate) {
                ruleManager = AdManager.getInstance();
                if ((boolean) PreferenceUtil.get(context, "click_data", "firstRule", false)) {
                    timerHandler.sendEmptyMessageDelayed(0, 5000);
                } else {
                    timerHandler.sendEmptyMessageDelayed(0, 10000);
                }
            }
        }

    }


    /**
     * Static accessors take the activity explicitly. The drawer slide callback and the handler's
     * runnables reach the panel, nickname view and avatar through them.
     */
    public static RelativeLayout getDrawerPanel(MainActivity mainActivity) {
      return   mainActivity.drawerPanel;
    }
    public static TextView getNicknameText(MainActivity mainActivity) {
      return   mainActivity.nicknameText;
    }
    public static String getOpenId(MainActivity mainActivity) {
      return   mainActivity.openId;
    }
    /**
     * Each setter returns the value it stored, so it can be used inside an expression.
     */
    public static String setOpenId(MainActivity mainActivity, String z) {
        mainActivity.openId = z;
        return z;
    }

    public static String getAccessToken(MainActivity mainActivity) {
        return   mainActivity.accessToken;
    }
    public static String setAccessToken(MainActivity mainActivity, String z) {
        mainActivity.accessToken = z;
        return z;
    }
    public static String getRefreshToken(MainActivity mainActivity) {
        return   mainActivity.refreshToken;
    }
    public static String setRefreshToken(MainActivity mainActivity, String z) {
        mainActivity.refreshToken = z;
        return z;
    }
    public static String setScope(MainActivity mainActivity, String z) {
        mainActivity.scope = z;
        return z;
    }
    public static WechatHandler getWechatHandler(MainActivity mainActivity) {
        return   mainActivity.wechatHandler;
    }
    public static RoundAngleImageView getAvatar(MainActivity mainActivity) {
        return   mainActivity.avatar;
    }
    public static LoginPopup getLoginPopup(MainActivity mainActivity) {
        return   mainActivity.loginPopup;
    }
    public static LoginPopup setLoginPopup(MainActivity mainActivity,LoginPopup loginPopup) {
        mainActivity.loginPopup = loginPopup;
        return loginPopup;
    }
}
