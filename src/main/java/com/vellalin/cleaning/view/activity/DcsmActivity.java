/*
 * Shows a background image and counts up from 0 to a random whole number, then hands over to the
 * completion screen and closes.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.utils.RiseNumberTextView;

import java.util.Random;

/**
 * Battery-life optimisation (电池寿命优化): animates a random number, then opens
 * ClearCompleteActivity with type 10 and closes.
 */
public class DcsmActivity extends BaseActivity {

    @BindView(R.id.aqsdfh_bg)
    ImageView aqsdfh_bg;
    @BindView(R.id.aqsdfh_num)
    RiseNumberTextView aqsdfh_num;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dcsm);
    }

    @Override
    protected void initView() {
        Glide.with(this).load(R.mipmap.zsyh_ls).into(aqsdfh_bg);
        Random random = new Random();
        // nextInt(31) gives 0 to 30, so the number shown is between 30 and 60 inclusive.
        aqsdfh_num.withNumber(random.nextInt(31) + 30).start();
        // Set after start(). RiseNumberTextView.setDuration also updates the running animator, so
        // the count takes 5000 ms instead of its default 1000.
        aqsdfh_num.setDuration(5000);
        // The listener is read only when the animation ends, so setting it after start() still
        // takes effect.
        aqsdfh_num.setOnEnd(new RiseNumberTextView.EndListener() {
            @Override
            public void onEndFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 10);
                startActivity(ClearCompleteActivity.class, bundle);
                // Closing here means going back from the completion screen does not return to this
                // one.
                finish();
            }
        });
    }
}
