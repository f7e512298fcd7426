package com.bralerix.autoclicker.activity;

import android.widget.TextView;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

/**
 * Common questions and their answers.
 */
public class QuestionActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1, 0);
        findViewById(R.id.K).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.Y0)).setText("常见问题");
        ((TextView) findViewById(R.id.content)).setText("问：为什么点“启动”没有反应？\n答：请先开启无障碍服务和悬浮窗权限。\n\n"
                + "问：怎样调整点击速度？\n答：在“设置”中填写点击间隔（毫秒）并保存。\n\n"
                + "问：怎样停止点击？\n答：回到本应用点击“清除”。\n\n"
                + "问：免费可以用几次？\n答：非会员可免费使用一次，开通会员后不限次数。");
    }

    @Override
    public void initData() {
    }
}
