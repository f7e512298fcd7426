/*
 * Runs a tap loop on the main looper, driven by broadcasts that only this app can send once the
 * service is connected. The overlay view and its layout params are shared by the drag listener,
 * the tapper and setTouchable, and all of them update the same WindowManager entry. Each tap first
 * makes the overlay let touches through, then dispatches a 10 ms gesture at the overlay's centre.
 * The gesture callbacks make the overlay touchable again. The next tap is scheduled after the
 * interval read from preferences at that moment. Clearing or destroying the service cancels the
 * pending tap before the view is removed.
 */
package com.bralerix.autoclicker.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.ContextCompat;

import com.bralerix.autoclicker.activity.SettingActivity;

import utils.PreferenceUtil;

/**
 * The clicker: on mnclick it shows a floating point that can be dragged over other apps and taps
 * at its centre at the interval from SettingActivity; on clear it stops and removes the point.
 */
public class StatusAccessibilityService extends AccessibilityService {
    public static final String ACTION_CLICK = "com.bralerix.autoclick.action.mnclick";
    public static final String ACTION_CLEAR = "com.bralerix.autoclick.action.clear";

    public WindowManager windowManager;
    public View point;
    public WindowManager.LayoutParams params;
    /**
     * Tapper runs and reposts go through this main-looper handler, so the loop shares one thread
     * with the view updates.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CLICK.equals(intent.getAction())) {
                showPoint();
            } else if (ACTION_CLEAR.equals(intent.getAction())) {
                removePoint();
            }
        }
    };

    public final Runnable tapper = new Runnable() {
        @Override
        public void run() {
            tap();
            // The interval is read again on every run, so a changed setting applies from the next
            // tap on. The (int) cast of the returned Object needs an Integer there, or it throws
            // ClassCastException.
            handler.postDelayed(this, (int) PreferenceUtil.get(StatusAccessibilityService.this,
                    "click_data", "interval", SettingActivity.DEFAULT_INTERVAL));
        }
    };

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // showPoint relies on this WindowManager. The receiver is only registered after it is set,
        // so no broadcast can reach showPoint before it exists.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        IntentFilter filter = new IntentFilter(ACTION_CLICK);
        filter.addAction(ACTION_CLEAR);
        // Not exported, so the click and clear actions are accepted only from this app.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showPoint() {
        // A repeated click while the point is shown is ignored, so there is never a second overlay
        // or a second tap loop.
        if (point != null) {
            return;
        }
        // The point is 48 dp square in pixels. For example, at density 2.75 it is 132 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        params = new WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // These values centre the point, because with TOP|START gravity x and y are top-left
        // offsets. On a 1080 px wide screen with size 132, x = 540 - 66 = 474.
        params.x = getResources().getDisplayMetrics().widthPixels / 2 - size / 2;
        params.y = getResources().getDisplayMetrics().heightPixels / 2 - size / 2;
        point = new View(this);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0x80E53935);
        // The white ring is a sixteenth of the size, with integer division: 132 / 16 = 8 px.
        shape.setStroke(size / 16, Color.WHITE);
        point.setBackground(shape);
        point.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag stores the raw screen position and the window offset at touch down.
                // Each move adds the finger's travel to that offset, so down at rawX 500 with x
                // 474, then a move to 560, gives x 534.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    windowManager.updateViewLayout(point, params);
                }
                // Every event is consumed, so the point is moved by dragging and never produces
                // its own click.
                return true;
            }
        });
        windowManager.addView(point, params);
        // The first tap is posted without delay, so it comes right after the point appears rather
        // than after one interval.
        handler.post(tapper);
    }

    /**
     * Taps at the point's centre; the point lets touches through while the tap runs.
     */
    public final void tap() {
        // The overlay sits exactly where the tap lands, so it must stop taking touches first.
        // Otherwise the tap would hit the point instead of the app below.
        setTouchable(false);
        Path path = new Path();
        // params.x and y are the top-left corner, so half the size is added to reach the centre.
        // With x 474 and width 132, that is 540.
        path.moveTo(params.x + params.width / 2f, params.y + params.height / 2f);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, 10)).build();
        dispatchGesture(gesture, new GestureResultCallback() {
            @Override
            public void onCompleted(GestureDescription gestureDescription) {
                setTouchable(true);
            }

            @Override
            public void onCancelled(GestureDescription gestureDescription) {
                setTouchable(true);
            }
        }, null);
    }

    public final void setTouchable(boolean touchable) {
        // After removePoint the view is gone. Skipping here keeps a late gesture callback from
        // updating a view that is no longer attached.
        if (point == null) {
            return;
        }
        if (touchable) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        windowManager.updateViewLayout(point, params);
    }

    public final void removePoint() {
        // Pending taps are cancelled before the view goes, and even when no point exists. A tap
        // already dispatched can still finish, and setTouchable handles that case.
        handler.removeCallbacks(tapper);
        if (point != null) {
            windowManager.removeView(point);
            // Clearing the reference lets a later click build the point again.
            point = null;
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // The overlay and the tap loop are stopped before the receiver goes, so no broadcast can
        // restart them during teardown.
        removePoint();
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
