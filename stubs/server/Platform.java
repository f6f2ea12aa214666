package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the class platform's services behind the named hosts: its state (partners, rooms
 * and courses, which partners each device uid is bound to, the access tokens of logins, the app
 * update it offers) lives in memory, seeded from seed.json, and every answer is worked out from
 * that state and the request. Endpoints so far:
 * POST {api}/live/mobile/login_v2.php, GET {api}/live/mobile/scanQrcodeV2.php,
 * GET {open.liveapi}/live/playback.php (JSONP), GET {open.liveapi}/live/playbackData.php,
 * GET {open.liveapi}/apps/access.php, the player's validation {playerAuth}/player/validate.php
 * (always refused), GET {open.liveapi}/live/document.php?act=liveList, GET {sdk-vendor}/live/preLoad.php,
 * GET {fp1.updates}/install_files/.../update.json and the APK it names, the agreement pages
 * {api}/agreement/NAME.html and partner logos {api}/logo/PID.png. API answers are
 * {"code":0,"msg":"…","data":…}; code ≠ 0 is an error with msg.
 * The files that live/playback.php, live/document.php and live/preLoad.php name (playback commands and chat, PPT pages, player files, video
 * segments, thumbnails, class documents) are made at start (see MediaFiles) and served from the
 * static and video hosts with Content-Length, ETag and HTTP Range (206 + Content-Range).
 */
public final class Platform {
    // error codes of the login API (the app shows msg, it does not tell codes apart)
    static final int ERR_ACTION = 1000;
    static final int ERR_NO_ROOM = 1001;
    static final int ERR_PASSWORD = 1002;
    static final int ERR_NICKNAME = 1003;
    static final int ERR_SIGN = 1004;
    static final int ERR_PARTNER = 1005;
    static final int ERR_QR = 1006;
    static final int ERR_TOKEN = 1201;
    static final int ERR_NOT_PLAYBACK = 1202;
    static final int ERR_ACCESS_KEY = 1203;
    static final int ERR_LICENCE = 1204;

    // the Last-Modified of the served files: they are made when the server starts
    public static final String FILES_MODIFIED = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
            .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).withNano(0));
    private static final String LOGIN_PATH = "/live/mobile/login_v2.php";
    private static final String SCAN_PATH = "/live/mobile/scanQrcodeV2.php";
    private static final String PLAYBACK_PATH = "/live/playback.php";
    // the JSONP callback under which the app's offline player looks the init answer up
    private static final String INIT_CALLBACK = "vodCallback";
    // page background of the PPT pages (web colour, decimal) in their page commands
    private static final int PAGE_BACKGROUND = 0xFFFFFF;
    private static final String PLAYBACK_DATA_PATH = "/live/playbackData.php";
    private static final String PRELOAD_PATH = "/live/preLoad.php";
    private static final String DOCUMENT_PATH = "/live/document.php";
    private static final String ACCESS_PATH = "/apps/access.php";
    private static final String PLAYER_VALIDATE_PATH = "/player/validate.php";
    private static final String UPDATE_FILE = "update.json";

    private final JsonObject seed;
    private final List<String> hosts = new ArrayList<>();
    private final String apiHost;
    private final String liveApiHost;
    private final String qrBase;
    private final int pageSize;
    private final Map<String, JsonObject> partners = new LinkedHashMap<>();
    private final List<JsonObject> rooms = new ArrayList<>();
    private final Map<String, Set<String>> bindings = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final String updateHost;
    private final String updatePath;
    private final String apkName;
    private final byte[] apk;
    private final String apkMd5;
    private int verCode;
    private String verName;
    private boolean corruptApk;

    private final String preLoadHost;
    private final String playerAuthHost;
    private final String staticHost;
    private final String vodHost;
    // every file of the file hosts by host + path, with its MD5
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileMd5s = new LinkedHashMap<>();
    private final Map<Integer, Playback> playbacks = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> documents = new LinkedHashMap<>();
    // host + path -> the HTTP status a test made it answer with
    private final Map<String, Integer> failures = new LinkedHashMap<>();
    private int fileRate;
    private int nextXid = 100001;
    // the live half: live rooms, their sockets' members and the teacher's side
    final LiveRooms live;

    /**
     * One login: the access token it was given and whom and where it let in.
     */
    public static final class Session {
        public final String token;
        public final int roomId;
        public final String uid;
        public final String nickname;
        public final String ctag;
        /**
         * The user's number in the room (xid), one per login.
         */
        public final int xid;

        Session(String token, int roomId, String uid, String nickname, String ctag, int xid) {
            this.token = token;
            this.roomId = roomId;
            this.uid = uid;
            this.nickname = nickname;
            this.ctag = ctag;
            this.xid = xid;
        }
    }

    /**
     * What a playback room's offline download consists of: the URLs of its data files, PPT
     * pages and their thumbnails, player files and video segments (each segment on the video host
     * over https, then over http), its thumbnail and its length in seconds; and what the
     * playback init (live/playback.php) names of it: the commands file, the seconds of each segment and the
     * chat.
     */
    private static final class Playback {
        final List<String> data = new ArrayList<>();
        final List<String> ppt = new ArrayList<>();
        final List<String> statics = new ArrayList<>();
        final List<List<String>> video = new ArrayList<>();
        final List<Integer> segments = new ArrayList<>();
        String commands;
        boolean chat;
        boolean qa;
        // the pop-up switch of the page configuration and its pop-ups (see popUps)
        JsonObject popUp;
        String thumb;
        int duration;
        // the pre-roll ad: its video's [https, http] URLs (none without an ad), its seconds, skippable
        List<String> ad = new ArrayList<>();
        int adSeconds;
        boolean adSkip;
    }

    /**
     * One request: its query parameters and form fields, decoded, in params.
     */
    static final class Request {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params;
        // header names in lower case
        final Map<String, String> headers;

        Request(String method, String host, String path, Map<String, String> params, Map<String, String> headers) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        // 0: the body is written at once; else at about this many bytes a second
        int bytesPerSecond;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /**
         * A file: all of it (200), or the part a "Range: bytes=FIRST-[LAST]" or "bytes=-SUFFIX"
         * asks for (206 with Content-Range); 416 when the range starts past the end. With its ETag
         * and Last-Modified.
         */
        static Response file(String contentType, byte[] bytes, String md5, String range) {
            Response response = null;
            if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
                String spec = range.substring("bytes=".length()).trim();
                int dash = spec.indexOf('-');
                long first;
                long last;
                try {
                    if (dash == 0) {
                        first = Math.max(0, bytes.length - Long.parseLong(spec.substring(1)));
                        last = bytes.length - 1;
                    } else {
                        first = Long.parseLong(spec.substring(0, dash));
                        last = dash == spec.length() - 1 ? bytes.length - 1
                                : Math.min(Long.parseLong(spec.substring(dash + 1)), bytes.length - 1);
                    }
                } catch (RuntimeException e) {
                    first = -1;
                    last = -1;
                }
                if (dash >= 0 && first >= bytes.length) {
                    response = new Response(416, "text/plain; charset=utf-8", new byte[0]);
                    response.headers.put("Content-Range", "bytes */" + bytes.length);
                } else if (dash >= 0 && first >= 0 && last >= first) {
                    response = new Response(206, contentType, Arrays.copyOfRange(bytes, (int) first, (int) last + 1));
                    response.headers.put("Content-Range", "bytes " + first + "-" + last + "/" + bytes.length);
                }
            }
            if (response == null) {
                response = new Response(200, contentType, bytes);
            }
            response.headers.put("Accept-Ranges", "bytes");
            response.headers.put("ETag", "\"" + md5 + "\"");
            response.headers.put("Last-Modified", FILES_MODIFIED);
            return response;
        }

        static Response status(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response json(JsonElement json) {
            return new Response(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Platform(JsonObject seed) {
        this.seed = seed;
        for (JsonElement host : seed.getAsJsonArray("hosts")) {
            hosts.add(host.getAsString());
        }
        apiHost = seed.get("apiHost").getAsString();
        liveApiHost = seed.get("liveApiHost").getAsString();
        qrBase = seed.get("qrBase").getAsString();
        pageSize = seed.get("pageSize").getAsInt();
        for (JsonElement partner : seed.getAsJsonArray("partners")) {
            partners.put(partner.getAsJsonObject().get("pid").getAsString(), partner.getAsJsonObject());
        }
        for (JsonElement room : seed.getAsJsonArray("rooms")) {
            rooms.add(room.getAsJsonObject());
        }
        JsonObject update = seed.getAsJsonObject("update");
        verCode = update.get("verCode").getAsInt();
        verName = update.get("verName").getAsString();
        updatePath = update.get("path").getAsString();
        apkName = update.get("apk").getAsString();
        updateHost = update.get("host").getAsString();
        apk = buildApk(apkName, verName);
        apkMd5 = md5(apk);

        preLoadHost = seed.get("preLoadHost").getAsString();
        playerAuthHost = seed.get("playerAuthHost").getAsString();
        staticHost = seed.get("staticHost").getAsString();
        vodHost = seed.get("vodHost").getAsString();
        for (JsonObject room : rooms) {
            if (room.has("playback")) {
                playbacks.put(room.get("id").getAsInt(), buildPlayback(room));
            }
            if (room.has("documents")) {
                for (JsonElement document : room.getAsJsonArray("documents")) {
                    documents.put(document.getAsJsonObject().get("id").getAsInt(), buildDocument(room, document.getAsJsonObject()));
                }
            }
        }
        live = new LiveRooms(this, seed, rooms);
    }

    static Platform seed(File file) throws IOException {
        return new Platform(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject());
    }

    List<String> hosts() {
        return hosts;
    }

    // ---- settings and state for tests ----

    /**
     * The version update.json announces from now on (the APK it names stays the same file).
     */
    public synchronized void announceVersion(int verCode, String verName) {
        this.verCode = verCode;
        this.verName = verName;
    }

    /**
     * When on, the APK is served with bytes that do not match the md5 that update.json gives.
     */
    public synchronized void corruptApk(boolean corrupt) {
        corruptApk = corrupt;
    }

    public String apkMd5() {
        return apkMd5;
    }

    /**
     * Binds a partner to a device uid, as a login to one of its rooms does.
     */
    public synchronized void bindPartner(String uid, String pid) {
        bindings.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(pid);
    }

    /**
     * The pids of the partners bound to the uid, in binding order.
     */
    public synchronized List<String> partnersOf(String uid) {
        return new ArrayList<>(bindings.getOrDefault(uid, Collections.emptySet()));
    }

    /**
     * From now on the file or endpoint at url (any scheme; the query is not looked at) answers
     * with this HTTP status and no content; status 0 puts it back.
     */
    public synchronized void failFile(String url, int status) {
        String key = fileKey(url);
        if (status == 0) {
            failures.remove(key);
        } else {
            failures.put(key, status);
        }
    }

    /**
     * The download of the class document with this id answers with status (e.g. 404 or 500);
     * 0 puts it back.
     */
    public synchronized void failDocument(int documentId, int status) {
        failFile(documentUrl(documentId), status);
    }

    /**
     * The pre-roll ad of a playback may be skipped from now on (skip), or not.
     */
    public synchronized void skippableAd(int playbackId, boolean skip) {
        playbacks.get(playbackId).adSkip = skip;
    }

    /**
     * The files of the file hosts are sent at about this many bytes a second (to catch a
     * download in the middle); 0, the start value, sends them at once.
     */
    public synchronized void fileRate(int bytesPerSecond) {
        fileRate = bytesPerSecond;
    }

    /**
     * The URLs the offline download (live/preLoad.php) of the token's playback room or course names, in the
     * order the app fetches them: data (the playback init answers first, see preLoadInitUrls),
     * ppt, static, then the first URL of each video segment. The thumbnail is not among them
     * (see preLoadThumb).
     */
    public synchronized List<String> preLoadFiles(String token) {
        Session session = sessions.get(token);
        List<JsonObject> parts = session == null ? new ArrayList<>() : playbackRoomsOf(roomById(session.roomId));
        List<Playback> list = new ArrayList<>();
        for (JsonObject part : parts) {
            list.add(playbacks.get(part.get("id").getAsInt()));
        }
        List<String> urls = new ArrayList<>();
        if (session != null && !parts.isEmpty()) {
            urls.addAll(preLoadInitUrls(session, parts));
        }
        for (Playback playback : list) {
            urls.addAll(playback.data);
        }
        for (Playback playback : list) {
            urls.addAll(playback.ppt);
        }
        for (Playback playback : list) {
            for (String url : playback.statics) {
                if (!urls.contains(url)) {
                    urls.add(url);
                }
            }
        }
        for (Playback playback : list) {
            for (List<String> segment : playback.video) {
                urls.add(segment.get(0));
            }
        }
        return urls;
    }

    /**
     * The playback init (live/playback.php) URL of a token, as the app's offline player looks it up:
     * https://{open.liveapi}/live/playback.php?callback=vodCallback&access_token=TOKEN.
     */
    public String playbackInitUrl(String token) {
        return "https://" + liveApiHost + PLAYBACK_PATH + "?callback=" + INIT_CALLBACK + "&access_token=" + token;
    }

    public synchronized String preLoadThumb(int id) {
        List<Playback> list = playbacksOf(roomById(id));
        return list.isEmpty() ? null : list.get(0).thumb;
    }

    /**
     * The download URL of a class document (live/document.php downURL), null for an unknown id.
     */
    public synchronized String documentUrl(int documentId) {
        JsonObject document = documents.get(documentId);
        return document == null ? null : document.get("downURL").getAsString();
    }

    /**
     * The ids of a room's class documents, in list order.
     */
    public synchronized List<Integer> documentIds(int roomId) {
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> entry : documents.entrySet()) {
            if (entry.getValue().get("roomId").getAsInt() == roomId) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    /**
     * A copy of the bytes served at url (any scheme), null when nothing is there. A playback
     * init URL (live/playback.php) gives the answer it gets now.
     */
    public synchronized byte[] file(String url) {
        byte[] bytes = served(url);
        return bytes == null ? null : bytes.clone();
    }

    public synchronized String fileMd5(String url) {
        String md5 = fileMd5s.get(fileKey(url));
        if (md5 == null) {
            byte[] bytes = served(url);
            md5 = bytes == null ? null : md5(bytes);
        }
        return md5;
    }

    /**
     * The code that the last SMS to a phone number carried (api/sms.php), as its owner reads it.
     */
    public String smsCode(String phone) {
        return live.activities.smsCode(phone);
    }

    /**
     * The password of the room or course a login by this id enters ("" for none), null for an
     * unknown id.
     */
    public synchronized String password(String id) {
        JsonObject room = roomByLoginId(toInt(id));
        return room == null ? null : room.get("password").getAsString();
    }

    /**
     * The login's access token is no longer valid, as when it expires.
     */
    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    public synchronized Session session(String token) {
        return sessions.get(token);
    }

    public synchronized List<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    /**
     * The QR code link of a room or course, as its page shows it; with a nickname it is a personal
     * invitation that lets the holder straight in.
     */
    public String qrCodeUrl(int id, String nickname) {
        return qrBase + id + (nickname == null ? "" : "?nickname=" + java.net.URLEncoder.encode(nickname, StandardCharsets.UTF_8));
    }

    // ---- dispatch ----

    synchronized Response handle(Request request) {
        Integer failure = failures.get(request.host + request.path);
        if (failure != null) {
            return Response.status(failure, "failing: " + request.path);
        }
        Response liveAnswer = live.handle(request);
        if (liveAnswer != null) {
            return liveAnswer;
        }
        if (request.host.equals(apiHost)) {
            if (request.path.equals(LOGIN_PATH) && "POST".equals(request.method)) {
                return Response.json(request.params.containsKey("action") ? listApi(request) : login(request));
            }
            if (request.path.equals(SCAN_PATH) && "GET".equals(request.method)) {
                return Response.json(scanQrCode(request));
            }
            if (request.path.startsWith("/agreement/") && request.path.endsWith(".html")) {
                return page(request.path.substring("/agreement/".length(), request.path.length() - ".html".length()));
            }
            if (request.path.startsWith("/logo/") && request.path.endsWith(".png")) {
                return logo(request.path.substring("/logo/".length(), request.path.length() - ".png".length()));
            }
        } else if (request.host.equals(liveApiHost) && request.path.equals(PLAYBACK_PATH)) {
            return new Response(200, "application/javascript; charset=utf-8",
                    playbackInit(request.param("callback"), request.param("access_token")));
        } else if (request.host.equals(liveApiHost) && request.path.equals(PLAYBACK_DATA_PATH)) {
            return Response.json(playbackData(request));
        } else if (request.host.equals(updateHost) && request.path.equals(updatePath + UPDATE_FILE)) {
            return Response.json(updateJson());
        } else if (request.host.equals(updateHost) && request.path.equals(updatePath + apkName)) {
            byte[] bytes = apk.clone();
            if (corruptApk) {
                bytes[bytes.length / 2] ^= 0x5A;
            }
            return new Response(200, "application/vnd.android.package-archive", bytes);
        } else if (request.host.equals(preLoadHost) && request.path.equals(PRELOAD_PATH)) {
            return Response.json(preLoad(request));
        } else if (request.host.equals(liveApiHost) && request.path.equals(DOCUMENT_PATH)) {
            return Response.json(documentList(request));
        } else if (request.host.equals(liveApiHost) && request.path.equals(ACCESS_PATH)) {
            return Response.json(access(request));
        } else if (request.host.equals(playerAuthHost) && request.path.equals(PLAYER_VALIDATE_PATH)) {
            // the player library's licence check (TFVideoPlayer): no key or app id holds a
            // licence here, so every URL is refused
            return Response.json(error(ERR_LICENCE, "appId " + request.param("app_id") + " 无播放授权"));
        } else if (files.containsKey(request.host + request.path)) {
            String key = request.host + request.path;
            Response response = Response.file(MediaFiles.contentType(request.path), files.get(key), fileMd5s.get(key),
                    request.headers.get("range"));
            response.bytesPerSecond = fileRate;
            return response;
        }
        return Response.status(404, "no such page: " + request.path);
    }

    // ---- action=listPartner|delUserPid|listCourse|checkCourse ----

    private JsonObject listApi(Request request) {
        String uid = request.param("uid");
        switch (request.param("action")) {
            case "listPartner": {
                JsonArray list = new JsonArray();
                for (String pid : bindings.getOrDefault(uid, Collections.emptySet())) {
                    JsonObject partner = partners.get(pid);
                    JsonObject item = new JsonObject();
                    item.addProperty("pid", pid);
                    item.addProperty("name", partner.get("name").getAsString());
                    item.addProperty("listKey", partner.get("listKey").getAsString());
                    item.addProperty("listSign", partner.get("listSign").getAsString());
                    item.addProperty("uid", uid);
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("partners", list);
                return ok(data);
            }
            case "delUserPid": {
                JsonObject partner = partnerByKey(request.param("listKey"));
                Set<String> bound = bindings.get(uid);
                if (partner == null || bound == null || !bound.remove(partner.get("pid").getAsString())) {
                    return error(ERR_PARTNER, "该合作方未绑定此设备");
                }
                return ok(null);
            }
            case "listCourse": {
                JsonObject partner = partnerByKey(request.param("listKey"));
                if (partner == null || !partner.get("listSign").getAsString().equals(request.param("listSign"))) {
                    return error(ERR_SIGN, "签名错误");
                }
                List<JsonObject> own = new ArrayList<>();
                for (JsonObject room : rooms) {
                    if (room.get("pid").getAsString().equals(partner.get("pid").getAsString())) {
                        own.add(room);
                    }
                }
                // lastId is the 1-based place of a row in the partner's list: the next page starts
                // after the cursor; without one it starts at page * pageSize
                int lastId = toInt(request.param("last_id"));
                int start = lastId > 0 ? Math.min(lastId, own.size()) : Math.min(Math.max(toInt(request.param("page")), 0) * pageSize, own.size());
                JsonArray list = new JsonArray();
                for (int i = start; i < Math.min(start + pageSize, own.size()); i++) {
                    list.add(row(own.get(i), i + 1));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
            case "checkCourse": {
                JsonArray list = new JsonArray();
                for (String pair : request.param("ids").split(",")) {
                    int dash = pair.lastIndexOf('-');
                    if (dash <= 0) {
                        continue;
                    }
                    JsonObject room = roomById(toInt(pair.substring(0, dash)));
                    if (room != null && room.get("type").getAsInt() == toInt(pair.substring(dash + 1))) {
                        list.add(row(room, placeInPartner(room)));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
            default:
                return error(ERR_ACTION, "未知的操作: " + request.param("action"));
        }
    }

    private JsonObject row(JsonObject room, int place) {
        int type = room.get("type").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("id", room.get("id").getAsInt());
        row.addProperty("courseId", type == 9 ? room.get("id").getAsInt() : intOf(room, "courseId"));
        row.addProperty("roomid", intOf(room, "roomid"));
        row.addProperty("type", type);
        row.addProperty("status", room.get("status").getAsInt());
        row.addProperty("lastId", place);
        row.addProperty("weight", room.get("weight").getAsInt());
        row.addProperty("title", room.get("title").getAsString());
        row.addProperty("nickname", room.get("nickname").getAsString());
        row.addProperty("startTime", room.get("startTime").getAsString());
        return row;
    }

    // ---- login by uid, id, password, nickname, ctag ----

    private JsonObject login(Request request) {
        JsonObject room = roomByLoginId(toInt(request.param("id")));
        if (room == null) {
            return error(ERR_NO_ROOM, "ID不存在");
        }
        String password = room.get("password").getAsString();
        if (!password.isEmpty() && !password.equals(request.param("password"))) {
            return error(ERR_PASSWORD, "密码错误");
        }
        JsonObject nicknameError = checkNickname(room, request.param("nickname"));
        if (nicknameError != null) {
            return nicknameError;
        }
        String uid = request.param("uid");
        Session session = newSession(room, uid, request.param("nickname"), request.param("ctag"));
        if (!uid.isEmpty()) {
            bindPartner(uid, room.get("pid").getAsString());
        }
        JsonObject partner = partners.get(room.get("pid").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("id", room.get("id").getAsInt());
        data.addProperty("type", room.get("type").getAsInt());
        data.addProperty("modetype", room.get("modetype").getAsInt());
        data.addProperty("smallType", room.get("smallType").getAsInt());
        data.addProperty("small_course_custom", intOf(room, "small_course_custom"));
        data.addProperty("scenes", room.get("scenes").getAsInt());
        data.addProperty("pageViewMode", room.get("pageViewMode").getAsInt());
        data.addProperty("title", room.get("title").getAsString());
        data.addProperty("partner_id", partner.get("pid").getAsString());
        data.addProperty("partner_name", partner.get("name").getAsString());
        data.addProperty("listKey", partner.get("listKey").getAsString());
        data.addProperty("listName", partner.get("name").getAsString());
        data.addProperty("listSign", partner.get("listSign").getAsString());
        data.addProperty("roomUrl", qrCodeUrl(room.get("id").getAsInt(), null));
        data.addProperty("logo", logoUrl(partner));
        data.addProperty("access_token", session.token);
        // a course plays its first playback (as live/playback.php does for its token)
        List<JsonObject> parts = playbackRoomsOf(room);
        JsonObject playback = room.get("type").getAsInt() == 9 && !parts.isEmpty() ? parts.get(0) : room;
        if (playback.has("playbackUrl")) {
            data.addProperty("playbackUrl", playback.get("playbackUrl").getAsString());
        }
        return ok(data);
    }

    private JsonObject checkNickname(JsonObject room, String nickname) {
        if (nickname.trim().isEmpty()) {
            return error(ERR_NICKNAME, "昵称不能为空");
        }
        int max = room.get("nicknameMaxLength").getAsInt();
        if (nickname.codePointCount(0, nickname.length()) > max) {
            return error(ERR_NICKNAME, "昵称不能超过" + max + "个字");
        }
        return null;
    }

    private Session newSession(JsonObject room, String uid, String nickname, String ctag) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Session session = new Session(token.toString(), room.get("id").getAsInt(), uid, nickname, ctag, nextXid++);
        sessions.put(session.token, session);
        return session;
    }

    // ---- decode a scanned QR link ----

    /**
     * A link qrBase + id names a room or course; the login form comes next (courseLogin,
     * liveLogin for a live room with a password, tempLogin for one without, playbackLogin). A link
     * with ?nickname= is a personal invitation to a live or playback room: it answers live or
     * playback with an access token of its own, and the app goes straight in.
     */
    private JsonObject scanQrCode(Request request) {
        String link = request.param("qrCodeUrl");
        if (!link.startsWith(qrBase)) {
            return error(ERR_QR, "无效的二维码");
        }
        URI uri;
        try {
            uri = new URI(link);
        } catch (Exception e) {
            return error(ERR_QR, "无效的二维码");
        }
        JsonObject room = roomById(toInt(uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1)));
        if (room == null) {
            return error(ERR_QR, "无效的二维码");
        }
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        int type = room.get("type").getAsInt();
        JsonObject partner = partners.get(room.get("pid").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("roomid", type == 4 ? String.valueOf(intOf(room, "roomid")) : "");
        data.addProperty("liveid", type == 9 ? "" : String.valueOf(room.get("id").getAsInt()));
        data.addProperty("courseId", type == 9 ? String.valueOf(room.get("id").getAsInt()) : String.valueOf(intOf(room, "courseId")));
        data.addProperty("mode", room.get("modetype").getAsInt());
        data.addProperty("logo", logoUrl(partner));
        data.addProperty("title", room.get("title").getAsString());
        String nickname = query.get("nickname");
        if (nickname != null && type != 9) {
            JsonObject nicknameError = checkNickname(room, nickname);
            if (nicknameError != null) {
                return nicknameError;
            }
            data.addProperty("type", type == 4 ? "live" : "playback");
            data.addProperty("access_token", newSession(room, "", nickname, "").token);
        } else if (type == 9) {
            data.addProperty("type", "courseLogin");
        } else if (type == 4) {
            data.addProperty("type", room.get("password").getAsString().isEmpty() ? "tempLogin" : "liveLogin");
        } else {
            data.addProperty("type", "playbackLogin");
        }
        return ok(data);
    }

    // ---- playback.php?callback=vodCallback&access_token[&vodLive]: the playback init ----

    /**
     * The playback init answer as JSONP: CALLBACK(JSON); (the JSON alone without a callback).
     */
    private byte[] playbackInit(String callback, String token) {
        String json = playbackInitJson(token).toString();
        return (callback == null || callback.isEmpty() ? json : callback + "(" + json + ");").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The playback the token lets in (its own playback room, or the first playback of its
     * course) as the player starts it: id/liveid, title, room (rid) and partner (pid), start and
     * end time, length in seconds, views, the user (the token's login), no interchangeable hosts
     * (hostGroup), the video segments (medias: [https, http] URLs, bytes, start and end second),
     * the commands file (commandsV3: PPT pages, chat, questions and pop-ups, with a version query that the
     * app adds to the files it names), the course's playbacks with their access tokens (album,
     * for a playback of a course), the whiteboard player's page (whiteboard_url, when there are
     * PPT pages), the modules of the page (text tabs: chat when there is chat, questions when there
     * are questions; the pre-roll ad as tip video, see tipVideo; no watermark) and the page
     * configuration (pageConfig, a JSON text).
     * A bad token is ERR_TOKEN, a room without playback ERR_NOT_PLAYBACK. vodLive (asked for
     * a live room played from a recording, course.vodLive of the live init) is not looked at: no
     * seeded live room is one.
     */
    private JsonObject playbackInitJson(String token) {
        Session session = sessions.get(token);
        if (session == null) {
            return error(ERR_TOKEN, "access_token无效");
        }
        JsonObject room = roomById(session.roomId);
        List<JsonObject> parts = playbackRoomsOf(room);
        if (parts.isEmpty()) {
            return error(ERR_NOT_PLAYBACK, "不是回放");
        }
        JsonObject current = parts.get(0);
        int id = current.get("id").getAsInt();
        Playback playback = playbacks.get(id);
        JsonObject seeded = current.getAsJsonObject("playback");
        String pid = current.get("pid").getAsString();
        String roomid = String.valueOf(current.has("roomid") ? intOf(current, "roomid") : id);

        JsonObject user = new JsonObject();
        user.addProperty("uid", session.uid);
        user.addProperty("xid", String.valueOf(session.xid));
        user.addProperty("nickname", session.nickname);
        user.addProperty("role", "user");
        user.addProperty("roomid", roomid);
        user.addProperty("pid", pid);

        JsonArray medias = new JsonArray();
        int start = 0;
        for (int i = 0; i < playback.video.size(); i++) {
            JsonObject media = new JsonObject();
            media.addProperty("name", "video");
            JsonArray urls = new JsonArray();
            playback.video.get(i).forEach(urls::add);
            media.add("url", urls);
            media.addProperty("filesize", String.valueOf(files.get(fileKey(playback.video.get(i).get(0))).length));
            media.addProperty("start", start);
            start += playback.segments.get(i);
            media.addProperty("end", start);
            medias.add(media);
        }

        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(id));
        data.addProperty("liveid", String.valueOf(id));
        data.addProperty("title", current.get("title").getAsString());
        data.addProperty("rid", roomid);
        data.addProperty("pid", pid);
        java.time.format.DateTimeFormatter minutes = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        java.time.LocalDateTime startTime = java.time.LocalDateTime.parse(current.get("startTime").getAsString(), minutes);
        data.addProperty("startTime", startTime.format(minutes));
        data.addProperty("endTime", startTime.plusSeconds(playback.duration).format(minutes));
        data.addProperty("duration", String.valueOf(playback.duration));
        data.addProperty("views", intOf(seeded, "views"));
        data.add("user", user);
        data.add("hostGroup", new JsonArray());
        data.add("medias", medias);
        data.addProperty("commandsV3", playback.commands + "?v=" + fileMd5s.get(fileKey(playback.commands)).substring(0, 8));
        JsonObject course = room.get("type").getAsInt() == 9 ? room : current.has("courseId") ? roomById(intOf(current, "courseId")) : null;
        if (course != null) {
            JsonArray album = new JsonArray();
            for (JsonObject part : playbackRoomsOf(course)) {
                Playback partPlayback = playbacks.get(part.get("id").getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(part.get("id").getAsInt()));
                item.addProperty("title", part.get("title").getAsString());
                item.addProperty("duration", partPlayback.duration);
                item.addProperty("img_small", partPlayback.thumb);
                item.addProperty("access_token", loginFor(part, session).token);
                album.add(item);
            }
            data.add("album", album);
        }
        data.addProperty("whiteboard_url", playback.statics.isEmpty() ? "" : playback.statics.get(0));

        JsonObject modules = new JsonObject();
        JsonObject text = new JsonObject();
        text.addProperty("enable", 1);
        JsonObject tabs = new JsonObject();
        tabs.add("chat", enabled(playback.chat));
        tabs.add("qa", enabled(playback.qa));
        text.add("config", tabs);
        modules.add("mod_playbackinfo_playback", text);
        modules.add("mod_tip_video_playback", tipVideo(id, playback));
        modules.add("mod_theftproof_playback", enabled(false));
        data.add("modules", modules);

        data.addProperty("pageConfig", pageConfig(playback).toString());
        return ok(data);
    }

    /**
     * The page configuration of a playback: the pop-up switch (off without pop-ups) and the
     * pop-ups (see popUps).
     */
    private static JsonObject pageConfig(Playback playback) {
        JsonObject popUpSwitch = new JsonObject();
        popUpSwitch.addProperty("enable", 0);
        popUpSwitch.addProperty("playback", 0);
        JsonArray popUps = new JsonArray();
        if (playback.popUp != null) {
            popUpSwitch = playback.popUp.deepCopy();
            popUps = popUpSwitch.remove("list").getAsJsonArray();
        }
        JsonObject switcher = new JsonObject();
        switcher.add("popUp", popUpSwitch);
        JsonObject global = new JsonObject();
        global.add("switcher", switcher);
        JsonObject pageConfig = new JsonObject();
        pageConfig.add("global", global);
        pageConfig.add("popUp", popUps);
        return pageConfig;
    }

    private static JsonObject enabled(boolean enable) {
        JsonObject module = new JsonObject();
        module.addProperty("enable", enable ? 1 : 0);
        return module;
    }

    /**
     * The tip video module of a playback's init: its pre-roll ad (enabled, its video id, the
     * skip option as it stands, the video with its seconds and its URLs), not enabled when the
     * playback has none.
     */
    private static JsonObject tipVideo(int id, Playback playback) {
        JsonObject module = enabled(!playback.ad.isEmpty());
        if (playback.ad.isEmpty()) {
            return module;
        }
        module.addProperty("name", "片头视频");
        JsonObject skip = enabled(playback.adSkip);
        skip.addProperty("name", "跳过片头");
        JsonObject config = new JsonObject();
        config.add("tipVideoSkip", skip);
        module.add("config", config);
        JsonArray ids = new JsonArray();
        ids.add("ad-" + id);
        module.add("videoIds", ids);
        JsonObject video = new JsonObject();
        video.addProperty("duration", String.valueOf(playback.adSeconds));
        JsonArray urls = new JsonArray();
        playback.ad.forEach(urls::add);
        video.add("url", urls);
        JsonArray videos = new JsonArray();
        videos.add(video);
        module.add("videoList", videos);
        return module;
    }

    // ---- apps/access.php?access_key: the SDK's start by an access key ----

    /**
     * The access key that the seed gives a room (its accessKey) opens that room as a login does:
     * a new access token; any other key is refused.
     */
    private JsonObject access(Request request) {
        String key = request.param("access_key");
        for (JsonObject room : rooms) {
            if (!key.isEmpty() && room.has("accessKey") && key.equals(room.get("accessKey").getAsString())) {
                JsonObject data = new JsonObject();
                data.addProperty("access_token", newSession(room, "", "", "").token);
                return ok(data);
            }
        }
        return error(ERR_ACCESS_KEY, "accessKey无效");
    }

    // ---- playbackData.php?access_token&action=videoType ----

    private JsonObject playbackData(Request request) {
        Session session = sessions.get(request.param("access_token"));
        if (session == null) {
            return error(ERR_TOKEN, "access_token无效");
        }
        if (!"videoType".equals(request.param("action"))) {
            return error(ERR_ACTION, "未知的操作: " + request.param("action"));
        }
        JsonObject room = roomById(session.roomId);
        List<JsonObject> parts = playbackRoomsOf(room);
        if (room != null && !room.has("videoType") && !parts.isEmpty()) {
            room = parts.get(0);
        }
        if (room == null || !room.has("videoType")) {
            return error(ERR_NOT_PLAYBACK, "不是回放");
        }
        JsonObject data = new JsonObject();
        data.addProperty("videoType", room.get("videoType").getAsString());
        return ok(data);
    }

    // ---- preLoad.php?access_token: what the offline download of a playback fetches ----

    /**
     * The token's playback room, or every playback room of the token's course, as one download:
     * info (title, id, length in seconds, bytes of all files, videoType, the user), the URLs of
     * the data files (the playback init answers first), PPT pages, player files and video
     * segments ([https, http] each), the rooms with an access token each (the token itself for
     * its own room, the same person's login to each room of a course, see loginFor) and the
     * thumbnail. A live room has nothing to download.
     */
    private JsonObject preLoad(Request request) {
        Session session = sessions.get(request.param("access_token"));
        if (session == null) {
            return error(ERR_TOKEN, "access_token无效");
        }
        JsonObject room = roomById(session.roomId);
        List<JsonObject> parts = playbackRoomsOf(room);
        if (parts.isEmpty()) {
            return error(ERR_NOT_PLAYBACK, "没有可下载的回放");
        }
        int id = room.get("id").getAsInt();
        int duration = 0;
        for (Playback playback : playbacksOf(room)) {
            duration += playback.duration;
        }
        long size = 0;
        for (String url : preLoadFiles(session.token)) {
            size += served(url).length;
        }
        JsonObject user = new JsonObject();
        user.addProperty("partner_id", room.get("pid").getAsString());
        user.addProperty("uid", session.uid);
        user.addProperty("roomid", String.valueOf(room.has("roomid") ? intOf(room, "roomid") : id));
        user.addProperty("xid", String.valueOf(session.xid));
        user.addProperty("asset_id", String.valueOf(room.get("type").getAsInt() == 9 || !room.has("courseId") ? id : intOf(room, "courseId")));
        user.addProperty("asset_type", String.valueOf(room.get("modetype").getAsInt()));
        JsonObject info = new JsonObject();
        info.addProperty("title", room.get("title").getAsString());
        info.addProperty("id", String.valueOf(id));
        info.addProperty("totalDuration", String.valueOf(duration));
        info.addProperty("filesize", String.valueOf(size));
        info.addProperty("videoType", room.has("videoType") ? room.get("videoType").getAsString() : "1");
        info.add("user", user);

        JsonArray data = new JsonArray();
        JsonArray ppt = new JsonArray();
        JsonArray statics = new JsonArray();
        JsonArray playList = new JsonArray();
        JsonArray video = new JsonArray();
        preLoadInitUrls(session, parts).forEach(data::add);
        for (JsonObject part : parts) {
            Playback playback = playbacks.get(part.get("id").getAsInt());
            playback.data.forEach(data::add);
            playback.ppt.forEach(ppt::add);
            for (String url : playback.statics) {
                if (!statics.contains(new JsonPrimitive(url))) {
                    statics.add(url);
                }
            }
            for (List<String> segment : playback.video) {
                JsonArray urls = new JsonArray();
                segment.forEach(urls::add);
                video.add(urls);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(part.get("id").getAsInt()));
            item.addProperty("access_token", loginFor(part, session).token);
            playList.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.add("info", info);
        answer.add("data", data);
        answer.add("ppt", ppt);
        answer.add("static", statics);
        answer.add("playList", playList);
        answer.add("video", video);
        answer.addProperty("thumb", playbacks.get(parts.get(0).get("id").getAsInt()).thumb);
        return answer;
    }

    /**
     * The playback init (live/playback.php) URLs an offline download fetches so that it can be played offline:
     * that of the token it was asked with (the app looks the download's init answer up by it),
     * then that of each room's access token in playList, once each.
     */
    private List<String> preLoadInitUrls(Session session, List<JsonObject> parts) {
        List<String> urls = new ArrayList<>();
        urls.add(playbackInitUrl(session.token));
        for (JsonObject part : parts) {
            String url = playbackInitUrl(loginFor(part, session).token);
            if (!urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }

    /**
     * The login that lets the holder of a session into another room of the same course: the
     * session itself for its own room, else the same person's (uid, nickname, ctag) earlier
     * login to the room, else a new one. So every answer names the same token for a room.
     */
    private Session loginFor(JsonObject room, Session session) {
        int id = room.get("id").getAsInt();
        if (session.roomId == id) {
            return session;
        }
        for (Session other : sessions.values()) {
            if (other.roomId == id && other.uid.equals(session.uid) && other.nickname.equals(session.nickname)
                    && java.util.Objects.equals(other.ctag, session.ctag)) {
                return other;
            }
        }
        return newSession(room, session.uid, session.nickname, session.ctag);
    }

    /**
     * A playback room with a seeded playback, or the playback rooms of a course (rooms of type 5
     * whose courseId is the course); else none.
     */
    private List<JsonObject> playbackRoomsOf(JsonObject room) {
        List<JsonObject> list = new ArrayList<>();
        if (room == null) {
            return list;
        }
        int type = room.get("type").getAsInt();
        if (type == 5 && playbacks.containsKey(room.get("id").getAsInt())) {
            list.add(room);
        } else if (type == 9) {
            for (JsonObject candidate : rooms) {
                if (candidate.get("type").getAsInt() == 5 && intOf(candidate, "courseId") == room.get("id").getAsInt()
                        && playbacks.containsKey(candidate.get("id").getAsInt())) {
                    list.add(candidate);
                }
            }
        }
        return list;
    }

    private List<Playback> playbacksOf(JsonObject room) {
        List<Playback> list = new ArrayList<>();
        for (JsonObject part : playbackRoomsOf(room)) {
            list.add(playbacks.get(part.get("id").getAsInt()));
        }
        return list;
    }

    /**
     * Makes the files of a room's seeded playback ("playback": segments {duration s, size bytes},
     * pptPages with pageTitles, color, chat lines {t, xid, nickname, msg[, role]}, views): per
     * PPT page a JPEG (ppt/P_1.jpg) and its thumbnail (ppt/P_1_s.jpg), the names the app builds
     * from a page command; data/commands.json as the app reads it (pages: a page command
     * {t 51, c "BASE|P|0|w/h,1,w,h,0,0|BACKGROUND|1", p, name, st} a page, the pages spread
     * evenly over the length; msg, qa and popup: see timedSegments and popUps) with the chat,
     * question and pop-up files it names; the whiteboard player's files when there are pages; a
     * video segment per seeded segment and a thumbnail.
     */
    private Playback buildPlayback(JsonObject room) {
        int id = room.get("id").getAsInt();
        JsonObject seeded = room.getAsJsonObject("playback");
        String color = seeded.get("color").getAsString();
        String base = "https://" + staticHost + "/playback/" + id;
        Playback playback = new Playback();
        JsonArray segments = seeded.getAsJsonArray("segments");
        for (JsonElement segment : segments) {
            playback.duration += segment.getAsJsonObject().get("duration").getAsInt();
            playback.segments.add(segment.getAsJsonObject().get("duration").getAsInt());
        }
        JsonObject commands = new JsonObject();
        JsonArray pageList = new JsonArray();
        int pages = intOf(seeded, "pptPages");
        String pptBase = base + "/ppt/";
        for (int page = 1; page <= pages; page++) {
            playback.ppt.add(addFile(pptBase + page + "_1.jpg", MediaFiles.jpg(320, 240, color, page)));
            playback.ppt.add(addFile(pptBase + page + "_1_s.jpg", MediaFiles.jpg(160, 120, color, page)));
            JsonObject command = new JsonObject();
            command.addProperty("t", 51);
            command.addProperty("c", pptBase + "|" + page + "|0|" + String.format(Locale.ROOT, "%.4f", 320 / 240.0)
                    + ",1,320,240,0,0|" + PAGE_BACKGROUND + "|1");
            command.addProperty("p", page);
            command.addProperty("name", seeded.getAsJsonArray("pageTitles").get(page - 1).getAsString());
            command.addProperty("st", (page - 1) * playback.duration / pages);
            JsonObject entry = new JsonObject();
            entry.add("page", command);
            pageList.add(entry);
        }
        commands.add("pages", pageList);
        List<String> dataFiles = new ArrayList<>();
        playback.chat = timedSegments(commands, "msg", chatLines(seeded), playback.duration, base + "/data/chat/", false, dataFiles);
        playback.qa = timedSegments(commands, "qa", questions(seeded), playback.duration, base + "/data/qa/", true, dataFiles);
        playback.popUp = popUps(seeded, base, playback.duration, commands, dataFiles);
        playback.commands = addFile(base + "/data/commands.json", commands.toString().getBytes(StandardCharsets.UTF_8));
        playback.data.add(playback.commands);
        playback.data.addAll(dataFiles);
        if (pages > 0) {
            playback.statics.addAll(playerFiles());
        }
        int n = 0;
        for (JsonElement element : segments) {
            n++;
            String path = vodHost + "/playback/" + id + "/" + n + ".mp4";
            addFile("https://" + path, MediaFiles.mp4(element.getAsJsonObject().get("size").getAsInt(), id * 100L + n));
            playback.video.add(Arrays.asList("https://" + path, "http://" + path));
        }
        playback.thumb = addFile(base + "/thumb.png", MediaFiles.png(160, 90, color, 0));
        buildAd(id, seeded, playback);
        return playback;
    }

    // a playback's chat and questions come in files of this many seconds each
    private static final int TIMED_DATA_SECONDS = 1000;

    /**
     * Timed lines (chat messages or questions in time order, or pop-ups; "time" in seconds) as the
     * app fetches them while the play time passes: the lines of each TIMED_DATA_SECONDS of the
     * playback that has any in a file of its own, dir + N.json ({"list": lines}), named in the
     * commands under key by a segment {length, start, end, loc}; loc is the file's URL, or its
     * name in dir when relative (the app finds questions in the qa folder beside the commands).
     * Adds the files to files; true when there are any.
     */
    private boolean timedSegments(JsonObject commands, String key, List<JsonObject> lines, int duration, String dir,
                                  boolean relative, List<String> files) {
        JsonArray segments = new JsonArray();
        for (int start = 0; start <= duration && !lines.isEmpty(); start += TIMED_DATA_SECONDS) {
            JsonArray list = new JsonArray();
            for (JsonObject line : lines) {
                int time = Integer.parseInt(line.get("time").getAsString());
                if (time >= start && (time < start + TIMED_DATA_SECONDS || start + TIMED_DATA_SECONDS > duration)) {
                    list.add(line);
                }
            }
            if (list.size() == 0) {
                continue;
            }
            JsonObject file = new JsonObject();
            file.add("list", list);
            String name = (segments.size() + 1) + ".json";
            files.add(addFile(dir + name, file.toString().getBytes(StandardCharsets.UTF_8)));
            JsonObject segment = new JsonObject();
            segment.addProperty("length", list.size());
            segment.addProperty("start", start);
            segment.addProperty("end", Math.min(start + TIMED_DATA_SECONDS, duration));
            segment.addProperty("loc", relative ? name : dir + name);
            segments.add(segment);
        }
        if (segments.size() > 0) {
            commands.add(key, segments);
        }
        return segments.size() > 0;
    }

    /**
     * A seeded timed line {t, xid, nickname, role (user unless named), TEXT} as the app reads it:
     * xid, nickname, role, time (seconds, a text) and its text under textKey.
     */
    private static JsonObject timedLine(JsonObject seeded, String textKey) {
        JsonObject line = new JsonObject();
        line.addProperty("xid", seeded.get("xid").getAsInt());
        line.addProperty("nickname", seeded.get("nickname").getAsString());
        line.addProperty("role", seeded.has("role") ? seeded.get("role").getAsString() : "user");
        line.addProperty("time", String.valueOf(seeded.get("t").getAsInt()));
        line.addProperty(textKey, seeded.get("msg").getAsString());
        return line;
    }

    /**
     * The chat messages of a seeded playback ("chat": {t, xid, nickname, msg[, role]}).
     */
    private static List<JsonObject> chatLines(JsonObject seeded) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement line : seeded.has("chat") ? seeded.getAsJsonArray("chat") : new JsonArray()) {
            lines.add(timedLine(line.getAsJsonObject(), "msg"));
        }
        return lines;
    }

    /**
     * The questions of a seeded playback ("questions": {t, xid, nickname, msg[, role], answers:
     * [the same]}): qid (numbered through the playback), content and the answers, each with
     * its own qid and the question's as replyId.
     */
    private static List<JsonObject> questions(JsonObject seeded) {
        List<JsonObject> questions = new ArrayList<>();
        int qid = 0;
        for (JsonElement element : seeded.has("questions") ? seeded.getAsJsonArray("questions") : new JsonArray()) {
            JsonObject question = timedLine(element.getAsJsonObject(), "content");
            question.addProperty("qid", String.valueOf(++qid));
            JsonArray answers = new JsonArray();
            JsonArray seededAnswers = element.getAsJsonObject().getAsJsonArray("answers");
            for (JsonElement seededAnswer : seededAnswers == null ? new JsonArray() : seededAnswers) {
                JsonObject answer = timedLine(seededAnswer.getAsJsonObject(), "content");
                answer.addProperty("qid", String.valueOf(++qid));
                answer.addProperty("replyId", question.get("qid").getAsString());
                answers.add(answer);
            }
            question.add("answer", answers);
            questions.add(question);
        }
        return questions;
    }

    /**
     * The pop-ups of a seeded playback ("popUps": the list's title and name, items {title, text,
     * pupUpType 0 a link or 1 a picture, duration s[, saveButton][, t]}), as the page
     * configuration's switch (on, also in playback) with its pop-ups (uuid, title, img, url,
     * pupUpType, duration, saveButton, type 1, status 1): each gets a picture (popup/N.png), a link
     * the page it opens (popup/N.html). Those with t (the second they were put up in class) are
     * timed lines ("time") in data/popup/, named in the commands under popup: see timedSegments.
     * Null without pop-ups.
     */
    private JsonObject popUps(JsonObject seeded, String base, int duration, JsonObject commands, List<String> dataFiles) {
        if (!seeded.has("popUps")) {
            return null;
        }
        JsonObject seededPopUps = seeded.getAsJsonObject("popUps");
        JsonArray list = new JsonArray();
        List<JsonObject> timed = new ArrayList<>();
        int n = 0;
        for (JsonElement element : seededPopUps.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            n++;
            JsonObject popUp = new JsonObject();
            popUp.addProperty("uuid", base.substring(base.lastIndexOf('/') + 1) + "-" + n);
            popUp.addProperty("title", item.get("title").getAsString());
            popUp.addProperty("img", addFile(base + "/popup/" + n + ".png", MediaFiles.png(320, 240, seeded.get("color").getAsString(), n)));
            if (item.get("pupUpType").getAsInt() == 0) {
                popUp.addProperty("url", addFile(base + "/popup/" + n + ".html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + escape(item.get("title").getAsString()) + "</title></head><body><p>" + escape(item.get("text").getAsString())
                        + "</p></body></html>\n").getBytes(StandardCharsets.UTF_8)));
            }
            popUp.addProperty("pupUpType", item.get("pupUpType").getAsInt());
            popUp.addProperty("duration", item.get("duration").getAsInt());
            popUp.addProperty("saveButton", intOf(item, "saveButton"));
            popUp.addProperty("type", 1);
            popUp.addProperty("status", 1);
            list.add(popUp);
            if (item.has("t")) {
                JsonObject put = popUp.deepCopy();
                put.addProperty("time", item.get("t").getAsInt());
                timed.add(put);
            }
        }
        timedSegments(commands, "popup", timed, duration, base + "/data/popup/", false, dataFiles);
        JsonObject data = new JsonObject();
        data.addProperty("title", seededPopUps.get("title").getAsString());
        data.addProperty("name", seededPopUps.get("name").getAsString());
        JsonObject popUp = new JsonObject();
        popUp.addProperty("enable", 1);
        popUp.addProperty("playback", 1);
        popUp.add("data", data);
        popUp.add("list", list);
        return popUp;
    }

    /**
     * The pre-roll ad of a seeded playback ("ad": seconds, size bytes, skip): its video on the
     * video host (ad/ID.mp4, over https, then over http, as the segments).
     */
    private void buildAd(int id, JsonObject seeded, Playback playback) {
        if (!seeded.has("ad")) {
            return;
        }
        JsonObject ad = seeded.getAsJsonObject("ad");
        String path = vodHost + "/ad/" + id + ".mp4";
        addFile("https://" + path, MediaFiles.mp4(ad.get("size").getAsInt(), id * 100L));
        playback.ad = Arrays.asList("https://" + path, "http://" + path);
        playback.adSeconds = ad.get("seconds").getAsInt();
        playback.adSkip = ad.get("skip").getAsBoolean();
    }

    /**
     * The whiteboard player's page, script and style, one set for every playback.
     */
    private List<String> playerFiles() {
        String base = "https://" + staticHost + "/player/" + seed.getAsJsonObject("player").get("version").getAsString() + "/";
        List<String> urls = Arrays.asList(base + "whiteboard.html", base + "whiteboard.js", base + "whiteboard.css");
        if (!files.containsKey(fileKey(urls.get(0)))) {
            addFile(urls.get(0), ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><link rel=\"stylesheet\" href=\"whiteboard.css\">"
                    + "<script src=\"whiteboard.js\"></script></head><body><img id=\"page\" alt=\"\"></body></html>\n")
                    .getBytes(StandardCharsets.UTF_8));
            addFile(urls.get(1), ("// the page command that a playback's data/commands.json shows at t seconds\n"
                    + "function pageAt(commands, t) {\n"
                    + "    var current = null;\n"
                    + "    for (var i = 0; i < commands.pages.length; i++) {\n"
                    + "        if (commands.pages[i].page.st <= t) current = commands.pages[i].page;\n"
                    + "    }\n"
                    + "    return current;\n"
                    + "}\n"
                    + "// its image: BASE/P_SUB.jpg from c = \"BASE|P|DEAL|SIZES|COLOR|SUB\"\n"
                    + "function pageUrl(page) {\n"
                    + "    var c = page.c.split(\"|\");\n"
                    + "    var base = c[0].charAt(c[0].length - 1) === \"/\" ? c[0] : c[0] + \"/\";\n"
                    + "    return base + c[1] + \"_\" + (c.length > 5 ? c[5] : 1) + \".jpg\";\n"
                    + "}\n"
                    + "function showPage(commands, t) {\n"
                    + "    var page = pageAt(commands, t);\n"
                    + "    if (page) document.getElementById(\"page\").src = pageUrl(page);\n"
                    + "}\n").getBytes(StandardCharsets.UTF_8));
            addFile(urls.get(2), "body { margin: 0; background: #fff; }\n#page { display: block; width: 100%; }\n"
                    .getBytes(StandardCharsets.UTF_8));
        }
        return urls;
    }

    // ---- document.php?act=liveList&access_token&page ----

    /**
     * One page (from 1, pageSize a page) of the class documents of the token's room: md5, name,
     * downURL, ext, url, thumbnail, size (as the list shows it) and pages of each.
     */
    private JsonObject documentList(Request request) {
        Session session = sessions.get(request.param("access_token"));
        if (session == null) {
            return error(ERR_TOKEN, "access_token无效");
        }
        if (!"liveList".equals(request.param("act"))) {
            return error(ERR_ACTION, "未知的操作: " + request.param("act"));
        }
        int page = Math.max(toInt(request.param("page")), 1);
        List<Integer> ids = documentIds(session.roomId);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, ids.size()); i++) {
            JsonObject item = documents.get(ids.get(i)).deepCopy();
            item.remove("roomId");
            list.add(item);
        }
        return ok(list);
    }

    /**
     * Makes a seeded document ({id, name, ext pdf|docx, pages}) of a room: the file, with a line
     * "page N of M" a page, and a thumbnail in the partner's colour.
     */
    private JsonObject buildDocument(JsonObject room, JsonObject seeded) {
        int id = seeded.get("id").getAsInt();
        String name = seeded.get("name").getAsString();
        String ext = seeded.get("ext").getAsString();
        int pages = seeded.get("pages").getAsInt();
        List<String> lines = new ArrayList<>();
        for (int page = 1; page <= pages; page++) {
            lines.add("page " + page + " of " + pages);
        }
        byte[] bytes;
        if ("pdf".equals(ext)) {
            bytes = MediaFiles.pdf(name, lines);
        } else if ("docx".equals(ext)) {
            bytes = MediaFiles.docx(name, lines);
        } else {
            throw new IllegalArgumentException("seed: document " + id + " has ext " + ext + " (pdf or docx)");
        }
        String base = "https://" + staticHost + "/document/" + id + "/";
        String url = addFile(base + slug(name) + "." + ext, bytes);
        String color = partners.get(room.get("pid").getAsString()).get("logoColor").getAsString();
        JsonObject document = new JsonObject();
        document.addProperty("id", id);
        document.addProperty("md5", fileMd5s.get(fileKey(url)));
        document.addProperty("name", name);
        document.addProperty("downURL", url);
        document.addProperty("ext", ext);
        document.addProperty("url", url);
        document.addProperty("thumbnail", addFile(base + "thumb.png", MediaFiles.png(120, 160, color, 1)));
        document.addProperty("size", sizeText(bytes.length));
        document.addProperty("pages", pages);
        document.addProperty("roomId", room.get("id").getAsInt());
        return document;
    }

    // ---- files of the file hosts ----

    /**
     * The bytes served at url: a file of the file hosts, or the answer a playback init URL
     * (live/playback.php) gets now; null when nothing is there.
     */
    private byte[] served(String url) {
        String key = fileKey(url);
        if (files.containsKey(key)) {
            return files.get(key);
        }
        if (key.equals(liveApiHost + PLAYBACK_PATH)) {
            Map<String, String> query = new LinkedHashMap<>();
            String raw = URI.create(url).getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return playbackInit(query.get("callback"), query.getOrDefault("access_token", ""));
        }
        return null;
    }

    String addFile(String url, byte[] bytes) {
        String key = fileKey(url);
        files.put(key, bytes);
        fileMd5s.put(key, md5(bytes));
        return url;
    }

    /**
     * host + path of a URL, the way a request names it.
     */
    private static String fileKey(String url) {
        if (url == null) {
            return "";
        }
        URI uri = URI.create(url);
        return (uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT)) + uri.getPath();
    }

    private static String slug(String name) {
        String slug = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return slug.isEmpty() ? "document" : slug;
    }

    private static String sizeText(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.ROOT, "%.1fMB", bytes / (1024.0 * 1024));
    }

    // ---- update.json and its APK ----

    private JsonObject updateJson() {
        JsonObject update = seed.getAsJsonObject("update");
        JsonObject json = new JsonObject();
        json.addProperty("verCode", verCode);
        json.addProperty("verName", verName);
        json.addProperty("url", "https://" + updateHost + updatePath + apkName);
        json.addProperty("md5", apkMd5);
        json.addProperty("content", update.get("content").getAsString());
        return json;
    }

    /**
     * The stand-in APK: a zip (as an APK is) holding a note of the version it brings.
     */
    private static byte[] buildApk(String name, String verName) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write((name + " " + verName + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    // ---- pages and images ----

    private Response page(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (!pages.has(name)) {
            return Response.status(404, "no such page: " + name);
        }
        JsonObject page = pages.getAsJsonObject(name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page.get("title").getAsString())
                + "</title></head><body><h1>" + escape(page.get("title").getAsString()) + "</h1><p>"
                + escape(page.get("text").getAsString()) + "</p></body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Response logo(String pid) {
        JsonObject partner = partners.get(pid);
        if (partner == null) {
            return Response.status(404, "no such logo: " + pid);
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(partner.get("logoColor").getAsString()).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Response(200, "image/png", png.toByteArray());
    }

    private String logoUrl(JsonObject partner) {
        return "https://" + apiHost + "/logo/" + partner.get("pid").getAsString() + ".png";
    }

    // ---- helpers ----

    private JsonObject partnerByKey(String listKey) {
        for (JsonObject partner : partners.values()) {
            if (partner.get("listKey").getAsString().equals(listKey)) {
                return partner;
            }
        }
        return null;
    }

    private JsonObject roomById(int id) {
        for (JsonObject room : rooms) {
            if (room.get("id").getAsInt() == id) {
                return room;
            }
        }
        return null;
    }

    /**
     * A room or course is entered by its id; a live room also by its room number (roomid).
     */
    private JsonObject roomByLoginId(int id) {
        JsonObject room = roomById(id);
        if (room != null) {
            return room;
        }
        for (JsonObject candidate : rooms) {
            if (candidate.get("type").getAsInt() == 4 && intOf(candidate, "roomid") == id) {
                return candidate;
            }
        }
        return null;
    }

    private int placeInPartner(JsonObject room) {
        int place = 0;
        for (JsonObject candidate : rooms) {
            if (candidate.get("pid").getAsString().equals(room.get("pid").getAsString())) {
                place++;
                if (candidate == room) {
                    return place;
                }
            }
        }
        return 0;
    }

    static int intOf(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
