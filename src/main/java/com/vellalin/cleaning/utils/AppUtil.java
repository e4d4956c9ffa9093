package com.vellalin.cleaning.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.vellalin.cleaning.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Installed apps, read from the PackageManager.
 */
public class AppUtil {

    /**
     * Reads the installed apps off the main thread and delivers the list on it.
     *
     * @param userOnly leave out the system's own apps, which cannot be uninstalled
     */
    public static Observable<List<AppInfo>> getInstalledAppInfoUsingObservable(Context context, boolean userOnly) {
        // The callable holds only this PackageManager, taken from the application context, so no
        // Activity is kept while the list loads.
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Handler main = new Handler(Looper.getMainLooper());
        // Nothing runs until subscribed, and each subscription reads the list again.
        return Observable.fromCallable(() -> {
            List<AppInfo> list = new ArrayList<>();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                // Updated system apps keep FLAG_SYSTEM, so they are left out too.
                if (userOnly && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                // Loading labels and icons is slow, which is why this runs on the io scheduler.
                list.add(new AppInfo(info.loadLabel(pm).toString(), info.packageName, info.loadIcon(pm)));
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
