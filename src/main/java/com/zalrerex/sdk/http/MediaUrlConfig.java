/*
 * Keeps the playback-address state for a live session and turns it into stream URLs, stepping
 * through a fallback order each time a caller asks for the next address. A caller sets streams
 * with setStreams or setStream, then calls resolveUrl repeatedly. Each call advances a small state
 * machine (RTMP to the stream host, RTMP through looked-up IPs, HTTPS FLV, then the next stream)
 * and hands the built URL to a GetUrlCallback. When IPs are needed, resolveUrl starts a lookup
 * through requestUrl, parseResponse fills the IP list from the reply, and the observer calls
 * resolveUrl again; buildUrlWith assembles every URL and also records the host in
 * StatisticalConfig.host.
 */
package com.zalrerex.sdk.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.model.bean.StreamBean;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUrlConfig {
    /**
     * Single shared instance; volatile so the double-checked creation in getInstance publishes a
     * fully built object. release sets it back to null.
     */
    private static volatile MediaUrlConfig instance;
    private int retryCount = 0;
    /**
     * Also used as a state value in resolveUrl: set through setState, it walks the IP list and
     * stays on the last IP instead of moving to FLV.
     */
    public static final int modeSpare = 5;
    public static int modeRtmp = 0;
    public static int modeFlv = 1;
    private int streamIndex;
    private List<StreamBean> streams;
    private StreamBean currentStream;
    private String currentUrl = null;
    private List<String> urlList = new ArrayList<>();
    private static String rtmpPrefix = "rtmp://";
    private static String httpsPrefix = "https://";
    private int maxRetries = 10;
    private boolean h265Enabled = false;

    /**
     * States for resolveUrl: stateInitial plays RTMP through the IP at urlIndex, stateRetry
     * rebuilds the same URL, stateCycle plays RTMP straight to the stream host, stateFallback
     * plays FLV. Starting in stateCycle makes the first resolve after reset use the stream host
     * directly.
     */
    private static final int stateInitial = 1;
    private static final int stateRetry = 2;
    private static final int stateCycle = 3;
    private static final int stateFallback = 4;
    /**
     * Position in urlList; -1 means no IP is chosen yet and is raised to 0 when an IP is used.
     */
    int urlIndex = -1;
    int state = stateCycle;

    private int mode = modeRtmp;

    /**
     * While true, the next resolveUrl reuses the current state instead of advancing it. Set by
     * setStream, setStreams, reset and before an IP lookup.
     */
    private boolean reloadPending = true;

    /**
     * Counts URLs handed out by resolveUrl since the last setStream or setStreams.
     */
    private volatile int requestCount = 0;

    /**
     * Observer of the lookup in flight; its callbacks act only while they are still the value
     * stored here, so clearing or replacing it makes a late reply do nothing.
     */
    Observer<ResponseBody> disposable = null;

    public void setState(int state) {
        this.state = state;
    }

    public static MediaUrlConfig getInstance() {
        if (null == instance) {
            synchronized (MediaUrlConfig.class) {
                if (null == instance) {
                    instance = new MediaUrlConfig();
                }
            }
        }
        return instance;
    }

    public static String buildUrl(int rtmpOrFlv, StreamBean stream) {
        return buildUrlWith(rtmpOrFlv, stream, null, false);
    }

    public static String buildUrlWith(int rtmpOrFlv, StreamBean streamBean, String hostUrl, boolean useH265) {
        if (streamBean == null) return null;

        String prefix = (rtmpOrFlv == modeRtmp) ? rtmpPrefix : httpsPrefix;
        String host = (rtmpOrFlv == modeRtmp) ? streamBean.hosts.rtmp : streamBean.hosts.flv;
        String domain = streamBean.domain;
        String app = streamBean.app;
        // Every build records host plus domain for the quality reports, whether or not an IP is
        // used.
        StatisticalConfig.host = host + domain;
        String path;
        // The H.265 path is taken only when requested and non-empty; FLV appends the matching
        // extension, RTMP uses the path alone.
        if (useH265 && !TextUtils.isEmpty(streamBean.path_265)) {
            path = streamBean.path_265 + ((rtmpOrFlv == modeRtmp) ? "" : streamBean.ext.flv_265);
        } else {
            path = streamBean.path + ((rtmpOrFlv == modeRtmp) ? "" : streamBean.ext.flv);
        }
        String query = streamBean.query;
        if (!TextUtils.isEmpty(hostUrl)) {
            return joinUrlWithPath(prefix, hostUrl, host, domain, app, path, query);
        } else {
            return joinUrl(prefix, host, domain, app, path, query);
        }
    }

    /**
     * Picks the IP lookup endpoint by stream type: type 4 puts the stream path into a template,
     * type 1 uses a fixed endpoint, type 7 asks the DNS resolver for host plus domain. Any other
     * type yields null, which makes resolveUrl skip IP mode and go to FLV.
     */
    public static String buildApiUrl(StreamBean stream) {
        if (stream == null) return null;
        String url = null;
        int type = stream.type;
        if (type == 4) {
            url = "https://live-pulld.media.example/live/channel?get_url=0".replace("channel", stream.path);
        } else if (type == 1) {
            url = "http://dnlive.fastcdn.com/dnget";
        } else if (type == 7) {
            String host = stream.hosts.rtmp + stream.domain;
            url = "https://httpdns.alicdn.com/dns_resolve_details?dns=" + host;
        }
        return url;
    }

    public static String joinUrl(String protocol, String host, String domain, String app, String path, String query) {
        return protocol + host + domain + "/" + app + "/" + path + (TextUtils.isEmpty(query) ? "" : "?" + query);
    }

    public static String joinUrlWithPath(String protocol, String ip, String host, String domain, String app, String path, String query) {
        return protocol + ip + "/" + host + domain + "/" + app + "/" + path + (TextUtils.isEmpty(query) ? "" : "?" + query);
    }

    public interface GetUrlCallback {
        void onGetUrl(String url);
    }

    /**
     * Each request creates a new observer and stores it in disposable, which is what lets the
     * identity checks below drop replies from a cancelled or superseded request.
     */
    private void requestUrl(String url, final GetUrlCallback callback) {
        disposable = new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable throwable) {
                if (disposable != this) return;
                throwable.printStackTrace();
                // A failed lookup moves to FLV; resolveUrl does not advance the state first
                // because reloadPending was set before the request.
                state = stateFallback;
                resolveUrl(callback);
                disposable = null;
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (disposable != this) return;
                // Cleared before resolveUrl runs, because that call may start another request that
                // replaces this observer.
                disposable = null;
                try {
                    String str = responseBody.string();
                    if (!TextUtils.isEmpty(str)) {
                        parseResponse(str);
                        // Reset to -1 so the resolveUrl in finally starts at the first IP.
                        urlIndex = -1;
                    } else {
                        state = stateFallback;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    state = stateFallback;
                } finally {
                    // Runs after success and failure alike, so every reply ends in another
                    // resolveUrl pass.
                    resolveUrl(callback);
                }
            }
        };
        HttpRequests.getRxRequest2(url, disposable);
    }

    /**
     * Only forgets the observer; the identity check in its callbacks then turns any late reply
     * into a no-op.
     */
    private void cancelRequest() {
        if (disposable == null) return;
        disposable = null;
    }

    /**
     * 按当前状态迁移到下一个播放地址（ip列表、下一路流或FLV），并通过回调返回拼好的地址；
     * 需要先拉取ip列表时，请求结束后再回调。
     *
     * @param callback
     */
    public void resolveUrl(GetUrlCallback callback) {
        cancelRequest();
        // A pending reload keeps the current state and only re-arms the H.265 attempt when it is
        // enabled.
        if (reloadPending) {
            useFallback = h265Enabled;
        }
        if (!reloadPending) {
            // Advance step. With h265Enabled each state is tried twice, first with useFallback
            // true (H.265 path) and then false (regular path), before moving on; with it disabled
            // every call moves on.
            switch (state) {
                case stateInitial:
                    if (useFallback) {
                        useFallback = false;
                    } else {
                        useFallback = h265Enabled;
                        if (urlList.size() > 0 && urlIndex < urlList.size() - 1) {
                            //还有ip可尝试
                            urlIndex++;
                        } else {
                            // IPs used up, or none: go to FLV.
                            state = stateFallback;
                        }
                    }
                    break;
                case stateCycle:
                    if (useFallback) {
                        useFallback = false;
                    } else {
                        useFallback = h265Enabled;
                        state = stateInitial;
                    }
                    break;
                case stateFallback:
                    if (useFallback) {
                        useFallback = false;
                    } else {
                        useFallback = h265Enabled;
                        // nextStream returns false at the last stream, yet the state still returns
                        // to stateCycle, so the same stream is tried again from the start.
                        if (nextStream()) {
                            //切换到下一路流后清空ip列表
                            urlList.clear();
                            urlIndex = -1;
                        }
                        state = stateCycle;
                    }
                    break;
                case modeSpare:
                    if (useFallback) {
                        useFallback = false;
                    } else {
                        useFallback = h265Enabled;
                        if (urlList.size() > 0 && urlIndex < urlList.size() - 1) {
                            urlIndex++;
                        }
                    }
                    break;
            }
        }
        // Build step: sets mode, urlIndex and currentUrl for the state reached above. For one
        // stream the order is cycle (RTMP via host), initial (RTMP via each IP), fallback (FLV),
        // then the next stream.
        switch (state) {
            case stateInitial:
                if (urlList.size() > 0 && urlIndex < urlList.size()) {
                    mode = modeRtmp;
                    if (urlIndex < 0) {
                        urlIndex = 0;
                    }
                    currentUrl = urlList.get(urlIndex);
                } else {
                    // No IPs yet: look them up. The callback waits until requestUrl's observer
                    // calls resolveUrl again, and because reloadPending is set, that call rebuilds
                    // without advancing.
                    final String apiUrl = buildApiUrl(currentStream);
                    if (!TextUtils.isEmpty(apiUrl)) {
                        //先拉取ip列表，请求结束后再回调
                        reloadPending = true;
                        requestUrl(apiUrl, callback);
                        return;
                    } else {
                        // Stream types with no lookup endpoint go straight to FLV.
                        state = stateFallback;
                        mode = modeFlv;
                        urlIndex = -1;
                        currentUrl = null;
                    }
                }
                break;
            // Keeps mode, currentUrl and urlIndex as they are, so the previous URL is built again.
            case stateRetry:
                break;
            case stateCycle:
                urlIndex = -1;
                currentUrl = null;
                mode = modeRtmp;
                break;
            case stateFallback:
                mode = MediaUrlConfig.modeFlv;
                urlIndex = -1;
                currentUrl = null;
                break;
            // Unlike stateInitial, an empty list here plays RTMP through the stream host instead
            // of starting a lookup.
            case modeSpare:
                if (urlList.size() > 0 && urlIndex < urlList.size()) {
                    mode = modeRtmp;
                    if (urlIndex < 0) {
                        urlIndex = 0;
                    }
                    currentUrl = urlList.get(urlIndex);
                } else {
                    mode = modeRtmp;
                    urlIndex = -1;
                    currentUrl = null;
                }
                break;
            default:
                break;
        }
        reloadPending = false;
        requestCount++;
        // If the stream has no H.265 path the flag is dropped, so the next call advances at once
        // instead of making a second identical attempt.
        if (useFallback && currentStream != null) {
            if (TextUtils.isEmpty(currentStream.path_265)) {
                useFallback = false;
            }
        }
        if (callback != null) callback.onGetUrl(buildUrlWith(mode, currentStream, currentUrl, useFallback));
    }

    /**
     * Whether the URL being built uses path_265; toggled by resolveUrl as described above.
     */
    private boolean useFallback = false;

    /**
     * Fills urlList from the lookup reply in the format for currentStream.type and sets
     * stateFallback when no IP results; it never advances the state itself.
     */
    public void parseResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            state = stateFallback;
            return;
        }
        if (currentStream.type == 4) {
            // Type 4 reply: one IP per line.
            setUrlList(Arrays.asList(response.split("\n")));
        } else if (currentStream.type == 1) {
            // Type 1 reply: JSON with sug IPs first, then bak IPs, cut to the first 4 entries; for
            // example 3 sug plus 3 bak keeps the 3 sug and the first bak.
            DNNGBGson dnngbGson = new Gson().fromJson(response, DNNGBGson.class);
            if (dnngbGson != null) {
                List<String> ips = new ArrayList<>();
                if (dnngbGson.sug != null && dnngbGson.sug.size() > 0) {
                    ips.addAll(dnngbGson.sug);
                }
                if (dnngbGson.bak != null && dnngbGson.bak.size() > 0) {
                    ips.addAll(dnngbGson.bak);
                }
                int size = ips.size();
                if (ips.size() > 4) {
                    while (size > 4) {
                        ips.remove(--size);
                    }
                }
                setUrlList(ips);
            }
        } else if (currentStream.type == 7) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(response);
                JSONObject dataObj = obj.optJSONObject("data");
                if (dataObj != null) {
                    // Type 7 reply: data is keyed by the host name that was queried, so the same
                    // host plus domain string finds the entry.
                    JSONObject ipJSONObject = dataObj.optJSONObject(currentStream.hosts.rtmp + currentStream.domain);
                    if (ipJSONObject != null) {
                        AliNGBGson aliNGBGson = AliNGBGson.objectFromData(ipJSONObject.toString());
                        if (aliNGBGson != null) {
                            if (aliNGBGson.ips != null && aliNGBGson.ips.size() > 0) {
                                setUrlList(aliNGBGson.ips);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                state = stateFallback;
                e.printStackTrace();
            }
        }
        // Any path that leaves the list empty ends in FLV.
        if (urlList == null || urlList.size() == 0) {
            state = stateFallback;
        }
    }

    /**
     * Starts at the first stream, drops any pending lookup and marks a reload, so the next
     * resolveUrl uses the current state without advancing; state and urlList are left as they are.
     */
    public void setStreams(List<StreamBean> streams) {
        this.streams = streams;
        this.streamIndex = 0;
        if (streams != null) {
            currentStream = streams.get(0);
        }
        reloadPending = true;
        this.requestCount = 0;
        cancelRequest();
    }

    public void setH265Enabled(boolean enabled) {
        this.h265Enabled = enabled;
    }

    /**
     * Like setStreams for one stream; streams and streamIndex are kept, so nextStream still walks
     * the earlier list.
     */
    public void setStream(StreamBean stream) {
        this.currentStream = stream;
        reloadPending = true;
        this.requestCount = 0;
        cancelRequest();
    }

    public void setUrlList(List<String> urlList) {
        this.urlList.clear();
        // Copies into the list this object owns, so later changes to the argument don't reach it.
        this.urlList.addAll(urlList);
    }

    /**
     * Moves one stream forward without wrapping; returns false with no list, a single stream, or
     * at the last one.
     */
    public boolean nextStream() {
        if (streams != null && streams.size() > 1) {
            int index = streamIndex;
            if (index >= 0 && index < streams.size() - 1) {
                index++;
            }
            if (index != streamIndex) {
                streamIndex = index;
                currentStream = streams.get(streamIndex);
                return true;
            }
        }
        return false;
    }

    public boolean hasNextStream() {
        return streams != null && streams.size() >= 1 && streamIndex < streams.size() - 1;
    }

    public String getCurrentPath() {
        if (currentStream != null) return currentStream.path;
        return null;
    }

    /**
     * Back to the starting state (stateCycle, RTMP, no IPs, no stream); h265Enabled is kept.
     */
    public void reset() {
        cancelRequest();
        this.urlList.clear();
        this.currentStream = null;
        this.streams = null;
        this.reloadPending = true;
        this.urlIndex = -1;
        this.state = stateCycle;
        this.mode = modeRtmp;
    }

    /**
     * Also clears h265Enabled and drops the singleton, so the next getInstance builds a fresh
     * object.
     */
    public void release() {
        reset();
        this.h265Enabled = false;
        instance = null;
    }

    /**
     * Gson target for the host entry of a type 7 reply.
     */
    static class AliNGBGson {
        public int ttl;
        public List<String> ips;

        public static AliNGBGson objectFromData(String str) {
            return new Gson().fromJson(str, AliNGBGson.class);
        }
    }

    /**
     * Gson target for a type 1 reply; sug and bak are the two IP lists merged in parseResponse.
     */
    static class DNNGBGson {
        public String type;
        public List<String> sug;
        public List<String> bak;
    }
}
