/*
 * Shows the privacy-agreement prompt as an activity. Below Android Q, creation may request the
 * phone-state permission so that a device identifier can be read into BorrowApp.imei. It logs that
 * the prompt appeared and builds a tip text with two tappable links, which open the user agreement
 * and the privacy policy in WebViewActivity. Declining sets the not-first flag and exits the
 * process. Agreeing calls PushHelper.initPushSDK, GMAdManagerHolder.init, BorrowApp.Tracking and
 * MyOAID.init, then finishes the screen.
 */
package com.vellalin.cleaning.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.flayone.oaid.MyOAID;
import com.flayone.oaid.ResultCallBack;
import com.vellalin.cleaning.BorrowApp;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.GMAdManagerHolder;
import com.vellalin.cleaning.utils.PushHelper;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.ToastUtil;

public class AgreeActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_login_tip);
        LinearLayout login_line = findViewById(R.id.login_line);
        // From Android Q onward the permission request is skipped entirely, so this screen never
        // sets BorrowApp.imei there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermission();
        }
        AliLogUtil.setLog(this, "弹窗弹出成功", "个人隐私保护协议", "弹窗弹出成功");
        ImageView magree = findViewById(R.id.login_agree);
        // The agree button's image comes through Glide; the same login_agree view gets the agree
        // click listener below.
        Glide.with(AgreeActivity.this)
                .load(R.mipmap.yszc_confirm)
                .into(magree);
        View.OnClickListener listener_dis_agree = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before System.exit(0) ends the process, so nothing after the
                // exit call runs.
                SPreferencesUtil.getInstance().setIsNotFirst(true);
                AliLogUtil.setLog(AgreeActivity.this, "点击不同意", "个人隐私保护协议", "不同意");
                System.exit(0);
            }
        };

        View.OnClickListener listener_agree = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AliLogUtil.setLog(AgreeActivity.this, "点击同意", "个人隐私保护协议", "同意");
                // The dialog container is hidden first, before the initialisation calls below run
                // on this thread.
                login_line.setVisibility(View.GONE);
                PushHelper.initPushSDK(AgreeActivity.this);
                GMAdManagerHolder.init(AgreeActivity.this);
                BorrowApp.Tracking();
                // BorrowApp.oaid is assigned only inside this callback, not by this method
                // directly, so other code should not assume it is set when this screen finishes.
                MyOAID.init(AgreeActivity.this, new ResultCallBack() {
                    @Override
                    public void onResult(String oaid) {
                        BorrowApp.oaid = oaid;
                        Log.i("AliLogUtil","oaid23232: " + oaid);
                    }
                });
                finish();
            }
        };
        findViewById(R.id.login_dis_agree).setOnClickListener(listener_dis_agree);
        findViewById(R.id.login_agree).setOnClickListener(listener_agree);

        TextView tv = findViewById(R.id.agree_tip);
        // This is the base sentence. The link and connector texts are appended after it in reading
        // order: the user-agreement link, 及, the privacy-policy link, then 说明.
        tv.setText("您也可以在系统设置中关闭权限，但可能影响部分功能使用，请在使用前查看并同意完整的");
        // Opens the user agreement with its title and URL. updateDrawState calls super first to
        // keep the default link styling, then overrides only the text colour.
        ClickableSpan click_span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(AgreeActivity.this, "用户协议", "http://h5.portal.example/#/pages/agreement/user");

            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF4A8AEB"));
            }
        };
        SpannableString spanableInfo_1 = new SpannableString("用户服务协议");
        // The span covers the whole string, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps it
        // from spreading onto text appended right after it.
        spanableInfo_1.setSpan(click_span1, 0, spanableInfo_1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spanableInfo_1);


        SpannableString spanableInfo_2 = new SpannableString("及");
        tv.append(spanableInfo_2);


        // Same pattern as the first link, but it opens the privacy-policy page.
        ClickableSpan click_span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(AgreeActivity.this, "隐私政策", "http://h5.portal.example/#/pages/agreement/guardPrivacy");

            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF4A8AEB"));
            }
        };
        SpannableString spanableInfo_3 = new SpannableString("隐私政策");
        spanableInfo_3.setSpan(click_span2, 0, spanableInfo_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spanableInfo_3);

        SpannableString spanableInfo_4 = new SpannableString("说明");
        tv.append(spanableInfo_4);

        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * requestPermission().
     */
    final int REQUEST_CODE_READ_DEVICE_ID = 1001;

    private void requestPermission() {
        //版本判断。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and above, a missing permission is requested at runtime, and the identifier is
            // read later in onRequestPermissionsResult. If the permission is already granted, it
            // is read right away. Below M this method does nothing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {


                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_CODE_READ_DEVICE_ID
                );
            } else {
                TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId requires READ_PHONE_STATE, so the check is repeated right before the
                // call.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                BorrowApp.imei =tm.getDeviceId();

            }

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this screen's request code is handled here; any other code is passed to the
        // superclass.
        switch (requestCode) {
            case REQUEST_CODE_READ_DEVICE_ID:
                //如果用户同意权限申请，那么进入到if语句中
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    BorrowApp.imei =tm.getDeviceId();


                } else {
                    // A denied or cancelled request, where grantResults is empty, only shows a
                    // toast, and imei is left unset.
                    ToastUtil.showToast(this, "请开启手机识别码读取权限");
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
