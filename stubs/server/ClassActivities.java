package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the class platform's in-class activities of a live room: votes (live/vote.php
 * and the vote events of live/liveEvent.php), sign-ins and anti-cheat sign-ins (live/sign.php),
 * lotteries, lucky bags (live/activity.php), quick answer sheets (live/examination.php,
 * {exam host}/live/examine.php) and the questionnaire (live/questionnaire.php) with the SMS
 * codes that api/sms.php sends. Their state is kept per live room, in memory, and every answer
 * is worked out from it and the request. The teacher's side (Teacher) starts and ends them; each
 * goes to the room as the socket event the app listens for. live/init.php gives an app that enters the room
 * what is running (a sign-in it has not signed, the lucky bags, the questionnaire in the page
 * config). All state is guarded by the Platform's lock.
 */
final class ClassActivities {
    static final int ERR_OVER = 1220;
    static final int ERR_TWICE = 1221;
    static final int ERR_INVALID = 1222;
    static final int ERR_SMS_CODE = 1223;

    private static final String VOTE_PATH = "/live/vote.php";
    private static final String EVENT_PATH = "/live/liveEvent.php";
    private static final String SIGN_PATH = "/live/sign.php";
    private static final String EXAMINATION_PATH = "/live/examination.php";
    private static final String EXAMINE_PATH = "/live/examine.php";
    private static final String ACTIVITY_PATH = "/live/activity.php";
    private static final String QUESTIONNAIRE_PATH = "/live/questionnaire.php";
    private static final String SMS_PATH = "/api/sms.php";
    // the quick answer sheet among the examination types
    private static final int QUICK_ANSWER = 4;

    private final LiveRooms live;
    private final String liveApiHost;
    private final String examHost;
    private final Map<Integer, State> states = new LinkedHashMap<>();
    // the answering key an examination detail hands out -> the examination and whose it is
    private final Map<String, Object[]> accessKeys = new LinkedHashMap<>();
    // the last code sent to each phone number
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Random random = new SecureRandom();
    // ids are the platform's: unique across its runs too (the app keeps the ids it has seen)
    private static int nextId = 1;

    private static final class Vote {
        final JsonObject info;
        final List<String> options;
        final int optional;
        // xid -> the ballot: uid, nickname, option (numbers from 1), time
        final Map<Integer, JsonObject> ballots = new LinkedHashMap<>();

        Vote(JsonObject info, List<String> options, int optional) {
            this.info = info;
            this.options = options;
            this.optional = optional;
        }
    }

    private static final class Sign {
        final JsonObject data;
        final long start;
        final int duration;
        final Set<Integer> signed = new LinkedHashSet<>();

        Sign(JsonObject data, long start, int duration) {
            this.data = data;
            this.start = start;
            this.duration = duration;
        }
    }

    private static final class LuckyBag {
        final JsonObject info;
        final long publishTime;
        final int countdown;
        String status = "1";
        final Set<Integer> participants = new LinkedHashSet<>();
        final List<LiveRooms.Member> winners = new ArrayList<>();
        final Map<Integer, String> receiveInfo = new LinkedHashMap<>();

        LuckyBag(JsonObject info, long publishTime, int countdown) {
            this.info = info;
            this.publishTime = publishTime;
            this.countdown = countdown;
        }
    }

    private static final class Exam {
        final int id;
        final int subjectType;
        final List<String> options;
        final long endTime;
        boolean ended;
        // xid -> the chosen option ids
        final Map<Integer, List<String>> answers = new LinkedHashMap<>();

        Exam(int id, int subjectType, List<String> options, long endTime) {
            this.id = id;
            this.subjectType = subjectType;
            this.options = options;
            this.endTime = endTime;
        }
    }

    /**
     * What runs or ran in one room.
     */
    private static final class State {
        final Map<String, Vote> votes = new LinkedHashMap<>();
        final Map<String, Sign> signs = new LinkedHashMap<>();
        long cheatCheckStart;
        int cheatCheckTime;
        final List<JsonObject> cheatChecks = new ArrayList<>();
        JsonObject lottery;
        final List<JsonObject> lotteryResults = new ArrayList<>();
        final Map<Integer, LuckyBag> luckyBags = new LinkedHashMap<>();
        final Map<Integer, Exam> exams = new LinkedHashMap<>();
        JsonObject questionnaire;
        final Map<Integer, JsonObject> questionnaires = new LinkedHashMap<>();
    }

    ClassActivities(LiveRooms live, JsonObject seed) {
        this.live = live;
        liveApiHost = seed.get("liveApiHost").getAsString();
        examHost = seed.get("examHost").getAsString();
    }

    private State state(int roomId) {
        return states.computeIfAbsent(roomId, id -> new State());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- dispatch ----

    /**
     * The answer to a request for the activities, null when it is none of theirs.
     */
    Platform.Response handle(Platform.Request request) {
        if (request.host.equals(examHost)) {
            return EXAMINE_PATH.equals(request.path) ? Platform.Response.json(examine(request)) : null;
        }
        if (!request.host.equals(liveApiHost)) {
            return null;
        }
        if (SMS_PATH.equals(request.path)) {
            return Platform.Response.json(sms(request.param("phone")));
        }
        List<String> paths = List.of(VOTE_PATH, EVENT_PATH, SIGN_PATH, EXAMINATION_PATH, ACTIVITY_PATH, QUESTIONNAIRE_PATH);
        if (!paths.contains(request.path)) {
            return null;
        }
        Platform.Session session = live.platform.session(request.param("access_token"));
        LiveRooms.Room room = live.roomOf(session);
        if (room == null) {
            return Platform.Response.json(Platform.error(Platform.ERR_TOKEN, "access_token无效"));
        }
        LiveRooms.Member member = live.memberOf(room, session);
        switch (request.path) {
            case VOTE_PATH:
                return Platform.Response.json(vote(request, room, member));
            case EVENT_PATH:
                return Platform.Response.json(voteEvents(request, room, member));
            case SIGN_PATH:
                return Platform.Response.json(sign(request, room, member));
            case EXAMINATION_PATH:
                return Platform.Response.json(examination(request, room, member));
            case ACTIVITY_PATH:
                return Platform.Response.json(luckyBag(request, room, member));
            default:
                return Platform.Response.json(questionnaire(request, room, member));
        }
    }

    /**
     * What the live/init.php answer tells an app entering the room: the sign-in running that it has not
     * signed (signList), the current and last lucky bag (room.activity) and whether it joined the
     * current one (user.activity).
     */
    void init(LiveRooms.Room room, LiveRooms.Member member, JsonObject answer) {
        State state = state(room.id);
        JsonArray signList = new JsonArray();
        for (Sign sign : state.signs.values()) {
            long left = sign.start + sign.duration - now();
            if (left > 0 && !sign.signed.contains(member.xid)) {
                JsonObject data = sign.data.deepCopy();
                data.addProperty("duration", left);
                signList.add(data);
            }
        }
        answer.add("signList", signList);
        LuckyBag current = null;
        LuckyBag last = null;
        for (LuckyBag bag : state.luckyBags.values()) {
            if ("1".equals(bag.status)) {
                current = bag;
            } else if ("2".equals(bag.status)) {
                last = bag;
            }
        }
        JsonObject luckyBag = new JsonObject();
        if (current != null) {
            luckyBag.add("current", bagInfo(current));
        }
        if (last != null) {
            luckyBag.add("last", bagInfo(last));
        }
        JsonObject activity = new JsonObject();
        activity.add("luckyBag", luckyBag);
        answer.getAsJsonObject("room").add("activity", activity);
        JsonObject participated = new JsonObject();
        participated.addProperty("participated", current != null && current.participants.contains(member.xid));
        JsonObject userActivity = new JsonObject();
        userActivity.add("luckyBag", participated);
        answer.getAsJsonObject("user").add("activity", userActivity);
    }

    /**
     * The room's questionnaire in the life-live page config, when the teacher set one.
     */
    void pageConfig(LiveRooms.Room room, JsonObject config) {
        if (state(room.id).questionnaire != null) {
            config.add("questionnaire", state(room.id).questionnaire);
        }
    }

    // ---- votes: the teacher's side ----

    String vote(int roomId, String title, int optional, String answer, List<String> options) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            if (options.size() < 2 || optional < 1 || optional > options.size()) {
                throw new IllegalArgumentException("a vote needs two options or more and 1..options choices");
            }
            String vid = String.valueOf(nextId++);
            JsonObject info = new JsonObject();
            info.addProperty("vid", vid);
            info.addProperty("title", title);
            info.addProperty("label", "");
            info.addProperty("status", "1");
            info.addProperty("answer", answer == null ? "" : answer);
            info.addProperty("startTime", String.valueOf(now()));
            info.addProperty("endTime", "0");
            info.addProperty("noticeTime", String.valueOf(now()));
            info.addProperty("imageUrl", "");
            info.addProperty("nickname", room.teacher.nickname);
            info.addProperty("xid", String.valueOf(LiveRooms.TEACHER_XID));
            info.addProperty("uid", room.teacher.uid);
            info.addProperty("role", room.teacher.role);
            info.addProperty("gid", "0");
            info.addProperty("bid", String.valueOf(roomId));
            info.addProperty("owner", 0);
            info.addProperty("optional", String.valueOf(optional));
            Vote vote = new Vote(info, new ArrayList<>(options), optional);
            state(roomId).votes.put(vid, vote);
            live.sendToRoom(room, "vote:new", voteNew(vote, 0), 0);
            return vid;
        }
    }

    /**
     * Ends a vote and publishes its counts; show: whether the apps show the counts and the right
     * answer.
     */
    void endVote(int roomId, String vid, boolean show) {
        synchronized (live.platform) {
            Vote vote = vote(roomId, vid);
            vote.info.addProperty("endTime", String.valueOf(now()));
            vote.info.addProperty("status", show ? "2" : "1");
            live.sendToRoom(live.room(roomId), "vote:pub", votePub(vote), 0);
        }
    }

    void deleteVote(int roomId, String vid) {
        synchronized (live.platform) {
            vote(roomId, vid);
            state(roomId).votes.remove(vid);
            JsonObject args = new JsonObject();
            args.addProperty("vid", vid);
            live.sendToRoom(live.room(roomId), "vote:del", args, 0);
        }
    }

    /**
     * How many chose each option.
     */
    List<Integer> voteCounts(int roomId, String vid) {
        synchronized (live.platform) {
            return counts(vote(roomId, vid));
        }
    }

    private static List<Integer> counts(Vote vote) {
        List<Integer> counts = new ArrayList<>(Collections.nCopies(vote.options.size(), 0));
        for (JsonObject ballot : vote.ballots.values()) {
            for (JsonElement option : ballot.getAsJsonArray("option")) {
                int index = option.getAsInt() - 1;
                counts.set(index, counts.get(index) + 1);
            }
        }
        return counts;
    }

    private Vote vote(int roomId, String vid) {
        Vote vote = state(roomId).votes.get(vid);
        if (vote == null) {
            throw new IllegalArgumentException("no vote " + vid + " in room " + roomId);
        }
        return vote;
    }

    /**
     * vote:new as the app reads it, voted telling whether the app's login voted.
     */
    private JsonObject voteNew(Vote vote, int voted) {
        JsonObject args = new JsonObject();
        args.addProperty("vid", vote.info.get("vid").getAsString());
        args.add("info", vote.info.deepCopy());
        args.addProperty("voted", voted);
        args.addProperty("optional", vote.optional);
        JsonArray opList = new JsonArray();
        vote.options.forEach(opList::add);
        args.add("opList", opList);
        return args;
    }

    private JsonObject votePub(Vote vote) {
        JsonObject args = new JsonObject();
        args.addProperty("vid", vote.info.get("vid").getAsString());
        args.addProperty("isShow", "2".equals(vote.info.get("status").getAsString()) ? 1 : 0);
        args.add("info", vote.info.deepCopy());
        args.add("statsList", stats(vote, false));
        return args;
    }

    /**
     * Each option with its count and its share in per cent (as text for the detail).
     */
    private JsonArray stats(Vote vote, boolean asText) {
        List<Integer> counts = counts(vote);
        JsonArray stats = new JsonArray();
        for (int i = 0; i < vote.options.size(); i++) {
            int percent = vote.ballots.isEmpty() ? 0 : Math.round(counts.get(i) * 100f / vote.ballots.size());
            JsonObject stat = new JsonObject();
            stat.addProperty("op", vote.options.get(i));
            if (asText) {
                stat.addProperty("opNum", String.valueOf(counts.get(i)));
                stat.addProperty("percent", String.valueOf(percent));
            } else {
                stat.addProperty("opNum", counts.get(i));
                stat.addProperty("percent", percent);
            }
            stats.add(stat);
        }
        return stats;
    }

    // ---- vote.php?vid&action=vote&option=[1, 3] | action=getVoteList (a vote's detail) ----

    private JsonObject vote(Platform.Request request, LiveRooms.Room room, LiveRooms.Member member) {
        Vote vote = state(room.id).votes.get(request.param("vid"));
        if (vote == null) {
            return Platform.error(LiveRooms.ERR_NO_SUCH, "投票不存在");
        }
        switch (request.param("action")) {
            case "vote": {
                if (!"0".equals(vote.info.get("endTime").getAsString())) {
                    return Platform.error(ERR_OVER, "投票已结束");
                }
                if (vote.ballots.containsKey(member.xid)) {
                    return Platform.error(ERR_TWICE, "您已投过票");
                }
                Set<Integer> chosen = new LinkedHashSet<>();
                for (String option : request.param("option").replaceAll("[\\[\\]\\s]", "").split(",")) {
                    int number = Platform.toInt(option);
                    if (number < 1 || number > vote.options.size()) {
                        return Platform.error(ERR_INVALID, "选项无效");
                    }
                    chosen.add(number);
                }
                if (chosen.size() > vote.optional) {
                    return Platform.error(ERR_INVALID, "最多可选" + vote.optional + "项");
                }
                JsonObject ballot = new JsonObject();
                ballot.addProperty("id", String.valueOf(vote.ballots.size() + 1));
                ballot.addProperty("vid", vote.info.get("vid").getAsString());
                ballot.addProperty("uid", member.uid);
                ballot.addProperty("nickname", member.nickname);
                ballot.addProperty("time", time());
                ballot.addProperty("msg", "");
                JsonArray option = new JsonArray();
                chosen.forEach(n -> option.add(String.valueOf(n)));
                ballot.add("option", option);
                vote.ballots.put(member.xid, ballot);
                return Platform.ok(null);
            }
            case "getVoteList": {
                JsonObject answer = Platform.ok(null);
                answer.add("info", vote.info.deepCopy());
                answer.add("statsList", stats(vote, true));
                JsonArray user = new JsonArray();
                if (vote.ballots.containsKey(member.xid)) {
                    user.add(vote.ballots.get(member.xid));
                }
                answer.add("user", user);
                answer.add("rightUser", new JsonArray());
                answer.addProperty("total", vote.ballots.size());
                return answer;
            }
            default:
                return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("action"));
        }
    }

    // ---- liveEvent.php?type=vote&status[]: the room's votes as their events ----

    /**
     * The votes of the room (status 1: running or ended with the counts kept back, 2: counts
     * public) whose status is asked for, newest first, each as its vote:new and, once ended, its
     * vote:pub.
     */
    private JsonObject voteEvents(Platform.Request request, LiveRooms.Room room, LiveRooms.Member member) {
        if (!"vote".equals(request.param("type"))) {
            return Platform.error(Platform.ERR_ACTION, "未知的类型: " + request.param("type"));
        }
        List<String> statuses = List.of(request.param("status[]").split(","));
        List<Vote> votes = new ArrayList<>(state(room.id).votes.values());
        Collections.reverse(votes);
        JsonArray events = new JsonArray();
        for (Vote vote : votes) {
            if (!request.param("status[]").isEmpty() && !statuses.contains(vote.info.get("status").getAsString())) {
                continue;
            }
            JsonObject event = voteNew(vote, vote.ballots.containsKey(member.xid) ? 1 : 0);
            event.addProperty("cmd", "vote:new");
            events.add(event);
            if (!"0".equals(vote.info.get("endTime").getAsString())) {
                JsonObject pub = votePub(vote);
                pub.addProperty("cmd", "vote:pub");
                events.add(pub);
            }
        }
        JsonObject data = new JsonObject();
        data.add("votes", events);
        return Platform.ok(data);
    }

    // ---- sign-ins: the teacher's side ----

    /**
     * Starts a sign-in of duration seconds; answers its id.
     */
    String sign(int roomId, int duration) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            String signId = String.valueOf(nextId++);
            JsonObject data = new JsonObject();
            data.addProperty("signId", signId);
            data.addProperty("duration", duration);
            data.addProperty("nickname", room.teacher.nickname);
            data.addProperty("role", room.teacher.role);
            data.addProperty("xid", LiveRooms.TEACHER_XID);
            data.addProperty("a", 0);
            data.addProperty("avatar", "");
            data.addProperty("time", time());
            state(roomId).signs.put(signId, new Sign(data, now(), duration));
            JsonObject args = new JsonObject();
            args.add("data", data);
            live.sendToRoom(room, "sign:new", args, 0);
            return signId;
        }
    }

    List<Integer> signedIn(int roomId, String signId) {
        synchronized (live.platform) {
            Sign sign = state(roomId).signs.get(signId);
            return sign == null ? Collections.emptyList() : new ArrayList<>(sign.signed);
        }
    }

    /**
     * Starts an anti-cheat sign-in: the apps ask their users to sign within validTime seconds.
     */
    void preventCheat(int roomId, int validTime) {
        synchronized (live.platform) {
            State state = state(roomId);
            state.cheatCheckStart = now();
            state.cheatCheckTime = validTime;
            JsonObject args = new JsonObject();
            args.addProperty("validTime", validTime);
            live.sendToRoom(live.room(roomId), "sign:loop:prevent:cheat", args, 0);
        }
    }

    /**
     * The answers to the anti-cheat sign-ins: xid, type (1 signed, 0 the time ran out), time.
     */
    List<JsonObject> preventCheatSigns(int roomId) {
        synchronized (live.platform) {
            List<JsonObject> copy = new ArrayList<>();
            state(roomId).cheatChecks.forEach(check -> copy.add(check.deepCopy()));
            return copy;
        }
    }

    // ---- sign.php?action=sign&signId | action=preventCheat&type ----

    private JsonObject sign(Platform.Request request, LiveRooms.Room room, LiveRooms.Member member) {
        State state = state(room.id);
        switch (request.param("action")) {
            case "sign": {
                Sign sign = state.signs.get(request.param("signId"));
                if (sign == null) {
                    return Platform.error(LiveRooms.ERR_NO_SUCH, "签到不存在");
                }
                if (now() > sign.start + sign.duration) {
                    return Platform.error(ERR_OVER, "签到已结束");
                }
                if (!sign.signed.add(member.xid)) {
                    return Platform.error(ERR_TWICE, "您已签到");
                }
                return Platform.ok(null);
            }
            case "preventCheat": {
                // a missed one (type 0) is told when its time ran out, so it may come a little later
                if (state.cheatCheckStart == 0 || now() > state.cheatCheckStart + state.cheatCheckTime + 30) {
                    return Platform.error(ERR_OVER, "没有进行中的签到");
                }
                String type = request.param("type");
                if (!"0".equals(type) && !"1".equals(type)) {
                    return Platform.error(ERR_INVALID, "签到类型无效");
                }
                for (JsonObject check : state.cheatChecks) {
                    if (check.get("xid").getAsInt() == member.xid && check.get("start").getAsLong() == state.cheatCheckStart) {
                        return Platform.error(ERR_TWICE, "您已签到");
                    }
                }
                JsonObject check = new JsonObject();
                check.addProperty("xid", member.xid);
                check.addProperty("type", Platform.toInt(type));
                check.addProperty("start", state.cheatCheckStart);
                check.addProperty("time", time());
                state.cheatChecks.add(check);
                return Platform.ok(null);
            }
            default:
                return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("action"));
        }
    }

    // ---- lotteries: the teacher's side only (the apps get start and stop) ----

    void startLottery(int roomId, String prize) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            JsonObject lottery = new JsonObject();
            lottery.addProperty("prize_name", prize);
            lottery.addProperty("launch_nickname", room.teacher.nickname);
            lottery.addProperty("launch_xid", String.valueOf(LiveRooms.TEACHER_XID));
            lottery.addProperty("gid", 0);
            state(roomId).lottery = lottery;
            live.sendToRoom(room, "lottery:start", lottery, 0);
        }
    }

    /**
     * Draws count winners at random among the members present (or among the xids of among, those
     * of them present) and tells the room; answers the winners' xids.
     */
    List<Integer> stopLottery(int roomId, int count, List<Integer> among) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            State state = state(roomId);
            if (state.lottery == null) {
                throw new IllegalStateException("no lottery running in room " + roomId);
            }
            List<LiveRooms.Member> pool = new ArrayList<>();
            for (LiveRooms.Member member : room.members.values()) {
                if (among.isEmpty() || among.contains(member.xid)) {
                    pool.add(member);
                }
            }
            Collections.shuffle(pool, random);
            JsonObject result = state.lottery;
            result.addProperty("pub", "1");
            JsonArray winners = new JsonArray();
            List<Integer> xids = new ArrayList<>();
            for (LiveRooms.Member member : pool.subList(0, Math.min(count, pool.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("course_id", String.valueOf(roomId));
                item.addProperty("liveid", String.valueOf(roomId));
                item.addProperty("roomid", String.valueOf(Platform.intOf(room.seed, "roomid")));
                item.addProperty("launch_nickname", room.teacher.nickname);
                item.addProperty("launch_xid", String.valueOf(LiveRooms.TEACHER_XID));
                item.addProperty("nickname", member.nickname);
                item.addProperty("uid", member.uid);
                item.addProperty("xid", String.valueOf(member.xid));
                item.addProperty("time", time());
                winners.add(item);
                xids.add(member.xid);
            }
            result.add("result", winners);
            state.lotteryResults.add(result);
            state.lottery = null;
            live.sendToRoom(room, "lottery:stop", result, 0);
            return xids;
        }
    }

    // ---- lucky bags: the teacher's side ----

    /**
     * Publishes a lucky bag of prizeNum prizes that the members join by sending participateText
     * to the chat; it is drawn after countdown seconds (by drawLuckyBag). Answers its id.
     */
    int luckyBag(int roomId, String prize, int prizeNum, String participateText, int countdown) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            int id = nextId++;
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("prize", prize);
            info.addProperty("prizeNum", String.valueOf(prizeNum));
            info.addProperty("prizeImage", live.imageUrl(room, "lucky-bag-" + id));
            info.addProperty("participateText", participateText);
            info.addProperty("participantNumShow", 1);
            info.addProperty("openAfter", countdown);
            info.addProperty("publisher", room.teacher.nickname);
            info.addProperty("createTime", time());
            info.addProperty("publishTime", time());
            info.addProperty("tips", "Fill in your contact so that we can send you the prize.");
            JsonObject watchDuration = new JsonObject();
            watchDuration.addProperty("enable", 0);
            JsonObject condition = new JsonObject();
            condition.add("watchDuration", watchDuration);
            info.add("participantConditionObj", condition);
            JsonArray receive = new JsonArray();
            receive.add(receiveItem(1, "Name", "Your name"));
            receive.add(receiveItem(2, "Phone", "Your phone number"));
            receive.add(receiveItem(0, "Address", "Where the prize goes"));
            info.add("receiveInfoObj", receive);
            LuckyBag bag = new LuckyBag(info, now(), countdown);
            state(roomId).luckyBags.put(id, bag);
            JsonObject args = new JsonObject();
            args.add("data", bagInfo(bag));
            live.sendToRoom(room, "activity:lucky:bag:publish", args, 0);
            return id;
        }
    }

    private static JsonObject receiveItem(int type, String title, String description) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("description", description);
        return item;
    }

    /**
     * Draws the winners of a lucky bag at random among those who joined it (as many as it has
     * prizes) and tells the room; answers the winners' xids.
     */
    List<Integer> drawLuckyBag(int roomId, int id) {
        synchronized (live.platform) {
            LiveRooms.Room room = live.room(roomId);
            LuckyBag bag = bag(roomId, id);
            if (!"1".equals(bag.status)) {
                throw new IllegalStateException("lucky bag " + id + " is not open");
            }
            List<Integer> pool = new ArrayList<>(bag.participants);
            Collections.shuffle(pool, random);
            List<Integer> xids = pool.subList(0, Math.min(Platform.toInt(bag.info.get("prizeNum").getAsString()), pool.size()));
            for (int xid : xids) {
                LiveRooms.Member member = room.members.get(xid);
                bag.winners.add(member != null ? member : new LiveRooms.Member(xid, "u" + xid, "u" + xid, "user", null));
            }
            bag.status = "2";
            JsonObject args = new JsonObject();
            args.add("data", winning(bag));
            live.sendToRoom(room, "activity:lucky:bag:winner", args, 0);
            return new ArrayList<>(xids);
        }
    }

    void cancelLuckyBag(int roomId, int id) {
        synchronized (live.platform) {
            bag(roomId, id).status = "3";
            JsonObject args = new JsonObject();
            args.addProperty("id", id);
            live.sendToRoom(live.room(roomId), "activity:lucky:bag:cancel", args, 0);
        }
    }

    List<Integer> luckyBagParticipants(int roomId, int id) {
        synchronized (live.platform) {
            return new ArrayList<>(bag(roomId, id).participants);
        }
    }

    /**
     * The contact a winner filled in ("Title:value;..."), null while none.
     */
    String luckyBagContact(int roomId, int id, int xid) {
        synchronized (live.platform) {
            return bag(roomId, id).receiveInfo.get(xid);
        }
    }

    private LuckyBag bag(int roomId, int id) {
        LuckyBag bag = state(roomId).luckyBags.get(id);
        if (bag == null) {
            throw new IllegalArgumentException("no lucky bag " + id + " in room " + roomId);
        }
        return bag;
    }

    /**
     * The bag as the app reads it: the seconds left until the draw, how many joined and won.
     */
    private JsonObject bagInfo(LuckyBag bag) {
        JsonObject info = bag.info.deepCopy();
        info.addProperty("countdown", Math.max(0, bag.publishTime + bag.countdown - now()));
        info.addProperty("participantNum", String.valueOf(bag.participants.size()));
        info.addProperty("winnerNum", String.valueOf(bag.winners.size()));
        info.addProperty("status", bag.status);
        return info;
    }

    private JsonObject winning(LuckyBag bag) {
        JsonObject data = new JsonObject();
        data.addProperty("id", bag.info.get("id").getAsInt());
        data.add("luckyBag", bagInfo(bag));
        data.addProperty("prize", bag.info.get("prize").getAsString());
        data.addProperty("winnerNum", bag.winners.size());
        data.add("winners", winners(bag));
        return data;
    }

    private static JsonArray winners(LuckyBag bag) {
        JsonArray winners = new JsonArray();
        for (LiveRooms.Member member : bag.winners) {
            JsonObject winner = new JsonObject();
            winner.addProperty("xid", String.valueOf(member.xid));
            winner.addProperty("nickname", member.nickname);
            winner.addProperty("avatar", "");
            winners.add(winner);
        }
        return winners;
    }

    // ---- activity.php action=getLuckyBag&id | participateLuckyBag&id |
    //      listLuckyBagWinner&bag_id | completeluckyBagReceiveInfo&id&receiveInfo ----

    private JsonObject luckyBag(Platform.Request request, LiveRooms.Room room, LiveRooms.Member member) {
        String action = request.param("action");
        LuckyBag bag = state(room.id).luckyBags.get(Platform.toInt(request.param(
                "listLuckyBagWinner".equals(action) ? "bag_id" : "id")));
        if (bag == null) {
            return Platform.error(LiveRooms.ERR_NO_SUCH, "福袋不存在");
        }
        switch (action) {
            case "getLuckyBag":
                return Platform.ok(bagInfo(bag));
            case "participateLuckyBag":
                if (!"1".equals(bag.status)) {
                    return Platform.error(ERR_OVER, "福袋已结束");
                }
                if (!bag.participants.add(member.xid)) {
                    return Platform.error(ERR_TWICE, "您已参与");
                }
                return Platform.ok(null);
            case "listLuckyBagWinner": {
                if (!"2".equals(bag.status)) {
                    return Platform.error(ERR_OVER, "福袋尚未开奖");
                }
                JsonObject answer = Platform.ok(winners(bag));
                answer.add("luckyBag", bagInfo(bag));
                return answer;
            }
            case "completeluckyBagReceiveInfo": {
                if (bag.winners.stream().noneMatch(winner -> winner.xid == member.xid)) {
                    return Platform.error(ERR_INVALID, "您未中奖");
                }
                String receiveInfo = request.param("receiveInfo");
                Map<String, String> fields = new LinkedHashMap<>();
                for (String field : receiveInfo.split(";")) {
                    int colon = field.indexOf(':');
                    if (colon > 0) {
                        fields.put(field.substring(0, colon), field.substring(colon + 1).trim());
                    }
                }
                for (JsonElement element : bag.info.getAsJsonArray("receiveInfoObj")) {
                    JsonObject item = element.getAsJsonObject();
                    String value = fields.getOrDefault(item.get("title").getAsString(), "");
                    if (value.isEmpty() || item.get("type").getAsInt() == 2 && !value.matches("\\d{11}")) {
                        return Platform.error(ERR_INVALID, "请填写正确的" + item.get("title").getAsString());
                    }
                }
                bag.receiveInfo.put(member.xid, receiveInfo);
                return Platform.ok(null);
            }
            default:
                return Platform.error(Platform.ERR_ACTION, "未知的操作: " + action);
        }
    }

    // ---- quick answer sheets: the teacher's side ----

    /**
     * Puts up a quick answer sheet (an examination of type 4 with one subject: subjectType 1 one
     * choice, 2 several) open for seconds seconds; answers its id.
     */
    int answerSheet(int roomId, int subjectType, int seconds, List<String> options) {
        synchronized (live.platform) {
            if (subjectType != 1 && subjectType != 2 || options.size() < 2) {
                throw new IllegalArgumentException("a sheet has subject type 1 or 2 and two options or more");
            }
            int id = nextId++;
            state(roomId).exams.put(id, new Exam(id, subjectType, new ArrayList<>(options), now() + seconds));
            live.sendToRoom(live.room(roomId), "examination:add", examArgs(id), 0);
            return id;
        }
    }

    void endAnswerSheet(int roomId, int id) {
        synchronized (live.platform) {
            exam(roomId, id).ended = true;
            live.sendToRoom(live.room(roomId), "examination:end", examArgs(id), 0);
        }
    }

    /**
     * The option texts a member chose on a sheet (null while it has not answered).
     */
    List<String> answerSheetAnswers(int roomId, int id, int xid) {
        synchronized (live.platform) {
            Exam exam = exam(roomId, id);
            List<String> answer = exam.answers.get(xid);
            if (answer == null) {
                return null;
            }
            List<String> texts = new ArrayList<>();
            answer.forEach(option -> texts.add(exam.options.get(Platform.toInt(option) - exam.id * 100 - 1)));
            return texts;
        }
    }

    private Exam exam(int roomId, int id) {
        Exam exam = state(roomId).exams.get(id);
        if (exam == null) {
            throw new IllegalArgumentException("no answer sheet " + id + " in room " + roomId);
        }
        return exam;
    }

    private static JsonObject examArgs(int id) {
        JsonObject args = new JsonObject();
        args.addProperty("id", id);
        args.addProperty("type", QUICK_ANSWER);
        return args;
    }

    /**
     * An option's id: the subject's id (the sheet's) times 100 plus its number from 1.
     */
    private static String optionId(Exam exam, int index) {
        return String.valueOf(exam.id * 100 + index + 1);
    }

    // ---- examination.php?action=info&examineId&detail ----

    /**
     * The sheet with its subject and options, when it ends, the server's time and the key with
     * which this login answers it.
     */
    private JsonObject examination(Platform.Request request, LiveRooms.Room room, LiveRooms.Member member) {
        if (!"info".equals(request.param("action"))) {
            return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("action"));
        }
        Exam exam = state(room.id).exams.get(Platform.toInt(request.param("examineId")));
        if (exam == null) {
            return Platform.error(LiveRooms.ERR_NO_SUCH, "试卷不存在");
        }
        String key = null;
        for (Map.Entry<String, Object[]> entry : accessKeys.entrySet()) {
            if (entry.getValue()[0] == exam && (int) entry.getValue()[1] == member.xid) {
                key = entry.getKey();
            }
        }
        if (key == null) {
            key = UUID.randomUUID().toString().replace("-", "");
            accessKeys.put(key, new Object[]{exam, member.xid});
        }
        JsonObject subjectInfo = new JsonObject();
        subjectInfo.addProperty("id", exam.id);
        subjectInfo.addProperty("type", exam.subjectType);
        JsonArray answers = new JsonArray();
        for (int i = 0; i < exam.options.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", Platform.toInt(optionId(exam, i)));
            option.addProperty("answer", exam.options.get(i));
            answers.add(option);
        }
        JsonObject subject = new JsonObject();
        subject.add("subjectInfo", subjectInfo);
        subject.add("subjectAnswerList", answers);
        JsonArray subjects = new JsonArray();
        subjects.add(subject);
        JsonObject examineInfo = new JsonObject();
        examineInfo.addProperty("endTime", String.valueOf(exam.endTime));
        JsonObject access = new JsonObject();
        access.addProperty("access_key", key);
        JsonObject data = new JsonObject();
        data.add("subjectDetailList", subjects);
        data.add("subjectExamineInfo", examineInfo);
        data.add("access", access);
        JsonObject answer = Platform.ok(data);
        answer.addProperty("nowTime", now());
        return answer;
    }

    // ---- POST {exam host}/live/examine.php?access_key&action=completion|do subjectId answer[] ----

    private JsonObject examine(Platform.Request request) {
        Object[] owner = accessKeys.get(request.param("access_key"));
        if (owner == null) {
            return Platform.error(Platform.ERR_TOKEN, "access_key无效");
        }
        Exam exam = (Exam) owner[0];
        int xid = (int) owner[1];
        if (!"completion".equals(request.param("action")) && !"do".equals(request.param("action"))) {
            return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("action"));
        }
        if (exam.ended || now() > exam.endTime) {
            return Platform.error(ERR_OVER, "答题已结束");
        }
        if (exam.answers.containsKey(xid)) {
            return Platform.error(ERR_TWICE, "您已提交");
        }
        if (Platform.toInt(request.param("subjectId")) != exam.id) {
            return Platform.error(LiveRooms.ERR_NO_SUCH, "题目不存在");
        }
        List<String> valid = new ArrayList<>();
        for (int i = 0; i < exam.options.size(); i++) {
            valid.add(optionId(exam, i));
        }
        List<String> chosen = new ArrayList<>(new LinkedHashSet<>(List.of(request.param("answer[]").split(","))));
        if (!valid.containsAll(chosen) || exam.subjectType == 1 && chosen.size() != 1) {
            return Platform.error(ERR_INVALID, "答案无效");
        }
        exam.answers.put(xid, chosen);
        return Platform.ok(null);
    }

    // ---- the questionnaire: the teacher's side ----

    /**
     * Sets the room's questionnaire (the page config's: title {theme, content}, items [{type
     * (0 text, 1 name, 2 phone, 3 number, 4 message), title, description, checked (must be
     * filled), check (a phone checked by an SMS code)}]); apps entering the room from now on
     * offer it.
     */
    void questionnaire(int roomId, String json) {
        synchronized (live.platform) {
            JsonObject questionnaire = JsonParser.parseString(json).getAsJsonObject();
            questionnaire.addProperty("enable", 1);
            JsonObject icon = new JsonObject();
            icon.addProperty("img", live.imageUrl(live.room(roomId), "questionnaire"));
            icon.addProperty("title", questionnaire.getAsJsonObject("title").get("theme").getAsString());
            questionnaire.add("icon", icon);
            state(roomId).questionnaire = questionnaire;
        }
    }

    /**
     * The questionnaire a member submitted, with its values; null while none.
     */
    JsonObject questionnaireOf(int roomId, int xid) {
        synchronized (live.platform) {
            JsonObject filled = state(roomId).questionnaires.get(xid);
            return filled == null ? null : filled.deepCopy();
        }
    }

    /**
     * The code last sent by SMS to a phone number (as its owner reads it), null while none.
     */
    String smsCode(String phone) {
        synchronized (live.platform) {
            return smsCodes.get(phone);
        }
    }

    // ---- questionnaire.php?act=info | act=submit collect_N collect_N_check ----

    private JsonObject questionnaire(Platform.Request request, LiveRooms.Room room, LiveRooms.Member member) {
        State state = state(room.id);
        if (state.questionnaire == null) {
            return Platform.error(LiveRooms.ERR_NO_SUCH, "问卷不存在");
        }
        switch (request.param("act")) {
            case "info": {
                JsonObject data = new JsonObject();
                if (state.questionnaires.containsKey(member.xid)) {
                    data.add("info", state.questionnaires.get(member.xid));
                }
                return Platform.ok(data);
            }
            case "submit": {
                if (state.questionnaires.containsKey(member.xid)) {
                    return Platform.error(ERR_TWICE, "您已提交");
                }
                JsonObject filled = state.questionnaire.deepCopy();
                JsonArray items = filled.getAsJsonArray("items");
                for (int i = 0; i < items.size(); i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    String value = request.param("collect_" + i).trim();
                    if (value.isEmpty() && item.has("checked") && item.get("checked").getAsBoolean()) {
                        return Platform.error(LiveRooms.ERR_EMPTY, item.get("title").getAsString() + "不能为空");
                    }
                    if (item.has("check") && item.get("check").getAsBoolean()
                            && (value.isEmpty() || !request.param("collect_" + i + "_check").equals(smsCodes.get(value)))) {
                        return Platform.error(ERR_SMS_CODE, "验证码错误");
                    }
                    item.addProperty("value", value);
                }
                state.questionnaires.put(member.xid, filled);
                return Platform.ok(null);
            }
            default:
                return Platform.error(Platform.ERR_ACTION, "未知的操作: " + request.param("act"));
        }
    }

    // ---- api/sms.php?phone ----

    /**
     * Sends a new six-digit code to an eleven-digit phone number (kept until the next one).
     */
    private JsonObject sms(String phone) {
        if (!phone.matches("\\d{11}")) {
            return Platform.error(ERR_INVALID, "手机号码格式不正确");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        JsonObject answer = Platform.ok(null);
        answer.addProperty("msg", "验证码已发送");
        return answer;
    }

    // ---- the teacher's commands by name (Teacher.send, the start option -Dteacher) ----

    /**
     * Runs a teacher's command of the activities: vote:new {title, options[], optional, answer},
     * vote:pub {vid, isShow}, vote:del {vid}, sign:new {duration}, sign:loop:prevent:cheat
     * {validTime}, lottery:start {prize_name}, lottery:stop {count}, activity:lucky:bag:publish
     * {prize, prizeNum, participateText, countdown}, activity:lucky:bag:winner {id},
     * activity:lucky:bag:cancel {id}, examination:add {subjectType, seconds, options[]},
     * examination:end {id}. False when cmd is none of them.
     */
    boolean command(int roomId, String cmd, JsonObject args) {
        switch (cmd) {
            case "vote:new": {
                List<String> options = new ArrayList<>();
                args.getAsJsonArray("options").forEach(option -> options.add(option.getAsString()));
                vote(roomId, args.get("title").getAsString(), args.has("optional") ? args.get("optional").getAsInt() : 1,
                        args.has("answer") ? args.get("answer").getAsString() : "", options);
                return true;
            }
            case "vote:pub":
                endVote(roomId, args.get("vid").getAsString(), !args.has("isShow") || args.get("isShow").getAsInt() == 1);
                return true;
            case "vote:del":
                deleteVote(roomId, args.get("vid").getAsString());
                return true;
            case "sign:new":
                sign(roomId, args.has("duration") ? args.get("duration").getAsInt() : 60);
                return true;
            case "sign:loop:prevent:cheat":
                preventCheat(roomId, args.has("validTime") ? args.get("validTime").getAsInt() : 60);
                return true;
            case "lottery:start":
                startLottery(roomId, args.has("prize_name") ? args.get("prize_name").getAsString() : "");
                return true;
            case "lottery:stop":
                stopLottery(roomId, args.has("count") ? args.get("count").getAsInt() : 1, Collections.emptyList());
                return true;
            case "activity:lucky:bag:publish":
                luckyBag(roomId, args.get("prize").getAsString(), args.has("prizeNum") ? args.get("prizeNum").getAsInt() : 1,
                        args.get("participateText").getAsString(), args.has("countdown") ? args.get("countdown").getAsInt() : 60);
                return true;
            case "activity:lucky:bag:winner":
                drawLuckyBag(roomId, args.get("id").getAsInt());
                return true;
            case "activity:lucky:bag:cancel":
                cancelLuckyBag(roomId, args.get("id").getAsInt());
                return true;
            case "examination:add": {
                List<String> options = new ArrayList<>();
                args.getAsJsonArray("options").forEach(option -> options.add(option.getAsString()));
                answerSheet(roomId, args.has("subjectType") ? args.get("subjectType").getAsInt() : 1,
                        args.has("seconds") ? args.get("seconds").getAsInt() : 60, options);
                return true;
            }
            case "examination:end":
                endAnswerSheet(roomId, args.get("id").getAsInt());
                return true;
            default:
                return false;
        }
    }
}
