/*
 * Shows a recommendation screen with an animated number from 80 to 96. On confirm it hides that
 * content, plays a sound, and then either shows a full-screen video ad or waits 3 s before opening
 * ClearCompleteActivity with type 1. The ad path builds the show listener, creates a new
 * AdFullVideoManager whose cache callback calls show(), and then starts loading; the listener's
 * close or completion callback moves on. A load failure, a show failure or an ad that is not ready
 * falls back to the same 3 s TimeCount. There is no automatic mode: the user must press confirm or
 * close, and close opens MainActivity with type 1.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;
import java.util.Random;

public class StartTwoActivity extends BaseActivity {

    @BindView(R.id.start_two_pic)
    ImageView start_two_pic;
    @BindView(R.id.start_two_finish_pic)
    ImageView start_two_finish_pic;
    @BindView(R.id.start_two_num)
    RiseNumberTextView start_two_num;
    @BindView(R.id.start_two)
    NestedScrollView start_two;
    @BindView(R.id.start_two_confirm)
    ImageView start_two_confirm;
    @BindView(R.id.start_two_slh)
    ImageView start_two_slh;
    @BindView(R.id.start_confirm_re)
    RelativeLayout start_confirm_re;

    private SPreferencesUtil sPreferencesUtil;
    private TimeCount mTwoTime;
    /**
     * Stream ID from SoundPool.play, which is 0 if playback failed, kept so show() can stop the
     * sound.
     */
    private int mSoundStreamId;

    private AdFullVideoManager mAdFullVideoManager;//全屏广告
    /**
     * Only the load and cache callbacks set this to true; show() returns early while it is false.
     */
    private boolean mLoadSuccess;//加载成功失败
    private boolean mIsLoadedAndShow;//是否已经加载并且去显示广告
    private GMFullVideoAdListener mTTFullVideoAdListener;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_two);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .init();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        Glide.with(this).load(R.mipmap.start_two_confirm).into(start_two_confirm);
        Glide.with(this).load(R.mipmap.start_two).into(start_two_pic);
        Glide.with(this).load(R.mipmap.start_two_finish).into(start_two_finish_pic);
        Glide.with(this).load(R.mipmap.start_syh).into(start_two_slh);

        // nextInt(17) returns 0 to 16, so num runs from 80 (80 + 0) to 96 (80 + 16); the
        // RiseNumberTextView is given that target and started.
        int num = 80 + new Random().nextInt(17);
        start_two_num.withNumber(num).start();

        // The display count is logged once each time the screen is created.
        AliLogUtil.setLog(this, "显示次数", "启动页功能推荐", "启动页功能推荐");
    }

    @OnClick({R.id.start_two_confirm, R.id.start_two_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_two_confirm:
                AliLogUtil.setLog(this, "点击一键加速", "启动页功能推荐", "内存清理");
                start_two.setVisibility(View.GONE);
                // Plays sound ID 2 at full volume, priority 0, no loop and normal rate; the stream
                // ID is kept so show() can stop it when the ad appears.
                mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(2), 1, 1, 0, 0, 1.0f);

                // When isOnshelf() is false the click takes the ad path; when it is true the
                // screen waits 3 s and goes straight to the result page.
                if (!sPreferencesUtil.isOnshelf()) {
                    // Order matters: the listener must exist before show() can attach it, loadAd()
                    // replaces the manager, and both flags are set before laodAdWithCallback so
                    // that callbacks from the load read the right values.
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
                break;
            case R.id.start_two_close:
                AliLogUtil.setLog(this, "点击关闭", "启动页功能推荐", "内存清理");
                // Closing skips the scan and the ad: MainActivity opens with type 1 and this
                // screen finishes.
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
        // Replaces the manager on every call; the callbacks track success and log, and a failed
        // load starts the 3 s timer.
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {//广告加载失败
                // A failed load still reaches the result page through the 3 s fallback.
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdLoad() {//广告加载完成
                // Marks success, but only onFullVideoCached triggers show().
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() { //广告缓存完成
                mLoadSuccess = true;
                // mIsLoadedAndShow is set to true before every load here, so a cached ad is shown
                // at once.
                if (mIsLoadedAndShow) {
                    show();
                }
            }
        });
    }

    private void initListener() {
        mTTFullVideoAdListener = new GMFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // Resets the success flag so show() returns early afterwards, then falls back to
                // the 3 s wait.
                mLoadSuccess = false;
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdClick() {
                AliLogUtil.setLog(StartTwoActivity.this, "点击广告位", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onFullVideoAdClosed() {
                // Close or completion, whichever comes first, opens the result page.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {
                // finish() makes isFinishing() true, so the second of close and completion returns
                // here and the result page opens only once.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(StartTwoActivity.this, "跳过", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads adnName from the reward's custom data; the "gdt" branch is empty, so the
                // flow is unchanged.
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
        // Returns unless a load or cache callback succeeded; an ad that is not isReady() starts the
        // 3 s timer instead.
        if (!mLoadSuccess) {
            return;
        }
        if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null) {
            if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                // Stops the confirm sound by its stream ID, and attaches the listener before
                // showFullAd so that close, completion and show-failure callbacks reach this
                // screen.
                BorrowApp.mSoundPool.stop(mSoundStreamId);
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(StartTwoActivity.this);
                mAdFullVideoManager.printSHowAdInfo();
                AliAdShowUtil.setLog(StartTwoActivity.this, "清理完成页全屏视频广告", "清理完成页", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                // AdTipActivity opens on top while this screen stays unfinished to receive the ad
                // callbacks.
                startActivity(AdTipActivity.class);
            } else {
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps a pending onFinish from navigating after destruction; the ad
        // is then released with destroy().
        super.onDestroy();
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
        if (mAdFullVideoManager != null) {
            mAdFullVideoManager.getFullVideoAd().destroy();
        }
    }

    /**
     * 自定义CountDownTimer类
     */
    private class TimeCount extends CountDownTimer {

        /**
         * Every caller passes 3000 ms with 1000 ms ticks; onTick is empty, so only onFinish at the
         * 3 s mark has any effect.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Type 1 here, where StartThreeActivity sends type 7 to the same result page.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivity(ClearCompleteActivity.class, bundle);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }


}
