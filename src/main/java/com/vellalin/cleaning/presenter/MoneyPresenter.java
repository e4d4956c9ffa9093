/*
 * Declares the reward and withdrawal calls: a recharge, coupon fetches for two screens, a pop-up
 * recharge, a completion report, a withdrawal and two withdrawal-history lookups.
 */
package com.vellalin.cleaning.presenter;

import java.util.Map;

public interface MoneyPresenter {
    public void redRecharge(Map<String, String> map);
    public void redCoupon(Map<String, String> map);
    public void redCouponTx(Map<String, String> map);
    public void redRechargePop(Map<String, String> map, String score);
    public void redRechargeComplete(Map<String, String> map);
    public void redWithDrawal(Map<String, String> map, String score);
    public void redWithDrawalList(Map<String, String> map);
    public void redWithDrawalListTwo(Map<String, String> map);
}
