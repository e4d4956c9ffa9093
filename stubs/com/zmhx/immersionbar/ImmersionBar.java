// Stand-in for com.zmhx.immersionbar.ImmersionBar (a repackaged ImmersionBar): hands on to the
// served com.gyf.immersionbar.ImmersionBar.
package com.zmhx.immersionbar;

import android.app.Activity;

public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public void init() {
        bar.init();
    }
}
