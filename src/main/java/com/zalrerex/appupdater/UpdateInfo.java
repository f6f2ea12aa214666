/*
 * Holds the details of one available release: version code and name, download address, apk file
 * name, update message and md5. Its fields have no setters and are fixed when the object is built.
 * The three-argument constructor leaves the last three null. Builder collects the fields one at a
 * time and passes them to the six-argument constructor, so unset strings are null and an unset
 * versionCode is 0.
 */
package com.zalrerex.appupdater;

public class UpdateInfo {
    private String apkName;//apk名1.0.1.apk
    private String downloadUrl;
    private String md5;
    private String updateMessage;
    private int versionCode;
    private String versionName;

    public UpdateInfo(int versionCode, String versionName, String downloadUrl) {
        this(versionCode, versionName, downloadUrl, null, null, null);
    }

    /**
     * The parameter order differs from the field order: apkMD5 comes last and is stored as md5.
     */
    public UpdateInfo(int versionCode, String versionName, String downloadUrl,
                      String apkName, String updateMessage, String apkMD5) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.apkName = apkName;
        this.updateMessage = updateMessage;
        this.md5 = apkMD5;
    }

    public String getApkName() {
        return apkName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMD5() {
        return md5;
    }

    /**
     * May be null or empty; UpdateController and DefaultUpdateDialogAdapter then show a default
     * resource string.
     */
    public String getUpdateMessage() {
        return updateMessage;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }


    public static class Builder {
        private String apkName;
        private String downloadUrl;
        private String md5;
        private String updateMessage;
        private int versionCode;
        private String versionName;

        public UpdateInfo build() {
            return new UpdateInfo(versionCode, versionName, downloadUrl, apkName, updateMessage, md5);
        }

        public Builder setApkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setMD5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setUpdateMessage(String updateMessage) {
            this.updateMessage = updateMessage;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }
    }
}
