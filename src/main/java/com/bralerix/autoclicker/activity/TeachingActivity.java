/*
 * Shows a titled page of text on the activity_text layout. initView supplies the tutorial, and
 * subclasses such as QuestionActivity override initView to pass different text to showText.
 */
package com.bralerix.autoclicker.activity;

import android.widget.TextView;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

/**
 * How to use the app.
 */
public class TeachingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        showText("使用教程", "1. 点击“开启无障碍服务”，在系统设置中打开自动点击器的无障碍服务。\n"
                + "2. 点击“开启悬浮窗权限”，允许自动点击器显示在其他应用上层。\n"
                + "3. 点击“启动”，屏幕上出现悬浮点，把它拖到要点击的位置，它会按设置的间隔连续点击。\n"
                + "4. 点击“清除”，停止点击并移除悬浮点。");
    }

    /**
     * Shows a page of text under its title.
     */
    public final void showText(String title, String content) {
        // The layout must contain the status-bar view, the back view K, the title Y0 and content,
        // or the casts and listener calls fail.
        initStatusBar(R.id.f1, 0);
        findViewById(R.id.K).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.Y0)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
    }

    @Override
    public void initData() {
    }
}
