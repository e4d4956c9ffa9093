/*
 * Shows a background image and a number counting up to a random target. When the count ends, it
 * opens ClearCompleteActivity with a "type" extra of 8 and closes itself.
 */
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
    ImageView aqsdfh_bg;

    @BindView(R.id.aqsdfh_num)
    RiseNumberTextView aqsdfh_num;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kmyh);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        Glide.with(KmyhActivity.this).load(R.mipmap.zsyh_cs).into(aqsdfh_bg);
        Random random = new Random();
        // nextInt(201) returns 0 to 200, so the target lands between 300 and 500 inclusive; for
        // example, a draw of 57 counts up to 357.
        aqsdfh_num.withNumber(random.nextInt(201) + 300).start();
        aqsdfh_num.setDuration(5000);//5秒
        aqsdfh_num.setOnEnd(new RiseNumberTextView.EndListener() {
            @Override
            public void onEndFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                startActivity(ClearCompleteActivity.class, bundle);
                // Finishing right after starting the next screen removes this one from the back
                // stack, so going back from the next screen skips it.
                finish();
            }
        });
    }
}
