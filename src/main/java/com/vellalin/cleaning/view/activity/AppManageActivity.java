/*
 * Lists installed apps and may show a full-screen video ad. initView shows the loading dialog and
 * wires the adapter to appInfoList. Every onResume reloads the app list through AppUtil's
 * observable, replaces the list contents and hides the dialog. The same onResume flips mark and
 * requests an ad only when mark comes out true and the app is not on shelf. The ad listener
 * ignores close and completion, so the user lands back here, and that return runs onResume again.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.AppInfo;
import com.vellalin.cleaning.manager.AdFullVideoManager;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AppUtil;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.adapter.AppManagerAdapter;
import com.vellalin.cleaning.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppManageActivity extends BaseActivity {

    /**
     * Shared with the adapter and refilled in place on each resume, so the adapter keeps the same
     * list instance.
     */
    private List<AppInfo> appInfoList = new ArrayList<>();
    private AppManagerAdapter appManagerAdapter;
    /**
     * Starts true and flips on every onResume, so the first resume gives false and no ad, the
     * second true and an ad, the third false, and so on.
     */
    private boolean mark = true;
    @BindView(R.id.app_manager_ry)
    RecyclerView app_manager_ry;
    private SPreferencesUtil sPreferencesUtil;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_manager);

    }


    @Override
    protected void initView() {
        // Stays up until the first app list arrives.
        showDialog();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        appManagerAdapter = new AppManagerAdapter(appInfoList);
        app_manager_ry.setLayoutManager(linearLayoutManager);
        app_manager_ry.setAdapter(appManagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mark = !mark;
        Log.i("loadAd", "onResume: " + mark);
        // Runs on every resume, so the list reflects the installed apps each time the screen comes
        // back.
        AppUtil.getInstalledAppInfoUsingObservable(this, true).
                subscribe(allList -> {
                    // Clearing before addAll keeps the same instance and stops entries from piling
                    // up across resumes.
                    appInfoList.clear();
                    appInfoList.addAll(allList);
                    appManagerAdapter.notifyDataSetChanged();
                    hiddenDialog();
                }, throwable -> {
                    // An error only prints the trace; the dialog from initView is hidden only on
                    // the success path.
                    throwable.printStackTrace();
                });

        if (mark && !sPreferencesUtil.isOnshelf()) {
            // The listener is created first, so show() has it to attach when the video is cached.
            initListener();
            loadAd();
            mLoadSuccess = false;
            mIsLoadedAndShow = true;
            if (null != mAdFullVideoManager) {
                //加载广告
                mAdFullVideoManager.laodAdWithCallback("YOUR_APP_MANAGE_FULL_VIDEO_AD_UNIT_ID", 1);
            }
        }

    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("软件管理")

                .builder();
    }

    /**
     * Replaced by each loadAd call, that is, on each resume that requests an ad.
     */
    private AdFullVideoManager mAdFullVideoManager;
    private GMFullVideoAdListener mTTFullVideoAdListener;
    private boolean mLoadSuccess;
    private boolean mIsLoadedAndShow;

    private void loadAd() {
        //初始化
        mAdFullVideoManager = new AdFullVideoManager(this, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                mAdFullVideoManager.printLoadFailAdnInfo();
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
                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                if (mIsLoadedAndShow) {
                    show();
                    AliAdShowUtil.setLog(AppManageActivity.this, "软件卸载全屏视频广告", "软件管理",
                            mAdFullVideoManager.getFullVideoAd().getPreEcpm(),
                            "全屏视频广告");
                }
            }
        });

    }


    public void initListener() {
        //设置广告的交互回调
        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdClick() {

            }

            // Empty: closing the video leaves the user on this screen.
            @Override
            public void onFullVideoAdClosed() {
            }


            @Override
            public void onVideoComplete() {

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
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onSkippedVideo() {
            }

        };
    }

    /**
     * Needs a load or cache callback and a ready ad; it then attaches the listener, shows the ad
     * and starts AdTipActivity.
     */
    private void show() {
        // 在获取到广告后展示,强烈建议在onFullVideoCached这个回调后展示广告，提升播放体验
        if (!mLoadSuccess) {
            return;
        }
        // 绑定监听器
        if (null != mAdFullVideoManager && mAdFullVideoManager.getFullVideoAd() != null) {
            if (mAdFullVideoManager.getFullVideoAd().isReady()) {
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(this);
                mAdFullVideoManager.printSHowAdInfo();
                startActivity(AdTipActivity.class);
            }
        }


    }


}
