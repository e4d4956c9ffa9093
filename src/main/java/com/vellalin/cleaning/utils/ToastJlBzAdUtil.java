/*
 * Shows an inflated custom layout as a toast at the top centre of the screen, shown again every
 * second for about eight seconds. The constructor inflates the layout and prepares an initial
 * Toast. show() starts an 8000 ms countdown with a 1000 ms interval; each tick builds and shows a
 * new Toast holding the same view and replaces mToast, and onFinish calls hide(). hide() can also
 * be called early: it stops further ticks and cancels whichever Toast mToast holds at that moment.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class ToastJlBzAdUtil {

    private TimeCount timeCount;

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 显示消息
     */
    private Toast mToast;
    /**
     * 显示视图
     */
    private View view;

    private String message;

    /**
     * Uses the constructing thread's Looper, so construction must happen on a thread that has one,
     * typically the main thread.
     */
    private Handler mHandler = new Handler();

    public ToastJlBzAdUtil(Context context, int layoutId) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(layoutId, null);
        Log.i("ToastUtil", "Toast start...");
        if (mToast == null) {
            mToast = new Toast(context);
            Log.i("ToastUtil", "Toast create...");
        }
        // Top-center, as the toasts created on each tick are placed.
        mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
    }

    /**
     * 显示Toast
     */
    public void show() {
        // A new timer is created on each call; if show() runs twice, the first timer keeps
        // ticking, because hide() cancels only the latest timer.
        timeCount = new TimeCount(8000, 1000);// 构造弹窗
        timeCount.start();// 开始重复计数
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

    // 计数器内部类
    private class TimeCount extends CountDownTimer {
        // 参数依次为总时长,和计时的时间间隔
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            Log.i("ToastUtil", "onTick: " + message);
            // Each tick overwrites mToast, so the earlier toasts are no longer referenced here and
            // cannot be cancelled through hide().
            mToast = new Toast(mContext);
            Log.i("ToastUtil", "Toast create...3565465");
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setView(view);
            mToast.show();
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            hide();
        }
    }

}
