package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;

/**
 * Only its binding names it, and nothing starts it. It holds the bound views and the handler the
 * binding calls.
 */
public class GuideJhActivity extends BaseActivity {

    /**
     * These fields must stay non-private and keep their types, because the generated binding
     * assigns them directly.
     */
    @BindView(R.id.guide_jh_pic)
    ImageView guide_jh_pic;
    @BindView(R.id.guide_jh_tv1)
    TextView guide_jh_tv1;
    @BindView(R.id.guide_jh_tv2)
    TextView guide_jh_tv2;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide_jh);
    }

    @Override
    protected void initView() {
    }

    /**
     * This is non-private for the same reason: the binding calls it when guide_tip is clicked.
     */
    @OnClick(R.id.guide_tip)
    void onClick(View view) {
    }
}
