/*
 * Gives two memory figures in bytes. One is the free memory the ActivityManager reports, and the
 * other is the total read from the kernel's /proc/meminfo text. The two come from different
 * sources and are read independently of each other.
 */
package com.vellalin.cleaning.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's memory figures, in bytes.
 */
public class SystemInfoUtils {

    public static long getAvailMem(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * MemTotal from /proc/meminfo, 0 when it cannot be read.
     */
    public static long getTotalMem() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // The line reads like "MemTotal: 3781212 kB". Dropping every non-digit leaves
                    // the kibibyte count, and multiplying by 1024 gives bytes.
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024;
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached when the file has no MemTotal line or reading it failed.
        return 0;
    }
}
