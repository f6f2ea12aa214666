package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the live half of the class platform: the state of each live room (live started or
 * not, members present, chat, notice, roll announcement, broadcasts, likes, pop-ups, questions,
 * private chats with customer service, reports, pop-up clicks, the line each member watches on)
 * seeded from a room's "live" part of seed.json, and every answer worked out from that state and
 * the request. HTTP: GET {open.liveapi}/live/init.php,
 * live/interaction.php (question, report, privateChat), live/questions.php, live/network.php
 * (list, get), live/like.php, live/share.php, live/invite.php, POST
 * live/popup.php, and the pull-address lookup {live-pulld}/live/PATH that MediaUrlConfig asks.
 * The socket side (RoomSocketServer) joins members through join/income/leave; the room's events
 * go to the members' connections as the app's socket reads them ("_broadcast" {cmd, args}).
 * The teacher's side is Teacher. All state is guarded by the Platform's lock.
 */
final class LiveRooms {
    static final int ERR_NOT_LIVE = 1210;
    static final int ERR_KICKED = 1211;
    static final int ERR_EMPTY = 1212;
    static final int ERR_CHAT_DISABLED = 1213;
    static final int ERR_NO_SUCH = 1214;

    private static final String INIT_PATH = "/live/init.php";
    private static final String INTERACTION_PATH = "/live/interaction.php";
    private static final String QUESTIONS_PATH = "/live/questions.php";
    private static final String NETWORK_PATH = "/live/network.php";
    private static final String LIKE_PATH = "/live/like.php";
    private static final String SHARE_PATH = "/live/share.php";
    private static final String INVITE_PATH = "/live/invite.php";
    private static final String POPUP_PATH = "/live/popup.php";
    private static final String SCORE_PATH = "/live/score.php";
    static final int ERR_SCORE = 1215;
    // the teacher is always xid 1 in a room (as the app's own anchor entity)
    static final int TEACHER_XID = 1;
    // the seed's start times, in this machine's time zone
    private static final java.time.format.DateTimeFormatter SEED_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    // what a room's "live" part of the seed may leave out
    private static final JsonObject LIVE_DEFAULTS = JsonParser.parseString("{\"color\": \"#1791FB\", \"intro\": \"\","
            + " \"mall\": \"\", \"members\": [], \"service\": [], \"invitations\": [],"
            + " \"tabs\": [{\"type\": \"chat\", \"title\": \"Chat\"}], \"lines\": [{\"sourceName\": \"line1\", \"name\": \"Line 1\"}]}")
            .getAsJsonObject();

    final Platform platform;
    final String socketHost;
    final ClassActivities activities;
    final RtcClasses rtc;
    private final String liveApiHost;
    private final String staticHost;
    private final String pullHost;
    private final String mediaDomain;
    private final String playerUrl;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    // ids are the platform's: unique across its runs too (the app keeps the ids it has seen)
    private static int nextId = 1;

    /**
     * Where a member's events go: the socket of one app, or nothing for a seeded member.
     */
    interface Connection {
        void send(String event, JsonElement data);

        void close();
    }

    /**
     * Someone in a room: a login (session) with its socket, or a seeded member, customer service
     * or the teacher.
     */
    static final class Member {
        final int xid;
        final String uid;
        final String nickname;
        final String role;
        final Platform.Session session;
        Connection connection;

        Member(int xid, String uid, String nickname, String role, Platform.Session session) {
            this.xid = xid;
            this.uid = uid;
            this.nickname = nickname;
            this.role = role;
            this.session = session;
        }

        JsonObject json() {
            JsonObject user = new JsonObject();
            user.addProperty("xid", String.valueOf(xid));
            user.addProperty("uid", uid);
            user.addProperty("nickname", nickname);
            user.addProperty("role", role);
            user.addProperty("avatar", "");
            user.addProperty("gid", 0);
            return user;
        }
    }

    /**
     * One live room's state. Later activities (votes, sign-ins, lotteries, RTC stages ...) keep
     * theirs in activities, by kind.
     */
    static final class Room {
        final JsonObject seed;
        final JsonObject live;
        final int id;
        String action;
        long startTime;
        // the PPT page the teacher shows now (from 1)
        int page = 1;
        boolean chatDisabled;
        JsonObject notice;
        JsonObject roll;
        int likes;
        final List<JsonObject> chat = new ArrayList<>();
        final List<JsonObject> broadcasts = new ArrayList<>();
        final Map<String, JsonObject> popups = new LinkedHashMap<>();
        final List<JsonObject> popupClicks = new ArrayList<>();
        final Map<String, JsonObject> questions = new LinkedHashMap<>();
        final List<JsonObject> reports = new ArrayList<>();
        // the members' ratings of the class (live/score.php)
        final List<JsonObject> scores = new ArrayList<>();
        final List<JsonObject> privateChats = new ArrayList<>();
        // present in the room: seeded members and the apps that are connected, by xid
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final Map<Integer, Member> service = new LinkedHashMap<>();
        final java.util.Set<Integer> kicked = new java.util.HashSet<>();
        // the line (sourceName) each login watches on
        final Map<Integer, String> lines = new LinkedHashMap<>();
        final Map<String, JsonObject> activities = new LinkedHashMap<>();
        Member teacher;

        Room(JsonObject seed) {
            this.seed = seed;
            this.live = seed.getAsJsonObject("live");
            this.id = seed.get("id").getAsInt();
        }

        String title() {
            return seed.get("title").getAsString();
        }
    }

    LiveRooms(Platform platform, JsonObject seed, List<JsonObject> seededRooms) {
        this.platform = platform;
        JsonObject hosts = seed.getAsJsonObject("liveHosts");
        socketHost = hosts.get("socketHost").getAsString();
        pullHost = hosts.get("pullHost").getAsString();
        mediaDomain = hosts.get("mediaDomain").getAsString();
        liveApiHost = seed.get("liveApiHost").getAsString();
        staticHost = seed.get("staticHost").getAsString();
        activities = new ClassActivities(this, seed);
        rtc = new RtcClasses(this, seed);
        playerUrl = "https://" + staticHost + "/player/" + seed.getAsJsonObject("player").get("version").getAsString()
                + "/whiteboard.html";
        for (JsonObject seeded : seededRooms) {
            if (seeded.has("live")) {
                Room room = build(seeded);
                rooms.put(room.id, room);
                rtc.build(room);
            }
        }
    }

    /**
     * The room's state from its seed: status 2 is a live that has started (an hour ago), 3 one
     * that has ended, any other one that waits for its seeded start time; the seeded members,
     * customer service, notice, roll announcement, likes, chat, pop-ups; the images of its goods,
     * banners, follow and store QR codes and PPT pages on the static host.
     */
    private Room build(JsonObject seeded) {
        Room room = new Room(seeded);
        JsonObject live = room.live;
        for (Map.Entry<String, JsonElement> entry : LIVE_DEFAULTS.entrySet()) {
            if (!live.has(entry.getKey())) {
                live.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        int status = seeded.get("status").getAsInt();
        room.action = status == 2 ? "start" : status == 3 ? "stop" : "wait";
        room.startTime = status == 2 ? System.currentTimeMillis() / 1000 - 3600
                : java.time.LocalDateTime.parse(seeded.get("startTime").getAsString(), SEED_TIME)
                        .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        room.teacher = new Member(TEACHER_XID, "t" + room.id, seeded.get("nickname").getAsString(), "spadmin", null);
        for (JsonElement element : live.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            room.members.put(member.get("xid").getAsInt(), new Member(member.get("xid").getAsInt(),
                    "u" + member.get("xid").getAsInt(), member.get("nickname").getAsString(), "user", null));
        }
        for (JsonElement element : live.getAsJsonArray("service")) {
            JsonObject member = element.getAsJsonObject();
            room.service.put(member.get("xid").getAsInt(), new Member(member.get("xid").getAsInt(),
                    "s" + member.get("xid").getAsInt(), member.get("nickname").getAsString(), "admin", null));
        }
        if (live.has("notice")) {
            room.notice = noticeJson(live.get("notice").getAsString());
        }
        if (live.has("roll")) {
            JsonObject roll = live.getAsJsonObject("roll");
            room.roll = rollJson(roll.get("content").getAsString(), roll.has("link") ? roll.get("link").getAsString() : "");
        }
        room.likes = Platform.intOf(live, "likes");
        if (live.has("chat")) {
            for (JsonElement element : live.getAsJsonArray("chat")) {
                JsonObject line = element.getAsJsonObject();
                room.chat.add(chatJson(room.members.get(line.get("xid").getAsInt()), line.get("msg").getAsString()));
            }
        }
        String base = "https://" + staticHost + "/live/" + room.id + "/";
        String color = live.get("color").getAsString();
        int mark = 1;
        for (String key : new String[]{"goods", "banners"}) {
            if (live.has(key)) {
                for (JsonElement element : live.getAsJsonArray(key)) {
                    platform.addFile(base + key + "-" + mark + ".png", MediaFiles.png(240, 160, color, mark++));
                }
            }
        }
        platform.addFile(base + "follow-qr.png", MediaFiles.png(160, 160, "#202020", 1));
        platform.addFile(base + "store-qr.png", MediaFiles.png(160, 160, "#202020", 2));
        for (int page = 1; page <= pptPages(room); page++) {
            platform.addFile(base + "ppt/" + page + "_1.jpg", MediaFiles.jpg(320, 240, color, page));
            platform.addFile(base + "ppt/" + page + "_1_s.jpg", MediaFiles.jpg(160, 120, color, page));
        }
        if (live.has("popups")) {
            for (JsonElement element : live.getAsJsonArray("popups")) {
                JsonObject popup = element.getAsJsonObject();
                String uuid = newId("popup-" + room.id);
                platform.addFile(base + uuid + ".png", MediaFiles.png(300, 200, color, room.popups.size() + 1));
                room.popups.put(uuid, popupJson(uuid, popup.get("title").getAsString(), base + uuid + ".png",
                        popup.get("url").getAsString(), popup.get("type").getAsInt()));
            }
        }
        return room;
    }

    // ---- who and where ----

    Room room(int id) {
        Room room = rooms.get(id);
        if (room == null) {
            throw new IllegalArgumentException("no live room " + id);
        }
        return room;
    }

    Room roomOf(Platform.Session session) {
        return session == null ? null : rooms.get(session.roomId);
    }

    /**
     * The member a login is in its room (made when first asked).
     */
    Member memberOf(Room room, Platform.Session session) {
        Member member = room.members.get(session.xid);
        if (member == null || member.session != session) {
            member = new Member(session.xid, session.uid, session.nickname, "user", session);
        }
        return member;
    }

    private int total(Room room) {
        return room.members.size();
    }

    // ---- dispatch ----

    /**
     * The answer to a request for the live half, null when it is none of its.
     */
    Platform.Response handle(Platform.Request request) {
        if (request.host.equals(pullHost) && request.path.startsWith("/live/")) {
            return pullNodes(request.path.substring("/live/".length()));
        }
        Platform.Response activity = activities.handle(request);
        if (activity != null) {
            return activity;
        }
        Platform.Response smallClass = rtc.handle(request);
        if (smallClass != null) {
            return smallClass;
        }
        if (!request.host.equals(liveApiHost)) {
            return null;
        }
        switch (request.path) {
            case INIT_PATH:
                return Platform.Response.json(init(request));
            case INTERACTION_PATH:
                return Platform.Response.json(interaction(request));
            case QUESTIONS_PATH:
                return Platform.Response.json(questionList(request));
            case NETWORK_PATH:
                return Platform.Response.json(network(request));
            case LIKE_PATH:
                return Platform.Response.json(like(request));
            case SHARE_PATH:
                return Platform.Response.json(invitationCard(request));
            case INVITE_PATH:
                return Platform.Response.json(inviteRanking(request));
            case POPUP_PATH:
                return Platform.Response.json(popupLog(request));
            case SCORE_PATH:
                return Platform.Response.json(score(request));
            default:
                return null;
        }
    }

    // ---- live/init.php?access_token ----

    /**
     * What the app's live SDK reads at the start: sockets, live state and its step commands
     * (video stream, PPT page), user, teacher, notice and roll announcement, course with the
     * life-live page config (switches, menu tabs, goods, banners, pop-ups), room (chat settings,
     * recent chat, member count), likes, modules, whiteboard.
     */
    private JsonObject init(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        if (session == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(ERR_NOT_LIVE, "不是直播");
        }
        if (room.kicked.contains(session.xid)) {
            return Platform.error(ERR_KICKED, "您已被移出直播间");
        }
        JsonObject seed = room.seed;
        long now = System.currentTimeMillis() / 1000;
        JsonObject answer = Platform.ok(null);
        JsonArray websocket = new JsonArray();
        websocket.add("https://" + socketHost);
        answer.add("websocket", websocket);
        JsonArray group = new JsonArray();
        group.add(liveApiHost);
        JsonArray hostGroup = new JsonArray();
        hostGroup.add(group);
        answer.add("hostGroup", hostGroup);
        JsonObject liveJson = new JsonObject();
        liveJson.addProperty("duration", "start".equals(room.action) ? now - room.startTime : 0);
        liveJson.addProperty("liveid", String.valueOf(room.id));
        answer.add("live", liveJson);
        JsonArray initEvent = new JsonArray();
        for (JsonObject broadcast : room.broadcasts) {
            JsonObject event = new JsonObject();
            event.addProperty("cmd", "broadcast");
            event.add("args", broadcast);
            initEvent.add(event);
        }
        answer.add("initEvent", initEvent);
        answer.addProperty("appHost", liveApiHost);
        answer.addProperty("cmdDelay", 0);
        answer.addProperty("heartbeatInterval", 60);
        answer.addProperty("nowTime", now);

        JsonObject initData = new JsonObject();
        initData.addProperty("action", room.action);
        initData.addProperty("title", room.title());
        initData.addProperty("startTime", room.startTime);
        if ("start".equals(room.action)) {
            initData.addProperty("startStep", startCommand(room).toString());
            initData.addProperty("videoStep", videoCommand(room, 0).toString());
            initData.addProperty("cameraStep", cameraCommand().toString());
            if (pptPages(room) > 0) {
                initData.addProperty("pageStep", pageCommand(room, room.page).toString());
            }
        }
        answer.add("InitData", initData);

        Member member = memberOf(room, session);
        JsonObject user = member.json();
        user.addProperty("roomid", String.valueOf(Platform.intOf(seed, "roomid")));
        user.addProperty("pid", seed.get("pid").getAsString());
        user.addProperty("sessionid", sessionId(session));
        answer.add("user", user);
        answer.add("zhubo", zhubo(room));
        JsonObject announce = new JsonObject();
        if (room.notice != null) {
            announce.add("notice", room.notice);
        }
        if (room.roll != null) {
            announce.add("roll", room.roll);
        }
        answer.add("announce", announce);
        answer.add("course", course(room));

        JsonObject roomJson = new JsonObject();
        JsonObject chat = new JsonObject();
        chat.addProperty("disableall", room.chatDisabled ? 1 : 0);
        roomJson.add("chat", chat);
        roomJson.addProperty("modetype", seed.get("modetype").getAsInt());
        JsonArray chatList = new JsonArray();
        room.chat.forEach(chatList::add);
        roomJson.add("chatList", chatList);
        roomJson.addProperty("pptDisplay", pptPages(room) > 0 ? 1 : 0);
        JsonObject memberTotal = new JsonObject();
        memberTotal.addProperty("total", total(room));
        roomJson.add("member", memberTotal);
        answer.add("room", roomJson);
        answer.addProperty("likeTimes", room.likes);
        answer.addProperty("whiteboard_url", playerUrl);
        answer.add("modules", modules(room));
        answer.addProperty("h265", 0);
        answer.addProperty("statsQuery", "");
        activities.init(room, member, answer);
        rtc.init(room, member, answer);
        return answer;
    }

    private static String sessionId(Platform.Session session) {
        return session.token.substring(0, 12);
    }

    private JsonObject zhubo(Room room) {
        JsonObject zhubo = new JsonObject();
        zhubo.addProperty("nickname", room.teacher.nickname);
        zhubo.addProperty("intro", room.live.get("intro").getAsString());
        zhubo.addProperty("info", room.live.get("intro").getAsString());
        zhubo.addProperty("p_150", "");
        zhubo.addProperty("p_40", "");
        zhubo.addProperty("flower", 0);
        zhubo.addProperty("bid", String.valueOf(room.id));
        // the rating items of a room seeded with them ("score": {key: {name, rate}})
        if (room.live.has("score")) {
            zhubo.add("scoreConfig", room.live.getAsJsonObject("score").deepCopy());
        }
        return zhubo;
    }

    /**
     * The course: its state and times, and the life-live page config (a JSON string) that the
     * room's seed names: switches, menu tabs, goods, banners and pop-ups.
     */
    private JsonObject course(Room room) {
        JsonObject info = new JsonObject();
        info.addProperty("action", room.action);
        info.addProperty("nickname", room.teacher.nickname);
        info.addProperty("course_name", room.title());
        info.addProperty("scenes", room.seed.get("scenes").getAsInt());
        JsonObject course = new JsonObject();
        course.add("info", info);
        course.addProperty("course_id", room.id);
        course.addProperty("start_time", room.startTime);
        course.addProperty("srvTime", System.currentTimeMillis() / 1000);
        course.addProperty("pageConfig", pageConfig(room).toString());
        return course;
    }

    private JsonObject pageConfig(Room room) {
        JsonObject live = room.live;
        String base = "https://" + staticHost + "/live/" + room.id + "/";
        JsonObject switcher = new JsonObject();
        JsonObject number = enabled(true, "Viewers");
        number.add("accumulation", enabled(false, null));
        JsonObject popularity = enabled(false, null);
        popularity.addProperty("num", 1);
        number.add("popularity", popularity);
        switcher.add("number", number);
        JsonObject store = enabled(live.has("goods"), "Store");
        store.addProperty("type", live.has("store") ? live.get("store").getAsInt() : 1);
        JsonObject storeData = new JsonObject();
        storeData.addProperty("qrcode", base + "store-qr.png");
        storeData.addProperty("url", live.get("mall").getAsString());
        store.add("data", storeData);
        switcher.add("store", store);
        JsonObject focus = enabled(true, "Follow");
        JsonObject focusData = new JsonObject();
        focusData.addProperty("url", base + "follow-qr.png");
        focusData.addProperty("popUp", 0);
        focus.add("data", focusData);
        switcher.add("focus", focus);
        switcher.add("inviteRanking", enabled(true, "Invite ranking"));
        switcher.add("invitationList", enabled(true, "Invitations"));
        JsonObject banner = enabled(live.has("banners"), "Banner");
        JsonArray banners = new JsonArray();
        int mark = live.has("goods") ? live.getAsJsonArray("goods").size() + 1 : 1;
        if (live.has("banners")) {
            for (JsonElement element : live.getAsJsonArray("banners")) {
                JsonObject seeded = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("imgurl", base + "banners-" + mark++ + ".png");
                item.addProperty("type", seeded.has("tel") ? 2 : 1);
                item.addProperty("link", seeded.has("link") ? seeded.get("link").getAsString() : "");
                item.addProperty("tel", seeded.has("tel") ? seeded.get("tel").getAsString() : "");
                banners.add(item);
            }
        }
        banner.add("data", banners);
        switcher.add("banner", banner);
        JsonObject intro = enabled(true, "Intro");
        intro.addProperty("url", "");
        switcher.add("intro", intro);
        JsonObject like = enabled(true, "Like");
        JsonObject likeData = new JsonObject();
        likeData.addProperty("num", 0);
        like.add("data", likeData);
        switcher.add("like", like);
        switcher.add("menu", enabled(true, "Menu"));
        switcher.add("question", enabled(true, "Questions"));
        switcher.add("service", enabled(!room.service.isEmpty(), "Customer service"));
        switcher.add("document", enabled(room.seed.has("documents"), "Documents"));
        JsonObject popUp = enabled(true, "Offers");
        popUp.addProperty("playback", 0);
        JsonObject popUpData = new JsonObject();
        popUpData.addProperty("title", "Offers");
        popUp.add("data", popUpData);
        switcher.add("popUp", popUp);
        JsonObject more = enabled(true, "More");
        JsonObject moreData = new JsonObject();
        moreData.addProperty("info", 1);
        moreData.addProperty("liveLine", 1);
        moreData.addProperty("report", 1);
        JsonObject moreStore = enabled(live.has("goods"), null);
        moreStore.addProperty("url", live.get("mall").getAsString());
        moreData.add("store", moreStore);
        more.add("data", moreData);
        switcher.add("more", more);
        JsonObject global = new JsonObject();
        global.add("switcher", switcher);

        JsonArray tabs = new JsonArray();
        for (JsonElement element : live.getAsJsonArray("tabs")) {
            JsonObject seeded = element.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.addProperty("type", seeded.get("type").getAsString());
            tab.addProperty("name", seeded.get("title").getAsString());
            tab.addProperty("title", seeded.get("title").getAsString());
            tab.addProperty("content", seeded.has("content") ? seeded.get("content").getAsString() : "");
            tabs.add(tab);
        }
        JsonObject content = new JsonObject();
        content.add("tabsData", tabs);

        JsonArray goods = new JsonArray();
        mark = 1;
        if (live.has("goods")) {
            for (JsonElement element : live.getAsJsonArray("goods")) {
                JsonObject seeded = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", mark);
                item.addProperty("name", seeded.get("name").getAsString());
                item.addProperty("price", seeded.get("price").getAsString());
                item.addProperty("originalPrice", seeded.get("originalPrice").getAsString());
                // the goods' QR code holds its page (pay 2: bought by scanning it)
                item.addProperty("qrcode", platform.addFile(base + "goods-" + mark + "-qr.png",
                        MediaFiles.qrPng(seeded.get("url").getAsString(), 160)));
                item.addProperty("img", base + "goods-" + mark++ + ".png");
                item.addProperty("url", seeded.get("url").getAsString());
                item.addProperty("link_text", "Buy");
                item.addProperty("putaway", seeded.has("putaway") ? seeded.get("putaway").getAsInt() : 1);
                item.addProperty("pay", seeded.has("pay") ? seeded.get("pay").getAsInt() : 1);
                item.addProperty("tab", "");
                goods.add(item);
            }
        }
        JsonArray popups = new JsonArray();
        room.popups.values().forEach(popups::add);

        JsonObject config = new JsonObject();
        config.add("global", global);
        config.add("content", content);
        config.add("goods", goods);
        config.add("popUp", popups);
        config.add("adlist", new JsonArray());
        activities.pageConfig(room, config);
        return config;
    }

    private static JsonObject enabled(boolean enable, String name) {
        JsonObject module = new JsonObject();
        module.addProperty("enable", enable ? 1 : 0);
        if (name != null) {
            module.addProperty("name", name);
        }
        return module;
    }

    private JsonObject modules(Room room) {
        JsonObject text = enabled(true, null);
        JsonObject config = new JsonObject();
        config.add("chat", enabled(true, null));
        config.add("qa", enabled(true, null));
        text.add("config", config);
        JsonObject modules = new JsonObject();
        modules.add("mod_text_live", text);
        modules.add("mod_liveinfo_live", enabled(true, null));
        modules.add("mod_document_download_live", enabled(room.seed.has("documents"), null));
        modules.add("mod_report", enabled(true, null));
        if (room.live.has("score")) {
            JsonObject score = enabled(true, null);
            JsonObject scoreConfig = new JsonObject();
            scoreConfig.add("visible", enabled(true, null));
            score.add("config", scoreConfig);
            modules.add("mod_score", score);
        }
        // a room seeded with a watermark ("userName" or "fixedValue" with its "watermarkText")
        if (room.live.has("watermark")) {
            String kind = room.live.get("watermark").getAsString();
            JsonObject mark = enabled(true, null);
            mark.addProperty("style", 0);
            mark.addProperty("title", room.live.has("watermarkText") ? room.live.get("watermarkText").getAsString() : "");
            JsonObject marks = new JsonObject();
            marks.add(kind, mark);
            JsonObject theftproof = enabled(true, null);
            theftproof.add("config", marks);
            modules.add("mod_theftproof_live", theftproof);
        }
        return modules;
    }

    // ---- the stream and its lines ----

    private int pptPages(Room room) {
        return Platform.intOf(room.live, "pptPages");
    }

    /**
     * The room's stream on a line: rtmp://LINE.DOMAIN/live/room<ROOMID> (type 4: the pull-address
     * lookup on the pull host gives the line's nodes).
     */
    private JsonObject stream(Room room, String line) {
        JsonObject hosts = new JsonObject();
        hosts.addProperty("rtmp", line + ".");
        hosts.addProperty("flv", line + ".");
        JsonObject ext = new JsonObject();
        ext.addProperty("flv", ".flv");
        ext.addProperty("flv_265", ".flv");
        JsonObject stream = new JsonObject();
        stream.addProperty("type", 4);
        stream.addProperty("domain", mediaDomain);
        stream.add("hosts", hosts);
        stream.addProperty("app", "live");
        stream.addProperty("path", "room" + Platform.intOf(room.seed, "roomid"));
        stream.addProperty("path_265", "");
        stream.add("ext", ext);
        stream.addProperty("query", "");
        return stream;
    }

    private List<String> lineNames(Room room) {
        List<String> names = new ArrayList<>();
        for (JsonElement line : room.live.getAsJsonArray("lines")) {
            names.add(line.getAsJsonObject().get("sourceName").getAsString());
        }
        return names;
    }

    private List<String> nodes(Room room, String line) {
        List<String> nodes = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            nodes.add("edge" + i + "." + line + "." + mediaDomain);
        }
        return nodes;
    }

    /**
     * The live's start (t start), with the room as its live and course.
     */
    JsonObject startCommand(Room room) {
        JsonObject command = new JsonObject();
        command.addProperty("t", "start");
        command.addProperty("liveid", String.valueOf(room.id));
        command.addProperty("course_id", String.valueOf(room.id));
        return command;
    }

    /**
     * The camera video command of the live: t 103 with the room's stream on its first line.
     */
    JsonObject videoCommand(Room room, double st) {
        JsonObject command = new JsonObject();
        command.addProperty("t", 103);
        command.addProperty("c", "");
        command.addProperty("st", st);
        command.add("stream", stream(room, lineNames(room).get(0)));
        return command;
    }

    /**
     * The camera is on (t 101): the app shows the video view, not the audio-only one.
     */
    JsonObject cameraCommand() {
        JsonObject command = new JsonObject();
        command.addProperty("t", 101);
        return command;
    }

    /**
     * The PPT page command (t 51) of a page: BASE|P|0|RATIO,1,W,H,0,0|BACKGROUND|1.
     */
    JsonObject pageCommand(Room room, int page) {
        JsonObject command = new JsonObject();
        command.addProperty("t", 51);
        command.addProperty("c", "https://" + staticHost + "/live/" + room.id + "/ppt/|" + page + "|0|"
                + String.format(Locale.ROOT, "%.4f", 320 / 240.0) + ",1,320,240,0,0|" + 0xFFFFFF + "|1");
        command.addProperty("p", page);
        command.addProperty("st", 0);
        command.addProperty("x", TEACHER_XID);
        return command;
    }

    /**
     * {live-pulld}/live/PATH: the nodes (one a line) of the line of the room whose stream path it
     * is; the first line's nodes, since the lookup does not name a line.
     */
    private Platform.Response pullNodes(String path) {
        for (Room room : rooms.values()) {
            if (path.equals("room" + Platform.intOf(room.seed, "roomid")) && "start".equals(room.action)) {
                return new Platform.Response(200, "text/plain; charset=utf-8",
                        String.join("\n", nodes(room, lineNames(room).get(0))).getBytes(StandardCharsets.UTF_8));
            }
        }
        return Platform.Response.status(404, "no such stream: " + path);
    }

    // ---- network.php?act=list|get ----

    /**
     * act=list: the room's lines (sourceName, name, the stream on it, cur 1 on the one the login
     * watches) and where the client is; act=get&type=KEY&sourceName=LINE: switch the login to
     * that line, answer its nodes.
     */
    private JsonObject network(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        String current = room.lines.getOrDefault(session.xid, lineNames(room).get(0));
        if ("list".equals(request.param("act"))) {
            JsonArray data = new JsonArray();
            for (JsonElement element : room.live.getAsJsonArray("lines")) {
                JsonObject seeded = element.getAsJsonObject();
                String name = seeded.get("sourceName").getAsString();
                JsonObject operator = new JsonObject();
                operator.addProperty("key", "auto");
                operator.addProperty("name", seeded.get("name").getAsString());
                JsonArray operators = new JsonArray();
                operators.add(operator);
                JsonObject item = new JsonObject();
                // the host the app pings for the line's delay and loss: one of this machine
                item.addProperty("host", seeded.has("host") ? seeded.get("host").getAsString() : "localhost");
                item.add("operators", operators);
                item.addProperty("cur", name.equals(current) ? 1 : 0);
                item.addProperty("rtmpGet", "https://" + pullHost + "/live/");
                item.add("stream", stream(room, name));
                item.addProperty("sourceName", name);
                data.add(item);
            }
            JsonObject network = new JsonObject();
            network.addProperty("location", "Local");
            network.addProperty("isp", "Loopback");
            network.addProperty("ip", "127.0.0.1");
            JsonObject answer = Platform.ok(data);
            answer.add("network", network);
            return answer;
        }
        if ("get".equals(request.param("act"))) {
            String line = request.param("sourceName");
            if (!lineNames(room).contains(line)) {
                return Platform.error(ERR_NO_SUCH, "线路不存在");
            }
            room.lines.put(session.xid, line);
            JsonArray data = new JsonArray();
            nodes(room, line).forEach(data::add);
            return Platform.ok(data);
        }
        return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("act"));
    }

    /**
     * The line a login watches on (its sourceName).
     */
    String lineOf(int roomId, int xid) {
        Room room = room(roomId);
        return room.lines.getOrDefault(xid, lineNames(room).get(0));
    }

    // ---- interaction.php?action=question|report|privateChat ----

    private JsonObject interaction(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        Member member = memberOf(room, session);
        switch (request.param("action")) {
            case "question": {
                String content = request.param("content").trim();
                if (content.isEmpty()) {
                    return Platform.error(ERR_EMPTY, "提问内容不能为空");
                }
                JsonObject question = questionJson(newId(null), member, content, "0");
                question.add("answer", new JsonArray());
                room.questions.put(question.get("qid").getAsString(), question);
                JsonObject data = question.deepCopy();
                data.remove("answer");
                return Platform.ok(data);
            }
            case "report": {
                String content = request.param("content").trim();
                if (content.isEmpty()) {
                    return Platform.error(ERR_EMPTY, "举报内容不能为空");
                }
                JsonObject report = member.json();
                report.addProperty("content", content);
                report.addProperty("time", time());
                room.reports.add(report);
                return Platform.ok(null);
            }
            case "privateChat": {
                int xid = Platform.toInt(request.param("xid"));
                JsonArray list = new JsonArray();
                if (xid == session.xid) {
                    for (Member service : room.service.values()) {
                        list.add(conversation(room, member, service));
                    }
                } else {
                    for (JsonObject message : room.privateChats) {
                        if (between(message, member.xid, xid)) {
                            JsonObject copy = message.deepCopy();
                            copy.remove("to");
                            list.add(copy);
                        }
                    }
                }
                return Platform.ok(list);
            }
            default:
                return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("action"));
        }
    }

    private static boolean between(JsonObject message, int a, int b) {
        int from = message.get("xid").getAsInt();
        int to = message.get("to").getAsInt();
        return from == a && to == b || from == b && to == a;
    }

    /**
     * A customer service conversation of a member: the last message either way, and how many of
     * the service's messages came after the member's last one.
     */
    private JsonObject conversation(Room room, Member member, Member service) {
        JsonObject conversation = service.json();
        conversation.addProperty("online", true);
        conversation.addProperty("a", 0);
        conversation.addProperty("msg", "");
        conversation.addProperty("time", "");
        int unread = 0;
        for (JsonObject message : room.privateChats) {
            if (between(message, member.xid, service.xid)) {
                conversation.addProperty("msg", message.get("msg").getAsString());
                conversation.addProperty("time", message.get("time").getAsString());
                unread = message.get("xid").getAsInt() == service.xid ? unread + 1 : 0;
            }
        }
        conversation.addProperty("unReadNum", unread);
        return conversation;
    }

    // ---- live/questions.php?access_token ----

    /**
     * The login's own questions and every audited or answered one, by qid, each with its answers.
     */
    private JsonObject questionList(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        JsonObject data = new JsonObject();
        for (JsonObject question : room.questions.values()) {
            if (question.get("xid").getAsInt() == session.xid || question.has("audited")
                    || question.getAsJsonArray("answer").size() > 0) {
                data.add(question.get("qid").getAsString(), question);
            }
        }
        return Platform.ok(data);
    }

    // ---- like.php?act=click&times ----

    private JsonObject like(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        int times = Platform.toInt(request.param("times"));
        if (!"click".equals(request.param("act")) || times <= 0) {
            return Platform.error(Platform.ERR_ACTION, "点赞次数无效");
        }
        room.likes += times;
        JsonObject total = new JsonObject();
        total.addProperty("total", room.likes);
        sendToRoom(room, "like:put", total, 0);
        JsonObject data = new JsonObject();
        data.addProperty("times", room.likes);
        return Platform.ok(data);
    }

    // ---- score.php?access_token&<item key>=<stars>...&msg ----

    /**
     * A member rates the class: every item of the room's score config needs from 1 to its rate
     * stars; the rating (with the message) is kept.
     */
    private JsonObject score(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        if (!room.live.has("score")) {
            return Platform.error(ERR_SCORE, "评分功能未开启");
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("xid", session.xid);
        for (Map.Entry<String, JsonElement> item : room.live.getAsJsonObject("score").entrySet()) {
            String given = request.param(item.getKey());
            int stars = given == null ? 0 : Platform.toInt(given);
            if (stars < 1 || stars > item.getValue().getAsJsonObject().get("rate").getAsInt()) {
                return Platform.error(ERR_SCORE, "请为每一项评分");
            }
            rating.addProperty(item.getKey(), stars);
        }
        String msg = request.param("msg");
        rating.addProperty("msg", msg == null ? "" : msg);
        room.scores.add(rating);
        return Platform.ok(null);
    }

    // ---- share.php?action=card, invite.php?act=rank&page&size ----

    /**
     * The login's invitation card; its QR code, a picture made for the login, holds the personal
     * invitation link.
     */
    private JsonObject invitationCard(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null || !"card".equals(request.param("action"))) {
            return room == null ? Platform.error(Platform.ERR_TOKEN, "access_token无效")
                    : Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("action"));
        }
        JsonObject card = new JsonObject();
        card.addProperty("nickname", session.nickname);
        card.addProperty("avatar", "");
        card.addProperty("title", room.title());
        card.addProperty("description", room.live.get("intro").getAsString());
        String qrcode = "https://" + staticHost + "/live/" + room.id + "/invitation-" + session.xid + ".png";
        card.addProperty("qrcodeUrl", platform.addFile(qrcode, MediaFiles.qrPng(platform.qrCodeUrl(room.id, session.nickname), 240)));
        card.add("course", course(room));
        card.add("zhubo", zhubo(room));
        return Platform.ok(card);
    }

    /**
     * The invite ranking, most invitations first, one page (from 1) of size rows; total is the
     * number of rows.
     */
    private JsonObject inviteRanking(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        List<JsonObject> ranking = new ArrayList<>();
        for (JsonElement element : room.live.getAsJsonArray("invitations")) {
            ranking.add(element.getAsJsonObject());
        }
        ranking.sort((a, b) -> b.get("inviteCount").getAsInt() - a.get("inviteCount").getAsInt());
        int page = Math.max(Platform.toInt(request.param("page")), 1);
        int size = Math.max(Platform.toInt(request.param("size")), 1);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, ranking.size()); i++) {
            JsonObject row = ranking.get(i).deepCopy();
            row.addProperty("avatar", "");
            data.add(row);
        }
        JsonObject answer = Platform.ok(data);
        answer.addProperty("total", ranking.size());
        return answer;
    }

    // ---- POST popup.php act=popuplog uuid vtype type title url ----

    private JsonObject popupLog(Platform.Request request) {
        Platform.Session session = platform.session(request.param("access_token"));
        Room room = roomOf(session);
        if (room == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_token无效");
        }
        if (!"popuplog".equals(request.param("act"))) {
            return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("act"));
        }
        if (!room.popups.containsKey(request.param("uuid"))) {
            return Platform.error(ERR_NO_SUCH, "弹窗不存在");
        }
        JsonObject click = new JsonObject();
        click.addProperty("xid", session.xid);
        for (String key : new String[]{"uuid", "vtype", "type", "title", "url"}) {
            click.addProperty(key, request.param(key));
        }
        room.popupClicks.add(click);
        return Platform.ok(null);
    }

    // ---- the socket side ----

    /**
     * A login's app connects: it is a member of its room from now on (the same login connecting
     * again takes the place of its earlier connection); it is told the room's count
     * (member:join:me) and the others that it came (member:join:other). Null when the token
     * lets nobody in.
     */
    Member join(String token, Connection connection) {
        synchronized (platform) {
            Platform.Session session = platform.session(token);
            Room room = roomOf(session);
            if (room == null || room.kicked.contains(session.xid)) {
                return null;
            }
            Member member = memberOf(room, session);
            Member earlier = room.members.get(member.xid);
            if (earlier != null && earlier.connection != null && earlier.connection != connection) {
                earlier.connection.close();
            }
            member.connection = connection;
            room.members.put(member.xid, member);
            JsonObject online = new JsonObject();
            online.addProperty("total", total(room));
            JsonObject me = new JsonObject();
            me.add("online", online);
            me.add("member", member.json());
            connection.send("member:join:me", me);
            JsonObject args = new JsonObject();
            args.add("member", member.json());
            args.addProperty("total", total(room));
            sendToRoom(room, "member:join:other", args, member.xid);
            return member;
        }
    }

    /**
     * A connection ended: its member leaves the room (unless a newer connection took its place).
     */
    void leave(Member member, Connection connection) {
        synchronized (platform) {
            Room room = roomOf(member.session);
            if (room == null || room.members.get(member.xid) != member || member.connection != connection) {
                return;
            }
            removeMember(room, member.xid);
        }
    }

    void removeMember(Room room, int xid) {
        Member member = room.members.remove(xid);
        if (member == null) {
            return;
        }
        rtc.leftStage(room, xid);
        JsonObject args = member.json();
        args.addProperty("total", total(room));
        sendToRoom(room, "member:leave", args, xid);
    }

    /**
     * A command the app sends ("income" {cmd, args[]}); the answer is what its ack gets.
     */
    JsonElement income(Member member, String cmd, JsonArray args) {
        synchronized (platform) {
            Room room = roomOf(member.session);
            if (room == null || room.members.get(member.xid) != member) {
                return Platform.error(ERR_KICKED, "不在直播间");
            }
            JsonObject first = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
            switch (cmd) {
                case "chat:send": {
                    String msg = first.has("msg") ? first.get("msg").getAsString() : "";
                    if (msg.trim().isEmpty()) {
                        return Platform.error(ERR_EMPTY, "消息不能为空");
                    }
                    if (room.chatDisabled) {
                        return Platform.error(ERR_CHAT_DISABLED, "全员禁言中");
                    }
                    return Platform.ok(chat(room, member, msg));
                }
                case "chat:private": {
                    String msg = first.has("msg") ? first.get("msg").getAsString() : "";
                    Member to = room.service.get(first.has("xid") ? first.get("xid").getAsInt() : 0);
                    if (msg.trim().isEmpty()) {
                        return Platform.error(ERR_EMPTY, "消息不能为空");
                    }
                    if (to == null) {
                        return Platform.error(ERR_NO_SUCH, "对方不在直播间");
                    }
                    JsonObject message = privateChat(room, member, to, msg);
                    message.remove("to");
                    return Platform.ok(message);
                }
                case "member:list": {
                    int page = Math.max(first.has("page") ? first.get("page").getAsInt() : 1, 1);
                    int size = Math.max(first.has("size") ? first.get("size").getAsInt() : 100, 1);
                    List<Member> all = new ArrayList<>(room.members.values());
                    JsonArray list = new JsonArray();
                    for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) {
                        list.add(all.get(i).json());
                    }
                    return list;
                }
                default:
                    return Platform.error(Platform.ERR_ACTION, "未知的命令: " + cmd);
            }
        }
    }

    // ---- room events ----

    /**
     * A chat message of a member, kept in the room's recent chat and sent to the others.
     */
    JsonObject chat(Room room, Member from, String msg) {
        JsonObject message = chatJson(from, msg);
        room.chat.add(message);
        if (room.chat.size() > 50) {
            room.chat.remove(0);
        }
        sendToRoom(room, "chat:send", message, from.xid);
        return message;
    }

    JsonObject privateChat(Room room, Member from, Member to, String msg) {
        JsonObject message = chatJson(from, msg);
        message.addProperty("to", to.xid);
        room.privateChats.add(message);
        if (to.connection != null) {
            JsonObject copy = message.deepCopy();
            copy.remove("to");
            to.connection.send("_broadcast", command("chat:private", copy));
        }
        return message.deepCopy();
    }

    private JsonObject chatJson(Member from, String msg) {
        JsonObject message = from.json();
        message.addProperty("xid", from.xid);
        message.addProperty("uuid", UUID.randomUUID().toString());
        message.addProperty("msg", msg);
        message.addProperty("time", time());
        message.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        message.addProperty("enable", 1);
        message.addProperty("a", 0);
        return message;
    }

    JsonObject questionJson(String qid, Member from, String content, String replyId) {
        JsonObject question = from.json();
        question.addProperty("xid", from.xid);
        question.addProperty("qid", qid);
        question.addProperty("content", content);
        question.addProperty("replyId", replyId);
        question.addProperty("time", time());
        return question;
    }

    JsonObject noticeJson(String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("content", content);
        notice.addProperty("time", time());
        return notice;
    }

    JsonObject rollJson(String content, String link) {
        JsonObject roll = new JsonObject();
        roll.addProperty("content", content);
        roll.addProperty("link", link);
        roll.addProperty("duration", 30);
        return roll;
    }

    JsonObject popupJson(String uuid, String title, String img, String url, int type) {
        JsonObject popup = new JsonObject();
        popup.addProperty("uuid", uuid);
        popup.addProperty("title", title);
        popup.addProperty("img", img);
        popup.addProperty("url", url);
        popup.addProperty("type", type);
        popup.addProperty("status", 1);
        popup.addProperty("pupUpType", 1);
        popup.addProperty("duration", 30);
        popup.addProperty("addTime", (int) (System.currentTimeMillis() / 1000));
        return popup;
    }

    /**
     * A new id of the live half: a number (as questions and answers have), after prefix + "-".
     */
    String newId(String prefix) {
        return (prefix == null ? "" : prefix + "-") + nextId++;
    }

    String imageUrl(Room room, String name) {
        String url = "https://" + staticHost + "/live/" + room.id + "/" + name + ".png";
        platform.addFile(url, MediaFiles.png(300, 200, room.live.get("color").getAsString(), nextId % 8 + 1));
        return url;
    }

    static JsonObject command(String cmd, JsonElement args) {
        JsonObject command = new JsonObject();
        command.addProperty("cmd", cmd);
        command.add("args", args);
        return command;
    }

    /**
     * Sends {cmd, args} as "_broadcast" to every connected member of the room but one (0: to
     * all).
     */
    void sendToRoom(Room room, String cmd, JsonElement args, int exceptXid) {
        JsonObject command = command(cmd, args);
        for (Member member : room.members.values()) {
            if (member.connection != null && member.xid != exceptXid) {
                member.connection.send("_broadcast", command);
            }
        }
    }

    int total(int roomId) {
        return total(room(roomId));
    }

    private static String time() {
        return new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
