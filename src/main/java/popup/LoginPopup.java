/*
 * Inflates the popup_login layout into a focusable popup sized to its content, and wires the l1
 * view to the caller's listener. Showing the popup dims the hosting activity by lowering its
 * window alpha.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bralerix.autoclicker.R;

/**
 * The login choices; WeChat login (l1) goes to the given listener. The screen behind is dimmed.
 */
public class LoginPopup extends PopupWindow {
    private final Activity activity;

    public LoginPopup(Activity activity, View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_login, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        getContentView().findViewById(R.id.l1).setOnClickListener(listener);
        // A background drawable is set together with outside touchable, so a tap outside the popup
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The alpha applies to the whole activity window. At 0.5 the screen behind shows at half
        // opacity, and 1 would make it fully opaque again.
        setBackgroundAlpha(activity, 0.5f);
    }

    public void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }
}
