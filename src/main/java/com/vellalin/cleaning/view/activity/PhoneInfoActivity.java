/*
 * Fills five text views with device identifiers: the Android ID, the imei and oaid held in static
 * BorrowApp fields, the user agent and the MAC address. initView first shows an error message
 * saying the page is for the test environment, then sets each text once; nothing refreshes the
 * values afterwards.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.vellalin.cleaning.BorrowApp;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.utils.ApplicationUtil;

public class PhoneInfoActivity extends BaseActivity {
    @BindView(R.id.phone_info_one)
    TextView phone_info_one;
    @BindView(R.id.phone_info_two)
    TextView phone_info_two;
    @BindView(R.id.phone_info_three)
    TextView phone_info_three;
    @BindView(R.id.phone_info_four)
    TextView phone_info_four;
    @BindView(R.id.phone_info_five)
    TextView phone_info_five;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_info);
    }

    @Override
    protected void initView() {
        showError("测试环境才会进到这个页面！");
        phone_info_one.setText(ApplicationUtil.getAndroidId(this));
        // Reads the static fields as they stand when the page opens, so a value filled in later is
        // not shown.
        phone_info_two.setText(BorrowApp.imei);
        phone_info_three.setText(BorrowApp.oaid);
        phone_info_four.setText(ApplicationUtil.getUserAgent());
        phone_info_five.setText(ApplicationUtil.getMacAddress());
    }
}
