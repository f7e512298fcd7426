/*
 * Binds a list of AppInfo to a ListView-style widget, one TextView row per app with its icon drawn
 * to the left. setData swaps the whole list and asks the view to redraw.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import bean.AppInfo;

/**
 * Rows of installed apps, each its icon and label.
 */
public class AppAdapter extends BaseAdapter {
    private List apps;
    private final Context context;

    /**
     * The list must hold only AppInfo objects, because getView casts each item.
     */
    public AppAdapter(List apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    public void setData(List apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only as a TextView, so every row this adapter hands out must
        // be one.
        TextView row = convertView != null ? (TextView) convertView : new TextView(context);
        AppInfo app = (AppInfo) apps.get(position);
        // The icon is 40dp. At density 2.0 that is 80 px, with 20 px between icon and text and
        // paddings of 20 px horizontal and 10 px vertical.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        Drawable icon = app.getIcon();
        // A null icon is left unbounded and the row shows no drawable.
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
        }
        row.setCompoundDrawables(icon, null, null, null);
        row.setCompoundDrawablePadding(size / 4);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(size / 4, size / 8, size / 4, size / 8);
        row.setText(app.getLabel());
        return row;
    }
}
