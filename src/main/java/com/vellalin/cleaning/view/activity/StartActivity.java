/*
 * Runs the cleaning screen. It shows a random junk total and the device's memory figures. Then,
 * either on the confirm button or automatically two seconds after opening with a non-zero type, it
 * plays the cleaning sound and background, counts the ticker down and adds the total to a stored
 * sum. The screen leaves either through the 3 s TimeCountTwo timer or through a full-screen ad
 * from AdFullVideoManager, whose load, cache, show-failure, close and completion callbacks decide
 * when ClearCompleteActivity opens. The timers and ad callbacks share mLoadSuccess,
 * mIsLoadedAndShow and mTwoTime, and initListener must run before show() so a listener exists to
 * attach.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.vellalin.cleaning.BorrowApp;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.manager.AdFullVideoManager;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.SystemInfoUtils;
import com.robinhood.ticker.TickerView;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class StartActivity extends BaseActivity {

    @BindView(R.id.start_nc_num)
    TickerView numView;

    @BindView(R.id.start_first)
    LinearLayout start_first;

    @BindView(R.id.start_bg)
    ImageView start_bg;

    @BindView(R.id.start_use_line)
    LinearLayout start_use_line;

    @BindView(R.id.start_use_true)
    TextView start_use_true;

    @BindView(R.id.start_use_false)
    TextView start_use_false;

    @BindView(R.id.start_use_all)
    TextView start_use_all;

    @BindView(R.id.start_confirm)
    TextView start_confirm;

    @BindView(R.id.start_num)
    RiseNumberTextView start_num;

    @BindView(R.id.start_confirm_line)
    LinearLayout start_confirm_line;

    @BindView(R.id.start_close)
    RelativeLayout start_close;

    private TimeCountFour timeCountFour;
    private TimeCountThree timeCountThree;
    private TimeCountTwo mTwoTime;
    private SPreferencesUtil sPreferencesUtil;
    /**
     * Stream id returned by SoundPool.play, kept so show() can stop the cleaning sound before the
     * ad plays.
     */
    private int mSoundStreamId;

    /**
     * Random junk total as two-decimal text, e.g. "125.00"; it feeds start_num, numView and the
     * start_use_all label.
     */
    private String totalAvailNum;
    private AdFullVideoManager mAdFullVideoManager;
    /**
     * Set true by the load or cache callbacks; show() returns at once while it is false.
     */
    private boolean mLoadSuccess;
    /**
     * When true, onFullVideoCached shows the ad as soon as it is cached.
     */
    private boolean mIsLoadedAndShow;

    private GMFullVideoAdListener mTTFullVideoAdListener;
    private int type = 0;//从哪个入口进入监听返回

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start);
    }

    @Override
    protected void initView() {
        //状态栏沉浸
        ImmersionBar.with(this).init();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        type = getIntent().getIntExtra("type", 0);
        // Type 0 shows the close button and waits for a confirm tap; any other type starts
        // TimeCountFour, which cleans by itself after two seconds.
        if (type == 0) {
            start_close.setVisibility(View.VISIBLE);
            start_confirm.setText("立即清理");
        } else {
            start_confirm.setText("扫描中，即将清理...");
            timeCountFour = new TimeCountFour(2000, 1000);
            timeCountFour.start();
        }
        // Math.random() is in [0, 1), so the total falls in [50, 200); ROUND_DOWN truncates to two
        // places, e.g. 0.5 gives 125.00.
        totalAvailNum = String.valueOf(new BigDecimal(Math.random() * 150 + 50).setScale(2, BigDecimal.ROUND_DOWN));
        start_num.withNumber(Float.valueOf(totalAvailNum)).start();
        // Every time the screen opens, each junk category stored in preferences gets a fresh
        // random size.
        sizeJunk(sPreferencesUtil);
        numView.setText(totalAvailNum);
        numView.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);

        initGetSpace();
        start_use_all.setText("清理手机" + totalAvailNum + "MB内存");
    }

    @OnClick({R.id.start_close,R.id.start_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_close:
                // The listener is built before the load so that show(), reached from
                // onFullVideoCached, has one to attach.
                initListener();
                loadAd();
                //广告获取成功后是否直接展示
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                //加载广告,并指定需要广告反馈（需要填写有广告反馈的广告位ID）
                if (mAdFullVideoManager != null) {
                    mAdFullVideoManager.laodAdWithCallback("YOUR_FULL_VIDEO_AD_UNIT_ID", 1);
                }
                break;
            case R.id.start_confirm:
                start_close.setVisibility(View.GONE);
                start_confirm.setVisibility(View.GONE);
                start_first.setVisibility(View.GONE);
                start_confirm_line.setVisibility(View.GONE);
                // Plays soundID.get(5) once at full left and right volume with no loop at normal
                // rate; the stream id is kept for show().
                mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(5), 1, 1, 0, 0, 1);

                Glide.with(this).load(R.mipmap.start_dh).into(start_bg);

                // On shelf a 3 s timer moves on to ClearCompleteActivity; otherwise the full-screen
                // ad is loaded as the close button does, and its close or completion moves on (the
                // same timer does when no ad shows).
                if (sPreferencesUtil.isOnshelf()){
                    mTwoTime = new TimeCountTwo(3000, 1000);
                    mTwoTime.start();
                } else {
                    // Re-enters onClick with the close view, so the ad path runs exactly as it
                    // does for a close tap even though start_close is now hidden.
                    onClick(start_close);
                }
                // Counts numView down by halving its value every 400 ms for 3 s; see
                // TimeCountThree.onTick.
                timeCountThree = new TimeCountThree(3000, 400);
                timeCountThree.start();
                // Only types 1 and 2 record a last-clear time, as yyyy-MM-dd HH:mm:ss; type 0
                // records none.
                if (type == 1){
                    sPreferencesUtil.setHomeLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                }else if (type == 2){
                    sPreferencesUtil.setJsLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                }

                // Accumulates the cleared MB across runs as a two-decimal string. Locale.US keeps
                // a dot separator so Double.valueOf can parse the value back, e.g. stored 120.50
                // plus shown 80.25 saves 200.75.
                if (TextUtils.isEmpty(sPreferencesUtil.getAvailMem())) {
                    sPreferencesUtil.setAvailMem(start_num.getText().toString());
                } else {
                    DecimalFormat decimalFormat=new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double f = Double.valueOf(sPreferencesUtil.getAvailMem()) + Double.valueOf(start_num.getText().toString());
                    sPreferencesUtil.setAvailMem(""+decimalFormat.format(f));
                }
                break;
        }
    }

    /**
     * The scan sizes the junk categories that AppClearActivity lists (MB; big files GB).
     */
    static void sizeJunk(SPreferencesUtil sPreferencesUtil) {
        // Each size is a random value truncated to two decimals: cache [50, 200), apk and lins
        // [10, 100), log [1, 21), big files [1, 3).
        sPreferencesUtil.setCacheFile(String.valueOf(new BigDecimal(Math.random() * 150 + 50).setScale(2, BigDecimal.ROUND_DOWN)));
        sPreferencesUtil.setApkFile(String.valueOf(new BigDecimal(Math.random() * 90 + 10).setScale(2, BigDecimal.ROUND_DOWN)));
        sPreferencesUtil.setLinsFile(String.valueOf(new BigDecimal(Math.random() * 90 + 10).setScale(2, BigDecimal.ROUND_DOWN)));
        sPreferencesUtil.setLogFile(String.valueOf(new BigDecimal(Math.random() * 20 + 1).setScale(2, BigDecimal.ROUND_DOWN)));
        sPreferencesUtil.setBIG_file(String.valueOf(new BigDecimal(Math.random() * 2 + 1).setScale(2, BigDecimal.ROUND_DOWN)));
    }

    /**
     * Used memory is shown as total minus available, both formatted with Formatter.formatFileSize.
     */
    private void initGetSpace() {
        // 获取可用内存，返回字节数
        long availMem = SystemInfoUtils.getAvailMem(this);
        //获取总内存
        long totalMem = SystemInfoUtils.getTotalMem();

        //显示已用内存/可用内存
        start_use_true.setText(Formatter.formatFileSize(this, totalMem - availMem));
        start_use_false.setText(Formatter.formatFileSize(this, availMem));
    }

    /**
     * 定时器1
     */
    private class TimeCountFour extends CountDownTimer {
        /**
         * Its onTick is empty, so with 2000 ms it acts once, in onFinish, two seconds after
         * initView starts it.
         */
        public TimeCountFour(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Repeats the confirm-tap steps for types 1 and 2; start_close needs no hiding because
            // initView only shows it for type 0.
            start_confirm.setVisibility(View.GONE);
            start_first.setVisibility(View.GONE);
            start_confirm_line.setVisibility(View.GONE);
            mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(5), 1, 1, 0, 0, 1);

            Glide.with(StartActivity.this).load(R.mipmap.start_dh).into(start_bg);

            if (type == 1){
                sPreferencesUtil.setHomeLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
            }else if (type == 2){
                sPreferencesUtil.setJsLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
            }
            // When not on shelf, the full-screen ad is loaded and its close or completion opens
            // ClearCompleteActivity. Otherwise, or when no ad shows, a 3 s timer does it.
            if (!sPreferencesUtil.isOnshelf()) {
                initListener();
                loadAd();
                //广告获取成功后是否直接展示
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                //加载广告,并指定需要广告反馈（需要填写有广告反馈的广告位ID）
                if (mAdFullVideoManager != null) {
                    mAdFullVideoManager.laodAdWithCallback("YOUR_FULL_VIDEO_AD_UNIT_ID", 1);
                }
            }else {
                mTwoTime = new TimeCountTwo(3000, 1000);
                mTwoTime.start();
            }
            timeCountThree = new TimeCountThree(3000, 400);
            timeCountThree.start();
            if (type == 1){
                sPreferencesUtil.setHomeLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
            }

            if (TextUtils.isEmpty(sPreferencesUtil.getAvailMem())) {
                sPreferencesUtil.setAvailMem(start_num.getText().toString());
            } else {
                DecimalFormat decimalFormat=new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                double f = Double.valueOf(sPreferencesUtil.getAvailMem()) + Double.valueOf(start_num.getText().toString());
                sPreferencesUtil.setAvailMem(""+decimalFormat.format(f));
            }
        }

        @Override
        public void onTick(long l) {

        }
    }

    /**
     * 清理数字
     */
    private class TimeCountThree extends CountDownTimer {
        public TimeCountThree(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            DecimalFormat decimalFormat=new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            // Halves while the half stays above 1, then drops to 0.00, e.g. 20.00 shows 10.00,
            // 5.00, 2.50, 1.25, then 0.00. From 200 about seven ticks fit into 3 s and end near
            // 1.56, so onFinish's 0.00 finishes the count.
            if (Float.valueOf(numView.getText().trim())/2f>1){
                numView.setText(""+decimalFormat.format(Float.valueOf(numView.getText().trim()) / 2f));
            }else {
                numView.setText("0.00");
            }
        }

        @Override
        public void onFinish() {
            numView.setText("0.00");
        }
    }

    /**
     * 定时器2
     */
    private class TimeCountTwo extends CountDownTimer {
        public TimeCountTwo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //清理完成
            Bundle bundle = new Bundle();
            // ClearCompleteActivity gets type 1 when this screen was opened with type 2, and 0
            // otherwise; the ad close and completion callbacks use the same mapping.
            bundle.putInt("type", type == 2 ? 1 : 0);
            startActivity(ClearCompleteActivity.class,bundle);
            finish();
        }

        @Override
        public void onTick(long l) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending onFinish from starting activities or touching views after
        // the screen is gone.
        if (timeCountFour != null) {
            timeCountFour.cancel();
        }
        if (timeCountThree != null) {
            timeCountThree.cancel();
        }
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
        if (mAdFullVideoManager != null) {
            // Releases the full-screen ad held by the manager.
            mAdFullVideoManager.getFullVideoAd().destroy();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Each call replaces mAdFullVideoManager with a new manager whose callback drives the
        // flow; laodAdWithCallback is what starts the request.
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // A failed load still moves on, because the 3 s TimeCountTwo opens
                // ClearCompleteActivity.
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
                mTwoTime = new TimeCountTwo(3000, 1000);
                mTwoTime.start();

            }

            @Override
            public void onFullVideoAdLoad() {
                // Loading alone does not show the ad; showing waits for onFullVideoCached.
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                //可以通过下面的代码获取广告源平台的一些数据
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {
                mLoadSuccess = true;
                if (mIsLoadedAndShow) {
                    show();
                }
            }
        });
    }

    /**
     * 监听
     */
    public void initListener() {
        // Only the show-failure, close and completion callbacks change the flow; clicks and skips
        // are just logged through AliLogUtil.
        mTTFullVideoAdListener = new GMFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // If the ad cannot be shown, the 3 s timer moves on instead.
                mLoadSuccess = false;
                mTwoTime = new TimeCountTwo(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdClick() {
                AliLogUtil.setLog(StartActivity.this,"点击广告位","启动页全屏广告","全屏广告");
            }

            @Override
            public void onFullVideoAdClosed() {
                // Closing the ad and finishing the video both open ClearCompleteActivity with the
                // same type mapping as TimeCountTwo; whichever comes first does, the other finds
                // this screen finishing.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", type == 2 ? 1 : 0);
                startActivity(ClearCompleteActivity.class,bundle);
                finish();
            }

            @Override
            public void onVideoComplete() {
                // Same guard as onFullVideoAdClosed: isFinishing() is true once finish() has run.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", type == 2 ? 1 : 0);
                startActivity(ClearCompleteActivity.class,bundle);
                finish();
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(StartActivity.this,"跳过","启动页全屏广告","全屏广告");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    private void show() {
        // Returns without starting a fallback timer; when the load fails, onFullVideoLoadFail
        // starts its own.
        if (!mLoadSuccess) {
            return;
        }
        //广告准备好了再调用,防止出现出现异常
        if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null && mAdFullVideoManager.getFullVideoAd().isReady()) {
            // Stops the cleaning sound so it does not play over the ad video.
            BorrowApp.mSoundPool.stop(mSoundStreamId);
            // 一定要在show之前调用才会有效果
            mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
            mAdFullVideoManager.getFullVideoAd().showFullAd(this);
            mAdFullVideoManager.printSHowAdInfo();

            // AdTipActivity is started right after showFullAd, and the show is logged with the
            // ad's pre-eCPM.
            startActivity(AdTipActivity.class);

            AliAdShowUtil.setLog(this,"清理完成页全屏视频广告","清理完成页",mAdFullVideoManager.getFullVideoAd().getPreEcpm(),"全屏视频广告");
        } else {
            // If the ad is not ready, the flow falls back to the 3 s timer.
            mTwoTime = new TimeCountTwo(3000, 1000);
            mTwoTime.start();
        }
    }
}
