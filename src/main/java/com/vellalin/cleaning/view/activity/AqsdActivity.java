/*
 * Loads a background image, animates a number up to a random target and then moves on. When the
 * animation ends, ClearCompleteActivity opens with type 7 and this screen finishes.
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

public class AqsdActivity extends BaseActivity {

    @BindView(R.id.aqsdfh_bg)
    ImageView aqsdfh_bg;
    @BindView(R.id.aqsdfh_num)
    RiseNumberTextView aqsdfh_num;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aqsd);

    }

    @Override
    protected void initView() {
        Glide.with(this).load(R.mipmap.zsyh_ls).into(aqsdfh_bg);
        Random random = new Random();
        // nextInt(15) yields 0 to 14, so the target is 36 to 50, e.g. 7 + 36 = 43.
        int sNum = random.nextInt(15) + 36;
        aqsdfh_num.withNumber(sNum).start();
        aqsdfh_num.setDuration(5 * 1000);
        aqsdfh_num.setOnEnd(new RiseNumberTextView.EndListener() {
            @Override
            public void onEndFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }
        });
    }

}
