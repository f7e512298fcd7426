/*
 * Presents a TV remote-control screen whose buttons each answer with a short toast message.
 * onCreateView inflates the layout, sets up the top bar and calls initViews, which looks up the
 * channel, volume and icon buttons and the brand label and registers the fragment itself as their
 * click listener. onClick dispatches on the clicked view's id. The power button is the only one
 * that keeps state: it flips powerOn on each press and picks one of two messages from its value.
 */
package com.bralerix.autoclicker.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseFragment;

public class TVFragment extends BaseFragment implements View.OnClickListener {

    // 遥控器按钮
    public RelativeLayout channelDownButton, channelUpButton, volumeDownButton, volumeUpButton;
    public ImageView powerButton, homeButton, menuButton, muteButton, settingsButton;
    public TextView brandText;

    /**
     * Starts true; each power press shows the message chosen by the current value and then inverts
     * it, so presses alternate between the two messages.
     */
    public boolean powerOn = true;

    /**
     * Every id used here must exist in the inflated layout; if one is missing, findViewById
     * returns null and the following setOnClickListener throws NullPointerException.
     */
    public final void initViews(View root) {
        channelDownButton = root.findViewById(R.id.channel_down);
        channelUpButton = root.findViewById(R.id.channel_up);
        volumeDownButton = root.findViewById(R.id.volume_down);
        volumeUpButton = root.findViewById(R.id.volume_up);

        channelDownButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);

        powerButton = root.findViewById(R.id.power);
        homeButton = root.findViewById(R.id.home);
        menuButton = root.findViewById(R.id.menu);
        muteButton = root.findViewById(R.id.mute);
        settingsButton = root.findViewById(R.id.settings);
        powerButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        brandText = root.findViewById(R.id.brand_text);
        brandText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views whose id matches none of the branches below fall through the chain and nothing
        // happens.
        int id = v.getId();
        if (id == R.id.brand_text) {
            if ("设置电视品牌".equals(brandText.getText().toString())) {
            }
        } else if (id == R.id.channel_down) {
            // Toasts use the fragment's context with LENGTH_SHORT, and each of these branches
            // returns right after its toast.
            Toast.makeText(context, "节目减", Toast.LENGTH_SHORT).show();
            return;
        } else if (id == R.id.channel_up) {
            Toast.makeText(context, "节目加", Toast.LENGTH_SHORT).show();
            return;
        } else if (id == R.id.volume_down) {
            Toast.makeText(context, "音量减", Toast.LENGTH_SHORT).show();
            return;
        } else if (id == R.id.volume_up) {
            Toast.makeText(context, "音量加", Toast.LENGTH_SHORT).show();
            return;
        } else if (id == R.id.power) {
            // Worked case: powerOn starts true, so the first press shows this branch's message and
            // sets false; the second press shows the other message and sets true again.
            if (powerOn) {
                Toast.makeText(context, "电视开", Toast.LENGTH_SHORT).show();
                powerOn = false;
            } else {
                Toast.makeText(context, "电视关", Toast.LENGTH_SHORT).show();
                powerOn = true;
            }
        } else if (id == R.id.home) {
            Toast.makeText(context, "返回主页", Toast.LENGTH_SHORT).show();
            return;
        } else if (id == R.id.menu) {
            Toast.makeText(context, "功能列表", Toast.LENGTH_SHORT).show();
            return;
        } else if (id == R.id.mute) {
            Toast.makeText(context, "已静音", Toast.LENGTH_SHORT).show();
            return;
        } else if (id == R.id.settings) {
            Toast.makeText(context, "打开设置页面", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * initViews must follow inflation because it searches the new root; the root is returned
     * unattached to parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tv, parent, false);
        initTopBar(root, R.id.top_bar, 0);
        initViews(root);
        return root;
    }
}
