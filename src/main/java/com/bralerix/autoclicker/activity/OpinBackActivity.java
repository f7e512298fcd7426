/*
 * Shows a feedback screen: onCreate inflates the layout, sizes the header view through
 * fitViewToScreen and wires the submit and close views to onClick. Submitting shows a short toast
 * and then closes the screen, while the close view only closes it.
 */
package com.bralerix.autoclicker.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.autoclicker.R;

import ui.ScreenUtil;

public class OpinBackActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView submitView;
    public ImageView closeButton;
    /**
     * Adjusts the status bar with color, then stretches the view to full width and to the screen's
     * height. backId must name a TextView, or the cast throws.
     */
    public void fitViewToScreen(int backId,int color){
        ScreenUtil.adjustStatusBar(this,color);
        TextView v=findViewById(backId);
        v.getParent();
        ViewGroup.LayoutParams layoutParams=v.getLayoutParams();
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is set from ScreenUtil's screen height rather than MATCH_PARENT, so it
        // doesn't depend on the parent's size.
        layoutParams.height=ScreenUtil.getScreenHeight(this);
        v.setLayoutParams(layoutParams);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, or those calls find no views.
        setContentView(R.layout.j);
        fitViewToScreen(R.id.f1,0);
        submitView=findViewById(R.id.v);
        submitView.setOnClickListener(this);
        closeButton=findViewById(R.id.K);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.v){
            Toast.makeText(this,"感谢您的宝贵意见",Toast.LENGTH_SHORT).show();
            finish();
        }else if(v.getId()==R.id.K){
            finish();
        }
    }
}
