/*
 * Runs a simulated CPU cool-down screen: it shows a random temperature and three task rows, a
 * two-second TimeCountThree moves the rows into a clearing state, and a second two-second
 * TimeCountTwo shows the finished state and, for type 0, stores the current time through
 * SPreferencesUtil. When isOnshelf() is false, it also loads a native feed ad into the banner
 * container at start. After the first timer it loads a full-screen video ad instead of starting
 * TimeCountTwo directly, and the video's cache or failure callback starts that timer. Closing or
 * completing the video opens ClearCompleteActivity. The flag fields carry state between timers and
 * SDK callbacks, and onDestroy cancels both timers.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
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
import com.vellalin.cleaning.view.adapter.ClearCpuAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Overrides setContentView(Bundle) and initView from BaseActivity and uses its
 * startActivity(Class) and startActivity(Class, Bundle) helpers to move to other screens.
 */
public class ClearCpuActivity extends BaseActivity {

    /**
     * Holds the feed ad; it is emptied before the ad request, and showAd replaces its children
     * with the chosen ad view.
     */
    @BindView(R.id.clear_other_one)
    FrameLayout mBannerContainer;

    @BindView(R.id.clear_other_ry)
    RecyclerView clear_other_ry;



    private ClearCpuAdapter clearCpuAdapter;

    /**
     * Animates up to numWd in initView; TimeCountTwo later overwrites it with plain text, so the
     * number is only visible before cooling finishes.
     */
    @BindView(R.id.clear_other_num)
    RiseNumberTextView clear_other_num;
    @BindView(R.id.clear_other_dw)
    TextView clear_other_dw;
    @BindView(R.id.clear_cpu_line)
    LinearLayout clear_cpu_line;
    @BindView(R.id.clear_other_name)
    TextView clear_other_name;
    @BindView(R.id.clear_other_des)
    TextView clear_other_des;
    @BindView(R.id.clear_other_pic2)
    ImageView clear_other_pic2;
    @BindView(R.id.clear_confirm)
    TextView clear_confirm;
    private List<ListItem> itemList;
    /**
     * One row is built per entry, and the loops in both timers use this length to index itemList,
     * so the two must stay the same size. The row at index 2 shows the temperature.
     */
    private String[] nameJw=new String[]{"结束后台非必要服务","清理内存占用","降低CPU温度"};


    /**
     * Random temperature in the range 30 to 40, shown in the header and in the third row.
     */
    private int numWd;
    private TimeCountThree mTime3;
    /**
     * Set in TimeCountThree.onFinish so its clearing and ad work runs only once, even if onFinish
     * fires again.
     */
    private boolean canConfirm;
    private TimeCountTwo timeCountTwo;
    /**
     * Read from the intent extra "type" with default 0; only 0 makes TimeCountTwo record the clear
     * time.
     */
    private int type;

    private SPreferencesUtil sPreferencesUtil;
    /**
     * Must be true before the video load call so that onFullVideoCached shows the ad.
     */
    private boolean mIsLoadedAndShow;
    private AdFullVideoManager mAdFullVideoManager;
    /**
     * Set by onAdLoaded when an ad arrives and reset by showAd, so showAd runs at most once per
     * successful load.
     */
    private boolean mIsLoadedThree;
    /**
     * When true, onAdLoaded calls showAd right away instead of waiting for a later call.
     */
    private boolean mIsShowThree;
    private AdFeedManager mAdFeedManager;

    private GMNativeAd mGMNativeAd;
    private int mStyleType = 1;


    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClick() {

        }
    };

    private GMFullVideoAdListener mTTFullVideoAdListener;
    /**
     * Set true by the video load and cache callbacks, set false when the ad shows, fails to show,
     * or fails to load; show() does nothing unless it is true.
     */
    private boolean mLoadSuccess;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clear_cpu);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        Intent intent = getIntent();
        // Missing extra gives 0, the case that stores the clear time.
        type = intent.getIntExtra("type", 0);
        // Ad work happens only when isOnshelf() is false; otherwise the screen runs on timers
        // alone.
        if(!sPreferencesUtil.isOnshelf()){
            // Must run before loadAdWithCallback below, because it is what creates mAdFeedManager.
            initAdThreeLoader(mBannerContainer);
            //取消缓存广告，直接加载
            mIsLoadedThree = false;
            // Tells onAdLoaded to display the ad as soon as it arrives.
            mIsShowThree = true;
            removeAdView(mBannerContainer);
            mAdFeedManager.loadAdWithCallback("947882983", 1,mStyleType);
        }


        // Finishes after 2000 ms; onTick is empty, so the 1000 ms interval only paces empty ticks.
        mTime3 = new TimeCountThree(2000, 1000);
        mTime3.start();

        itemList=new ArrayList<>();

        Random random=new Random();

        clear_other_name.setText("CPU降温");

        // nextInt(11) returns 0 to 10, so numWd is 30 to 40; for example, a draw of 7 gives 37.
        numWd = random.nextInt(11)+30;
        clear_other_des.setText("CPU当前温度");
        clear_other_num.withNumber(numWd).start();
        Log.i("numWd", "initView: "+numWd);

        clear_confirm.setVisibility(View.VISIBLE);
        // Starts with the not-yet-cooled look; TimeCountTwo switches to another background color
        // and to the clear_cup image.
        clear_cpu_line.setBackgroundColor(Color.parseColor("#FFCB3330"));
        Glide.with(this).load(R.mipmap.clear_cup_false).into(clear_other_pic2);
        for (int i = 0; i < nameJw.length; i++) {
            ListItem item=new ListItem();
            item.setTitle(nameJw[i]);
            // The third row shows the temperature; the others get nextInt(191) + 10, a value from
            // 10 to 200.
            if(i==2){
                item.setDes(numWd+"");
            }else{
                item.setDes(""+(random.nextInt(191)+10));
            }
            // When DateUtils.canClear returns false for the stored clear time, the rows start in
            // the cleared state.
            if(!DateUtils.canClear(sPreferencesUtil.getClearJw())){
                item.setClearTrue(true);
            }
            itemList.add(item);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        clear_other_ry.setLayoutManager(linearLayoutManager);
        // The adapter receives itemList itself; both timers change the items in place and call
        // notifyDataSetChanged.
        clearCpuAdapter=new ClearCpuAdapter(itemList);
        clear_other_ry.setAdapter(clearCpuAdapter);
    }

    /**
     * Runs once two seconds after initView and decides whether the finishing step goes through the
     * video ad or runs directly.
     */
    private class TimeCountThree extends CountDownTimer {
        public TimeCountThree(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            clear_confirm.setVisibility(View.GONE);
            // Returns early if this already ran, so the ad request and item updates are not
            // repeated.
            if(canConfirm){
                return;
            }
            canConfirm = true;
            for (int i = 0; i < nameJw.length; i++) {
                // Marks every row as clearing; itemList holds nameJw.length items, so each index
                // is valid.
                itemList.get(i).setClearIng(true);
            }
            clearCpuAdapter.notifyDataSetChanged();

            //加载广告
            if(!sPreferencesUtil.isOnshelf()){
                // initListener must run before show() can attach the listener, and loadAd must
                // create mAdFullVideoManager before the load call below uses it.
                initListener();
                loadAd();

                mLoadSuccess = false;
                // mIsLoadedAndShow tells onFullVideoCached to show the ad as soon as it is cached.
                // On this branch, the result timer is started from that callback, or from
                // onFullVideoLoadFail when no ad comes.
                mIsLoadedAndShow = true;
                if (mAdFullVideoManager != null) {
                    mAdFullVideoManager.laodAdWithCallback("947754722", 1);
                }
            }else{
                // Without ads, the finished state follows two seconds later.
                timeCountTwo = new TimeCountTwo(2000, 1000);
                timeCountTwo.start();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Switches the header and rows to the finished state two seconds after it is started.
     */
    private class TimeCountTwo extends CountDownTimer {
        public TimeCountTwo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            clear_confirm.setVisibility(View.GONE);
            clear_other_des.setText("太棒了");
            // Replaces the animated number with text and hides the unit label beside it.
            clear_other_num.setText("降温已完成");
            clear_other_dw.setVisibility(View.GONE);
            clear_cpu_line.setBackgroundColor(Color.parseColor("#FF2CB663"));
            Glide.with(ClearCpuActivity.this).load(R.mipmap.clear_cup).into(clear_other_pic2);

            for (int i = 0; i < nameJw.length; i++) {
                // Marks every row as cleared, whatever state initView gave it.
                itemList.get(i).setClearTrue(true);
            }
            // Only type 0 records the time; DateUtils.canClear reads it back in later runs of
            // initView.
            if(type==0){
                sPreferencesUtil.setClearJw(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
            }

            clearCpuAdapter.notifyDataSetChanged();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Handles only the back button, which closes the screen.
     */
    @OnClick({R.id.clear_other_back, R.id.clear_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_other_back:
                finish();
                break;
        }
    }

    /**
     * Only builds the manager with its callbacks; the request starts when laodAdWithCallback is
     * called in TimeCountThree.
     */
    private void loadAd() {
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                //加载全屏视频广告失败后的回调，adError里面包含错误码和错误信息
                mLoadSuccess = false;
                // mAdFullVideoManager is already assigned here, since the callback runs only after
                // the constructor returns.
                mAdFullVideoManager.printLoadFailAdnInfo();
                // With no ad the cool-down still finishes, as it does without ads.
                timeCountTwo = new TimeCountTwo(2000, 1000);
                timeCountTwo.start();
            }

            @Override
            public void onFullVideoAdLoad() {
                //全屏视频广告广告加载成功回调，可在此回调后进展示广告，
                //onFullVideoCached中的缓存成功是全部缓存完毕才回调，如只需展示加载完成即可可使用此回调
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {
                //全屏视频广告素材加载到本地后的回调，后面调用才能保证播放时不卡顿

                mLoadSuccess = true;
                // TimeCountThree sets this flag true before requesting the ad, so on that path a
                // cached video is shown at once.
                if (mIsLoadedAndShow) {
                    show();
                    // Starts the finishing timer whether or not show() found the ad ready, so the
                    // finished state still appears if nothing plays.
                    timeCountTwo = new TimeCountTwo(2000, 1000);
                    timeCountTwo.start();
                    // Logs the placement together with the ad's getPreEcpm value.
                    AliAdShowUtil.setLog(ClearCpuActivity.this, "电池降温全屏视频广告", "电池降温", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                }
            }
        });
    }

    /**
     * This builds the listener that show() attaches to the full-screen ad. Closing the ad or
     * finishing the video, whichever comes first, opens ClearCompleteActivity with type 6 and ends
     * this activity.
     */
    public void initListener() {
        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                //全屏广告展示
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                //全屏广告展示失败回调
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdClick() {
                //全屏广告展示点击
            }

            @Override
            public void onSkippedVideo() {
                //跳过全屏视频广告回调
            }

            @Override
            public void onFullVideoAdClosed() {
                //全屏广告整体展示完成后，用户关闭全屏广告的回调
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onVideoComplete() {
                //视频播放完成
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                startActivity(ClearCompleteActivity.class, bundle);
                finish();
            }

            @Override
            public void onVideoError() {
                //视频错误
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads the network name from the reward's custom data; each branch is empty, so
                // nothing follows from it yet.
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

    /**
     * Plays the ad only when mLoadSuccess is set, the manager and ad exist, and the ad reports
     * isReady; otherwise it returns without effect.
     */
    private void show() {
        //此方法会直接展示广告，直接展示会有视屏播放的过程
        if (mLoadSuccess) {
            if (mAdFullVideoManager == null) {
                return;
            }
            if (mAdFullVideoManager.getFullVideoAd() == null) {
                return;
            }
            if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                // Attaches the listener built by initListener so that closing or completing the
                // video leads to ClearCompleteActivity.
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(ClearCpuActivity.this);
                mAdFullVideoManager.printSHowAdInfo();
                // AdTipActivity is started right after showFullAd is called.
                startActivity(AdTipActivity.class);
            }
        }
    }

    /**
     * Creates mAdFeedManager with callbacks that keep the first loaded ad and show it in the given
     * container.
     */
    private void initAdThreeLoader(final FrameLayout mFeedContainer) {
        mAdFeedManager = new AdFeedManager(this, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();
                // An empty or null list leaves the flags and the container unchanged, so no ad
                // appears.
                if (ads == null || ads.isEmpty()) {
                } else {
                    mIsLoadedThree = true;
                    // Only the first ad is displayed, but every ad in the list is logged.
                    mGMNativeAd = ads.get(0);
                    for (GMNativeAd nativeAd : ads) {
                        mAdFeedManager.printShowAdInfo(nativeAd);
                    }
                    if (mIsShowThree) {
                        showAd(mFeedContainer);
                    }

                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                mAdFeedManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * Shows the stored ad only if a load succeeded and the manager and ad exist.
     */
    private void showAd(FrameLayout mFeedContainer) {
        if (!mIsLoadedThree) {
            return;
        }
        if (mAdFeedManager == null) {
            return;
        }
        if (mGMNativeAd == null) {
            return;
        }

        // Clearing both flags means another call returns early until a new ad loads.
        mIsLoadedThree = false;
        mIsShowThree = false;
        AliAdShowUtil.setLog(ClearCpuActivity.this, "电池降温信息流广告位","电池降温", mGMNativeAd.getPreEcpm(), "信息流");
        View adView = null;
        // Express ads get the rendered layout. Otherwise the image mode picks a layout: 2 small, 3
        // large, 4 group, 5 and 15 video, 16 vertical.
        if (mGMNativeAd.isExpressAd()) {
            adView = getExpressAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 2) {
            adView = getSmallAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 3) {
            adView = getLargeAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 4) {
            adView = getGroupAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 5) {
            adView = getVideoView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 16) {
            adView = getVerticalAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 15) {
            adView = getVideoView(mFeedContainer, mGMNativeAd);
        }
        // Any other mode, or a failed build, leaves adView null and the container's current
        // children in place.
        if (adView != null) {
            adView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(adView);
        }
    }

    /**
     * Inflates a holder layout and asks the ad to render; the express view is placed into it only
     * when onRenderSuccess fires.
     */
    private View getExpressAdView(final ViewGroup view, GMNativeAd ad) {
        View adView = null;
        try {
            adView = LayoutInflater.from(ClearCpuActivity.this).inflate(R.layout.listitem_ad_native_express, view, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = adView.findViewById(R.id.iv_listitem_express);
            adView.setTag(adViewHolder);
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onRenderSuccess(final float renderWidth, final float renderHeight) {
                    // Returns when the layout has no view with id iv_listitem_express.
                    if (adViewHolder.mAdContainerView == null) {
                        return;
                    }
                    View expressView = ad.getExpressView();
                    int width;
                    int height;
                    // The pair -1 and -2 equals MATCH_PARENT and WRAP_CONTENT, so it is used as
                    // is. Any other size keeps its aspect ratio across the screen width. For
                    // example, with width 1080, renderWidth = 600 and renderHeight = 300, the
                    // height is 1080 * 300 / 600 = 540.
                    if (renderWidth == -1  && renderHeight == -2) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        width = UIUtils.getScreenWidth(ClearCpuActivity.this);
                        height = (int) (width * renderHeight / renderWidth);
                    }
                    if (null != expressView) {
                        // An Android view can have only one parent, so the express view is
                        // detached from any old parent before it is added here.
                        UIUtils.removeFromParent(expressView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        adViewHolder.mAdContainerView.removeAllViews();
                        adViewHolder.mAdContainerView.addView(expressView, layoutParams);
                    }
                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }
            });

            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoResume() {

                }
            });
            // Triggers rendering; its result arrives in the listener set above.
            ad.render();
        } catch (Exception e) {
            // Any exception is printed and the method returns adView as far as it got; it is null
            // if inflation failed.
            e.printStackTrace();
        }
        return adView;
    }

    /**
     * Builds the vertical-picture layout and loads only the main image with Glide.
     */
    private View getVerticalAdView(final ViewGroup view, GMNativeAd ad) {
        View adView = LayoutInflater.from(ClearCpuActivity.this).inflate(R.layout.listitem_ad_vertical_pic, view, false);
        final VerticalAdViewHolder holder = new VerticalAdViewHolder();
        holder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        holder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
        holder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
        holder.mVerticalImage = adView.findViewById(R.id.iv_listitem_image);
        holder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);

        // The binder maps the layout's view ids to the ad fields and is kept in the holder.
        holder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .build();

        // Without an image URL the image view stays as inflated.
        if (ad.getImageUrl() != null) {
            Glide.with(ClearCpuActivity.this).load(ad.getImageUrl()).into(holder.mVerticalImage);
        }


        return adView;
    }

    /**
     * Builds the large-video layout; no image is loaded here, and the media area is the
     * iv_listitem_video frame.
     */
    private View getVideoView(final ViewGroup view, GMNativeAd ad) {
        View adView = null;
        try {
            adView = LayoutInflater.from(ClearCpuActivity.this).inflate(R.layout.listitem_ad_large_video, view, false);
            final VideoAdViewHolder holder = new VideoAdViewHolder();
            holder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
            holder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
            holder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
            holder.videoView = adView.findViewById(R.id.iv_listitem_video);

            holder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
            holder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
            holder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);
            holder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoResume() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return adView;
    }

    /**
     * Builds the large-picture layout and loads the single main image into it.
     */
    private View getLargeAdView(final ViewGroup view, GMNativeAd ad) {
        View adView = LayoutInflater.from(ClearCpuActivity.this).inflate(R.layout.listitem_ad_large_pic, view, false);
        final LargeAdViewHolder holder = new LargeAdViewHolder();
        holder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        holder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
        holder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
        holder.mLargeImage = adView.findViewById(R.id.iv_listitem_image);

        holder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);

        holder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        if (ad.getImageUrl() != null) {
            Glide.with(ClearCpuActivity.this).load(ad.getImageUrl()).into(holder.mLargeImage);
        }



        return adView;
    }

    /**
     * Builds the three-image layout; the binder uses the first image both as main image and as
     * group image 1.
     */
    private View getGroupAdView(final ViewGroup view, GMNativeAd ad) {
        View adView = LayoutInflater.from(ClearCpuActivity.this).inflate(R.layout.listitem_ad_group_pic, view, false);
        final GroupAdViewHolder holder = new GroupAdViewHolder();
        holder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        holder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
        holder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
        holder.mGroupImage1 = adView.findViewById(R.id.iv_listitem_image1);
        holder.mGroupImage2 = adView.findViewById(R.id.iv_listitem_image2);
        holder.mGroupImage3 = adView.findViewById(R.id.iv_listitem_image3);

        holder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);

        holder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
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

        // Images load only when the list has at least three URLs; a list of two leaves all three
        // views empty.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            String url0 = ad.getImageList().get(0);
            String url1 = ad.getImageList().get(1);
            String url2 = ad.getImageList().get(2);
            // Each slot is filled on its own, so a null URL leaves only that image empty.
            if (url0 != null) {
                Glide.with(ClearCpuActivity.this).load(url0).into(holder.mGroupImage1);
            }
            if (url1 != null) {
                Glide.with(ClearCpuActivity.this).load(url1).into(holder.mGroupImage2);
            }
            if (url2 != null) {
                Glide.with(ClearCpuActivity.this).load(url2).into(holder.mGroupImage3);
            }
        }

        return adView;
    }

    /**
     * Builds the small-picture layout and loads the main image into it.
     */
    private View getSmallAdView(final ViewGroup view, GMNativeAd ad) {
        View adView = LayoutInflater.from(ClearCpuActivity.this).inflate(R.layout.listitem_ad_small_pic, view, false);
        final SmallAdViewHolder holder = new SmallAdViewHolder();
        holder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        holder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
        holder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
        holder.mSmallImage = adView.findViewById(R.id.iv_listitem_image);

        holder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);

        holder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        if (ad.getImageUrl() != null) {
            Glide.with(ClearCpuActivity.this).load(ad.getImageUrl()).into(holder.mSmallImage);
        }

        return adView;
    }

    /**
     * Accepts a null container and then does nothing.
     */
    private void removeAdView(FrameLayout mFeedContainer) {
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their onFinish from updating views after the activity is
        // destroyed.
        if (null != mTime3) {
            mTime3.cancel();
        }
        if (null != timeCountTwo) {
            timeCountTwo.cancel();
        }
        if (null != mAdFullVideoManager) {
            mAdFullVideoManager.getFullVideoAd().destroy();
        }

    }

    /**
     * Stored as the ad view's tag; the render callback adds the express view to this container.
     */
    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    /**
     * Common fields for the non-express layouts; each builder fills title, source, description,
     * icon, dislike and button and keeps its GMViewBinder here.
     */
    private static class AdViewHolder {
        TextView mTitle;
        TextView mSource;
        TextView mDescription;
        ImageView mIcon;
        ImageView mDislike;
        Button mCreativeButton;
        RelativeLayout mLogo;
        TextView app_name;
        TextView author_name;
        TextView package_size;
        TextView permissions_content;
        TextView privacy_agreement;
        TextView permissions_url;
        TextView version_name;
        LinearLayout app_info;
        GMViewBinder viewBinder;
    }

    /**
     * Adds the frame that shows the video media.
     */
    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    /**
     * Adds the single large image view.
     */
    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
    }

    /**
     * Adds the single small image view.
     */
    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
    }

    /**
     * Adds the three image views of the group layout, filled in list order.
     */
    private static class GroupAdViewHolder extends AdViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
    }

    /**
     * Adds the vertical image view.
     */
    private static class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
    }
}
