/*
 * Requests the live-room startup data over HTTP and converts the JSON reply into a LiveInitInfo,
 * which it hands to an OnLiveInitCallback. init sends the request, and its observer passes the
 * body text to parseInitResponse. That method checks "code", then fills a LiveInitInfo and a
 * RoomInfo block by block, using org.json lookups and a Gson instance that has a custom adapter
 * for ChatEntity.Attr. It hands the "modules" object to parseModuleConfig and the "usercamera"
 * object to parseUserCamera, which calls buildZhuboEntity. buildZhuboEntity reads the RoomInfo
 * already stored on dataInfo, so setRoomInfo must run before parseUserCamera. Parsing also writes
 * the static flag MtConfig.isParticipatedLuckyBag.
 */
package com.zalrerex.sdk.model;

import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.ChatAttrTypeAdapter;
import com.zalrerex.sdk.module.Activity;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.ExtBean;
import com.zalrerex.sdk.module.Flower;
import com.zalrerex.sdk.module.GlobalEntity;
import com.zalrerex.sdk.module.InitDataBean;
import com.zalrerex.sdk.module.InterActionEntity;
import com.zalrerex.sdk.module.LiveInitInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.UserLevelCategory;
import com.zalrerex.sdk.module.UserLevelLabelConfig;
import com.zalrerex.sdk.module.VodLiveBean;
import com.zalrerex.sdk.module.ZhuBo;
import com.zalrerex.sdk.rtc.entity.RtcApplyEntity;
import com.zalrerex.sdk.rtc.entity.RtcCtypeInfo;
import com.zalrerex.sdk.rtc.entity.RtcInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.entity.VideoProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, and each parse builds its own Gson instances, so nothing carries over from one
 * response to the next except the static MtConfig flag.
 */
public class LiveInitModel {

    /**
     * 解析所有模块状态
     */
    private void parseModuleConfig(LiveInitInfo dataInfo, JSONObject dataJson) {
        // When the response has no "modules" object, dataInfo gets neither a ModuleConfig nor a
        // helper.
        if (dataInfo == null || dataJson == null) {
            return;
        }
        // The same "modules" object is stored in two forms: ModuleConfig is built from its
        // serialized text, while ModuleConfigHelper receives the JSONObject itself.
        ModuleConfig moduleConfig = ModuleConfig.objectFromData(dataJson.toString());
        dataInfo.setModuleConfig(moduleConfig);
        ModuleConfigHelper moduleConfigHelper = new ModuleConfigHelper(dataJson);
        dataInfo.setModuleConfigHelper(moduleConfigHelper);
    }

    /**
     * 构造主播Entity
     */
    private void buildZhuboEntity(UserCameraInfo userCameraInfo, JSONObject dataJson, LiveInitInfo dataInfo) {
        // dataJson here is the "usercamera" object, so "zhuboMedia" and "small_rtmp" are read from
        // inside that block, not from the top-level response.
        JSONObject zhuboMedia = dataJson.optJSONObject("zhuboMedia");
        JSONObject smallRtmp = dataJson.optJSONObject("small_rtmp");
        RtcUserEntity zhuboEntity = new RtcUserEntity();
        // The anchor entity always gets xid 1 and role "spadmin", whatever the JSON contains.
        zhuboEntity.setXid(1);
        // Needs dataInfo's RoomInfo to be non-null; parseInitResponse calls setRoomInfo before
        // parseUserCamera so that this lookup succeeds.
        ZhuBo zhuBo = dataInfo.getRoomInfo().getZhuBo();
        if (zhuBo != null) {
            zhuboEntity.setNickname(zhuBo.getNickname());
        }
        zhuboEntity.setRole("spadmin");
        if (smallRtmp != null) {
            // If small_rtmp is present but has no uid, the uid is set to an empty string; if
            // small_rtmp is absent, the uid is not set at all.
            zhuboEntity.setUid(smallRtmp.optString("uid", ""));
        }

        if (zhuboMedia != null) {
            JSONObject videoJson = zhuboMedia.optJSONObject("video");
            JSONObject audioJson = zhuboMedia.optJSONObject("audio");
            if (videoJson != null) {
                // The same status is written to both the local and the server video fields, so the
                // two start equal; a missing status gives 0.
                int videoStatus = videoJson.optInt("status", 0);
                zhuboEntity.setVideo(videoStatus);
                zhuboEntity.setServerVideo(videoStatus);
            }
            if (audioJson != null) {
                int audioStatus = audioJson.optInt("status", 0);
                zhuboEntity.setAudio(audioStatus);
                zhuboEntity.setServerAudio(audioStatus);
            }
        }
        if (userCameraInfo != null) {
            userCameraInfo.setZhuboEntity(zhuboEntity);
        }
    }

    private void parseInitResponse(String datas, OnLiveInitCallback callback) {
        // With no callback, nothing is parsed, because a result would have nowhere to go.
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(datas)) {
            // A null or empty body is reported as failure 10006 before any JSON parsing is tried.
            callback.onInitFail(10006, "请求失败");
            return;
        }
        try {
            JSONObject result = new JSONObject(datas);
            // A missing "code" reads as -1, which counts as a failure.
            int code = result.optInt("code", -1);
            if (code != 0) {
                // For code 1262 the message is the whole response serialized, for example
                // {"code":1262,...}; any other nonzero code passes "msg", or "请求失败" if msg is
                // absent.
                callback.onInitFail(code, code == 1262 ? result.toString() : result.optString("msg", "请求失败"));
                return;
            }
            // This Gson, with the ChatEntity.Attr adapter, serves most parses here; the robot list
            // and the camera apply list use a plain new Gson() without the adapter.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(TypeAdapters.newFactory(ChatEntity.Attr.class, new ChatAttrTypeAdapter()))
                    .create();

            Type listType = new TypeToken<List<String>>() {
            }.getType();

            LiveInitInfo dataInfo = new LiveInitInfo();
            RoomInfo roomInfo = new RoomInfo();

            if (result.optJSONArray("websocket") != null) {
                dataInfo.setWebsocket((List<String>) gson.fromJson(result.optJSONArray("websocket").toString(), listType));
            }


            if (result.optJSONObject("live") != null) {
                JSONObject live = result.optJSONObject("live");
                if (live != null) {
                    dataInfo.setDuration(live.optLong("duration"));
                }
            }

            if (result.optJSONObject("ext") != null) {
                dataInfo.setExt(gson.fromJson(result.optJSONObject("ext").toString(), ExtBean.class));
            }

            if (result.optJSONArray("hostGroup") != null) {
                Type hostGroupListType = new TypeToken<List<List<String>>>() {
                }.getType();
                // hostGroup is a nested string list, for example [["a","b"],["c"]] becomes two
                // groups.
                dataInfo.setHostGroup((List<List<String>>) gson.fromJson(result.optJSONArray("hostGroup").toString(), hostGroupListType));
            }

            List<BroadcastEntity> broadcastList = null;
            List<InterActionEntity> interActionList = null;

            // Each initEvent element is sorted by its "cmd": "interaction" goes to the interaction
            // list, and any other cmd, including an empty one, goes to the broadcast list.
            // Elements without an "args" object are skipped. A non-object element makes
            // optJSONObject(i) return null, so the chained call throws and the outer catch reports
            // 10006.
            if (result.optJSONArray("initEvent") != null) {
                broadcastList = new ArrayList<>();
                interActionList = new ArrayList<>();
                for (int i = 0; i < result.optJSONArray("initEvent").length(); i++) {
                    String cmd = result.optJSONArray("initEvent").optJSONObject(i).optString("cmd", "");
                    JSONObject args = result.optJSONArray("initEvent").optJSONObject(i).optJSONObject("args");
                    if (args == null) {
                        continue;
                    }

                    if (TextUtils.equals("interaction", cmd)) {
                        interActionList.add(InterActionEntity.objectFromData(args.toString()));
                    } else {
                        broadcastList.add(BroadcastEntity.objectFromData(args.toString()));
                    }
                }
                // Both lists are set, possibly empty, whenever initEvent exists; without initEvent
                // neither setter is called.
                dataInfo.setBroadcastList(broadcastList);
                dataInfo.setInterActionList(interActionList);
            }

            dataInfo.setAppHost(result.optString("appHost"));
            dataInfo.setCmdDelay(result.optInt("cmdDelay"));
            dataInfo.setCmdTimeDelayMax(result.optInt("cmdTimeDelayMax"));
            // heartbeatInterval falls back to 60 when absent, while cmdDelay and cmdTimeDelayMax
            // fall back to 0.
            dataInfo.setHeartbeatInterval(result.optInt("heartbeatInterval", 60));

            if (result.optJSONObject("InitData") != null) {
                JSONObject initData = result.optJSONObject("InitData");
                InitDataBean bean = gson.fromJson(initData.toString(), InitDataBean.class);
                if (bean != null) {
                    dataInfo.setInitData(bean);
                    roomInfo.setAction(bean.getAction());
                    // An empty or missing title becomes "直播未开始". The course block below overwrites
                    // both action and title when a course object is present.
                    roomInfo.setLiveTitle(TextUtils.isEmpty(bean.getTitle()) ? "直播未开始" : bean.getTitle());
                    roomInfo.setStartTime(bean.startTime);
                }
            }

            roomInfo.setNowTime(result.optLong("nowTime"));

            Flower flower = null;
            JSONObject flowerJson = result.optJSONObject("flower");
            // Flower is only set when the "flower" key exists. With no "data" inside it, a Flower
            // is built from plugin.flowerInterval (default 180) with amount 3. If plugin is also
            // missing, setFlower(null) is called.
            if (flowerJson != null) {
                JSONObject data = flowerJson.optJSONObject("data");
                if (data == null) {
                    JSONObject plugin = result.optJSONObject("plugin");
                    if (plugin != null) {
                        flower = new Flower();
                        flower.timeInterval = plugin.optInt("flowerInterval", 180);
                        flower.amount = 3;
                    }
                } else {
                    flower = gson.fromJson(data.toString(), Flower.class);
                }
                dataInfo.setFlower(flower);
            }

            User currentUser = null;
            // currentUser is kept in a local so that parseUserCamera can later compare xids
            // against it; roomid is read from the raw user JSON rather than from the parsed User.
            if (result.optJSONObject("user") != null) {
                JSONObject user = result.optJSONObject("user");
                currentUser = User.objectFromData(user.toString());
                if (currentUser != null) {
                    roomInfo.setUser(currentUser);
                    roomInfo.setRoomid(user.optString("roomid"));

                    if (currentUser.getActivity() != null && currentUser.getActivity().getLuckyBag() != null) {
                        // Writes global static state: the flag changes only when the user has an
                        // activity with a luckyBag, and otherwise keeps whatever value it had
                        // before.
                        MtConfig.isParticipatedLuckyBag = currentUser.getActivity().getLuckyBag().getParticipated();
                    }
                }
            }

            if (result.optJSONObject("zhubo") != null) {
                ZhuBo zhuBo = gson.fromJson(result.optJSONObject("zhubo").toString(), ZhuBo.class);
                roomInfo.setZhuBo(zhuBo);
            }

            JSONObject json = result.optJSONObject("announce");
            JSONObject rollJSon = null;
            if (json != null) {
                rollJSon = json.optJSONObject("roll");
            }
            if (rollJSon != null) {
                // The roll's content and link go through Html.fromHtml before Gson reads them, so
                // HTML entities in them are turned back into characters first.
                rollJSon.put("content", Html.fromHtml(rollJSon.optString("content")).toString());
                rollJSon.put("link", Html.fromHtml(rollJSon.optString("link")).toString());
                roomInfo.setRoll(gson.fromJson(rollJSon.toString(), RollEntity.class));
            }
            JSONObject noticeJson = json != null ? json.optJSONObject("notice") : null;
            if (noticeJson != null) {
                NoticeEntity noticeEntity = gson.fromJson(noticeJson.toString(), NoticeEntity.class);
                // A notice whose content is empty is dropped, so RoomInfo keeps no notice.
                if (noticeEntity != null && !TextUtils.isEmpty(noticeEntity.getContent())) {
                    roomInfo.setNotice(noticeEntity);
                }
            }

            if (result.optJSONObject("course") != null) {
                JSONObject courseJSon = result.optJSONObject("course");
                CourseInfo courseInfo = gson.fromJson(courseJSon.toString(), CourseInfo.class);
                dataInfo.setCourseInfo(courseInfo);
                JSONObject vodLive = courseJSon.optJSONObject("vodLive");
                if (vodLive != null) {
                    dataInfo.setVodLiveBean(VodLiveBean.objectFromData(vodLive.toString()));
                }
                // These overwrite the action and title taken from InitData, so course data wins
                // when both are present.
                roomInfo.setAction(courseInfo.getAction());
                roomInfo.setLiveTitle(courseInfo.getCourseName());

                //SEI时间点偏移量
                JSONArray offsetArray = courseJSon.optJSONArray("offset");
                if (offsetArray != null && offsetArray.length() > 0) {
                    List<Pair<Double, Double>> seiOffsetList = new ArrayList<>();
                    for (int i = 0; i < offsetArray.length(); i++) {
                        JSONArray jsonArray = offsetArray.optJSONArray(i);
                        double timeInterval = jsonArray.optDouble(0);
                        double offset = jsonArray.optDouble(1);
                        seiOffsetList.add(new Pair<>(timeInterval, offset));
                    }
                    if (seiOffsetList.size() > 0) {
                        courseInfo.setSeiOffsetList(seiOffsetList);
                    }
                }

                //LifeConfig
                String pageConfig = courseJSon.optString("pageConfig");
                // pageConfig is a string holding its own config, and is parsed only when it is
                // non-empty.
                if (!TextUtils.isEmpty(pageConfig)) {
                    LifeConfig lifeConfig = LifeConfig.objectFromData(pageConfig);
                    dataInfo.setLifeConfig(lifeConfig);
                }
            }

            if (result.optJSONObject("room") != null) {
                JSONObject roomJson = result.optJSONObject("room");

                JSONObject chatJson = roomJson.optJSONObject("chat");
                if (chatJson != null) {
                    //禁言相关
                    int disableall = chatJson.optInt("disableall", 0);
                    roomInfo.setDisableall(disableall);
                }

                // modetype defaults to 3 when absent.
                roomInfo.setModeType(roomJson.optInt("modetype", 3));

                JSONArray array = roomJson.optJSONArray("chatList");
                if (array != null) {
                    List<ChatEntity> chatList = new ArrayList<>();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject chatJSON = array.optJSONObject(i);
                        if (chatJSON == null) {
                            continue;
                        }
                        // Each parsed chat entry is marked enabled with 1; entries that are not
                        // objects, or that fail to parse to an entity, are skipped, and an empty
                        // result leaves the chat list unset.
                        ChatEntity entity = ChatEntity.objectFromData(chatJSON);
                        if (entity != null) {
                            entity.setEnable(1);
                            chatList.add(entity);
                        }
                    }
                    if (chatList.size() > 0) {
                        dataInfo.setChatList(chatList);
                    }
                }
                JSONObject robotListJob = roomJson.optJSONObject("robotList");
                if (robotListJob != null) {
                    // total comes from the robotList object itself and is independent of how many
                    // entries "list" holds.
                    roomInfo.setRobotTotal(robotListJob.optInt("total", 0));
                    JSONArray robotArray = robotListJob.optJSONArray("list");
                    JSONObject avatarType = robotListJob.optJSONObject("avatarType");
                    JSONObject channel = avatarType != null ? avatarType.optJSONObject("channel") : null;
                    if (channel != null) {
                        // avatarType.channel is read as an Integer-to-Integer map, for example
                        // {"1":2} becomes 1→2. A parse error is swallowed, so the channel map is
                        // left unset instead of failing the init.
                        Type type = new TypeToken<Map<Integer, Integer>>() {
                        }.getType();
                        try {
                            roomInfo.setChannelMap((Map<Integer, Integer>) gson.fromJson(channel.toString(), type));
                        } catch (Exception e) {
                        }
                    }
                    if (robotArray != null) {
                        Type type = new TypeToken<List<User>>() {
                        }.getType();
                        try {
                            // Robots are parsed as User objects with a plain Gson, and a failure
                            // is swallowed the same way, leaving the robot list unset.
                            roomInfo.setRobotList((List<User>) new Gson().fromJson(robotArray.toString(), type));
                        } catch (Exception e) {
                        }
                    }
                }
                // pptDisplay defaults to 1, and the member total defaults to 0 when "member" or
                // its total is missing.
                roomInfo.setPptDisPlay(roomJson.optInt("pptDisplay", 1));
                JSONObject memberJson = roomJson.optJSONObject("member");

                roomInfo.setHistoricalTotal(memberJson == null ? 0 : memberJson.optInt("total", 0));

                if (roomJson.optJSONObject("activity") != null) {
                    JSONObject activity = roomJson.optJSONObject("activity");
                    roomInfo.setActivity(Activity.objectFromData(activity.toString()));
                }

                roomInfo.setCourseDurations(roomJson.optInt("courseDurations"));

                JSONArray chatCheckArray = roomJson.optJSONArray("chat_check");
                // chat_check is kept only when it is a non-empty array of integers.
                if (chatCheckArray != null && chatCheckArray.length() > 0) {
                    List<Integer> chatCheckList = gson.fromJson(chatCheckArray.toString(), new TypeToken<List<Integer>>() {
                    }.getType());
                    roomInfo.setChatCheckList(chatCheckList);
                }
            }

            // Stored here, ahead of parseUserCamera, because buildZhuboEntity reads the room's
            // ZhuBo through dataInfo.getRoomInfo().
            dataInfo.setRoomInfo(roomInfo);
            // ctype defaults to -1 and likeTimes to 0.
            int ctype = result.optInt("ctype", -1);
            dataInfo.setCtype(ctype);
            dataInfo.setLikeTotal(result.optInt("likeTimes", 0));
            dataInfo.setWhiteBoardUrl(result.optString("whiteboard_url"));
            JSONObject modulesJson = result.optJSONObject("modules");

            // Called even when modulesJson is null; parseModuleConfig then returns without setting
            // anything.
            parseModuleConfig(dataInfo, modulesJson);

            if (modulesJson != null) {
                //获取聊天室可学生私聊
                JSONObject chatGroupJson = modulesJson.optJSONObject("mod_chat_group");
                // The private-chat list is read only when mod_chat_group.enable is exactly 1 and
                // config.enableList is a non-empty integer array.
                int enable = chatGroupJson != null ? chatGroupJson.optInt("enable") : 0;
                if (enable == 1) {
                    JSONObject configJson = chatGroupJson.optJSONObject("config");
                    JSONArray enableListArray = configJson != null ? configJson.optJSONArray("enableList") : null;
                    if (enableListArray != null && enableListArray.length() > 0) {
                        Type type = new TypeToken<List<Integer>>() {
                        }.getType();
                        List<Integer> chatGroupEnableList = gson.fromJson(enableListArray.toString(), type);
                        roomInfo.setChatGroupEnableList(chatGroupEnableList);
                    }
                }
                //用户等级标签的解析
                try {
                    JSONObject levelLabelJSON = modulesJson.optJSONObject("mod_level_label");
                    if (levelLabelJSON != null) {
                        UserLevelLabelConfig userLevelLabelConfig = new UserLevelLabelConfig();
                        // The user-level flag can only be true when the module flag is also 1;
                        // with the module off, userEnable is forced to false.
                        boolean list_enable = levelLabelJSON.optInt("enable") == 1;
                        userLevelLabelConfig.setEnable(list_enable);
                        if (list_enable) {
                            JSONObject usersJSON = levelLabelJSON.optJSONObject("user");
                            userLevelLabelConfig.setUserEnable(usersJSON != null && usersJSON.optInt("enable") == 1);
                        } else {
                            userLevelLabelConfig.setUserEnable(false);
                        }
                        userLevelLabelConfig.setLevelType(levelLabelJSON.optString("level_type"));
                        JSONObject levelsJSON = levelLabelJSON.optJSONObject("levels");
                        if (levelsJSON != null) {
                            Type type = new TypeToken<Map<String, UserLevelCategory>>() {
                            }.getType();
                            // levels maps a string key to a UserLevelCategory. Any exception in
                            // this block is swallowed, so a malformed levels object leaves the
                            // level config unset rather than failing the init.
                            Map<String, UserLevelCategory> levelCategoryMap = gson.fromJson(levelsJSON.toString(), type);
                            userLevelLabelConfig.setLevelCategoryMap(levelCategoryMap);
                        }

                        roomInfo.setUserLevelLabelConfig(userLevelLabelConfig);
                    } else {
                        // An absent mod_level_label sets the config to null explicitly.
                        roomInfo.setUserLevelLabelConfig(null);
                    }
                } catch (Exception e) {
                }
            }
            // Runs after RoomInfo is stored and receives currentUser, which may be null when
            // "user" was missing or did not parse.
            parseUserCamera(result, dataInfo, currentUser);

            JSONArray signListArray =  result.optJSONArray("signList");

            if (signListArray != null) {
                // signList is kept as the raw JSONArray without being parsed.
                dataInfo.setSignListJsonArr(signListArray);
            }

            // h265 defaults to 0 and statsQuery to an empty string.
            dataInfo.setH265(result.optInt("h265"));
            dataInfo.setStatsQuery(result.optString("statsQuery"));

            // Called last, so the callback sees a fully filled object. onInitSuccess sits inside
            // the try, so if it throws, onInitFail(10006, ...) is called after it.
            callback.onInitSuccess(dataInfo);
        } catch (Exception e) {
            // Catches JSON, Gson and null-pointer errors alike; the message passed on is the
            // exception's own message, which may be null.
            callback.onInitFail(10006, e.getMessage());
        }
    }

    /**
     * Without a "usercamera" object, dataInfo gets no UserCameraInfo, and buildZhuboEntity is not
     * called.
     */
    private void parseUserCamera(JSONObject result, LiveInitInfo dataInfo, User currentUser) {
        if (result == null || dataInfo == null) {
            return;
        }
        JSONObject userCamera = result.optJSONObject("usercamera");
        if (userCamera == null) {
            return;
        }
        UserCameraInfo userCameraInfo = new UserCameraInfo();
        // Up users are keyed by the xid of the parsed entity, not by the JSON key under which they
        // appear.
        Map<Integer, RtcUserEntity> upUserEntityHashMap = new ConcurrentHashMap<>();

        String status = userCamera.optString("status");
        int autoUp = userCamera.optInt("autoUp");
        // A missing "apply" reads as 1, which allows applying.
        int apply = userCamera.optInt("apply", 1);
        String rtcVideoProfileString = userCamera.optString("rtcVideoProfile");
        String rtcDesktopProfileString = userCamera.optString("rtcDesktopProfile");
        JSONObject upUsersJson = userCamera.optJSONObject("upUsers");
        JSONArray applyListJsonArr = userCamera.optJSONArray("applyList");
        JSONObject inviteListJson = userCamera.optJSONObject("inviteList");
        int smallType = userCamera.optInt("smallType", -1);
        String ctypes = userCamera.optString("ctypes");
        JSONObject globalStatusJson = userCamera.optJSONObject("globalstatus");
        GlobalEntity globalEntity = globalStatusJson != null ? GlobalEntity.objectFromData(globalStatusJson.toString()) : null;
        int pageMode = userCamera.optInt("pagemode", -1);
        int lastDrawPower = userCamera.optInt("lastDrawPower", -1);
        // lastDrawPower is compared as text with the user's xid: 1024 matches "1024" and gives
        // drawPower 1. Anything else, including the default -1 or a null user, gives 2. The result
        // is overridden below if the current user is among the up users.
        if (currentUser != null && TextUtils.equals(String.valueOf(lastDrawPower), currentUser.getXid())) {
            userCameraInfo.setDrawPower(1);
        } else {
            userCameraInfo.setDrawPower(2);
        }

        JSONObject zhujiang = userCamera.optJSONObject("zhujiang");

        // The speaker parser gets null when "zhujiang" is absent.
        String zhujiangStr = zhujiang != null ? zhujiang.toString() : null;

        userCameraInfo.setStatus(status);
        userCameraInfo.setAutoUp(autoUp);
        userCameraInfo.setAllowApply(apply == 1);
        userCameraInfo.setVideoProfile(VideoProfile.parseData(rtcVideoProfileString));
        userCameraInfo.setDesktopProfile(VideoProfile.parseData(rtcDesktopProfileString));
        userCameraInfo.setRtcCtypeInfo(RtcCtypeInfo.objectFromData(ctypes));
        userCameraInfo.setSmallType(smallType);
        userCameraInfo.setGlobalEntity(globalEntity);
        userCameraInfo.setPageMode(pageMode);
        userCameraInfo.setRtcSpeakerEntity(RtcSpeakerEntity.parseData(zhujiangStr));
        if (applyListJsonArr != null) {
            List<RtcApplyEntity> applyUserEntityList = new Gson().fromJson(applyListJsonArr.toString(),
                    new TypeToken<List<RtcApplyEntity>>() {
                    }.getType());
            // Only the current user's apply status is recorded, taken from the first entry whose
            // xid matches.
            for (RtcApplyEntity rtcApplyEntity : applyUserEntityList) {
                if (currentUser != null && currentUser.getXid().equals(rtcApplyEntity.getXid())) {
                    userCameraInfo.setUserApplyStatus(rtcApplyEntity.getStatus());
                    break;
                }
            }
        }
        if (inviteListJson != null) {
            // inviteList maps each uid to a status, for example {"1024":"1"} becomes one
            // RtcInviteEntity with xid "1024" and status "1"; optString turns non-string values
            // into text.
            Iterator<String> invUidCyIte = inviteListJson.keys();
            List<RtcInviteEntity> inviteList = new ArrayList<>();
            while (invUidCyIte.hasNext()) {
                String invUid = String.valueOf(invUidCyIte.next());
                String inviteStatus = inviteListJson.optString(invUid, "");
                RtcInviteEntity inviteEntity = new RtcInviteEntity();
                inviteEntity.setXid(invUid);
                inviteEntity.setInviteStatus(inviteStatus);
                inviteList.add(inviteEntity);
            }
            userCameraInfo.setInviteList(inviteList);
        }

        // The anchor entity is attached through setZhuboEntity, separately from the up-user map.
        buildZhuboEntity(userCameraInfo, userCamera, dataInfo);
        if (upUsersJson != null) {
            Iterator<String> ite = upUsersJson.keys();
            while (ite.hasNext()) {
                String uid = String.valueOf(ite.next());
                JSONObject upuserInfo = upUsersJson.optJSONObject(uid);
                if (upuserInfo != null) {
                    RtcUserEntity rtcUserEntity = RtcUserEntity.parseData(upuserInfo.toString());
                    if (rtcUserEntity != null) {
                        // Missing video or audio values give -1 for the server-side fields.
                        rtcUserEntity.setServerVideo(upuserInfo.optInt("video", -1));
                        rtcUserEntity.setServerAudio(upuserInfo.optInt("audio", -1));

                        // The room-wide status replaces per-user audio and video only when it is
                        // newer than the user's own time. Case 1 sets only audio to 11, case 2
                        // only video, case 3 both, and case 0 neither. Any other value leaves the
                        // user's parsed values untouched.
                        if (globalEntity != null && globalEntity.getTime() > rtcUserEntity.getTime()) {
                            switch (globalEntity.getGlobalstatus()) {
                                case 0:
                                    rtcUserEntity.setAudio(10);
                                    rtcUserEntity.setVideo(10);
                                    break;
                                case 1:
                                    rtcUserEntity.setAudio(11);
                                    rtcUserEntity.setVideo(10);
                                    break;
                                case 2:
                                    rtcUserEntity.setAudio(10);
                                    rtcUserEntity.setVideo(11);
                                    break;
                                case 3:
                                    rtcUserEntity.setAudio(11);
                                    rtcUserEntity.setVideo(11);
                                    break;
                            }
                        }

                        // Matching uses the JSON key; a match marks the user as up and replaces
                        // the drawPower worked out from lastDrawPower with the entity's own value.
                        if (currentUser != null && currentUser.getXid().equals(uid)) {
                            userCameraInfo.setCurrentUserUp(true);
                            userCameraInfo.setDrawPower(rtcUserEntity.getDrawPower());
                        }

                        // If two entries share an xid, the later one replaces the earlier in the
                        // map.
                        upUserEntityHashMap.put(rtcUserEntity.getXid(), rtcUserEntity);
                    }
                }
            }
        }


        // The map is stored even when it is empty.
        userCameraInfo.setUpUserEntityHashMap(upUserEntityHashMap);
        dataInfo.setUserCameraInfo(userCameraInfo);
    }

    public void init(String url, Map<String, String> params, final OnLiveInitCallback callback) {
        // onError reports 10006 with the throwable's message; onNext parses the body text.
        HttpRequests.initLive2(url, params, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onInitFail(10006, e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading the body can throw. That error, and anything else that escapes
                    // parseInitResponse, is logged and reported as 10006 with the fixed message
                    // "请求异常!".
                    String result = responseBody.string();
                    parseInitResponse(result, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    ZalreRexLogger.e("直播初始化异常："+e.getMessage());
                    if (callback != null) {
                        callback.onInitFail(10006, "请求异常!");
                    }
                }
            }
        });
    }

    public interface OnLiveInitCallback {
        /**
         * The checked exceptions declared here are never passed back to the caller:
         * parseInitResponse calls this inside its try and turns any of them into onInitFail(10006,
         * message).
         */
        void onInitSuccess(LiveInitInfo info) throws IllegalAccessException, InstantiationException, JSONException;

        void onInitFail(int errorCode, String msg);
    }
}
