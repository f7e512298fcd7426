/*
 * Builds the membership screen. A tap on pay reads the checked plan, hands it to PayClient and
 * waits for its callback. A successful payment is stored in the click_data preferences, and the
 * screen then closes.
 */
package com.bralerix.autoclicker.activity;

import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

import pay.PayClient;
import utils.PreferenceUtil;

/**
 * Membership: a month (0), year (1) or forever (2) plan, paid through the payment service.
 */
public class OrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1, 0);
        findViewById(R.id.K).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.Y0)).setText("开通会员");
        findViewById(R.id.pay).setOnClickListener(v -> {
            // Year gives 1 and forever gives 2. Otherwise the plan is 0, including when no button
            // is checked.
            int plan = ((RadioButton) findViewById(R.id.year)).isChecked() ? 1
                    : ((RadioButton) findViewById(R.id.forever)).isChecked() ? 2 : 0;
            PayClient.pay(activity, plan, paid -> {
                if (paid) {
                    // All three values are written only when paid is true. vip_day holds the
                    // current time in milliseconds as a string, and save_data holds the plan
                    // number.
                    PreferenceUtil.put(context, "click_data", "pay_result", true);
                    PreferenceUtil.put(context, "click_data", "save_data", plan);
                    PreferenceUtil.put(context, "click_data", "vip_day", String.valueOf(System.currentTimeMillis()));
                    Toast.makeText(context, "会员开通成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // A failed or cancelled payment leaves the stored membership unchanged and
                    // keeps the screen open.
                    Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void initData() {
    }
}
