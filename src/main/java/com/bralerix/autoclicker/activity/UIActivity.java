/*
 * Hosts TVFragment in fragment_container.
 */
package com.bralerix.autoclicker.activity;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;
import com.bralerix.autoclicker.service.TVFragment;

/**
 * Holds the remote control.
 */
public class UIActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ui;
    }

    @Override
    public void initView() {
        // commitNow runs the transaction at once, so the fragment is attached before onCreate goes
        // on to initData.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new TVFragment()).commitNow();
    }

    @Override
    public void initData() {
    }
}
