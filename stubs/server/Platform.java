package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the class platform's services behind the named hosts: its state (partners, rooms
 * and courses, which partners each device uid is bound to, the access tokens of logins, the app
 * update it offers) lives in memory, seeded from seed.json, and every answer is worked out from
 * that state and the request. Endpoints so far (see shared/notes/jobs.md):
 * H1/H2 POST {api}/live/mobile/login_v2.php, H3 GET {api}/live/mobile/scanQrcodeV2.php,
 * H9 GET {open.liveapi}/live/playbackData.php, H30 GET {fp1.updates}/install_files/.../update.json
 * and the APK it names, the agreement pages {api}/agreement/NAME.html and partner logos
 * {api}/logo/PID.png. API answers are {"code":0,"msg":"…","data":…}; code ≠ 0 is an error with msg.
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

    private static final String LOGIN_PATH = "/live/mobile/login_v2.php";
    private static final String SCAN_PATH = "/live/mobile/scanQrcodeV2.php";
    private static final String PLAYBACK_DATA_PATH = "/live/playbackData.php";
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

    /**
     * One login: the access token it was given and whom and where it let in.
     */
    public static final class Session {
        public final String token;
        public final int roomId;
        public final String uid;
        public final String nickname;
        public final String ctag;

        Session(String token, int roomId, String uid, String nickname, String ctag) {
            this.token = token;
            this.roomId = roomId;
            this.uid = uid;
            this.nickname = nickname;
            this.ctag = ctag;
        }
    }

    /**
     * One request: its query parameters and form fields, decoded, in params.
     */
    static final class Request {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params;

        Request(String method, String host, String path, Map<String, String> params) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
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

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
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
        }
        return Response.status(404, "no such page: " + request.path);
    }

    // ---- H1: action=listPartner|delUserPid|listCourse|checkCourse ----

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

    // ---- H2: login by uid, id, password, nickname, ctag ----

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
        if (room.has("playbackUrl")) {
            data.addProperty("playbackUrl", room.get("playbackUrl").getAsString());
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
        Session session = new Session(token.toString(), room.get("id").getAsInt(), uid, nickname, ctag);
        sessions.put(session.token, session);
        return session;
    }

    // ---- H3: decode a scanned QR link ----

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

    // ---- H9: playbackData.php?access_token&action=videoType ----

    private JsonObject playbackData(Request request) {
        Session session = sessions.get(request.param("access_token"));
        if (session == null) {
            return error(ERR_TOKEN, "access_token无效");
        }
        if (!"videoType".equals(request.param("action"))) {
            return error(ERR_ACTION, "未知的操作: " + request.param("action"));
        }
        JsonObject room = roomById(session.roomId);
        if (room == null || !room.has("videoType")) {
            return error(ERR_NOT_PLAYBACK, "不是回放");
        }
        JsonObject data = new JsonObject();
        data.addProperty("videoType", room.get("videoType").getAsString());
        return ok(data);
    }

    // ---- H30: update.json and its APK ----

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

    private static int intOf(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject error(int code, String msg) {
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
