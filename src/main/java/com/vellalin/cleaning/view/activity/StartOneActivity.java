/*
 * Shows a launch screen with a random junk size between 300 and 800 MB, then leads to
 * ClearCompleteActivity either through a full-screen video ad or a 3000 ms timer. The intent extra
 * "type" picks how the cleaning step starts: 1 and 2 start it automatically after a 2000 ms
 * TimeCountFour (1 also stores the current time through setJsLastClear), while any other value
 * waits for the close or confirm click. The cleaning step hides the scroll view and plays a sound.
 * When isOnshelf() is false it then builds the ad listener and the ad manager before requesting
 * the ad, and load or show failures fall back to TimeCount. onDestroy cancels both timers so
 * neither fires after the screen is gone.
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
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;
import java.util.Random;

/**
 * 启动页第一个
 */
public class StartOneActivity extends BaseActivity {

    /**
     * Assigned in initView and read later by the click handler and TimeCountFour for isOnshelf(),
     * so initView must have run before either of them.
     */
    private SPreferencesUtil sPreferencesUtil;

    @BindView(R.id.start_one_pic)
    ImageView start_one_pic;
    @BindView(R.id.start_one_num)
    RiseNumberTextView start_one_num;
    @BindView(R.id.start_one_finish_pic)
    ImageView start_one_finish_pic;
    @BindView(R.id.start_size)
    TextView start_size;
    @BindView(R.id.start_one)
    NestedScrollView start_one;
    @BindView(R.id.start_one_close)
    RelativeLayout start_one_close;
    @BindView(R.id.start_one_confirm)
    ImageView start_one_confirm;
    @BindView(R.id.start_one_confirm2)
    TextView start_one_confirm2;
    @BindView(R.id.start_one_slh)
    ImageView start_one_slh;
    @BindView(R.id.start_confirm_re)
    RelativeLayout start_confirm_re;

    /**
     * Read from the intent extra "type"; the default 0 selects the manual path that waits for a
     * click.
     */
    private int type = 0;

    /**
     * Replaced each time a fallback delay starts, so onDestroy can cancel only the most recent
     * TimeCount.
     */
    private TimeCount mTwoTime;
    private TimeCountFour timeCountFour;
    /**
     * Stream id returned by SoundPool.play, kept so show() can stop this sound before the ad takes
     * the screen.
     */
    private int mSoundStreamId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_one);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();

        Random random = new Random();

        //获取传递的数据
        type = getIntent().getIntExtra("type",0);

        sPreferencesUtil = SPreferencesUtil.getInstance();

        Glide.with(this)
                .load(R.mipmap.start_confirm)
                .into(start_one_confirm);
        Glide.with(this)
                .load(R.mipmap.start_one)
                .into(start_one_pic);
        Glide.with(this)
                .load(R.mipmap.start_one_finish)
                .into(start_one_finish_pic);
        Glide.with(this)
                .load(R.mipmap.start_syh)
                .into(start_one_slh);

        // nextInt(501) returns 0 to 500, so startNum ranges from 300 to 800: a draw of 0 gives 300
        // and a draw of 500 gives 800. The same value feeds the animated counter and the text
        // label, so the two always agree.
        int startNum = random.nextInt(501) + 300;

        start_one_num.withNumber(startNum).start();

        start_size.setText("垃圾清理" + startNum + "MB");

        // Both automatic types hide the close button and the confirm row and show the scanning
        // text instead; only type 1 records the time of the last clear.
        if (type == 1){
            sPreferencesUtil.setJsLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
            start_one_close.setVisibility(View.GONE);
            start_confirm_re.setVisibility(View.GONE);
            start_one_confirm2.setVisibility(View.VISIBLE);
            start_one_confirm2.setText("扫描中，即将清理...");
            // Only the finish matters, because onTick is empty; after 2000 ms, onFinish runs the
            // same steps as the confirm click.
            timeCountFour = new TimeCountFour(2000, 1000);
            timeCountFour.start();
        }else if (type == 2){
            start_one_close.setVisibility(View.GONE);
            start_confirm_re.setVisibility(View.GONE);
            start_one_confirm2.setVisibility(View.VISIBLE);
            start_one_confirm2.setText("扫描中，即将清理...");
            timeCountFour = new TimeCountFour(2000, 1000);
            timeCountFour.start();
        }else {
            // Only the manual path logs a display event.
            AliLogUtil.setLog(StartOneActivity.this, "显示次数", "启动页功能推荐", "启动页功能推荐");
        }
    }

    /**
     * ButterKnife binds this handler to the listeners set in StartOneActivity_ViewBinding. Close
     * opens MainActivity with type 1 and ends this screen.
     */
    @OnClick({R.id.start_one_close, R.id.start_one_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.start_one_close:{//关闭
                AliLogUtil.setLog(StartOneActivity.this, "点击关闭", "启动页功能推荐", "垃圾清理");
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                startActivity(MainActivity.class,bundle);
                finish();
            }break;
            case R.id.start_one_confirm:{//立即清理
                AliLogUtil.setLog(StartOneActivity.this, "点击立即清理", "启动页功能推荐", "垃圾清理");

                start_one.setVisibility(View.GONE);
                // SoundPool.play arguments: the sound at index 1 of BorrowApp.soundID, left and
                // right volume 1, priority 0, no loop, normal rate.
                mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(1), 1, 1, 0, 0, 1);
                // When isOnshelf() is false the full-screen ad path is used. Otherwise, or when no
                // ad shows, a 3000 ms timer leads to ClearCompleteActivity.
                if (!sPreferencesUtil.isOnshelf()){
                    // initListener must run before any show(), because show attaches
                    // mTTFullVideoAdListener. loadAd creates the manager, which lets the null
                    // check below pass.
                    initListener();
                    loadAd();
                    // mLoadSuccess is reset so that show only proceeds once a load callback sets
                    // it again; mIsLoadedAndShow lets onFullVideoCached call show as soon as the
                    // ad is cached.
                    mLoadSuccess = false;
                    mIsLoadedAndShow = true;
                    if (mAdFullVideoManager != null){
                        mAdFullVideoManager.laodAdWithCallback("YOUR_FULL_VIDEO_AD_UNIT_ID",1);
                    }
                }else {//已上架
                    mTwoTime = new TimeCount(3000, 1000);
                    mTwoTime.start();
                }
            }break;
        }
    }

    // 全屏视频广告
    private GMFullVideoAdListener mTTFullVideoAdListener;
    /**
     * Created anew by each loadAd call; null until the first cleaning step runs.
     */
    private AdFullVideoManager mAdFullVideoManager;
    private boolean mLoadSuccess;
    private boolean mIsLoadedAndShow;

    private void loadAd(){
        // A load failure starts the fallback timer. onFullVideoAdLoad only marks success; the ad
        // is shown from onFullVideoCached.
        mAdFullVideoManager = new AdFullVideoManager(StartOneActivity.this,new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdLoad() {
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {
                mLoadSuccess = true;
                if (mIsLoadedAndShow){
                    show();
                }
            }
        });
    }

    private void initListener() {
        mTTFullVideoAdListener = new GMFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {}

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // Clearing this blocks any later show() for the current ad; the timer moves on.
                mLoadSuccess = false;
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

            @Override
            public void onFullVideoAdClick() {
                AliLogUtil.setLog(StartOneActivity.this, "点击广告位", "启动页全屏广告", "全屏广告");
            }

            // Closing the ad or completing the video, whichever comes first, opens
            // ClearCompleteActivity with type 0 and finishes this screen.
            @Override
            public void onFullVideoAdClosed() {
                // Closing the ad and finishing the video can both fire; once finish() has run, the
                // second callback returns here instead of opening a second ClearCompleteActivity.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                startActivity(ClearCompleteActivity.class,bundle);
                finish();
            }

            @Override
            public void onVideoComplete() {
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                startActivity(ClearCompleteActivity.class,bundle);
                finish();
            }

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(StartOneActivity.this, "跳过", "启动页全屏广告", "全屏广告");
            }

            @Override
            public void onVideoError() {}

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads the ad network name from the reward item's custom data; its only case does
                // nothing.
                Map<String, Object> info = rewardItem.getCustomData();
                if (info != null){
                    String adnName = (String) info.get("adnName");

                    switch (adnName) {
                        case "gdt":
                            // 优量汇
                            break;
                    }
                }
            }
        };
    }

    /**
     * The ad must exist, be loaded, and report isReady(). Otherwise no ad shows and the 3000 ms
     * timer leads on.
     */
    private void show(){
        // Every part of the condition is checked in order, so getFullVideoAd() is never called on
        // a null manager.
        if (mLoadSuccess && mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null && mAdFullVideoManager.getFullVideoAd().isReady()){
            BorrowApp.mSoundPool.stop(mSoundStreamId);
            mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
            mAdFullVideoManager.getFullVideoAd().showFullAd(StartOneActivity.this);

            mAdFullVideoManager.printSHowAdInfo();
            AliAdShowUtil.setLog(StartOneActivity.this, "清理完成页全屏视频广告", "清理完成页", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");

            // AdTipActivity opens right after the ad is shown, while this activity waits for the
            // ad's close or complete callback.
            startActivity(AdTipActivity.class);
        } else {
            mTwoTime = new TimeCount(3000, 1000);
            mTwoTime.start();
        }
    }

    /**
     * Automatic path for types 1 and 2. When it finishes, it repeats the confirm click's cleaning
     * steps, but without the click log.
     */
    private class TimeCountFour extends CountDownTimer {
        public TimeCountFour(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

            start_one.setVisibility(View.GONE);
            mSoundStreamId = BorrowApp.mSoundPool.play(BorrowApp.soundID.get(1), 1, 1, 0, 0, 1);
            if (!sPreferencesUtil.isOnshelf()){
                initListener();
                loadAd();
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                if (mAdFullVideoManager != null){
                    mAdFullVideoManager.laodAdWithCallback("YOUR_FULL_VIDEO_AD_UNIT_ID",1);
                }
            }else {//已上架
                mTwoTime = new TimeCount(3000, 1000);
                mTwoTime.start();
            }

        }

    }

    /**
     * Delay used when isOnshelf() is true or no ad shows. When it ends, ClearCompleteActivity opens with type 0
     * and this screen finishes.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Bundle bundle = new Bundle();
            bundle.putInt("type",0);
            startActivity(ClearCompleteActivity.class,bundle);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending timers keeps their onFinish from starting ClearCompleteActivity
        // after this activity is destroyed.
        if (timeCountFour != null) {
            timeCountFour.cancel();
        }
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
        if (mAdFullVideoManager != null){
            mAdFullVideoManager.getFullVideoAd().destroy();
        }
    }
}
