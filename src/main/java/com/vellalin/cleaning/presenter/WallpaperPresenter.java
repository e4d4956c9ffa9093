/*
 * Declares two calls to the wallpaper endpoint and two to the facility endpoint, each with a plain
 * variant and a home-fragment variant.
 */
package com.vellalin.cleaning.presenter;

import java.util.Map;

public interface WallpaperPresenter {
    public void wallpaper(Map<String, String> map);
    public void wallpaperHome(Map<String, String> map);
    public void facilityHome(Map<String, String> map);
    public void facility(Map<String, String> map);
}
