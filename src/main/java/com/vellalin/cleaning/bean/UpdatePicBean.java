package com.vellalin.cleaning.bean;

/**
 * The image upload's reply: data.urlFullPath is where the stored file is served.
 */
public class UpdatePicBean {

    /**
     * Nested, because the address sits inside the reply's data member.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String urlFullPath;

        public String getUrlFullPath() {
            return urlFullPath;
        }
    }
}
