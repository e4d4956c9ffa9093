package com.vellalin.cleaning.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Shows the inflated layout as a toast at the top centre while an ad plays, re-shown every second
 * for about 8 seconds or until hide().
 */
public class ToastAdUtil {

    private Context mContext;
    private Toast mToast;
    private View view;
    private TimeCount timeCount;

    public ToastAdUtil(Context context, int layoutId) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(layoutId, null);
    }

    /**
     * 显示Toast
     */
    public void show() {
        timeCount = new TimeCount(8000, 1000);
        timeCount.start();
    }

    /**
     * 隐藏Toast
     */
    public void hide() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (mToast != null) {
            mToast.cancel();
        }
    }

    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A new toast each second around the same view keeps it up longer than one toast.
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(mContext);
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setView(view);
            mToast.show();
        }

        @Override
        public void onFinish() {
            hide();
        }
    }
}
