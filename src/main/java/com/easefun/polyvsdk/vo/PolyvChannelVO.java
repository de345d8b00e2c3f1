/*
 * Holds the settings of one live channel as read from a JSON object, including its stream,
 * playback, advert and reporting fields. fromJSONObject is the parsing path: it reads each key
 * with a default, turns the Y/N flags into booleans and passes everything to the constructor.
 * Every field is final except isStart, which setStart changes after construction. getAdvertType
 * maps the stored advert string to AdvertType on each call.
 */
package com.easefun.polyvsdk.vo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import org.json.JSONObject;

public class PolyvChannelVO {
    /**
     * getAdvertType returns NONE for an empty advert string, for "NONE" and for any text other
     * than exactly "IMAGE" or "FLV".
     */
    public enum AdvertType{
        NONE, //无广告
        IMAGE,//图片广告
        FLV,//视频广告
    }

    private final int ts;//时间戳
    private final String sign;//签名
    private final int channelId;//频道ID
    private final String userId;//用户ID
    private final String name;//频道名称
    private final String description;//描述
    private final String url;//推流地址
    private final String stream;//推流名称
    /**
     * Kept as the raw string from JSON. getAdvertType does the conversion to the enum.
     */
    private final String advertType;//广告类型
    private final int advertDuration;//广告持续时间
    private final int advertWidth;//广告显示宽
    private final int advertHeight;//广告显示高
    private final String advertImage;//广告图片地址
    private final String advertFlvUrl;//广告视频播放地址
    private final String advertHref;//广告链接
    private final String m3u8Url;//直播播放m3u8主链接
    private final String m3u8Url1;//直播播放m3u8链接1
    private final String m3u8Url2;//直播播放m3u8链接2
    private final String m3u8Url3;//直播播放m3u8链接3
    private final int currentTimeSecs;//当前时间秒
    private final String streamSign;//直播流签名
    private final String cameraSign;//摄像头签名
    /**
     * Derived from a "Y"/"N" string in the JSON. It is true only for "Y".
     */
    private final boolean isNgbEnabled;//原生带宽是否启用
    private final boolean isUrlProtected;//URL是否启用防盗链
    private final String ngbUrl;//原生带宽URL
    private final String bakUrl;//直播播放m3u8备用链接
    /**
     * Stored as long because a millisecond count soon exceeds the int range of about 2.1 billion.
     */
    private final long currentTimeMillis;//当前毫秒时间戳
    private final int reportFreq;//上报间隔
    /**
     * This is the only field that is neither set by the constructor nor read from JSON, and it
     * starts as false.
     */
    private boolean isStart = false;//是否开始

    /**
     * Stores every argument as given, with no null or range checks. The argument order must match
     * fromJSONObject's call, because many neighbouring parameters share a type, so a swap such as
     * m3u8Url1 with m3u8Url2 would still compile.
     */
    public PolyvChannelVO(int ts, String sign, int channelId, String userId, String name, String description, String url, String stream, String advertType, int advertDuration, int advertWidth, int advertHeight, String advertImage, String advertFlvUrl, String advertHref, String m3u8Url, String m3u8Url1, String m3u8Url2, String m3u8Url3, int currentTimeSecs, String streamSign, String cameraSign, boolean isNgbEnabled, boolean isUrlProtected, String ngbUrl, String bakUrl, long currentTimeMillis, int reportFreq) {
        this.ts = ts;
        this.sign = sign;
        this.channelId = channelId;
        this.userId = userId;
        this.name = name;
        this.description = description;
        this.url = url;
        this.stream = stream;
        this.advertType = advertType;
        this.advertDuration = advertDuration;
        this.advertWidth = advertWidth;
        this.advertHeight = advertHeight;
        this.advertImage = advertImage;
        this.advertFlvUrl = advertFlvUrl;
        this.advertHref = advertHref;
        this.m3u8Url = m3u8Url;
        this.m3u8Url1 = m3u8Url1;
        this.m3u8Url2 = m3u8Url2;
        this.m3u8Url3 = m3u8Url3;
        this.currentTimeSecs = currentTimeSecs;
        this.streamSign = streamSign;
        this.cameraSign = cameraSign;
        this.isNgbEnabled = isNgbEnabled;
        this.isUrlProtected = isUrlProtected;
        this.ngbUrl = ngbUrl;
        this.bakUrl = bakUrl;
        this.currentTimeMillis = currentTimeMillis;
        this.reportFreq = reportFreq;
    }

    public static PolyvChannelVO fromJSONObject(@NonNull JSONObject jsonObject){
        // @NonNull is not enforced at runtime, so this guard is what turns a null input into a
        // null result rather than a NullPointerException.
        if(jsonObject == null){
            return null;
        }
        // Missing keys fall back to defaults: "" for strings and 0 for numbers. An absent
        // channelId therefore reads as 0, and an absent sign reads as "".
        int ts = jsonObject.optInt("ts", 0);//时间戳
        String sign = jsonObject.optString("sign","");//签名
        int channelId = jsonObject.optInt("channelId", 0);//频道ID
        String userId = jsonObject.optString("userId","");//用户ID
        String name = jsonObject.optString("name","");//频道名称
        String description = jsonObject.optString("description","");//描述
        String url = jsonObject.optString("url","");//推流地址
        String stream = jsonObject.optString("stream","");//推流名称
        String advertType = jsonObject.optString("advertType","");//广告类型
        int advertDuration = jsonObject.optInt("advertDuration", 0);//广告持续时间
        int advertWidth = jsonObject.optInt("advertWidth", 0);//广告显示宽
        int advertHeight = jsonObject.optInt("advertHeight", 0);//广告显示高
        String advertImage = jsonObject.optString("advertImage","");//广告图片地址
        String advertFlvUrl = jsonObject.optString("advertFlvUrl","");//广告视频播放地址
        String advertHref = jsonObject.optString("advertHref","");//广告链接
        String m3u8Url = jsonObject.optString("m3u8Url", "");//直播播放m3u8主链接
        String m3u8Url1 = jsonObject.optString("m3u8Url1", "");//直播播放m3u8链接1
        String m3u8Url2 = jsonObject.optString("m3u8Url2", "");//直播播放m3u8链接2
        String m3u8Url3 = jsonObject.optString("m3u8Url3", "");//直播播放m3u8链接3
        int currentTimeSecs = jsonObject.optInt("currentTimeSecs", 0);//当前时间秒
        String streamSign = jsonObject.optString("streamSign", "");//直播流签名
        String cameraSign = jsonObject.optString("cameraSign", "");//摄像头签名
        // A missing key defaults to "N". Only the exact text "Y" gives true, so "y" or "true" give
        // false.
        boolean isNgbEnabled = "Y".equals(jsonObject.optString("isNgbEnabled", "N"));//原生带宽是否启用
        boolean isUrlProtected = "Y".equals(jsonObject.optString("isUrlProtected", "N"));//URL是否启用防盗链
        String ngbUrl = jsonObject.optString("ngbUrl", "");//原生带宽URL
        String bakUrl = jsonObject.optString("bakUrl", "");//直播播放m3u8备用链接
        // optLong keeps the full 64-bit value, whereas optInt would not hold a millisecond count.
        long currentTimeMillis = jsonObject.optLong("currentTimeMillis", 0);//当前毫秒时间戳
        // Unlike the other numbers, which default to 0, an absent reportFreq reads as 6.
        int reportFreq = jsonObject.optInt("reportFreq", 6);//上报间隔

        return new PolyvChannelVO(ts, sign, channelId, userId, name, description, url, stream, advertType, advertDuration, advertWidth, advertHeight, advertImage, advertFlvUrl, advertHref, m3u8Url, m3u8Url1, m3u8Url2, m3u8Url3, currentTimeSecs, streamSign, cameraSign, isNgbEnabled, isUrlProtected, ngbUrl, bakUrl, currentTimeMillis, reportFreq);
    }

    public int getTs() {
        return ts;
    }

    public String getSign() {
        return sign;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getStream() {
        return stream;
    }

    public AdvertType getAdvertType() {
        // TextUtils.isEmpty covers both null and "", so neither one reaches the string comparisons
        // below.
        if (TextUtils.isEmpty(advertType)) {
            return AdvertType.NONE;
        } else {
            // The comparison is case-sensitive. "IMAGE" maps to IMAGE, while "image" falls through
            // to NONE.
            return "NONE".equals(advertType) ? AdvertType.NONE :
                    "IMAGE".equals(advertType) ? AdvertType.IMAGE :
                    "FLV".equals(advertType) ? AdvertType.FLV : AdvertType.NONE;
        }
    }

    public int getAdvertDuration() {
        return advertDuration;
    }

    public int getAdvertWidth() {
        return advertWidth;
    }

    public int getAdvertHeight() {
        return advertHeight;
    }

    public String getAdvertImage() {
        return advertImage;
    }

    public String getAdvertFlvUrl() {
        return advertFlvUrl;
    }

    public String getAdvertHref() {
        return advertHref;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getM3u8Url1() {
        return m3u8Url1;
    }

    public String getM3u8Url2() {
        return m3u8Url2;
    }

    public String getM3u8Url3() {
        return m3u8Url3;
    }

    public int getCurrentTimeSecs() {
        return currentTimeSecs;
    }

    public String getStreamSign() {
        return streamSign;
    }

    public String getCameraSign() {
        return cameraSign;
    }

    public boolean isNgbEnabled() {
        return isNgbEnabled;
    }

    public boolean isUrlProtected() {
        return isUrlProtected;
    }

    public String getNgbUrl() {
        return ngbUrl;
    }

    public String getBakUrl() {
        return bakUrl;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public int getReportFreq() {
        return reportFreq;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * isStart is the only field that can change after construction.
     */
    public void setStart(boolean start) {
        isStart = start;
    }
}
