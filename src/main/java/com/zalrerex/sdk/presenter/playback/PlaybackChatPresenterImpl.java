/*
 * Fetches playback chat in time segments. setData stores the segment list and resets the record of
 * segments already requested. updateChatDataByTime, called with the playback position, starts at
 * most one HTTP fetch per call for a segment covering that time. Each response is parsed into
 * ChatEntity items with avatar and image-URL fixes and appended to PlaybackDataManage in batches.
 * A failed or empty fetch removes its segment from loadedChats so a later update requests it
 * again.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.utils.AvatarUtil;
import com.zalrerex.utils.ContentConversionUtil;
import com.zalrerex.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class PlaybackChatPresenterImpl{
    private ArrayList<ChatEntity> chatEntities = new ArrayList<>();
    private ArrayList<PlaybackCommandBean.ChatData> chatList;//聊天消息列表
    ArrayList<PlaybackCommandBean.ChatData> loadedChats;//记录已经加载过的聊天请求与数据
    Call apiCall;

    /**
     * 填充头像信息
     *
     * @param entity
     */
    private void fillAvatar(ChatEntity entity) {
        // Keeps an avatar the server already sent; only missing ones are built from the entity's
        // a, xid and role fields with the configured host and default.
        if (entity == null || !TextUtils.isEmpty(entity.getAvatar())) {
            return;
        }
        String avatar = AvatarUtil.getAvatarPath(entity.getA(), entity.getXid(), entity.getRole(),
                MtConfig.avatarHost, MtConfig.defaultAvatar);
        entity.setAvatar(avatar);
    }

    /**
     * 解析所有聊天消息记录
     */
    private void parseChatList(String chatListStr) {
        if (TextUtils.isEmpty(chatListStr)) return;

        try {
            JSONObject jsonObject = new JSONObject(chatListStr);
            JSONArray messages = jsonObject.optJSONArray("list");

            if (messages != null) {
                // Each response replaces this scratch list, so only the current segment's entities
                // are batched below; earlier segments already sit in PlaybackDataManage.
                chatEntities.clear();
                for (int i = 0; i < messages.length(); i++) {
                    // A non-object element throws ClassCastException, which the outer catch
                    // handles, dropping this whole response before anything is appended.
                    JSONObject msg = (JSONObject) messages.get(i);
                    ChatEntity entity = ChatEntity.objectFromData(msg.toString());
                    if (entity == null) continue;

                    fillAvatar(entity);
                    String contents = entity.getMsg();
                    if (!TextUtils.isEmpty(contents)) {
                        contents = ContentConversionUtil.replaceImgUrlInContent(contents);
                        entity.setMsg(contents);
                    }

                    chatEntities.add(entity);
                }

                // Batched by ListUtils.splitList with size 100, and each batch is appended in
                // order.
                List<List<ChatEntity>> groupChats = ListUtils.splitList(chatEntities, 100);
                for (int i = 0, len = groupChats.size(); i < len; i++) {
                    PlaybackDataManage.getInstance().appendChatList(groupChats.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取回放聊天列表数据
     *
     * @param chatData
     */
    public void getPlaybackChatList(final PlaybackCommandBean.ChatData chatData) {
        if (chatData == null || TextUtils.isEmpty(chatData.loc)) {
            return;
        }

        StringBuilder urlBuilder = new StringBuilder(chatData.loc);
        // The configured parameter is added only when the URL has no query yet; a URL that already
        // has one is used as is.
        if (chatData.loc.indexOf("?") == -1 && !TextUtils.isEmpty(MtConfig.playbackVParame)) {
            urlBuilder.append("?");
            urlBuilder.append(MtConfig.playbackVParame);
        }
        HttpRequests.getRxRequest2(urlBuilder.toString(), new BaseObserver<ResponseBody>() {
            @Override public void onError(Throwable throwable) {
                // Un-marking the segment lets updateChatDataByTime request it again on a later
                // tick.
                if (loadedChats != null) {
                    loadedChats.remove(chatData);
                }
            }

            @Override public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    if (!TextUtils.isEmpty(response)) {
                        // Parse errors are caught inside parseChatList, so a body that arrives but
                        // fails to parse leaves the segment marked as loaded.
                        parseChatList(response);
                    } else if (loadedChats != null) {
                        loadedChats.remove(chatData);
                    }
                } catch (Exception e) {
                    // Reaching here means reading the body failed, so the segment is un-marked
                    // like a network error.
                    e.printStackTrace();
                    if (loadedChats != null) {
                        loadedChats.remove(chatData);
                    }
                }
            }
        });
    }


    public void release() {
        if(chatEntities != null){
            chatEntities.clear();
        }
        if(chatList != null){
            chatList.clear();
            chatList = null;
        }
        if(loadedChats != null){
            loadedChats.clear();
            loadedChats = null;
        }
    }

    public void setData(ArrayList<PlaybackCommandBean.ChatData> chatList) {
        this.chatList = chatList;

        // Reset so the segments of the new list are requested afresh; loadedChats is created here,
        // so this call must precede updateChatDataByTime.
        if (loadedChats == null) {
            loadedChats = new ArrayList<>();
        } else {
            loadedChats.clear();
        }
    }

    /**
     * 根据时间更新聊天消息
     */
    public void updateChatDataByTime(int time) {
        if (chatList == null || chatList.size() == 0) return;

        for (PlaybackCommandBean.ChatData chatData : chatList) {
            String loc = chatData.loc;
            if (TextUtils.isEmpty(loc)) {
                continue;
            }

            // When nothing is marked (first call, or after failures emptied loadedChats), the
            // first segment with a loc is fetched whatever the time. Otherwise both ends are
            // inclusive, so with segments [0,300] and [300,600] at time 300 the earlier one loads
            // first. parseDouble throws on a non-numeric start or end.
            if (loadedChats.size() == 0//第一次直接取数据
                    || ((Double.parseDouble(chatData.start) <= time) && (Double.parseDouble(chatData.end) >= time))) {//区间不同的取数据
                boolean isExist = loadedChats.contains(chatData);
                if (!isExist) {//判断请求时数据是否已经存在
                    getPlaybackChatList(chatData);
                    // Marked before the response arrives, so later ticks inside the same segment
                    // start no duplicate request; the return limits each call to one new request.
                    loadedChats.add(chatData);
                    return;
                }
            }
        }
    }
}
