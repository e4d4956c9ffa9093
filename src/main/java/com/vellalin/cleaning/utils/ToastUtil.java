/*
 * Shows short text toasts one at a time: the static reference to the last toast lets each new
 * message cancel the previous one first. Null or empty messages are ignored.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast = null;

    public static void showToast(Context context, String msg) {

        if (!TextUtils.isEmpty(msg)) {

            if (toast != null)
                toast.cancel();
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
