/*
 * A mutable holder for one app, whose fields stay null until set; AppAdapter reads its icon and
 * label.
 */
package bean;

import android.graphics.drawable.Drawable;

/**
 * One installed app: its icon, label and package name.
 */
public class AppInfo {
    private Drawable icon;
    private String label;
    private String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
