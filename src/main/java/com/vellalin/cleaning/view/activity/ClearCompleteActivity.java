/*
 * Shows the page that follows a cleaning run: a completion message picked by the "type" intent
 * extra, a header card and a list that suggest more tasks, a device score, and several ad slots.
 * onResume rebuilds the suggestions from last-run values stored in SPreferencesUtil. It moves the
 * first suggestion into the header card and leaves the rest to the RecyclerView adapter, which
 * shares the same list. isLookJl picks one of two ad areas from the stored reward date, and the
 * reward listeners write today's date and call it again, so watching a reward video switches the
 * page to the second area. Feed, interstitial and reward ads each pair a "loaded" flag set by
 * their load callbacks with a show method that checks and clears it.
 */
package com.vellalin.cleaning.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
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
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.manager.AdFeedManager;
import com.vellalin.cleaning.manager.AdInterstitialFullManager;
import com.vellalin.cleaning.manager.AdRewardManager;
import com.vellalin.cleaning.manager.StartFullVideo;
import com.vellalin.cleaning.manager.UIUtils;
import com.vellalin.cleaning.presenter.MoneyPresenter;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.ApplicationUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.SpannableUtil;
import com.vellalin.cleaning.utils.ToastJlAdUtil;
import com.vellalin.cleaning.view.adapter.ClearCompleteAdapter;
import com.vellalin.cleaning.view.dialog.ApplicationDialog;
import com.vellalin.cleaning.view.dialog.LoadingTwoDialog;
import com.vellalin.cleaning.view.dialog.ZsyhDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The BindView fields are ButterKnife-bound views from activity_clear_complete; the methods below
 * use them without null checks, so binding has to be done before initView runs.
 */
public class ClearCompleteActivity extends BaseActivity {
    /**
     * Completion message; initView sets it from the "type" extra, and a type with no case keeps
     * the layout's own text.
     */
    @BindView(R.id.clear_complete_tip)
    TextView clear_complete_tip;
    /**
     * Filled only in the non-reward branch of isLookJl, with a random amount from 300 to 800 MB.
     */
    @BindView(R.id.clear_complete_top_clear)
    TextView clear_complete_top_clear;
    @BindView(R.id.clear_complete_pp)
    TextView clear_complete_pp;
    /**
     * Tapping it opens ZsyhDialog, whose button starts a full-screen video and a 12-second loading
     * timeout.
     */
    @BindView(R.id.clear_complete_vip_confirm)
    ImageView clear_complete_vip_confirm;
    /**
     * Holds the score line written at the end of onResume.
     */
    @BindView(R.id.clear_complete_fs)
    TextView clear_complete_fs;
    /**
     * Lists the suggestions still in funList after onResume has moved the first one into the
     * header card.
     */
    @BindView(R.id.clear_complete_ry)
    RecyclerView clear_complete_ry;

    /**
     * clear_complete_pic, clear_complete_name, clear_complete_des and clear_complete_confirm form
     * the header card for the first suggestion; the confirm button routes by the name text, so
     * that text must match one of the homeFunTitle strings for a task page to open.
     */
    @BindView(R.id.clear_complete_pic)
    ImageView clear_complete_pic;
    @BindView(R.id.clear_complete_name)
    TextView clear_complete_name;
    /**
     * Visible only in the non-reward branch of isLookJl; it is hidden once the stored reward date
     * is today.
     */
    @BindView(R.id.clear_complete_line)
    LinearLayout clear_complete_line;
    @BindView(R.id.clear_complete_confirm)
    ImageView clear_complete_confirm;
    @BindView(R.id.clear_complete_des)
    TextView clear_complete_des;
    @BindView(R.id.clear_complete_gth)
    ImageView clear_complete_gth;

    /**
     * clear_complete_ad_frame with home_ad_frame_two, and clear_complete_ad_frame2 with
     * home_ad_frame_two2, are two alternative ad areas; isLookJl shows exactly one pair and loads
     * the feed ad into its inner frame.
     */
    @BindView(R.id.clear_complete_ad_frame)
    RelativeLayout clear_complete_ad_frame;
    @BindView(R.id.home_ad_frame_two)
    FrameLayout home_ad_frame_two;
    @BindView(R.id.clear_complete_ad_frame2)
    RelativeLayout clear_complete_ad_frame2;
    @BindView(R.id.home_ad_frame_two2)
    FrameLayout home_ad_frame_two2;
    private SPreferencesUtil sPreferencesUtil;
    /**
     * homeFunUrl, homeFunTitle and confirmUrl are parallel arrays indexed by the onResume loop
     * counter 0..5; each case reads its own index from all three, so a new entry also needs a
     * matching case in that loop.
     */
    private int[] homeFunUrl = {R.mipmap.clear_complete_one, R.mipmap.clear_complete_two, R.mipmap.clear_complete_three
            , R.mipmap.clear_complete_four, R.mipmap.clear_complete_five, R.mipmap.clear_complete_six};
    /**
     * These titles also serve as switch keys in the item click handler, in the header switch of
     * onResume and in onClick, so a changed title has to change in every one of them, or a tap no
     * longer reaches its page.
     */
    private String[] homeFunTitle = {"手机卡慢优化", "深度清理", "手机发烫降温", "重复文件过多", "微信卡慢优化", "深层垃圾清理"};
    private int[] confirmUrl = {R.mipmap.clear_complete_ljts, R.mipmap.clear_complete_ljql, R.mipmap.clear_complete_ljjw, R.mipmap.clear_complete_ljqljs, R.mipmap.clear_complete_ljql, R.mipmap.clear_complete_ljql};
    private MoneyPresenter presenter;
    private ClearCompleteAdapter clearCompleteAdapter;
    /**
     * The same list object is given to ClearCompleteAdapter, so onResume changes it in place and
     * then calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<ListItem> funList = new ArrayList<>();
    private String adMoney;
    /**
     * Score budget: onResume resets it to 50 and subtracts 5 to 10 for each suggestion found, so
     * it ends between 5 (all six found) and 50 (none found).
     */
    private int num;
    /**
     * Kept so that moneyDialog can dismiss an earlier dialog before it builds a new one.
     */
    private ApplicationDialog mTipDialog;
    /**
     * Created anew on each ZsyhDialog button press; showRewardAd cancels it after dismissing the
     * loading dialog itself.
     */
    private TimeCountTwo mTwoTime;
    /**
     * Assigned only when a reward ad is shown; isLookJl hides it, and the reward listeners call
     * isLookJl after recording the date.
     */
    private ToastJlAdUtil rewardToast;

    /**
     * 插全屏广告
     */
    private AdInterstitialFullManager mAdInterstitialFullManager;
    /**
     * Set to true before the interstitial load starts, so onInterstitialFullCached shows the ad as
     * soon as it is cached.
     */
    private boolean mInterShow;
    /**
     * True from a successful load or cache callback until the next show; showInterFullAd clears
     * it, so one cached ad is shown once.
     */
    private boolean mInterSuccess;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;

    /**
     * 信息流 banner
     */
    private AdFeedManager mAdFeedManager;
    /**
     * These two flags are shared by every feed slot (top frame, second frame, and the dialog).
     * Each load sets them to false and true, and showing clears only the loaded flag, so every
     * load that finishes is shown in the frame captured by its own loader.
     */
    private boolean mIsLoadedThree;
    private boolean mIsShowThree;
    /**
     * First ad of the latest feed load; showAd reads this field, so a later load replaces what the
     * next showAd call renders.
     */
    private GMNativeAd mGMNativeAd;
    /**
     * Passed unchanged as the style argument of every feed loadAdWithCallback call.
     */
    private int mStyleType = 1;


    /**
     * 激励视频广告
     */
    private AdRewardManager mAdRewardManager;
    /**
     * onRewardVideoCached calls showRewardAd only while this is true.
     */
    private boolean mIsRewardShow;
    /**
     * Works like mInterSuccess for the reward ad: load and cache callbacks set it, and a failure
     * or a show clears it.
     */
    private boolean mLoadRewardSuccess;
    private GMRewardedAdListener mGMRewardedAdListener;
    /**
     * Attached as the play-again listener; its close and complete callbacks record the same date
     * as mGMRewardedAdListener.
     */
    private GMRewardedAdListener mGMRewardedPlayAgainListener;




    /**
     * Used only as a timeout for the loading dialog: onTick does nothing and onFinish dismisses
     * it. For example, TimeCountTwo(12000, 1000) dismisses it after 12 seconds unless cancel()
     * runs first.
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
            LoadingTwoDialog.dismiss();
        }
    }
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clear_complete);
    }

    /**
     * onResume reads sPreferencesUtil and clearCompleteAdapter, both assigned here, so this has to
     * run before the first onResume.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // The interstitial load and this first isLookJl call happen only when isOnshelf() is
        // false; onResume calls isLookJl again whatever that flag is.
        if(!sPreferencesUtil.isOnshelf()){
            mInterSuccess = false;
            mInterShow = true;
            initInterListener();
            initInterAdLoader();
            // The listener and loader are built before this call because the cached callback goes
            // through showInterFullAd, which uses both mAdInterstitialFullManager and
            // mGMInterstitialFullAdListener.
            mAdInterstitialFullManager.loadAdWithCallback("YOUR_INTER_FULL_AD_UNIT_ID");

            //激励视频广告初始化
            isLookJl();
        }
         // Defaults to 0 when the extra is absent, and 0 gets the same message as type 2.
         int type = getIntent().getIntExtra("type", 0);
        Log.i("ClearCompleteActivity", "initView: "+type);
        // Types 9 and 10 show the same text; any value outside 0..10 leaves the tip unchanged.
        switch (type){
            case 0:
            case 2:
                clear_complete_tip.setText("已完成垃圾清理！提速加15%！");
                break;
            case 1:
                clear_complete_tip.setText("成功清理14款软件，速度提升35%！");
                break;
            case 3:
                clear_complete_tip.setText("已成功清理50.35M垃圾");
                break;
            case 4:
                clear_complete_tip.setText("清理完成，提高了15%的储存空间");
                break;
            case 5:
                clear_complete_tip.setText("已删除28组重复文件，释放31%空间");
                break;
            case 6:
                clear_complete_tip.setText("耗电程序已处理，温度降低22%");
                break;
            case 7:
                clear_complete_tip.setText("扫描完成！暂未发现木马病毒！");
                break;
            case 8:
                clear_complete_tip.setText("全面优化成功！运行速度提高34%！");
                break;
            case 9:
                clear_complete_tip.setText("已关闭5个软件，电池达到最佳状态！");
                break;
            case 10:
                clear_complete_tip.setText("已关闭5个软件，电池达到最佳状态！");
                break;

        }

        // The dialog appears only while the stored flag is false; setting the flag right
        // afterwards makes later visits skip it.
        if(!sPreferencesUtil.isCompleteIsLoad()){
            moneyDialog();
            sPreferencesUtil.setCompleteIsLoad(true);
        }





        // Loaded through Glide like the other images on this page, rather than set directly on the
        // view.
        Glide.with(this).load(R.mipmap.clear_complete_gth).into(clear_complete_gth);
        clear_complete_ry.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets funList itself, which is still empty at this point; onResume fills it.
        clearCompleteAdapter = new ClearCompleteAdapter(funList);

        clear_complete_ry.setAdapter(clearCompleteAdapter);
        clearCompleteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Routes by the tapped item's title; a title with no case does nothing. The type
                // extra differs per title (2, 3 or 1), while the CPU page and the app-clear page
                // get no extra.
                switch (clearCompleteAdapter.getItem(position).getTitle()) {
                    case "手机卡慢优化":
                        bundle.putInt("type", 2);
                        startActivity(StartActivity.class, bundle);
                        AliLogUtil.setLog(ClearCompleteActivity.this,"立即清理","清理完成页","手机卡慢优化");
                        break;
                    case "深度清理":
                        bundle.putInt("type", 2);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(ClearCompleteActivity.this,"立即清理","清理完成页","深层清理");
                        break;

                    case "手机发烫降温":
                        startActivity(ClearCpuActivity.class);
                        AliLogUtil.setLog(ClearCompleteActivity.this,"立即清理","清理完成页","手机发烫降温");
                        break;
                    case "重复文件过多":
                        bundle.putInt("type", 3);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(ClearCompleteActivity.this,"立即清理","清理完成页","重复文件过多");
                        break;
                    case "微信卡慢优化":
                        bundle.putInt("type", 1);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(ClearCompleteActivity.this,"立即清理","清理完成页","微信卡慢优化");
                        break;
                    case "深层垃圾清理":
                        startActivity(AppClearActivity.class);
                        AliLogUtil.setLog(ClearCompleteActivity.this,"立即清理","清理完成页","深层垃圾清理");
                        break;

                }
            }
        });
    }

    /**
     * Picks the ad layout for the current state. If the stored reward date is non-empty and
     * DateUtils.IsToday accepts it, the second ad area is used and the header line is hidden;
     * otherwise the first area, the random junk banner and the reward ad objects are set up. Both
     * branches start a new feed load, so every call replaces mAdFeedManager.
     */
    private void isLookJl() {
        if(!TextUtils.isEmpty(sPreferencesUtil.getTimeZsVip())&&DateUtils.IsToday(sPreferencesUtil.getTimeZsVip())){
            clear_complete_ad_frame.setVisibility(View.GONE);
            clear_complete_ad_frame2.setVisibility(View.VISIBLE);
            // The loader is built before the flags are reset and before the load, because
            // loadAdWithCallback goes through the new mAdFeedManager, whose callback shows the
            // result in the frame captured here.
            initAdThreeLoader(home_ad_frame_two2);
            mIsLoadedThree = false;
            mIsShowThree = true;
            clear_complete_line.setVisibility(View.GONE);
            // Empties the frame so the previous ad is gone until the new load is shown.
            removeAdView(home_ad_frame_two2);
            mAdFeedManager.loadAdWithCallback("YOUR_FEED_AD_UNIT_ID", 1, mStyleType);
        }else {
            clear_complete_ad_frame.setVisibility(View.VISIBLE);
            clear_complete_ad_frame2.setVisibility(View.GONE);
            initAdThreeLoader(home_ad_frame_two);
            mIsLoadedThree = false;
            mIsShowThree = true;
            removeAdView(home_ad_frame_two);
            mAdFeedManager.loadAdWithCallback("YOUR_FEED_AD_UNIT_ID", 1, mStyleType);

            // nextInt(501) gives 0..500, so the amount runs from 300 to 800 and always has three
            // digits; 512, for example, becomes "512MB" right after the one-character prefix.
            int clear = new Random().nextInt(501) + 300;
            String s = "有" + clear + "MB隐藏垃圾可清理";

            // Offsets 1 and 6 assume a one-character prefix, then a three-digit number followed by
            // MB, which the range above guarantees.
            clear_complete_top_clear.setText(SpannableUtil.colorChange("#FFD81E06", s, 1, 6));
            Glide.with(this).load(R.mipmap.clear_complete_top_confirm).into(clear_complete_vip_confirm);
            // Shows the device brand from ApplicationUtil next to the offer button.
            clear_complete_pp.setText(ApplicationUtil.getDeviceBrand());
            clear_complete_line.setVisibility(View.VISIBLE);

            //激励视频广告
            initRewardListener();
            // Only the listeners and the loader are created here; onRewardVideoCached shows the
            // video only when mIsRewardShow is true.
            initRewardAdLoader();
        }
        // Runs on both branches, so the toast is hidden when a reward callback calls back into
        // this method.
        if(rewardToast!=null){
            rewardToast.hide();
        }
    }

    /**
     * Rebuilds everything that depends on stored last-run values on each resume: the ad layout,
     * the suggestion list, the header card and the score.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that repeated resumes do not stack duplicate suggestions.
        funList.clear();
        num = 50;

        // Runs on every resume even when isOnshelf() is true, so the feed ad loads in both cases.
        isLookJl();



        Random random = new Random();
        // Each case adds its suggestion only when DateUtils.canClear accepts that task's stored
        // value, and it subtracts a weight from num: 5, 6, 7, 8, 9 and 10 for indexes 0..5. For
        // example, if only indexes 0 and 1 qualify, num becomes 50 - 5 - 6 = 39.
        for (int s = 0; s < homeFunUrl.length; s++) {
            switch (s) {
                case 0:
                    if (DateUtils.canClear(sPreferencesUtil.getJsLastClear())) {
                        num = num - 5;
                        ListItem item = new ListItem();
                        item.setUrl(homeFunUrl[0]);
                        item.setTitle(homeFunTitle[0]);
                        item.setConfirmUrl(confirmUrl[0]);

                        // res runs 70..90 and res2 runs 25..30, both always two digits, which the
                        // fixed highlight offsets in the header switch rely on.
                        int res = random.nextInt(21) + 70;
                        int res2 = random.nextInt(6) + 25;
                        String res3 = res + "%，可提速" + res2 + "%!";
                        item.setDes("内存已使用" + res3);
                        funList.add(item);
                    }
                    break;
                case 1:
                    if (DateUtils.canClear(sPreferencesUtil.getClearSd())) {
                        num = num - 6;
                        ListItem item = new ListItem();
                        item.setUrl(homeFunUrl[1]);
                        item.setTitle(homeFunTitle[1]);
                        item.setConfirmUrl(confirmUrl[1]);

                        // 600..800, always three digits, which matches the 4..9 highlight used
                        // when this item heads the card.
                        int res = random.nextInt(201) + 600;
                        String res2 = res + "MB" + "隐藏垃圾未清理";
                        item.setDes("发现还有" + res2);
                        funList.add(item);
                    }
                    break;
                case 2:
                    if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                        num = num - 7;
                        ListItem item = new ListItem();
                        item.setUrl(homeFunUrl[2]);
                        item.setTitle(homeFunTitle[2]);
                        item.setConfirmUrl(confirmUrl[2]);

                        // 25..30, two digits, which matches the 6..9 highlight.
                        int res = random.nextInt(6) + 25;
                        String res2 = res + "℃，赶紧降温吧！";
                        item.setDes("当前手机温度" + res2);
                        funList.add(item);
                    }
                    break;
                case 3:
                    if (DateUtils.canClear(sPreferencesUtil.getClearCf())) {
                        num = num - 8;
                        ListItem item = new ListItem();
                        item.setUrl(homeFunUrl[3]);
                        item.setTitle(homeFunTitle[3]);
                        item.setConfirmUrl(confirmUrl[3]);
                        // 600..800, three digits, which matches the 9..14 highlight.
                        int res = random.nextInt(201) + 600;

                        String res2 = res + "MB" + "待清理";

                        item.setDes("重复文件过大提醒！" + res2);
                        funList.add(item);
                    }
                    break;
                case 4:
                    if (DateUtils.canClear(sPreferencesUtil.getClearWx())) {
                        num = num - 9;
                        ListItem item = new ListItem();
                        item.setUrl(homeFunUrl[4]);
                        item.setTitle(homeFunTitle[4]);
                        item.setConfirmUrl(confirmUrl[4]);
                        // 25..30, two digits, which matches the 11..15 highlight.
                        int res = random.nextInt(6) + 25;

                        String res2 = "一键提速" + res + "%！";

                        item.setDes("微信越用越卡，" + res2);
                        funList.add(item);
                    }
                    break;
                case 5:
                    // This case has no date check: it qualifies when the stored big-file value is
                    // non-empty and not "0".
                    if (!TextUtils.isEmpty(sPreferencesUtil.getBIG_file()) && !sPreferencesUtil.getBIG_file().equals("0")) {
                        num = num - 10;
                        ListItem item = new ListItem();
                        item.setUrl(homeFunUrl[5]);
                        item.setTitle(homeFunTitle[5]);
                        item.setConfirmUrl(confirmUrl[5]);
                        int res = random.nextInt(201) + 600;

                        String res2 = res + "MB" + "待清理";

                        item.setDes("深层垃圾隐藏提醒！" + res2);

                        funList.add(item);
                    }
                    break;
            }
        }


        // Reset before the check so the button has an image even when there are no suggestions;
        // each case below replaces it.
        Glide.with(this).load(R.mipmap.clear_qljs).into(clear_complete_confirm);
        // The first suggestion in loop order 0..5 fills the header card. When none qualified, the
        // card keeps whatever title and text it had before.
        if (funList.size() > 0) {
            Glide.with(this).load(funList.get(0).getUrl()).into(clear_complete_pic);
            clear_complete_name.setText(funList.get(0).getTitle());

            switch (funList.get(0).getTitle()) {
                case "手机卡慢优化":
                    SpannableString des = new SpannableString(funList.get(0).getDes());
                    // These offsets count characters in "内存已使用" + res + "%，可提速" + res2 + "%!". The
                    // prefix is 5 characters and res is always two digits (70..90), so 5..8 covers
                    // "NN%". The value res2 (25..30) starts at 12, so 12..16 covers "NN%!".
                    // Changing the text or a random range's digit count moves the highlight.
                    des.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    des.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    clear_complete_des.setText(des);
                    clear_complete_name.setTextColor(Color.parseColor("#FF01BFD5"));

                    Glide.with(this).load(R.mipmap.clear_ljts).into(clear_complete_confirm);

                    break;
                case "深度清理":
                    // The prefix is four characters, so 4..9 spans the three-digit amount and MB.
                    clear_complete_des.setText(SpannableUtil.colorChange("#FFDF352E", funList.get(0).getDes(), 4, 9));
                    clear_complete_name.setTextColor(Color.parseColor("#FF5373EA"));
                    Glide.with(this).load(R.mipmap.clear_qljs).into(clear_complete_confirm);
                    break;
                case "手机发烫降温":
                    // A six-character prefix, then two digits and the degree sign, gives 6..9.
                    clear_complete_des.setText(SpannableUtil.colorChange("#FFDF352E", funList.get(0).getDes(), 6, 9));
                    clear_complete_name.setTextColor(Color.parseColor("#FFEA5353"));
                    Glide.with(this).load(R.mipmap.clear_ljjw).into(clear_complete_confirm);
                    break;
                case "重复文件过多":
                    // A nine-character prefix, then three digits and MB, gives 9..14.
                    clear_complete_des.setText(SpannableUtil.colorChange("#FFDF352E", funList.get(0).getDes(), 9, 14));
                    clear_complete_name.setTextColor(Color.parseColor("#FFCA34A2"));
                    Glide.with(this).load(R.mipmap.clear_ljjs).into(clear_complete_confirm);
                    break;
                case "微信卡慢优化":
                    // A seven-character lead ending in a comma, plus a four-character phrase, puts
                    // the two digits at 11, so 11..15 covers the digits, the percent sign and the
                    // exclamation mark.
                    clear_complete_des.setText(SpannableUtil.colorChange("#FFDF352E", funList.get(0).getDes(), 11, 15));
                    clear_complete_name.setTextColor(Color.parseColor("#FF28AE12"));
                    Glide.with(this).load(R.mipmap.clear_qljs).into(clear_complete_confirm);
                    break;
                case "深层垃圾清理":
                    // The prefix has the same nine-character length as the duplicate-file text, so
                    // the range is the same 9..14.
                    clear_complete_des.setText(SpannableUtil.colorChange("#FFDF352E", funList.get(0).getDes(), 9, 14));
                    clear_complete_name.setTextColor(Color.parseColor("#FFBB1600"));
                    Glide.with(this).load(R.mipmap.clear_qljs).into(clear_complete_confirm);
                    break;
            }

            // Removed after the card is filled so that the list shows only the remaining
            // suggestions.
            funList.remove(0);
        }


        // Grades: above 40 gets the top grade, 21..40 the middle one, and 20 or less the lowest.
        // For example, num 39 gives the middle grade and a shown score of 69.
        String fs = "差";
        if (num > 40) {
            fs = "优";
        } else if (num > 20) {
            fs = "中";
        }

        // With no suggestions (num still 50) and the home clean not due, a fixed 100 is shown; if
        // the home clean is due, the score is 50 + 30 = 80 with the top grade.
        if (num == 50 && !DateUtils.canClear(sPreferencesUtil.getHomeLastClear())) {
            clear_complete_fs.setText("当前您的手机运行评分：100分 (等级：极好)");
        } else {
            clear_complete_fs.setText("当前您的手机运行评分：" + (num + 30) + "分 (等级：" + fs + ")");
        }

        // funList was changed in place above, so the adapter has to be told to rebind.
        clearCompleteAdapter.notifyDataSetChanged();
    }


    /**
     * The back button always finishes this page and the header confirm button finishes it only on
     * its default branch; the offer button just opens a dialog.
     */
    @OnClick({R.id.clear_complete_back, R.id.clear_complete_vip_confirm, R.id.clear_complete_confirm})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.clear_complete_back:
                AliLogUtil.setLog(ClearCompleteActivity.this,"返回","清理完成页","顶部返回按钮");
                bundle.putInt("type", 1);
                startActivity(MainActivity.class, bundle);

                finish();

                break;


            case R.id.clear_complete_vip_confirm:
                AliLogUtil.setLog(ClearCompleteActivity.this,"专属深度优化","清理完成页","立即清理深度加速按钮");
                // Built with the device brand and 0. The click listener is attached after show(),
                // and doClick starts the full-screen video, shows LoadingTwoDialog and starts the
                // timeout before closing this dialog.
                ZsyhDialog optimizationDialog = new ZsyhDialog(this, ApplicationUtil.getDeviceBrand(),0);
                optimizationDialog.show();
                optimizationDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                    @Override
                    public void doClick() {

                        new StartFullVideo(ClearCompleteActivity.this).startAd();
                        LoadingTwoDialog.build(ClearCompleteActivity.this);
                        // 12000 ms in total with 1000 ms ticks; only onFinish does anything, and
                        // showRewardAd cancels the timer earlier.
                        mTwoTime = new TimeCountTwo(12000, 1000);
                        mTwoTime.start();
                        optimizationDialog.dismiss();
                    }
                });
                break;
            case R.id.clear_complete_confirm:

                Log.i("funList", "onClick: "+clear_complete_name.getText().toString());

                // Routes by the visible header title, so it follows whichever suggestion onResume
                // put there.
                switch (clear_complete_name.getText().toString()) {
                    case "手机卡慢优化":
                        bundle.putInt("type", 2);
                        startActivity(StartActivity.class, bundle);
                        break;
                    case "深度清理":
                        bundle.putInt("type", 2);
                        startActivity(ClearOtherActivity.class, bundle);
                        break;

                    case "手机发烫降温":
                        startActivity(ClearCpuActivity.class);
                        break;
                    case "重复文件过多":
                        bundle.putInt("type", 3);
                        startActivity(ClearOtherActivity.class, bundle);
                        break;
                    case "微信卡慢优化":
                        bundle.putInt("type", 1);
                        startActivity(ClearOtherActivity.class, bundle);
                        break;
                    case "深层垃圾清理":
                        startActivity(AppClearActivity.class);
                        break;
                    // Any other title returns to MainActivity with type 1 and closes this page, as
                    // the back button does.
                    default:
                        bundle.putInt("type", 1);
                        startActivity(MainActivity.class, bundle);
                        finish();
                        break;
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the default back
            // handling does not also run, and the page goes to MainActivity with type 1 instead.
            case KeyEvent.KEYCODE_BACK:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(MainActivity.class, bundle);
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Builds the reward dialog: it starts a feed ad load into the dialog's sp_frame, shows the
     * dialog and fills in a random amount. Building the loader replaces mAdFeedManager, which the
     * next isLookJl call replaces again.
     */
    private void moneyDialog() {
        // Dismisses any dialog still held so that two never stack.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complete, null);
        TextView moneyTv1 = view.findViewById( R.id.dialog_money_tv1);
        ImageView moneyClose = view.findViewById( R.id.dialog_money_close);
        FrameLayout sp_frame = view.findViewById(R.id.sp_frame);
        RelativeLayout dig_money_bg = view.findViewById(R.id.dig_money_bg);

        initAdThreeLoader(sp_frame);
        mIsLoadedThree = false;
        mIsShowThree = true;
        removeAdView(sp_frame);

        mAdFeedManager.loadAdWithCallback("YOUR_DIALOG_FEED_AD_UNIT_ID", 1, mStyleType);



        // The dialog spans the full width and fits its height to its content.
        mTipDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog).setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).show();

        // nextInt(5) gives 0..4, so the amount shown is 8..12.
        moneyTv1.setText("+" + (new Random().nextInt(5) + 8) + "元");

        // The background tap and the close icon both just dismiss; they differ only in the action
        // label they log.
        dig_money_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
                AliLogUtil.setLog(ClearCompleteActivity.this,"点击开始赚钱","清理完成页首次弹窗","领取奖励");
            }
        });
        moneyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliLogUtil.setLog(ClearCompleteActivity.this,"点击关闭","清理完成页首次弹窗","领取奖励");
                mTipDialog.dismiss();
            }
        });
    }

/**================================================================插屏广告*/

    private void initInterListener() {
        // Only clicks and skips are logged; the other callbacks are empty.
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
            }

            @Override
            public void onInterstitialFullClick() {
                AliLogUtil.setLog(ClearCompleteActivity.this,"点击广告位","启动清理完成页","插屏广告");

            }

            @Override
            public void onInterstitialFullClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(ClearCompleteActivity.this,"跳过","启动清理完成页","插屏广告");

            }

            @Override
            public void onVideoError() {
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
     * Shows the interstitial only after a successful load and when the ad reports itself ready;
     * otherwise nothing happens and the flag stays as it was.
     */
    private void showInterFullAd() {
        if (mInterSuccess) {
            if (mAdInterstitialFullManager != null && mAdInterstitialFullManager.getGMInterstitialFullAd() != null
                    && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(ClearCompleteActivity.this);
                mAdInterstitialFullManager.printSHowAdInfo();

                // Cleared right after showing, so another cached callback does not show the same
                // ad again.
                mInterSuccess = false;
                AliAdShowUtil.setLog(this, "清理完成页插全屏广告位", "清理完成页", mAdInterstitialFullManager.getGMInterstitialFullAd().getPreEcpm(), "插全屏广告");


            }
        }
    }

    /**
     * The load callbacks only record state; showing waits for onInterstitialFullCached, which
     * checks mInterShow.
     */
    private void initInterAdLoader() {
        mAdInterstitialFullManager = new AdInterstitialFullManager(this, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // A failed load leaves the flag false, so showInterFullAd does nothing.
                mInterSuccess = false;
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // Marks success without showing; the cached callback below does the showing.
                mInterSuccess = true;
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                mInterSuccess = true;
                if (mInterShow) {
                    showInterFullAd();
                }
            }
        });
    }
/**============================================================================原生信息流广告**/

    private void initAdThreeLoader(FrameLayout frameLayout) {
        // Each call creates a new AdFeedManager whose callback shows the result in the frame
        // passed here, so the three ad frames differ only by this captured argument.
        mAdFeedManager = new AdFeedManager(this, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();
                // An empty result returns before mIsLoadedThree is set, so showAd stays a no-op.
                if (list == null || list.isEmpty()) {
                    return;
                }

                mIsLoadedThree = true;
                // Only the first ad is kept; the loop below just logs each one.
                mGMNativeAd = list.get(0);


                for (GMNativeAd ad : list) {
                    mAdFeedManager.printShowAdInfo(ad);
                }

                // Every caller sets mIsShowThree to true before loading, so a successful load is
                // shown at once.
                if (mIsShowThree) {
                    showAd(frameLayout);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                mAdFeedManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * The guards require a finished load, a manager and an ad; after that it builds a view for the
     * ad's kind and swaps it into the frame.
     */
    private void showAd(FrameLayout frameLayout) {
        if (!mIsLoadedThree) {
            return;
        }

        if (mAdFeedManager == null) {
            return;
        }

        if (mGMNativeAd == null) {
            return;
        }

        // The loaded flag is cleared before the view is built, so the same ad is not shown twice.
        // The show flag stays set for the other frames' loads that are still out.
        mIsLoadedThree = false;

        AliAdShowUtil.setLog(this,"清理完成页信息流广告位","清理完成页",mGMNativeAd.getPreEcpm(),"信息流");

        View adView = null;
        if (mGMNativeAd.isExpressAd()) {
            adView = getExpressAdView(frameLayout, mGMNativeAd);
        } else {
            // Image modes: 2 is small, 3 large, 4 group, 5 or 15 video, and 16 vertical; any other
            // mode leaves adView null and the frame as it is.
            switch (mGMNativeAd.getAdImageMode()) {
                case 2:
                    adView = getSmallAdView(frameLayout, mGMNativeAd);
                    break;
                case 3:
                    adView = getLargeAdView(frameLayout, mGMNativeAd);
                    break;
                case 4:
                    adView = getGroupAdView(frameLayout, mGMNativeAd);
                    break;
                case 5:// 视频
                case 15:
                    adView = getVideoView(frameLayout, mGMNativeAd);
                    break;

                case 16:
                    adView = getVerticalAdView(frameLayout, mGMNativeAd);
                    break;
            }
        }
        // The new view fills the frame and replaces anything already in it.
        if (adView != null) {
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }

    }


    /**
     * Inflates a container and has the SDK render into it; the rendered view is added in
     * onRenderSuccess, so the returned view stays empty until rendering finishes. An exception is
     * printed and whatever was inflated so far, possibly null, is returned.
     */
    private View getExpressAdView(ViewGroup viewGroup, final GMNativeAd ad) {
        View expressView = null;
        try {
            expressView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_native_express, viewGroup, false);
            final ExpressAdViewHolder expressAdViewHolder = new ExpressAdViewHolder();
            expressAdViewHolder.mAdContainerView = expressView.findViewById(R.id.iv_listitem_express);
            // The holder is stored as a tag, while the render callback uses the local reference
            // directly.
            expressView.setTag(expressAdViewHolder);
            ad.setNativeAdListener(new GMNativeExpressAdListener() {

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {
                    AliLogUtil.setLog(ClearCompleteActivity.this,"点击广告位","清理完成页","信息流广告");

                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    if (expressAdViewHolder.mAdContainerView == null) {
                        return;
                    }

                    View adView = ad.getExpressView();
                    int adWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    int adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // -1 x -2 means match_parent x wrap_content; otherwise scale to screen width
                    if (width != -1 || height != -2) {
                        // For example, a 300 x 150 render on a screen 1080 pixels wide becomes
                        // 1080 x 540, which keeps the aspect ratio.
                        adWidth = UIUtils.getScreenWidth(ClearCompleteActivity.this);
                        adHeight = (int) (adWidth * height / width);
                    }
                    if (adView != null) {
                        // Detached from any earlier parent first, because a view can have only one
                        // parent and addView throws otherwise.
                        UIUtils.removeFromParent(adView);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                        expressAdViewHolder.mAdContainerView.removeAllViews();
                        expressAdViewHolder.mAdContainerView.addView(adView, params);
                    }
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
            // render() is called last so that the listeners above are in place before it reports
            // back.
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expressView;
    }


    /**
     * Express ads need only the container, because the SDK supplies the finished view through
     * getExpressView.
     */
    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }


    /**
     * Inflates the vertical-image layout, fills a holder, builds a GMViewBinder over the layout's
     * ids, and loads the main image with Glide when the ad has an image URL.
     */
    private View getVerticalAdView(ViewGroup viewGroup, final GMNativeAd ad) {
        View verticalView = LayoutInflater.from(this).
                inflate(R.layout.listitem_ad_vertical_pic, viewGroup, false);
        VerticalAdViewHolder verticalAdViewHolder = new VerticalAdViewHolder();
        verticalAdViewHolder.mTitle = verticalView.findViewById(R.id.tv_listitem_ad_title);
        verticalAdViewHolder.mSource = verticalView.findViewById(R.id.tv_listitem_ad_source);
        verticalAdViewHolder.mDescription = verticalView.findViewById(R.id.tv_listitem_ad_desc);
        verticalAdViewHolder.mVerticalImage = verticalView.findViewById(R.id.iv_listitem_image);
        verticalAdViewHolder.mIcon = verticalView.findViewById(R.id.iv_listitem_icon);
        verticalAdViewHolder.mDislike = verticalView.findViewById(R.id.iv_listitem_dislike);
        verticalAdViewHolder.mCreativeButton = verticalView.findViewById(R.id.btn_listitem_creative);
        verticalAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .build();


        if (ad.getImageUrl() != null) {
            Glide.with(this).load(ad.getImageUrl()).into(verticalAdViewHolder.mVerticalImage);
        }

        return verticalView;
    }


    /**
     * Inflates the video layout and attaches mTTNativeAdListener plus an empty video listener; the
     * binder maps the media frame with mediaViewIdId. An exception is printed and the inflated
     * view, possibly null, is returned.
     */
    private View getVideoView(ViewGroup viewGroup, final GMNativeAd ad) {
        View videoView = null;
        try {
            videoView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_large_video, viewGroup, false);
            VideoAdViewHolder videoAdViewHolder = new VideoAdViewHolder();

            videoAdViewHolder.mTitle = videoView.findViewById(R.id.tv_listitem_ad_title);
            videoAdViewHolder.mDescription = videoView.findViewById(R.id.tv_listitem_ad_desc);
            videoAdViewHolder.mSource = videoView.findViewById(R.id.tv_listitem_ad_source);
            videoAdViewHolder.videoView = videoView.findViewById(R.id.iv_listitem_video);
            videoAdViewHolder.mIcon = videoView.findViewById(R.id.iv_listitem_icon);
            videoAdViewHolder.mDislike = videoView.findViewById(R.id.iv_listitem_dislike);
            videoAdViewHolder.mCreativeButton = videoView.findViewById(R.id.btn_listitem_creative);
            videoAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            // The shared field listener is used here, so clicks on video ads are only written to
            // the log.
            ad.setNativeAdListener(mTTNativeAdListener);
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
        return videoView;
    }


    /**
     * Adds the media frame to the fields of the shared holder.
     */
    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    /**
     * Follows the same steps as getVerticalAdView with the large-image layout.
     */
    private View getLargeAdView(ViewGroup viewGroup, final GMNativeAd ad) {
        View largeView = LayoutInflater.from(this).
                inflate(R.layout.listitem_ad_large_pic, viewGroup, false);//大图 布局
        LargeAdViewHolder largeAdViewHolder = new LargeAdViewHolder();
        largeAdViewHolder.mTitle = largeView.findViewById(R.id.tv_listitem_ad_title);
        largeAdViewHolder.mDescription = largeView.findViewById(R.id.tv_listitem_ad_desc);
        largeAdViewHolder.mSource = largeView.findViewById(R.id.tv_listitem_ad_source);
        largeAdViewHolder.mLargeImage = largeView.findViewById(R.id.iv_listitem_image);
        largeAdViewHolder.mIcon = largeView.findViewById(R.id.iv_listitem_icon);
        largeAdViewHolder.mDislike = largeView.findViewById(R.id.iv_listitem_dislike);
        largeAdViewHolder.mCreativeButton = largeView.findViewById(R.id.btn_listitem_creative);
        largeAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();


        if (ad.getImageUrl() != null) {
            Glide.with(this).load(ad.getImageUrl()).into(largeAdViewHolder.mLargeImage);
        }

        return largeView;
    }


    /**
     * Follows the same steps with three image slots. Images load only when the ad lists at least
     * three URLs, and each null URL is skipped.
     */
    private View getGroupAdView(ViewGroup viewGroup, final GMNativeAd ttFeedAd) {
        View groupView = LayoutInflater.from(this).
                inflate(R.layout.listitem_ad_group_pic, viewGroup, false);//组图 布局
        GroupAdViewHolder groupAdViewHolder = new GroupAdViewHolder();
        groupAdViewHolder.mTitle = groupView.findViewById(R.id.tv_listitem_ad_title);
        groupAdViewHolder.mSource = groupView.findViewById(R.id.tv_listitem_ad_source);
        groupAdViewHolder.mDescription = groupView.findViewById(R.id.tv_listitem_ad_desc);
        groupAdViewHolder.mGroupImage1 = groupView.findViewById(R.id.iv_listitem_image1);
        groupAdViewHolder.mGroupImage2 = groupView.findViewById(R.id.iv_listitem_image2);
        groupAdViewHolder.mGroupImage3 = groupView.findViewById(R.id.iv_listitem_image3);
        groupAdViewHolder.mIcon = groupView.findViewById(R.id.iv_listitem_icon);
        groupAdViewHolder.mDislike = groupView.findViewById(R.id.iv_listitem_dislike);
        groupAdViewHolder.mCreativeButton = groupView.findViewById(R.id.btn_listitem_creative);
        groupAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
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

        if (ttFeedAd.getImageList() != null && ttFeedAd.getImageList().size() >= 3) {
            String imageUrl1 = ttFeedAd.getImageList().get(0);
            String imageUrl2 = ttFeedAd.getImageList().get(1);
            String imageUrl3 = ttFeedAd.getImageList().get(2);
            if (imageUrl1 != null) {
                Glide.with(this).load(imageUrl1).into(groupAdViewHolder.mGroupImage1);
            }
            if (imageUrl2 != null) {
                Glide.with(this).load(imageUrl2).into(groupAdViewHolder.mGroupImage2);
            }
            if (imageUrl3 != null) {
                Glide.with(this).load(imageUrl3).into(groupAdViewHolder.mGroupImage3);

            }
        }


        return groupView;
    }

    /**
     * Native listener shared by video ads; it only logs clicks.
     */
    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
            Log.i("mTTNativeAdListener", "onAdClick: sdjkfksjfkls");
        }
    };

    /**
     * Follows the same steps as getLargeAdView with the small-image layout.
     */
    private View getSmallAdView(ViewGroup viewGroup, final GMNativeAd ad) {
        View smallView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_small_pic, viewGroup, false);
        SmallAdViewHolder smallAdViewHolder = new SmallAdViewHolder();
        smallAdViewHolder.mTitle = smallView.findViewById(R.id.tv_listitem_ad_title);
        smallAdViewHolder.mSource = smallView.findViewById(R.id.tv_listitem_ad_source);
        smallAdViewHolder.mDescription = smallView.findViewById(R.id.tv_listitem_ad_desc);
        smallAdViewHolder.mSmallImage = smallView.findViewById(R.id.iv_listitem_image);
        smallAdViewHolder.mIcon = smallView.findViewById(R.id.iv_listitem_icon);
        smallAdViewHolder.mDislike = smallView.findViewById(R.id.iv_listitem_dislike);
        smallAdViewHolder.mCreativeButton = smallView.findViewById(R.id.btn_listitem_creative);
        smallAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();


        if (ad.getImageUrl() != null) {
            Glide.with(this).load(ad.getImageUrl()).into(smallAdViewHolder.mSmallImage);
        }

        return smallView;
    }


    /**
     * Base holder with the fields common to every non-express layout; each subclass adds the image
     * or media view of its own layout.
     */
    private static class AdViewHolder {

        TextView app_name;//应用名称，根据广告类型判断是否需要展示
        LinearLayout app_info;//应用程序信息，根据广告类型判断是否需要展示

        RelativeLayout mLogo;//App logo、广告来源 的父布局
        TextView privacy_agreement;//隐私协议按钮
        ImageView mDislike;// 广告Dislike区域

        TextView version_name;//应用版本号信息
        TextView author_name;// 应用开发者名称
        TextView package_size;
        TextView permissions_content;//应用权限介绍
        TextView permissions_url;//应用隐私协议跳转

        TextView mTitle;
        TextView mDescription;
        TextView mSource;
        ImageView mIcon;
        Button mCreativeButton;

        GMViewBinder viewBinder;
    }

    private static class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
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
     * Null-tolerant clear used before each new feed load.
     */
    private void removeAdView(FrameLayout frameLayout) {
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }





    /**
     * The load callbacks set or clear mLoadRewardSuccess; only the cached callback may show the
     * ad, and only when mIsRewardShow is true.
     */
    private void initRewardAdLoader() {
        mAdRewardManager = new AdRewardManager(this, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoCached() {
                mLoadRewardSuccess = true;
                if (mIsRewardShow) {
                    showRewardAd();
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                // Marks success and logs the load; showing is left to the cached callback.
                mLoadRewardSuccess = true;
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // A failed load leaves showRewardAd doing nothing until a later load succeeds.
                mLoadRewardSuccess = false;
                mAdRewardManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * Shows the ad only after a successful load and when the ad reports itself ready. It first
     * dismisses the loading dialog and cancels mTwoTime, shows the reward toast, then attaches
     * both listeners and plays the video.
     */
    private void showRewardAd() {
        if (mLoadRewardSuccess) {
            if (mAdRewardManager != null && mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {


                LoadingTwoDialog.dismiss();
                // mTwoTime is assigned only in the ZsyhDialog button handler.
                mTwoTime.cancel();

                rewardToast = new ToastJlAdUtil(this, R.layout.toast_center_horizontal_jl);
                rewardToast.show();

                mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
                mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
                mAdRewardManager.getGMRewardAd().showRewardAd(ClearCompleteActivity.this);
                mAdRewardManager.printSHowAdInfo();

                // Cleared so the same loaded ad is not shown twice.
                mLoadRewardSuccess = false;

                AliAdShowUtil.setLog(this, "清理完成页激励视频广告", "清理完成页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
            }
        }
    }

    /**
     * Both listeners treat close and completion alike: they store today's date as the reward date
     * and call isLookJl, which then takes the reward branch. If both callbacks fire for one video,
     * isLookJl runs twice and starts two feed loads.
     */
    private void initRewardListener() {
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
            }


            @Override
            public void onRewardedAdShowFail(AdError adError) {

            }

            @Override
            public void onRewardClick() {
                AliLogUtil.setLog(ClearCompleteActivity.this,"点击广告位","激励视频","清理完成顶部卡片");

            }

            @Override
            public void onRewardedAdClosed() {

                // Stored in yyyy-MM-dd form; isLookJl passes this same string to
                // DateUtils.IsToday.
                sPreferencesUtil.setTimeZsVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                isLookJl();

            }

            @Override
            public void onVideoComplete() {
                sPreferencesUtil.setTimeZsVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                isLookJl();

            }

            @Override
            public void onVideoError() {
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

            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(ClearCompleteActivity.this,"跳过","激励视频","清理完成顶部卡片");

            }
        };


        // Records the date in the same way for the play-again video; clicks and skips are not
        // logged here.
        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardClick() {

            }


            @Override
            public void onRewardedAdShowFail(AdError adError) {

            }

            @Override
            public void onRewardedAdClosed() {
                sPreferencesUtil.setTimeZsVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                isLookJl();

            }

            @Override
            public void onVideoComplete() {
                sPreferencesUtil.setTimeZsVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                isLookJl();
            }

            @Override
            public void onVideoError() {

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

            @Override
            public void onSkippedVideo() {

            }
        };
    }

}
