/*
 * Runs the reward-money requests through the OkGoHelperTwo builder and routes each answer to one
 * fixed screen. It keeps one field per view type and each constructor sets just one, so a method
 * works only on the instance built for the screen it reports to. redRecharge and redCoupon need
 * the MoneyNewFragment; redCouponTx, redWithDrawal and redWithDrawalList need the
 * WithdrawalActivity; redWithDrawalListTwo needs the WithdrawalJlActivity; redRechargePop needs
 * the PopRedActivity; and redRechargeComplete needs the ClearCompleteActivity. Successful replies
 * are decoded with Gson into bean classes, and a completed withdrawal is also posted on the
 * default EventBus with the withdrawn score.
 */
package com.vellalin.cleaning.presenter;

import android.util.Log;

import com.vellalin.cleaning.bean.CouponBean;
import com.vellalin.cleaning.bean.EventBean;
import com.vellalin.cleaning.bean.MoneyBean;
import com.vellalin.cleaning.bean.WithDrawalBean;
import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.PopRedActivity;
import com.vellalin.cleaning.view.activity.WithdrawalActivity;
import com.vellalin.cleaning.view.activity.WithdrawalJlActivity;
import com.vellalin.cleaning.view.fragment.MoneyNewFragment;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoneyPresenterImpl implements MoneyPresenter {

    /**
     * Exactly one of these five view fields is assigned, by whichever constructor ran, and the
     * other four stay null.
     */
    private MoneyNewFragment moneyNewFragment;
    private ClearCompleteActivity completeActivity;
    private WithdrawalActivity withdrawalActivity;
    private WithdrawalJlActivity withdrawalJlActivity;
    private PopRedActivity popRedActivity;

    public MoneyPresenterImpl(MoneyNewFragment view){
        this.moneyNewFragment = view;
    }

    public MoneyPresenterImpl(ClearCompleteActivity view){ this.completeActivity = view; }

    public MoneyPresenterImpl(WithdrawalActivity view){ this.withdrawalActivity = view; }

    public MoneyPresenterImpl(WithdrawalJlActivity view){ this.withdrawalJlActivity = view; }

    public MoneyPresenterImpl(PopRedActivity view){ this.popRedActivity = view; }

    @Override
    public void redRecharge(Map<String, String> map) {
        // Uses method code 0 with the caller's map. The fragment's context is read when the
        // request is built, and Fragment.getContext returns null while the fragment is not
        // attached. The reply becomes a MoneyBean for onRedRecharge, and errors are only logged.
        OkGoHelperTwo.getInstance().method(0).url(UrlConfig.RED_PACHV3)
                .params(map)
                .callback(new TextCallbackTwo(moneyNewFragment.getContext()) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("redRecharge", "onSuccessed: "+result);
                        MoneyBean moneyBean = new Gson().fromJson(result, MoneyBean.class);
                        moneyNewFragment.onRedRecharge(moneyBean);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("redRecharge", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void redCoupon(Map<String, String> map) {
        // Follows the same pattern as redRecharge against the coupon endpoint, with the reply
        // decoded into a CouponBean for onRedCoupon.
        OkGoHelperTwo.getInstance().method(0).url(UrlConfig.COUPON)
                .params(map)
                .callback(new TextCallbackTwo(moneyNewFragment.getContext()) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("redCoupon", "onSuccessed: "+result);
                        CouponBean couponBean = new Gson().fromJson(result, CouponBean.class);
                        moneyNewFragment.onRedCoupon(couponBean);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("redRecharge", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void redCouponTx(Map<String, String> map) {
        // Hits the same coupon endpoint with the same method code as redCoupon, but it delivers
        // the CouponBean to the withdrawal screen through onRedCouponTx.
        OkGoHelperTwo.getInstance().method(0).url(UrlConfig.COUPON)
                .params(map)
                .callback(new TextCallbackTwo(withdrawalActivity) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("redCouponTx", "onSuccessed: "+result);
                        CouponBean couponBean = new Gson().fromJson(result, CouponBean.class);
                        withdrawalActivity.onRedCouponTx(couponBean);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("redCouponTx", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    /**
     * The reply body is only logged. onRedRechargePop receives the num given by the caller,
     * unchanged, and not a value read from the reply. The interface names this parameter score.
     */
    @Override
    public void redRechargePop(Map<String, String> map, String num) {
        OkGoHelperTwo.getInstance().method(0).url(UrlConfig.RECHARGE_POP)
                .params(map)
                .callback(new TextCallbackTwo(popRedActivity) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("popRedActivity", "onSuccessed: "+result);
                        popRedActivity.onRedRechargePop(num);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("popRedActivity", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void redRechargeComplete(Map<String, String> map) {
        // Reports completion to the recharge endpoint. The screen is used only to build the
        // callback and is never called back, because both outcomes just log.
        OkGoHelperTwo.getInstance().method(0).url(UrlConfig.RED_RECHARGE)
                .params(map)
                .callback(new TextCallbackTwo(completeActivity) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("redRecharge", "onSuccessed: "+result);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("redRecharge", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void redWithDrawal(Map<String, String> map, final String score) {
        // The dialog opened here is closed only in onFinish. The success and error handlers do not
        // hide it themselves.
        withdrawalActivity.showDialog();
        OkGoHelperTwo.getInstance().method(0).url(UrlConfig.RED_WITHDRAWAL)
                .params(map)
                .callback(new TextCallbackTwo(withdrawalActivity) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("redWithDrawal", "onSuccessed: "+result);
                        // The message is shown and the event is posted before finish closes the
                        // activity. The event carries the tag event_refresh_money and the caller's
                        // score as value1; for example, a score of "50" goes out as value1 "50".
                        withdrawalActivity.showError("提现成功，请耐心等待！");
                        EventBus.getDefault().post(new EventBean().setTag("event_refresh_money").setValue1(score));
                        withdrawalActivity.finish();
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("redWithDrawal", "onErrored: "+msg);
                        // Unlike most of the money calls, a failed withdrawal shows the server's
                        // message to the user, and the screen stays open.
                        withdrawalActivity.showError(msg);
                    }

                    @Override
                    public void onFinish() {
                        withdrawalActivity.hiddenDialog();
                    }
                })
                .build();
    }

    @Override
    public void redWithDrawalList(Map<String, String> map) {
        // Uses method code 1. The whole WithDrawalBean goes to the withdrawal screen, and no
        // dialog is shown.
        OkGoHelperTwo.getInstance().method(1).url(UrlConfig.RED_WITHDRAWAL_LIST)
                .params(map)
                .callback(new TextCallbackTwo(withdrawalActivity) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("redWithDrawal", "onSuccessed: "+result);
                        WithDrawalBean withDrawalBean = new Gson().fromJson(result, WithDrawalBean.class);
                        withdrawalActivity.onWithDrawalList(withDrawalBean);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("redWithDrawal", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void redWithDrawalListTwo(Map<String, String> map) {
        // Uses the same endpoint and method code as redWithDrawalList, but it wraps the request in
        // a dialog that onFinish closes. It passes on only getList().getRecords(), so the reply
        // must contain a list object, because getList() is dereferenced directly.
        withdrawalJlActivity.showDialog();
        OkGoHelperTwo.getInstance().method(1).url(UrlConfig.RED_WITHDRAWAL_LIST)
                .params(map)
                .callback(new TextCallbackTwo(withdrawalJlActivity) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("redWithDrawal", "onSuccessed: "+result);
                        WithDrawalBean withDrawalBean = new Gson().fromJson(result, WithDrawalBean.class);
                        withdrawalJlActivity.onWithDrawalList(withDrawalBean.getList().getRecords());
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("redWithDrawal", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {
                        withdrawalJlActivity.hiddenDialog();
                    }
                })
                .build();
    }
}
