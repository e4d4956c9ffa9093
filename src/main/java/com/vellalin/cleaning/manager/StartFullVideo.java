/*
 * Plays a full-screen video ad before moving on to ClearCompleteActivity, or skips the ad when the
 * preference flag isOnshelf is true. On the ad path, startAd() builds the ad listener and an
 * AdFullVideoManager whose load callback updates mLoadSuccess; once the video is cached it calls
 * show(), which attaches the listener, plays the ad and opens AdTipActivity on top. Closing the ad
 * opens ClearCompleteActivity and finishes the host activity. A load failure, a show failure, an
 * ad that is not ready, or isOnshelf being true instead start a three-second TimeCountTwo that
 * does the same when it ends.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.AdTipActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;

import java.util.Map;

public class StartFullVideo {

    private Activity mActivity;
    /**
     * 全屏视频
     */
    private AdFullVideoManager mAdFullVideoManager;

    /**
     * 广告是否加载成功
     */
    private boolean mLoadSuccess;
    /**
     * 获取到广告后是否展示
     */
    private boolean mIsLoadedAndShow;
    //不展示广告时的跳转倒计时
    private TimeCountTwo mTwoTime;
    private SPreferencesUtil sPreferencesUtil;


    /**
     * Built by initListener() and attached to the ad only inside show(), so it has to exist before
     * the cached callback can trigger show().
     */
    private GMFullVideoAdListener mTTFullVideoAdListener;

    public StartFullVideo(Activity context) {
        mActivity = context;
    }

    public void startAd() {
        // Stored in the field because show() later uses it to record the date.
        sPreferencesUtil = SPreferencesUtil.getInstance();
        if (!sPreferencesUtil.isOnshelf()) {
            initListener();
            loadAd();
            mLoadSuccess = false;
            // Both flags are set before the load request is issued, so the load callbacks read
            // fresh values; mIsLoadedAndShow stays true because nothing here clears it.
            mIsLoadedAndShow = true;
            if (mAdFullVideoManager != null) {
                mAdFullVideoManager.laodAdWithCallback("YOUR_FULL_VIDEO_AD_UNIT_ID", 1);
            }
        } else {
            // 3000 ms total with 1000 ms ticks; onTick is empty, so the only effect is onFinish
            // firing about three seconds later.
            mTwoTime = new TimeCountTwo(3000, 1000);
            mTwoTime.start();
        }
    }

    private void loadAd() {
        // The manager keeps this callback; each outcome either marks the ad usable or falls back
        // to the countdown.
        mAdFullVideoManager = new AdFullVideoManager(mActivity, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
                mLoadSuccess = true;
                //广告加载成功后记录广告信息
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                //广告加载失败后可调用printLoadFailAdnInfo方法获取到当前广告加载详细信息
                mAdFullVideoManager.printLoadFailAdnInfo();
                // On load failure nothing will be shown, so the countdown is the path that still
                // leaves the page.
                mTwoTime = new TimeCountTwo(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoCached() {
                mLoadSuccess = true;
                // Showing waits for the cached event rather than the load event, so show() runs
                // only after the video data is available.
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
            public void onFullVideoAdClick() {

            }

            // Once the ad shows, closing it is the only path here that leaves for
            // ClearCompleteActivity and ends this activity; with no ad shown, TimeCountTwo does.
            @Override
            public void onFullVideoAdClosed() {
                Intent intent = new Intent(mActivity, ClearCompleteActivity.class);
                mActivity.startActivity(intent);
                mActivity.finish();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // A failed display falls back to the same timed exit as a failed load.
                mLoadSuccess = false;
                mTwoTime = new TimeCountTwo(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    // Both branches only break, so reading the ad network name changes nothing.
                    switch ((String) customData.get("adnName")) {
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
        // The date is written before the checks, so it is saved even when show() returns without
        // displaying the ad.
        sPreferencesUtil.setTimeZsVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
        if (!mLoadSuccess) {
            return;
        }
        if (mAdFullVideoManager == null) {
            return;
        }
        if (mAdFullVideoManager.getFullVideoAd() != null) {
            if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                //设置广告事件监听
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(mActivity);
                //当广告即将被展示时调用该方法记录广告信息
                mAdFullVideoManager.printSHowAdInfo();
                //记录广告展示：广告名称、页面名称、当前价格、广告类型
                AliAdShowUtil.setLog(mActivity, "清理完成页全屏视频广告", "清理完成页", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                // The host activity is not finished here; that happens when the ad closes.
                Intent intent = new Intent(mActivity, AdTipActivity.class);
                mActivity.startActivity(intent);
            } else {
                // A loaded ad that is not ready falls back to the timed exit.
                mTwoTime = new TimeCountTwo(3000, 1000);
                mTwoTime.start();
            }
        }
    }


    /**
     * 不展示广告时的跳转倒计时
     */
    private class TimeCountTwo extends CountDownTimer {

        public TimeCountTwo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Same exit as closing the ad: open ClearCompleteActivity and finish the host
            // activity.
            Intent intent = new Intent(mActivity, ClearCompleteActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        }

    }
}
