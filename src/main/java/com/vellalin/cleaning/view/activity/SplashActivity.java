package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.ChannelBean;
import com.vellalin.cleaning.presenter.BasePresenterImpl;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.UuidUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The launcher. The first run stores the device's unique id and the first-use date and asks for
 * the privacy agreement; then the member and channel calls run and one of the launch-page
 * suggestions (StartZero to StartFour) opens.
 */
public class SplashActivity extends BaseActivity {

    private static final int REQUEST_AGREE = 1;
    /**
     * One of these opens at random after the channel call, whether that call succeeded or failed.
     */
    private static final Class<?>[] START_PAGES = {StartZeroActivity.class, StartOneActivity.class,
            StartTwoActivity.class, StartThreeActivity.class, StartFourActivity.class};

    private BasePresenterImpl presenter;
    private SPreferencesUtil sPreferencesUtil;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        presenter = new BasePresenterImpl(this);
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // Later launches skip the id setup and the agreement.
        if (sPreferencesUtil.isNotFirst()) {
            start();
            return;
        }
        // The id and first date are written only once, so relaunching before agreeing keeps the
        // same id.
        if (sPreferencesUtil.getUuidFirst() == null) {
            sPreferencesUtil.setUuidFirst(UuidUtil.getUUID());
            sPreferencesUtil.setFirstData(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
        }
        startActivityForResult(new Intent(this, AgreeActivity.class), REQUEST_AGREE);
    }

    /**
     * AgreeActivity only finishes on "agree" (a refusal ends the process), so its return is the
     * consent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AGREE) {
            // appAdd is sent only once consent comes back, and ahead of memberInit.
            presenter.appAdd(uniqueIdParams());
            start();
        }
    }

    /**
     * A new map is built on each call. It carries the id stored on the first run.
     */
    private Map<String, String> uniqueIdParams() {
        Map<String, String> map = new HashMap<>();
        map.put("uniqueId", sPreferencesUtil.getUuidFirst());
        return map;
    }

    private void start() {
        presenter.memberInit(uniqueIdParams());
        presenter.channelGet();
    }

    public void onChannelGet(ChannelBean channelBean) {
        sPreferencesUtil.setIsOnshelf(channelBean.isOnShelf());
        next();
    }

    public void onChannelFail() {
        next();
    }

    private void next() {
        // Each of the five pages is equally likely. finish() keeps the splash out of the back
        // stack.
        startActivity(START_PAGES[new Random().nextInt(START_PAGES.length)]);
        finish();
    }
}
