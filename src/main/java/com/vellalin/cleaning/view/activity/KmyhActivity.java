package com.vellalin.cleaning.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.utils.RiseNumberTextView;

import java.util.Random;

public class KmyhActivity extends BaseActivity {
    @BindView(R.id.aqsdfh_bg)
    ImageView dcyh_bg;

    @BindView(R.id.aqsdfh_num)
    RiseNumberTextView dcyh_tv_two;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kmyh);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        Glide.with(KmyhActivity.this).load(R.mipmap.zsyh_cs).into(dcyh_bg);
        Random random = new Random();
        dcyh_tv_two.withNumber(random.nextInt(201) + 300).start();
        dcyh_tv_two.setDuration(5000);//5秒
        dcyh_tv_two.setOnEnd(new RiseNumberTextView.EndListener() {
            @Override
            public void onEndFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }
        });
    }
}
