/*
 * Loads an interstitial full-screen ad through AdInterstitialFullManager as soon as the view is
 * set up, and shows it once the ad is cached. The load callback sets mLoadSuccess and, on caching,
 * calls showInterFullAd, which attaches the interaction listener before showing. The listener
 * shows a toast while the ad is up; on close it logs and opens PopRedActivity. A load failure, a
 * show failure or an ad that is not ready starts a TimeCount whose finish opens PopRedActivity
 * too, and onDestroy releases the manager and cancels any running timer.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.manager.AdInterstitialFullManager;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.ToastAdUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

/**
 * Full-screen interstitial ad screen. It moves on to PopRedActivity either when the ad closes or,
 * if loading or showing fails, after a six-second countdown.
 */
public class PopLoadActivity extends BaseActivity {
    @BindView(R.id.pop_load_pic)
    ImageView pop_load_pic;
    @BindView(R.id.pop_load_slh)
    ImageView pop_load_slh;

    /**
     * Created in onInterstitialFullShow and hidden in onInterstitialFullClosed.
     */
    private ToastAdUtil toastUtil;
    private AdInterstitialFullManager mAdInterstitialFullManager;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    /**
     * Holds the last countdown started; each failure path replaces it with a new six-second timer,
     * and onDestroy cancels only the one held here.
     */
    private TimeCount mTwoTime;
    private SPreferencesUtil sPreferencesUtil;

    /**
     * mLoadSuccess means a loaded ad is waiting to be shown and is cleared once it is shown;
     * mIsLoadedAndShow makes the cache callback show the ad at once; isAdClick is read only by the
     * log line in onResume.
     */
    private boolean mLoadSuccess,mIsLoadedAndShow,isAdClick;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pop_load);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        Glide.with(this).load(R.mipmap.start_two_finish)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(pop_load_pic);
        Glide.with(this).load(R.mipmap.start_syh_black).into(pop_load_slh);
        // The listener must exist before the ad can be shown, and the manager must exist before
        // the load call below, hence this order.
        initListener();
        initAdLoader();
        // Both flags are set before the load starts, so the cache callback sees mIsLoadedAndShow
        // as true and shows the ad straight away.
        mLoadSuccess = false;
        mIsLoadedAndShow = true;
        mAdInterstitialFullManager.loadAdWithCallback("YOUR_AD_UNIT_ID");
        pop_load_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("onSkippedVideo", "onResume: "+isAdClick);
    }

    private void initListener() {
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {

            //插全屏广告展示
            @Override
            public void onInterstitialFullShow() {
                toastUtil = new ToastAdUtil(PopLoadActivity.this,R.layout.toast_center_horizontal_jl_three);
                toastUtil.show();
                Log.i("onSkippedVideo", "onSkippedVideo: shksdhfkjs");
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                Log.i("onSkippedVideo", "onSkippedVideo: fail");
                // A failed show still leaves the screen after six seconds; TimeCount does nothing
                // on its one-second ticks and acts only in onFinish.
                mTwoTime = new TimeCount(6000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onInterstitialFullClick() {
                AliLogUtil.setLog(PopLoadActivity.this,
                        "点击广告",
                        "外部弹窗广告",
                        "插屏广告");
            }

            //插全屏广告关闭
            @Override
            public void onInterstitialFullClosed() {
                AliLogUtil.setLog(PopLoadActivity.this,
                        "关闭",
                        "外部弹窗广告",
                        "插屏广告");
                toastUtil.hide();
                Log.i("onSkippedVideo", "onSkippedVideo: close");
                // Closing the ad is the normal exit: the screen moves on to PopRedActivity and
                // finishes, so going back does not return here.
                startActivity(PopRedActivity.class);
                finish();
            }

            @Override
            public void onAdOpened() {

            }

            /**
             * 插全屏视频播放完毕回调
             */
            @Override
            public void onVideoComplete() {
                Log.i("onSkippedVideo", "onSkippedVideo: 123");
            }

            /**
             * 插全屏广告视频跳过回调
             */
            @Override
            public void onSkippedVideo() {
                Log.i("onSkippedVideo", "onSkippedVideo: 456");
            }

            /**
             * 视频出错回调
             */
            @Override
            public void onVideoError() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            //插全屏视频播放完毕后奖励验证回调
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // When custom data is absent nothing happens, and every branch of the switch is
                // empty, so the reward has no effect in this screen.
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            //广点通adn
                            break;
                        default:
                            break;

                    }
                }

            }


        };
    }

    /**
     * 插全屏广告加载
     */
    private void initAdLoader() {
        //创建 GMInterstitialFullAdLoadCallback 实例，用于接收广告加载状态回调
        mAdInterstitialFullManager = new AdInterstitialFullManager(this, new GMInterstitialFullAdLoadCallback() {

            //广告加载失败的回调
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // On load failure the same six-second fallback runs, and mLoadSuccess stays false,
                // so showInterFullAd would show nothing.
                mTwoTime = new TimeCount(6000, 1000);
                mTwoTime.start();
                mLoadSuccess = false;
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            //广告物料加载完成的回调
            @Override
            public void onInterstitialFullAdLoad() {
                // The ad is loaded but not yet cached; it is marked as ready, but showing waits
                // for onInterstitialFullCached.
                mLoadSuccess = true;
                //加载成功展示当前加载成功的广告信息
                mAdInterstitialFullManager.printLoadAdInfo();
                //加载成功展示当前加载失败的广告信息
                mAdInterstitialFullManager.printLoadFailAdnInfo();

            }

            //广告物料区域的缓存成功的回调
            @Override
            public void onInterstitialFullCached() {
                // Caching triggers the show; this callback is the only caller of showInterFullAd.
                mLoadSuccess = true;
                //是否是加载后直接展示
                if (mIsLoadedAndShow) {
                    PopLoadActivity.this.showInterFullAd();
                }


            }
        });
    }
    private void showInterFullAd() {
        // Shows nothing unless a load succeeded; an ad that is not ready leaves through the
        // six-second countdown.
        if (mLoadSuccess) {
            //当广告资源加载成功后，进行展示
            if (mAdInterstitialFullManager != null) {
                //展示广告
                if (mAdInterstitialFullManager.getGMInterstitialFullAd() != null && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                    //设置全屏广告交互监听回调
                    mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                    mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(PopLoadActivity.this);
                    mAdInterstitialFullManager.printSHowAdInfo();
                    // Cleared after showing so that a later call does not show the same ad a
                    // second time.
                    mLoadSuccess = false;
                    AliLogUtil.setLog(this,
                            "显示次数",
                            "外部弹窗广告",
                            "插屏广告");
                    // Reports the show together with the ad's value from getPreEcpm.
                    AliAdShowUtil.setLog(this,
                            "外部弹窗插全屏广告位",
                            "外部弹窗广告",
                            mAdInterstitialFullManager.getGMInterstitialFullAd().getPreEcpm(),
                            "插屏广告");

                } else {
                    mTwoTime = new TimeCount(6000, 1000);
                    mTwoTime.start();
                }
            }
        }
    }

    //在 Activity destory 的时候释放广告资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdInterstitialFullManager != null) {
            // Releases the ad resources through the manager; the null check covers a destroy that
            // happens before initView has built it.
            mAdInterstitialFullManager.destroy();
        }
        if (mTwoTime != null) {
            // Cancelling stops onFinish from opening PopRedActivity after this activity is gone.
            mTwoTime.cancel();
        }
    }
    /**
     * A countdown used only as a delayed exit: with 6000 ms in total and 1000 ms steps, onFinish
     * fires after about six seconds and opens PopRedActivity.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            startActivity(PopRedActivity.class);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

}
