package com.bralerix.autoclicker.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import ui.ScreenUtil;

public class BaseFragment extends Fragment {
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Lets the status bar take the given colour and gives the top bar its height.
     */
    public void initTopBar(View root, int viewId, int color) {
        ScreenUtil.fitStatusBar(requireActivity(), root.findViewById(viewId), color);
    }
}
