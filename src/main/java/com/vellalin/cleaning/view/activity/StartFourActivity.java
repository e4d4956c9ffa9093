/*
 * Shows a battery-drain prompt, runs a short scan, then either plays a full-screen video ad or
 * waits on a timer before opening ClearCompleteActivity with type 9. With type 1, the prompt's
 * close and confirm controls are hidden and a 2-second TimeCountFour runs the scan on its own;
 * otherwise the user taps confirm or close. The scan step hides the prompt and starts a sound.
 * Unless SPreferencesUtil reports isOnshelf, it then builds the ad listener, creates
 * AdFullVideoManager and starts loading, and the cached callback calls show(). A failed load, a
 * failed show, an ad that is not ready and the isOnshelf path all fall back to the 3-second
 * TimeCount, which opens the same result page.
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
import java.util.Random;

public class StartFourActivity extends BaseActivity {

    @BindView(R.id.start_four_pic)
    ImageView start_four_pic;
    @BindView(R.id.start_four_finish_pic)
    ImageView start_four_finish_pic;
    @BindView(R.id.start_four_num)
    TextView start_four_num;
    @BindView(R.id.start_four)
    NestedScrollView start_four;
    @BindView(R.id.start_four_confirm)
    ImageView start_four_confirm;
    @BindView(R.id.start_four_confirm2)
    TextView start_four_confirm2;
    @BindView(R.id.start_four_close)
    RelativeLayout start_four_close;
    @BindView(R.id.start_four_slh)
    ImageView start_four_slh;
    @BindView(R.id.start_confirm_re)
    RelativeLayout start_confirm_re;
    /**
     * Read from the "type" intent extra, which defaults to 0; only the value 1 selects the
     * automatic scan.
     */
    private int type;
    /**
     * Three-second fallback timer; it is reassigned on each fallback path, and onDestroy cancels
     * whichever one was assigned last.
     */
    private TimeCount mTwoTime;
    /**
     * Automatic two-second scan timer, created only when type is 1.
     */
    private TimeCountFour timeCountFour;
    /**
     * Stream id returned by SoundPool.play, kept so show() can stop the sound before the ad plays.
     */
    private int mSoundStreamId;
    /**
     * Set by the load and show callbacks; show() does nothing unless it is true.
     */
    private boolean mLoadSuccess;
    /**
     * Created anew by each loadAd() call and null until the first ad attempt, which the null
     * checks in show() and onDestroy rely on.
     */
    private AdFullVideoManager mAdFullVideoManager;
    private GMFullVideoAdListener mTTFullVideoAdListener;
    /**
     * Set true before loading starts, so onFullVideoCached shows the ad as soon as it is cached.
     */
    private boolean mIsLoadedAndShow;
    private SPreferencesUtil sPreferencesUtil;

    // 清理完成页面倒计时
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // onTick is empty, so only onFinish matters: for TimeCount(3000, 1000), the result
            // page opens about 3 seconds after start(), and finish() then drops this activity from
            // the back stack.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 9);
            StartFourActivity.this.startActivity(ClearCompleteActivity.class, bundle);
            StartFourActivity.this.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_four);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        sPreferencesUtil = SPreferencesUtil.getInstance();

        type = getIntent().getIntExtra("type", 0);

        Glide.with(StartFourActivity.this).load(R.mipmap.start_four_confirm).into(start_four_confirm);
        Glide.with(StartFourActivity.this).load(R.mipmap.start_four).into(start_four_pic);
        Glide.with(StartFourActivity.this).load(R.mipmap.start_four_finish).into(start_four_finish_pic);
        Glide.with(StartFourActivity.this).load(R.mipmap.start_syh).into(start_four_slh);
        Random random = new Random();
        // nextInt(21) returns 0 to 20, so the count shown falls in 10 to 30; a draw of 7 displays
        // 17.
        int appCount = random.nextInt(21) + 10;
        start_four_num.setText("后台" + appCount + "个应用耗电异常建议立即优化");

        if (type == 1) {
            // In the automatic path the user can neither dismiss nor confirm; the status text
            // takes the confirm button's place while the 2-second timer runs.
            start_four_close.setVisibility(View.GONE);
            start_confirm_re.setVisibility(View.GONE);
            start_four_confirm2.setVisibility(View.VISIBLE);
            start_four_confirm2.setText("扫描中，即将清理...");
            timeCountFour = new TimeCountFour(2000, 1000);
            timeCountFour.start();
        } else {
            // The impression is logged only for the manual path, where the prompt waits for a tap.
            AliLogUtil.setLog(StartFourActivity.this, "显示次数", "启动页功能推荐", "启动页功能推荐");
        }
    }

    // 倒计时
    private class TimeCountFour extends CountDownTimer {
        public TimeCountFour(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Same sequence as tapping confirm, minus the click log: hide the prompt, play the
            // sound, then request the ad or start the timer.
            start_four.setVisibility(View.GONE);
            // SoundPool.play with volume 1 on both channels, priority 0, loop 0 (play once) and
            // rate 1 (normal speed).
            mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(4), 1, 1, 0, 0, 1);
            if (!sPreferencesUtil.isOnshelf()) {
                // initListener must run before loadAd so that mTTFullVideoAdListener exists when
                // show() attaches it after caching.
                initListener();
                loadAd();
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                if (mAdFullVideoManager != null) {
                    mAdFullVideoManager.laodAdWithCallback("FULL_VIDEO_AD_UNIT_ID", 1);
                }
            } else {
                // When isOnshelf is true, no ad is requested and the user reaches the result page
                // after 3 seconds.
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @OnClick({R.id.start_four_confirm, R.id.start_four_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_four_confirm:
                AliLogUtil.setLog(StartFourActivity.this, "点击一键扫描", "启动页功能推荐", "手机耗电异常");
                // Mirrors TimeCountFour.onFinish step for step, so both the manual and the
                // automatic paths end the same way.
                start_four.setVisibility(View.GONE);
                mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(4), 1, 1, 0, 0, 1);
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
                break;
            case R.id.start_four_close:
                AliLogUtil.setLog(StartFourActivity.this, "点击关闭", "启动页功能推荐", "手机耗电异常");
                Bundle bundle = new Bundle();
                // MainActivity receives type 1 here, unlike the type 9 passed to
                // ClearCompleteActivity.
                bundle.putInt("type", 1);
                startActivity(MainActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Only constructs the manager with its callbacks; loading starts when the caller invokes
     * laodAdWithCallback.
     */
    private void loadAd() {
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // A failed load falls back to the 3-second timer, so the user still reaches the
                // result page.
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdLoad() {
                // Display waits for onFullVideoCached; this callback only records success and
                // logs.
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {
                mLoadSuccess = true;
                // mIsLoadedAndShow was set to true before the load began, so show() runs as soon
                // as caching completes.
                if (mIsLoadedAndShow) {
                    show();
                }
            }
        });
    }

    private void initListener() {
        // Builds the callbacks that show() attaches to the ad object; nothing is registered here.
        mTTFullVideoAdListener = new GMFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // A failed show uses the same 3-second fallback as a failed load.
                mLoadSuccess = false;
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdClick() {
                AliLogUtil.setLog(StartFourActivity.this, "点击广告位", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onFullVideoAdClosed() {
                // Close or completion, whichever comes first, hands off to the result page.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 9);
                StartFourActivity.this.startActivity(ClearCompleteActivity.class, bundle);
                StartFourActivity.this.finish();
            }

            @Override
            public void onVideoComplete() {
                // After the close callback has called finish(), isFinishing() is true, so this
                // returns and the result page is not opened twice; the same guard works in the
                // other order.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 9);
                StartFourActivity.this.startActivity(ClearCompleteActivity.class, bundle);
                StartFourActivity.this.finish();
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(StartFourActivity.this, "跳过", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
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
     * Plays only when load succeeded, the ad object exists and it reports ready; a loaded ad that
     * is not ready starts the 3-second timer. AdTipActivity is started right after the ad is shown.
     */
    private void show() {
        if (mLoadSuccess) {
            if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null) {
                if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                    // Stops the scan sound so it does not play over the ad's audio.
                    BorrowApp.mSoundPool.stop(mSoundStreamId);
                    mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                    mAdFullVideoManager.getFullVideoAd().showFullAd(StartFourActivity.this);
                    mAdFullVideoManager.printSHowAdInfo();
                    // Reports the ad's getPreEcpm value along with the impression log.
                    AliAdShowUtil.setLog(StartFourActivity.this, "清理完成页全屏视频广告", "清理完成页", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                    startActivity(AdTipActivity.class);
                } else {
                    mTwoTime = new TimeCount(3000, 1000);
                    mTwoTime.start();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers keeps a pending onFinish from opening another activity after this
        // one is destroyed; the ad object is released last.
        if (timeCountFour != null) {
            timeCountFour.cancel();
        }
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
        if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null) {
            mAdFullVideoManager.getFullVideoAd().destroy();
        }
    }


}
