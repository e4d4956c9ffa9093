/*
 * Reads device identifiers from the platform: the settings store's Android ID, the JVM's
 * http.agent property, the Wi-Fi hardware address from the network interfaces, and the build
 * brand. Each method is static and stands alone, and none of them shares state.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's identifiers.
 */
public class ApplicationUtil {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * The Wi-Fi interface's hardware address, "" when there is none.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0, case ignored, counts. An interface without a
                // readable address is skipped and the search goes on.
                if (ni.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two upper-case hex digits, joined by colons with none
                        // before the first, so a six-byte address gives a 17-character string.
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no wlan0 interface has an address, or when listing the interfaces failed.
        return "";
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
