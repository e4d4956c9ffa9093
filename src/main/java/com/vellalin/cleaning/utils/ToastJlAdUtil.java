/*
 * Shows an inflated custom layout as a toast in the top-left corner and keeps it on screen for
 * about eight seconds by showing it again and again. The constructor inflates the layout once and
 * reads the toast_msg text, which is used only in logs. show() starts a countdown; each tick
 * builds a new Toast around that same view and shows it, and the finish callback calls hide().
 * hide() cancels the countdown and the Toast currently held in mToast.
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

public class ToastJlAdUtil {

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
    /**
     * 显示消息
     */
    private TextView mTextView;

    private String message;

    /**
     * Bound to the constructing thread's Looper, so this object must be built on a thread that has
     * one, such as the main thread; otherwise this initialiser throws.
     */
    private Handler mHandler = new Handler();

    public ToastJlAdUtil(Context context, int layoutId) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(layoutId, null);
        mTextView = view.findViewById(R.id.toast_msg);
        message = mTextView.getText().toString();
        mTextView.setText(message);
        Log.i("ToastUtil", "Toast start...");
        if (mToast == null) {
            mToast = new Toast(context);
            Log.i("ToastUtil", "Toast create...");
        }
        mToast.setGravity(Gravity.LEFT | Gravity.TOP, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
    }

    /**
     * 显示Toast
     */
    public void show() {
        // 8000 ms in total with a 1000 ms interval: onTick fires right after start and then about
        // once a second, so roughly eight toasts are shown in turn before onFinish runs.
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
            // mToast is replaced on every tick, so hide() cancels only the most recent toast.
            mToast = new Toast(mContext);
            Log.i("ToastUtil", "Toast create...3565465");
            mToast.setGravity(Gravity.LEFT | Gravity.TOP, 0, 0);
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
