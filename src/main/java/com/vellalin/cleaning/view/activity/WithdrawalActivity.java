/*
 * Shows the user's coupon amount and running total, lets them pick one of four amount options, and
 * sends an RSA-encrypted withdrawal request on confirm. initView creates the presenter, asks for
 * the coupon through redCoupon, wires the option clicks, then asks for the first list page.
 * Replies come back through onRedCouponTx and onWithDrawalList. onRedCouponTx stores couponBean,
 * and the confirm branch of onClick reads it together with selectedOption. The confirm step
 * therefore only goes ahead once a coupon has arrived.
 */
package com.vellalin.cleaning.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.CouponBean;
import com.vellalin.cleaning.bean.WithDrawalBean;
import com.vellalin.cleaning.presenter.MoneyPresenter;
import com.vellalin.cleaning.presenter.MoneyPresenterImpl;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.ApplicationUtil;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.widget.navigation.NavigationBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.with_drawal_one)
    TextView with_drawal_one;
    @BindView(R.id.with_drawal_two)
    TextView with_drawal_two;
    @BindView(R.id.with_drawal_three)
    TextView with_drawal_three;
    @BindView(R.id.with_drawal_four)
    TextView with_drawal_four;
    @BindView(R.id.with_drawal_name)
    EditText with_drawal_name;
    @BindView(R.id.with_drawal_zh)
    EditText with_drawal_zh;
    @BindView(R.id.with_drawal_lj)
    TextView with_drawal_lj;
    @BindView(R.id.with_drawal_money)
    TextView with_drawal_money;

    /**
     * The four options in on-screen order; a view's index in this list is the value stored in
     * selectedOption.
     */
    private List<TextView> textViewList = new ArrayList<>();

    private MoneyPresenter presenter;

    /**
     * As an int field it starts at 0, so confirm treats the first option as chosen until another
     * option is clicked.
     */
    private int selectedOption;

    /**
     * Stays null until onRedCouponTx receives a coupon; it supplies the id, uniqueId and amount of
     * the withdrawal request.
     */
    private CouponBean couponBean;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_drawal);
    }

    @Override
    protected void initView() {
        // The presenter must exist before redCoupon runs, because redCoupon calls it at once and
        // would otherwise hit a null reference.
        presenter = new MoneyPresenterImpl(this);
        redCoupon();
        textViewList.add(with_drawal_one);
        textViewList.add(with_drawal_two);
        textViewList.add(with_drawal_three);
        textViewList.add(with_drawal_four);
        for (int i = 0; i < textViewList.size(); i++) {
            // The loop index is copied into an effectively final local so that each anonymous
            // listener captures its own value, 0 to 3.
            int finalI = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking an option highlights it and resets the other three, so exactly one
                    // is marked. selectedOption holds the chosen index, 0 to 3.
                    for (int j = 0; j < textViewList.size(); j++) {
                        if (j == finalI) {
                            selectedOption = finalI;
                            textViewList.get(j).setBackgroundResource(R.drawable.bg_with_drawal_true);
                            textViewList.get(j).setTextColor(Color.parseColor("#ffffffff"));
                        } else {
                            textViewList.get(j).setBackgroundResource(R.drawable.bg_with_drawal_false);
                            textViewList.get(j).setTextColor(Color.parseColor("#FFB5B5B5"));
                        }
                    }
                }
            });
        }

        Map<String, String> objectMap = new HashMap<>();
        // The Android id is only logged; both requests identify the user by the stored uuid.
        Log.i("ApplicationUtil", "initView: "+ ApplicationUtil.getAndroidId(this));
        objectMap.put("uniqueId", SPreferencesUtil.getInstance().getUuidFirst());
        objectMap.put("type", "redpack_v2");
        objectMap.put("pageNo", "1");
        // Asks for page 1 with 2 records; this screen reads only the total from the reply.
        objectMap.put("pageSize", "2");
        presenter.redWithDrawalList(objectMap);
    }

    /**
     * The uniqueId is sent as JSON, RSA-encrypted with the public key and Base64-encoded under
     * "param". The reply arrives in onRedCouponTx.
     */
    private void redCoupon() {
        Map<String, String> map = new HashMap<>();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("uniqueId", SPreferencesUtil.getInstance().getUuidFirst());
        // The private key is null and only the public key is given, so this RSA object can encrypt
        // but not decrypt.
        RSA rsa = SecureUtil.rsa(null, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0KwYBbiG0wryBHtWBSEsmlb1lEb3RVikIa+vrdnyS2SJ+GsgE9yIvoPXw4HtbD+Qv8LwHrhYNQpLwtFS/b3O6gemj1yRJ24Mxn8knCEqSwS/AMSJaxcnTQNZDvUuogE4IGnm0tv8kNqWKFblqjuhi10bDTGRtm90IIs1/yvFJgI7W9ClPC2Sc4X7KtGImGTVB2h4iyM/7XEwqNhmpcVeussPiCQzbeMPaV7IeRrJfaTVodwaR4juNSw13FbssiLASUJCu/vS4B8krwtvI+lFF5g/8nc0P/jt6+TSVodaYW/6KOEOhBju9SWYyEqisEzICqulaFyFEMIFstUUkXbfaQIDAQAB");
        // The payload is the JSON of a one-entry map, shaped like {"uniqueId":"..."}.
        String encodeBase64 = rsa.encryptBase64(new Gson().toJson(objectMap), KeyType.PublicKey);
        map.put("param", encodeBase64);
        presenter.redCouponTx(map);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("收入明细")
                .builder();
    }

    /**
     * Only the total is read from the bean; its records are listed on WithdrawalJlActivity
     * instead.
     */
    public void onWithDrawalList(WithDrawalBean bean) {
        //显示累计收益
        with_drawal_lj.setText(bean.getSumAmount());
    }


    /**
     * The bean is kept for the confirm step. Both labels show the amount followed by 元; null (no
     * coupon held) leaves them as they are.
     */
    public void onRedCouponTx(CouponBean bean) {
        this.couponBean = bean;
        if (bean == null) {
            return;
        }
        with_drawal_one.setText(bean.getAmount() + "元");
        with_drawal_money.setText(bean.getAmount() + "元");
    }

    @OnClick({R.id.with_drawal_jl, R.id.with_drawal_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.with_drawal_jl:
                // Opens the records screen, then logs the click with its page and button labels.
                startActivity(WithdrawalJlActivity.class);
                AliLogUtil.setLog(this, "点击提现记录", "收入明细" ,"提现记录按钮");
                break;
            case R.id.with_drawal_confirm:
                // Only index 0, the option bound to the coupon, goes on, and only once a coupon
                // has come. Indices 1 to 3, or no coupon, show the insufficient-amount message.
                if (selectedOption > 0 || couponBean == null) {
                    showError("可提现金额不足！");
                    return;
                }
                // The checks run in order: option and coupon, then name, then account. The first
                // one that fails shows its message and returns, so each click shows at most one
                // message.
                if (TextUtils.isEmpty(with_drawal_name.getText().toString())) {
                    showError("请输入支付宝真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(with_drawal_zh.getText().toString())) {
                    showError("请输入绑定的支付宝账号");
                    return;
                }
                AliLogUtil.setLog(this, "点击提现", "收入明细" ,"提现按钮");
                Map<String, String> objectMap = new HashMap<>();
                // map is the plain payload that gets encrypted, and objectMap carries only its
                // ciphertext under "param", the same wrapping redCoupon uses.
                Map<String, Object> map = new HashMap<>();
                map.put("uniqueId", couponBean.getUniqueId());
                map.put("withdrawCouponId", couponBean.getId());
                map.put("amount", couponBean.getAmount());
                map.put("type", "redpack_v2");
                // The account text from with_drawal_zh is sent under the key "phone".
                map.put("phone", with_drawal_zh.getText().toString());
                map.put("name", with_drawal_name.getText().toString());
                RSA rsa = SecureUtil.rsa(null, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0KwYBbiG0wryBHtWBSEsmlb1lEb3RVikIa+vrdnyS2SJ+GsgE9yIvoPXw4HtbD+Qv8LwHrhYNQpLwtFS/b3O6gemj1yRJ24Mxn8knCEqSwS/AMSJaxcnTQNZDvUuogE4IGnm0tv8kNqWKFblqjuhi10bDTGRtm90IIs1/yvFJgI7W9ClPC2Sc4X7KtGImGTVB2h4iyM/7XEwqNhmpcVeussPiCQzbeMPaV7IeRrJfaTVodwaR4juNSw13FbssiLASUJCu/vS4B8krwtvI+lFF5g/8nc0P/jt6+TSVodaYW/6KOEOhBju9SWYyEqisEzICqulaFyFEMIFstUUkXbfaQIDAQAB");
                String encodeBase64 = rsa.encryptBase64(new Gson().toJson(map), KeyType.PublicKey);
                objectMap.put("param", encodeBase64);
                // The amount is also handed to the presenter directly, outside the encrypted
                // payload.
                presenter.redWithDrawal(objectMap, couponBean.getAmount());
                break;
        }
    }
}
