/*
 * Runs as a foreground service. It posts a low-importance, ongoing notification and listens for
 * the user unlocking the phone. On each unlock it opens PopupActivity in a new task.
 * startRiderService and stopRiderService switch it on and off; onCreate registers the unlock
 * receiver and onDestroy removes it again.
 */
package com.vellalin.cleaning.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.view.activity.PopupActivity;

/**
 * Notification-bar service, switched by NotMangerActivity ("通知栏"). While it runs it keeps its
 * notification in the bar and opens PopupActivity each time the user unlocks the phone.
 */
public class MyService2 extends Service {
    /**
     * The same id names the channel created in onCreate and the notification posted on it.
     */
    private static final String CHANNEL_ID = "notification_bar";
    /**
     * startForeground requires a non-zero id.
     */
    private static final int NOTIFICATION_ID = 1;

    private BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent popup = new Intent(context, PopupActivity.class);
            // The context here is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(popup);
        }
    };

    /**
     * Calling this while the service runs creates no second instance; onCreate runs only once per
     * instance.
     */
    public static void startRiderService(Context context) {
        Intent intent = new Intent(context, MyService2.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, a service started this way must call startForeground soon after,
            // which onCreate does.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Stopping the service runs onDestroy, which removes the receiver and the notification.
     */
    public static void stopRiderService(Context context) {
        context.stopService(new Intent(context, MyService2.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs its channel to exist first; creating a channel
            // that already exists has no effect, and low importance keeps it silent.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "通知栏", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("通知栏服务已开启")
                .setOngoing(true)
                .build());
        // Registered in code, so it receives unlocks only while the service is alive.
        registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(unlockReceiver);
        // true also removes the ongoing notification from the bar.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service; it only runs when started.
        return null;
    }
}
