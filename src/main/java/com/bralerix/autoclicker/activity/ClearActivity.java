/*
 * Shows a cleaning screen: initView loads every installed app into allApps, plays a one-shot icon
 * animation and logs device memory figures, then schedules a message 3500 ms later. When that
 * message arrives, filterApps narrows the list to non-system apps that are not stopped. The
 * handler then reveals the memory text, passes today's date to PreferenceUtil under clear_num and
 * sets result code 888. The adapter is bound to filteredApps, so the list stays empty until the
 * delayed message fires. onDestroy removes the pending message so the refresh never runs on a
 * destroyed activity.
 */
package com.bralerix.autoclicker.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.AppAdapter;

import bean.AppInfo;

import utils.DateUtil;
import utils.FormatUtil;
import utils.PreferenceUtil;

public class ClearActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every installed app with icon and label already loaded; filterApps picks entries from here
     * instead of loading them again.
     */
    public List allApps;
    /**
     * Backing list shared with the adapter; filterApps clears and refills it in place.
     */
    public List filteredApps;
    public ListView listView;
    public ImageView iconView;
    public TextView memoryText;
    public PackageManager packageManager;
    public AppAdapter adapter;
    /**
     * Created while the activity is constructed, so it binds to the main thread's Looper and may
     * touch views; every message runs the same refresh whatever its what value.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshApps(ClearActivity.this, ClearActivity.this.packageManager);
            ClearActivity.this.memoryText.setVisibility(View.VISIBLE);
            String today = DateUtil.format("yyyyMMdd", System.currentTimeMillis());
            PreferenceUtil.put(ClearActivity.this.context, "clear_num", today, true);
            ClearActivity.this.setResult(888);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.d;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1, 0);
        this.filteredApps = new ArrayList();
        findViewById(R.id.K).setOnClickListener(this);
        this.memoryText = findViewById(R.id.N0);
        this.listView = findViewById(R.id.h0);
        this.adapter = new AppAdapter(this.filteredApps, this.context);
        this.listView.setAdapter(this.adapter);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.a);
        // A quadratic curve with control point (0.99, 0.01) stays near zero for most of the
        // duration and rises sharply at the end.
        animation.setInterpolator(new PathInterpolator(0.99f, 0.01f));
        this.iconView = findViewById(R.id.a0);
        this.iconView.startAnimation(animation);
        // Attaching the listener after startAnimation still works because the callbacks fire on
        // later frames.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the icon once the animation finishes.
                ClearActivity.this.iconView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        this.packageManager = this.context.getPackageManager();
        // allApps must be filled before the delayed message triggers filterApps, which matches
        // against it.
        loadAllApps(this.packageManager);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo m = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(m);
        // These memory figures are only logged; nothing on screen uses them here.
        Log.e("appdebug", "availableMemory = " + FormatUtil.formatSize(m.availMem) + "    totalMemory = " + FormatUtil.formatSize(m.totalMem) + "   threshold = " + FormatUtil.formatSize(m.threshold));
        // The what value 0 is not inspected by handleMessage; only the 3500 ms delay matters.
        this.handler.sendEmptyMessageDelayed(0, 3500);
        // Replaces the listener registered earlier on the same view, so a tap on K finishes
        // through this listener rather than onClick.
        findViewById(R.id.K).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearActivity.this.finish();
            }
        });
    }

    public final void loadAllApps(PackageManager packageManager) {
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);
        this.allApps = new ArrayList();
        for (ApplicationInfo info : applications) {
            AppInfo appInfo = new AppInfo();
            appInfo.setIcon(info.loadIcon(packageManager));
            appInfo.setLabel(info.loadLabel(packageManager).toString());
            appInfo.setPackageName(info.packageName);
            this.allApps.add(appInfo);
        }
    }

    public final void filterApps(PackageManager packageManager) {
        this.filteredApps.clear();
        // Packages come from getInstalledPackages while allApps came from
        // getInstalledApplications; the two are joined by package name.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            // Keeps the text before the first colon; a name without one, such as com.example.app,
            // comes back unchanged.
            String packageName = packageInfo.packageName.split(":")[0];
            int flags = packageInfo.applicationInfo.flags;
            // Skip system apps, updated system apps and stopped apps
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                Log.e("appdebug", packageName + "     ");
                // Each package scans all of allApps, so the filter costs packages × apps
                // comparisons; a package missing from allApps, for example one installed after
                // initView, is skipped.
                for (AppInfo app : (List<AppInfo>) this.allApps) {
                    if (app.getPackageName().equals(packageName)) {
                        this.filteredApps.add(app);
                    }
                }
            }
        }
        // Hands the adapter its own list so it redraws; an empty result leaves the list blank.
        this.adapter.setData(this.filteredApps);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.K) {
            finish();
        }
    }

    public static ImageView getIconView(ClearActivity activity) {
        return activity.iconView;
    }

    public static PackageManager getPackageManager(ClearActivity activity) {
        return activity.packageManager;
    }

    /**
     * Static entry the Handler uses to run filterApps on the given activity.
     */
    public static void refreshApps(ClearActivity activity, PackageManager packageManager) {
        activity.filterApps(packageManager);
    }

    public static TextView getMemoryText(ClearActivity activity) {
        return activity.memoryText;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        // If the activity closes within 3500 ms, this removes the pending message so filterApps,
        // the preference write and setResult never run.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
