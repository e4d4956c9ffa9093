/*
 * Runs once per process start: it saves itself as the static singleton and loads the five
 * Start-screen sounds into one shared SoundPool, keyed 1 to 5 in soundID. It then starts the push,
 * ad, OAID and event-log SDKs, but only when SPreferencesUtil reports a run after the first. It
 * also starts the notification-bar service unless isNotManger() is true. Static users such as
 * Tracking() read instance, so they work only after onCreate has run.
 */
package com.vellalin.cleaning;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.flayone.oaid.MyOAID;
import com.vellalin.cleaning.service.MyService2;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.GMAdManagerHolder;
import com.vellalin.cleaning.utils.PushHelper;
import com.vellalin.cleaning.utils.SPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class BorrowApp extends Application {

    /**
     * Set at the start of onCreate and null before that.
     */
    private static BorrowApp instance;

    public static String imei;
    /**
     * Written by the MyOAID callback whenever that lookup answers, so it can still be null right
     * after onCreate.
     */
    public static String oaid;

    /**
     * The Start screens' sounds, by key: 1 junk clean, 2 memory speed-up, 3 virus scan,
     * 4 power saving, 5 phone speed-up.
     */
    public static SoundPool mSoundPool;
    public static Map<Integer, Integer> soundID = new HashMap<>();

    public static BorrowApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Five streams lets all five Start-screen sounds play at the same time.
        mSoundPool = new SoundPool.Builder().setMaxStreams(5)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .build();
        // load works asynchronously and returns the id at once; a play call before loading
        // finishes produces no sound.
        soundID.put(1, mSoundPool.load(this, R.raw.sound_junk_clean, 1));
        soundID.put(2, mSoundPool.load(this, R.raw.sound_memory_speed, 1));
        soundID.put(3, mSoundPool.load(this, R.raw.sound_virus_scan, 1));
        soundID.put(4, mSoundPool.load(this, R.raw.sound_power_save, 1));
        soundID.put(5, mSoundPool.load(this, R.raw.sound_phone_speed, 1));
        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        // The SDKs start only after the user agreed (AgreeActivity starts them on the first run).
        if (sp.isNotFirst()) {
            PushHelper.initPushSDK(this);
            GMAdManagerHolder.init(this);
            // Runs after instance is set, because Tracking() passes instance as the context.
            Tracking();
            MyOAID.init(this, result -> oaid = result);
        }
        // This check is separate from the first-run check, so the service can start even before
        // the user has agreed.
        if (!sp.isNotManger()) {
            MyService2.startRiderService(this);
        }
    }

    /**
     * Records the app's activation in the event log.
     */
    public static void Tracking() {
        // Uses the static instance, which is null if this is called before the Application's
        // onCreate.
        AliLogUtil.setLog(instance, "激活", "应用启动", "激活");
    }
}
