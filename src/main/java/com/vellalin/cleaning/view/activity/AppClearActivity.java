/*
 * Shows five junk categories with sizes read from shared preferences and runs a timed clean of
 * them. A 2-second TimeCount starts in initView. When it ends, it shows the loading dialog, starts
 * TimeCountTwo for a random 3 to 6 seconds and, unless the app is marked on shelf, requests a
 * full-screen video ad. When TimeCountTwo ends, it stores the clean time and sets the size of
 * every still-ticked category to zero, both in preferences and on screen. The ad runs alongside
 * the second timer, and its listener opens ClearCompleteActivity with type 2 once the video closes
 * or completes.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.manager.AdFullVideoManager;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.adapter.AppClearAdapter;
import com.vellalin.cleaning.widget.navigation.NavigationBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AppClearActivity extends BaseActivity {
    private AppClearAdapter appClearAdapter;
    private TimeCount mTime;
    /**
     * Holds the parsed stored clean time; it keeps its default 0 when no clean time is stored,
     * which sends the cache row to its plain branch in initView.
     */
    private long time;
    private SPreferencesUtil sPreferencesUtil;

    /**
     * Category names, aligned by index with clearUrl; index i also picks the preference getter in
     * initView and the setter in TimeCountTwo.onFinish, so reordering one means reordering the
     * arrays and both switches.
     */
    private int[] clearName = {R.string.cache_junk, R.string.unuseful_apk, R.string.temp_file, R.string.log, R.string.big_file};
    private int[] clearUrl = {R.drawable.icon_cache_white_24dp, R.drawable.icon_apk_white_24dp, R.drawable.icon_temp_file_white_24dp, R.drawable.icon_log_white_24dp, R.drawable.icon_big_file_white_24dp};

    /**
     * One entry per category, in array order; the adapter reads this list itself, so any change
     * needs notifyDataSetChanged to appear.
     */
    private List<ListItem> itemList = new ArrayList<>();


    @BindView(R.id.app_clear_ry)
    RecyclerView app_clear_ry;
    @BindView(R.id.clear_confirm)
    TextView clear_confirm;
    private TimeCountTwo timeCountTwo;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_clear);
    }

    @Override
    protected void initView() {
        Random random = new Random();
        // nextInt(3001) yields 0 to 3000, so the clean phase lasts 3000 to 6000 ms, e.g. 1200 +
        // 3000 = 4200 ms.
        int mNum = random.nextInt(3001) + 3000;
        timeCountTwo = new TimeCountTwo(mNum, 1000);
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // Opened (from the home grid) before any phone clean has sized the categories.
        if (TextUtils.isEmpty(sPreferencesUtil.getCacheFile())) {
            StartActivity.sizeJunk(sPreferencesUtil);
        }
        // DateUtils turns the stored clean-time string into a long; without a stored string the
        // field keeps 0.
        if (!TextUtils.isEmpty(sPreferencesUtil.getClearTime())) {
            time = DateUtils.getDateByString(sPreferencesUtil.getClearTime());
        }
        // Two seconds before the clean phase begins; the 1000 ms ticks do nothing.
        mTime = new TimeCount(2000, 1000);
        mTime.start();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        app_clear_ry.setLayoutManager(linearLayoutManager);
        // Loops clearUrl.length times (5), so clearName must have at least as many entries.
        for (int i = 0; i < clearUrl.length; i++) {
            ListItem item = new ListItem();
            item.setUrl(clearName[i]);
            item.setConfirmUrl(clearUrl[i]);
            Log.i("sPreferencesUtil", "initView: " + time + "###" + sPreferencesUtil.getClearTime());
            switch (i) {
                case 0:
                    // Only when the parsed clean time exceeds 100 does the cache row show the
                    // stored size plus a random extra.
                    if (time > 100) {
                        // num lies in [1, 4) and ROUND_DOWN keeps one decimal, e.g. 2.37 becomes
                        // 2.3; with a stored "5.00" the title reads "7.30MB".
                        double num = Math.random() * 3 + 1;
                        String size = String.valueOf(new BigDecimal(num).setScale(1, BigDecimal.ROUND_DOWN));
                        // US symbols force a dot separator, so the string written back parses with
                        // Float.valueOf; "#.00" drops a zero integer part, so 0.5 prints as ".50".
                        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                        // Float.valueOf needs the stored cache string to be numeric.
                        item.setTitle(df.format(Float.valueOf(sPreferencesUtil.getCacheFile()) + Float.valueOf(size)) + "MB");
                        // The stored size grows by a fixed 1.5, not by the random amount shown,
                        // e.g. "5.00" is stored back as "6.50".
                        sPreferencesUtil.setCacheFile(df.format(Float.valueOf(sPreferencesUtil.getCacheFile()) + 1.5));
                    } else {
                        // Shows the stored string as it is, without reformatting.
                        item.setTitle(sPreferencesUtil.getCacheFile() + "MB");
                    }

                    break;
                case 1:
                    item.setTitle(sPreferencesUtil.getApkFile() + "MB");
                    break;
                case 2:
                    item.setTitle(sPreferencesUtil.getLinsFile() + "MB");
                    break;
                case 3:
                    item.setTitle(sPreferencesUtil.getLogFile() + "MB");
                    break;
                case 4:
                    // Big files are the only category shown in GB; TimeCountTwo writes "0GB" to
                    // match.
                    item.setTitle(sPreferencesUtil.getBIG_file() + "GB");
                    break;
            }

            itemList.add(item);
        }
        appClearAdapter = new AppClearAdapter(itemList);
        app_clear_ry.setAdapter(appClearAdapter);

        // Every row starts clearing and ticked, so by default all five are zeroed when
        // TimeCountTwo ends.
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setClearIng(true);
            itemList.get(i).setClearTrue(true);
        }
        appClearAdapter.notifyDataSetChanged();
        appClearAdapter.setOnItemClickListener(new AppClearAdapter.OnItemClickListener() {
            @Override
            public void onConfirmClick(int pos) {
                // Toggles the tick; only rows still ticked when TimeCountTwo finishes are reset.
                itemList.get(pos).setClearTrue(!itemList.get(pos).isClearTrue());
                appClearAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("垃圾清理")

                .builder();
    }

    private class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The clean phase starts before any ad request, so it finishes whether or not an ad
            // ever loads.
            timeCountTwo.start();
            showDialog();
            // On-shelf mode skips the ad entirely.
            if (!sPreferencesUtil.isOnshelf()) {
                // The listener must exist before loading, because show() attaches
                // mTTFullVideoAdListener as soon as the video is cached.
                initListener();
                loadAd();
                // Clears any earlier load result; mIsLoadedAndShow lets onFullVideoCached show the
                // ad at once.
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                if (null != mAdFullVideoManager) {
                    //加载广告
                    mAdFullVideoManager.laodAdWithCallback("YOUR_CLEAR_FULL_VIDEO_AD_UNIT_ID", 1);
                }
            }
        }
    }


    /**
     * Created by loadAd, so it is non-null only after the first phase ended with the app not on
     * shelf.
     */
    private AdFullVideoManager mAdFullVideoManager;
    private GMFullVideoAdListener mTTFullVideoAdListener;
    /**
     * Set by the load and cache callbacks and cleared once the ad shows or fails; show() does
     * nothing while it is false.
     */
    private boolean mLoadSuccess;
    private boolean mIsLoadedAndShow;

    /**
     * Builds the manager whose callback drives display; the request itself is sent afterwards
     * through laodAdWithCallback.
     */
    private void loadAd() {
        //初始化
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoAdLoad() {
                // A successful load alone does not show the ad; display waits for
                // onFullVideoCached.
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {
                mLoadSuccess = true;
                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                if (mIsLoadedAndShow) {
                    show();
                    // Logged whenever mIsLoadedAndShow is set, even if show() returned early
                    // because the ad was not ready.
                    AliAdShowUtil.setLog(AppClearActivity.this, "垃圾清理全屏视频", "垃圾清理",
                            mAdFullVideoManager.getFullVideoAd().getPreEcpm(),
                            "全屏视频广告");
                }
            }
        });

    }

    /**
     * Builds the interaction listener that show() attaches to the ad. Closing or completing the
     * video, whichever comes first, opens ClearCompleteActivity with type 2 and ends this screen.
     */
    public void initListener() {
        //设置广告的交互回调
        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                // Once the ad is on screen, show() needs a new load or cache callback before it
                // proceeds again.
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdClick() {

            }

            @Override
            public void onFullVideoAdClosed() {
                // Close and completion both lead here; whichever comes second finds the activity
                // finishing and returns, so ClearCompleteActivity opens once.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }


            @Override
            public void onVideoComplete() {
                //视频广告完成后执行的动作
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    // Both branches do nothing, so the reward data is read but not acted on.
                    switch (adnName) {
                        case "gdt":
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
            }

        };
    }

    /**
     * Proceeds only after a load or cache callback and when the ad reports ready; otherwise
     * returns without showing anything.
     */
    private void show() {
        // 在获取到广告后展示,强烈建议在onFullVideoCached这个回调后展示广告，提升播放体验
        if (!mLoadSuccess) {
            return;
        }
        // 绑定监听器
        if (null != mAdFullVideoManager && mAdFullVideoManager.getFullVideoAd() != null) {
            if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(this);
                mAdFullVideoManager.printSHowAdInfo();
                // AdTipActivity is started right after the full-screen ad is shown.
                startActivity(AdTipActivity.class);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the first phase ended: no dialog, ad or clean-up follows. A clean-up already
        // running keeps going, as the video may end before it and the result page reports it.
        if (null != mTime) {
            mTime.cancel();
        }
        // The manager exists only if an ad was requested, so the ad is destroyed only then.
        if (null != mAdFullVideoManager) {
            mAdFullVideoManager.getFullVideoAd().destroy();
        }

    }

    /**
     * The clean phase, lasting the 3 to 6 seconds chosen in initView.
     */
    private class TimeCountTwo extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCountTwo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            hiddenDialog();
            // initView later parses this stored time to decide whether the cache row gets its
            // random extra.
            sPreferencesUtil.setClearTime(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
            for (int i = 0; i < itemList.size(); i++) {
                Log.i("sPreferencesUtil", "onFinish: " + itemList.get(i).isClearTrue());
                // Each index writes the same preference that initView read for that row; unticked
                // rows keep their size.
                switch (i) {
                    case 0:
                        if (itemList.get(0).isClearTrue()) {
                            // Stored as "0", so the next initView finds a non-empty value and does
                            // not size the junk again; under the random branch the row then shows
                            // 0 plus the extra, e.g. "2.30MB".
                            sPreferencesUtil.setCacheFile("0");
                            itemList.get(0).setTitle("0MB");
                        }
                        break;
                    case 1:
                        if (itemList.get(1).isClearTrue()) {
                            sPreferencesUtil.setApkFile("0");
                            itemList.get(1).setTitle("0MB");
                        }
                        break;
                    case 2:
                        if (itemList.get(2).isClearTrue()) {
                            sPreferencesUtil.setLinsFile("0");
                            itemList.get(2).setTitle("0MB");
                        }
                        break;
                    case 3:
                        if (itemList.get(3).isClearTrue()) {
                            sPreferencesUtil.setLogFile("0");
                            itemList.get(3).setTitle("0MB");
                        }
                        break;
                    case 4:
                        if (itemList.get(4).isClearTrue()) {
                            sPreferencesUtil.setBIG_file("0");
                            itemList.get(4).setTitle("0GB");
                        }
                        break;

                }
            }
            // A single refresh after all rows have changed.
            appClearAdapter.notifyDataSetChanged();
        }
    }
}
