/*
 * Edits the click interval. initView wires the field and save button, initData fills the field
 * from click_data, and save checks and stores the value.
 */
package com.bralerix.autoclicker.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

import utils.PreferenceUtil;

/**
 * The click interval in milliseconds, which the clicker reads from click_data.
 */
public class SettingActivity extends BaseActivity {
    public static final int DEFAULT_INTERVAL = 1000;
    public EditText intervalText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1, 0);
        findViewById(R.id.K).setOnClickListener(v -> finish());
        intervalText = findViewById(R.id.interval);
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        // initData runs after initView in BaseActivity, so intervalText is already bound. When
        // nothing is stored, 1000 is shown.
        intervalText.setText(String.valueOf(PreferenceUtil.get(context, "click_data", "interval", DEFAULT_INTERVAL)));
    }

    public final void save() {
        int interval;
        try {
            // Input is trimmed first, so "250 " saves 250.
            interval = Integer.parseInt(intervalText.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Text that fails to parse, such as an empty field or a number too large for an int,
            // counts as 0 and is rejected.
            interval = 0;
        }
        // Zero and negative values, such as -5, are refused and the screen stays open.
        if (interval <= 0) {
            Toast.makeText(context, "请输入大于0的毫秒数", Toast.LENGTH_SHORT).show();
            return;
        }
        PreferenceUtil.put(context, "click_data", "interval", interval);
        Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show();
        finish();
    }
}
