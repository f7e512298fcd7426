package com.bralerix.autoclicker.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ui.ScreenUtil;

/**
 * Screens set their layout, then their views, then their data.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public Activity activity;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        initView();
        initData();
    }

    /**
     * Lets the status bar take the given colour over the screen and gives the view its height.
     */
    public void initStatusBar(int viewId, int color) {
        ScreenUtil.fitStatusBar(this, findViewById(viewId), color);
    }
}
