/*
 * Shows a popup that animates a random reward amount between 0.50 and 0.99, reports it to the
 * server and adds it to a locally stored running total, while loading and showing a full-screen
 * interstitial ad. initView drives everything: it builds the ad listener and loader, starts the
 * load, picks and animates the amount, and sends it RSA-encrypted through the presenter.
 * onRedRechargePop adds an amount to the stored total and posts a refresh event. The flags
 * mLoadSuccess and mIsLoadedAndShow are shared between the load callbacks and showInterFullAd.
 * Tapping either image finishes the activity, and one of them first opens MainActivity.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.manager.AdInterstitialFullManager;
import com.vellalin.cleaning.presenter.MoneyPresenter;
import com.vellalin.cleaning.presenter.MoneyPresenterImpl;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PopRedActivity extends BaseActivity {


    /**
     * Tapping this image only logs and finishes the activity.
     */
    @BindView(R.id.pop_red_pic)
    ImageView pop_red_pic;
    @BindView(R.id.pop_red_num)
    RiseNumberTextView pop_red_num;
    /**
     * Shows the pop_red_confirm image; tapping it opens MainActivity with type 5 before finishing.
     */
    @BindView(R.id.pop_red_two)
    ImageView pop_red_two;

    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    private AdInterstitialFullManager mAdInterstitialFullManager;
    /**
     * When true, the cached callback shows the ad as soon as it is ready; initView sets it and
     * nothing here clears it.
     */
    private boolean mIsLoadedAndShow;
    /**
     * Set by a successful load or cache callback and cleared on failure and after each show, so
     * showInterFullAd shows one loaded ad at most once.
     */
    private boolean mLoadSuccess;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pop_red);
    }
    private SPreferencesUtil sPreferencesUtil;
    /**
     * US symbols keep the decimal separator a dot, which Float.valueOf and BigDecimal(String)
     * parse later; for example 1.5 becomes "1.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
    @Override
    protected void initView() {
        sPreferencesUtil = SPreferencesUtil.getInstance();
        AliLogUtil.setLog(PopRedActivity.this,"显示次数","外部红包弹窗","去提现");
        Log.i("PopRedActivity", "initView: jfkjsfs");
        Glide.with(this).load(R.mipmap.pop_red_confirm).into(pop_red_two);
        presenter=new MoneyPresenterImpl(this);
        initListener();
        // Both init calls must run before loadAdWithCallback, since the callbacks use
        // mAdInterstitialFullManager and showInterFullAd attaches mGMInterstitialFullAdListener.
        initAdLoader();
        // The flags are reset before loading so the cached callback shows the ad straight away.
        mLoadSuccess = false;
        mIsLoadedAndShow = true;
        mAdInterstitialFullManager.loadAdWithCallback("YOUR_AD_UNIT_ID");
        // Two decimals are rounded down, giving 0.00 to 0.99. For example 0.237 gives "0.23",
        // which is below 0.5 and becomes "0.73", while 0.814 gives "0.81" and is kept. The result
        // always lies between 0.50 and 0.99.
        String rannum = new BigDecimal(((Math.random()*1 + 0))).setScale(2,
                BigDecimal.ROUND_DOWN).toString();
        if (Float.valueOf(rannum) < 0.5){
            BigDecimal bigDecimal = new BigDecimal(rannum);
            // The double constructor is exact here because 0.5 is a binary fraction.
            BigDecimal bigDecimal1 = new BigDecimal(0.5);
            rannum = df.format(bigDecimal.add(bigDecimal1).doubleValue());
        }
        pop_red_num.withNumber(Float.valueOf(rannum)).start();
        ImmersionBar.with(this).init();
        // The same string that is animated is sent, so the shown and reported amounts match.
        redRecharge(rannum);
    }
    private MoneyPresenter presenter;
    /**
     * Builds JSON with uniqueId, amount and type, then RSA-encrypts it with the embedded public
     * key and Base64-encodes it under "param". The plain amount is passed beside it to the
     * presenter.
     */
    private void redRecharge(String num){
        Map<String, String> params = new HashMap<String, String>();

        Map<String, String> map = new HashMap<String, String>();
        map.put("uniqueId", sPreferencesUtil.getUuidFirst());
        map.put("amount", num);
        map.put("type", "redpack_v2");
        Log.i("redRecharge", "onClick: " + map);
        params.put("param", SecureUtil.rsa(null, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0KwYBbiG0wryBHtWBSEsmlb1lEb3RVikIa+vrdnyS2SJ+GsgE9yIvoPXw4HtbD+Qv8LwHrhYNQpLwtFS/b3O6gemj1yRJ24Mxn8knCEqSwS/AMSJaxcnTQNZDvUuogE4IGnm0tv8kNqWKFblqjuhi10bDTGRtm90IIs1/yvFJgI7W9ClPC2Sc4X7KtGImGTVB2h4iyM/7XEwqNhmpcVeussPiCQzbeMPaV7IeRrJfaTVodwaR4juNSw13FbssiLASUJCu/vS4B8krwtvI+lFF5g/8nc0P/jt6+TSVodaYW/6KOEOhBju9SWYyEqisEzICqulaFyFEMIFstUUkXbfaQIDAQAB")
                .encryptBase64(new Gson().toJson(map), KeyType.PublicKey));
        presenter.redRechargePop(params,num);

    }

    /**
     * Public entry point that adds an amount to the stored total.
     */
    public void onRedRechargePop(String num){
        add(num);
    }

    /**
     * An empty stored total counts as 0.0. The sum goes through double and is formatted to two
     * decimals; for example "1.20" plus "0.73" is stored as "1.93". The string event then tells
     * subscribers to reread the total.
     */
    private void add(String num){

        BigDecimal oldJl;
        if (TextUtils.isEmpty(sPreferencesUtil.getMoneyJlAllNew())) {
            oldJl = new BigDecimal("0.0");
        } else {
            oldJl = new BigDecimal(sPreferencesUtil.getMoneyJlAllNew());
        }
        BigDecimal nowJl = new BigDecimal(num);
        String moneyJlAllNew = df.format(oldJl.add(nowJl).doubleValue());
        sPreferencesUtil.setMoneyJlAllNew(moneyJlAllNew);
        EventBus.getDefault().post("event_refresh_num");
    }

    @OnClick({R.id.pop_red_pic, R.id.pop_red_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_red_pic:
                AliLogUtil.setLog(PopRedActivity.this,"点击关闭","外部红包弹窗","关闭");
                finish();
                break;
            case R.id.pop_red_two:
                AliLogUtil.setLog(PopRedActivity.this,"点击去提现","外部红包弹窗","去提现");
                // The flag is stored before MainActivity opens with type 5.
                SPreferencesUtil.getInstance().setLaucherIsFirst(true);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                startActivity(MainActivity.class, bundle);
                finish();
                break;
        }
    }
    private void initListener() {
        // The listener only logs and reports, and it is attached in showInterFullAd just before
        // showAd.
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                Log.i("onSkippedVideo", "onSkippedVideo: shksdhfkjs");
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                Log.i("onSkippedVideo", "onSkippedVideo: fail");
            }

            @Override
            public void onInterstitialFullClick() {
                AliLogUtil.setLog(PopRedActivity.this,"点击广告","外部弹窗广告2","插屏广告");
            }

            @Override
            public void onInterstitialFullClosed() {
                AliLogUtil.setLog(PopRedActivity.this,"关闭","外部弹窗广告2","插屏广告");
            }

            @Override
            public void onVideoComplete() {
                Log.i("onSkippedVideo", "onSkippedVideo: 123");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("onSkippedVideo", "onSkippedVideo: 456");
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads the ad network name from the custom data; the "gdt" case takes no action.
                Map customData = rewardItem.getCustomData();
                if (customData != null) {
                    String rewardAdnName = (String) customData.get("adnName");
                    switch (rewardAdnName) {
                        case "gdt":
                            break;
                    }
                }
            }

            @Override
            public void onVideoError() {

            }
        };
    }

    private void initAdLoader() {
        // The load callbacks only update mLoadSuccess and log; showing is triggered only from the
        // cached callback.
        mAdInterstitialFullManager = new AdInterstitialFullManager(this,new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                mLoadSuccess = false;
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // A load success sets the flag but does not show the ad, so display waits for
                // onInterstitialFullCached.
                mLoadSuccess = true;
                //在广告加载成功回调时,主动调用,打印广告相关信息
                mAdInterstitialFullManager.printLoadAdInfo();
                //在广告加载成功回调时,主动调用,打印加载失败的广告源信息
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                mLoadSuccess = true;
                if (mIsLoadedAndShow) {
                    showInterFullAd();
                }
            }
        });
    }

    /**
     * Returns without showing if the manager or the ad is missing, no successful load is pending,
     * or the ad is not ready.
     */
    private void showInterFullAd() {
        if (mAdInterstitialFullManager == null) {
            return;
        }
        if (mAdInterstitialFullManager.getGMInterstitialFullAd() == null) {
            return;
        }
        if (!mLoadSuccess) {
            return;
        }
        //调用show方法之前建议先判断广告是否有效
        if (mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
            mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
            mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(this);

            mAdInterstitialFullManager.printSHowAdInfo();
            // Clearing the flag stops a repeat show until another load succeeds.
            mLoadSuccess = false;
            AliLogUtil.setLog(PopRedActivity.this,"显示次数","外部弹窗广告2","插屏广告");
            AliAdShowUtil.setLog(PopRedActivity.this,"外部弹窗插全屏广告位2","外部弹窗广告2",
                    mAdInterstitialFullManager.getGMInterstitialFullAd().getPreEcpm(),"插屏广告");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad manager with the activity.
        if (mAdInterstitialFullManager != null) {
            mAdInterstitialFullManager.destroy();
        }
    }
}
