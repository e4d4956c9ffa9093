/*
 * Drives the home tab from stored preferences. initView sets up the two grids, sends the device
 * and wallpaper reports through WallpaperPresenter and may show a daily guide. onResume builds one
 * ListItem per feature from the stored clean times via isFunDue, then refreshes the grids, the
 * score and the tips. Taps go through openFun or onClick to other screens, or switch
 * MainActivity's tab, and EventBus string events refresh the balance. onResume needs initView to
 * have run first, since initView sets sPreferencesUtil and the adapters.
 */
package com.vellalin.cleaning.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.presenter.WallpaperPresenter;
import com.vellalin.cleaning.presenter.WallpaperPresenterImpl;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.AppClearActivity;
import com.vellalin.cleaning.view.activity.AppManageActivity;
import com.vellalin.cleaning.view.activity.ClearCpuActivity;
import com.vellalin.cleaning.view.activity.ClearOtherActivity;
import com.vellalin.cleaning.view.activity.JcCompleteActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.MineActivity;
import com.vellalin.cleaning.view.activity.StartActivity;
import com.vellalin.cleaning.view.adapter.HomeGvAdapter;
import com.vellalin.cleaning.view.dialog.GuideDialog;
import com.vellalin.cleaning.view.dialog.MainFlzxDialog;
import com.vellalin.cleaning.view.dialog.MainMoneyDialog;
import com.vellalin.cleaning.view.dialog.OpenDialog;
import com.vellalin.cleaning.view.dialog.OpenSucDialog;
import com.vellalin.cleaning.widget.ClassifyGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab ("tab1-首页"): the one-tap clean, the clean features in two grids, and the ways to the
 * money and safe tabs. The state shown is rebuilt from the stored clean times on every resume.
 */
public class HomeFragment extends BaseFragment {

    /**
     * ClassifyGridView measures all its rows, so both grids show every item and the page scrolls
     * as a whole.
     */
    @BindView(R.id.home_gv)
    ClassifyGridView home_gv;
    @BindView(R.id.home_container)
    FrameLayout mBannerContainer;
    @BindView(R.id.home_clear)
    ImageView home_clear;
    @BindView(R.id.home_ad)
    ImageView home_ad;
    @BindView(R.id.home_fs_num)
    TextView home_fs_num;
    @BindView(R.id.home_top_tip)
    TextView home_top_tip;
    @BindView(R.id.home_re)
    RelativeLayout home_re;
    @BindView(R.id.home_clear_gth)
    ImageView home_clear_gth;
    @BindView(R.id.home_clear_pic)
    ImageView home_clear_pic;
    @BindView(R.id.home_clear_name)
    TextView home_clear_name;
    @BindView(R.id.home_clear_des)
    TextView home_clear_des;
    @BindView(R.id.home_clear_confirm)
    ImageView home_clear_confirm;
    @BindView(R.id.home_top_bg)
    RelativeLayout home_top_bg;
    @BindView(R.id.home_top_one_line)
    LinearLayout home_top_one_line;
    @BindView(R.id.home_top_two)
    TextView home_top_two;
    @BindView(R.id.home_top_two_tip)
    TextView home_top_two_tip;
    @BindView(R.id.home_top_two_line)
    LinearLayout home_top_two_line;
    @BindView(R.id.home_tip_confirm)
    ImageView home_tip_confirm;
    @BindView(R.id.home_tip_icon)
    ImageView home_tip_icon;
    @BindView(R.id.home_min_tip)
    TextView home_min_tip;
    @BindView(R.id.home_two_gv)
    ClassifyGridView home_two_gv;
    @BindView(R.id.home_top_pic)
    ImageView home_top_pic;
    @BindView(R.id.home_clear_cicle)
    ImageView home_clear_cicle;
    @BindView(R.id.home_flzx)
    LinearLayout home_flzx;
    @BindView(R.id.home_safe_des)
    TextView home_safe_des;
    @BindView(R.id.home_to_money)
    ImageView home_to_money;
    @BindView(R.id.home_flzx_money)
    TextView home_flzx_money;

    private SPreferencesUtil sPreferencesUtil;
    /**
     * There is one adapter per grid, and onResume gives each of them new data every time.
     */
    private HomeGvAdapter homeGvAdapter;
    private HomeGvAdapter homeTwoGvAdapter;

    /**
     * Parallel arrays, one entry per feature: home_gv shows the first four, home_two_gv the rest.
     * The titles, texts and targets (openFun) are those of JcCompleteActivity's list, plus the app
     * manager.
     */
    private int[] homeFunUrl = {R.mipmap.home_pic_one, R.mipmap.home_pic_two, R.mipmap.home_pic_six,
            R.mipmap.home_pic_four, R.mipmap.home_pic_three, R.mipmap.home_pic_five, R.drawable.icon_apk_white_24dp};
    /**
     * All three arrays are read with the same index i, up to homeFunUrl.length, so they must keep
     * the same length and order. openFun and isFunDue use the same indexes.
     */
    private String[] homeFunTitle = {"运行加速", "垃圾清理", "电池降温", "微信清理", "深度清理", "重复文件", "软件管理"};
    private String[] homeFunDes = {"内存占用96%！", "大量垃圾待清理！", "一键电池降温！", "清理微信垃圾",
            "全盘清理手机", "1.68G 垃圾文件！", "卸载不常用软件"};

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initView() {
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // This is paired with the unregister in onDestroyView. greenrobot EventBus throws if the
        // same object registers twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        showMoney();

        homeGvAdapter = new HomeGvAdapter(getContext());
        home_gv.setAdapter(homeGvAdapter);
        home_gv.setOnItemClickListener((parent, view, position, id) -> openFun(position));
        homeTwoGvAdapter = new HomeGvAdapter(getContext());
        home_two_gv.setAdapter(homeTwoGvAdapter);
        // Adding 4 maps the second grid's rows back to indexes 4 to 6, matching the split at 4 in
        // onResume.
        home_two_gv.setOnItemClickListener((parent, view, position, id) -> openFun(position + 4));

        // The device report (APP_FACILITY) and whether the wallpaper was ever opened (APP_WALLPAPER).
        WallpaperPresenter presenter = new WallpaperPresenterImpl(this);
        // Both reports carry the uniqueId that SplashActivity stored on the first run.
        Map<String, String> facility = new HashMap<>();
        facility.put("uniqueId", sPreferencesUtil.getUuidFirst());
        facility.put("brand", Build.BRAND);
        facility.put("model", Build.MODEL);
        presenter.facilityHome(facility);
        Map<String, String> wallpaper = new HashMap<>();
        wallpaper.put("uniqueId", sPreferencesUtil.getUuidFirst());
        // The flag is sent as the text "true" or "false".
        wallpaper.put("open", String.valueOf(sPreferencesUtil.isBizhiOpem()));
        presenter.wallpaperHome(wallpaper);

        // 首页弹窗功能推荐: once a day, while the one-tap clean is due.
        if (DateUtils.canClear(sPreferencesUtil.getHomeLastClear()) && !DateUtils.IsToday(sPreferencesUtil.getHomeGuide())) {
            // The date is saved before the dialog shows, so the guide counts as shown today even
            // if the user cancels it.
            sPreferencesUtil.setHomeGuide(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
            GuideDialog guideDialog = new GuideDialog(getContext(), 0);
            guideDialog.setClicklistener(new GuideDialog.BtnClickListener() {
                @Override
                public void doClick() {
                    guideDialog.dismiss();
                    // Confirming runs the same one-tap clean as the home_clear button.
                    startClear();
                }

                @Override
                public void cancelClick() {
                    guideDialog.dismiss();
                }
            });
            guideDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // clearDue is read once so that the score, header lines and tips below all agree.
        boolean clearDue = DateUtils.canClear(sPreferencesUtil.getHomeLastClear());
        List<ListItem> list = new ArrayList<>();
        // Example: three features due with clearDue true gives 100 - 24 - 20 = 56. Index 6 is
        // never due, so at most six features count and the score stays between 32 and 100.
        int due = 0;
        for (int i = 0; i < homeFunUrl.length; i++) {
            ListItem item = new ListItem();
            item.setUrl(homeFunUrl[i]);
            item.setTitle(homeFunTitle[i]);
            item.setDes(homeFunDes[i]);
            // isFunDue sets both flags, and clearTrue is always the opposite of clearIng.
            item.setClearIng(isFunDue(i));
            item.setClearTrue(!item.isClearIng());
            if (item.isClearIng()) {
                due++;
            }
            list.add(item);
        }
        // The subList views over list are fine because list is rebuilt on every call. The split at
        // 4 must match the +4 in home_two_gv's click handler.
        homeGvAdapter.setData(list.subList(0, 4));
        homeTwoGvAdapter.setData(list.subList(4, list.size()));

        // The score drops 8 for each feature due and 20 more while the one-tap clean is due.
        home_fs_num.setText((100 - due * 8 - (clearDue ? 20 : 0)) + "分");
        // Exactly one of the two header lines is visible at a time, chosen by clearDue.
        home_top_one_line.setVisibility(clearDue ? View.VISIBLE : View.GONE);
        home_top_two_line.setVisibility(clearDue ? View.GONE : View.VISIBLE);
        home_top_tip.setText(clearDue ? "内存占用过多容易卡顿，快给手机清理一下内存提速！" : "手机运行流畅");
        home_clear_gth.setVisibility(clearDue ? View.VISIBLE : View.GONE);
        home_clear_des.setText(clearDue ? "内存占用过多，手动选择清理" : "内存状态良好");
        // This counts grid features only; the one-tap clean is not included.
        home_min_tip.setText("还有" + due + "项待清理");
    }

    /**
     * Whether a feature's last run is old enough to suggest it again; the same checks as
     * JcCompleteActivity's list. The app manager is never due.
     */
    private boolean isFunDue(int index) {
        // Cases 0 and 2 to 5 pass a stored time to DateUtils.canClear.
        switch (index) {
            case 0:
                return DateUtils.canClear(sPreferencesUtil.getJsLastClear());
            case 1:
                // The garbage clean depends on the stored BIG_file value, not on a time: it is due
                // while that value is non-empty and not "0".
                return !TextUtils.isEmpty(sPreferencesUtil.getBIG_file()) && !sPreferencesUtil.getBIG_file().equals("0");
            case 2:
                return DateUtils.canClear(sPreferencesUtil.getClearJw());
            case 3:
                return DateUtils.canClear(sPreferencesUtil.getClearWx());
            case 4:
                return DateUtils.canClear(sPreferencesUtil.getClearSd());
            case 5:
                return DateUtils.canClear(sPreferencesUtil.getClearCf());
            // Any index past 5 lands here.
            default:
                return false;
        }
    }

    /**
     * Maps a feature index to its screen. The "type" extra tells the shared screens which mode to
     * run: type 2 to StartActivity for index 0, and types 1, 2 and 3 to ClearOtherActivity for
     * indexes 3, 4 and 5.
     */
    private void openFun(int index) {
        Bundle bundle = new Bundle();
        switch (index) {
            case 0:
                bundle.putInt("type", 2);
                startActivity(StartActivity.class, bundle);
                break;
            case 1:
                startActivity(AppClearActivity.class);
                break;
            case 2:
                startActivity(ClearCpuActivity.class);
                break;
            case 3:
                bundle.putInt("type", 1);
                startActivity(ClearOtherActivity.class, bundle);
                break;
            case 4:
                bundle.putInt("type", 2);
                startActivity(ClearOtherActivity.class, bundle);
                break;
            case 5:
                bundle.putInt("type", 3);
                startActivity(ClearOtherActivity.class, bundle);
                break;
            // Index 6, and any other index, opens the app manager.
            default:
                startActivity(AppManageActivity.class);
                break;
        }
    }

    /**
     * The one-tap clean: StartActivity type 1 starts by itself and records HOME_LAST_CLEAR.
     */
    private void startClear() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        startActivity(StartActivity.class, bundle);
    }

    private void showMoney() {
        String money = sPreferencesUtil.getMoneyJlAllNew();
        // TextUtils.isEmpty also covers null, so a missing balance shows "0".
        home_flzx_money.setText(TextUtils.isEmpty(money) ? "0" : money);
    }

    /**
     * Posted by PopRedActivity and MoneyNewFragment after the stored balance changes.
     */
    @Subscribe
    public void onEvent(String event) {
        // Other strings are ignored. With the default thread mode this handler runs on the
        // poster's thread, so the event must be posted from the main thread for setText to work.
        if ("event_refresh_num".equals(event)) {
            showMoney();
        }
    }

    @OnClick({R.id.home_clear, R.id.home_ad, R.id.home_clear_confirm, R.id.home_tip_confirm, R.id.home_flzx,
            R.id.home_to_money, R.id.home_safe_line, R.id.home_qmbb_confirm, R.id.home_mine})
    public void onClick(View view) {
        // The tab switches cast getActivity() to MainActivity, so this fragment must be hosted by
        // it and still be attached when a tap arrives.
        switch (view.getId()) {
            case R.id.home_clear:
                startClear();
                break;
            case R.id.home_clear_confirm:
                // No type: the manual clean (type 0), which waits for "立即清理".
                startActivity(StartActivity.class);
                break;
            case R.id.home_tip_confirm:
                startActivity(JcCompleteActivity.class);
                break;
            case R.id.home_flzx:
                MainFlzxDialog flzxDialog = new MainFlzxDialog(getContext());
                // This dialog has a single callback, which closes it and then opens tab 1.
                flzxDialog.setClicklistener(() -> {
                    flzxDialog.dismiss();
                    ((MainActivity) getActivity()).setCurrentTab(1);
                });
                flzxDialog.show();
                break;
            case R.id.home_ad:
                MainMoneyDialog moneyDialog = new MainMoneyDialog(getContext());
                moneyDialog.setClicklistener(new MainMoneyDialog.BtnClickListener() {
                    @Override
                    public void doClick() {
                        moneyDialog.dismiss();
                        ((MainActivity) getActivity()).setCurrentTab(1);
                    }

                    @Override
                    public void cancelClick() {
                        // Cancel only closes the dialog; the current tab stays.
                        moneyDialog.dismiss();
                    }
                });
                moneyDialog.show();
                break;
            case R.id.home_qmbb_confirm:
                openDialog();
                break;
            case R.id.home_to_money:
                ((MainActivity) getActivity()).setCurrentTab(1);
                break;
            case R.id.home_safe_line:
                ((MainActivity) getActivity()).setCurrentTab(2);
                break;
            case R.id.home_mine:
                startActivity(MineActivity.class);
                break;
        }
    }

    /**
     * "定时帮你自动清理垃圾": turning it on shows OpenSucDialog, whose confirm is the one-tap cool-down
     * ("一键降温清理").
     */
    private void openDialog() {
        OpenDialog openDialog = new OpenDialog(getContext());
        openDialog.setClicklistener(new OpenDialog.BtnClickListener() {
            @Override
            public void doClick() {
                // The first dialog is dismissed before the second is built, so the two never show
                // together.
                openDialog.dismiss();
                OpenSucDialog sucDialog = new OpenSucDialog(getContext());
                sucDialog.setClicklistener(new OpenSucDialog.BtnClickListener() {
                    @Override
                    public void doClick() {
                        sucDialog.dismiss();
                        // Confirming the second dialog opens the cool-down screen, while its
                        // cancel only closes it.
                        startActivity(ClearCpuActivity.class);
                    }

                    @Override
                    public void CancelClick() {
                        sucDialog.dismiss();
                    }
                });
                sucDialog.show();
            }

            @Override
            public void cancelClick() {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events before the fragment's view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
