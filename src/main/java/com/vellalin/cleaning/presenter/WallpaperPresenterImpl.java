/*
 * Posts wallpaper and facility data to two endpoints through the OkGoHelperTwo builder, using
 * method code 2 for all four calls. The methods come in pairs that send the same request to the
 * same endpoint and differ only in the context handed to the callback. wallpaper and facility use
 * the Context from the first constructor, while wallpaperHome and facilityHome use the
 * HomeFragment's context from the second. Every reply and error is only written to the Android
 * log, so callers get nothing back.
 */
package com.vellalin.cleaning.presenter;

import android.content.Context;
import android.util.Log;

import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;
import com.vellalin.cleaning.view.fragment.HomeFragment;

import java.util.Map;

public class WallpaperPresenterImpl implements WallpaperPresenter {

    /**
     * Each constructor sets just one of these two fields. The plain methods therefore need an
     * instance built with a Context, and the Home methods need one built with a HomeFragment.
     */
    private Context context;
    private HomeFragment homeFragment;

    public WallpaperPresenterImpl(Context context){
        this.context = context;
    }

    public WallpaperPresenterImpl(HomeFragment view){
        this.homeFragment = view;
    }

    @Override
    public void wallpaper(Map<String, String> map) {
        // Sends the same request as wallpaperHome. Only the source of the context differs.
        OkGoHelperTwo.getInstance().method(2).url(UrlConfig.APP_WALLPAPER)
                .params(map)
                .callback(new TextCallbackTwo(context) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("LogAddPresenterImpl", "onSuccessed: "+result);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("LogAddPresenterImpl", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void wallpaperHome(Map<String, String> map) {
        // The fragment's context is read as the request is built, and Fragment.getContext returns
        // null while the fragment is detached.
        OkGoHelperTwo.getInstance().method(2).url(UrlConfig.APP_WALLPAPER)
                .params(map)
                .callback(new TextCallbackTwo(homeFragment.getContext()) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("LogAddPresenterImpl", "onSuccessed: "+result);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("LogAddPresenterImpl", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void facilityHome(Map<String, String> map) {
        // Sends the same request as facility, but takes the fragment's context in the same way as
        // wallpaperHome.
        OkGoHelperTwo.getInstance().method(2).url(UrlConfig.APP_FACILITY)
                .params(map)
                .callback(new TextCallbackTwo(homeFragment.getContext()) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("LogAddPresenterImpl", "onSuccessed: "+result);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("LogAddPresenterImpl", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void facility(Map<String, String> map) {
        // Posts the map to the facility endpoint with the constructor's Context. The result is
        // only logged.
        OkGoHelperTwo.getInstance().method(2).url(UrlConfig.APP_FACILITY)
                .params(map)
                .callback(new TextCallbackTwo(context) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("LogAddPresenterImpl", "onSuccessed: "+result);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("LogAddPresenterImpl", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }
}
