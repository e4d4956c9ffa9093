/*
 * Declares the network calls a screen presenter offers: version checks, channel lookup, image
 * upload, feedback, member setup and app registration.
 */
package com.vellalin.cleaning.presenter;

import java.util.Map;

public interface BasePresenter {
    public void newVersion();
    public void newVersionMine();
    public void channelGet();
    public void uploadImage(Map<String, Object> map);
    public void feedBack(Map<String, String> map);
    public void memberInit(Map<String, String> map);
    public void appAdd(Map<String, String> map);
}
