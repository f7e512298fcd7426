// Stand-in for the payment service, which is not rebuilt: it always answers unpaid, unless a
// test's own call to setPaid says otherwise.
package pay;

import android.app.Activity;

public class PayClient {

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    private static boolean paid;

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void pay(Activity activity, int plan, PayCallback callback) {
        callback.onPayResult(paid);
    }
}
