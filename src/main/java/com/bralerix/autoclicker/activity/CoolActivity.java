/*
 * Shows a screen that spins an image for five seconds while listing the device's user-installed
 * apps, then reports completion to the caller. initView loads the icon, label and package name of
 * every installed app into installedApps, starts the rotation and queues two handler messages.
 * Message 0 filters that list down to non-system, non-stopped packages and pushes them into the
 * adapter. Message 1, five seconds later, shows a toast, sets result code 888 and stores today's
 * date under a preference key. onDestroy drops any message still queued.
 */
package com.bralerix.autoclicker.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.AppAdapter;

import bean.AppInfo;

import utils.DateUtil;
import utils.PreferenceUtil;

public class CoolActivity extends BaseActivity implements View.OnClickListener{

    public ListView appListView;
    public AppAdapter appAdapter;
    public List<AppInfo> installedApps;
    public List<AppInfo> userApps;
    public PackageManager packageManager;
    /**
     * Message 0 must be handled after loadInstalledApps has filled installedApps, and message 1 is
     * the timed completion step.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                //过滤用户应用
                filterUserApps(packageManager);
            }else
            if(msg.what==1){
                Toast.makeText(context,"已清理发热应用",Toast.LENGTH_LONG).show();
                setResult(888);
                // 记录已清理发热应用时间
                String today=DateUtil.format("yyyyMMdd",System.currentTimeMillis());
                PreferenceUtil.put(context, "cool_num", today,true);
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.e;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1,0);
        ImageView flash=findViewById(R.id.O);
        userApps=new ArrayList<>();
        appListView=findViewById(R.id.h0);
        // The adapter gets the same userApps list object, so filterUserApps can clear and refill
        // it in place before calling setData.
        appAdapter=new AppAdapter(userApps,context);
        appListView.setAdapter(appAdapter);
        packageManager= context.getPackageManager();
        // This must finish before message 0 is handled, because filterUserApps matches against
        // installedApps; it runs synchronously here, before the handler sees the queued message.
        loadInstalledApps(packageManager);

        // 3600 degrees about the view's centre is ten full turns spread over the 5000 ms duration,
        // which matches the 5000 ms delay of message 1.
        Animation animation = new RotateAnimation(0.0f, 3600.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(5000);
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        flash.startAnimation(animation);
        findViewById(R.id.K).setOnClickListener(this);
        // The message is queued rather than called directly, so the filter runs only after
        // initView returns.
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessageDelayed(1,5000);
        findViewById(R.id.K).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // This clears a pending message 1, so the toast, setResult and preference write don't run
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    public final void loadInstalledApps(PackageManager pm) {
        // Flag 0 asks for no extra metadata. Every entry has its icon and label loaded up front,
        // and filterUserApps reuses them instead of loading them again.
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        installedApps=new ArrayList<>();
        for (ApplicationInfo app : apps) {
            AppInfo appInfo=new AppInfo();
            appInfo.setIcon(app.loadIcon(pm));
            appInfo.setLabel(app.loadLabel(pm).toString());
            appInfo.setPackageName(app.packageName);
            installedApps.add(appInfo);
        }
    }
    public final void filterUserApps(PackageManager pm) {
        userApps.clear();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        for(int i=0;i<packageInfoList.size();i++) {
            PackageInfo pak= packageInfoList.get(i);
            // Keeps the text before the first colon; a name without a colon stays whole.
            String packageName=pak.packageName.split(":")[0];
            // An app passes only if FLAG_SYSTEM, FLAG_UPDATED_SYSTEM_APP and FLAG_STOPPED are all
            // clear; for example, flags with FLAG_SYSTEM set fail whatever the other bits are.
            int flag = pak.applicationInfo.flags;
            //判断是否为非系统预装的应用程序
            if( (flag & ApplicationInfo.FLAG_SYSTEM)
                    ==0 && (flag & ApplicationInfo
                    .FLAG_UPDATED_SYSTEM_APP )
                    ==0 && (flag & ApplicationInfo.FLAG_STOPPED
            )==0){
                Log.e("xiaoming",packageName+"     ");
                // This is a linear scan for each package, and every installedApps entry with an
                // equal package name is added, so a package listed twice there would appear twice.
                for(AppInfo appInfo:installedApps){
                    if(appInfo.getPackageName().equals(packageName)){
                        userApps.add(appInfo);
                    }
                }
            }
        }
        appAdapter.setData(userApps);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.K){
            finish();
        }
    }

    /**
     * These static accessors read the field, or forward to filterUserApps, for the given instance.
     */
    public static PackageManager packageManagerOf(CoolActivity activity) {
        return activity.packageManager;
    }

    public static void filterUserAppsOf(CoolActivity activity, PackageManager manager) {
        activity.filterUserApps(manager);
    }
}
