/*
 * Shows one toggle image for the notification bar setting stored in SPreferencesUtil. initView
 * reads the stored flag to pick the image. Each tap flips the flag, redraws the image from the new
 * value, then stops or starts MyService2 and logs the change through AliLogUtil, so the image and
 * the service both follow the stored flag.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.service.MyService2;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.widget.navigation.NavigationBar;

public class NotMangerActivity extends BaseActivity {
    @BindView(R.id.not_manger_iv)
    ImageView not_manger_iv;

    /**
     * Obtained in initView and reused by the click listener, so initView must run before any tap
     * can reach it.
     */
    private SPreferencesUtil sPreferencesUtil;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_not_manger);
    }

    @Override
    protected void initView() {
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // A true flag shows the not_manger_false image and a false flag shows not_manger_true; the
        // click handler repeats this same mapping.
        not_manger_iv.setBackgroundResource(sPreferencesUtil.isNotManger()?
                R.mipmap.not_manger_false : R.mipmap.not_manger_true);
        not_manger_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written first so that the image choice and the service branch below
                // both read the new value; for example, false becomes true, which stops the
                // service.
                sPreferencesUtil.setNotManger(!sPreferencesUtil.isNotManger());
                not_manger_iv.setBackgroundResource(sPreferencesUtil.isNotManger()?
                        R.mipmap.not_manger_false : R.mipmap.not_manger_true);
                if (sPreferencesUtil.isNotManger()) {
                    //关闭通知栏服务
                    MyService2.stopRiderService(NotMangerActivity.this);
                    AliLogUtil.setLog(NotMangerActivity.this,
                            "关","通知栏管理",
                            "关闭");
                }else {
                    //开启通知栏服务
                    MyService2.startRiderService(NotMangerActivity.this);
                    AliLogUtil.setLog(NotMangerActivity.this,
                            "开","通知栏管理",
                            "开启");
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("通知栏")
                .builder();
    }
}
