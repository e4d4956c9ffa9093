/*
 * Runs a start-up recommendation screen. Once the user confirms, or after a 2 s delay in type 1
 * mode, it hides its content, plays a sound, and then either shows a full-screen video ad or waits
 * 3 s before opening ClearCompleteActivity with type 7. The ad path builds the show listener,
 * creates an AdFullVideoManager with load callbacks and starts loading; the cache callback calls
 * show(), and the listener's close or completion callback moves on. A load failure, a show failure
 * or an ad that is not ready falls back to the same 3 s TimeCount. The click handler, the ad
 * callbacks, both timers and onDestroy share the flags, the sound stream ID and the timer fields.
 * The close button skips all of this and opens MainActivity with type 1.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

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
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

public class StartThreeActivity extends BaseActivity {

    @BindView(R.id.start_three_pic)
    ImageView start_three_pic;
    @BindView(R.id.start_three_finish_pic)
    ImageView start_three_finish_pic;
    @BindView(R.id.start_three)
    NestedScrollView start_three;
    @BindView(R.id.start_three_confirm)
    ImageView start_three_confirm;
    @BindView(R.id.start_three_slh)
    ImageView start_three_slh;
    @BindView(R.id.start_three_close)
    RelativeLayout start_three_close;
    @BindView(R.id.start_confirm_re)
    RelativeLayout start_confirm_re;
    @BindView(R.id.start_three_confirm2)
    TextView start_three_confirm2;

    /**
     * Read from the launching intent's "type" extra, defaulting to 0; only the value 1 changes
     * behaviour, switching the screen to its automatic countdown mode.
     */
    private int type;

    private SPreferencesUtil sPreferencesUtil;
    private TimeCount mTwoTime;
    /**
     * Stream ID returned by SoundPool.play when the scan starts, kept so show() can stop that
     * sound before the ad plays; SoundPool returns 0 when playback fails.
     */
    private int mSoundStreamId;

    private AdFullVideoManager mAdFullVideoManager;//全屏广告
    /**
     * Only the load and cache callbacks set this to true, and any failure resets it to false;
     * show() returns early while it is false.
     */
    private boolean mLoadSuccess;//加载成功失败
    /**
     * Set to true just before each load starts; the cache callback calls show() only while it is
     * true, and nothing in this class sets it back to false.
     */
    private boolean mIsLoadedAndShow;//是否已经加载并且去显示广告
    private GMFullVideoAdListener mTTFullVideoAdListener;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_three);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .init();
        type = getIntent().getIntExtra("type", 0);
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // Glide loads the four static images into their ImageViews asynchronously, tied to this
        // activity's lifecycle.
        Glide.with(this).load(R.mipmap.start_three_confirm).into(start_three_confirm);
        Glide.with(this).load(R.mipmap.start_three).into(start_three_pic);
        Glide.with(this).load(R.mipmap.start_three_finish).into(start_three_finish_pic);
        Glide.with(this).load(R.mipmap.start_syh).into(start_three_slh);

        // In type 1 the close button and confirm area are hidden and a status text is shown
        // instead, so the user cannot act; TimeCountFour runs the same scan step as a confirm
        // click after 2 s, but without the click log.
        if (type == 1) {
            start_three_close.setVisibility(View.GONE);
            start_confirm_re.setVisibility(View.GONE);
            start_three_confirm2.setVisibility(View.VISIBLE);
            start_three_confirm2.setText("扫描中，即将杀毒...");

            // 2000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish at the 2 s
            // mark has any effect.
            timeCountFour = new TimeCountFour(2000, 1000);
            timeCountFour.start();
        } else {
            // The display count is logged only when the screen waits for the user, not in type 1
            // mode.
            AliLogUtil.setLog(this, "显示次数", "启动页功能推荐", "启动页功能推荐");
        }

    }

    @OnClick({R.id.start_three_confirm, R.id.start_three_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_three_confirm:
                AliLogUtil.setLog(this, "点击一键扫描", "启动页功能推荐", "今日未杀毒");
                start_three.setVisibility(View.GONE);
                // Plays sound ID 3 from the app-wide pool at full left and right volume, priority
                // 0, no loop and normal rate; the returned stream ID is kept so show() can stop
                // it.
                mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(3), 1, 1, 0, 0, 1.0f);

                // When isOnshelf() is false the ad path runs; otherwise the screen only waits 3 s
                // and then opens the result page.
                if (!sPreferencesUtil.isOnshelf()) {
                    // The listener is built first so it already exists when the cache callback
                    // reaches show() and attaches it; loadAd() then replaces the manager, and both
                    // flags are set before laodAdWithCallback starts loading, so any callback it
                    // triggers sees them.
                    initListener();
                    loadAd();
                    mLoadSuccess = false;
                    mIsLoadedAndShow = true;
                    if (mAdFullVideoManager != null) {
                        mAdFullVideoManager.laodAdWithCallback("FULL_VIDEO_AD_UNIT_ID", 1);
                    }
                } else {
                    // 3000 ms in total, ticking every 1000 ms with an empty onTick; after 3 s
                    // TimeCount.onFinish opens ClearCompleteActivity with type 7 and finishes this
                    // screen.
                    mTwoTime = new TimeCount(3000, 1000);
                    mTwoTime.start();
                }
                break;
            case R.id.start_three_close:
                AliLogUtil.setLog(this, "点击关闭", "启动页功能推荐", "今日未杀毒");
                // The close button leaves without scanning: MainActivity gets type 1, and this
                // screen is finished so Back does not return to it.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(MainActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Each call builds a new manager and replaces the previous one; the callbacks below
        // update mLoadSuccess and logging, and a failed load starts the 3 s delay.
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {//广告加载失败
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
                // A load failure falls back to the plain 3 s wait, so the user still reaches the
                // result page.
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdLoad() {//广告加载完成
                // Loading alone marks success, but show() is triggered only from onFullVideoCached
                // below.
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() { //广告缓存完成
                mLoadSuccess = true;
                // Every load path sets mIsLoadedAndShow to true first, so a cached ad is shown at
                // once.
                if (mIsLoadedAndShow) {
                    show();
                }
            }
        });
    }

    private void initListener() {
        // Closing the ad or completing the video, whichever comes first, leads to
        // ClearCompleteActivity with type 7 and finishes this screen; a failed show starts the 3 s
        // delay.
        mTTFullVideoAdListener = new GMFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // Clears the success flag so a later show() call returns early, then falls back to
                // the 3 s wait.
                mLoadSuccess = false;
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdClick() {
                AliLogUtil.setLog(StartThreeActivity.this, "点击广告位", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onFullVideoAdClosed() {
                // finish() makes isFinishing() true, so whichever of close or completion runs
                // second returns here instead of opening ClearCompleteActivity a second time.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {
                // Uses the same guard as onFullVideoAdClosed, so the two callbacks lead to a
                // single navigation.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(StartThreeActivity.this, "跳过", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads the ad network name from the reward's custom data; the "gdt" case is
                // empty, so this callback does not change the flow.
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    switch (adnName) {
                        case "gdt":

                            break;

                    }
                }
            }
        };
    }

    /**
     * 显示广告
     */
    private void show() {
        // Does nothing unless a load or cache callback reported success; an ad that does not
        // report isReady() starts the 3 s delay.
        if (!mLoadSuccess) {
            return;
        }
        if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null) {
            if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                // The scan sound is stopped by its saved stream ID before the video starts, and
                // the listener must be attached before showFullAd so that close, completion and
                // show-failure callbacks reach this screen.
                BorrowApp.mSoundPool.stop(mSoundStreamId);
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(StartThreeActivity.this);
                mAdFullVideoManager.printSHowAdInfo();
                // Logs the show together with the ad's getPreEcpm() value, read after showFullAd.
                AliAdShowUtil.setLog(StartThreeActivity.this, "清理完成页全屏视频广告", "清理完成页", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                // AdTipActivity is started on top right after the ad is shown, while this screen
                // stays unfinished underneath to receive the listener callbacks.
                startActivity(AdTipActivity.class);
            } else {
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops a pending onFinish from opening ClearCompleteActivity and
        // calling finish() after this screen is gone; the loaded ad is then released with
        // destroy().
        super.onDestroy();
        if (timeCountFour != null) {
            timeCountFour.cancel();
        }
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
        if (mAdFullVideoManager != null) {
            mAdFullVideoManager.getFullVideoAd().destroy();
        }
    }

    /**
     * Created only in type 1 mode, so it may still be null when onDestroy runs.
     */
    private TimeCountFour timeCountFour;

    /**
     * A one-shot 2 s delay used in type 1 mode; its onFinish repeats the confirm click's scan step
     * without the click log.
     */
    private class TimeCountFour extends CountDownTimer {

        public TimeCountFour(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {
            start_three.setVisibility(View.GONE);
            // Follows the same order as the confirm click: sound, then listener, then manager,
            // then flags, then the load request.
            mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(3), 1, 1, 0, 0, 1.0f);

            if (!sPreferencesUtil.isOnshelf()) {
                initListener();
                loadAd();
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                if (mAdFullVideoManager != null) {
                    mAdFullVideoManager.laodAdWithCallback("FULL_VIDEO_AD_UNIT_ID", 1);
                }
            } else {
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * The fallback delay, created by the isOnshelf path and on a load failure, a show failure or
     * an ad that is not ready; its onFinish opens ClearCompleteActivity with type 7 and finishes
     * this screen.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            startActivity(ClearCompleteActivity.class, bundle);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }


}
