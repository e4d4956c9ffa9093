/*
 * Runs one of four clearing screens, chosen by the "type" intent extra, and walks it from a
 * pending state to a done state. initView fills itemList with one row per name in the matching
 * array, each with a random amount, and sets the header from a stored last-clear time through
 * DateUtils.canClear. It then starts a two-second TimeCountThree and, when isOnshelf is false,
 * loads a feed ad into mBannerContainer. When that timer ends, every row is marked as clearing.
 * Either a full-screen video is loaded, whose cached callback shows it and starts TimeCountTwo, or
 * TimeCountTwo starts directly. TimeCountTwo calls finishClear, which marks the rows cleared and
 * saves the current time; closing or completing the video opens ClearCompleteActivity.
 */
package com.vellalin.cleaning.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.manager.AdFeedManager;
import com.vellalin.cleaning.manager.AdFullVideoManager;
import com.vellalin.cleaning.manager.UIUtils;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.adapter.ClearOtherAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ClearOtherActivity extends BaseActivity {

    /**
     * Header figure: a temperature with a unit for type 0, a rising count set through
     * withNumber/start for types 1 to 3, or the done text; finishClear also writes into it.
     */
    @BindView(R.id.clear_other_num)
    RiseNumberTextView clear_other_num;
    @BindView(R.id.clear_other_pic)
    ImageView clear_other_pic;
    @BindView(R.id.clear_other_pic2)
    ImageView clear_other_pic2;
    /**
     * Background turns red while a clear is pending and green when done; only types 1 to 3 set it,
     * in initView and in finishClear.
     */
    @BindView(R.id.clear_other_line)
    LinearLayout clear_other_line;
    @BindView(R.id.clear_other_name)
    TextView clear_other_name;
    @BindView(R.id.clear_other_des)
    TextView clear_other_des;
    @BindView(R.id.clear_other_ry)
    RecyclerView clear_other_ry;
    /**
     * Holds the rendered feed ad; it is emptied before each load and its children are replaced in
     * showAd.
     */
    @BindView(R.id.clear_other_one)
    FrameLayout mBannerContainer;
    /**
     * Visible only while a clear is pending; TimeCountThree.onFinish and finishClear both hide it.
     */
    @BindView(R.id.clear_confirm)
    TextView clear_confirm;
    /**
     * Shown beside the header figure while there is something to clear; hidden in every done
     * state.
     */
    @BindView(R.id.clear_other_mb)
    TextView clear_other_mb;

    private ClearOtherAdapter clearOtherAdapter;
    /**
     * Read from the "type" extra, defaulting to 0. The switches here handle only 0 to 3, so any
     * other value leaves itemList empty, both ad ids null and the header texts as the layout sets
     * them.
     */
    private int type;

    /**
     * itemList is built from exactly one of these arrays, and the later loops index itemList up to
     * that same array's length. Keep each array and its loops in step, or get(i) will go out of
     * range.
     */
    private String[] nameJw = new String[]{"结束后台非必要服务", "清理内存占用", "降低CPU温度"};
    private String[] nameWx = new String[]{"聊天图片", "视频", "表情", "语音", "文件"};
    private String[] nameSd = new String[]{"照片/视频", "音乐文件", "应用数据", "安装包"};
    private String[] nameCf = new String[]{"照片/视频", "音乐文件", "应用数据", "安装包"};
    /**
     * Rows shown by ClearOtherAdapter; they are updated by setting flags on these same items and
     * then calling notifyDataSetChanged.
     */
    private List<ListItem> itemList;
    private List<ListItem> funList = new ArrayList<>();

    /**
     * First ad from the latest feed load; showAd renders it.
     */
    private GMNativeAd mGMNativeAd;
    private int mStyleType = 1;
    /**
     * mIsLoadedThree says a feed ad is waiting and mIsShowThree says one may be shown. showAd
     * needs the first flag and clears both, so each load is rendered at most once.
     */
    private boolean mIsLoadedThree;
    private boolean mIsShowThree;

    private AdFeedManager mAdFeedManager;

    /**
     * Each type assigns its own ad slot ids; cooling (type 0) uses the cool-down screen's slots.
     */
    private String xxl_id, banner_full_id;

    private SPreferencesUtil sPreferencesUtil;

    /**
     * Two-second delay before the clear starts; it is cancelled in onDestroy so onFinish does not
     * touch views afterwards.
     */
    private TimeCountThree mTime3;
    /**
     * Set by the first TimeCountThree.onFinish; a repeat call returns right after hiding
     * clear_confirm.
     */
    private boolean canConfirm;

    /**
     * Created by loadAd only on the ad path. It stays null when isOnshelf is true, which is why
     * its uses are null-checked.
     */
    private AdFullVideoManager mAdFullVideoManager;
    /**
     * True once the video has loaded or cached, false again after a show or a failed show; show
     * refuses to run unless it is true.
     */
    private boolean mLoadSuccess;
    /**
     * Built by initListener and attached in show, so initListener has to run before the video is
     * cached; onFinish calls it before loadAd.
     */
    private GMFullVideoAdListener mTTFullVideoAdListener;
    /**
     * Set right after the full-video load starts; onFullVideoCached shows the video only when it
     * is true.
     */
    private boolean mIsLoadedAndShow;
    /**
     * Two-second delay before finishClear. It can be created in three places, and each one
     * overwrites the reference that onDestroy cancels.
     */
    private TimeCountTwo timeCountTwo;

    @Override
    protected void setContentView(Bundle savedInstanceState) {

        // Supplies the layout to the base class; ButterKnife binds the fields against this view.
        setContentView(R.layout.activity_clear_other);
    }

    @Override
    protected void initView() {
        // Applies ImmersionBar's default status bar setup to this activity.
        ImmersionBar.with(ClearOtherActivity.this).init();
        sPreferencesUtil = SPreferencesUtil.getInstance();

        type = getIntent().getIntExtra("type", 0);
        itemList = new ArrayList<>();

        // Started before the header is built, so the two seconds run while the header animation
        // and the feed ad load begin.
        mTime3 = new TimeCountThree(2000, 1000);
        mTime3.start();

        // Each row amount is 10 + nextInt(191), so it lies between 10 and 200. For example,
        // nextInt returning 0 gives 10 and returning 190 gives 200.
        Random r = new Random();
        int count = 0;
        int total = 0;
        int numWd;

        switch (type) {
            case 0:

                clear_other_pic2.setVisibility(View.VISIBLE);
                clear_other_pic.setVisibility(View.GONE);
                Glide.with(ClearOtherActivity.this).load(R.mipmap.clear_cup).into(clear_other_pic2);
                xxl_id = "947882983";
                banner_full_id = "947754722";
                clear_other_name.setText("CPU降温");

                // Temperature shown for cooling: 20 + nextInt(11) is between 20 and 30.
                numWd = 20 + r.nextInt(11);
                // canClear on the stored cooling time decides between the pending header, which
                // has a temperature and the confirm button, and the done header.
                if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                    clear_other_des.setText("CPU当前温度");
                    clear_other_num.setText(numWd + "℃");
                    Log.i("numWd", "initView: " + numWd);
                    clear_confirm.setVisibility(View.VISIBLE);
                } else {
                    clear_confirm.setVisibility(View.GONE);
                    clear_other_num.setText("太棒了");
                    clear_other_mb.setVisibility(View.GONE);
                    clear_other_des.setText("降温已完成");
                }


                // Builds three rows from nameJw. When the clear is not due, each row starts
                // already marked cleared, so the list opens in its done state.
                for (int i = 0; i < nameJw.length; i++) {
                    ListItem item = new ListItem();
                    item.setTitle(nameJw[i]);
                    // Row amounts for cooling are not added to total; the header shows the
                    // temperature instead.
                    count = 10 + r.nextInt(191);
                    item.setDes(count + "");
                    if (!DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                        item.setClearTrue(true);
                    }
                    itemList.add(item);
                }

                break;

            case 1:
                clear_other_pic.setVisibility(View.VISIBLE);
                clear_other_pic2.setVisibility(View.GONE);
                // Ad slot ids for this type, used by the feed load below and by the full-video
                // load in TimeCountThree.
                xxl_id = "YOUR_FEED_AD_ID_WX";
                banner_full_id = "YOUR_FULL_VIDEO_AD_ID_WX";
                clear_other_name.setText("微信清理");

                // Five rows from nameWx; rows start cleared when getClearWx is not due.
                for (int i = 0; i < nameWx.length; i++) {
                    ListItem item = new ListItem();
                    item.setTitle(nameWx[i]);
                    count = 10 + r.nextInt(191);
                    // total sums the row amounts. With five rows it ranges from 50 to 1000, and
                    // the header counts up to it.
                    total += count;
                    item.setDes(count + "");
                    if (!DateUtils.canClear(sPreferencesUtil.getClearWx())) {
                        item.setClearTrue(true);
                    }
                    itemList.add(item);
                }

                // When a clear is due, the header shows the sum on red; otherwise it shows the
                // done texts on green and hides the unit and the button.
                if (DateUtils.canClear(sPreferencesUtil.getClearWx())) {
                    clear_other_des.setText("垃圾可清理");
                    clear_other_line.setBackgroundColor(Color.parseColor("#FFCB3330"));
                    // The target total is handed to withNumber before start is called.
                    clear_other_num.withNumber(total);
                    clear_other_num.start();
                    clear_confirm.setVisibility(View.VISIBLE);
                } else {
                    clear_other_num.setText("太棒了");
                    clear_other_line.setBackgroundColor(Color.parseColor("#FF2CB663"));
                    clear_other_mb.setVisibility(View.GONE);
                    clear_other_des.setText("清理已完成");
                    clear_confirm.setVisibility(View.GONE);
                }


                break;

            // Deep clean: same flow as type 1, using nameSd and the getClearSd time.
            case 2:
                clear_other_pic.setVisibility(View.VISIBLE);
                clear_other_pic2.setVisibility(View.GONE);

                xxl_id = "YOUR_FEED_AD_ID_SD";
                banner_full_id = "YOUR_FULL_VIDEO_AD_ID_SD";

                clear_other_name.setText("深度清理");

                for (int i = 0; i < nameSd.length; i++) {
                    ListItem item = new ListItem();
                    item.setTitle(nameSd[i]);
                    count = 10 + r.nextInt(191);
                    total += count;
                    item.setDes(count + "");
                    if (!DateUtils.canClear(sPreferencesUtil.getClearSd())) {
                        item.setClearTrue(true);
                    }
                    itemList.add(item);
                }
                if (DateUtils.canClear(sPreferencesUtil.getClearSd())) {
                    clear_other_des.setText("垃圾可清理");
                    clear_other_num.withNumber(total);
                    clear_other_line.setBackgroundColor(Color.parseColor("#FFCB3330"));
                    clear_other_num.start();
                    clear_confirm.setVisibility(View.VISIBLE);
                } else {
                    clear_other_num.setText("太棒了");
                    clear_other_line.setBackgroundColor(Color.parseColor("#FF2CB663"));
                    clear_other_mb.setVisibility(View.GONE);
                    clear_other_des.setText("清理已完成");
                    clear_confirm.setVisibility(View.GONE);
                }
                break;
            // Duplicate files: same flow as type 1, using nameCf and the getClearCf time.
            case 3:

                clear_other_pic.setVisibility(View.VISIBLE);
                clear_other_pic2.setVisibility(View.GONE);

                xxl_id = "YOUR_FEED_AD_ID_CF";
                banner_full_id = "YOUR_FULL_VIDEO_AD_ID_CF";

                clear_other_name.setText("重复文件清理");

                for (int i = 0; i < nameCf.length; i++) {
                    ListItem item = new ListItem();
                    item.setTitle(nameCf[i]);
                    count = 10 + r.nextInt(191);
                    total += count;
                    item.setDes(count + "");
                    if (!DateUtils.canClear(sPreferencesUtil.getClearCf())) {
                        item.setClearTrue(true);
                    }
                    itemList.add(item);
                }
                if (DateUtils.canClear(sPreferencesUtil.getClearCf())) {
                    clear_other_des.setText("垃圾可清理");
                    clear_other_num.withNumber(total);
                    clear_other_num.start();
                    clear_other_line.setBackgroundColor(Color.parseColor("#FFCB3330"));
                    clear_confirm.setVisibility(View.VISIBLE);
                } else {
                    clear_other_num.setText("太棒了");
                    clear_other_mb.setVisibility(View.GONE);
                    clear_other_line.setBackgroundColor(Color.parseColor("#FF2CB663"));
                    clear_other_des.setText("清理已完成");
                    clear_confirm.setVisibility(View.GONE);
                }

                break;
        }

        // Feed ads load only when isOnshelf is false. initAdThreeLoader must run first because it
        // creates mAdFeedManager, which the load call uses. Setting mIsShowThree lets onAdLoaded
        // render as soon as an ad arrives.
        if (!sPreferencesUtil.isOnshelf()) {
            initAdThreeLoader(mBannerContainer);
            mIsLoadedThree = false;
            mIsShowThree = true;
            // Empties the container before loading, so an ad mode that showAd does not handle
            // leaves it blank.
            removeAdView(mBannerContainer);
            mAdFeedManager.loadAdWithCallback(xxl_id, 1, mStyleType);
        }


        // The adapter is created after the switch, so it receives the filled itemList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        clear_other_ry.setLayoutManager(linearLayoutManager);

        clearOtherAdapter = new ClearOtherAdapter(itemList);
        clear_other_ry.setAdapter(clearOtherAdapter);


    }


    /**
     * Both ids route here, but only the back button acts, by finishing the screen.
     */
    @OnClick({R.id.clear_other_back, R.id.clear_confirm})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.clear_other_back) {
            finish();
        }
    }

    /**
     * CountDownTimer whose onTick does nothing; onFinish starts the clear about two seconds after
     * mTime3.start().
     */
    private class TimeCountThree extends CountDownTimer {
        public TimeCountThree(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Hidden before the canConfirm guard, so the button disappears even on a repeat call.
            clear_confirm.setVisibility(View.GONE);

            if (canConfirm) {
                return;
            }
            canConfirm = true;


            // On the ad path, initListener and loadAd prepare the listener and the manager before
            // the load starts, and mIsLoadedAndShow makes the cached callback show the video at
            // once.
            if (!sPreferencesUtil.isOnshelf()) {
                initListener();
                loadAd();
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                // On this path finishClear is reached through the TimeCountTwo started in
                // onFullVideoCached, or in onFullVideoLoadFail when no video comes.
                if (mAdFullVideoManager != null) {
                    mAdFullVideoManager.laodAdWithCallback(banner_full_id, 1);
                }
            } else {
                // Without ads, finishClear follows two seconds later.
                timeCountTwo = new TimeCountTwo(2000, 1000);
                timeCountTwo.start();
            }
            // Runs even when initView found the clear was not due, so an already-done screen also
            // goes through clearing and finishClear. Loop bounds match the array used to build
            // itemList: three rows for type 0, five for type 1 and four for types 2 and 3.
            switch (type) {
                case 0:

                    for (int i = 0; i < nameJw.length; i++) {
                        itemList.get(i).setClearIng(true);
                    }
                    clearOtherAdapter.notifyDataSetChanged();
                    break;

                case 1:

                    for (int i = 0; i < nameWx.length; i++) {
                        itemList.get(i).setClearIng(true);
                    }
                    clearOtherAdapter.notifyDataSetChanged();

                    break;

                case 2:

                    for (int i = 0; i < nameSd.length; i++) {
                        itemList.get(i).setClearIng(true);
                    }
                    clearOtherAdapter.notifyDataSetChanged();

                    break;
                case 3:
                    for (int i = 0; i < nameCf.length; i++) {
                        itemList.get(i).setClearIng(true);
                    }
                    clearOtherAdapter.notifyDataSetChanged();
                    break;

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Second timer; its only job is to call finishClear when the two seconds end.
     */
    private class TimeCountTwo extends CountDownTimer {
        public TimeCountTwo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            finishClear();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Puts the header into its done state, marks every row cleared and saves the current time with
     * the setter that matches the type. That saved time is what canClear is given the next time
     * initView runs for that type. Type 0 leaves the line background unchanged.
     */
    private void finishClear() {

        clear_confirm.setVisibility(View.GONE);
        clear_other_mb.setVisibility(View.GONE);
        if (type == 0) {
            clear_other_des.setText("太棒了");
            clear_other_num.setText("降温已完成");
        } else {
            clear_other_des.setText("太棒了");
            clear_other_num.setText("清理已完成");
            clear_other_line.setBackgroundColor(Color.parseColor("#FF2CB663"));
        }

        switch (type) {
            case 0:

                for (int i = 0; i < nameJw.length; i++) {
                    itemList.get(i).setClearTrue(true);
                }
                // Stored as "yyyy-MM-dd HH:mm:ss"; getClearJw returns this value to
                // DateUtils.canClear later.
                sPreferencesUtil.setClearJw(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                clearOtherAdapter.notifyDataSetChanged();

                break;

            case 1:

                for (int i = 0; i < nameWx.length; i++) {
                    itemList.get(i).setClearTrue(true);
                }
                sPreferencesUtil.setClearWx(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                clearOtherAdapter.notifyDataSetChanged();

                break;

            case 2:

                for (int i = 0; i < nameSd.length; i++) {
                    itemList.get(i).setClearTrue(true);
                }
                sPreferencesUtil.setClearSd(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                clearOtherAdapter.notifyDataSetChanged();

                break;
            case 3:
                for (int i = 0; i < nameCf.length; i++) {
                    itemList.get(i).setClearTrue(true);
                }
                sPreferencesUtil.setClearCf(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                clearOtherAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Only creates the manager with its load callback; the caller starts the load with
     * laodAdWithCallback. A load failure starts TimeCountTwo, a load marks success, and a cached
     * video is shown when mIsLoadedAndShow is set.
     */
    private void loadAd() {
        mAdFullVideoManager = new AdFullVideoManager(ClearOtherActivity.this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
                // With no video the clear still finishes, as it does without ads.
                timeCountTwo = new TimeCountTwo(2000, 1000);
                timeCountTwo.start();
            }

            @Override
            public void onFullVideoAdLoad() {
                // Marks the ad as available but does not show it; showing waits for
                // onFullVideoCached.
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {

                // Sets mLoadSuccess again, since show checks it, before trying to show.
                mLoadSuccess = true;
                if (mIsLoadedAndShow) {
                    show();

                    // Started whether or not show found the ad ready, so finishClear runs two
                    // seconds later even while the video plays.
                    timeCountTwo = new TimeCountTwo(2000, 1000);
                    timeCountTwo.start();
                    // Logs the ad's pre-eCPM under a label per type; there is no case 0, so
                    // cooling logs nothing.
                    switch (type) {
                        case 1:
                            AliAdShowUtil.setLog(ClearOtherActivity.this, "微信清理全屏视频广告", "微信清理",mAdFullVideoManager.getFullVideoAd().getPreEcpm(),"全屏视频广告");
                            break;
                        case 2:
                            AliAdShowUtil.setLog(ClearOtherActivity.this, "深度清理全屏视频广告", "深度清理",mAdFullVideoManager.getFullVideoAd().getPreEcpm(),"全屏视频广告");

                            break;
                        case 3:
                            AliAdShowUtil.setLog(ClearOtherActivity.this, "重复文件全屏视频广告", "重复文件",mAdFullVideoManager.getFullVideoAd().getPreEcpm(),"全屏视频广告");

                            break;

                    }
                }
            }
        });

    }

    /**
     * Closing the video or completing it, whichever comes first, opens ClearCompleteActivity and
     * finishes this screen.
     */
    public void initListener() {
        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                // Cleared on show so that a later show() call cannot show the same ad again.
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdClick() {
            }

            @Override
            public void onFullVideoAdClosed() {
                // Closing and completing can both fire; once the first has called finish,
                // isFinishing is true and the second returns here.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // ClearCompleteActivity receives type + 2. For example, cooling (0) sends 2 and
                // duplicate files (3) sends 5.
                bundle.putInt("type", type + 2);

                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }


            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                mLoadSuccess = false;
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", type + 2);

                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads the network name from the reward's custom data when that data is present;
                // the "gdt" case takes no action here.
                Map<String, Object> rewardMap = rewardItem.getCustomData();
                if (rewardMap != null) {

                    String adnName = (String) rewardMap.get("adnName");

                    switch (adnName) {
                        case "gdt":

                            break;

                    }
                }
            }
        };
    }

    /**
     * Shows the video only when it is loaded, the manager and ad exist and the SDK reports
     * isReady. In every other case nothing is shown, and the caller's TimeCountTwo still leads to
     * finishClear.
     */
    private void show() {

        if (mLoadSuccess && mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null) {
            //在获取到广告后展示
            if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                // The listener must be attached before showFullAd so that the close and complete
                // callbacks reach initListener's handlers.
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(ClearOtherActivity.this);
                mAdFullVideoManager.printSHowAdInfo();
                // AdTipActivity is started right after the video is shown.
                startActivity(AdTipActivity.class);
            }
        }

    }

    /**
     * The callback keeps mFeedContainer, so a later load result renders into the container passed
     * here.
     */
    private void initAdThreeLoader(FrameLayout mFeedContainer) {
        mAdFeedManager = new AdFeedManager(ClearOtherActivity.this, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();

                // An empty or null result leaves mIsLoadedThree false, so nothing is shown.
                if (ads == null || ads.isEmpty())
                    return;

                mIsLoadedThree = true;
                // Only the first ad is rendered; the loop below just logs each ad.
                mGMNativeAd = ads.get(0);
                for (GMNativeAd ad : ads) {
                    mAdFeedManager.printShowAdInfo(ad);
                }
                // Renders at once when a show is still wanted; otherwise the ad waits with
                // mIsLoadedThree set.
                if (mIsShowThree) {
                    showAd(mFeedContainer);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                mAdFeedManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * Renders the stored ad once: the guard needs a loaded ad, and both flags are cleared before
     * anything else. It picks a builder from the express flag or the image mode, and image modes
     * not listed leave gmView null and the container unchanged.
     */
    private void showAd(FrameLayout mFeedContainer) {

        if (!(mIsLoadedThree) || mAdFeedManager == null || mGMNativeAd == null) {
            return;
        }
        mIsLoadedThree = false;
        mIsShowThree = false;

        // Logs the feed ad's pre-eCPM per type; cooling has no case and logs nothing.
        switch (type) {
            case 1:

                AliAdShowUtil.setLog(ClearOtherActivity.this, "微信清理信息流广告位", "微信清理", mGMNativeAd.getPreEcpm(), "信息流");
                break;

            case 2:

                AliAdShowUtil.setLog(ClearOtherActivity.this, "深度清理信息流广告位", "深度清理", mGMNativeAd.getPreEcpm(), "信息流");
                break;

            case 3:

                AliAdShowUtil.setLog(ClearOtherActivity.this, "重复文件信息流广告位", "重复文件", mGMNativeAd.getPreEcpm(), "信息流");

                break;
        }


        View gmView = null;

        if (mGMNativeAd.isExpressAd()) {
            //模版NativeExpressView 只使用 getExpressView()获渲染广告
            gmView = getExpressAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 2) {
            //小图
            gmView = getSmallAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 3) {
            //大图
            gmView = getLargeAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 4) {
            //组图
            gmView = getGroupAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 5) {
            //视频
            gmView = getVideoView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 16) {
            //9:16竖版大图
            gmView = getVerticalAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 15) {
            // Mode 15 uses the same video layout as mode 5.
            gmView = getVideoView(mFeedContainer, mGMNativeAd);
        }
        // Fills the container and replaces any earlier ad view.
        if (gmView != null) {
            gmView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(gmView);
        }
    }

    /**
     * 渲染模板广告
     */
    private View getExpressAdView(ViewGroup parent, final GMNativeAd gmNativeAd) {
        View adLayoutView = null;
        try {
            adLayoutView = LayoutInflater.from(ClearOtherActivity.this).inflate(R.layout.listitem_ad_native_express, parent, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = adLayoutView.findViewById(R.id.iv_listitem_express);
            adLayoutView.setTag(adViewHolder);

            //这里注册带有模版渲染时的广告交互事件监听
            gmNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {


                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {
                }

                //广告模版渲染成功回调
                @Override
                public void onRenderSuccess(float width, float height) {
                    if (adViewHolder.mAdContainerView == null) {
                        return;
                    }
                    //获取渲染成功的广告布局View
                    View dynamicView = gmNativeAd.getExpressView();
                    int heightPx;
                    int widthPx;
                    // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT, so those sizes pass straight
                    // through. Any other size is scaled to the screen width while keeping its
                    // aspect: for width 600, height 300 and a 1080 px screen, the height becomes
                    // 1080 * 300 / 600 = 540.
                    if (width == -1 && height == -2) {
                        heightPx = ViewGroup.LayoutParams.WRAP_CONTENT;
                        widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        widthPx = UIUtils.getScreenWidth(ClearOtherActivity.this);
                        heightPx = (int) (widthPx * height / width);
                    }
                    if (dynamicView != null) {
                        // A view that still has a parent cannot be added to another one, so it is
                        // detached first.
                        UIUtils.removeFromParent(dynamicView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
                        adViewHolder.mAdContainerView.removeAllViews();
                        adViewHolder.mAdContainerView.addView(dynamicView, layoutParams);
                    }
                }

                //广告模版渲染失败回调
                @Override
                public void onRenderFail(View view, String msg, int code) {
                }
            });

            //这里一般只针对模版渲染；
            gmNativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError error) {
                }
            });

            //这里一般只用于模版渲染
            gmNativeAd.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adLayoutView;
    }

    /**
     * 渲染9:16竖版图片广告
     * 广告数据 gmNativeAd
     */
    private View getVerticalAdView(ViewGroup parent, final GMNativeAd gmNativeAd) {
        View adLayoutView = null;
        int layoutId = R.layout.listitem_ad_vertical_pic;
        adLayoutView = LayoutInflater.from(ClearOtherActivity.this).inflate(layoutId, parent, false);
        final VerticalAdViewHolder adViewHolder = new VerticalAdViewHolder();
        adViewHolder.mTitle = adLayoutView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = adLayoutView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = adLayoutView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mVerticalImage = adLayoutView.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = adLayoutView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adLayoutView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adLayoutView.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .build();

        if (gmNativeAd.getImageUrl() != null) {

            Glide.with(ClearOtherActivity.this).load(gmNativeAd.getImageUrl()).into(adViewHolder.mVerticalImage);
        }
        return adLayoutView;
    }

    /**
     * 渲染视频广告
     * 广告数据 gmNativeAd
     */
    private View getVideoView(ViewGroup parent, final GMNativeAd gmNativeAd) {
        View adLayoutView = null;
        try {

            int layoutId = R.layout.listitem_ad_large_video;
            adLayoutView = LayoutInflater.from(ClearOtherActivity.this).inflate(layoutId, parent, false);
            final VideoAdViewHolder adViewHolder = new VideoAdViewHolder();
            adViewHolder.mTitle = adLayoutView.findViewById(R.id.tv_listitem_ad_title);
            adViewHolder.mDescription = adLayoutView.findViewById(R.id.tv_listitem_ad_desc);
            adViewHolder.mSource = adLayoutView.findViewById(R.id.tv_listitem_ad_source);
            adViewHolder.videoView = adLayoutView.findViewById(R.id.iv_listitem_video);
            adViewHolder.mIcon = adLayoutView.findViewById(R.id.iv_listitem_icon);
            adViewHolder.mDislike = adLayoutView.findViewById(R.id.iv_listitem_dislike);
            adViewHolder.mCreativeButton = adLayoutView.findViewById(R.id.btn_listitem_creative);
            adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            //信息流广告视频广告监听
            gmNativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError adError) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adLayoutView;
    }

    /**
     * Express ads need only the container that the rendered view goes into.
     */
    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    private static class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
    }

    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
    }

    private static class GroupAdViewHolder extends AdViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
    }

    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
    }


    /**
     * 渲染大图
     * 广告数据 gmNativeAd
     */
    private View getLargeAdView(ViewGroup parent, final GMNativeAd gmNativeAd) {
        View adLayoutView = null;

        int layoutId = R.layout.listitem_ad_large_pic;
        adLayoutView = LayoutInflater.from(ClearOtherActivity.this).inflate(layoutId, parent, false);
        final LargeAdViewHolder adViewHolder = new LargeAdViewHolder();
        adViewHolder.mTitle = adLayoutView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mDescription = adLayoutView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mSource = adLayoutView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mLargeImage = adLayoutView.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = adLayoutView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adLayoutView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adLayoutView.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        //大图
        if (gmNativeAd.getImageUrl() != null) {

            Glide.with(ClearOtherActivity.this).load(gmNativeAd.getImageUrl()).into(adViewHolder.mLargeImage);
        }

        return adLayoutView;
    }

    /**
     * 渲染组图
     * 广告数据 gmNativeAd
     */
    private View getGroupAdView(ViewGroup parent, final GMNativeAd gmNativeAd) {
        View adLayoutView = null;

        int layoutId = R.layout.listitem_ad_group_pic;
        adLayoutView = LayoutInflater.from(ClearOtherActivity.this).inflate(layoutId, parent, false);
        final GroupAdViewHolder adViewHolder = new GroupAdViewHolder();
        adViewHolder.mTitle = adLayoutView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = adLayoutView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = adLayoutView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mGroupImage1 = adLayoutView.findViewById(R.id.iv_listitem_image1);
        adViewHolder.mGroupImage2 = adLayoutView.findViewById(R.id.iv_listitem_image2);
        adViewHolder.mGroupImage3 = adLayoutView.findViewById(R.id.iv_listitem_image3);
        adViewHolder.mIcon = adLayoutView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adLayoutView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adLayoutView.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image1)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .groupImage1Id(R.id.iv_listitem_image1)
                .groupImage2Id(R.id.iv_listitem_image2)
                .groupImage3Id(R.id.iv_listitem_image3)
                .build();


        // 组图广告
        List<String> groupImages = gmNativeAd.getImageList();
        // With fewer than three URLs, all three image views stay as the layout defines them.
        if (groupImages != null && groupImages.size() >= 3) {
            String groupImage1 = groupImages.get(0);
            String groupImage2 = groupImages.get(1);
            String groupImage3 = groupImages.get(2);


            if (groupImage1 != null) {

                Glide.with(ClearOtherActivity.this).load(groupImage1).into(adViewHolder.mGroupImage1);
            }

            if (groupImage2 != null) {

                Glide.with(ClearOtherActivity.this).load(groupImage2).into(adViewHolder.mGroupImage2);
            }

            if (groupImage3 != null) {

                Glide.with(ClearOtherActivity.this).load(groupImage3).into(adViewHolder.mGroupImage3);
            }
        }


        return adLayoutView;
    }

    /**
     * 渲染小图广告
     * 广告数据 gmNativeAd
     */
    private View getSmallAdView(ViewGroup parent, final GMNativeAd gmNativeAd) {
        View adLayoutView = null;

        int layoutId = R.layout.listitem_ad_small_pic;

        adLayoutView = LayoutInflater.from(ClearOtherActivity.this).inflate(layoutId, parent, false);
        final SmallAdViewHolder adViewHolder = new SmallAdViewHolder();
        adViewHolder.mTitle = adLayoutView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = adLayoutView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = adLayoutView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mSmallImage = adLayoutView.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = adLayoutView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adLayoutView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adLayoutView.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        //小图
        if (gmNativeAd.getImageUrl() != null) {

            Glide.with(ClearOtherActivity.this).load(gmNativeAd.getImageUrl()).into(adViewHolder.mSmallImage);
        }

        return adLayoutView;
    }

    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {

        @Override
        public void onAdShow() {


        }

        @Override
        public void onAdClick() {
        }


    };

    /**
     * Null-safe helper that removes any earlier ad view from the container.
     */
    private void removeAdView(FrameLayout mFeedContainer) {
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }
    }

    /**
     * Cancels both timers so their onFinish calls do not reach destroyed views. It also destroys
     * the full-screen ad when the ad path created a manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTime3 != null) {
            mTime3.cancel();
        }
        if (timeCountTwo != null) {
            timeCountTwo.cancel();
        }
        if (mAdFullVideoManager != null) {
            mAdFullVideoManager.getFullVideoAd().destroy();
        }
    }

    /**
     * Fields shared by the non-express layouts; each subclass adds its own image or media view,
     * and viewBinder keeps the ids given to GMViewBinder.
     */
    private static class AdViewHolder {
        TextView mTitle;           //标题
        TextView mDescription;     //摘要
        TextView mSource;          //来源
        Button mCreativeButton;//下载文字
        ImageView mDislike;        //关闭按钮
        ImageView mIcon;           //应用图标
        GMViewBinder viewBinder;
        TextView version_name;    //版本号
        TextView permissions_content;    //已经获取的权限
        TextView package_size;    //文件大小
        TextView author_name;    //开发者
        TextView app_name;    //应用名称
        TextView permissions_url; //获取权限的url
        TextView privacy_agreement; //隐私协议相关

        LinearLayout app_info;

        RelativeLayout mLogo;
    }
}
