/*
 * Inflates fragment_money. Butter Knife then fills the view fields below from it by id and routes
 * taps on four ids to onClick.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.superluo.textbannerlibrary.TextBannerView;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;

/**
 * The earlier money tab, replaced by MoneyNewFragment: only its binding names it, and no screen
 * hosts it. It holds the bound views and the handler the binding calls.
 */
public class MoneyFragment extends BaseFragment {

    /**
     * The fields are package-private because the binding assigns them directly. Each id must exist
     * in fragment_money, or binding fails.
     */
    @BindView(R.id.money_num)
    TextView money_num;
    @BindView(R.id.money_cache)
    TextView money_cache;
    @BindView(R.id.money_cishu)
    TextView money_cishu;
    @BindView(R.id.money_top_one_line)
    LinearLayout money_top_one_line;
    @BindView(R.id.money_top_two)
    TextView money_top_two;
    @BindView(R.id.money_top_two_tip)
    TextView money_top_two_tip;
    @BindView(R.id.money_top_two_line)
    LinearLayout money_top_two_line;
    @BindView(R.id.money_banner)
    TextBannerView money_banner;
    @BindView(R.id.money_banner_two)
    TextBannerView money_banner_two;
    @BindView(R.id.bg_money_iv)
    ImageView bg_money_iv;
    @BindView(R.id.money_top_re)
    RelativeLayout money_top_re;
    @BindView(R.id.money_top_circle)
    ImageView money_top_circle;
    @BindView(R.id.money_first_re)
    RelativeLayout money_first_re;
    @BindView(R.id.money_confirm)
    ImageView money_confirm;
    @BindView(R.id.money_confirm_two)
    ImageView money_confirm_two;
    @BindView(R.id.money_tx_num)
    ImageView money_tx_num;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_money, container, false);
    }

    @Override
    protected void initView() {
    }

    /**
     * These four ids must exist in the layout as well; a missing one makes binding throw.
     */
    @OnClick({R.id.money_first_re, R.id.money_confirm, R.id.money_tx, R.id.money_rule})
    void onClick(View view) {
    }
}
