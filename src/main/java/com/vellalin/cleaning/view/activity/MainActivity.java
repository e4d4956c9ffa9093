/*
 * Hosts three fragments in a ViewPager, with a row of three text tabs kept in step with it. A tab
 * click moves the pager, a swipe updates the tab styles, and setCurrentTab does both. The
 * launching intent, and any later intent delivered to the running activity, can jump to the money
 * tab. On start it asks the presenter for the latest version. onAppVersion then shows a
 * non-cancelable update dialog that downloads the APK through AppUpdater.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.king.app.updater.AppUpdater;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.UpdateBean;
import com.vellalin.cleaning.presenter.BasePresenterImpl;
import com.vellalin.cleaning.view.adapter.MyFragmentPagerAdapter;
import com.vellalin.cleaning.view.dialog.UpdateDialog;
import com.vellalin.cleaning.view.fragment.HomeFragment;
import com.vellalin.cleaning.view.fragment.MoneyNewFragment;
import com.vellalin.cleaning.view.fragment.SafeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host: home, money and safe. The extra "type" 5 selects the money tab.
 */
public class MainActivity extends BaseActivity {

    private ViewPager mainVp;
    private TextView[] tabs;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new MoneyNewFragment());
        list.add(new SafeFragment());
        mainVp = findViewById(R.id.main_vp);
        // All tabs stay alive, so each fragment's initView (and its EventBus registration) runs once.
        mainVp.setOffscreenPageLimit(list.size() - 1);
        mainVp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), list));
        // The tab order must match the fragment order in list, because index i selects both the
        // tab and the page.
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_money), findViewById(R.id.main_tab_safe)};
        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration copy for the lambda, because the loop variable i keeps changing.
            int index = i;
            tabs[i].setOnClickListener(v -> setCurrentTab(index));
        }
        mainVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // Styles the first tab before any page-change event fires.
        showTab(0);
        // Runs after showTab(0), so a type-5 intent overrides the default tab.
        selectByType(getIntent());
        new BasePresenterImpl(this).newVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new extras.
        setIntent(intent);
        selectByType(intent);
    }

    private void selectByType(Intent intent) {
        if (intent.getIntExtra("type", 0) == 5) {
            setCurrentTab(1);
        }
    }

    /**
     * 0 home, 1 money, 2 safe.
     */
    public void setCurrentTab(int index) {
        // false jumps to the page without the swipe animation. The showTab call that follows keeps
        // the tabs right even if no page-change event comes.
        mainVp.setCurrentItem(index, false);
        showTab(index);
    }

    private void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // The selected tab is green and the others grey; the colours are ARGB ints with full
            // opacity.
            tabs[i].setTextColor(i == index ? 0xFF2EAD6B : 0xFF666666);
        }
    }

    public void onAppVersion(UpdateBean data) {
        // Only the exact string "notNeedUpdate" skips the dialog; any other value, null included,
        // shows it.
        if ("notNeedUpdate".equals(data.getIsNeedUpdate())) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(this, "发现新版本V" + data.getLastAppVersion(),
                data.getUpdateContent(), data.getIsForceUpdate());
        dialog.show();
        // Back presses and outside touches do not close the dialog; only cancelClick dismisses it.
        dialog.setCancelable(false);
        dialog.setClicklistener(new UpdateDialog.BtnClickListener() {
            @Override
            public void doClick() {
                // Swaps the button image to show the download is under way; the dialog stays open.
                dialog.setMTvBtn(R.mipmap.app_update_ing);
                // Downloads from the address the server returned into a file named
                // Garbage_cleaning.apk and starts the update.
                new AppUpdater.Builder()
                        .serUrl(data.getDownloadUrl())
                        .setFilename("Garbage_cleaning.apk")
                        .build(MainActivity.this)
                        .start();
            }

            @Override
            public void cancelClick() {
                dialog.dismiss();
            }
        });
    }
}
