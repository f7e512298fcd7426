/*
 * Reads the secure setting that lists enabled accessibility services as colon-separated flattened
 * component names. Each entry is compared with the component built from the given class.
 */
package utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class AccessibilityUtil {

    /**
     * Whether the system's list of enabled accessibility services holds this app's service.
     */
    public static boolean isServiceEnabled(Context context, Class<?> service) {
        ComponentName wanted = new ComponentName(context, service);
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null or empty setting means no service is enabled.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        for (String name : enabled.split(":")) {
            // Entries in short form, with a class starting with '.', are expanded when parsed. A
            // malformed entry parses to null and never matches.
            if (wanted.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
