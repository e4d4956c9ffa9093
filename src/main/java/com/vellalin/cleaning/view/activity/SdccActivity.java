/*
 * Shows a background image and counts up to a random number over five seconds, then opens
 * ClearCompleteActivity with type 9 and finishes.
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

public class SdccActivity extends BaseActivity {

    @BindView(R.id.aqsdfh_num)
    RiseNumberTextView aqsdfh_num;

    @BindView(R.id.aqsdfh_bg)
    ImageView aqsdfh_bg;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sdcc);
    }
    @Override
    protected void initView() {
        Glide.with(this).load(R.mipmap.zsyh_ls).into(aqsdfh_bg);
        Random random = new Random();
        // nextInt(4) gives 0 to 3, so the target is 3 to 6.
        aqsdfh_num.withNumber(random.nextInt(4) + 3).start();
        aqsdfh_num.setDuration(5000);
        // Navigation happens only when the count animation ends, so the screen closes itself with
        // no tap.
        aqsdfh_num.setOnEnd(new RiseNumberTextView.EndListener() {
            @Override
            public void onEndFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("type",9);
                startActivity(ClearCompleteActivity.class,bundle);
                finish();
            }
        });
    }
}
