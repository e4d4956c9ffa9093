/*
 * Runs a simulated junk-cleaning screen at launch, then moves on to a completion screen, sometimes
 * by way of a full-screen video ad. initView shows a random size and a scanning message and starts
 * a 2-second timer. When that timer ends, or when confirm is tapped, the panel is hidden, a sound
 * plays and isOnshelf() picks the route. If it is false, initListener, loadAd and
 * laodAdWithCallback run in that order, and a cached ad reaches show(). If it is true, or loading,
 * readiness or showing fails, a 3-second TimeCount opens ClearCompleteActivity with type 0. Close
 * and back open MainActivity with type 1 instead.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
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
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;
import java.util.Random;

public class StartZeroActivity extends BaseActivity {

    @BindView(R.id.start_one_pic)
    ImageView start_one_pic;
    @BindView(R.id.start_one_num)
    RiseNumberTextView start_one_num;
    @BindView(R.id.start_one_confirm)
    ImageView start_one_confirm;
    @BindView(R.id.start_one_confirm2)
    TextView start_one_confirm2;
    @BindView(R.id.start_one_finish_pic)
    ImageView start_one_finish_pic;
    @BindView(R.id.start_one_slh)
    ImageView start_one_slh;
    @BindView(R.id.start_size)
    TextView start_size;
    @BindView(R.id.start_one)
    NestedScrollView start_one;
    @BindView(R.id.start_one_close)
    RelativeLayout start_one_close;
    @BindView(R.id.start_confirm_re)
    RelativeLayout start_confirm_re;
    private AdFullVideoManager mAdFullVideoManager;
    private SPreferencesUtil sPreferencesUtil;
    private TimeCountFour timeCountFour;
    private int type;
    private TimeCount mTwoTime;
    /**
     * This holds the stream id returned by SoundPool.play, kept so show() can stop that sound
     * before the ad appears.
     */
    private int mSoundStreamId;

    //穿山甲全屏广告
    private boolean mLoadSuccess = false;
    /**
     * It is set just before a load request so that onFullVideoCached goes on to call show(), while
     * mLoadSuccess tells show() whether a load completed.
     */
    private boolean mIsLoadedAndShow = false;
    private GMFullVideoAdListener mTTFullVideoAdListener;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_one);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        Random random = new Random();
        // type is read from the launching intent and is 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // Glide loads the four images from bundled mipmap resources into the bound views.
        Glide.with(this).load(R.mipmap.start_confirm).into(start_one_confirm);
        Glide.with(this).load(R.mipmap.start_one).into(start_one_pic);
        Glide.with(this).load(R.mipmap.start_one_finish).into(start_one_finish_pic);
        Glide.with(this).load(R.mipmap.start_syh).into(start_one_slh);
        // nextInt(501) returns 0 to 500, so the size runs from 300 to 800 MB: a draw of 0 gives
        // 300 and a draw of 500 gives 800. The same number drives the counter animation and the
        // label.
        int cleanSize = random.nextInt(501) + 300;
        start_one_num.withNumber(cleanSize).start();
        start_size.setText("垃圾清理" + cleanSize + "MB");
        start_one_close.setVisibility(View.GONE);
        //记录上次清理时间
        sPreferencesUtil.setJsLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
        start_one_close.setVisibility(View.GONE);

        //延时2秒后开始清理
        start_confirm_re.setVisibility(View.GONE);
        // The status text stands in for the hidden confirm row until the timer ends.
        start_one_confirm2.setVisibility(View.VISIBLE);
        start_one_confirm2.setText("扫描中，即将清理...");
        // The timer runs 2000 ms in total with 1000 ms ticks; onTick does nothing, so only
        // onFinish matters.
        timeCountFour = new TimeCountFour(2000, 1000);
        timeCountFour.start();

    }

    private class TimeCountFour extends CountDownTimer {

        public TimeCountFour(long millis, long countDownInterval) {
            super(millis, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            start_one.setVisibility(View.GONE);
            // The arguments are the sound id, left and right volume 1, priority 0, loop 0 (play
            // once) and rate 1 (normal speed); the returned stream id is what show() later stops.
            mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(1),
                    1, 1, 0, 0, 1);


            if (!sPreferencesUtil.isOnshelf()) {


                //只有没有上架的时候才会走的
                initListener();
                // The listener built just above must exist before show() attaches it, and loadAd
                // must create mAdFullVideoManager before the request below uses it.
                loadAd();
                mLoadSuccess = false;
                // The flags are reset before the request so that a cached video is shown at once
                // through onFullVideoCached.
                mIsLoadedAndShow = true;
                if (mAdFullVideoManager != null) {
                    mAdFullVideoManager.laodAdWithCallback("947750454", 1);
                }
            } else {

                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }
        }
    }


    @OnClick({R.id.start_one_close, R.id.start_one_confirm})
    public void onClick(View view) {
        // Both ids are registered by the binding class; the confirm branch repeats the timer's
        // finish path, so either one can start the ad flow.
        switch (view.getId()) {
            case R.id.start_one_close:
                AliLogUtil.setLog(StartZeroActivity.this, "点击关闭", "启动页功能推荐", "垃圾清理");
                Bundle bundle = new Bundle();
                // Close and back both send type 1 to MainActivity, while every path to
                // ClearCompleteActivity sends 0.
                bundle.putInt("type", 1);
                startActivity(MainActivity.class, bundle);
                finish();
                break;
            case R.id.start_one_confirm:
                AliLogUtil.setLog(StartZeroActivity.this, "点击立即清理", "启动页功能推荐", "垃圾清理");
                start_one.setVisibility(View.GONE);
                mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(1),
                        1, 1, 0, 0, 1);

                if (!sPreferencesUtil.isOnshelf()) {
                    //只有没有上架的时候才会走的
                    initListener();
                    loadAd();
                    mLoadSuccess = false;
                    mIsLoadedAndShow = true;
                    if (mAdFullVideoManager != null) {
                        mAdFullVideoManager.laodAdWithCallback("947750454", 1);
                    }
                } else {
                    mTwoTime = new TimeCount(3000, 1000);
                    mTwoTime.start();
                }


                break;
        }
    }

    /**
     * 加载插全屏广告
     */
    private void loadAd() {
        // Only creates the manager and its callback; loading starts with laodAdWithCallback.
        // Failure clears mLoadSuccess and starts the 3-second wait, and a cached video triggers
        // show() when mIsLoadedAndShow is set.
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdLoad() {
                // A successful load alone does not show the ad; showing waits for
                // onFullVideoCached.
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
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


    private void initListener() {
        // This listener is attached only in show(). Close or completion, whichever comes first,
        // opens ClearCompleteActivity with type 0 and finishes this screen; a failed show starts
        // the 3-second wait.
        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {

            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                mLoadSuccess = false;
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdClick() {
                AliLogUtil.setLog(StartZeroActivity.this, "点击广告位", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onFullVideoAdClosed() {
                // Close and completion can both fire for one ad. The first call finishes the
                // activity, so isFinishing() makes the second return without opening
                // ClearCompleteActivity again.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();

            }

            @Override
            public void onVideoComplete() {
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(StartZeroActivity.this, "跳过", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    switch (adnName) {
                        case "gdt":
                        default:
                            break;
                    }
                }
            }
        };
    }

    private void show() {
        // Shows the ad only when the load succeeded and the ad reports ready; a loaded ad that is
        // not ready starts the 3-second wait.
        if (mLoadSuccess) {
            // Each link of the chain is checked before the calls below use it. When mLoadSuccess
            // is false this whole block is skipped, since the failure callbacks start their own
            // wait.
            if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null && mAdFullVideoManager.getFullVideoAd().isReady()) {
                // This stops the cleaning sound recorded in mSoundStreamId so it does not play
                // over the video.
                BorrowApp.mSoundPool.stop(mSoundStreamId);
                // The listener is attached right before showing, so its close and completion
                // callbacks decide when this screen ends.
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(this);
                mAdFullVideoManager.printSHowAdInfo();
                AliAdShowUtil.setLog(StartZeroActivity.this, "清理完成页全屏视频广告", "清理完成页",
                        mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                // AdTipActivity is started right after showFullAd, while the ad is on screen.
                startActivity(AdTipActivity.class);
            } else {
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers keeps a pending onFinish from opening another activity after this
        // one is destroyed.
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
     * The 3-second wait used when isOnshelf() is true or no ad shows; it ends the same way as a
     * closed ad.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长  countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //onTick方法意思为计时过程显示

        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            // finish() removes this screen, so going back from the completion screen does not
            // return to it.
            startActivity(ClearCompleteActivity.class, bundle);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always leads to MainActivity with type 1 and returns true, which consumes the event
        // so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivity(MainActivity.class, bundle);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
