package com.vellalin.cleaning.present;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.vellalin.cleaning.constant.UrlConfig;

import java.util.Map;

/**
 * The feedback screen's image upload.
 */
public class FeedModelImpl {

    /**
     * Posts the map as a multipart form: File values go as files, the others as text fields. The
     * reply is a BaseData envelope whose data holds urlFullPath.
     */
    public void uploadImage(Map<String, Object> map, StringCallback callback) {
        // Goes around OkGoHelperTwo, so the callback gets the raw envelope and must check code
        // itself.
        OkGo.post(UrlConfig.UPLOAD_IMAGE).params(map).execute(callback);
    }
}
