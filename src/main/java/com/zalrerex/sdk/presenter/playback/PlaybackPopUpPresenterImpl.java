/*
 * Keeps two popup sources for playback: timed popups fetched from each command-bundle entry's URL
 * and matched against the current second, and life-config popups kept as a list, some of which
 * fire at once. Delivery goes to a listener taken lazily from PlaybackDataManage. release clears
 * the timed state but leaves the life-config list.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.PlaybackPopupListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.module.PopupItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaybackPopUpPresenterImpl {
    /**
     * Filled asynchronously by the fetch responses, in whatever order they complete.
     */
    private final ArrayList<PopupItem> popupItems = new ArrayList<>();

    private ArrayList<PlaybackCommandBean.PopUpData> popUpDataList;
    /**
     * Starts at -1, so second 0 is checked on the first tick.
     */
    private int currentTime = -1;
    private PlaybackPopupListener popupListener;
    private final ArrayList<PopupItem> playbackPopupList=new ArrayList<>();

    /**
     * Cached after the first lookup; release drops it, so it is fetched again afterwards.
     */
    public PlaybackPopupListener getPlaybackPopupListener() {
        if (popupListener == null) {
            popupListener = PlaybackDataManage.getInstance().getPlaybackPopupListener();
        }
        return popupListener;
    }

    /**
     * 加载点播弹窗信息数据
     *
     * @param popUpDataList 弹窗数据
     */
    public void loadPopupData(ArrayList<PlaybackCommandBean.PopUpData> popUpDataList) {
        // Null or empty input keeps the items already loaded.
        if (popUpDataList == null || popUpDataList.size() == 0) {
            return;
        }
        this.popUpDataList = popUpDataList;
        // Cleared once before the fetches start, because each response only appends.
        popupItems.clear();
        for (PlaybackCommandBean.PopUpData popUpData : popUpDataList) {
            fetchPopupData(popUpData);
        }
    }

    /**
     * 获取点播弹窗信息数据
     *
     * @param popUpData 弹窗数据
     */
    private void fetchPopupData(PlaybackCommandBean.PopUpData popUpData) {
        if (popUpData == null || TextUtils.isEmpty(popUpData.loc)) {
            return;
        }
        StringBuilder url = new StringBuilder(popUpData.loc);
        // The shared query string is added only when loc has no query of its own.
        if (!popUpData.loc.contains("?") && !TextUtils.isEmpty(MtConfig.playbackVParame)) {
            url.append("?");
            url.append(MtConfig.playbackVParame);
        }

        HttpRequests.getRxRequest2(url.toString(), new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                try {
                    String result = responseBody.string();
                    if (!TextUtils.isEmpty(result)) {
                        parsePopupList(result); //解析弹窗列表
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 解析弹窗列表
     * @param result
     */
    private void parsePopupList(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(result);

            JSONArray jsonArr = object.optJSONArray("list");
            if (jsonArr != null) {
                // Each response adds its items to those of the other entries; loadPopupData
                // cleared the list before fetching them.
                //循环遍历
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObj = jsonArr.optJSONObject(i);

                    if (jsonObj != null) {
                        PopupItem item = PopupItem.objectFromData(jsonObj.toString());
                        if (item != null) {
                            popupItems.add(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        popupItems.clear();

        if (popUpDataList != null) {
            popUpDataList.clear();
            popUpDataList = null;
        }

        currentTime = -1;
        popupListener = null;
    }

    public void updatePopupDataByTime(int cuttent) {
        if (popupItems.size() == 0) {
            return;
        }
        // A repeated second is skipped, so ticks 5, 5, 6 check second 5 only once and each popup
        // fires once per time value.
        if (currentTime == cuttent) {
            return;
        }
        currentTime = cuttent;
        for (int i = 0; i < popupItems.size(); i++) {
            PopupItem popupItem = popupItems.get(i);
            if (popupItem == null) {
                continue;
            }
            // Only an exact match fires, so a seek that jumps past a popup's second never shows
            // it.
            if (cuttent == popupItem.time) {
                if (getPlaybackPopupListener() != null) {
                    getPlaybackPopupListener().onPopupData(popupItem);
                }
            }
        }
    }

    public  void setPlayBackPopupList(List<LifeConfig.PopUpBean> popUpList,boolean isShowAd) {
        playbackPopupList.clear();
        for (LifeConfig.PopUpBean item:popUpList){
            playbackPopupList.add(new PopupItem(item));
        }
        // With a tip video showing, the list is stored but nothing fires; getPlayBackPopupList
        // still returns it.
        if(isShowAd){
            return;
        }
        for (PopupItem popupItem:playbackPopupList){
            // Items with type 2 and status 1 are delivered as soon as the list is set.
            if(popupItem != null && popupItem.type == 2 && popupItem.status == 1){
                if(getPlaybackPopupListener()!=null)
                    getPlaybackPopupListener().onPopupData(popupItem);
            }
        }


    }

    /**
     * Returns the live list, so later calls to setPlayBackPopupList change what callers hold.
     */
    public ArrayList<PopupItem>getPlayBackPopupList(){
        return playbackPopupList;
    }
}
