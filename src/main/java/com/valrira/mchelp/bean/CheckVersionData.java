/*
 * Holds a version-check result as one record per platform. Each record carries a version code and
 * name, a URL, change-log and tip text, and a forced-update flag. The outer object only links the
 * two records. Both nested classes declare the same fields but share no base type, so code that
 * handles both platforms must treat them separately. Every field is public, and its getter and
 * setter read or write that same field with no checks, so null strings and null platform records
 * pass through unchanged.
 */
package com.valrira.mchelp.bean;

public class CheckVersionData {
    /**
     * Either platform record is null until it is set, and getIos and getAndroid return it as is,
     * so callers must check for null before reading its fields.
     */
    public IosBean ios;
    public AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public IosBean getIos() {
        return ios;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public void setIos(IosBean ios) {
        this.ios = ios;
    }

    /**
     * Builds the text from each record's own toString. AndroidBean prints its field list, but
     * IosBean does not override toString, so the ios part shows Object's default class name and
     * hash code. A null record prints as null.
     */
    @Override
    public String toString() {
        return "CheckVersionData{" +
                "ios=" + ios +
                ", android=" + android +
                '}';
    }

    public static class AndroidBean {
        /**
         * When unset, versionCode stays 0 and forcedUpdate stays false, so a missing value reads
         * as version 0 with no forced update.
         */
        public int versionCode;
        public String versionName;
        public String url;
        public String changeLog;
        public String updateTips;
        public boolean forcedUpdate;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public String getUpdateTips() {
            return updateTips;
        }

        public boolean isForcedUpdate() {
            return forcedUpdate;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public void setUpdateTips(String updateTips) {
            this.updateTips = updateTips;
        }

        public void setForcedUpdate(boolean forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

        /**
         * String fields are wrapped in single quotes even when they are null, so a null url prints
         * as url='null', which looks the same as the text null.
         */
        @Override
        public String toString() {
            return "AndroidBean{" +
                    "versionCode=" + versionCode +
                    ", versionName='" + versionName + '\'' +
                    ", url='" + url + '\'' +
                    ", changeLog='" + changeLog + '\'' +
                    ", updateTips='" + updateTips + '\'' +
                    ", forcedUpdate=" + forcedUpdate +
                    '}';
        }
    }

    public static class IosBean {
        public int versionCode;
        public String versionName;
        public String url;
        public String changeLog;
        public String updateTips;
        public boolean forcedUpdate;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public String getUpdateTips() {
            return updateTips;
        }

        public boolean isForcedUpdate() {
            return forcedUpdate;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public void setUpdateTips(String updateTips) {
            this.updateTips = updateTips;
        }

        public void setForcedUpdate(boolean forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }
    }
}
