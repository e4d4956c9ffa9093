/*
 * Opens the activity_ad_tip layout in a window that can appear over the lock screen, wakes the
 * display and keeps it on while shown.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.vellalin.cleaning.R;

public class MessageActivity extends AppCompatActivity {
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("MessageActivity", "onCreate:启动了消息内容的activity ");
        // The combined flags dismiss the keyguard, show this window above the lock screen, turn
        // the screen on and keep it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ad_tip);
        mContext = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only passes to super, so an intent delivered to an existing instance changes neither the
        // layout nor the value getIntent returns.
        super.onNewIntent(intent);
    }
}
