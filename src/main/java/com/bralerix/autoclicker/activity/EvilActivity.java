/*
 * Sets up a screen with a status bar, an empty item list and one label view. Its handler, on any
 * message, calls itemOf, which returns null, and the result is discarded.
 */
package com.bralerix.autoclicker.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import utils.ItemInfo;

public class EvilActivity extends BaseActivity {

    public List<ItemInfo> items;
    public TextView label;
    /**
     * Every message takes the same path whatever its what value, since the handler never checks
     * it.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            itemOf(EvilActivity.this);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.f;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1,0);
        items=new ArrayList<>();
        label=findViewById(R.id.Y0);
    }

    public static ItemInfo itemOf(EvilActivity activity) {
        return null;
    }

    @Override
    public void initData() {

    }
}
