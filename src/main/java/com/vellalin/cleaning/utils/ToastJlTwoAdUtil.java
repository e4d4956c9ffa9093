/*
 * Shows an inflated custom layout as a toast pinned to the top-left corner, and keeps it visible
 * by showing it again on a timer. The constructor inflates the layout and prepares a first toast.
 * show() starts an 8-second countdown, and each tick builds a fresh Toast around the same view and
 * shows it. hide(), which the countdown also calls when it ends, cancels the countdown and the
 * latest toast.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vellalin.cleaning.R;

public class ToastJlTwoAdUtil {

    private Handler  mHandler =  new Handler();

    private String message;
    /**
     * 上下文对象
     */
    private Context mContext;
    private TextView mTextView;
    private Toast mToast;
    private View view;


    public ToastJlTwoAdUtil(Context context, int resId) {
        this.mContext = context;
        LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflate.inflate(resId, null);

        mTextView = view.findViewById(R.id.toast_msg);

        // message holds the layout's preset text unchanged; it is only logged on later ticks.
        message =  mTextView.getText().toString();
        mTextView.setText(message);

        Log.i("ToastUtil", "Toast start...");
        if (mToast==null){
            mToast = new Toast(context);
            Log.i("ToastUtil", "Toast create...");
        }
        mToast.setGravity(Gravity.TOP|Gravity.LEFT, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
    }


    public void show() {


        // 每秒重新显示一次，共8秒
        timeCount = new TimeCount(8000, 1000);
        timeCount.start();



    }


    /**
     * Set only by show(); hide() checks it for null.
     */
    private TimeCount timeCount;

    /**
     * 定时器
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.i("ToastUtil", "onTick: " + message);

            // Each tick makes a new Toast rather than reusing the old one, and overwrites mToast,
            // so hide() can cancel only the most recent toast.
            mToast  =  new Toast(mContext);

            Log.i("ToastUtil", "Toast create...3565465");
            mToast.setGravity(Gravity.TOP|Gravity.LEFT, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setView(view);
            mToast.show();
        }

        @Override
        public void onFinish() {
            hide();
        }
    }


    /**
     * 隐藏Toast
     */
    public void hide() {

        // Before show() has run there is no countdown, so hide() only cancels the constructor's
        // toast.
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (mToast != null) {
            mToast.cancel();
        }
    }

}
