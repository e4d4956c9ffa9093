/*
 * Shows short text toasts through one Toast cached behind a soft reference. Each call that passes
 * a Context builds a fresh Toast on the application context and replaces the cached one. A null
 * Context reuses the cached Toast if it is still referenced; otherwise the message is only logged.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public final class TToast {

    private static SoftReference<Toast> sToast;

    /**
     * 吐司
     *
     * @param msg 消息内容
     */
    public static void show(Context c, String msg) {
        show(c, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 吐司
     *
     * @param duration 显示时长
     */
    public static void show(Context c, String msg, int duration) {
        Toast toast = getToast(c);
        if (null != toast) {
            toast.setDuration(duration);
            // String.valueOf turns a null msg into the text "null" instead of throwing.
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

    /**
     * 创建吐司对象
     *
     * @param c 上下文
     * @return 吐司对象
     */
    private static Toast getToast(Context c) {
        if (null != c) {
            sToast = new SoftReference<>(Toast.makeText(c.getApplicationContext(), "", Toast.LENGTH_SHORT));
        }
        // Returns null when c is null and either reset() has run or the soft reference has been
        // cleared.
        return null != sToast ? sToast.get() : null;
    }

    /**
     * Toast重置
     */
    public static void reset() {
        sToast = null;
    }
}
