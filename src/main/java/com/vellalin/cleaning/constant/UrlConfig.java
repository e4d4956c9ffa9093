package com.vellalin.cleaning.constant;

/**
 * The app's server calls. The base address is a setting (system property "cleaning.server"); by
 * default it is the replacement server on this machine (stubs/server/AppServer).
 */
public class UrlConfig {

    /**
     * Must end with "/", because each path below is appended without one. It is read once, when
     * the class loads, so set the property before first use.
     */
    public static final String BASE_URL = System.getProperty("cleaning.server", "http://127.0.0.1:8990/");

    public static final String NEW_VERSION = BASE_URL + "app/newVersion";
    public static final String CHANNEL_GET = BASE_URL + "app/channel";
    public static final String APP_ADD = BASE_URL + "app/add";
    public static final String MEMBER_INIT = BASE_URL + "member/init";
    public static final String COMPLAINT_SAVE = BASE_URL + "complaint/save";
    public static final String LOG_ADD = BASE_URL + "log/add";
    public static final String APP_WALLPAPER = BASE_URL + "app/wallpaper";
    public static final String APP_FACILITY = BASE_URL + "app/facility";
    public static final String UPLOAD_IMAGE = BASE_URL + "file/upload";

    // Money calls: each carries one RSA-encrypted "param".
    public static final String RED_PACHV3 = BASE_URL + "red/pachV3";
    public static final String COUPON = BASE_URL + "red/coupon";
    public static final String RECHARGE_POP = BASE_URL + "red/rechargePop";
    public static final String RED_RECHARGE = BASE_URL + "red/recharge";
    public static final String RED_WITHDRAWAL = BASE_URL + "red/withdrawal";
    public static final String RED_WITHDRAWAL_LIST = BASE_URL + "red/withdrawal/list";
}
