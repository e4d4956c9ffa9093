/*
 * Runs a daily lucky-draw screen: each draw is paid for by watching a rewarded video, after which
 * an encrypted request is built and handed to the presenter, and the outcome is shown in one of
 * two result dialogs. The public onRedRecharge method takes a MoneyBean outcome and decides the
 * path: a "redpach" type opens the cash dialog, and any other type opens the withdrawal dialog and
 * re-fetches the coupon. The public onRedCoupon method takes a CouponBean and shows or hides its
 * amount and a once-per-second expiry countdown. The running balance, the daily draw counter
 * (reset to 10) and the date markers live in SPreferencesUtil, and EventBus string and EventBean
 * events keep the balance text in step. Closing most dialogs loads an interstitial that plays as
 * soon as it is cached, while a separate feed-ad path fills a container according to the ad's
 * image mode.
 */
package com.vellalin.cleaning.view.fragment;

import android.os.CountDownTimer;
import android.os.Handler;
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
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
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
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;
import com.vellalin.cleaning.bean.CouponBean;
import com.vellalin.cleaning.bean.EventBean;
import com.vellalin.cleaning.bean.MoneyBean;
import com.vellalin.cleaning.manager.AdFeedManager;
import com.vellalin.cleaning.manager.AdInterstitialFullManager;
import com.vellalin.cleaning.manager.AdRewardManager;
import com.vellalin.cleaning.manager.UIUtils;
import com.vellalin.cleaning.presenter.MoneyPresenter;
import com.vellalin.cleaning.presenter.MoneyPresenterImpl;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.ToastJlTwoAdUtil;
import com.vellalin.cleaning.view.activity.WithdrawalActivity;
import com.vellalin.cleaning.view.dialog.ApplicationDialog;
import com.vellalin.cleaning.view.dialog.LoadingMoneyDialog;
import com.vellalin.cleaning.view.dialog.MoneyRuleDialog;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoneyNewFragment extends BaseFragment {
    /**
     * Shows the stored running balance. add, sub, onEvent and initView each rewrite it, using "0"
     * when the preference is empty.
     */
    @BindView(R.id.money_new_mon_tv)
    TextView money_new_mon_tv;


    /**
     * Gets three child layouts in initView, in the order one, two, three.
     */
    @BindView(R.id.money_new_vf)
    ViewFlipper money_new_vf;

    /**
     * The three draw-step images. Only onRedRecharge changes their backgrounds, and only on a
     * non-cash outcome, where it highlights the first image and resets the other two.
     */
    @BindView(R.id.money_new_cj_one)
    ImageView money_new_cj_one;
    @BindView(R.id.money_new_cj_two)
    ImageView money_new_cj_two;
    @BindView(R.id.money_new_cj_three)
    ImageView money_new_cj_three;
    /**
     * Switches between the draw image and the used-up image depending on whether getMoneyRedTime()
     * is above zero. initView and onRedRecharge both refresh it.
     */
    @BindView(R.id.money_new_cj_confirm)
    ImageView money_new_cj_confirm;

    /**
     * Made visible when the cash dialog is closed, then hidden again by TimeCount.onFinish after
     * two seconds.
     */
    @BindView(R.id.money_new_red_tx)
    ImageView money_new_red_tx;
    /**
     * The coupon amount and expiry text. onRedCoupon shows both only while it holds a non-null
     * CouponBean.
     */
    @BindView(R.id.money_new_money)
    TextView money_new_money;
    @BindView(R.id.money_new_time)
    TextView money_new_time;

    private MoneyPresenter presenter;
    /**
     * Non-null only after onRedCoupon receives a coupon. It decides whether the withdraw button
     * opens WithdrawalActivity or starts another draw.
     */
    private CouponBean couponBean;

    private AdInterstitialFullManager mAdInterstitialFullManager;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    /**
     * mLoadSuccess is true between an interstitial load or cache callback and the show that
     * consumes it. mIsLoadedAndShow asks onInterstitialFullCached to show the ad at once.
     */
    private boolean mLoadSuccess, mIsLoadedAndShow = false;

    private ApplicationDialog mTipDialog;
    private ApplicationDialog mTipTwoDialog;
    private ApplicationDialog mTipThreeDialog;

    /**
     * Feed-ad state: initAdThreeLoader stores the first loaded ad here, and showAd reads and
     * clears the two flags below.
     */
    private AdFeedManager mAdFeedManager;
    private GMNativeAd mGMNativeAd;
    private boolean mIsShowThree = false;
    private boolean mIsLoadedThree = false;

    private AdRewardManager mAdRewardManager;
    /**
     * mLoadRewardSuccess marks a loaded or cached reward ad that has not been shown yet.
     * mIsRewardShow makes onRewardVideoCached play it immediately.
     */
    private boolean mLoadRewardSuccess, mIsRewardShow;
    /**
     * Reset to false just before each reward show, so the play-again listener finishes a draw at
     * most once per show, even when both skip and close fire.
     */
    private boolean mPlayAgainFinished;
    private int mStyleType = 1;
    private GMRewardedAdListener mGMRewardedAdListener, mGMRewardedPlayAgainListener;

    /**
     * Holds every piece of persisted state this screen uses: the balance string, the daily draw
     * counter, the date markers, the watch count and the unique id.
     */
    private SPreferencesUtil sPreferencesUtil = SPreferencesUtil.getInstance();
    /**
     * Uses US symbols so the stored balance always uses "." as the decimal point. add and sub
     * parse it back with new BigDecimal, which would not accept a comma separator.
     */
    private DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Created and shown in showRewardAd, then hidden in adFinish once the video ends.
     */
    private ToastJlTwoAdUtil rewardToast;

    /**
     * Drives the coupon countdown. djsTime replaces update_thread on it, and onDestroy removes it.
     */
    private Handler handler = new Handler();
    private Runnable update_thread;
    private Handler handlerDia = new Handler();
    private Runnable update_threadDia;


    /**
     * Used only for the head-count text in the daily dialog.
     */
    private Random random = new Random();
    private long leftTime = 86400L;
    /**
     * The two-second timer that hides money_new_red_tx. onDestroy cancels it if it was started.
     */
    private TimeCount mTwoTime;

    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow() {
        }
    };

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment's host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_money_new, container, false);
    }

    @Override
    protected void initView() {
        // The presenter receives this fragment and is later given the encrypted maps built in
        // redRecharge and redCoupon.
        presenter = new MoneyPresenterImpl(this);
        // Registration is required for the @Subscribe methods onEvent and event to receive posts.
        // onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        money_new_vf.addView(View.inflate(getContext(), R.layout.item_money_new_one, null));
        money_new_vf.addView(View.inflate(getContext(), R.layout.item_money_new_two, null));
        money_new_vf.addView(View.inflate(getContext(), R.layout.item_money_new_three, null));

        // An empty stored balance shows as "0" rather than a blank label.
        money_new_mon_tv.setText(TextUtils.isEmpty(sPreferencesUtil.getMoneyJlAllNew()) ? "0" : sPreferencesUtil.getMoneyJlAllNew());
        AliLogUtil.setLog(getContext(), "显示次数", "tab2-赚钱", "赚钱活动");

        // Listeners are built before the loaders, and both managers exist before moneyDialog below
        // can show buttons that call into them.
        initRewardListener();
        initRewardAdLoader();
        initListener();
        initAdLoader();

        // The daily dialog appears only on the first initView of a calendar day. Storing today's
        // date first stops it from repeating on the same day.
        if (!DateUtils.IsToday(sPreferencesUtil.getMoneyNewDiaTime())) {
            sPreferencesUtil.setMoneyNewDiaTime(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
            moneyDialog();
        }
        // On a new day the remaining draw count is reset to 10. onRedRecharge lowers it by one per
        // outcome and never below zero.
        if (!DateUtils.IsToday(sPreferencesUtil.getMoneyRedDate())) {
            sPreferencesUtil.setMoneyRedDate(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
            sPreferencesUtil.setMoneyRedTime(10);
        }
        // Shows the active draw image while draws remain, otherwise the used-up image.
        if (sPreferencesUtil.getMoneyRedTime() > 0) {
            Glide.with(getContext()).load(R.mipmap.money_new_confirm_cj).into(money_new_cj_confirm);

        } else {
            Glide.with(getContext()).load(R.mipmap.dialog_money_two_false).into(money_new_cj_confirm);

        }

        // Fetches the current coupon so onRedCoupon can set couponBean and the countdown.
        redCoupon();


        if (sPreferencesUtil.getMoneyRedTime() > 0) {
            Glide.with(getContext()).load(R.mipmap.money_new_confirm_cj).into(money_new_cj_confirm);
        }

    }

    @OnClick({R.id.money_new_cj_confirm, R.id.money_new_confirm, R.id.money_rule})
    public void onClick(View view) {
        // One handler serves three buttons: draw, withdraw and rules.
        switch (view.getId()) {
            case R.id.money_new_cj_confirm://立即抽奖
                // Starting a draw means: show the loading dialog, clear the stale load flag, ask
                // for an immediate show, and request the reward ad. The same four steps appear in
                // every draw entry point.
                if (sPreferencesUtil.getMoneyRedTime() > 0) {
                    AliLogUtil.setLog(getContext(), "点击立即抽奖", "tab2-赚钱", "立即抽奖按钮");
                    LoadingMoneyDialog.build(getActivity());
                    mLoadRewardSuccess = false;
                    mIsRewardShow = true;
                    mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID", 1);
                } else {
                    showError("今日次数已用完！");
                }


                break;
            case R.id.money_new_confirm://去提现
                // With a coupon in hand, the withdraw button opens WithdrawalActivity. Without
                // one, it behaves exactly like the draw button, including the zero-draws error.
                if (couponBean != null) {
                    AliLogUtil.setLog(getContext(), "点击去提现", "tab2-赚钱", "去提现按钮");
                    startActivity(WithdrawalActivity.class);
                } else {
                    if (sPreferencesUtil.getMoneyRedTime() > 0) {
                        LoadingMoneyDialog.build(getActivity());
                        mLoadRewardSuccess = false;
                        mIsRewardShow = true;
                        mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID", 1);
                    } else {
                        showError("今日次数已用完！");
                    }

                }


                break;
            case R.id.money_rule:

                // Shows the rules dialog and logs the click.
                MoneyRuleDialog.buildRuleDialog(getContext());
                AliLogUtil.setLog(getContext(), "点击规则", "tab2-赚钱", "规则按钮");


                break;
        }
    }

    /**
     * Builds the first-of-day dialog. Its close button plays an interstitial, and its confirm
     * button starts a draw.
     */
    private void moneyDialog() {
        // Dismisses any earlier instance so only one copy of this dialog is on screen.
        if (mTipDialog != null) mTipDialog.dismiss();
        AliLogUtil.setLog(getContext(), "显示次数", "tab2-赚钱", "每日首次弹窗");
        View viewDig = LayoutInflater.from(getContext()).inflate(R.layout.dialog_money_new, null);
        ImageView dialog_money_close = viewDig.findViewById(R.id.dialog_money_close);

        ImageView dialog_money_confirm = viewDig.findViewById(R.id.dialog_money_confirm);
        TextView dialog_money_new_people = viewDig.findViewById(R.id.dialog_money_new_people);

        FrameLayout sp_frame = viewDig.findViewById(R.id.sp_frame);
        // nextInt(40001) returns 0..40000, so the number shown is between 10000 and 50000
        // inclusive.
        dialog_money_new_people.setText("今日已" + (random.nextInt(40001) + 10000) + "人成功提现到账！");

        Glide.with(getContext()).load(R.mipmap.money_dig_confirm_two).into(dialog_money_confirm);


        mTipDialog = new ApplicationDialog.Builder(getContext(), R.style.UnbundledAccountTipDialog)
                .setContentView(viewDig)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();

        dialog_money_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing mLoadSuccess and setting mIsLoadedAndShow means the interstitial plays
                // from onInterstitialFullCached as soon as loading finishes.
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                mAdInterstitialFullManager.loadAdWithCallback("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AliLogUtil.setLog(getContext(), "点击关闭", "tab2-赚钱", "每日首次弹窗");


                mTipDialog.dismiss();
            }
        });

        // Confirming starts the same reward-video draw as the main button, but without the
        // draws-left check done in onClick.
        dialog_money_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliLogUtil.setLog(getContext(), "点击立即抽奖", "tab2-赚钱", "每日首次弹窗");

                LoadingMoneyDialog.build(getActivity());
                mLoadRewardSuccess = false;
                mIsRewardShow = true;
                mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID", 1);

                mTipDialog.dismiss();
            }
        });


    }

    /**
     * Shows the cash result. It first adds the won amount to the stored balance, then offers
     * another draw or shows the done image depending on how many draws remain.
     */
    private void moneyTwoDialog(String amount) {
        // The balance is updated before the dialog is built, so the label behind the dialog
        // already shows the new total.
        add(amount);
        if (mTipTwoDialog != null) mTipTwoDialog.dismiss();
        AliLogUtil.setLog(getContext(), "显示次数", "tab2-赚钱", "抽中现金弹窗");
        View viewDig = LayoutInflater.from(getContext()).inflate(R.layout.dialog_money_two, null);
        TextView dialog_money_two_tv = viewDig.findViewById(R.id.dialog_money_two_tv);

        ImageView dialog_money_two_confirm_two = viewDig.findViewById(R.id.dialog_money_two_confirm_two);
        ImageView dialog_money_two_close = viewDig.findViewById(R.id.dialog_money_two_close);

        ImageView dialog_money_two_confirm = viewDig.findViewById(R.id.dialog_money_two_confirm);
        FrameLayout sp_frame = viewDig.findViewById(R.id.dialog_money_two_sp_frame);

        mTipTwoDialog = new ApplicationDialog.Builder(getContext(), R.style.UnbundledAccountTipDialog)
                .setContentView(viewDig)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();


        sPreferencesUtil.setMoneyJlAllNew(sPreferencesUtil.getMoneyJlAllNew());
        money_new_mon_tv.setText(TextUtils.isEmpty(sPreferencesUtil.getMoneyJlAllNew()) ? "0" : sPreferencesUtil.getMoneyJlAllNew());

        Log.i("mTipTwoDialog", "onClick: " + amount);
        dialog_money_two_tv.setText("已为您发放现金" + amount + "元入账！");
        Glide.with(getContext()).load(R.mipmap.dialog_money_two_confirm).into(dialog_money_two_confirm);
        // getMoneyRedTime() has already been decremented by onRedRecharge at this point. For
        // example, after the last of 10 draws it is 0, so the second image is shown instead of the
        // draw-again button.
        if (sPreferencesUtil.getMoneyRedTime() > 0) {
            dialog_money_two_confirm.setVisibility(View.VISIBLE);
            dialog_money_two_confirm_two.setVisibility(View.GONE);

        } else {
            dialog_money_two_confirm.setVisibility(View.GONE);
            dialog_money_two_confirm_two.setVisibility(View.VISIBLE);
        }
        dialog_money_two_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliLogUtil.setLog(getContext(), "点击关闭", "tab2-赚钱", "抽中现金弹窗");

                Log.i("mTipTwoDialog", "onClick: 12313");
                mTipTwoDialog.dismiss();
                // Shows the red badge and starts a 2000 ms timer with a 1000 ms tick. Its onFinish
                // hides the badge again.
                money_new_red_tx.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.money_new_red_tx).into(money_new_red_tx);
                mTwoTime = new TimeCount(2 * 1000, 1000);
                mTwoTime.start();

                // Closing this dialog also plays an interstitial once it is cached.
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                mAdInterstitialFullManager.loadAdWithCallback("YOUR_INTERSTITIAL_AD_UNIT_ID");

            }
        });

        dialog_money_two_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With draws left, this button starts another reward draw. Otherwise it only logs.
                // The dialog is dismissed in both cases.
                if (sPreferencesUtil.getMoneyRedTime() > 0) {
                    AliLogUtil.setLog(getContext(), "点击再抽1次", "tab2-赚钱", "抽中现金弹窗");

                    LoadingMoneyDialog.build(getActivity());
                    mLoadRewardSuccess = false;
                    mIsRewardShow = true;
                    mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID", 1);
                } else {
                    AliLogUtil.setLog(getContext(), "点击明日再来", "tab2-赚钱", "最后1次弹窗");

                }

                mTipTwoDialog.dismiss();

            }
        });
    }

    /**
     * Shows the withdrawal-chance result. The amount is added to the balance first, exactly as in
     * moneyTwoDialog.
     */
    private void moneyThreeDialog(String amount) {
        add(amount);
        if (mTipThreeDialog != null) mTipThreeDialog.dismiss();
        AliLogUtil.setLog(getContext(), "显示次数", "tab2-赚钱", "提现机会弹窗");
        View viewDig = LayoutInflater.from(getContext()).inflate(R.layout.dialog_money_three, null);
        TextView dialog_money_thr_num = viewDig.findViewById(R.id.dialog_money_thr_num);

        ImageView dialog_money_three_close = viewDig.findViewById(R.id.dialog_money_three_close);

        ImageView dialog_money_three_confirm = viewDig.findViewById(R.id.dialog_money_three_confirm);
        FrameLayout sp_frame = viewDig.findViewById(R.id.dialog_money_three_sp_frame);

        Glide.with(getContext()).load(R.mipmap.dialog_money_three_confirm).into(dialog_money_three_confirm);
        mTipThreeDialog = new ApplicationDialog.Builder(getContext(), R.style.UnbundledAccountTipDialog)
                .setContentView(viewDig)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
        // Shows the amount received from the MoneyBean, unformatted.
        dialog_money_thr_num.setText("您本次可提现金额为：" + amount + "元！");

        handlerDia.postDelayed(update_threadDia, 1000);

        dialog_money_three_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close button plays an interstitial, while confirm opens WithdrawalActivity.
                mLoadSuccess = false;
                mIsLoadedAndShow = true;
                mAdInterstitialFullManager.loadAdWithCallback("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AliLogUtil.setLog(getContext(), "点击关闭", "tab2-赚钱", "提现机会弹窗");


                mTipThreeDialog.dismiss();
            }
        });


        dialog_money_three_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliLogUtil.setLog(getContext(), "点击去提现", "tab2-赚钱", "提现机会弹窗");

                startActivity(WithdrawalActivity.class);
                mTipThreeDialog.dismiss();
            }
        });


    }

    /**
     * A non-null coupon shows its amount, starts the countdown to its expiration time and becomes
     * couponBean. Null hides both labels and clears couponBean, which sends the withdraw button
     * back to the draw path.
     */
    public void onRedCoupon(CouponBean couponBean) {
        if (couponBean != null) {
            money_new_money.setText(couponBean.getAmount() + "元");
            // djsTime cancels any earlier countdown, so repeated coupons never leave two loops
            // ticking.
            djsTime(couponBean.getExpirationTime());
            this.couponBean = couponBean;

            money_new_money.setVisibility(View.VISIBLE);
            money_new_time.setVisibility(View.VISIBLE);
        } else {
            this.couponBean = null;

            money_new_money.setVisibility(View.GONE);
            money_new_time.setVisibility(View.GONE);
        }


    }

    /**
     * Adds a decimal string to the stored balance and saves it with two decimals. For example, a
     * stored "1.20" plus "0.35" gives 1.55, stored as "1.55". The amount must parse as a
     * BigDecimal.
     */
    private void add(String amount) {
        Log.i("MoneyFragment", "jlAllMoney: " + sPreferencesUtil.getMoneyJlAllNew());
        // An empty stored balance counts as zero, so the first win starts from 0.0.
        BigDecimal balance = TextUtils.isEmpty(sPreferencesUtil.getMoneyJlAllNew()) ? new BigDecimal("0.0") : new BigDecimal(sPreferencesUtil.getMoneyJlAllNew());
        BigDecimal delta = new BigDecimal(amount);
        Log.i("MoneyFragment", "jlAllMoney: " + balance.add(delta).doubleValue() + "");
        // The sum goes through double before formatting. DecimalFormat rounds half-even to two
        // places, for example 0.125 becomes "0.12".
        sPreferencesUtil.setMoneyJlAllNew(df.format(balance.add(delta).doubleValue()));
        // Posting the refresh string lets onEvent and any other subscriber re-read the saved
        // balance.
        EventBus.getDefault().post("event_refresh_num");
        money_new_mon_tv.setText(sPreferencesUtil.getMoneyJlAllNew());
    }

    /**
     * Subtracts a decimal string from the stored balance, for example "5.00" minus "1.50" gives
     * "3.50". It expects the stored balance to parse as a BigDecimal.
     */
    private void sub(String amount) {
        BigDecimal balance = new BigDecimal(sPreferencesUtil.getMoneyJlAllNew());

        BigDecimal delta = new BigDecimal(amount);
        sPreferencesUtil.setMoneyJlAllNew(df.format(balance.subtract(delta).doubleValue()));
        EventBus.getDefault().post("event_refresh_num");
        money_new_mon_tv.setText(sPreferencesUtil.getMoneyJlAllNew());
    }

    /**
     * Posted by PopRedActivity and by add/sub after the stored balance changes.
     */
    @Subscribe
    public void onEvent(String event) {
        // Any other string event is ignored. On a match, the label is re-read from preferences
        // with the same empty-to-"0" rule as initView.
        if ("event_refresh_num".equals(event)) {
            money_new_mon_tv.setText(TextUtils.isEmpty(sPreferencesUtil.getMoneyJlAllNew()) ? "0" : sPreferencesUtil.getMoneyJlAllNew());
        }
    }

    /**
     * Receives tagged events. The only tag handled, "event_refresh_money", deducts value1 from the
     * balance and then re-fetches the coupon.
     */
    @Subscribe
    public void event(EventBean eventBean) {
        String eventBeanTag = eventBean.getTag();
        switch (eventBeanTag) {
            case "event_refresh_money":
                sub(eventBean.getValue1());
                redCoupon();

                break;
        }
    }

    /**
     * Starts a loop that rewrites the expiry label every second from
     * DateUtils.getVerifySeconds(value). The loop reposts itself until it is removed.
     */
    private void djsTime(String value) {
        // Removing the previous runnable first keeps only one countdown loop alive.
        handler.removeCallbacks(update_thread);
        update_thread = new Runnable() {
            @Override
            public void run() {

                String lTime = DateUtils.getVerifySeconds(value);

                money_new_time.setText(lTime + "后过期");
                // The runnable reposts itself, so it runs once a second until removeCallbacks in
                // the next djsTime call or in onDestroy.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(update_thread, 1000);
    }

    /**
     * Creates the reward-ad manager. Its callbacks record whether an ad is ready and play it from
     * the cached callback when a draw asked for it.
     */
    private void initRewardAdLoader() {
        mAdRewardManager = new AdRewardManager(getActivity(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // On a load failure, the loading dialog and the daily dialog are closed and no
                // draw happens, so the user can simply tap again.
                LoadingMoneyDialog.dismiss();
                if (mTipDialog != null && mTipDialog.isShowing())
                    mTipDialog.dismiss();
                mLoadRewardSuccess = false;
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoAdLoad() {
                mLoadRewardSuccess = true;
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                mLoadRewardSuccess = true;
                if (mIsRewardShow) {
                    showRewardAd();
                }
            }


        });
    }

    /**
     * 展示激励视频广告，在广告缓存成功的回调中调用
     */
    private void showRewardAd() {
        // All three conditions plus isReady must hold. If any fails, nothing is shown and the
        // loading dialog stays open.
        if (mLoadRewardSuccess && mAdRewardManager != null && mAdRewardManager.getGMRewardAd() != null) {
            if (mAdRewardManager.getGMRewardAd().isReady()) {
                // The toast stays up during the video, and adFinish hides it.
                rewardToast = new ToastJlTwoAdUtil(getContext(), R.layout.toast_center_horizontal_jl_two);
                rewardToast.show();
                LoadingMoneyDialog.dismiss();
                if (mTipDialog != null && mTipDialog.isShowing())
                    mTipDialog.dismiss();
                // Both listeners are attached before showRewardAd, so close and skip events of the
                // main play and of a play-again reach adFinish.
                mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
                mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
                mPlayAgainFinished = false;
                mAdRewardManager.getGMRewardAd().showRewardAd(getActivity());
                mAdRewardManager.printSHowAdInfo();
                // Clearing the flag stops the same cached ad from being shown twice.
                mLoadRewardSuccess = false;
                // This ad's pre-eCPM is kept for the redRecharge request that follows when the
                // video closes.
                ecpm = mAdRewardManager.getGMRewardAd().getPreEcpm();
                AliAdShowUtil.setLog(getContext(),"赚钱页激励视频广告","赚钱页",mAdRewardManager.getGMRewardAd().getPreEcpm(),"激励视频广告");

            }
        }
    }

    /**
     * Set on each reward show and sent as the "ecpm" field by redRecharge. It stays null until the
     * first show.
     */
    private String ecpm;

    /**
     * Runs after a reward video ends. It requests the draw result, hides the toast, stores today's
     * date as the last watch day and increases the watch count by one.
     */
    private void adFinish() {
        redRecharge();
        rewardToast.hide();
        sPreferencesUtil.setMoneyIsLook(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
        sPreferencesUtil.setMoneyLookTime(sPreferencesUtil.getMoneyLookTime() + 1);


    }

    /**
     * Builds a JSON object with uniqueId and ecpm and encrypts it with the embedded RSA public key
     * (no private key) into Base64. The presenter receives it under the single key "param".
     */
    private void redRecharge() {

        Map<String, String> stringMap = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("uniqueId", sPreferencesUtil.getUuidFirst());
        map.put("ecpm", ecpm);
        Log.i("redRecharge", "onClick: " + map);
        String rsa = SecureUtil.rsa(null, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0KwYBbiG0wryBHtWBSEsmlb1lEb3RVikIa+vrdnyS2SJ+GsgE9yIvoPXw4HtbD+Qv8LwHrhYNQpLwtFS/b3O6gemj1yRJ24Mxn8knCEqSwS/AMSJaxcnTQNZDvUuogE4IGnm0tv8kNqWKFblqjuhi10bDTGRtm90IIs1/yvFJgI7W9ClPC2Sc4X7KtGImGTVB2h4iyM/7XEwqNhmpcVeussPiCQzbeMPaV7IeRrJfaTVodwaR4juNSw13FbssiLASUJCu/vS4B8krwtvI+lFF5g/8nc0P/jt6+TSVodaYW/6KOEOhBju9SWYyEqisEzICqulaFyFEMIFstUUkXbfaQIDAQAB").encryptBase64(new Gson().toJson(map), KeyType.PublicKey);
        stringMap.put("param", rsa);
        presenter.redRecharge(stringMap);
    }

    /**
     * Same encryption scheme as redRecharge, but the JSON carries only uniqueId, and the result
     * goes to presenter.redCoupon.
     */
    private void redCoupon() {
        Map<String, String> stringMap = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("uniqueId", sPreferencesUtil.getUuidFirst());
        String rsa = SecureUtil.rsa(null, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0KwYBbiG0wryBHtWBSEsmlb1lEb3RVikIa+vrdnyS2SJ+GsgE9yIvoPXw4HtbD+Qv8LwHrhYNQpLwtFS/b3O6gemj1yRJ24Mxn8knCEqSwS/AMSJaxcnTQNZDvUuogE4IGnm0tv8kNqWKFblqjuhi10bDTGRtm90IIs1/yvFJgI7W9ClPC2Sc4X7KtGImGTVB2h4iyM/7XEwqNhmpcVeussPiCQzbeMPaV7IeRrJfaTVodwaR4juNSw13FbssiLASUJCu/vS4B8krwtvI+lFF5g/8nc0P/jt6+TSVodaYW/6KOEOhBju9SWYyEqisEzICqulaFyFEMIFstUUkXbfaQIDAQAB").encryptBase64(new Gson().toJson(map), KeyType.PublicKey);

        stringMap.put("param", rsa);
        presenter.redCoupon(stringMap);
    }

    /**
     * Applies a draw outcome. It spends one daily draw, refreshes the draw image, then branches on
     * the outcome type.
     */
    public void onRedRecharge(MoneyBean moneyBean) {
        // The guard keeps the counter from going below zero. For example, 1 becomes 0, and 0 stays
        // 0.
        if (sPreferencesUtil.getMoneyRedTime() > 0) {
            sPreferencesUtil.setMoneyRedTime(sPreferencesUtil.getMoneyRedTime() - 1);

        }
        if (sPreferencesUtil.getMoneyRedTime() > 0) {
            Glide.with(getContext()).load(R.mipmap.money_new_confirm_cj).into(money_new_cj_confirm);

        } else {
            Glide.with(getContext()).load(R.mipmap.dialog_money_two_false).into(money_new_cj_confirm);

        }


        // "redpach" leads to the cash dialog. Any other type, including null, highlights the first
        // step, opens the withdrawal dialog and re-fetches the coupon.
        if ("redpach".equals(moneyBean.getType())) {
            moneyTwoDialog(moneyBean.getAmount());


        } else {
            money_new_cj_one.setBackgroundResource(R.mipmap.money_new_cj_one_true);
            money_new_cj_two.setBackgroundResource(R.mipmap.money_new_cj_two);
            money_new_cj_three.setBackgroundResource(R.mipmap.money_new_cj_three);

            moneyThreeDialog(moneyBean.getAmount());


            // Re-fetching lets onRedCoupon show the coupon tied to this outcome, which also
            // switches the withdraw button to WithdrawalActivity.
            redCoupon();//刷新
        }
        Log.i("onRedRecharge", "onRedRecharge: " + sPreferencesUtil.getMoneyJlAllNew());

    }

    /**
     * 初始化监听器
     */
    private void initRewardListener() {
        // The main listener finishes the draw on every close, with no guard flag.
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardedAdClosed() {
                Log.i("onRewardedAdClosed", "onRewardedAdClosed: skjdfhkjshfjk");

                adFinish();

            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }


            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads the ad network name from the reward's custom data. Both switch branches do
                // nothing.
                Map<String, Object> map = rewardItem.getCustomData();
                if (map != null) {
                    String adnName = (String) map.get("adnName");
                    switch (adnName) {
                        case "gdt":

                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
            }
        };
        // The play-again listener can report both a skip and a close for one play.
        // mPlayAgainFinished makes whichever arrives first call adFinish, and the other returns
        // early.
        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardedAdClosed() {
                Log.i("onRewardedAdClosed", "onRewardedAdClosed: 0000000");
                // Already finished by an earlier skip, so this close does nothing.
                if (mPlayAgainFinished) {
                    return;
                }
                mPlayAgainFinished = true;
                adFinish();

            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }


            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> map = rewardItem.getCustomData();
                if (map != null) {

                    String adnName = (String) map.get("adnName");
                    switch (adnName) {
                        case "gdt":

                            break;
                        default:
                            break;
                    }

                }

            }

            @Override
            public void onSkippedVideo() {
                // A skip is followed by a close; only the first of the two finishes the draw.
                if (mPlayAgainFinished) {
                    return;
                }
                mPlayAgainFinished = true;
                adFinish();
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
            }
        };
    }


    /**
     * Creates the feed-ad manager. On success it keeps only the first ad and shows it into the
     * given container if a show is pending.
     */
    private void initAdThreeLoader(FrameLayout mFeedContainer) {
        mAdFeedManager = new AdFeedManager(getActivity(), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                //广告加载成功回调,ads是返回的广告数据
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();
                if (ads != null && !ads.isEmpty()) {
                    mIsLoadedThree = true;
                    // Only ads.get(0) is kept. The loop just logs every ad in the list.
                    mGMNativeAd = ads.get(0);
                    for (GMNativeAd ad : ads) {
                        mAdFeedManager.printShowAdInfo(ad);
                    }
                    // mIsShowThree set before loading means "show as soon as loaded". Otherwise
                    // the ad waits for a later showAd call.
                    if (mIsShowThree) {
                        showAd(mFeedContainer);
                    }
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                //广告加载失败回调
                mAdFeedManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * 获取广告view并作模板绑定
     */
    private void showAd(FrameLayout mFeedContainer) {
        // Needs a loaded ad and its manager. Both flags are cleared below, so one load gives one
        // show.
        if (!mIsLoadedThree || mAdFeedManager == null
                || mGMNativeAd == null) {
            return;
        }
        AliAdShowUtil.setLog(getContext(),"赚钱页信息流广告位","赚钱页",mGMNativeAd.getPreEcpm(),"信息流");

        mIsLoadedThree = false;
        mIsShowThree = false;

        // 按图片模式选择布局：2小图、3大图、4组图、5视频、16竖图、15竖版视频
        View expressView = null;
        // Express ads are rendered by the SDK. Other ads pick a hand-built layout by image mode,
        // with modes 5 and 15 sharing the video layout. Any other mode leaves expressView null and
        // the container untouched.
        if (mGMNativeAd.isExpressAd()) {
            expressView = getExpressAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 2) {
            expressView = getSmallAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 3) {
            expressView = getLargeAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 4) {
            expressView = getGroupAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 5) {
            expressView = getVideoView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 16) {
            expressView = getVerticalAdView(mFeedContainer, mGMNativeAd);
        } else if (mGMNativeAd.getAdImageMode() == 15) {
            expressView = getVideoView(mFeedContainer, mGMNativeAd);
        }

        // The old ad view is removed only when a new view exists, so an unsupported mode keeps the
        // previous ad on screen.
        if (expressView != null) {
            ViewGroup.LayoutParams mFeedLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            expressView.setLayoutParams(mFeedLp);
            removeAdView(mFeedContainer);

            mFeedContainer.addView(expressView);
        }
    }

    /**
     * Inflates a holder layout and registers a render listener that sizes and inserts the SDK's
     * express view, then starts rendering. Any exception is printed, and the view, or null if
     * inflation failed, is returned.
     */
    private View getExpressAdView(ViewGroup container, GMNativeAd ad) {
        View expressView = null;
        try {
            expressView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_native_express, container, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = expressView.findViewById(R.id.iv_listitem_express);
            expressView.setTag(adViewHolder);
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdShow() {
                }


                @Override
                public void onRenderSuccess(float width, float height) {
                    // Render can complete after the holder is built. Without a container there is
                    // nowhere to add the view.
                    if (adViewHolder.mAdContainerView == null) {
                        return;
                    }
                    View expressAdView = ad.getExpressView();
                    int viewWidth;
                    int viewHeight;
                    // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT. A reported size
                    // of (-1, -2) therefore maps directly to full width and wrapped height.
                    if (width == -1 && height == -2) {
                        // 宽度铺满、高度自适应
                        viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                        viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        // 按屏幕宽度等比缩放
                        viewWidth = UIUtils.getScreenWidth(MoneyNewFragment.this.getContext());
                        // Keeps the aspect ratio at screen width. For example, a 1080-pixel screen
                        // with a 640 by 360 render gives 1080 * 360 / 640 = 607.5, truncated to
                        // 607.
                        viewHeight = (int) ((viewWidth * height) / width);
                    }
                    if (expressAdView != null) {
                        // A view can have only one parent, and addView throws if it already has
                        // one, so it is detached first.
                        UIUtils.removeFromParent(expressAdView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);

                        adViewHolder.mAdContainerView.removeAllViews();
                        adViewHolder.mAdContainerView.addView(expressAdView, layoutParams);
                    }


                }

                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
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
                public void onVideoError(AdError error) {

                }

                @Override
                public void onVideoCompleted() {

                }
            });
            // Rendering starts only after both listeners are set, so onRenderSuccess cannot be
            // missed.
            ad.render();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return expressView;
    }

    /**
     * Inflates the vertical-image layout, fills a holder and builds a binder that maps the SDK
     * fields to its ids. The main image is loaded with Glide only when getImageUrl() is non-null.
     */
    private View getVerticalAdView(ViewGroup container, GMNativeAd ad) {
        View verticalAdView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_vertical_pic, container, false);
        VerticalAdViewHolder verticalAdViewHolder = new VerticalAdViewHolder();
        verticalAdViewHolder.mTitle = verticalAdView.findViewById(R.id.tv_listitem_ad_title);
        verticalAdViewHolder.mSource = verticalAdView.findViewById(R.id.tv_listitem_ad_source);
        verticalAdViewHolder.mDescription = verticalAdView.findViewById(R.id.tv_listitem_ad_desc);
        verticalAdViewHolder.mVerticalImage = verticalAdView.findViewById(R.id.iv_listitem_image);

        verticalAdViewHolder.mIcon = verticalAdView.findViewById(R.id.iv_listitem_icon);
        verticalAdViewHolder.mDislike = verticalAdView.findViewById(R.id.iv_listitem_dislike);
        verticalAdViewHolder.mCreativeButton = verticalAdView.findViewById(R.id.btn_listitem_creative);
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
        return verticalAdView;
    }

    /**
     * Inflates the large-video layout, with the binder's media id pointing at the video frame. No
     * image is loaded here. Exceptions are printed, and null can be returned.
     */
    private View getVideoView(ViewGroup container, GMNativeAd ad) {
        View videoAdView = null;
        try {
            videoAdView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_large_video, container, false);
            VideoAdViewHolder videoAdViewHolder = new VideoAdViewHolder();
            videoAdViewHolder.mTitle = videoAdView.findViewById(R.id.tv_listitem_ad_title);
            videoAdViewHolder.mDescription = videoAdView.findViewById(R.id.tv_listitem_ad_desc);
            videoAdViewHolder.mSource = videoAdView.findViewById(R.id.tv_listitem_ad_source);
            videoAdViewHolder.videoView = videoAdView.findViewById(R.id.iv_listitem_video);
            videoAdViewHolder.mIcon = videoAdView.findViewById(R.id.iv_listitem_icon);
            videoAdViewHolder.mDislike = videoAdView.findViewById(R.id.iv_listitem_dislike);
            videoAdViewHolder.mCreativeButton = videoAdView.findViewById(R.id.btn_listitem_creative);

            // The media view id tells the SDK which FrameLayout receives the video.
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
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoError(AdError error) {
                }

                @Override
                public void onVideoCompleted() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoAdView;
    }

    /**
     * Same pattern as the vertical layout, but it loads the single image into the large-image view
     * when a URL exists.
     */
    private View getLargeAdView(ViewGroup container, GMNativeAd ad) {
        View largeAdView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_large_pic, container, false);
        LargeAdViewHolder largeAdViewHolder = new LargeAdViewHolder();
        largeAdViewHolder.mTitle = largeAdView.findViewById(R.id.tv_listitem_ad_title);
        largeAdViewHolder.mDescription = largeAdView.findViewById(R.id.tv_listitem_ad_desc);
        largeAdViewHolder.mSource = largeAdView.findViewById(R.id.tv_listitem_ad_source);
        largeAdViewHolder.mLargeImage = largeAdView.findViewById(R.id.iv_listitem_image);
        largeAdViewHolder.mIcon = largeAdView.findViewById(R.id.iv_listitem_icon);
        largeAdViewHolder.mDislike = largeAdView.findViewById(R.id.iv_listitem_dislike);
        largeAdViewHolder.mCreativeButton = largeAdView.findViewById(R.id.btn_listitem_creative);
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
        return largeAdView;
    }

    /**
     * Builds the three-image layout. The binder uses the first image slot both as the main image
     * and as group image one.
     */
    private View getGroupAdView(ViewGroup container, GMNativeAd ad) {
        View groupAdView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_group_pic, container, false);
        GroupAdViewHolder groupAdViewHolder = new GroupAdViewHolder();
        groupAdViewHolder.mTitle = groupAdView.findViewById(R.id.tv_listitem_ad_title);
        groupAdViewHolder.mSource = groupAdView.findViewById(R.id.tv_listitem_ad_source);
        groupAdViewHolder.mDescription = groupAdView.findViewById(R.id.tv_listitem_ad_desc);
        groupAdViewHolder.mGroupImage1 = groupAdView.findViewById(R.id.iv_listitem_image1);
        groupAdViewHolder.mGroupImage2 = groupAdView.findViewById(R.id.iv_listitem_image2);
        groupAdViewHolder.mGroupImage3 = groupAdView.findViewById(R.id.iv_listitem_image3);
        groupAdViewHolder.mIcon = groupAdView.findViewById(R.id.iv_listitem_icon);
        groupAdViewHolder.mDislike = groupAdView.findViewById(R.id.iv_listitem_dislike);
        groupAdViewHolder.mCreativeButton = groupAdView.findViewById(R.id.btn_listitem_creative);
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
        // Images load only when the list has at least three entries. Each null entry among the
        // first three is skipped, and a shorter list loads none.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            String image1 = ad.getImageList().get(0);
            String image2 = ad.getImageList().get(1);
            String image3 = ad.getImageList().get(2);
            if (image1 != null) {
                Glide.with(this).load(image1).into(groupAdViewHolder.mGroupImage1);
            }
            if (image2 != null) {
                Glide.with(this).load(image2).into(groupAdViewHolder.mGroupImage2);
            }
            if (image3 != null) {
                Glide.with(this).load(image3).into(groupAdViewHolder.mGroupImage3);
            }
        }
        return groupAdView;
    }

    /**
     * Same pattern as the large layout, but with the small-image layout and view.
     */
    private View getSmallAdView(ViewGroup container, GMNativeAd ad) {
        View smallAdView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_small_pic, container, false);
        SmallAdViewHolder smallAdViewHolder = new SmallAdViewHolder();
        smallAdViewHolder.mTitle = smallAdView.findViewById(R.id.tv_listitem_ad_title);
        smallAdViewHolder.mSource = smallAdView.findViewById(R.id.tv_listitem_ad_source);
        smallAdViewHolder.mDescription = smallAdView.findViewById(R.id.tv_listitem_ad_desc);
        smallAdViewHolder.mSmallImage = smallAdView.findViewById(R.id.iv_listitem_image);
        smallAdViewHolder.mIcon = smallAdView.findViewById(R.id.iv_listitem_icon);
        smallAdViewHolder.mDislike = smallAdView.findViewById(R.id.iv_listitem_dislike);
        smallAdViewHolder.mCreativeButton = smallAdView.findViewById(R.id.btn_listitem_creative);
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
        return smallAdView;
    }

    /**
     * 展示广告时填充广告详情数据
     */
    private void setDownLoadAppInfo(GMNativeAd ad, AdViewHolder adViewHolder) {
        // A null holder is ignored. A null ad or missing app info hides the app-info block, and
        // otherwise every field is filled with a labelled value.
        if (adViewHolder == null) {
            return;
        }
        if (ad == null || ad.getNativeAdAppInfo() == null) {
            adViewHolder.app_info.setVisibility(View.GONE);
        } else {
            adViewHolder.app_info.setVisibility(View.VISIBLE);
            TTNativeAdAppInfo tTNativeAdAppInfo = ad.getNativeAdAppInfo();
            adViewHolder.app_name.setText("应用名称：" + tTNativeAdAppInfo.getAppName());
            adViewHolder.author_name.setText("开发者：" + tTNativeAdAppInfo.getAuthorName());
            adViewHolder.package_size.setText("包大小：" + tTNativeAdAppInfo.getPackageSizeBytes());
            adViewHolder.permissions_url.setText("权限url:" + tTNativeAdAppInfo.getPermissionsUrl());
            adViewHolder.privacy_agreement.setText("隐私url：" + tTNativeAdAppInfo.getPrivacyAgreement());
            adViewHolder.version_name.setText("版本号：" + tTNativeAdAppInfo.getVersionName());
            adViewHolder.permissions_content.setText("权限内容:" + getPermissionsContent(tTNativeAdAppInfo.getPermissionsMap()));
        }
    }

    /**
     * Joins permission entries as "key : value \n" in keySet order, for example {a=b} becomes "a :
     * b \n". A null map gives "".
     */
    private String getPermissionsContent(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String next : map.keySet()) {
            sb.append(next).append(" : ").append(map.get(next)).append(" \n");
        }
        return sb.toString();
    }

    /**
     * Shared view references for the hand-built ad layouts, plus the GMViewBinder built for that
     * layout. The app_info group is used by setDownLoadAppInfo.
     */
    private static class AdViewHolder {
        TextView mTitle;
        TextView mDescription;
        TextView mSource;
        ImageView mIcon;
        ImageView mDislike;
        Button mCreativeButton;
        RelativeLayout mLogo;
        GMViewBinder viewBinder;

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
     * Each subclass adds only the image or video view specific to its layout.
     */
    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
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

    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    /**
     * Kept separate from AdViewHolder because express ads need only the container that the SDK's
     * rendered view goes into.
     */
    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    /**
     * Tolerates a null container and otherwise clears every child before a new ad is added.
     */
    private void removeAdView(FrameLayout mFeedContainer) {
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }
    }


    /**
     * 初始化监听器
     */
    private void initListener() {
        // The listener is attached in showInterFullAd just before each show. Only clicks and
        // closes are logged to analytics; the other callbacks do nothing or only write to logcat.
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {

            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                Log.i("onSkippedVideo", "onSkippedVideo: fail");

            }

            @Override
            public void onInterstitialFullClick() {
                AliLogUtil.setLog(getContext(),"点击广告","赚钱页弹窗广告","插屏广告");

            }

            @Override
            public void onInterstitialFullClosed() {
                AliLogUtil.setLog(getContext(),"关闭","赚钱页弹窗广告","插屏广告");

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onSkippedVideo() {
                Log.i("onSkippedVideo", "onSkippedVideo: 456");

            }

            @Override
            public void onVideoComplete() {
                Log.i("onSkippedVideo", "onSkippedVideo: 123");
            }

            @Override
            public void onVideoError() {

            }


            @Override
            public void onRewardVerify(RewardItem rewardItem) {

                Map<String, Object> map = rewardItem.getCustomData();
                if (map != null) {
                    String adnName = (String) map.get("adnName");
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
     * 初始化广告加载器
     */
    private void initAdLoader() {
        // Creates the interstitial manager. Its callbacks track readiness and show the ad from the
        // cached callback when mIsLoadedAndShow is set.
        mAdInterstitialFullManager = new AdInterstitialFullManager(getActivity(), new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                mLoadSuccess = false;
                mAdInterstitialFullManager.printLoadFailAdnInfo();

            }

            @Override
            public void onInterstitialFullAdLoad() {
                mLoadSuccess = true;
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                // Caching marks the ad as ready to show. Each dialog close sets mIsLoadedAndShow
                // before loading, so the show happens here.
                mLoadSuccess = true;
                if (mIsLoadedAndShow) {
                    showInterFullAd();
                }
            }
        });
    }


    /**
     * 展示全屏视频广告，在广告缓存成功的回调中调用
     */
    private void showInterFullAd() {
        // Requires a ready, not yet consumed ad. If not ready, nothing is shown and the flag stays
        // as it is.
        if (mLoadSuccess && mAdInterstitialFullManager != null
                && mAdInterstitialFullManager.getGMInterstitialFullAd() != null) {
            if (mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                //设置广告状态监听
                mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                // The listener is set first so that show, click and close events of this play are
                // delivered.
                mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(getActivity());
                mAdInterstitialFullManager.printSHowAdInfo();
                // Consumed, so a later cached callback will not show the same ad again.
                mLoadSuccess = false;
                AliAdShowUtil.setLog(getContext(),"赚钱页插全屏广告位",
                        "赚钱页",mAdInterstitialFullManager.getGMInterstitialFullAd().getPreEcpm(),"插屏广告");

            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to match initView, then stops the coupon loop and the badge timer so neither
        // touches views after destruction.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(update_thread);
        if (mTwoTime != null) {
            mTwoTime.cancel();
        }
        super.onDestroy();

        //穿山甲销毁广告
        if (mAdInterstitialFullManager != null) {
            // Only the interstitial manager is destroyed here.
            mAdInterstitialFullManager.destroy();
        }

    }

    /**
     * One-shot countdown used only to hide money_new_red_tx when it finishes. Each tick does
     * nothing.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Runs once when the countdown finishes. With the values used in moneyTwoDialog, that
            // is two seconds after the cash dialog is closed.
            money_new_red_tx.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
