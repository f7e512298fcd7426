package utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Measures the app's download speed `times` times, `delay` ms apart: each run sends message 0
 * with the run number as obj and the speed in KB/s as arg1, then message 100 when all are done.
 */
public class NetTester {
    private final Context context;
    private final Handler handler;
    private long delay;
    private int times;

    public NetTester(Context context, SpeedCallback callback, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public NetTester setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public NetTester setTimes(int times) {
        this.times = times;
        return this;
    }

    public void startTest() {
        int uid = context.getApplicationInfo().uid;
        new Thread(() -> {
            for (int run = 1; run <= times; run++) {
                long bytes = TrafficStats.getUidRxBytes(uid);
                long start = SystemClock.elapsedRealtime();
                SystemClock.sleep(delay);
                long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
                long received = Math.max(0, TrafficStats.getUidRxBytes(uid) - bytes);
                handler.sendMessage(Message.obtain(handler, 0, (int) (received * 1000 / 1024 / elapsed), 0, run));
            }
            handler.sendEmptyMessage(100);
        }).start();
    }
}
