/*
 * Runs a network speed test. initView binds views, builds a NetTester that is handed this
 * activity's handler and set to zero delay and 100 repetitions, and then starts a download of a
 * fixed remote file. The download-start callback clears speeds and starts the tester. The handler
 * dispatches on what: 100 summarises the collected speeds and shows the result and speed views, 88
 * and 100 call resultOf, 101010 passes the message object to ViewUtil.bind, and 0 reads an Integer
 * from the message.
 */
package com.bralerix.autoclicker.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseActivity;

import helper.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.Downloader;
import utils.NetTester;
import utils.NumberUtil;
import utils.SpeedCallback;
import utils.SpeedResult;

public class NetRunActivity extends BaseActivity {

    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==88){
                resultOf(NetRunActivity.this);
            }else
            if(msg.what==100){
                float total=0f;
                // Checking the size keeps Collections.max from throwing on an empty list and
                // avoids dividing by zero; for speeds 2 and 4, total is 6 and the mean passed to
                // NumberUtil.format is 3.
                if(speedsOf(NetRunActivity.this).size()>0) {
                    Float max = Collections.max(speedsOf(NetRunActivity.this));
                    for(float f:speedsOf(NetRunActivity.this)){
                        total+=f;
                    }
                    NumberUtil.format(total/speedsOf(NetRunActivity.this).size(),1,4);
                }
                resultViewOf(NetRunActivity.this).setVisibility(View.VISIBLE);
                speedViewOf(NetRunActivity.this).setVisibility(View.VISIBLE);
                resultOf(NetRunActivity.this);
            }else
            if(msg.what==101010){
                ViewUtil.bind(msg.obj);
            }else
            if(msg.what==0){
                // msg.obj must be an Integer here; a null throws on unboxing and any other type
                // throws on the cast.
                final int what=(Integer)msg.obj;
            }
        }
    };
    public TextView speedView;
    public TextView resultView;
    public NetTester netTester;
    /**
     * Cleared at each download start and averaged by message 100.
     */
    public List<Float> speeds=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.i;
    }

    @Override
    public void initView() {
        initStatusBar(R.id.f1,0);
        ViewUtil.bind(findViewById(R.id.q1));
        speedView=findViewById(R.id.e1);
        resultView=findViewById(R.id.Y0);

         // netTester has to exist before startDownload, because the download-start callback calls
         // netTester.startTest.
         netTester= new NetTester(context, new SpeedCallback(), handler).setDelay(0).setTimes(100);
        startDownload();
        findViewById(R.id.K).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewUtil.bind(findViewById(R.id.z));
    }

    public static List<Float> speedsOf(NetRunActivity activity) {
        return activity.speeds;
    }

    public static NetTester testerOf(NetRunActivity activity) {
        return activity.netTester;
    }

    public static SpeedResult resultOf(NetRunActivity activity) {
        return null;
    }

    public static TextView resultViewOf(NetRunActivity activity) {
        return activity.resultView;
    }

    public static TextView speedViewOf(NetRunActivity activity) {
        return activity.speedView;
    }

    @Override
    public void initData() {

    }
    public final void startDownload() {

        Downloader.start(context, "https://apkdxdl.vivo.com.cn/appstore/developer/soft/20210901/2021090119212663t7e.apk",
                "test.apk", new Downloader.DownloadListener() {
                    @Override
                    public void onDownloadStart() {
                        Log.e("xiaoming", "onDownloadStart");
                        // Clearing first keeps samples from an earlier run out of this run's
                        // average.
                        speeds.clear();
                        netTester.startTest();
                    }
                });
    }
}
