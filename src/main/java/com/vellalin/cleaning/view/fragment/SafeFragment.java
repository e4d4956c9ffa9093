/*
 * Runs the safety tab: it fills in the header and a two-row feature list, and when the on-shelf
 * flag is false it shows one native feed ad and puts four features behind a dialog plus a rewarded
 * video. Each ad tap sets type, starts loading a rewarded ad, shows a loading dialog and starts a
 * 15-second TimeCountTwo. The first to finish wins. If the ad is cached, showRewardAd cancels the
 * timer and plays it, and closing it leads to adFinish, which saves today's date and opens the
 * feature. If the timer runs out first, onFinish opens ClearCompleteActivity. For the virus scan
 * and both list rows, a saved date equal to today skips the ad and opens ClearCompleteActivity
 * directly.
 */
package com.vellalin.cleaning.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.manager.AdFeedManager;
import com.vellalin.cleaning.manager.AdRewardManager;
import com.vellalin.cleaning.manager.UIUtils;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.ApplicationUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.SpannableUtil;
import com.vellalin.cleaning.utils.ToastJlAdUtil;
import com.vellalin.cleaning.view.activity.AqsdActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.DcsmActivity;
import com.vellalin.cleaning.view.activity.KmyhActivity;
import com.vellalin.cleaning.view.activity.SdccActivity;
import com.vellalin.cleaning.view.adapter.SafeAdapter;
import com.vellalin.cleaning.view.dialog.LoadingTwoDialog;
import com.vellalin.cleaning.view.dialog.ZsyhDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SafeFragment extends BaseFragment {

    @BindView(R.id.safe_top_pic)
    ImageView safe_top_pic;
    @BindView(R.id.safe_frame)
    FrameLayout safe_frame;
    @BindView(R.id.safe_bd_pp)
    TextView safe_bd_pp;
    @BindView(R.id.safe_num_people)
    TextView safe_num_people;
    @BindView(R.id.safe_kd_tv)
    TextView safe_kd_tv;
    @BindView(R.id.safe_top_pp)
    TextView safe_top_pp;
    @BindView(R.id.safe_pp)
    TextView safe_pp;
    @BindView(R.id.safe_gth)
    ImageView safe_gth;
    @BindView(R.id.safe_ry)
    RecyclerView safe_ry;
    @BindView(R.id.safe_kmyh)
    ImageView safe_kmyh;

    /**
     * Assigned in initView and read by onResume and by every tap handler, so initView must run
     * before any of them.
     */
    private SPreferencesUtil sPreferencesUtil;
    /**
     * Holds the first ad of the last non-empty feed load; showAd reads it and picks a layout from
     * its mode.
     */
    private GMNativeAd mGMNativeAd;
    /**
     * Created only in initAdThreeLoader, which runs only when the on-shelf flag is false.
     */
    private AdFeedManager mAdFeedManager;
    /**
     * True once a load returns at least one ad; showAd clears it, so one load is displayed at most
     * once.
     */
    private boolean mIsLoadedThree;
    /**
     * Set true before the load so onAdLoaded displays the ad at once; showAd clears it after
     * displaying.
     */
    private boolean mIsShowThree;
    private SafeAdapter safeAdapter;
    /**
     * These three arrays run in parallel, and index i of each describes list row i. The loop
     * bounds itself by homeZsyhUrl.length, so the other two must be at least as long.
     */
    private int[] homeZsyhUrl = {R.mipmap.home_zsyh_pic_three, R.mipmap.home_zsyh_pic_four};
    private String[] homeZsyhTitle = {"省电深层提高", "电池寿命优化"};
    private String[] homeZsyhDes = {"实时检测异常耗电应用，提醒优化", "检测电池可用时长，延长待机时长"};
    /**
     * Replaced on every ad tap. showRewardAd cancels it when the video is about to play, and
     * onDestroy cancels it when the tab goes away.
     */
    private TimeCountTwo mTwoTime;
    /**
     * Given in milliseconds, so 15000 with a 1000 ms interval is a 15-second wait with 15 empty
     * ticks.
     */
    private int adTime = 15000;
    /**
     * Set true by each ad tap so that onRewardVideoCached calls showRewardAd as soon as the video
     * is cached.
     */
    private boolean mIsRewardShow;
    /**
     * This is read after the video closes or the timer ends, in showRewardAd, logRewardAction,
     * adFinish and TimeCountTwo.onFinish. Every tap that starts a load must set it first.
     */
    private int type;// 0:病毒查杀 1:卡慢优化  2:省电深层提高  3:电池寿命优化
    /**
     * Passed as the third argument of loadAdWithCallback for the feed ad; nothing here changes it.
     */
    private int mStyleType = 1;
    private GMRewardedAdListener mGMRewardedPlayAgainListener;
    /**
     * Set true by the load and cache callbacks. Taps reset it to false first, and showRewardAd
     * clears it after playing, so one loaded video is shown only once.
     */
    private boolean mLoadRewardSuccess;
    /**
     * Created only when the on-shelf flag is false; every call to laodAdWithCallback sits inside a
     * branch that requires the same flag.
     */
    private AdRewardManager mAdRewardManager;
    private GMRewardedAdListener mGMRewardedAdListener;

    /**
     * Created and shown in showRewardAd just before the video plays, then hidden in adFinish when
     * the video closes.
     */
    private ToastJlAdUtil rewardToast;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_safe, container, false);
    }

    /**
     * Shared by initView and onResume for the made-up scan count and speed-up percentage.
     */
    Random random = new Random();

    @Override
    protected void initView() {
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // nextInt(888889) returns 0 to 888888, so adding 111111 gives a six-digit count from
        // 111111 to 999999. The count is drawn again each time initView runs.
        safe_num_people.setText("今日已" + (random.nextInt(888889) + 111111) + "人完成扫描");
        // The device brand is prefixed to the section titles and shown alone in safe_pp.
        safe_bd_pp.setText(ApplicationUtil.getDeviceBrand() + "病毒查杀");
        safe_top_pp.setText(ApplicationUtil.getDeviceBrand() + "手机专属优化");
        safe_pp.setText(ApplicationUtil.getDeviceBrand());
        // Logs one display event for the tab each time its view is set up.
        AliLogUtil.setLog(getContext(), "显示次数", "tab3-安全", "安全页面");
        // 顶部图片
        Glide.with(getActivity()).load(R.mipmap.safe_top_dp).into(safe_top_pic);
        Glide.with(getActivity()).load(R.mipmap.clear_complete_gth).into(safe_gth);
        // When the on-shelf flag is true, no ad objects are built here, and every tap handler
        // below opens its feature activity directly.
        if (!sPreferencesUtil.isOnshelf()) {
            // Must come before loadAdWithCallback, because this is where mAdFeedManager is
            // created.
            initAdThreeLoader(safe_frame);
            // Clearing the loaded flag and setting the show flag makes the coming onAdLoaded call
            // showAd immediately.
            mIsLoadedThree = false;
            mIsShowThree = true;
            // The container is emptied before the load, so an ad whose mode picks no layout leaves
            // it blank rather than showing stale content.
            removeAdView(safe_frame);
            mAdFeedManager.loadAdWithCallback("947978801", 1, mStyleType);

            //激励广告预加载
            initRewardListener();
            initRewardAdLoader();
        }

        //列表
        safe_ry.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<ListItem> list = new ArrayList<>();
        // With the two entries, row 0 gets the power-saving title and row 1 the battery-life
        // title. In the click handler, position 0 then maps to type 2 and position 1 to type 3.
        for (int i = 0; i < homeZsyhUrl.length; i++) {
            ListItem item = new ListItem();
            item.setDes(homeZsyhDes[i]);
            item.setUrl(homeZsyhUrl[i]);
            item.setTitle(homeZsyhTitle[i]);
            list.add(item);
        }
        safeAdapter = new SafeAdapter(list);
        safe_ry.setAdapter(safeAdapter);
        safeAdapter.setonClickListener(new SafeAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Both flags are reset before the branch. A success left from an earlier load can
                // then never count as the new one, and the cache callback will show the video the
                // moment it is ready.
                mLoadRewardSuccess = false;
                mIsRewardShow = true;
                switch (position) {
                    case 1:
                        if (!sPreferencesUtil.isOnshelf()) {
                            // An empty saved date, or one that is not today, means no video has
                            // been watched today, so the dialog is shown. Otherwise the row goes
                            // straight to the result screen.
                            if (TextUtils.isEmpty(sPreferencesUtil.getSafeDcsmVip()) || !DateUtils.IsToday(sPreferencesUtil.getSafeDcsmVip())) {
                                ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 4);
                                zsyhDialog.show();
                                zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                    @Override
                                    public void doClick() {
                                        // The dialog closes, the video load starts, type is set
                                        // and the 15-second timer begins. Either showRewardAd runs
                                        // and cancels the timer, or onFinish fires and opens the
                                        // result screen.
                                        zsyhDialog.dismiss();
                                        mAdRewardManager.laodAdWithCallback("947978779", 1);
                                        type = 3;
                                        LoadingTwoDialog.build(getActivity());
                                        mTwoTime = new TimeCountTwo(adTime, 1000);
                                        mTwoTime.start();
                                    }
                                });
                            } else {
                                // 10 equals 3 + 7, the same value TimeCountTwo.onFinish computes
                                // for type 3, so the watched-today path and the timeout path show
                                // the same result screen.
                                bundle.putInt("type", 10);
                                startActivity(ClearCompleteActivity.class, bundle);
                            }
                        } else {
                            startActivity(DcsmActivity.class);
                        }
                        // This log fires on every tap of this row, whichever branch was taken.
                        AliLogUtil.setLog(getContext(), "点击立即省电", "安全页面", "专属电池寿命优惠");
                        break;
                    case 0:
                        if (!sPreferencesUtil.isOnshelf()) {
                            // Same daily gate as row 1, but it reads the power-saving date, which
                            // adFinish writes for type 2.
                            if (TextUtils.isEmpty(sPreferencesUtil.getSafeSdscVip()) || !DateUtils.IsToday(sPreferencesUtil.getSafeSdscVip())) {
                                ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 3);
                                zsyhDialog.show();
                                zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                    @Override
                                    public void doClick() {
                                        LoadingTwoDialog.build(getActivity());
                                        zsyhDialog.dismiss();
                                        // The load for this row is started only after the dialog
                                        // is confirmed, never on the tap itself.
                                        mAdRewardManager.laodAdWithCallback("947978775", 1);
                                        type = 2;
                                        LoadingTwoDialog.build(getActivity());
                                        mTwoTime = new TimeCountTwo(adTime, 1000);
                                        mTwoTime.start();
                                    }
                                });
                            } else {
                                // 9 equals 2 + 7, matching what TimeCountTwo.onFinish computes
                                // when type is 2.
                                bundle.putInt("type", 9);
                                startActivity(ClearCompleteActivity.class, bundle);
                            }
                        } else {
                            startActivity(SdccActivity.class);
                        }
                        AliLogUtil.setLog(getContext(), "点击一键检测", "安全页面", "专属省电深层提高");
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once DateUtils.canClear accepts the saved speed-up time, the done flag is dropped, and
        // the card below goes back to the pending text and button image.
        if (DateUtils.canClear(sPreferencesUtil.getSafeKdTime())) {
            if (sPreferencesUtil.isSafeKdStat()) {
                sPreferencesUtil.setSafeKdStat(false);
            }
        }
        if (sPreferencesUtil.isSafeKdStat()) {
            // The number is 20 plus nextInt(21), so it ranges from 20 to 40 and always has two
            // digits. The prefix is 12 characters, so the number and percent sign fall inside the
            // 12..15 span given to colorChange. A new number is drawn on every resume.
            safe_kd_tv.setText(SpannableUtil.colorChange("#FFD81E06", "恭喜！加速完成！提速预计" + (20 + random.nextInt(21)) + "%", 12, 15));
            safe_kmyh.setBackgroundResource(R.mipmap.safe_zcjs);
        } else {
            safe_kd_tv.setText(SpannableUtil.colorChange("#FFD81E06", "有卡顿发烫风险待处理", 1, 7));
            safe_kmyh.setBackgroundResource(R.mipmap.safe_ljyh);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onFinish from starting ClearCompleteActivity after the
        // fragment has been destroyed.
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.safe_bbcs, R.id.safe_kmyh})
    public void onClick(View v) {
        // The bundle is used only by the watched-today branch, which passes result type 7 (0 + 7).
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.safe_bbcs:
                if (!sPreferencesUtil.isOnshelf()) {
                    // The gate reads the virus-scan date, which adFinish writes for type 0. An
                    // empty or non-today date shows the dialog.
                    if (TextUtils.isEmpty(sPreferencesUtil.getSafeBdcsVip()) || !DateUtils.IsToday(sPreferencesUtil.getSafeBdcsVip())) {
                        ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 5);
                        zsyhDialog.show();
                        zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                            @Override
                            public void doClick() {
                                // Here the timer starts before the load, and type is set last,
                                // after laodAdWithCallback.
                                LoadingTwoDialog.build(getActivity());
                                mTwoTime = new TimeCountTwo(adTime, 1000);
                                mTwoTime.start();
                                zsyhDialog.dismiss();
                                mLoadRewardSuccess = false;
                                mIsRewardShow = true;
                                mAdRewardManager.laodAdWithCallback("947978743", 1);
                                type = 0;
                            }
                        });
                    } else {
                        bundle.putInt("type", 7);
                        startActivity(ClearCompleteActivity.class, bundle);
                    }
                } else {
                    // When on shelf, there is no dialog and no ad; the scan activity opens
                    // directly.
                    startActivity(AqsdActivity.class);
                }
                AliLogUtil.setLog(getContext(), "点击开启扫描防护", "安全页面", "专属病毒查杀");
                break;
            case R.id.safe_kmyh:
                // This button checks no saved date, so when not on shelf it shows the dialog and a
                // video on every tap.
                if (!sPreferencesUtil.isOnshelf()) {
                    ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 2);
                    zsyhDialog.show();
                    zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                        @Override
                        public void doClick() {
                            // The speed-up time (with seconds) and the done flag are saved as soon
                            // as the dialog is confirmed, before any video. The next onResume
                            // therefore shows the finished text until canClear resets it.
                            sPreferencesUtil.setSafeKdTime(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                            if (!sPreferencesUtil.isSafeKdStat()) {
                                sPreferencesUtil.setSafeKdStat(true);
                            }
                            LoadingTwoDialog.build(getActivity());
                            mTwoTime = new TimeCountTwo(adTime, 1000);
                            mTwoTime.start();
                            zsyhDialog.dismiss();
                            mLoadRewardSuccess = false;
                            mIsRewardShow = true;
                            mAdRewardManager.laodAdWithCallback("947978757", 1);
                            type = 1;
                        }
                    });
                } else {
                    // The on-shelf path records the same time and flag, then opens the activity
                    // directly.
                    sPreferencesUtil.setSafeKdTime(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                    if (!sPreferencesUtil.isSafeKdStat()) {
                        sPreferencesUtil.setSafeKdStat(true);
                    }
                    startActivity(KmyhActivity.class);
                }
                AliLogUtil.setLog(getContext(), "点击立即优化", "安全页面", "专属深度卡慢优化");
                break;
        }
    }

    private void initAdThreeLoader(FrameLayout mFeedContainer) {
        // The callback only stores and displays results; the load itself is started separately by
        // loadAdWithCallback in initView.
        mAdFeedManager = new AdFeedManager(getActivity(), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();
                // A null or empty list returns early with the flags unchanged, so nothing is
                // displayed and the container stays empty.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                mIsLoadedThree = true;
                // Only the first ad is kept for display, although every returned ad is logged.
                mGMNativeAd = ads.get(0);
                for (GMNativeAd ad : ads) {
                    mAdFeedManager.printShowAdInfo(ad);
                }
                if (mIsShowThree) {
                    showAd(mFeedContainer);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // A failure is only logged; no retry happens here, and the container stays empty.
                mAdFeedManager.printLoadFailAdnInfo();
            }

        });
    }

    private void showAd(FrameLayout mFeedContainer) {
        // All three must hold; otherwise the call does nothing and the flags are left unchanged.
        if (!mIsLoadedThree || mAdFeedManager == null || mGMNativeAd == null) {
            return;
        }
        AliAdShowUtil.setLog(getContext(), "首页信息流广告位01", "首页", mGMNativeAd.getPreEcpm(), "信息流");
        // Both flags are cleared before building the view, so a second call for the same load
        // returns at the guard.
        mIsLoadedThree = false;
        mIsShowThree = false;

        // 按广告图片模式选择对应的布局
        View view = null;
        // Express ads come first. Otherwise the image mode picks a builder: 2, 3, 4 and 16 each
        // get their own layout, while 5 and 15 share the video layout. Any other mode leaves view
        // null and adds nothing.
        if (mGMNativeAd.isExpressAd()) {
            view = getExpressAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 2) {
            view = getSmallAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 3) {
            view = getLargeAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 4) {
            view = getGroupAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 5) {
            view = getVideoView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 16) {
            view = getVerticalAdView(mFeedContainer, mGMNativeAd);
        }else if (mGMNativeAd.getAdImageMode() == 15) {
            view = getVideoView(mFeedContainer, mGMNativeAd);
        }
        if (view != null) {
            // The built view is stretched to fill the container, and it replaces whatever the
            // container held before.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //清空广告容器
            mFeedContainer.removeAllViews();
            //将view添加到容器中
            mFeedContainer.addView(view);
        }
    }

    private View getExpressAdView(ViewGroup parent, final GMNativeAd ad) {
        View inflate = null;
        try {
            // The holder is stored as the view's tag so its container can be found again from the
            // inflated view.
            inflate = LayoutInflater.from(getContext())
                    .inflate(R.layout.listitem_ad_native_express, parent, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = inflate.findViewById(R.id.iv_listitem_express);
            inflate.setTag(adViewHolder);

            // The listener is set before render(), so the render callbacks that place the express
            // view reach it.
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    AliLogUtil.setLog(getContext(), "点击广告", "安全页面", "信息流广告");
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    if (adViewHolder.mAdContainerView != null) {
                        View expressView = ad.getExpressView();
                        int w;
                        int h;
                        // Sizes equal to the MATCH_PARENT and WRAP_CONTENT constants pass through
                        // unchanged. Any other size is scaled to the full screen width while
                        // keeping its aspect ratio.
                        if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            w = ViewGroup.LayoutParams.MATCH_PARENT;
                            h = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            w = UIUtils.getScreenWidth(getContext());
                            // For example, a 1080-pixel-wide screen and a 600 by 300 render give w
                            // = 1080 and h = 1080 * 300 / 600 = 540.
                            h = (int) (w * height / width);
                        }

                        if (expressView != null) {
                            // A view can have only one parent, so the express view is detached
                            // from any earlier parent before it is added here.
                            UIUtils.removeFromParent(expressView);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
                            adViewHolder.mAdContainerView.removeAllViews();
                            adViewHolder.mAdContainerView.addView(expressView, params);
                        }
                    }
                }
            });

            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoError(AdError error) {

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

            });
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    /**
     * Inflates the vertical-picture layout, fills a holder and builds a view binder for its ids.
     * Of the ad's content, only the main image is loaded here, through Glide.
     */
    private View getVerticalAdView(ViewGroup parent, GMNativeAd ad) {
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_vertical_pic, parent, false);
        VerticalAdViewHolder adViewHolder = new VerticalAdViewHolder();
        adViewHolder.mTitle = inflate.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = inflate.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = inflate.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mVerticalImage = inflate.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = inflate.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = inflate.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = inflate.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .build();

        // The image is loaded only when the ad supplies a URL; otherwise the image view keeps its
        // layout default.
        if (ad.getImageUrl() != null) {
            Glide.with(getContext()).load(ad.getImageUrl()).into(adViewHolder.mVerticalImage);
        }
        return inflate;
    }

    /**
     * Inflates the large-video layout and builds a holder and binder whose media id points at the
     * video frame. The video listener it sets has empty callbacks. Exceptions are caught, so the
     * method may return null.
     */
    private View getVideoView(ViewGroup parent, GMNativeAd ad) {
        View inflate = null;
        try {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_large_video, parent, false);
            final VideoAdViewHolder videoAdViewHolder = new VideoAdViewHolder();
            videoAdViewHolder.mTitle = inflate.findViewById(R.id.tv_listitem_ad_title);
            videoAdViewHolder.mDescription = inflate.findViewById(R.id.tv_listitem_ad_desc);
            videoAdViewHolder.mSource = inflate.findViewById(R.id.tv_listitem_ad_source);
            videoAdViewHolder.videoView = inflate.findViewById(R.id.iv_listitem_video);
            videoAdViewHolder.mIcon = inflate.findViewById(R.id.iv_listitem_icon);
            videoAdViewHolder.mDislike = inflate.findViewById(R.id.iv_listitem_dislike);
            videoAdViewHolder.mCreativeButton = inflate.findViewById(R.id.btn_listitem_creative);
            videoAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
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
                public void onVideoError(AdError error) {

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

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    /**
     * Same pattern as the vertical builder, using the large-picture layout and loading the main
     * image through Glide when a URL exists.
     */
    private View getLargeAdView(ViewGroup parent, GMNativeAd ad) {
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_large_pic, parent, false);
        LargeAdViewHolder adViewHolder = new LargeAdViewHolder();
        adViewHolder.mTitle = inflate.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mDescription = inflate.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mSource = inflate.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mLargeImage = inflate.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = inflate.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = inflate.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = inflate.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        if (ad.getImageUrl() != null) {
            Glide.with(getContext()).load(ad.getImageUrl()).into(adViewHolder.mLargeImage);
        }
        return inflate;
    }

    /**
     * Builds the three-picture layout. The binder maps both the main image and group image 1 to
     * the same first image view.
     */
    private View getGroupAdView(ViewGroup parent, GMNativeAd ad) {
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_group_pic, parent, false);
        GroupAdViewHolder adViewHolder = new GroupAdViewHolder();
        adViewHolder.mTitle = inflate.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = inflate.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = inflate.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mGroupImage1 = inflate.findViewById(R.id.iv_listitem_image1);
        adViewHolder.mGroupImage2 = inflate.findViewById(R.id.iv_listitem_image2);
        adViewHolder.mGroupImage3 = inflate.findViewById(R.id.iv_listitem_image3);
        adViewHolder.mIcon = inflate.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = inflate.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = inflate.findViewById(R.id.btn_listitem_creative);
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
        // The images load only when the list has at least three entries. With two or fewer, all
        // three image views stay empty, and a null URL among the first three is skipped alone.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            String img1 = ad.getImageList().get(0);
            String img2 = ad.getImageList().get(1);
            String img3 = ad.getImageList().get(2);
            if (img1 != null) {
                Glide.with(getContext()).load(img1).into(adViewHolder.mGroupImage1);
            }
            if (img2 != null) {
                Glide.with(getContext()).load(img2).into(adViewHolder.mGroupImage2);
            }
            if (img3 != null) {
                Glide.with(getContext()).load(img3).into(adViewHolder.mGroupImage3);
            }
        }
        return inflate;
    }

    /**
     * Same pattern as the large builder, using the small-picture layout and its single image view.
     */
    private View getSmallAdView(ViewGroup parent, GMNativeAd ad) {
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_small_pic, parent, false);
        SmallAdViewHolder adViewHolder = new SmallAdViewHolder();
        adViewHolder.mTitle = inflate.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = inflate.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = inflate.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mSmallImage = inflate.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = inflate.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = inflate.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = inflate.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        if (ad.getImageUrl() != null) {
            Glide.with(getContext()).load(ad.getImageUrl()).into(adViewHolder.mSmallImage);
        }
        return inflate;
    }

    /**
     * The express layout needs only the frame that the rendered express view is placed into.
     */
    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    /**
     * Each subclass adds the image or video views of one layout to the fields shared in
     * AdViewHolder.
     */
    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
    }

    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    private static class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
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
     * The shared text, icon and button views and the view binder are filled by every non-express
     * builder. The app-info fields are read by setDownLoadAppInfo.
     */
    private static class AdViewHolder {
        TextView mTitle;
        TextView mDescription;
        Button mCreativeButton;
        ImageView mIcon;
        TextView mSource;
        GMViewBinder viewBinder;
        ImageView mDislike;
        RelativeLayout mLogo;
        LinearLayout app_info;
        TextView app_name;
        TextView author_name;
        TextView package_size;
        TextView permissions_url;
        TextView privacy_agreement;
        TextView version_name;
        TextView permissions_content;
    }

    /**
     * A null holder returns at once. A null ad or missing app info hides the panel; otherwise each
     * row is filled with a label and the matching app-info value.
     */
    private void setDownLoadAppInfo(GMNativeAd ad, AdViewHolder adViewHolder) {
        if (adViewHolder == null) {
            return;
        }
        if (ad != null && ad.getNativeAdAppInfo() != null) {
            adViewHolder.app_info.setVisibility(View.VISIBLE);
            TTNativeAdAppInfo appInfo = ad.getNativeAdAppInfo();
            adViewHolder.app_name.setText("应用名称：" + appInfo.getAppName());
            adViewHolder.author_name.setText("开发者：" + appInfo.getAuthorName());
            // The size is written as the raw byte count with no unit conversion.
            adViewHolder.package_size.setText("包大小：" + appInfo.getPackageSizeBytes());
            adViewHolder.permissions_url.setText("权限url:" + appInfo.getPermissionsUrl());
            adViewHolder.privacy_agreement.setText("隐私url：" + appInfo.getPrivacyAgreement());
            adViewHolder.version_name.setText("版本号：" + appInfo.getVersionName());
            adViewHolder.permissions_content.setText("权限内容:" + getPermissionsContent(appInfo.getPermissionsMap()));
        } else {
            adViewHolder.app_info.setVisibility(View.GONE);
        }
    }

    /**
     * Each entry becomes "key : value \n", so a map holding a to b yields "a : b \n". A null map
     * gives an empty string, and the entry order follows the map's key-set iteration.
     */
    private String getPermissionsContent(Map<String, String> permissionsMap) {
        if (permissionsMap == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : permissionsMap.keySet()) {
            stringBuffer.append(key + " : " + permissionsMap.get(key) + " \n");
        }
        return stringBuffer.toString();
    }

    /**
     * Both callbacks are empty, so showing or clicking an ad through this listener has no effect
     * here.
     */
    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }
    };

    /**
     * 清空广告容器
     *
     * @param mBannerFrame 广告容器
     */
    private void removeAdView(FrameLayout mBannerFrame) {
        // A null container is ignored instead of throwing.
        if (mBannerFrame != null) {
            mBannerFrame.removeAllViews();
        }
    }

    /**
     * 倒计时
     */
    private class TimeCountTwo extends CountDownTimer {
        /**
         * Called with adTime and 1000, this gives a 15-second countdown that ticks once per
         * second.
         */
        public TimeCountTwo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Runs only if neither showRewardAd nor onDestroy cancelled the timer, meaning no ad was
         * shown in time while the tab was open. The result type is type + 7, so type 0 gives 7 and
         * type 3 gives 10.
         */
        @Override
        public void onFinish() {
            LoadingTwoDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type + 7);
            startActivity(ClearCompleteActivity.class, bundle);
        }

        /**
         * Ticks do nothing, so no countdown is shown to the user.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * 激励广告加载
     */
    private void initRewardAdLoader() {
        // The manager is only created here; each tap handler starts the actual load with its own
        // ad slot.
        mAdRewardManager = new AdRewardManager(getActivity(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // A failed load leaves the flag false, so showRewardAd will not run. The loading
                // dialog stays open until the timer's onFinish fires.
                mLoadRewardSuccess = false;
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoAdLoad() {
                // A completed load marks success but does not show anything; showing waits for the
                // cache callback below.
                mLoadRewardSuccess = true;
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                // Once the video is cached, it is shown right away if a tap asked for it, as long
                // as the 15-second timer has not already fired.
                mLoadRewardSuccess = true;
                if (mIsRewardShow) {
                    //广告准备好，此时应展示广告
                    showRewardAd();
                }
            }

        });
    }

    /**
     * 展示广告
     */
    private void showRewardAd() {
        // If any check fails, the method returns and leaves the loading dialog and timer running,
        // so onFinish takes over when the time is up.
        if (!mLoadRewardSuccess || mAdRewardManager == null
                || mAdRewardManager.getGMRewardAd() == null || !mAdRewardManager.getGMRewardAd().isReady()) {
            return;
        }
        // The dialog is dismissed and the timer cancelled before playing, so the timeout path
        // cannot also open the result screen while the video runs.
        LoadingTwoDialog.dismiss();
        mTwoTime.cancel();
        rewardToast = new ToastJlAdUtil(getContext(), R.layout.toast_center_horizontal_jl);
        rewardToast.show();
        // Both listeners are attached before showRewardAd, so that close, click and skip events
        // reach adFinish and logRewardAction.
        mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
        //设置激励视频再看一次接口
        mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
        mAdRewardManager.getGMRewardAd().showRewardAd(getActivity());
        mAdRewardManager.printSHowAdInfo();

        // Clearing the flag after showing stops a later cache callback from playing this same
        // video again until a new load succeeds.
        mLoadRewardSuccess = false;
        // The ad-show log line is chosen by type and includes the ad's pre-ECPM value. A type
        // outside 0 to 3 logs nothing.
        switch (type) {
            case 0:
                AliAdShowUtil.setLog(getContext(), "安全页病毒查杀激励视频广告", "安全页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                break;
            case 1:
                AliAdShowUtil.setLog(getContext(), "安全页卡慢优化激励视频广告", "安全页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                break;
            case 2:
                AliAdShowUtil.setLog(getContext(), "安全页省电深层提高激励视频广告", "安全页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                break;
            case 3:
                AliAdShowUtil.setLog(getContext(), "安全页电池寿命优化激励视频广告", "安全页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                break;
        }
    }


    /**
     * 激励广告点击监听
     */
    private void initRewardListener() {
        // The main listener maps a click to logRewardAction(0), a skip to logRewardAction(1), and
        // a close to adFinish. The other callbacks are empty.
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {

            }

            @Override
            public void onRewardClick() {
                logRewardAction(0);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // The custom data may be null and is then ignored. When present, its adnName entry
                // is switched on, and the "gdt" case does nothing.
                final Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    // 目前对 gdt 不做额外处理
                    switch (adnName) {
                        case "gdt":
                            break;
                    }
                }
            }

            @Override
            public void onRewardedAdClosed() {
                Log.i("onRewardedAdClosed", "onRewardedAdClosed: skjdfhkjshfjk");
                // Closing the video always calls adFinish, whether it was watched to the end or
                // skipped.
                adFinish();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
                logRewardAction(1);
            }
        };

        // The play-again listener handles its events exactly like the main one, so a replayed
        // video also ends in adFinish.
        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
            }

            @Override
            public void onRewardClick() {
                logRewardAction(0);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                final Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    // 目前对 gdt 不做额外处理
                    switch (adnName) {
                        case "gdt":
                            break;
                    }
                }
            }

            @Override
            public void onRewardedAdClosed() {
                Log.i("onRewardedAdClosed", "onRewardedAdClosed: 0000000");
                adFinish();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
                logRewardAction(1);
            }
        };
    }

    /**
     * action is 0 for an ad click; any other value is logged as a skip.
     */
    private void logRewardAction(int action) {
        // For example, type 2 with action 1 logs a skip under the power-saving label. A type
        // outside 0 to 3 logs nothing.
        switch (type) {
            case 0:
                if (action == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告", "激励视频", "安全-专属病毒查杀");
                } else {
                    AliLogUtil.setLog(getContext(), "点击跳过", "激励视频", "安全-专属病毒查杀");
                }
                break;
            case 1:
                if (action == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告", "激励视频", "专属深度卡慢优化");
                } else {
                    AliLogUtil.setLog(getContext(), "点击跳过", "激励视频", "专属深度卡慢优化");
                }
                break;
            case 2:
                if (action == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告", "激励视频", "专属省电深层提高");
                } else {
                    AliLogUtil.setLog(getContext(), "点击跳过", "激励视频", "专属省电深层提高");
                }
                break;
            case 3:
                if (action == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告", "激励视频", "专属电池寿命优化");
                } else {
                    AliLogUtil.setLog(getContext(), "点击跳过", "激励视频", "专属电池寿命优化");
                }
                break;
        }
    }

    /**
     * 激励广告结束处理
     */
    private void adFinish() {
        // This hides the toast that showRewardAd showed just before the video.
        rewardToast.hide();
        // Each type saves today's date ("yyyy-MM-dd") in its own slot and opens its feature
        // activity. For types 0, 2 and 3, the tap handlers compare that date with IsToday, so
        // later taps on the same day skip the video.
        switch (type) {
            case 0:
                sPreferencesUtil.setSafeBdcsVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(AqsdActivity.class);
                break;
            case 1:
                sPreferencesUtil.setSafeKmyhVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(KmyhActivity.class);
                break;
            case 2:
                sPreferencesUtil.setSafeSdscVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(SdccActivity.class);
                break;
            case 3:
                sPreferencesUtil.setSafeDcsmVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(DcsmActivity.class);
                break;
        }
    }
}
