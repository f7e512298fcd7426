/*
 * Shows the saved nickname from user_data in the title view. Logout blanks the nickname and
 * avatar, then closes.
 */
package com.bralerix.autoclicker.activity;

import android.widget.TextView;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

import utils.PreferenceUtil;

/**
 * The account: shows the nickname; logging out forgets it and the avatar.
 */
public class SetActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1, 0);
        findViewById(R.id.K).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.Y0)).setText((String) PreferenceUtil.get(context, "user_data", "nickname", ""));
        findViewById(R.id.logout).setOnClickListener(v -> {
            // The keys are overwritten with empty strings rather than removed, so later reads get
            // "" instead of a default.
            PreferenceUtil.put(context, "user_data", "nickname", "");
            PreferenceUtil.put(context, "user_data", "headimgurl", "");
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
