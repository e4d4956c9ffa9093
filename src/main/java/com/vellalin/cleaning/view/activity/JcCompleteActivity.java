/*
 * Shows the completion screen after a check: it lists the cleaning features that are still due and
 * opens the matching screen when one is tapped. Unless the on-shelf preference is set, it also
 * loads an interstitial and a banner ad. initView sets up the ads and the list once, while
 * onResume rebuilds the list on every resume from stored per-feature values. The first due item
 * goes into a fixed header and the rest go into the RecyclerView. The ad loaders and listeners
 * share boolean flags: load callbacks set a loaded flag and show the ad only if a show flag is
 * set, and show callbacks clear the loaded flag. The confirm button, the back button and the back
 * key all return to MainActivity with type 1.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.manager.AdBannerManager;
import com.vellalin.cleaning.manager.AdBannerTwoManager;
import com.vellalin.cleaning.manager.AdInterstitialManager;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.adapter.JcCompleteAdapter;
import com.vellalin.cleaning.view.adapter.MyFragmentPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class JcCompleteActivity extends BaseActivity {

    @BindView(R.id.item_fun_home_pic)
    ImageView item_fun_home_pic;
    @BindView(R.id.item_home_fun_des)
    TextView item_home_fun_des;
    @BindView(R.id.item_home_fun_confirm)
    ImageView item_home_fun_confirm;
    @BindView(R.id.item_home_fun_title)
    TextView item_home_fun_title;

    private JcCompleteAdapter homeAdapter;
    private SPreferencesUtil sPreferencesUtil;
    @BindView(R.id.home_ad_frame)
    FrameLayout mBannerContainerTwo;

    @BindView(R.id.home_ad_frame_re)
    RelativeLayout home_ad_frame_re;
    @BindView(R.id.home_ad_frame_re_two)
    RelativeLayout home_ad_frame_re_two;

    @BindView(R.id.home_ad_frame_two)
    FrameLayout mBannerContainerThree;
    private AdBannerManager mAdBannerManager;
    private AdBannerTwoManager mAdBannerManagerTwo;
    private AdInterstitialManager mAdInterstitialManager;
    @BindView(R.id.jc_complete_num)
    TextView jc_complete_num;


    /**
     * Set by a banner load and cleared by clearStatus, onAdShow and onAdShowFail; showBannerAd
     * needs it true.
     */
    private boolean mIsLoaded;
    /**
     * Whether the banner is shown as soon as it loads; initView sets it and a load failure clears
     * it.
     */
    private boolean mIsShow;
    private GMBannerAdListener mAdBannerListener;
    private boolean mIsLoadedTwo;
    private boolean mIsShowTwo;
    private GMBannerAdListener mAdBannerListenerTwo;
    /**
     * True once an interstitial has loaded, and cleared when it shows or fails to show, so one
     * load leads to at most one showAd call.
     */
    private boolean mInterSuccess;
    /**
     * Lets the interstitial load callback show the ad at once; initView sets it before the
     * request.
     */
    private boolean mInterShow;
    private GMInterstitialAdListener interstitialListener;

    /**
     * The four arrays are parallel: onResume reads all of them with the same index i, and that
     * index also picks which stored preference decides whether the entry is due, so entries must
     * keep this order.
     */
    private int[] homeFunUrl = {
            R.mipmap.home_pic_one,
            R.mipmap.home_pic_three,
            R.mipmap.home_pic_six,
            R.mipmap.home_pic_five,
            R.mipmap.home_pic_four,
            R.mipmap.home_pic_two,
    };
    private String[] homeFunTitle = {
            "运行加速",
            "深度清理",
            "电池降温",
            "重复文件",
            "微信清理",
            "垃圾清理",
    };
    private String[] homeFunDes = {
            "内存占用96%！",
            "全盘清理手机",
            "一键电池降温！",
            "1.68G 垃圾文件！",
            "清理微信垃圾",
            "大量垃圾待清理！",
    };
    private int[] homeFunConfirm = {
            R.mipmap.jc_clear_js,
            R.mipmap.jc_clear_ql,
            R.mipmap.jc_clear_jw,
            R.mipmap.jc_clear_ql,
            R.mipmap.jc_clear_ql,
            R.mipmap.jc_clear_ql,
    };

    @BindView(R.id.jc_complete_frame)
    FrameLayout mBannerContainer;
    @BindView(R.id.jc_complete_ry)
    RecyclerView jc_complete_ry;
    @BindView(R.id.jc_complete_confirm)
    ImageView jc_complete_confirm;

    /**
     * The adapter keeps this same list object; onResume changes it in place and notifies the
     * adapter, so assigning a new list here would leave the adapter showing stale data.
     */
    private List<ListItem> funList = new ArrayList<>();
    private List<Fragment> list;
    private MyFragmentPagerAdapter adapter;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jc_complete);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).
                init();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        Glide.with(this).load(R.mipmap.clear_jc_confirm).into(jc_complete_confirm);
        // Ads are requested only when the on-shelf flag is false; the list setup below runs either
        // way.
        if (!sPreferencesUtil.isOnshelf()){
            // The interstitial listener must exist before a load can finish, because the load
            // callback may call showInter, which attaches it.
            initInterListener();
            initInterAdLoader();
            mInterSuccess = false;
            mInterShow = true;
            if (mAdInterstitialManager != null) {
                mAdInterstitialManager.loadAdWithCallback("947760603");
            }
            // homeListener must run before initAdLoader, since mAdBannerListener is handed to the
            // AdBannerManager constructor and would otherwise be passed as null.
            homeListener();
            initAdLoader();
            mIsShow = true;
            // Resets mIsLoaded and empties the container before the new banner request.
            clearStatus();
            if (mAdBannerListener != null) {
                mAdBannerManager.loadAdWithCallback("947749969");
            }
            home_ad_frame_re.setVisibility(View.VISIBLE);
            home_ad_frame_re_two.setVisibility(View.VISIBLE);

        }
        // The list is still empty here; onResume fills it after initView.
        homeAdapter = new JcCompleteAdapter(funList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        jc_complete_ry.setLayoutManager(manager);
        jc_complete_ry.setAdapter(homeAdapter);

        // Routing matches the tapped title string exactly against the homeFunTitle texts; any
        // other title does nothing. ClearOtherActivity gets type 2, 3 or 1 depending on the
        // feature, StartActivity gets type 2, and the other two screens get no extras.
        homeAdapter.setonClickListener(new JcCompleteAdapter.onClickListener() {
            @Override
            public void onClick(String title) {
                Bundle bundle = new Bundle();
                switch (title) {
                    case "深度清理":
                        bundle.putInt("type",2);
                        startActivity(ClearOtherActivity.class,bundle);
                        break;

                    case "重复文件":
                        bundle.putInt("type",3);
                        startActivity(ClearOtherActivity.class,bundle);
                        break;
                    case "微信清理":
                        bundle.putInt("type",1);
                        startActivity(ClearOtherActivity.class,bundle);
                        break;
                    case "电池降温":
                        startActivity(ClearCpuActivity.class);
                        break;
                    case "垃圾清理":
                        startActivity(AppClearActivity.class);
                        break;
                    case "运行加速":
                        bundle.putInt("type", 2);
                        startActivity(StartActivity.class, bundle);
                        break;
                }
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt from scratch on each resume, so a feature finished in another screen
        // drops out when the user comes back.
        funList.clear();
        // Cases 0 to 4 each add their entry when DateUtils.canClear accepts that feature's stored
        // value. Case 5 instead checks a stored string. For example, if only indices 1 and 5 pass,
        // the list becomes entries 1 and 5, the header shows entry 1, the RecyclerView shows entry
        // 5, and the counter reads 1.
        for (int i = 0; i < homeFunUrl.length; i++) {
            switch (i) {
                case 0:
                    if (DateUtils.canClear(sPreferencesUtil.getJsLastClear())) {
                        ListItem item = new ListItem();
                        item.setDes(homeFunDes[i]);
                        item.setUrl(homeFunUrl[i]);
                        item.setTitle(homeFunTitle[i]);
                        item.setConfirmUrl(homeFunConfirm[i]);
                        funList.add(item);

                    }
                    break;
                case 1:
                    if (DateUtils.canClear(sPreferencesUtil.getClearSd())) {
                        ListItem item = new ListItem();
                        item.setDes(homeFunDes[i]);
                        item.setUrl(homeFunUrl[i]);
                        item.setTitle(homeFunTitle[i]);
                        item.setConfirmUrl(homeFunConfirm[i]);
                        funList.add(item);
                    }
                    break;

                case 2:
                    if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                        ListItem item = new ListItem();
                        item.setDes(homeFunDes[i]);
                        item.setUrl(homeFunUrl[i]);
                        item.setTitle(homeFunTitle[i]);
                        item.setConfirmUrl(homeFunConfirm[i]);
                        funList.add(item);
                    }
                    break;
                case 3:

                    if (DateUtils.canClear(sPreferencesUtil.getClearCf())) {
                        ListItem item = new ListItem();
                        item.setDes(homeFunDes[i]);
                        item.setUrl(homeFunUrl[i]);
                        item.setTitle(homeFunTitle[i]);
                        item.setConfirmUrl(homeFunConfirm[i]);
                        funList.add(item);
                    }
                    break;
                case 4:

                    if (DateUtils.canClear(sPreferencesUtil.getClearWx())) {
                        ListItem item = new ListItem();
                        item.setDes(homeFunDes[i]);
                        item.setUrl(homeFunUrl[i]);
                        item.setTitle(homeFunTitle[i]);
                        item.setConfirmUrl(homeFunConfirm[i]);
                        funList.add(item);
                    }
                    break;
                case 5:

                    // Due when the stored string is non-empty and not the text "0"; an empty value
                    // and "0" both leave this entry out.
                    if (!TextUtils.isEmpty(sPreferencesUtil.getBIG_file()) && !sPreferencesUtil.getBIG_file().equals("0")){
                        ListItem item = new ListItem();
                        item.setDes(homeFunDes[i]);
                        item.setUrl(homeFunUrl[i]);
                        item.setTitle(homeFunTitle[i]);
                        item.setConfirmUrl(homeFunConfirm[i]);
                        funList.add(item);

                    }

                    break;
            }
        }

        // The first due item is moved into the header views and removed so it is not shown twice.
        // When nothing is due, the header views are left as they were.
        if (funList.size() > 0) {
            Glide.with(this).load(funList.get(0).getUrl()).into(item_fun_home_pic);
            Glide.with(this).load(funList.get(0).getConfirmUrl()).into(item_home_fun_confirm);
            item_home_fun_title.setText(funList.get(0).getTitle());
            item_home_fun_des.setText(funList.get(0).getDes());
            funList.remove(0);
        }
        // Counted after the header item is removed, so four due items give a count of three.
        jc_complete_num.setText("还有" + funList.size() + "项待清理");
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Both buttons lead to the same place: MainActivity with type 1, and this screen is finished.
     */
    @OnClick({R.id.jc_complete_confirm, R.id.jc_complete_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jc_complete_confirm:
            case R.id.jc_complete_back:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(MainActivity.class, bundle);
                finish();
                break;

        }
    }

    /**
     * Debug logging helper using the tag "HomeFragment"; String.valueOf turns a null argument into
     * the text "null".
     */
    private static void log(String content) {
        Log.d("HomeFragment", String.valueOf(content));
    }

    /**
     * On failure it stops any later show and empties the container. On success it marks the banner
     * loaded and shows it only if mIsShow is still set.
     */
    public void initAdLoader() {
        mAdBannerManager = new AdBannerManager(this, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.i("mIsLoadedAndShow", "onAdFailedToLoad: " + adError.message);
                mIsShow = false;
                mBannerContainer.removeAllViews();
                mAdBannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                mIsLoaded = true;
                if (mIsShow) {
                    showBannerAd();
                }
                mAdBannerManager.printLoadAdInfo();
            }
        }, mAdBannerListener);
    }

    private void clearStatus() {
        mIsLoaded = false;
        mBannerContainer.removeAllViews();
    }

    /**
     * onAdShow and onAdShowFail both clear mIsLoaded, so showBannerAd will not attach the same
     * banner again until another load succeeds; the other callbacks only log.
     */
    public void homeListener() {
        mAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.i("onAdClosed", "onAdShow: onAdShow");
                mIsLoaded = false;
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.i("onAdClosed", "onAdShowFail: onAdShowFail");
                mIsLoaded = false;
            }

            @Override
            public void onAdClicked() {
                Log.i("onAdClosed", "onAdClicked: onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.i("onAdClosed", "onAdClosed: onAdClosed");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("onAdClosed", "onAdLeftApplication: onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.i("onAdClosed", "onAdOpened: onAdOpened");
            }
        };
    }

    /**
     * Removes old views before adding, so the container holds at most one banner. Each step of the
     * chain is null-checked and exits quietly if something is missing.
     */
    private void showBannerAd() {
        if (mIsLoaded && mAdBannerManager != null) {
            mBannerContainer.removeAllViews();
            if (mAdBannerManager.getBannerAd() != null) {
                View bannerView = mAdBannerManager.getBannerAd().getBannerView();
                if (bannerView != null) {
                    mAdBannerManager.printShowAdInfo();
                    mBannerContainer.addView(bannerView);

                }
            }
        }
    }

    /**
     * Only the show and show-fail callbacks change state, both by clearing mInterSuccess; the rest
     * are empty.
     */
    private void initInterListener() {
        interstitialListener = new GMInterstitialAdListener() {
            @Override
            public void onInterstitialAdClick() {
            }

            @Override
            public void onInterstitialShow() {
                mInterSuccess = false;
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                Log.i("onInterstitialShowFail", "onInterstitialShowFail: " + adError.message);
                mInterSuccess = false;

            }

            @Override
            public void onInterstitialClosed() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        };

    }

    /**
     * Shows only when a load has succeeded and the SDK reports the ad ready. The listener is
     * attached just before showAd so its callbacks apply to this display.
     */
    private void showInter() {
        if (mInterSuccess) {
            if (mAdInterstitialManager != null && mAdInterstitialManager.getInterstitialAd() != null && mAdInterstitialManager.getInterstitialAd().isReady()) {
                mAdInterstitialManager.getInterstitialAd().setAdInterstitialListener(interstitialListener);
                mAdInterstitialManager.getInterstitialAd().showAd(this);
                mAdInterstitialManager.printShowAdInfo();
            }
        }

    }

    private void initInterAdLoader() {
        mAdInterstitialManager = new AdInterstitialManager(this, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                // Marked before the show check, because showInter reads this flag.
                mInterSuccess = true;
                if (mInterShow) {
                    showInter();
                }
                if (mAdInterstitialManager != null) {
                    mAdInterstitialManager.printLoadAdInfo();
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                Log.i("initInterAdLoader", "onInterstitialLoadFail: " + adError.message);
                // A failed load clears the flag, so a later showInter call does nothing.
                mInterSuccess = false;
                mAdInterstitialManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * Mirrors initAdLoader for a second banner, but takes its container as a parameter and uses
     * the Two flags. homeListenerTwo must run first, or a null listener is passed to the manager.
     */
    public void initAdLoaderTwo(FrameLayout mmframeLayout) {
        mAdBannerManagerTwo = new AdBannerTwoManager(this, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.i("mIsLoadedAndShow", "onAdFailedToLoad: " + adError.message);
                mIsShowTwo = false;
                mmframeLayout.removeAllViews();
                mAdBannerManagerTwo.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                mIsLoadedTwo = true;
                if (mIsShowTwo) {
                    showBannerAdTwo(mmframeLayout);
                }
                mAdBannerManagerTwo.printLoadAdInfo();
            }
        }, mAdBannerListenerTwo);
    }

    /**
     * Resets the second banner's loaded flag and empties the given container.
     */
    private void clearStatusTwo(FrameLayout mmframeLayout) {
        mIsLoadedTwo = false;
        mmframeLayout.removeAllViews();
    }

    /**
     * As with the first banner, show and show-fail clear mIsLoadedTwo to prevent a repeat attach.
     */
    public void homeListenerTwo() {
        mAdBannerListenerTwo = new GMBannerAdListener() {
            @Override
            public void onAdShow() {
                mIsLoadedTwo = false;
            }

            @Override
            public void onAdShowFail(AdError adError) {
                mIsLoadedTwo = false;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        };
    }

    /**
     * Same single-view rule as showBannerAd, applied to the container passed in.
     */
    private void showBannerAdTwo(FrameLayout mmframeLayout) {
        if (mIsLoadedTwo && mAdBannerManagerTwo != null) {
            mmframeLayout.removeAllViews();
            if (mAdBannerManagerTwo.getBannerAd() != null) {
                View bannerView = mAdBannerManagerTwo.getBannerAd().getBannerView();
                if (bannerView != null) {
                    mAdBannerManagerTwo.printShowAdInfo();
                    mmframeLayout.addView(bannerView);
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed by returning true, and this screen is replaced by MainActivity
        // with type 1, as the back button does; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivity(MainActivity.class, bundle);
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
