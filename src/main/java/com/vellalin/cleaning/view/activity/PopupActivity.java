/*
 * Shows a full-screen popup over the lock screen with one of eight alert cards, plus a feed ad
 * loaded at the same time. The card is chosen by a kind index, 0 to 7, kept in SPreferencesUtil.
 * The same index picks the log labels for display, confirm, close, ad-click and timeout events.
 * Every way out (confirm, close, three-second timeout, back key) moves the index one step and
 * wraps 7 to 0, so the next popup shows the next card. The ad load callback sets shared flags and
 * calls showAd, which builds a layout for the ad's image mode and puts it in the container.
 */
package com.vellalin.cleaning.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.manager.AdFeedManager;
import com.vellalin.cleaning.manager.UIUtils;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @ Description: 弹窗页
 */
public class PopupActivity extends BaseActivity {

    /**
     * Shared preference store holding the popup count, the last popup time and the kind index 0 to
     * 7; set in initView and read by every click, timer and key handler.
     */
    private SPreferencesUtil sPreferencesUtil;
    /**
     * Three-second countdown started in initView; cancelled by the confirm click and by onDestroy
     * so its onFinish cannot run after the user has already left.
     */
    private TimeCount mTwoTime;
    /**
     * Countdown label updated by TimeCount.onTick; it must be assigned before the timer starts,
     * because onTick writes to it.
     */
    private TextView dialog_open_num;
    /**
     * Created in initAdThreeLoader before any load call; the load callback and showAd both use it.
     */
    private AdFeedManager mAdFeedManager;
    /**
     * First ad from the latest successful load; showAd reads it to pick and fill a layout.
     */
    private GMNativeAd mGMNativeAd;
    /**
     * Set true only when a load returns at least one ad; showAd resets it to false so one load is
     * shown at most once.
     */
    private boolean mIsLoadedThree;
    /**
     * Allows showAd to run straight from the load callback; set true before the load starts and
     * cleared by showAd after the first display.
     */
    private boolean mIsShowThree;
    /**
     * Passed as the last argument of loadAdWithCallback and never changed in this class.
     */
    private int mStyleType = 1;
    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdShow() {

        }
    };

    /**
     * Builds the window and starts the ad load. The loader must exist and both flags must be set
     * before loadAdWithCallback, because the callback reads mIsShowThree and writes
     * mIsLoadedThree.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        //响应系统用户锁屏的显示
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // Window flags are set before the layout is inflated, so the content is drawn under the
        // status bar from the first frame.
        fullScreen(this);
        // Inflates the popup layout; sp_frame, which is looked up next, must be in this layout.
        setContentView(R.layout.activity_popup);

        //信息流/开屏/插屏广告容器
        FrameLayout mFeedContainer = findViewById(R.id.sp_frame);
        //加载信息流广告
        initAdThreeLoader(mFeedContainer);
        //是否加载
        mIsLoadedThree = false;
        //是否展示
        mIsShowThree = true;
        //清理容器内广告布局
        removeAdView(mFeedContainer);
        // Requests one ad; the result arrives later in the GMNativeAdLoadCallback set up by
        // initAdThreeLoader.
        mAdFeedManager.loadAdWithCallback("YOUR_FEED_AD_UNIT_ID", 1, mStyleType);
    }

    /**
     * Makes the activity draw behind the status bar. On API 21 and above the bar is transparent
     * and the layout is stable; on API 19 and 20 it uses the translucent-status flag; below 19
     * nothing changes.
     */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required, or setStatusBarColor has no visible
            // effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Before Lollipop the bar color cannot be set, so the translucent-status flag is
                // added to the current window attributes, which are then applied again.
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Records this showing, starts the countdown, wires the confirm and close buttons, then fills
     * the card for the current kind index. The index is not changed here; each exit handler
     * advances it.
     */
    @Override
    protected void initView() {
        // The popup counter is raised by one each time initView runs, and the time is saved as a
        // formatted string.
        sPreferencesUtil = SPreferencesUtil.getInstance();
        //累计弹窗次数
        sPreferencesUtil.setPopupTimeNum(sPreferencesUtil.getPopupTimeNum() + 1);
        //记录弹窗时间
        sPreferencesUtil.setPopupTime(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));

        // This is the close area; the confirm image below starts the feature flow.
        RelativeLayout dialog_open_close = findViewById(R.id.dialog_open_close);
        ImageView dialog_open_pic = findViewById(R.id.dialog_open_pic);
        TextView dialog_popup_tv_one = findViewById(R.id.dialog_popup_tv_one);
        TextView dialog_popup_tv_two = findViewById(R.id.dialog_popup_tv_two);
        dialog_open_num = findViewById(R.id.dialog_open_num);
        ImageView dialog_open_confirm = findViewById(R.id.dialog_open_confirm);
        // 3000 ms total with 1000 ms ticks: the label counts down and onFinish closes the popup by
        // itself.
        mTwoTime = new TimeCount(3000, 1000);
        mTwoTime.start();
        // Confirm cancels the timer first. Otherwise onFinish could still fire, advance the index
        // a second time and open PopLoadActivity again.
        dialog_open_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //定时三秒自动关闭 取消定时器操作
                mTwoTime.cancel();
                // The switch covers only 0 to 7 and has no default, so any other stored value logs
                // nothing, and the increment below moves it to value + 1.
                switch (sPreferencesUtil.getPopupNum()) {
                    case 0:
                        AliLogUtil.setLog(PopupActivity.this, "点击立即降温", "外部功能弹窗", "手机电池温度过高");
                        break;
                    case 1:
                        AliLogUtil.setLog(PopupActivity.this, "点击立即领取", "外部功能弹窗", "官方红包派送中");
                        break;
                    case 2:
                        AliLogUtil.setLog(PopupActivity.this, "点击立即查杀", "外部功能弹窗", "今日还未杀毒");
                        break;
                    case 3:
                        AliLogUtil.setLog(PopupActivity.this, "点击运行加速", "外部功能弹窗", "应用异常耗电");
                        break;
                    case 4:
                        AliLogUtil.setLog(PopupActivity.this, "点击立即扫描", "外部功能弹窗", "安装新应用");
                        break;
                    case 5:
                        AliLogUtil.setLog(PopupActivity.this, "点击立即清理", "外部功能弹窗", "垃圾待清理");
                        break;
                    case 6:
                        AliLogUtil.setLog(PopupActivity.this, "点击立即清理", "外部功能弹窗", "微信大量缓存垃圾");
                        break;
                    case 7:
                        AliLogUtil.setLog(PopupActivity.this, "点击立即清理", "外部功能弹窗", "骚扰通知");
                        break;
                }
                //标识种类
                sPreferencesUtil.setPopupNum(sPreferencesUtil.getPopupNum() == 7 ? 0 : sPreferencesUtil.getPopupNum() + 1);
                // After logging and advancing the index, the popup hands off to PopLoadActivity
                // and then finishes itself.
                startActivity(PopLoadActivity.class);
                finish();
            }
        });
        // Close leaves the timer running, but finish() leads to onDestroy, which cancels it before
        // onFinish can run.
        dialog_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same labels as the confirm switch, with a close action; the index is advanced
                // the same way, e.g. 7 becomes 0 and 3 becomes 4.
                switch (sPreferencesUtil.getPopupNum()) {
                    case 0:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "手机电池温度过高");
                        break;
                    case 1:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "官方红包派送中");
                        break;
                    case 2:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "今日还未杀毒");
                        break;
                    case 3:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "应用异常耗电");
                        break;
                    case 4:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "安装新应用");
                        break;
                    case 5:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "垃圾待清理");
                        break;
                    case 6:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "微信大量缓存垃圾");
                        break;
                    case 7:
                        AliLogUtil.setLog(PopupActivity.this, "点击关闭", "外部功能弹窗", "骚扰通知");
                        break;
                }
                //标识种类
                sPreferencesUtil.setPopupNum(sPreferencesUtil.getPopupNum() == 7 ? 0 : sPreferencesUtil.getPopupNum() + 1);
                // Close only finishes; unlike confirm and timeout, it does not start
                // PopLoadActivity.
                finish();
            }
        });
        // Logs the index that decides which card is shown now, before any handler changes it.
        Log.i("getPopupNum", "initView: " + sPreferencesUtil.getPopupNum());
        //种类
        switch (sPreferencesUtil.getPopupNum()) {
            // Each case sets the picture, two text lines and the confirm image, and logs a display
            // event. Cases 5, 6 and 7 share the same confirm image, and an index outside 0 to 7
            // leaves the layout's defaults.
            case 0:
                //电池过热
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_one);
                dialog_popup_tv_one.setText("手机电池温度过高");
                dialog_popup_tv_two.setText("快来给手机降降温吧");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_one).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "手机电池温度过高");
                break;
            case 1:
                //红包
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_five);
                dialog_popup_tv_one.setText("官方红包派送中");
                dialog_popup_tv_two.setText("现金红包可提现");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_five).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "官方红包派送中");
                break;
            case 2:
                //杀毒
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_two);
                dialog_popup_tv_one.setText("今日还未杀毒");
                dialog_popup_tv_two.setText("预测有3项病毒风险");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_two).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "今日还未杀毒");
                break;
            case 3:
                //手机加速运行
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_three);
                dialog_popup_tv_one.setText("12个应用异常耗电");
                dialog_popup_tv_two.setText("一键关闭，提升电池寿命");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_three).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "应用异常耗电");
                break;
            case 4:
                //安装新应用
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_four);
                dialog_popup_tv_one.setText("安装新应用");
                dialog_popup_tv_two.setText("可能存在安全风险");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_four).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "安装新应用");
                break;
            case 5:
                //垃圾待清理
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_six);
                dialog_popup_tv_one.setText("发现1.49GB垃圾待清理");
                dialog_popup_tv_two.setText("一键清理，可释放15%存储空间");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_six).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "垃圾待清理");
                break;
            case 6:
                //微信缓存
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_serve);
                dialog_popup_tv_one.setText("微信有大量缓存垃圾");
                dialog_popup_tv_two.setText("放心清理，手机更干净");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_six).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "微信大量缓存垃圾");
                break;
            case 7:
                //骚扰通知
                dialog_open_pic.setBackgroundResource(R.mipmap.popup_eight);
                dialog_popup_tv_one.setText("已发现3条骚扰通知");
                dialog_popup_tv_two.setText("远离通知打扰，重要信息不错过");
                Glide.with(PopupActivity.this).load(R.mipmap.popup_confirm_six).into(dialog_open_confirm);
                AliLogUtil.setLog(this, "显示次数", "外部功能弹窗", "骚扰通知");
                break;
        }
    }

    /**
     * 加载信息流广告
     */
    private void initAdThreeLoader(FrameLayout mFeedContainer) {
        // The callback is stored inside the manager. Its methods run after loadAdWithCallback,
        // with mFeedContainer captured for display.
        mAdFeedManager = new AdFeedManager(this, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Load and fail details are printed on every successful callback, before the empty
                // check, so empty results are still recorded.
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();
                // A null or empty list leaves mIsLoadedThree false, so showAd would return without
                // showing anything.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad is kept for display; the loop below prints show info for every
                // returned ad.
                mIsLoadedThree = true;
                mGMNativeAd = ads.get(0);

                for (GMNativeAd ad : ads) {
                    mAdFeedManager.printShowAdInfo(ad);
                }

                // mIsShowThree is true from setContentView until the first showAd, so the first
                // successful load is displayed at once.
                if (mIsShowThree) {
                    showAd(mFeedContainer);
                }
            }

            // On failure only the fail info is printed; the flags stay the same and no retry is
            // made here.
            @Override
            public void onAdLoadedFail(AdError adError) {
                mAdFeedManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * Shows the loaded ad once. Both guard flags are cleared before the view is built, so another
     * call does nothing until a new load succeeds.
     */
    private void showAd(FrameLayout container) {
        // Needs a finished load and a live manager. mGMNativeAd is checked on its own because the
        // flag and the ad are assigned separately.
        if (!mIsLoadedThree || mAdFeedManager == null) {
            return;
        }

        if (mGMNativeAd == null) {
            return;
        }
        // The display event is logged with the ad's pre-eCPM before the view is built, so it is
        // recorded even if building fails.
        AliAdShowUtil.setLog(this, "桌面弹窗信息流广告位", "桌面弹窗", mGMNativeAd.getPreEcpm(), "信息流");
        mIsLoadedThree = false;
        mIsShowThree = false;

        //按图片模式选择广告布局
        View adView = null;
        // Express ads are rendered by the SDK. Other ads pick a layout by image mode: 2 small, 3
        // large, 4 group, 5 or 15 video, 16 vertical. Any other mode leaves adView null and
        // nothing is added.
        if (mGMNativeAd.isExpressAd()) {
            adView = getExpressAdView(container, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 2) {
            adView = getSmallAdView(container, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 3) {
            adView = getLargeAdView(container, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 4) {
            adView = getGroupAdView(container, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 5) {
            adView = getVideoView(container, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 16) {
            adView = getVerticalAdView(container, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 15) {
            adView = getVideoView(container, mGMNativeAd);
        }

        // getExpressAdView and getVideoView return null if inflation threw, and that case is
        // skipped here.
        if (null != adView) {
            adView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The container is cleared before adding, so it only ever holds one ad view.
            container.removeAllViews();
            container.addView(adView);
        }
    }

    /**
     * 新模板渲染广告，支持信息流和Banner
     */
    private View getExpressAdView(ViewGroup container, GMNativeAd ad) {
        // Inflates a holder frame, registers listeners and calls render(). The real ad view comes
        // later, in onRenderSuccess, so the returned view starts empty. Any exception is printed
        // and swallowed, and the method then returns null.
        View convertView = null;
        try {
            // attachToRoot is false, so the container is used only for layout params; showAd
            // attaches the view itself.
            convertView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_native_express, container, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = convertView.findViewById(R.id.iv_listitem_express);
            convertView.setTag(adViewHolder);
            // The click handler logs an ad click under the label of the popup kind currently
            // stored, which has not been advanced yet while the popup is open.
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {
                    switch (sPreferencesUtil.getPopupNum()) {
                        case 0:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "手机电池温度过高");
                            break;
                        case 1:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "官方红包派送中");
                            break;
                        case 2:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "今日还未杀毒");
                            break;
                        case 3:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "应用异常耗电");
                            break;
                        case 4:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "安装新应用");
                            break;
                        case 5:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "垃圾待清理");
                            break;
                        case 6:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "微信大量缓存垃圾");
                            break;
                        case 7:
                            AliLogUtil.setLog(PopupActivity.this, "点击广告", "外部功能弹窗", "骚扰通知");
                            break;
                    }
                }

                @Override
                public void onRenderFail(View view, String message, int code) {

                }

                // Runs after render() succeeds, with the size reported by the SDK; this is where
                // the express view joins the holder frame.
                @Override
                public void onRenderSuccess(float width, float height) {
                    // A missing frame in the layout makes findViewById return null; the render
                    // result is then dropped.
                    if (adViewHolder.mAdContainerView == null) {
                        return;
                    }

                    // Fetched at render time, since the express view is produced by render().
                    View adView = ad.getExpressView();
                    int finalWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                    int finalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

                    //-1/-2 表示全屏宽、自适应高
                    if (width == -1.0F && height == -2.0F) {
                        finalWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                        finalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        finalWidth = UIUtils.getScreenWidth(PopupActivity.this);
                        // Keeps the reported aspect ratio at full screen width: width 300 and
                        // height 150 on a 1080 px screen gives 1080 * 150 / 300 = 540 px high.
                        finalHeight = (int) (finalWidth * height / width);
                    }

                    //防止重复addView
                    if (adView != null) {
                        // An express view can have only one parent, so it is detached before the
                        // holder frame is cleared and it is added again.
                        UIUtils.removeFromParent(adView);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(finalWidth, finalHeight);
                        adViewHolder.mAdContainerView.removeAllViews();
                        adViewHolder.mAdContainerView.addView(adView, params);
                    }
                }
            });
            // All video callbacks are empty, so playback events have no effect here.
            ad.setVideoListener(new GMVideoListener() {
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
            // Starts the async render; the view appears only when onRenderSuccess fires.
            ad.render();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The holder frame is returned even before render finishes; the ad fills it later.
        return convertView;
    }

    /**
     * 竖屏大图
     */
    private View getVerticalAdView(ViewGroup container, GMNativeAd ad) {
        // Inflates the vertical-image layout and fills the holder. The binder lists the same view
        // ids that are looked up here, and only the main image is loaded, through Glide.
        View convertView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_vertical_pic, container, false);
        VerticalAdViewHolder adViewHolder = new VerticalAdViewHolder();
        adViewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mVerticalImage = convertView.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
        // Each id given to the builder must match a view in listitem_ad_vertical_pic, or that
        // field has nowhere to bind.
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .build();

        adViewHolder.viewBinder = viewBinder;

        // With no image URL the image view keeps its layout default.
        if (ad.getImageUrl() != null) {
            Glide.with(this).load(ad.getImageUrl()).into(adViewHolder.mVerticalImage);
        }
        return convertView;
    }

    /**
     * 视频
     */
    private View getVideoView(ViewGroup container, GMNativeAd ad) {
        // Inflates the video layout. The video frame is given to the binder as the media view, not
        // filled with Glide. Exceptions are printed, and the method returns null if inflation
        // failed.
        View convertView = null;
        try {
            convertView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_large_video, container, false);
            VideoAdViewHolder adViewHolder = new VideoAdViewHolder();
            adViewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
            adViewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
            adViewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
            adViewHolder.videoView = convertView.findViewById(R.id.iv_listitem_video);
            adViewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
            adViewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
            adViewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
            // mediaViewIdId points at the FrameLayout found as videoView, where the SDK places its
            // media.
            GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            adViewHolder.viewBinder = viewBinder;
            // This replaces any video listener set earlier on the same ad; every callback is
            // empty.
            ad.setVideoListener(new GMVideoListener() {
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
        return convertView;
    }

    /**
     * 大图广告
     */
    private View getLargeAdView(ViewGroup container, GMNativeAd ad) {
        // Same shape as the vertical builder, using the large-image layout, and loads the single
        // image URL into mLargeImage.
        View convertView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_large_pic, container, false);
        LargeAdViewHolder adViewHolder = new LargeAdViewHolder();
        adViewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mLargeImage = convertView.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        adViewHolder.viewBinder = viewBinder;

        // A null URL skips Glide, so the image view keeps its default.
        if (ad.getImageUrl() != null) {
            Glide.with(this).load(ad.getImageUrl()).into(adViewHolder.mLargeImage);
        }
        return convertView;
    }

    /**
     * 组图广告
     */
    private View getGroupAdView(ViewGroup container, GMNativeAd ad) {
        // Group layouts have three images; the first one is also registered as the main image in
        // the binder.
        View convertView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_group_pic, container, false);

        GroupAdViewHolder adViewHolder = new GroupAdViewHolder();
        adViewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mGroupImage1 = convertView.findViewById(R.id.iv_listitem_image1);
        adViewHolder.mGroupImage2 = convertView.findViewById(R.id.iv_listitem_image2);
        adViewHolder.mGroupImage3 = convertView.findViewById(R.id.iv_listitem_image3);
        adViewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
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

        adViewHolder.viewBinder = viewBinder;

        // Images load only when the list has at least three entries, so a list of two loads none
        // of them; each null URL in the first three is skipped.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            String url1 = ad.getImageList().get(0);
            String url2 = ad.getImageList().get(1);
            String url3 = ad.getImageList().get(2);
            if (url1 != null) {
                Glide.with(this).load(url1).into(adViewHolder.mGroupImage1);
            }
            if (url2 != null) {
                Glide.with(this).load(url2).into(adViewHolder.mGroupImage2);
            }
            if (url3 != null) {
                Glide.with(this).load(url3).into(adViewHolder.mGroupImage3);
            }
        }
        return convertView;
    }

    /**
     * 小图
     */
    private View getSmallAdView(ViewGroup container, GMNativeAd ad) {
        // Small-image variant of the same pattern: inflate, look up views, build a binder with
        // matching ids, then load one image through Glide.
        View convertView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_small_pic, container, false);
        SmallAdViewHolder adViewHolder = new SmallAdViewHolder();
        adViewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mSmallImage = convertView.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        adViewHolder.viewBinder = viewBinder;

        // With no image URL, mSmallImage stays empty.
        if (ad.getImageUrl() != null) {
            Glide.with(this).load(ad.getImageUrl()).into(adViewHolder.mSmallImage);
        }
        return convertView;
    }

    /**
     * 新模板 ViewHolder
     */
    private static class ExpressAdViewHolder {
        /**
         * Holds the frame that onRenderSuccess fills with the rendered express view.
         */
        FrameLayout mAdContainerView;
    }

    /**
     * Shared view references for the non-express layouts; subclasses add the image or video view
     * for each mode.
     */
    private static class AdViewHolder {
        TextView mTitle;
        TextView mDescription;
        TextView mSource;
        ImageView mIcon;
        ImageView mDislike;
        RelativeLayout mLogo;
        GMViewBinder viewBinder;
        Button mCreativeButton;
        TextView app_name;
        TextView author_name;
        TextView package_size;
        TextView permissions_url;
        TextView privacy_agreement;
        TextView version_name;
        TextView permissions_content;
        LinearLayout app_info;
    }

    /**
     * videoView is the frame registered as the media view id in getVideoView.
     */
    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
    }

    private static class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
    }

    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
    }

    private static class GroupAdViewHolder extends AdViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
    }

    /**
     * Fills the app-download block from the ad's app info. A null holder returns at once. A null
     * ad or null app info hides the block.
     */
    private void setDownLoadAppInfo(GMNativeAd ad, AdViewHolder adViewHolder) {
        if (adViewHolder == null) {
            return;
        }
        // getNativeAdAppInfo is called twice, once for the check and once below to read the
        // fields.
        if (ad == null || ad.getNativeAdAppInfo() == null) {
            adViewHolder.app_info.setVisibility(View.GONE);
        } else {
            adViewHolder.app_info.setVisibility(View.VISIBLE);
            TTNativeAdAppInfo adAppInfo = ad.getNativeAdAppInfo();
            adViewHolder.app_name.setText("应用名称：" + adAppInfo.getAppName());
            adViewHolder.author_name.setText("开发者：" + adAppInfo.getAuthorName());
            // Package size is appended as the raw byte count, without unit formatting.
            adViewHolder.package_size.setText("包大小：" + adAppInfo.getPackageSizeBytes());
            adViewHolder.permissions_url.setText("权限url:" + adAppInfo.getPermissionsUrl());
            adViewHolder.privacy_agreement.setText("隐私url：" + adAppInfo.getPrivacyAgreement());
            adViewHolder.version_name.setText("版本号：" + adAppInfo.getVersionName());
            adViewHolder.permissions_content.setText("权限内容:" + getPermissionsContent(adAppInfo.getPermissionsMap()));
        }
    }

    /**
     * 拼接字符串，获取权限内容
     */
    private String getPermissionsContent(Map<String, String> permissionsMap) {
        // A null map gives "", so the permissions line shows only its label.
        if (permissionsMap == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();

        // Lines follow the map's key order; a map of {A=x, B=y} in that order gives "A : x \nB : y
        // \n".
        Iterator<String> iterator = permissionsMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each value is looked up by key again; a key with a null value appends the text
            // "null".
            stringBuffer.append(key + " : " + permissionsMap.get(key) + " \n");
        }
        return stringBuffer.toString();
    }

    /**
     * 清理容器内广告布局
     */
    private void removeAdView(FrameLayout container) {
        // A null container is ignored; otherwise every child is removed.
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * Cancels the countdown so onFinish cannot log, advance the index and start PopLoadActivity
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
    }

    //自定义CountDownTimer
    private class TimeCount extends CountDownTimer {
        /**
         * Inner, not static, so its callbacks can reach dialog_open_num, sPreferencesUtil and the
         * activity.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            // 总时长, 间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 2400 ms left shows "2" and 900 ms left shows "0".
            dialog_open_num.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // The timeout path logs an auto-close event with the current kind's label, then
            // advances the index and moves on just as confirm does.
            switch (sPreferencesUtil.getPopupNum()) {
                case 0:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "手机电池温度过高");
                    break;
                case 1:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "官方红包派送中");
                    break;
                case 2:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "今日还未杀毒");
                    break;
                case 3:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "应用异常耗电");
                    break;
                case 4:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "安装新应用");
                    break;
                case 5:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "垃圾待清理");
                    break;
                case 6:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "微信大量缓存垃圾");
                    break;
                case 7:
                    AliLogUtil.setLog(PopupActivity.this, "3秒自动关闭", "外部功能弹窗", "骚扰通知");
                    break;
            }
            //标识种类
            sPreferencesUtil.setPopupNum(sPreferencesUtil.getPopupNum() == 7 ? 0 : sPreferencesUtil.getPopupNum() + 1);
            // After the timeout the user goes to PopLoadActivity, as on confirm, not just back out
            // as on close.
            Intent intent = new Intent(PopupActivity.this, PopLoadActivity.class);
            startActivity(intent);
            finish();
        }
    }

    //自定义监听回退事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back advances the index without logging and finishes, so the next popup shows the next
        // card; returning true consumes the key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //标识种类
            sPreferencesUtil.setPopupNum(sPreferencesUtil.getPopupNum() == 7 ? 0 : sPreferencesUtil.getPopupNum() + 1);
            finish();
            return true;
        }
        // Any key other than back gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
