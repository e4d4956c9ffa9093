/*
 * Sends app-level requests through the OkGoHelperTwo builder and hands the parsed results back to
 * the screen the presenter was built for. Each constructor fills one view field, and each method
 * reports to one fixed field: newVersion to the MainActivity, newVersionMine to the MineActivity,
 * channelGet, appAdd and memberInit to the SplashActivity, and uploadImage and feedBack to the
 * FeedBakActivity. A method therefore works only on an instance made with the matching
 * constructor, because the other view fields stay null. Replies arrive as text, are decoded with
 * Gson into bean classes and passed to a view method, while some calls only log the reply or store
 * a flag.
 */
package com.vellalin.cleaning.presenter;

import android.util.Log;

import com.vellalin.cleaning.bean.BaseData;
import com.vellalin.cleaning.bean.ChannelBean;
import com.vellalin.cleaning.bean.UpdateBean;
import com.vellalin.cleaning.bean.UpdatePicBean;
import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;
import com.vellalin.cleaning.present.FeedModelImpl;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.FeedBakActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.MineActivity;
import com.vellalin.cleaning.view.activity.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class BasePresenterImpl implements BasePresenter {

    private FeedModelImpl feedModel;
    /**
     * Exactly one of these view fields is assigned, by whichever constructor ran, and the rest
     * stay null.
     */
    private MainActivity mView;
    private MineActivity mineView;
    private SplashActivity splashView;
    private FeedBakActivity feedView;

    public BasePresenterImpl(MainActivity mView){
        this.mView = mView;
    }

    public BasePresenterImpl(SplashActivity mView){
        this.splashView = mView;
    }

    public BasePresenterImpl(MineActivity mView){
        this.mineView = mView;
    }
    /**
     * Only this constructor also creates the FeedModelImpl that uploadImage goes through, so
     * uploads need an instance built for the feedback screen.
     */
    public BasePresenterImpl(FeedBakActivity mView){
        this.feedView = mView;
        feedModel = new FeedModelImpl();
    }

    @Override
    public void newVersion() {
        // Uses method code 1 with no parameters. The reply is decoded into an UpdateBean for
        // onAppVersion, and any error message goes to the main screen's showError.
        OkGoHelperTwo.getInstance().method(1).url(UrlConfig.NEW_VERSION)
                .params(null)
                .callback(new TextCallbackTwo(mView) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("address", "onSuccessed: "+result);
                        UpdateBean updateBean = new Gson().fromJson(result, UpdateBean.class);
                        mView.onAppVersion(updateBean);
                    }

                    @Override
                    public void onErrored(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void newVersionMine() {
        // Sends the same request as newVersion, but the result goes to the MineActivity through
        // onAppVersionMine, and errors are shown there as well.
        OkGoHelperTwo.getInstance().method(1).url(UrlConfig.NEW_VERSION)
                .params(null)
                .callback(new TextCallbackTwo(mineView) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("address", "onSuccessed: "+result);
                        UpdateBean updateBean = new Gson().fromJson(result, UpdateBean.class);
                        mineView.onAppVersionMine(updateBean);
                    }

                    @Override
                    public void onErrored(String msg) {
                        mineView.showError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void channelGet() {
        // Fetches the channel with no parameters. On failure, onChannelFail is called without the
        // message, so the splash screen learns only that the lookup failed.
        OkGoHelperTwo.getInstance().method(1).url(UrlConfig.CHANNEL_GET)
                .params(null)
                .callback(new TextCallbackTwo(splashView) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("channelGet", "onSuccessed: "+result);
                        ChannelBean channelBean = new Gson().fromJson(result, ChannelBean.class);
                        splashView.onChannelGet(channelBean);
                    }

                    @Override
                    public void onErrored(String msg) {
                        splashView.onChannelFail();
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void uploadImage(Map<String, Object> map) {
        // The upload goes through FeedModelImpl with a plain OkGo StringCallback instead of the
        // TextCallbackTwo builder, so this method reads the raw response body itself.
        feedModel.uploadImage(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is decoded twice: first as BaseData just to read the code, then, only
                // when that code is 200, as UpdatePicBean to reach the uploaded file's full URL
                // path.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if(baseData.getCode() == 200){
                    UpdatePicBean updateBean = new Gson().fromJson(response.body(), new TypeToken<UpdatePicBean>(){}.getType());
                    feedView.onUploadFileSuccess(updateBean.getData().getUrlFullPath());
                }else{
                    // String concatenation turns a null data field into the text null in the
                    // message.
                    feedView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The parent's onError runs first, and then the fixed upload-failure message is
                // shown.
                super.onError(response);
                feedView.showError("图片上传失败");
            }
        });
    }

    @Override
    public void feedBack(Map<String, String> map) {
        // Posts the feedback map with method code 2. On success the screen shows the success text
        // through showError and then closes. onErrored is empty, so a failure shows nothing and
        // leaves the screen open.
        OkGoHelperTwo.getInstance().method(2).url(UrlConfig.COMPLAINT_SAVE)
                .params(map)
                .callback(new TextCallbackTwo(feedView) {
                    @Override
                    public void onSuccessed(String result) {
                        feedView.showError("提交成功！");
                        feedView.finish();
                    }

                    @Override
                    public void onErrored(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void appAdd(Map<String, String> map) {
        OkGoHelperTwo.getInstance().method(2).url(UrlConfig.APP_ADD)
                .params(map)
                .callback(new TextCallbackTwo(splashView) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("appAdd", "onSuccessed: "+result);
                        // The not-first flag in preferences is set only when registration
                        // succeeds. On failure it is left as it was.
                        SPreferencesUtil.getInstance().setIsNotFirst(true);
                    }

                    @Override
                    public void onErrored(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }

    @Override
    public void memberInit(Map<String, String> map) {
        // Sends the map with method code 1. The reply is only logged, and failures are ignored.
        OkGoHelperTwo.getInstance().method(1).url(UrlConfig.MEMBER_INIT)
                .params(map)
                .callback(new TextCallbackTwo(splashView) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("memberInit", "onSuccessed: "+result);
                    }

                    @Override
                    public void onErrored(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }
}
