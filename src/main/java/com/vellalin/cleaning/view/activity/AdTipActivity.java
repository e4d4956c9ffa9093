/*
 * Shows the ad-tip layout and closes itself after about six seconds. initView starts a six-second
 * countdown with one-second ticks. The ticks do nothing; only the finish callback matters, and it
 * calls finish().
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;

public class AdTipActivity  extends BaseActivity{
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ad_tip);
    }

    @Override
    protected void initView() {
        mTime = new TimeCount(6000, 1000);
        mTime.start();
    }
    private TimeCount  mTime;
    /**
     * 定时器
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            finish();
        }
    }
}
