/*
 * Shows a timed scan screen: it lists every installed application, starts the ScanView animation,
 * and counts a percentage on a Handler loop that reposts itself every 50 ms. When the count
 * reaches 100, the animation stops and a completion message is shown. Result code 888 is then set
 * and today's date is passed to PreferenceUtil under bug_num. onDestroy cancels the loop and the
 * animation so neither outlives the screen.
 */
package com.bralerix.autoclicker.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;
import com.bralerix.autoclicker.util.ScanView;

import java.util.ArrayList;
import java.util.List;

import adapter.AppAdapter;

import bean.AppInfo;

import utils.DateUtil;
import utils.PreferenceUtil;

import anim.NumberTextAnimator;

public class BugActivity extends BaseActivity {
    /**
     * Raw list of AppInfo entries; the adapter is given this same instance, so filling it and
     * calling setData refreshes the list.
     */
    public List apps;
    public AppAdapter adapter;
    public ListView appList;
    public ScanView scanView;
    public Handler handler;
    public TextView percentText;
    /**
     * Tick counter driven only by the Handler loop, which runs on the thread that called initView.
     */
    public int progress = 0;

    @Override
    public int getLayoutId() {
        return R.layout.c;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1, 0);
        this.apps = new ArrayList();
        this.appList = findViewById(R.id.h0);
        this.adapter = new AppAdapter(this.apps, this.context);
        this.appList.setAdapter(this.adapter);
        this.percentText = findViewById(R.id.W0);
        // Animates the header text towards 12 over 2500 ms before the completion message replaces
        // it.
        NumberTextAnimator.animate(this.percentText, 12.0f, 2500L, 1);
        // Must run after the adapter is created, because loadInstalledApps ends with
        // adapter.setData.
        loadInstalledApps(this.context.getPackageManager());
        this.scanView = findViewById(R.id.F0);
        this.scanView.startScan();
        final TextView statusText = findViewById(R.id.G0);
        this.handler = new Handler();
        // The first run happens at once and each later one 50 ms after the last, so reaching 100
        // takes about 99 × 50 = 4950 ms.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Incrementing before display means the first text shown is 1% and the check below
                // sees the new value.
                BugActivity.incrementProgress(BugActivity.this);
                statusText.setText(String.format("%s%s", BugActivity.getProgress(BugActivity.this), "%"));
                // The loop ends by not reposting; equality is enough because the counter rises by
                // exactly one per tick.
                if (BugActivity.getProgress(BugActivity.this) == 100) {
                    BugActivity.getScanView(BugActivity.this).stopScan();
                    statusText.setText("OK");
                    BugActivity.getPercentText(BugActivity.this).setText("查杀完成！已开启防护");
                    BugActivity.this.setResult(888);
                    String today = DateUtil.format("yyyyMMdd", System.currentTimeMillis());
                    PreferenceUtil.put(BugActivity.this.context, "bug_num", today, true);
                } else {
                    BugActivity.getHandler(BugActivity.this).postDelayed(this, 50L);
                }
            }
        });
        findViewById(R.id.K).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BugActivity.this.finish();
            }
        });
    }

    public final void loadInstalledApps(PackageManager packageManager) {
        // Flags 0 requests basic ApplicationInfo for each app; icons and labels are loaded one by
        // one on the calling thread.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            AppInfo appInfo = new AppInfo();
            appInfo.setIcon(info.loadIcon(packageManager));
            appInfo.setLabel(info.loadLabel(packageManager).toString());
            appInfo.setPackageName(info.packageName);
            this.apps.add(appInfo);
        }
        this.adapter.setData(this.apps);
    }

    public static int getProgress(BugActivity activity) {
        return activity.progress;
    }

    public static int incrementProgress(BugActivity activity) {
        return activity.progress++;
    }

    public static ScanView getScanView(BugActivity activity) {
        return activity.scanView;
    }

    public static TextView getPercentText(BugActivity activity) {
        return activity.percentText;
    }

    public static Handler getHandler(BugActivity activity) {
        return activity.handler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        // Drops the pending tick so run() cannot touch views after the activity is destroyed.
        this.handler.removeCallbacksAndMessages(null);
        this.scanView.stopScan();
        super.onDestroy();
    }
}
