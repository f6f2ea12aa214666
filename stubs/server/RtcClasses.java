package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stands in for the class platform's small classes (RTC rooms: a live room whose seed's "live"
 * part has an "rtc" part {seats, autoUp, apply, pageMode, up: [xid], speaker, drawPower}): the
 * stage of each room (who is on it with camera and microphone, applications, invitations, draw
 * power, page mode, speaker, desktop share, the timer, turntable and responder tools, trophies)
 * and the flowers of every live room, kept in memory; every answer is worked out from that state
 * and the request. All state is guarded by the Platform's lock. What the app reads:
 * <ul>
 * <li>live/init.php (added to LiveRooms' answer): "ctype" (5 camera pictures, 6 the teacher's
 * desktop shared), "usercamera" {status (the live's action), autoUp, apply (1 may apply), smallType,
 * rtcVideoProfile and rtcDesktopProfile {width, height, frameRate, bitrate}, upUsers {"XID": user},
 * applyList [{xid, status 2 waiting}], inviteList {"XID": "1" waiting}, ctypes {default, desktop},
 * globalstatus {globalstatus 3 all free, time}, pagemode, lastDrawPower (xid, 0 none), zhujiang
 * (the speaker), zhuboMedia {video: {status}, audio: {status}}, small_rtmp {uid}}, "flower" {data:
 * {amount, timeInterval, leftTime, passTime}}, the teacher's flowers in zhubo.flower, the tools
 * shown now in initEvent as {cmd "interaction", args}, and with a desktop share
 * InitData.desktopStep {t 151, c "0|1"}. A user (upUsers, rtc:up/down/kick/media) is {xid, uid,
 * nickname, role, avatar, video, audio (1 on, 0 off), time, drawPower (1 granted, 2 not), score (trophies)}.</li>
 * <li>GET live/webrtc.php?access_token&act: mediaChannelKey (data {appId, channel, channelKey,
 * uid, expire}), apply (taken on stage at once while autoUp and a seat is free, else waits for the
 * teacher), cancel, down, leave&xid, mediastatus&status (0 both off, 1 microphone only, 2 camera
 * only, 3 both), respondinvite&type (1 accept, else refuse).</li>
 * <li>POST live/webcloud.php cmd=live.cmd, params={clientCmd, check: "1"} (URL-encoded), the
 * draw command of a member who holds the draw power; the others get it as video:whiteboard
 * {metadata}.</li>
 * <li>GET live/flower.php?act=send: three flowers at most; a send gives all the member has (the
 * app counts them again from none), one back every 180 s after it; code 15000 with data
 * {left_time} when none is left; the others get flower:send.</li>
 * <li>GET live/broadcast.php?matter=responder&content: an answer to the running responder; the
 * first one wins.</li>
 * <li>socket "_broadcast" {cmd, args}: rtc:up, rtc:down, rtc:kick (users), rtc:apply {xid,
 * nickname}, rtc:cancel, rtc:rejectapply, rtc:invite {xid, nickname}, rtc:invitecancel {xid},
 * rtc:respondinvite {xid, nickname, type}, rtc:media (user), rtc:power {xid, drawPower},
 * rtc:pagemode {status: 0 courseware, 1 speaker, 2 gallery}, rtc:zhujiang {xid, nickname, role,
 * avatar}, video:whiteboard {metadata {t 151, c "0|1" start or "1|0" stop}} for the desktop share,
 * award:send {xid, nickname, num}, and "interaction" {type, action, ...}: timer {action start,
 * pause or close, duration, remain (s), time}, dial {action start or close, result (sector from 0),
 * total, angle, duration (s), xid, nickname of the member it picked}, responder {action start,
 * result, end or close, time (ms since it opened); with the result xid, nickname, duration}.</li>
 * </ul>
 * The teacher's side is Teacher.
 */
final class RtcClasses {
    static final int ERR_NOT_RTC = 1230;
    static final int ERR_STAGE = 1231;
    static final int ERR_NO_SEAT = 1232;
    static final int ERR_NO_POWER = 1233;
    static final int ERR_RESPONDER = 1234;
    // the flower answer when none is left (the app reads left_time from its data)
    static final int ERR_NO_FLOWER = 15000;

    private static final String WEBRTC_PATH = "/live/webrtc.php";
    private static final String WEBCLOUD_PATH = "/live/webcloud.php";
    private static final String FLOWER_PATH = "/live/flower.php";
    private static final String BROADCAST_PATH = "/live/broadcast.php";
    // the course types (ctype) of a small class: the members' camera pictures, the desktop shared
    private static final int CTYPE_DEFAULT = 5;
    private static final int CTYPE_DESKTOP = 6;
    // an application waiting for the teacher; an invitation waiting for its answer
    private static final int APPLYING = 2;
    private static final String INVITED = "1";
    private static final int POWER_GRANTED = 1;
    private static final int POWER_NONE = 2;
    // the room-wide media state that leaves each member's own (globalstatus 3)
    private static final int ALL_FREE = 3;
    private static final int FLOWERS = 3;
    private static final int FLOWER_INTERVAL = 180;
    private static final int DIAL_SECONDS = 3;

    private final LiveRooms live;
    private final String liveApiHost;
    private final Map<Integer, Stage> stages = new LinkedHashMap<>();
    // room -> xid -> {flowers left at the last send, time of the last send}
    private final Map<Integer, Map<Integer, long[]>> flowers = new LinkedHashMap<>();
    // room -> the flowers the teacher got
    private final Map<Integer, Integer> flowerTotals = new LinkedHashMap<>();
    private final Random random = new SecureRandom();

    /**
     * The stage of one small-class room.
     */
    private static final class Stage {
        final int seats;
        final int autoUp;
        final boolean allowApply;
        int pageMode;
        int speaker;
        boolean desktop;
        final Map<Integer, JsonObject> up = new LinkedHashMap<>();
        final Map<Integer, Integer> applies = new LinkedHashMap<>();
        // xid -> INVITED while waiting, then "accepted" or "refused"
        final Map<Integer, String> invites = new LinkedHashMap<>();
        final Set<Integer> drawPowers = new LinkedHashSet<>();
        int lastDrawPower;
        final Map<Integer, String> channelKeys = new LinkedHashMap<>();
        final Map<Integer, Integer> awards = new LinkedHashMap<>();
        // the draw commands members sent (live/webcloud.php), each {xid, cmd}
        final List<JsonObject> drawings = new ArrayList<>();
        // the tools shown now: the args of their last event, null when closed
        JsonObject timer;
        JsonObject dial;
        JsonObject responder;
        // when the responder opened (ms)
        long responderStart;

        Stage(JsonObject rtc) {
            seats = rtc.get("seats").getAsInt();
            autoUp = Platform.intOf(rtc, "autoUp");
            allowApply = !rtc.has("apply") || rtc.get("apply").getAsInt() == 1;
            pageMode = Platform.intOf(rtc, "pageMode");
            speaker = Platform.intOf(rtc, "speaker");
        }
    }

    RtcClasses(LiveRooms live, JsonObject seed) {
        this.live = live;
        liveApiHost = seed.get("liveApiHost").getAsString();
    }

    /**
     * Makes the stage of a live room whose seed has an "rtc" part, with its seeded members on it.
     */
    void build(LiveRooms.Room room) {
        if (!room.live.has("rtc")) {
            return;
        }
        JsonObject rtc = room.live.getAsJsonObject("rtc");
        Stage stage = new Stage(rtc);
        stages.put(room.id, stage);
        if (rtc.has("up")) {
            for (JsonElement xid : rtc.getAsJsonArray("up")) {
                LiveRooms.Member member = room.members.get(xid.getAsInt());
                stage.up.put(member.xid, user(stage, member));
            }
        }
        if (rtc.has("drawPower")) {
            grant(stage, rtc.get("drawPower").getAsInt(), true);
        }
    }

    private Stage stage(int roomId) {
        Stage stage = stages.get(roomId);
        if (stage == null) {
            throw new IllegalArgumentException("room " + roomId + " is no small class");
        }
        return stage;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- dispatch ----

    /**
     * The answer to a request for the small classes or the flowers, null when it is none of theirs.
     */
    Platform.Response handle(Platform.Request request) {
        if (!request.host.equals(liveApiHost)) {
            return null;
        }
        List<String> paths = List.of(WEBRTC_PATH, WEBCLOUD_PATH, FLOWER_PATH, BROADCAST_PATH);
        String path = request.path.startsWith("/") ? request.path : "/" + request.path;
        if (!paths.contains(path)) {
            return null;
        }
        Platform.Session session = live.platform.session(request.param("access_token"));
        LiveRooms.Room room = live.roomOf(session);
        if (room == null) {
            return Platform.Response.json(Platform.error(Platform.ERR_TOKEN, "access_token无效"));
        }
        LiveRooms.Member member = live.memberOf(room, session);
        if (FLOWER_PATH.equals(path)) {
            return Platform.Response.json(flower(request, room, member));
        }
        Stage stage = stages.get(room.id);
        if (stage == null) {
            return Platform.Response.json(Platform.error(ERR_NOT_RTC, "不是小班课"));
        }
        switch (path) {
            case WEBRTC_PATH:
                return Platform.Response.json(webrtc(request, room, stage, member));
            case WEBCLOUD_PATH:
                return Platform.Response.json(webcloud(request, room, stage, member));
            default:
                return Platform.Response.json(responderAnswer(request, room, stage, member));
        }
    }

    // ---- live/init.php ----

    /**
     * Adds to the init answer of a live room the user's flowers and, for a small-class room, what
     * its app reads of the stage (see above).
     */
    void init(LiveRooms.Room room, LiveRooms.Member member, JsonObject answer) {
        long[] state = flowers.computeIfAbsent(room.id, id -> new LinkedHashMap<>()).get(member.xid);
        int amount = flowersLeft(state);
        long passed = state == null || amount == FLOWERS ? 0 : (now() - state[1]) % FLOWER_INTERVAL;
        JsonObject flower = new JsonObject();
        flower.addProperty("amount", amount);
        flower.addProperty("timeInterval", FLOWER_INTERVAL);
        flower.addProperty("leftTime", amount == FLOWERS ? 0 : FLOWER_INTERVAL - passed);
        flower.addProperty("passTime", passed);
        JsonObject flowerData = new JsonObject();
        flowerData.add("data", flower);
        answer.add("flower", flowerData);
        answer.getAsJsonObject("zhubo").addProperty("flower", flowerTotals.getOrDefault(room.id, 0));

        Stage stage = stages.get(room.id);
        if (stage == null) {
            return;
        }
        answer.addProperty("ctype", stage.desktop ? CTYPE_DESKTOP : CTYPE_DEFAULT);
        JsonObject camera = new JsonObject();
        camera.addProperty("status", room.action);
        camera.addProperty("autoUp", stage.autoUp);
        camera.addProperty("apply", stage.allowApply ? 1 : 0);
        camera.addProperty("smallType", room.seed.get("smallType").getAsInt());
        camera.add("rtcVideoProfile", profile(640, 480, 15, 500));
        camera.add("rtcDesktopProfile", profile(1280, 720, 10, 1000));
        JsonObject upUsers = new JsonObject();
        stage.up.forEach((xid, user) -> upUsers.add(String.valueOf(xid), user.deepCopy()));
        camera.add("upUsers", upUsers);
        JsonArray applyList = new JsonArray();
        stage.applies.forEach((xid, status) -> {
            JsonObject apply = new JsonObject();
            apply.addProperty("xid", String.valueOf(xid));
            apply.addProperty("status", status);
            applyList.add(apply);
        });
        camera.add("applyList", applyList);
        JsonObject inviteList = new JsonObject();
        stage.invites.forEach((xid, status) -> {
            if (INVITED.equals(status)) {
                inviteList.addProperty(String.valueOf(xid), status);
            }
        });
        camera.add("inviteList", inviteList);
        JsonObject ctypes = new JsonObject();
        ctypes.addProperty("default", CTYPE_DEFAULT);
        ctypes.addProperty("desktop", CTYPE_DESKTOP);
        camera.add("ctypes", ctypes);
        JsonObject global = new JsonObject();
        global.addProperty("globalstatus", ALL_FREE);
        global.addProperty("time", 0);
        camera.add("globalstatus", global);
        camera.addProperty("pagemode", stage.pageMode);
        camera.addProperty("lastDrawPower", stage.lastDrawPower);
        if (stage.speaker != 0) {
            camera.add("zhujiang", speakerJson(room, stage.speaker));
        }
        JsonObject media = new JsonObject();
        JsonObject on = new JsonObject();
        on.addProperty("status", 1);
        media.add("video", on);
        media.add("audio", on.deepCopy());
        camera.add("zhuboMedia", media);
        JsonObject smallRtmp = new JsonObject();
        smallRtmp.addProperty("uid", room.teacher.uid);
        camera.add("small_rtmp", smallRtmp);
        answer.add("usercamera", camera);

        for (JsonObject tool : new JsonObject[]{timerNow(stage), stage.dial, responderNow(stage)}) {
            if (tool != null) {
                answer.getAsJsonArray("initEvent").add(LiveRooms.command("interaction", tool));
            }
        }
        if (stage.desktop && "start".equals(room.action)) {
            answer.getAsJsonObject("InitData").addProperty("desktopStep", desktopCommand(true).toString());
        }
    }

    private static JsonObject profile(int width, int height, int frameRate, int bitrate) {
        JsonObject profile = new JsonObject();
        profile.addProperty("width", width);
        profile.addProperty("height", height);
        profile.addProperty("frameRate", frameRate);
        profile.addProperty("bitrate", bitrate);
        return profile;
    }

    /**
     * The timer as an entering app sees it: a running one with the seconds left now.
     */
    private static JsonObject timerNow(Stage stage) {
        if (stage.timer == null || !"start".equals(stage.timer.get("action").getAsString())) {
            return stage.timer;
        }
        JsonObject timer = stage.timer.deepCopy();
        long remain = timer.get("remain").getAsLong() - (now() - timer.get("time").getAsLong());
        timer.addProperty("remain", Math.max(remain, 0));
        timer.addProperty("time", now());
        return timer;
    }

    /**
     * The responder as an entering app sees it: an open one with the ms since it opened.
     */
    private static JsonObject responderNow(Stage stage) {
        if (stage.responder == null || !"start".equals(stage.responder.get("action").getAsString())) {
            return stage.responder;
        }
        JsonObject responder = stage.responder.deepCopy();
        responder.addProperty("time", System.currentTimeMillis() - stage.responderStart);
        return responder;
    }

    // ---- webrtc.php?act ----

    private JsonObject webrtc(Platform.Request request, LiveRooms.Room room, Stage stage, LiveRooms.Member member) {
        switch (request.param("act").toLowerCase(Locale.ROOT)) {
            case "mediachannelkey": {
                String key = stage.channelKeys.computeIfAbsent(member.xid, xid -> {
                    byte[] bytes = new byte[16];
                    random.nextBytes(bytes);
                    StringBuilder hex = new StringBuilder();
                    for (byte b : bytes) {
                        hex.append(String.format("%02x", b));
                    }
                    return hex.toString();
                });
                JsonObject data = new JsonObject();
                data.addProperty("appId", "rtc-" + Platform.intOf(room.seed, "roomid"));
                data.addProperty("channel", "room" + Platform.intOf(room.seed, "roomid"));
                data.addProperty("channelKey", key);
                data.addProperty("uid", member.xid);
                data.addProperty("expire", now() + 86400);
                return Platform.ok(data);
            }
            case "apply": {
                if (!"start".equals(room.action)) {
                    return Platform.error(LiveRooms.ERR_NOT_LIVE, "直播未开始");
                }
                if (stage.up.containsKey(member.xid)) {
                    return Platform.error(ERR_STAGE, "已在台上");
                }
                if (!stage.allowApply) {
                    return Platform.error(ERR_STAGE, "老师未开放上台申请");
                }
                if (stage.autoUp == 1 && stage.up.size() < stage.seats) {
                    return Platform.ok(putUp(room, stage, member));
                }
                stage.applies.put(member.xid, APPLYING);
                JsonObject args = new JsonObject();
                args.addProperty("xid", member.xid);
                args.addProperty("nickname", member.nickname);
                live.sendToRoom(room, "rtc:apply", args, 0);
                return Platform.ok(null);
            }
            case "cancel": {
                if (stage.applies.remove(member.xid) == null) {
                    return Platform.error(ERR_STAGE, "没有上台申请");
                }
                live.sendToRoom(room, "rtc:cancel", xidJson(member.xid), 0);
                return Platform.ok(null);
            }
            case "down":
                if (!stage.up.containsKey(member.xid)) {
                    return Platform.error(ERR_STAGE, "不在台上");
                }
                takeDown(room, stage, member.xid, "rtc:down");
                return Platform.ok(null);
            case "leave": {
                if (Platform.toInt(request.param("xid")) != member.xid) {
                    return Platform.error(ERR_STAGE, "只能离开自己的座位");
                }
                if (stage.up.containsKey(member.xid)) {
                    takeDown(room, stage, member.xid, "rtc:down");
                }
                return Platform.ok(null);
            }
            case "mediastatus": {
                JsonObject user = stage.up.get(member.xid);
                int status = Platform.toInt(request.param("status"));
                if (user == null) {
                    return Platform.error(ERR_STAGE, "不在台上");
                }
                if (status < 0 || status > 3) {
                    return Platform.error(Platform.ERR_ACTION, "无效的状态: " + status);
                }
                user.addProperty("audio", status & 1);
                user.addProperty("video", status >> 1);
                user.addProperty("time", now());
                live.sendToRoom(room, "rtc:media", user.deepCopy(), member.xid);
                return Platform.ok(user.deepCopy());
            }
            case "respondinvite": {
                if (!INVITED.equals(stage.invites.get(member.xid))) {
                    return Platform.error(ERR_STAGE, "没有上台邀请");
                }
                boolean accept = "1".equals(request.param("type"));
                if (accept && stage.up.size() >= stage.seats) {
                    return Platform.error(ERR_NO_SEAT, "台上已满");
                }
                stage.invites.put(member.xid, accept ? "accepted" : "refused");
                JsonObject args = new JsonObject();
                args.addProperty("xid", member.xid);
                args.addProperty("nickname", member.nickname);
                args.addProperty("type", accept ? "1" : "2");
                live.sendToRoom(room, "rtc:respondinvite", args, 0);
                return Platform.ok(accept ? putUp(room, stage, member) : null);
            }
            default:
                return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("act"));
        }
    }

    private JsonObject user(Stage stage, LiveRooms.Member member) {
        JsonObject user = new JsonObject();
        user.addProperty("xid", member.xid);
        user.addProperty("uid", member.uid);
        user.addProperty("nickname", member.nickname);
        user.addProperty("role", member.role);
        user.addProperty("avatar", "");
        user.addProperty("video", 1);
        user.addProperty("audio", 1);
        user.addProperty("time", now());
        user.addProperty("drawPower", stage.drawPowers.contains(member.xid) ? POWER_GRANTED : POWER_NONE);
        user.addProperty("score", stage.awards.getOrDefault(member.xid, 0));
        return user;
    }

    private static JsonObject xidJson(int xid) {
        JsonObject args = new JsonObject();
        args.addProperty("xid", xid);
        return args;
    }

    /**
     * A member goes on stage (its application or invitation is done with): everyone gets rtc:up.
     */
    private JsonObject putUp(LiveRooms.Room room, Stage stage, LiveRooms.Member member) {
        stage.applies.remove(member.xid);
        JsonObject user = user(stage, member);
        stage.up.put(member.xid, user);
        live.sendToRoom(room, "rtc:up", user.deepCopy(), 0);
        return user.deepCopy();
    }

    /**
     * A member leaves the stage (rtc:down: it went or was taken down; rtc:kick: put off it) and
     * loses the draw power. While autoUp, the seat goes to the first member present that waits
     * for one.
     */
    private void takeDown(LiveRooms.Room room, Stage stage, int xid, String cmd) {
        JsonObject user = stage.up.remove(xid);
        stage.drawPowers.remove(xid);
        if (stage.lastDrawPower == xid) {
            stage.lastDrawPower = 0;
        }
        user.addProperty("drawPower", POWER_NONE);
        live.sendToRoom(room, cmd, user, 0);
        stage.applies.keySet().removeIf(applicant -> !room.members.containsKey(applicant));
        if (stage.autoUp == 1 && !stage.applies.isEmpty()) {
            putUp(room, stage, room.members.get(stage.applies.keySet().iterator().next()));
        }
    }

    // ---- webcloud.php cmd=live.cmd params={clientCmd, check} ----

    private JsonObject webcloud(Platform.Request request, LiveRooms.Room room, Stage stage, LiveRooms.Member member) {
        if (!"live.cmd".equals(request.param("cmd"))) {
            return Platform.error(Platform.ERR_ACTION, "未知的命令: " + request.param("cmd"));
        }
        String text = request.param("params");
        JsonObject params;
        try {
            params = JsonParser.parseString(text.startsWith("{") ? text : URLDecoder.decode(text, StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            return Platform.error(Platform.ERR_ACTION, "参数无效");
        }
        String clientCmd = params.has("clientCmd") ? params.get("clientCmd").getAsString() : "";
        if (clientCmd.trim().isEmpty()) {
            return Platform.error(LiveRooms.ERR_EMPTY, "指令不能为空");
        }
        boolean check = params.has("check") && "1".equals(params.get("check").getAsString());
        if (check && !stage.drawPowers.contains(member.xid)) {
            return Platform.error(ERR_NO_POWER, "没有画笔权限");
        }
        JsonObject drawing = new JsonObject();
        drawing.addProperty("xid", member.xid);
        drawing.addProperty("cmd", clientCmd);
        stage.drawings.add(drawing);
        whiteboard(room, clientCmd, member.xid);
        return Platform.ok(null);
    }

    private void whiteboard(LiveRooms.Room room, String metadata, int exceptXid) {
        JsonObject liveId = new JsonObject();
        liveId.addProperty("liveid", String.valueOf(room.id));
        JsonObject args = new JsonObject();
        args.addProperty("metadata", metadata);
        args.add("live", liveId);
        live.sendToRoom(room, "video:whiteboard", args, exceptXid);
    }

    private static JsonObject desktopCommand(boolean start) {
        JsonObject command = new JsonObject();
        command.addProperty("t", 151);
        command.addProperty("c", start ? "0|1" : "1|0");
        command.addProperty("st", 0);
        return command;
    }

    // ---- flower.php?act=send ----

    private static int flowersLeft(long[] state) {
        return state == null ? FLOWERS : (int) Math.min(FLOWERS, state[0] + (now() - state[1]) / FLOWER_INTERVAL);
    }

    private JsonObject flower(Platform.Request request, LiveRooms.Room room, LiveRooms.Member member) {
        if (!"send".equals(request.param("act"))) {
            return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("act"));
        }
        Map<Integer, long[]> sent = flowers.computeIfAbsent(room.id, id -> new LinkedHashMap<>());
        long[] state = sent.get(member.xid);
        int left = flowersLeft(state);
        if (left == 0) {
            JsonObject answer = Platform.error(ERR_NO_FLOWER, "鲜花还没有准备好");
            JsonObject data = new JsonObject();
            data.addProperty("left_time", FLOWER_INTERVAL - (now() - state[1]) % FLOWER_INTERVAL);
            answer.add("data", data);
            return answer;
        }
        sent.put(member.xid, new long[]{0, now()});
        int total = flowerTotals.merge(room.id, left, Integer::sum);
        JsonObject args = member.json();
        args.addProperty("xid", member.xid);
        args.addProperty("amount", 0);
        args.addProperty("total", total);
        live.sendToRoom(room, "flower:send", args, member.xid);
        return Platform.ok(args);
    }

    // ---- broadcast.php?matter=responder&content ----

    private JsonObject responderAnswer(Platform.Request request, LiveRooms.Room room, Stage stage, LiveRooms.Member member) {
        if (!"responder".equals(request.param("matter"))) {
            return Platform.error(Platform.ERR_ACTION, "未知的广播: " + request.param("matter"));
        }
        if (stage.responder == null || !"start".equals(stage.responder.get("action").getAsString())) {
            return Platform.error(ERR_RESPONDER, stage.responder != null && stage.responder.has("xid") ? "已被抢答" : "抢答未开始");
        }
        JsonObject result = stage.responder.deepCopy();
        result.addProperty("action", "result");
        result.addProperty("xid", member.xid);
        result.addProperty("nickname", member.nickname);
        result.addProperty("duration", Platform.toInt(request.param("content")));
        stage.responder = result;
        live.sendToRoom(room, "interaction", result.deepCopy(), 0);
        return Platform.ok(null);
    }

    // ---- the teacher's side ----

    /**
     * A member present in the room, or on its stage.
     */
    private LiveRooms.Member present(LiveRooms.Room room, int xid) {
        LiveRooms.Member member = room.members.get(xid);
        Stage stage = stages.get(room.id);
        JsonObject user = stage == null ? null : stage.up.get(xid);
        if (member == null && user != null) {
            member = new LiveRooms.Member(xid, user.get("uid").getAsString(), user.get("nickname").getAsString(),
                    user.get("role").getAsString(), null);
        }
        if (member == null) {
            throw new IllegalArgumentException("no member " + xid + " in room " + room.id);
        }
        return member;
    }

    /**
     * Puts a member present on stage (its application accepted, or the teacher's choice).
     */
    void up(int roomId, int xid) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            Stage stage = stage(roomId);
            if (!stage.up.containsKey(xid) && stage.up.size() >= stage.seats) {
                throw new IllegalStateException("the stage of room " + roomId + " is full");
            }
            putUp(room, stage, present(room, xid));
        }
    }

    /**
     * Takes a member off stage: rtc:down, or rtc:kick when it is put off.
     */
    void down(int roomId, int xid, boolean kick) {
        synchronized (live.platform) {
            Stage stage = stage(roomId);
            if (!stage.up.containsKey(xid)) {
                throw new IllegalStateException("member " + xid + " is not on stage");
            }
            takeDown(live.room(roomId), stage, xid, kick ? "rtc:kick" : "rtc:down");
        }
    }

    void rejectApply(int roomId, int xid) {
        synchronized (live.platform) {
            if (stage(roomId).applies.remove(xid) == null) {
                throw new IllegalStateException("member " + xid + " has not applied");
            }
            live.sendToRoom(live.room(roomId), "rtc:rejectapply", xidJson(xid), 0);
        }
    }

    void invite(int roomId, int xid) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            LiveRooms.Member member = present(room, xid);
            stage(roomId).invites.put(xid, INVITED);
            JsonObject args = xidJson(xid);
            args.addProperty("nickname", member.nickname);
            live.sendToRoom(room, "rtc:invite", args, 0);
        }
    }

    void cancelInvite(int roomId, int xid) {
        synchronized (live.platform) {
            if (!INVITED.equals(stage(roomId).invites.remove(xid))) {
                throw new IllegalStateException("member " + xid + " has no invitation open");
            }
            live.sendToRoom(live.room(roomId), "rtc:invitecancel", xidJson(xid), 0);
        }
    }

    private void grant(Stage stage, int xid, boolean granted) {
        if (granted) {
            stage.drawPowers.add(xid);
            stage.lastDrawPower = xid;
        } else {
            stage.drawPowers.remove(xid);
            if (stage.lastDrawPower == xid) {
                stage.lastDrawPower = 0;
            }
        }
        JsonObject user = stage.up.get(xid);
        if (user != null) {
            user.addProperty("drawPower", granted ? POWER_GRANTED : POWER_NONE);
        }
    }

    /**
     * Gives a member the draw power or takes it back (rtc:power).
     */
    void drawPower(int roomId, int xid, boolean granted) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            present(room, xid);
            grant(stage(roomId), xid, granted);
            JsonObject args = xidJson(xid);
            args.addProperty("drawPower", granted ? POWER_GRANTED : POWER_NONE);
            live.sendToRoom(room, "rtc:power", args, 0);
        }
    }

    void pageMode(int roomId, int mode) {
        synchronized (live.platform) {
            if (mode < 0 || mode > 2) {
                throw new IllegalArgumentException("page mode 0 courseware, 1 speaker, 2 gallery: " + mode);
            }
            stage(roomId).pageMode = mode;
            JsonObject args = new JsonObject();
            args.addProperty("status", mode);
            live.sendToRoom(live.room(roomId), "rtc:pagemode", args, 0);
        }
    }

    private JsonObject speakerJson(LiveRooms.Room room, int xid) {
        LiveRooms.Member member = xid == LiveRooms.TEACHER_XID ? room.teacher : present(room, xid);
        JsonObject speaker = new JsonObject();
        speaker.addProperty("xid", member.xid);
        speaker.addProperty("nickname", member.nickname);
        speaker.addProperty("role", member.role);
        speaker.addProperty("avatar", "");
        return speaker;
    }

    /**
     * Makes a member (or the teacher, xid 1) the speaker that the speaker page mode shows large.
     */
    void speaker(int roomId, int xid) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            JsonObject speaker = speakerJson(room, xid);
            stage(roomId).speaker = xid;
            live.sendToRoom(room, "rtc:zhujiang", speaker, 0);
        }
    }

    void desktopShare(int roomId, boolean start) {
        synchronized (live.platform) {
            stage(roomId).desktop = start;
            whiteboard(live.room(roomId), desktopCommand(start).toString(), 0);
        }
    }

    private void tool(LiveRooms.Room room, JsonObject args) {
        live.sendToRoom(room, "interaction", args.deepCopy(), 0);
    }

    private static JsonObject toolJson(String type, String action) {
        JsonObject args = new JsonObject();
        args.addProperty("type", type);
        args.addProperty("action", action);
        args.addProperty("time", now());
        return args;
    }

    void startTimer(int roomId, int seconds) {
        synchronized (live.platform) {
            JsonObject timer = toolJson("timer", "start");
            timer.addProperty("duration", seconds);
            timer.addProperty("remain", seconds);
            stage(roomId).timer = timer;
            tool(live.room(roomId), timer);
        }
    }

    void pauseTimer(int roomId) {
        synchronized (live.platform) {
            Stage stage = stage(roomId);
            JsonObject timer = timerNow(stage);
            if (timer == null || !"start".equals(timer.get("action").getAsString())) {
                throw new IllegalStateException("no timer running in room " + roomId);
            }
            timer.addProperty("action", "pause");
            stage.timer = timer;
            tool(live.room(roomId), timer);
        }
    }

    /**
     * Spins the turntable over the members on stage (over those present when nobody is);
     * answers the xid it picked.
     */
    int spinTurntable(int roomId) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            Stage stage = stage(roomId);
            List<Integer> among = new ArrayList<>(stage.up.isEmpty() ? room.members.keySet() : stage.up.keySet());
            if (among.isEmpty()) {
                throw new IllegalStateException("nobody in room " + roomId);
            }
            int result = random.nextInt(among.size());
            LiveRooms.Member member = present(room, among.get(result));
            JsonObject dial = toolJson("dial", "start");
            dial.addProperty("result", result);
            dial.addProperty("total", among.size());
            dial.addProperty("angle", 360 - (360 * result + 180) / among.size());
            dial.addProperty("duration", DIAL_SECONDS);
            dial.addProperty("xid", member.xid);
            dial.addProperty("nickname", member.nickname);
            stage.dial = dial;
            tool(room, dial);
            return member.xid;
        }
    }

    void startResponder(int roomId) {
        synchronized (live.platform) {
            JsonObject responder = toolJson("responder", "start");
            responder.addProperty("time", 0);
            stage(roomId).responder = responder;
            stage(roomId).responderStart = System.currentTimeMillis();
            tool(live.room(roomId), responder);
        }
    }

    /**
     * Ends the responder without a winner (nobody answered in time).
     */
    void endResponder(int roomId) {
        synchronized (live.platform) {
            Stage stage = stage(roomId);
            if (stage.responder == null || !"start".equals(stage.responder.get("action").getAsString())) {
                throw new IllegalStateException("no responder open in room " + roomId);
            }
            stage.responder.addProperty("action", "end");
            tool(live.room(roomId), stage.responder);
        }
    }

    /**
     * Closes a tool ("timer", "dial" or "responder") on the members' screens.
     */
    void closeTool(int roomId, String type) {
        synchronized (live.platform) {
            Stage stage = stage(roomId);
            switch (type) {
                case "timer":
                    stage.timer = null;
                    break;
                case "dial":
                    stage.dial = null;
                    break;
                case "responder":
                    stage.responder = null;
                    break;
                default:
                    throw new IllegalArgumentException("no tool " + type);
            }
            tool(live.room(roomId), toolJson(type, "close"));
        }
    }

    /**
     * Gives a member a trophy (award:send, with how many it has now).
     */
    void award(int roomId, int xid) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            LiveRooms.Member member = present(room, xid);
            Stage stage = stage(roomId);
            int num = stage.awards.merge(xid, 1, Integer::sum);
            JsonObject user = stage.up.get(xid);
            if (user != null) {
                user.addProperty("score", num);
            }
            JsonObject args = new JsonObject();
            args.addProperty("xid", String.valueOf(xid));
            args.addProperty("nickname", member.nickname);
            args.addProperty("num", num);
            live.sendToRoom(room, "award:send", args, 0);
        }
    }

    /**
     * A member left the room (its app's socket ended, or it was put out): it leaves the stage too
     * (rtc:down), if it was on it.
     */
    void leftStage(LiveRooms.Room room, int xid) {
        Stage stage = stages.get(room.id);
        if (stage != null && stage.up.containsKey(xid)) {
            takeDown(room, stage, xid, "rtc:down");
        }
    }

    /**
     * The live has ended: nobody stays on stage, applications, invitations and tools end.
     */
    void liveStopped(LiveRooms.Room room) {
        Stage stage = stages.get(room.id);
        if (stage == null) {
            return;
        }
        stage.up.clear();
        stage.applies.clear();
        stage.invites.clear();
        stage.drawPowers.clear();
        stage.lastDrawPower = 0;
        stage.desktop = false;
        stage.timer = null;
        stage.dial = null;
        stage.responder = null;
    }

    /**
     * The teacher's commands by name (Teacher.send): rtc:up, rtc:down, rtc:kick, rtc:invite,
     * rtc:invitecancel, rtc:rejectapply {xid}, rtc:power {xid, drawPower 1 grant, 2 take back},
     * rtc:pagemode {status}, rtc:zhujiang {xid}, rtc:desktop {status 1 start, 0 stop}, award:send
     * {xid}, interaction {type timer|dial|responder, action start|pause|end|close, duration}; false
     * for any other.
     */
    boolean command(int roomId, String cmd, JsonObject args) {
        int xid = args.has("xid") ? args.get("xid").getAsInt() : 0;
        switch (cmd) {
            case "rtc:up":
                up(roomId, xid);
                return true;
            case "rtc:down":
            case "rtc:kick":
                down(roomId, xid, "rtc:kick".equals(cmd));
                return true;
            case "rtc:invite":
                invite(roomId, xid);
                return true;
            case "rtc:invitecancel":
                cancelInvite(roomId, xid);
                return true;
            case "rtc:rejectapply":
                rejectApply(roomId, xid);
                return true;
            case "rtc:power":
                drawPower(roomId, xid, !args.has("drawPower") || args.get("drawPower").getAsInt() == POWER_GRANTED);
                return true;
            case "rtc:pagemode":
                pageMode(roomId, args.get("status").getAsInt());
                return true;
            case "rtc:zhujiang":
                speaker(roomId, xid);
                return true;
            case "rtc:desktop":
                desktopShare(roomId, args.get("status").getAsInt() == 1);
                return true;
            case "award:send":
                award(roomId, xid);
                return true;
            case "interaction": {
                String type = args.get("type").getAsString();
                String action = args.get("action").getAsString();
                if ("close".equals(action)) {
                    closeTool(roomId, type);
                } else if ("timer".equals(type)) {
                    if ("pause".equals(action)) {
                        pauseTimer(roomId);
                    } else {
                        startTimer(roomId, args.get("duration").getAsInt());
                    }
                } else if ("dial".equals(type)) {
                    spinTurntable(roomId);
                } else if ("end".equals(action)) {
                    endResponder(roomId);
                } else {
                    startResponder(roomId);
                }
                return true;
            }
            default:
                return false;
        }
    }

    // ---- what the stage holds now ----

    List<Integer> upXids(int roomId) {
        synchronized (live.platform) {
            return new ArrayList<>(stage(roomId).up.keySet());
        }
    }

    List<Integer> applyXids(int roomId) {
        synchronized (live.platform) {
            return new ArrayList<>(stage(roomId).applies.keySet());
        }
    }

    /**
     * "accepted", "refused", "1" while the invitation waits, null when there was none.
     */
    String invitation(int roomId, int xid) {
        synchronized (live.platform) {
            return stage(roomId).invites.get(xid);
        }
    }

    /**
     * The draw commands members sent (live/webcloud.php), each {xid, cmd}.
     */
    List<JsonObject> drawings(int roomId) {
        synchronized (live.platform) {
            List<JsonObject> list = new ArrayList<>();
            stage(roomId).drawings.forEach(d -> list.add(d.deepCopy()));
            return list;
        }
    }

    /**
     * A member on stage (its user, see above), null when it is not on stage.
     */
    JsonObject stageUser(int roomId, int xid) {
        synchronized (live.platform) {
            JsonObject user = stage(roomId).up.get(xid);
            return user == null ? null : user.deepCopy();
        }
    }

    /**
     * The winner of the responder (its xid), 0 while none.
     */
    int responderWinner(int roomId) {
        synchronized (live.platform) {
            JsonObject responder = stage(roomId).responder;
            return responder != null && responder.has("xid") ? responder.get("xid").getAsInt() : 0;
        }
    }

    int flowers(int roomId) {
        synchronized (live.platform) {
            return flowerTotals.getOrDefault(roomId, 0);
        }
    }
}
