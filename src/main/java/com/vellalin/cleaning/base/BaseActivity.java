/*
 * Screens extend this class to get a fixed creation order and shared helpers: a toast for errors,
 * a loading dialog, and startActivity overloads that carry a Bundle.
 */
package com.vellalin.cleaning.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vellalin.cleaning.utils.ToastUtil;
import com.vellalin.cleaning.view.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: onCreate runs setContentView(Bundle), binds the views, then
 * initView(), initTitle() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding finds the annotated
        // views in it; a subclass must inflate its layout here.
        setContentView(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initTitle();
        initData();
    }

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void initView();

    /**
     * Default does nothing; a subclass overrides it only when it needs to.
     */
    protected void initTitle() {
    }

    protected void initData() {
    }

    public void showError(String message) {
        ToastUtil.showToast(this, message);
    }

    public void showDialog() {
        LoadingDialog.build(this);
    }

    public void hiddenDialog() {
        LoadingDialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * The bundle becomes the intent's extras, so the target reads getIntent().getIntExtra("type", 0).
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle adds no extras, so startActivity(cls) opens the target without data.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
