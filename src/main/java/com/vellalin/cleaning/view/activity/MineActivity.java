/*
 * Builds the "mine" screen: a day counter since the stored first-use date, a fixed six-entry
 * settings list, and a two-entry extra list shown when the stored on-shelf flag is false. Each
 * list is filled from parallel arrays of images and titles. A click is dispatched by position to a
 * web page, another activity or the presenter's version check, and each case logs the click.
 * onAppVersionMine takes a version result and either reports the app as current or shows an update
 * dialog that downloads the new package. A bottom banner ad goes through AdBannerBottomManager,
 * with load and show state shared across its callbacks in mIsLoaded and mIsShow.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.bean.UpdateBean;
import com.vellalin.cleaning.manager.AdBannerBottomManager;
import com.vellalin.cleaning.presenter.BasePresenter;
import com.vellalin.cleaning.presenter.BasePresenterImpl;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.DisplayUtil;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.adapter.MineAdapter;
import com.vellalin.cleaning.view.adapter.MineTwoAdapter;
import com.vellalin.cleaning.view.dialog.UpdateDialog;
import com.king.app.updater.AppUpdater;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity {

    @BindView(R.id.mine_ry)
    RecyclerView mine_ry;

    @BindView(R.id.mine_container)
    FrameLayout mBannerContainer;

    @BindView(R.id.mine_view)
    View mine_view;

    @BindView(R.id.mine_date)
    TextView mine_date;

    @BindView(R.id.mine_container_re)
    RelativeLayout mine_container_re;

    @BindView(R.id.mine_ry_two)
    RecyclerView mine_ry_two;

    private MineAdapter mineAdapter;

    private BasePresenter presenter;
    private SPreferencesUtil sPreferencesUtil;

    /**
     * Entries pair by index with title: the list loop runs over pic.length and reads title at the
     * same index, so both arrays must keep the same length and order. The first click switch also
     * assumes this order.
     */
    private int[] pic = new int[]{
            R.mipmap.mine_pic_two
            , R.mipmap.mine_pic_three
            , R.mipmap.mine_pic_four
            , R.mipmap.mine_pic_five
            , R.mipmap.mine_pic_six
            , R.mipmap.mine_pic_eight};

    private String[] title = {"用户协议"
            , "第三方SDK列表"
            , "意见反馈"
            , "关于更新"
            , "隐私政策"
            , "通知栏设置"
    };

    /**
     * picTwo, titleTwo and confirmTwo are read at the same index in the second list loop, so all
     * three must stay the same length. The second click switch assumes this order.
     */
    private int[] picTwo = {
            R.mipmap.mine_pic_one
            , R.mipmap.mine_pic_two_three

    };
    private String[] titleTwo = {
            "天天抽大奖"
            , "开心玩游戏"

    };

    private int[] confirmTwo = {
            R.mipmap.mine_cxj_confirm
            , R.mipmap.mine_play_confirm

    };

    private MineTwoAdapter mineTwoAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mine);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        // Kept for the update check started from the settings list's fourth entry (position 3).
        presenter = new BasePresenterImpl(this);
        sPreferencesUtil = SPreferencesUtil.getInstance();

        // On API 19 and up, the spacer takes the height DisplayUtil reports for the notification
        // bar, so the content below starts beneath that area. Older versions hide the spacer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int notificationHeight = DisplayUtil.getNotificationHeight();
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, notificationHeight);
            mine_view.setLayoutParams(linearParams);
            mine_view.setVisibility(View.VISIBLE);
        } else {
            mine_view.setVisibility(View.GONE);
        }

        // Shows the second list only when the flag is false; when it is true, the list keeps the
        // visibility its layout gives it.
        if (!sPreferencesUtil.isOnshelf()) {
            mine_ry_two.setVisibility(View.VISIBLE);
        }

        // Both dates are handled as yyyy-MM-dd strings, so time of day plays no part. The label
        // shows the result as days; for example, a first date seven days before today gives "7".
        long dateDiff = DateUtils.dateDiff(
                sPreferencesUtil.getFirstData()
                , DateUtils.getCurrentTime_Today("yyyy-MM-dd")
                , "yyyy-MM-dd");

        mine_date.setText("已为您保驾护航" + dateDiff + "天");

        List<ListItem> list = new ArrayList<>();

        for (int i = 0; i < pic.length; i++) {
            ListItem item = new ListItem();
            item.setTitle(title[i]);
            item.setUrl(pic[i]);
            list.add(item);
        }
        // The layout manager disables vertical scrolling, so this list never scrolls on its own.
        mine_ry.setLayoutManager(new LinearLayoutManager(MineActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mineAdapter = new MineAdapter(list);
        mine_ry.setAdapter(mineAdapter);

        mineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow the pic and title order. Each case first opens its target, then
                // logs the click through AliLogUtil under the same title.
                switch (position) {
                    case 0:
                        WebViewActivity.goIntent(MineActivity.this, "用户协议"
                                , "http://h5.cleaner-app.example/#/pages/agreement/user");
                        AliLogUtil.setLog(MineActivity.this, "点击用户协议", "tab4-我的", "用户协议");

                        break;
                    case 1:
                        WebViewActivity.goIntent(MineActivity.this, "第三方SDK列表"
                                , "http://h5.cleaner-app.example/#/pages/agreement/sdkList");
                        AliLogUtil.setLog(MineActivity.this, "点击第三方sdk列表", "tab4-我的", "第三方SDK列表");

                        break;

                    case 2:
                        startActivity(FeedBakActivity.class);
                        AliLogUtil.setLog(MineActivity.this, "点击意见反馈", "tab4-我的", "意见反馈");

                        break;

                    case 3:
                        // Unlike the other entries, this one opens no screen and hands the update
                        // check to the presenter.
                        presenter.newVersionMine();
                        AliLogUtil.setLog(MineActivity.this, "点击关于更新", "tab4-我的", "关于更新");

                        break;
                    case 4:
                        WebViewActivity.goIntent(MineActivity.this, "隐私政策"
                                , "http://h5.cleaner-app.example/#/pages/agreement/guardPrivacy");
                        AliLogUtil.setLog(MineActivity.this, "点击隐私政策", "tab4-我的", "隐私政策");
                        break;
                    case 5:
                        startActivity(NotMangerActivity.class);
                        AliLogUtil.setLog(MineActivity.this, "关于通知栏设置", "tab4-我的", "通知栏设置");
                        break;
                }
            }
        });

        List<ListItem> listTwo = new ArrayList<>();

        for (int i = 0; i < picTwo.length; i++) {
            ListItem item = new ListItem();
            item.setTitle(titleTwo[i]);
            item.setUrl(picTwo[i]);
            item.setConfirmUrl(confirmTwo[i]);
            listTwo.add(item);
        }
        mine_ry_two.setLayoutManager(new LinearLayoutManager(MineActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mineTwoAdapter = new MineTwoAdapter(listTwo);
        mine_ry_two.setAdapter(mineTwoAdapter);

        mineTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow the picTwo and titleTwo order; both cases open a web page and
                // then log the click.
                switch (position) {
                    case 0:
                        WebViewActivity.goIntent(MineActivity.this, "天天抽大奖"
                                , "https://engine.tuifish.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID&uk_a1=__IMEI__&uk_a2=__IMEI2__&uk_a3=__MUID__&uk_b1=__IDFA__&uk_b2=__IDFA2__&uk_c1=__OAID__&uk_c2=__OAID2__");
                        AliLogUtil.setLog(MineActivity.this, "抽现金", "tab4-我的", "天天抽大奖");

                        break;

                    case 1:
                        WebViewActivity.goIntent(MineActivity.this, "开心玩游戏"
                                , "http://www.shandw.com/m/indexTemp/?channel=YOUR_CHANNEL_ID");
                        AliLogUtil.setLog(MineActivity.this, "开始游戏", "tab4-我的", "开心玩游戏");
                        break;
                }
            }
        });
    }

    /**
     * Only mine_back is bound to this method, so any click that reaches it closes the screen.
     */
    @OnClick({R.id.mine_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_back:
                finish();
                break;
        }
    }

    /**
     * Any value other than the exact string notNeedUpdate, even one differing only in letter case,
     * leads to the update dialog.
     */
    public void onAppVersionMine(UpdateBean data) {
        Log.i("onAppVersionMine", "onAppVersionMine: " + data.getIsNeedUpdate());
        if (data.getIsNeedUpdate().equals("notNeedUpdate")) {
            showError("已是最新版本~");
        } else {
            // The title puts the latest version after a fixed prefix, and the force flag is passed
            // through unchanged to the dialog.
            UpdateDialog dialog = new UpdateDialog(MineActivity.this, "发现新版本V" + data.getLastAppVersion()
                    , data.getUpdateContent(), data.getIsForceUpdate());
            dialog.show();
            // With cancel disabled, the back key and outside taps cannot close the dialog, so the
            // user must answer through its buttons.
            dialog.setCancelable(false);

            dialog.setClicklistener(new UpdateDialog.BtnClickListener() {
                @Override
                public void doClick() {
                    // Swaps the button to the in-progress image; this handler does not dismiss the
                    // dialog while the download runs.
                    dialog.setMTvBtn(R.mipmap.app_update_ing);

                    // The package is always saved under the same fixed file name, whatever version
                    // is downloaded.
                    AppUpdater appUpdater = new AppUpdater.Builder()
                            .serUrl(data.getDownloadUrl())
                            .setFilename("Garbage_cleaning.apk")
                            .build(MineActivity.this);
                    appUpdater.start();
                }

                @Override
                public void cancelClick() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * mIsLoaded is true from a finished load until the next show or show failure; mIsShow decides
     * whether a finished load is displayed at once.
     */
    private boolean mIsLoaded;
    private AdBannerBottomManager mAdBannerManager;
    private boolean mIsShow;
    private GMBannerAdListener mAdBannerListener;

    /**
     * The listener field is read here, at construction, so homeListener must run first if ad
     * events such as onAdShow are to reset mIsLoaded.
     */
    public void initAdLoader() {
        mAdBannerManager = new AdBannerBottomManager(this, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.i("mIsLoadedAndShow", "onAdFailedToLoad: " + adError.message);
                // A failed load also cancels any pending show request.
                mIsShow = false;
                mBannerContainer.removeAllViews();  //广告加载失败，清除广告容器
                mAdBannerManager.printLoadFailAdnInfo();  //log广告加载失败的原因
            }

            @Override
            public void onAdLoaded() {
                mIsLoaded = true; //广告加载完毕
                // The banner is added only if a show was already requested; otherwise the ad waits
                // with mIsLoaded set.
                if (mIsShow) {
                    showBannerAd();
                }
                mAdBannerManager.printLoadAdInfo();  //log广告加载信息
            }
        }, mAdBannerListener);
    }

    /**
     * Resets the loaded flag and empties the container so a new load starts from nothing.
     */
    private void clearStatus() {
        mIsLoaded = false;
        mBannerContainer.removeAllViews();  //先移除容器中的View，保证不影响后面的添加
    }

    /**
     * Only onAdShow and onAdShowFail act; both clear mIsLoaded so the same loaded ad is not shown
     * twice. The other callbacks do nothing.
     */
    public void homeListener() {
        mAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShow() {  //广告展示后将mIsLoaded恢复为false
                mIsLoaded = false;
            }

            @Override
            public void onAdShowFail(AdError adError) { //广告展示失败
                mIsLoaded = false;
            }
        };
    }

    /**
     * Returns early unless a load has finished and the manager exists. Because the container is
     * cleared before the banner checks, a missing banner or banner view leaves it empty rather
     * than showing an old ad.
     */
    private void showBannerAd() { //如果展示的时候不为空，则展示
        if (!mIsLoaded || mAdBannerManager == null) {
            return;
        }
        mBannerContainer.removeAllViews();  //移除所有子View，这样保证容器内有且只有一个子view
        if (mAdBannerManager.getBannerAd() != null) {
            View bannerView = mAdBannerManager.getBannerAd().getBannerView();
            if (null != bannerView) {
                mAdBannerManager.printShowAdInfo();  //log广告展示信息
                mBannerContainer.addView(bannerView);
            }
        }
    }


}
