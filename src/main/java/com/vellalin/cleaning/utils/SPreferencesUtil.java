/*
 * Keeps the cleaner's small persistent state in one private SharedPreferences file, reached
 * through one shared instance: last-clean sizes, time strings, counters and one-off flags. Every
 * accessor calls getSp() for the file, then does either one typed read or one put followed by
 * apply(). The class holds no state of its own, so calls may come in any order. Reads of an unset
 * key give null for strings, 0 for ints and false for booleans. A write lands in memory at once
 * and reaches disk later, so a get right after a set in the same process already sees the new
 * value.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellalin.cleaning.BorrowApp;

/**
 * Sp文件操作工具类
 *
 */
public class SPreferencesUtil {
    /**
     * Name of the preferences file that holds every key below; changing this string makes all
     * earlier saved values unreachable, and every getter falls back to its default.
     */
    private static final String SHARED_PREFERENCES_NAME = "garbage_cleaning";//SharedPreferences文件名
    /**
     * Each key's string value is what is actually saved on the device. Renaming a constant is
     * harmless, but editing its string value drops whatever was stored under the old one. A key
     * must also keep one value type: SharedPreferences throws ClassCastException when, for
     * example, a string stored under a key is later read with getInt.
     */
    private static final String AVAIL_MEM = "avail_mem";//上次清理内存大小
    private static final String CLEAR_JW = "clear_jw";//上次清理静默大小
    private static final String CLEAR_SD = "clear_sd";//上次清理深度大小
    private static final String CLEAR_WX = "clear_wx";//上次清理微信大小


    private static final String CLEAR_CF = "clear_cf";// 上次清理垃圾大小
    private static final String CLEAR_TIME = "clear_time";
    private static final String BIG_file = "big_file";//清理缓存的大小
    private static final String APK_FILE = "apk_file";//清理apk的大小
    private static final String CACHE_FILE = "cache_file";//清理缓存的大小
    private static final String LOG_FILE = "log_file";//清理日志的大小
    private static final String LINS_FILE = "lins_file";//清理碎片的大小


    /**
     * Plain string; getUuidFirst returns null until setUuidFirst has stored something, so a null
     * result means nothing was saved yet.
     */
    private static final String UUID_FIRST = "uuid_first";//uuid
    private static final String POPUP_TIME = "popup_time";//全屏上一次展示时间
    private static final String HOME_LAST_CLEAR = "home_last_clear";//首页上一次清理时间
    private static final String JS_LAST_CLEAR = "js_last_clear";//上一次静默清理时间
    private static final String FIRST_DATA = "first_date";//首次安装时间
    /**
     * This key is written and read as an int through setPopupSbTime and getPopupSbTime, with a
     * default of 0.
     */
    private static final String POPUP_SB_TIME = "popup_sb_time";//上一次删除序号


    private static final String MAIN_TX_NUM = "main_tx_num"; //今天次数
    private static final String POPUP_TIME_AND_NUM = "popup_time_and_num";//全屏加次数


    /**
     * Saved as a string by setTimeZsVip. The nine keys after it, HOME_ZS_VIP through
     * SAFE_DCSM_VIP, are also string-valued, and each returns null until its setter has stored
     * something.
     */
    private static final String TIME_ZS_VIP = "time_zs_vip"; //展示时间和次数时间
                                                             // 是否点击过此功能
    private static final String HOME_ZS_VIP = "home_zs_vip";//首页展示
    private static final String HOME_AQSD_VIP = "home_aqsd_vip";//安全删除
    private static final String HOME_SDKM_VIP = "home_sdkm_vip";//深度扫描
    private static final String HOME_SDSC_VIP = "home_sdsc_vip";//深度清理
    private static final String HOME_DCSM_VIP = "home_dcsm_vip";//单次扫描
    private static final String SAFE_BDCS_VIP = "safe_bdcs_vip";//不打招呼
    private static final String SAFE_KMYH_VIP = "safe_kmyh_vip";//空目优化
    private static final String SAFE_SDSC_VIP = "safe_sdsc_vip";//深度清理
    private static final String SAFE_DCSM_VIP = "safe_dcsm_vip";//单次扫描


    /**
     * MONEY_LOOK_TIME, START_BANNER, POPUP_DAY_NUM and POPUP_NUM hold ints that default to 0,
     * while MONEY_IS_LOOK holds a string.
     */
    private static final String MONEY_LOOK_TIME = "money_look_time";//赚钱次数
    private static final String MONEY_IS_LOOK = "money_is_look";//赚钱是否看过
    private static final String START_BANNER = "start_banner";//关屏看天气广告次数
    private static final String POPUP_DAY_NUM = "popup_day_num";//每天显示次数
    private static final String POPUP_NUM = "popup_num";// 全屏弹窗次数
    /**
     * IS_NOT_FIRST through LAUCHER_IS_FIRST are boolean keys defaulting to false, except
     * SAFE_KD_TIME, which is a string.
     */
    private static final String IS_NOT_FIRST = "is_not_first";//不是第一次
    private static final String SAFE_KD_TIME = "safe_kd_time";//锁屏时间
    private static final String SAFE_KD_STAT = "safe_kd_stat";//是否开启快点按钮
    private static final String MONEY_JSED = "money_jsed";//是否加速过
    private static final String COMPLETE_IS_LOAD = "complete_is_load";//是否加载过积分墙广告
    /**
     * The key actually saved is "bizhi_open", so anything reading the file directly must use that
     * string rather than the constant's spelling.
     */
    private static final String BIZHI_OPEM = "bizhi_open";//壁纸是否打开过
    private static final String NOT_MANGER = "not_manger";//当前是否为管理员
    private static final String LAUCHER_IS_FIRST = "laucher_is_first";//启动页是不是第一次显示
    private static final String HOME_FL_TIME = "home_fl_time";//福利时间点
    private static final String HOME_TOP_SIX_TIME = "home_top_six_time";//强制开关上桌面时间


    /**
     * Both this key and the next hold time strings whose format is set entirely by callers;
     * nothing here parses them.
     */
    private static final String MONEY_NEW_DIA_TIME = "money_new_dia_time";//领取签到所需要的时间
    private static final String HOME_JH_DIA_TIME = "home_jh_dia_time";//领取签到所需要的时间


    /**
     * The cash amount is kept as text, not a number, so callers format and parse it themselves;
     * null means no amount was saved.
     */
    private static final String MONEY_LAST_CASH = "money_last_cash";//获取上一次的现金
    private static final String MAIN_CP_TIME = "main_cp_time";//插屏的时间


    /**
     * HOME_FL_TC, HOME_BANNER, MONEY_BANNER and MONEY_RED_TIME are int counters defaulting to 0.
     * HOME_GUIDE, MONEY_RED_DATE and the two MONEY_JL_ALL keys are strings.
     */
    private static final String HOME_FL_TC = "home_fl_tc";// 首页福利提示
    private static final String HOME_GUIDE = "home_guide"; // 首页新手指引
    private static final String HOME_BANNER = "home_banner"; // 首页
    private static final String MONEY_BANNER = "money_banner";// 挣钱积分墙跳转
    private static final String MONEY_RED_TIME = "money_red_time";//红包提示
    private static final String MONEY_RED_DATE = "money_red_date";//红包提示
    private static final String MONEY_JL_ALL = "money_jl_all";
    /**
     * 新的总的金额
     */
    private static final String MONEY_JL_ALL_NEW = "money_jl_all_new";
    /**
     * The stored key is the mixed-case "is_OnShelf". Lookups are case-sensitive, so "is_onshelf"
     * would be a different key that has never been set.
     */
    private static final String IS_ONSHELF = "is_OnShelf"; // 是否有上架
    private static final String IS_OPEN_CP = "is_open_cp"; // 是否开启插屏

    /**
     * Private, so the holder's instance is the only one; the class keeps no fields, so it only
     * groups the accessors.
     */
    private SPreferencesUtil() {
    }

    /**
     * The JVM initialises SingletonHolder, and so creates the instance, on the first call here.
     * Class initialisation is thread-safe, so concurrent first calls still share one object.
     */
    public static SPreferencesUtil getInstance() {
        return SingletonHolder.mSingletons;
    }

    public static class SingletonHolder {
        private static final SPreferencesUtil mSingletons = new SPreferencesUtil();
    }

    /**
     * Looks the file up on every call instead of caching it; Context.getSharedPreferences returns
     * the same in-process object for a given name, so repeated calls are cheap. This relies on
     * BorrowApp.getInstance() supplying a Context. MODE_PRIVATE keeps the file readable only by
     * this app.
     */
    private SharedPreferences getSp() {
        return BorrowApp.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 设置存入时间
     */
    public void setFirstData(String avail) {
        // Stores the string as given, with no format check. apply() returns before the disk write
        // finishes, so if the process is killed right after, the value may be lost.
        getSp().edit().putString(FIRST_DATA, avail).apply();
    }

    /**
     * 获取存入时间
     */
    public String getFirstData() {
        // Returns null until setFirstData has been called, so callers must handle null before
        // using the value.
        return getSp().getString(FIRST_DATA, null);
    }


    /**
     * 设置首页上一次清理时间
     */
    public void setHomeLastClear(String avail) {
        getSp().edit().putString(HOME_LAST_CLEAR, avail).apply();
    }

    /**
     * 获取首页上一次清理时间
     */
    public String getHomeLastClear() {
        // Returns null on a fresh install or after the data is cleared, the same as every other
        // string getter here.
        return getSp().getString(HOME_LAST_CLEAR, null);
    }


    /**
     * 设置全屏上一次展示时间
     */
    public void setPopupTime(String avail) {
        getSp().edit().putString(POPUP_TIME, avail).apply();
    }

    /**
     * 获取全屏上一次展示时间
     */
    public String getPopupTime() {
        return getSp().getString(POPUP_TIME, null);
    }

    /**
     * 设置静默清理时间
     */
    public void setJsLastClear(String avail) {
        getSp().edit().putString(JS_LAST_CLEAR, avail).apply();
    }

    /**
     * 获取静默清理时间
     */
    public String getJsLastClear() {
        return getSp().getString(JS_LAST_CLEAR, null);
    }


    /**
     * 设置上一次删除的
     */
    public void setPopupSbTime(int avail) {
        // For example, setPopupSbTime(3) followed by getPopupSbTime() gives 3.
        getSp().edit().putInt(POPUP_SB_TIME, avail).apply();
    }

    /**
     * 获取上一次删除的
     */
    public int getPopupSbTime() {
        // Returns 0 both when nothing was saved and when 0 was saved, so those two cases can't be
        // told apart.
        return getSp().getInt(POPUP_SB_TIME, 0);
    }


    /**
     * 设置uuid
     */
    public void setUuidFirst(String avail) {
        getSp().edit().putString(UUID_FIRST, avail).apply();
    }

    /**
     * 获取uuid
     */
    public String getUuidFirst() {
        return getSp().getString(UUID_FIRST, null);
    }


    /**
     * 设置福利得出来的时间点
     */
    public void setHomeFlTime(String flTime) {
        getSp().edit().putString(HOME_FL_TIME, flTime).apply();
    }

    /**
     * 获取福利得出来的时间点
     */
    public String getHomeFlTime() {
        return getSp().getString(HOME_FL_TIME, null);
    }


    /**
     * 设置领取首页签到的时间
     */
    public void setMoneyNewDiaTime(String flTime) {
        getSp().edit().putString(MONEY_NEW_DIA_TIME, flTime).apply();
    }

    /**
     * 领取首页签到的时间
     */
    public String getMoneyNewDiaTime() {
        return getSp().getString(MONEY_NEW_DIA_TIME, null);
    }


    /**
     * 设置加速首页签到的时间
     */
    public void setHomeJhDiaTime(String flTime) {
        getSp().edit().putString(HOME_JH_DIA_TIME, flTime).apply();
    }

    /**
     * 获取加速首页签到的时间
     */
    public String getHomeJhDiaTime() {
        return getSp().getString(HOME_JH_DIA_TIME, null);
    }

    /**
     * 在看广告前的现金
     *
     * @param saveLastCash 上一次的现金
     */
    public void setMoneyLastCash(String saveLastCash) {
        // Overwrites any earlier amount; only the latest string is kept.
        getSp().edit().putString(MONEY_LAST_CASH, saveLastCash).apply();
    }

    /**
     * 在看广告前的现金
     */
    public String getMoneyLastCash() {
        return getSp().getString(MONEY_LAST_CASH, null);
    }


    /**
     * 设置上一次清理内存的大小
     *
     * @param avail 上一次内存大小
     */
    public void setAvailMem(String avail) {
        // The size is kept as text exactly as passed, so units and formatting come from the caller
        // and are returned unchanged.
        getSp().edit().putString(AVAIL_MEM, avail).apply();
    }


    /**
     * 获取上一次清理内存的大小
     */
    public String getAvailMem() {
        return getSp().getString(AVAIL_MEM, null);
    }


    /**
     * 静默清理多少
     *
     * @param avail 上次静默清理多少
     */
    public void setClearJw(String avail) {
        getSp().edit().putString(CLEAR_JW, avail).apply();
    }


    /**
     * 获取静默清理多少
     */

    public String getClearJw() {
        // Returns null until setClearJw has stored a value.
        return getSp().getString(CLEAR_JW, null);
    }


    /**
     * 设置强制开关上桌面的时间
     *
     * @param avail 强制开关上桌面的时间
     */
    public void setHomeTopSixTime(String avail) {
        getSp().edit().putString(HOME_TOP_SIX_TIME, avail).apply();
    }

    /**
     * 获取强制开关上桌面的时间
     */

    public String getHomeTopSixTime() {
        return getSp().getString(HOME_TOP_SIX_TIME, null);
    }


    /**
     * 设置上一次微信清理大小
     *
     * @param avail 上一次微信大小
     */
    public void setClearWx(String avail) {
        getSp().edit().putString(CLEAR_WX, avail).apply();
    }

    /**
     * 获取上一次微信清理大小
     */
    public String getClearWx() {
        return getSp().getString(CLEAR_WX, null);
    }

    /**
     * 设置上一次深度清理大小
     */
    public void setClearSd(String avail) {
        getSp().edit().putString(CLEAR_SD, avail).apply();
    }


    /**
     * 获取mMoneyJlAll
     */
    public String getMoneyJlAll() {
        // Shares nothing with MONEY_JL_ALL_NEW: the two are separate keys, and writing one leaves
        // the other unchanged.
        return getSp().getString(MONEY_JL_ALL, null);
    }

    /**
     * 设置mMoneyJlAll
     */
    public void setMoneyJlAll(String avail) {
        getSp().edit().putString(MONEY_JL_ALL, avail).apply();
    }

    /**
     * 获取mMoneyJlAllNew
     */
    public String getMoneyJlAllNew() {
        return getSp().getString(MONEY_JL_ALL_NEW, null);
    }

    /**
     * 设置mMoneyJlAllNew
     */
    public void setMoneyJlAllNew(String avail) {
        getSp().edit().putString(MONEY_JL_ALL_NEW, avail).apply();
    }


    /**
     * 获取MoneyIsLook
     */
    public String getMoneyIsLook() {
        // Stored as a string rather than a boolean, so an unset key reads null, not false.
        return getSp().getString(MONEY_IS_LOOK, null);
    }

    /**
     * 设置MoneyIsLook
     */
    public void setMoneyIsLook(String avail) {
        getSp().edit().putString(MONEY_IS_LOOK, avail).apply();
    }

    /**
     * 获取上一次深度清理大小
     */

    public String getClearSd() {
        return getSp().getString(CLEAR_SD, null);
    }


    /**
     * 设置上一次垃圾总和
     *
     * @param avail 上一次大小
     */
    public void setClearCf(String avail) {
        getSp().edit().putString(CLEAR_CF, avail).apply();
    }

    /**
     * 获取上一次垃圾总和
     */
    public String getClearCf() {
        // Returns null until setClearCf has run once.
        return getSp().getString(CLEAR_CF, null);
    }

    /**
     * 获取上一次使用加速
     */
    public String getClearTime() {
        return getSp().getString(CLEAR_TIME, null);
    }

    /**
     * 设置上一次使用加速
     *
     * @param avail 上次使用时间
     */
    public void setClearTime(String avail) {
        // Takes any string; for example, setClearTime("x") followed by getClearTime() returns "x".
        getSp().edit().putString(CLEAR_TIME, avail).apply();
    }


    /**
     * 获取BIG_file清理缓存得大小
     */
    public String getBIG_file() {
        // Backed by the key "big_file"; returns null until setBIG_file has stored a value.
        return getSp().getString(BIG_file, null);
    }

    /**
     * 设置BIG_file清理缓存得大小
     */
    public void setBIG_file(String avail) {
        getSp().edit().putString(BIG_file, avail).apply();
    }


    /**
     * 获取ApkFile清理缓存得大小
     */
    public String getApkFile() {
        return getSp().getString(APK_FILE, null);
    }

    /**
     * 设置ApkFile清理缓存得大小
     */
    public void setApkFile(String avail) {
        getSp().edit().putString(APK_FILE, avail).apply();
    }

    /**
     * 获取CacheFile清理缓存得大小
     */
    public String getCacheFile() {
        return getSp().getString(CACHE_FILE, null);
    }

    /**
     * 设置CacheFile清理缓存得大小
     */
    public void setCacheFile(String avail) {
        getSp().edit().putString(CACHE_FILE, avail).apply();
    }


    /**
     * 获取LogFile清理缓存得大小
     */
    public String getLogFile() {
        return getSp().getString(LOG_FILE, null);
    }

    /**
     * 设置LogFile清理缓存得大小
     */
    public void setLogFile(String avail) {
        getSp().edit().putString(LOG_FILE, avail).apply();
    }


    /**
     * 获取LinsFile清理缓存得大小
     */
    public String getLinsFile() {
        return getSp().getString(LINS_FILE, null);
    }

    /**
     * 设置LinsFile清理缓存得大小
     */
    public void setLinsFile(String avail) {
        getSp().edit().putString(LINS_FILE, avail).apply();
    }


    /**
     * There is no increment helper, so bumping the count is getMainTxNum() followed by
     * setMainTxNum(n + 1), for example reading 2 and writing 3. If two such sequences run at the
     * same time, both can write 3.
     */
    public int getMainTxNum() {
        return getSp().getInt(MAIN_TX_NUM, 0);
    }

    public void setMainTxNum(int num) {
        getSp().edit().putInt(MAIN_TX_NUM, num).apply();
    }

    /**
     * Same int pattern as MAIN_TX_NUM: 0 until first set, and the counter is updated by a read
     * followed by a write.
     */
    public int getPopupTimeNum() {
        return getSp().getInt(POPUP_TIME_AND_NUM, 0);
    }

    public void setPopupTimeNum(int num) {
        getSp().edit().putInt(POPUP_TIME_AND_NUM, num).apply();
    }

    /**
     * 保存的时间
     */
    public String getTimeZsVip() {
        // Returns whatever string setTimeZsVip stored; the class doesn't check its format.
        return getSp().getString(TIME_ZS_VIP, null);
    }

    /**
     * 设置的时间
     */
    public void setTimeZsVip(String avail) {
        getSp().edit().putString(TIME_ZS_VIP, avail).apply();
    }


    /**
     * 首页展示是否点击过
     */
    public String getHomeZsVip() {
        // A per-feature string marker. Null means it was never set, and any stored text is
        // returned exactly as saved, so callers compare the text themselves.
        return getSp().getString(HOME_ZS_VIP, null);
    }

    /**
     * 首页展示是否点击过
     */
    public void setHomeZsVip(String num) {
        getSp().edit().putString(HOME_ZS_VIP, num).apply();
    }

    /**
     * 安全删除是否点击
     */
    public String getHomeAqsdVip() {
        return getSp().getString(HOME_AQSD_VIP, null);
    }

    /**
     * 安全删除是否点击
     */
    public void setHomeAqsdVip(String num) {
        getSp().edit().putString(HOME_AQSD_VIP, num).apply();
    }

    /**
     * 查询包名
     */
    public String getHomeSdkmVip() {
        return getSp().getString(HOME_SDKM_VIP, null);
    }

    /**
     * 查询包名   HOME_SDKM_VIP
     */
    public void setHomeSdkmVip(String num) {
        getSp().edit().putString(HOME_SDKM_VIP, num).apply();
    }

    /**
     * 清理缓存 HOME_SDSC_VIP
     */
    public String getHomeSdscVip() {
        return getSp().getString(HOME_SDSC_VIP, null);
    }

    public void setHomeSdscVip(String num) {
        getSp().edit().putString(HOME_SDSC_VIP, num).apply();
    }

    /**
     * 深度描述 HOME_DCSM_VIP
     */
    public String getHomeDcsmVip() {
        return getSp().getString(HOME_DCSM_VIP, null);
    }

    /**
     * 深度描述 HOME_DCSM_VIP
     */
    public void setHomeDcsmVip(String num) {
        getSp().edit().putString(HOME_DCSM_VIP, num).apply();
    }


    /**
     * 不打招呼  SAFE_BDCS_VIP
     */
    public String getSafeBdcsVip() {
        return getSp().getString(SAFE_BDCS_VIP, null);
    }

    /**
     * 不打招呼SAFE_BDCS_VIP
     */
    public void setSafeBdcsVip(String num) {
        getSp().edit().putString(SAFE_BDCS_VIP, num).apply();
    }


    /**
     * 空目优化  SAFE_KMYH_VIP
     */
    public String getSafeKmyhVip() {
        return getSp().getString(SAFE_KMYH_VIP, null);
    }

    /**
     * 空目优化SAFE_KMYH_VIP
     */
    public void setSafeKmyhVip(String num) {
        getSp().edit().putString(SAFE_KMYH_VIP, num).apply();
    }


    /**
     * 深度清理  SAFE_SDSC_VIP
     */
    public String getSafeSdscVip() {
        return getSp().getString(SAFE_SDSC_VIP, null);
    }

    /**
     * 深度清理SAFE_SDSC_VIP
     */
    public void setSafeSdscVip(String num) {
        getSp().edit().putString(SAFE_SDSC_VIP, num).apply();
    }


    /**
     * 单次扫描SAFE_DCSM_VIP
     */
    public String getSafeDcsmVip() {
        return getSp().getString(SAFE_DCSM_VIP, null);
    }

    /**
     * 单次扫描SAFE_DCSM_VIP
     */
    public void setSafeDcsmVip(String num) {
        getSp().edit().putString(SAFE_DCSM_VIP, num).apply();
    }

    /**
     * 看赚钱列表的次数
     */
    public int getMoneyLookTime() {
        // Returns 0 until setMoneyLookTime has stored a count.
        return getSp().getInt(MONEY_LOOK_TIME, 0);
    }

    /**
     * 保存看赚钱的次数
     */
    public void setMoneyLookTime(int num) {
        getSp().edit().putInt(MONEY_LOOK_TIME, num).apply();
    }

    /**
     * 亮屏看天气次数
     */
    public int getStartBanner() {
        return getSp().getInt(START_BANNER, 0);
    }

    /**
     * 亮屏看天气次数
     */
    public void setStartBanner(int num) {
        getSp().edit().putInt(START_BANNER, num).apply();
    }


    /**
     * 每天展示次数
     */
    public int getPopupDayNum() {
        // Returns 0 until set; nothing here resets it, so any reset is done by a caller writing a
        // new value.
        return getSp().getInt(POPUP_DAY_NUM, 0);
    }

    /**
     * 每天展示次数
     */
    public void setPopupDayNum(int num) {
        getSp().edit().putInt(POPUP_DAY_NUM, num).apply();
    }

    /**
     * 全屏弹窗次数
     */
    public int getPopupNum() {
        return getSp().getInt(POPUP_NUM, 0);
    }

    /**
     * 全屏弹窗次数
     */
    public void setPopupNum(int num) {
        getSp().edit().putInt(POPUP_NUM, num).apply();
    }


    /**
     * 每天首页展示弹药库(台词)
     */
    public int getHomeFlTc() {
        // Stored as an int, unlike HOME_FL_TIME, which is a string.
        return getSp().getInt(HOME_FL_TC, 0);
    }

    /**
     * 每天首页展示弹药库(台词)
     */
    public void setHomeFlTc(int num) {
        getSp().edit().putInt(HOME_FL_TC, num).apply();
    }

    /**
     * 首页新手指引
     */
    public String getHomeGuide() {
        return getSp().getString(HOME_GUIDE, null);
    }

    /**
     * 首页新手指引
     */
    public void setHomeGuide(String num) {
        getSp().edit().putString(HOME_GUIDE, num).apply();
    }

    /**
     * 插屏的时间
     */
    public String getMainCpTime() {
        return getSp().getString(MAIN_CP_TIME, null);
    }

    /**
     * 插屏的时间
     */
    public void setMainCpTime(String num) {
        getSp().edit().putString(MAIN_CP_TIME, num).apply();
    }


    /**
     * 清理点的提示
     */
    public int getHomeBanner() {
        return getSp().getInt(HOME_BANNER, 0);
    }

    /**
     * 清理点的提示
     */
    public void setHomeBanner(int num) {
        getSp().edit().putInt(HOME_BANNER, num).apply();
    }

    /**
     * 赚钱积分墙跳转
     */
    public int getMoneyBanner() {
        return getSp().getInt(MONEY_BANNER, 0);
    }

    public void setMoneyBanner(int num) {
        getSp().edit().putInt(MONEY_BANNER, num).apply();
    }

    /**
     * 获取红包提示次数
     */
    public int getMoneyRedTime() {
        return getSp().getInt(MONEY_RED_TIME, 0);
    }

    public void setMoneyRedTime(int num) {
        getSp().edit().putInt(MONEY_RED_TIME, num).apply();
    }

    /**
     * 获取红包提示日期
     */
    public String getMoneyRedDate() {
        return getSp().getString(MONEY_RED_DATE, null);
    }

    public void setMoneyRedDate(String time) {
        getSp().edit().putString(MONEY_RED_DATE, time).apply();
    }

    /**
     * 获取锁屏存的时间
     */
    public String getSafeKdTime() {
        return getSp().getString(SAFE_KD_TIME, null);
    }

    /**
     * 保存锁屏的时间
     *
     * @param time 锁屏时间
     */
    public void setSafeKdTime(String time) {
        getSp().edit().putString(SAFE_KD_TIME, time).apply();
    }


    /**
     * 设置不是第一次安装
     */
    public void setIsNotFirst(boolean isNotFirst) {
        // A fresh install has no such key, so isNotFirst() reads false until this is called with
        // true.
        getSp().edit().putBoolean(IS_NOT_FIRST, isNotFirst).apply();
    }

    /**
     * 获取是否是第一次安装
     */
    public boolean isNotFirst() {
        return getSp().getBoolean(IS_NOT_FIRST, false);
    }

    /**
     * 设置是否开启快点按钮
     */
    public void setSafeKdStat(boolean safeKdStat) {
        getSp().edit().putBoolean(SAFE_KD_STAT, safeKdStat).apply();
    }

    /**
     * 设置是否加速过
     */
    public void setMoneyJsed(boolean complete) {
        getSp().edit().putBoolean(MONEY_JSED, complete).apply();
    }

    /**
     * 获取是否加速过
     */
    public boolean isMoneyJsed() {
        // Returns false both when the flag was never saved and when false was saved.
        return getSp().getBoolean(MONEY_JSED, false);
    }


    /**
     * 设置是否加载过
     */
    public void setCompleteIsLoad(boolean complete) {
        getSp().edit().putBoolean(COMPLETE_IS_LOAD, complete).apply();
    }

    /**
     * 获取是否加载过
     */
    public boolean isCompleteIsLoad() {
        return getSp().getBoolean(COMPLETE_IS_LOAD, false);
    }

    /**
     * 设置壁纸是否打开过
     */
    public void setBizhiOpem(boolean bizhi) {
        getSp().edit().putBoolean(BIZHI_OPEM, bizhi).apply();
    }

    /**
     * 获取壁纸是否打开过
     */
    public boolean isBizhiOpem() {
        return getSp().getBoolean(BIZHI_OPEM, false);
    }


    /**
     * 获取是否开启快点按钮
     */
    public boolean isSafeKdStat() {
        // Reads false until setSafeKdStat(true) has been applied.
        return getSp().getBoolean(SAFE_KD_STAT, false);
    }


    /**
     * 设置是否有上架
     */
    public void setIsOnshelf(boolean onshelf) {
        getSp().edit().putBoolean(IS_ONSHELF, onshelf).apply();
    }

    /**
     * 获取是否有上架
     */
    public boolean isOnshelf() {
        return getSp().getBoolean(IS_ONSHELF, false);
    }


    /**
     * 设置是否开启插屏
     */
    public void setIsOpenCp(boolean openCp) {
        getSp().edit().putBoolean(IS_OPEN_CP, openCp).apply();
    }

    /**
     * 获取是否开启插屏
     */
    public boolean isOpenCp() {
        return getSp().getBoolean(IS_OPEN_CP, false);
    }


    /**
     * 设置当前是否为管理员
     */
    public void setNotManger(boolean notManger) {
        getSp().edit().putBoolean(NOT_MANGER, notManger).apply();
    }

    /**
     * 获取当前是否为管理员
     */
    public boolean isNotManger() {
        // Returns false for a key that has never been written, the same as for every boolean
        // getter here.
        return getSp().getBoolean(NOT_MANGER, false);
    }


    /**
     * 设置当前启动页是第一次显示
     */
    public void setLaucherIsFirst(boolean isFirst) {
        getSp().edit().putBoolean(LAUCHER_IS_FIRST, isFirst).apply();
    }

    /**
     * 获取当前启动页是第一次显示
     */
    public boolean isLaucherIsFirst() {
        // Defaults to false when the key is absent, so on a fresh install this returns false until
        // setLaucherIsFirst writes a value.
        return getSp().getBoolean(LAUCHER_IS_FIRST, false);
    }


    /**
     * These generic accessors use the same file as the typed ones, so putInt("popup_num", 5) is
     * then read back by getPopupNum() as 5. Writing a key with a value type different from the one
     * already stored makes later typed reads of that key throw ClassCastException.
     */
    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * Always uses false as the default, unlike getString and getInt, which take the caller's
     * default.
     */
    public boolean getBoolean(String key) {
        return getSp().getBoolean(key, false);
    }

    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * Returns deFlt only when the key is absent; if the key holds a value, that value is returned
     * instead.
     */
    public String getString(String key, String deFlt) {
        return getSp().getString(key, deFlt);
    }

    public void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    /**
     * For example, getInt("popup_num", 7) returns 7 on a fresh file, but returns the saved count
     * once setPopupNum has run.
     */
    public int getInt(String key, int deFlt) {
        return getSp().getInt(key, deFlt);
    }


    public void logout() {
        getSp();
    }
}
