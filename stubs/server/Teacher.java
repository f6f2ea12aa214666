package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the teacher's console of the class platform (and the room's other people: seeded
 * members, customer service): what a teacher does to a live room, applied to the room's state
 * in LiveRooms and sent to the apps in it as the socket events they listen for. Tests and the
 * start command use it: {@code server.teacher(roomId).startLive()}; send(cmd, json) is the
 * generic entry that the start option -Dteacher=CMD=JSON calls.
 */
public final class Teacher {
    private final LiveRooms live;
    private final int roomId;

    Teacher(LiveRooms live, int roomId) {
        this.live = live;
        this.roomId = roomId;
        live.room(roomId);
    }

    private LiveRooms.Room room() {
        return live.room(roomId);
    }

    /**
     * Starts the live: the room's state becomes "start" and the apps get the start command, the
     * video command with the room's stream, the camera shown and (with PPT pages) the first page.
     */
    public void startLive() {
        synchronized (live.platform) {
            LiveRooms.Room room = room();
            room.action = "start";
            room.startTime = System.currentTimeMillis() / 1000;
            room.seed.addProperty("status", 2);
            whiteboard(room, live.startCommand(room));
            whiteboard(room, live.videoCommand(room, 0));
            whiteboard(room, live.cameraCommand());
            room.page = 1;
            if (room.live.has("pptPages")) {
                whiteboard(room, live.pageCommand(room, 1));
            }
        }
    }

    /**
     * Ends the live: the room's state becomes "stop" and the apps get the stop command with the
     * class's length in seconds.
     */
    public void stopLive() {
        synchronized (live.platform) {
            LiveRooms.Room room = room();
            JsonObject stop = new JsonObject();
            stop.addProperty("t", "stop");
            stop.addProperty("courseDuration", !"start".equals(room.action) ? 0 : System.currentTimeMillis() / 1000 - room.startTime);
            room.action = "stop";
            room.seed.addProperty("status", 3);
            live.rtc.liveStopped(room);
            whiteboard(room, stop);
        }
    }

    private void whiteboard(LiveRooms.Room room, JsonObject command) {
        JsonObject liveId = new JsonObject();
        liveId.addProperty("liveid", String.valueOf(roomId));
        JsonObject args = new JsonObject();
        args.addProperty("metadata", command.toString());
        args.add("live", liveId);
        live.sendToRoom(room, "video:whiteboard", args, 0);
    }

    /**
     * Turns the page of the PPT to page (from 1).
     */
    public void page(int page) {
        synchronized (live.platform) {
            room().page = page;
            whiteboard(room(), live.pageCommand(room(), page));
        }
    }

    public void notice(String content) {
        synchronized (live.platform) {
            room().notice = live.noticeJson(content);
            live.sendToRoom(room(), "announce:notice", room().notice, 0);
        }
    }

    public void roll(String content, String link) {
        synchronized (live.platform) {
            room().roll = live.rollJson(content, link);
            live.sendToRoom(room(), "announce:roll", room().roll, 0);
        }
    }

    /**
     * A system broadcast; kept, so that an app entering later gets it from the init answer.
     */
    public void broadcast(String message) {
        synchronized (live.platform) {
            JsonObject broadcast = new JsonObject();
            broadcast.addProperty("message", message);
            broadcast.addProperty("t", (int) (System.currentTimeMillis() / 1000));
            broadcast.addProperty("uniqid", live.newId("broadcast"));
            broadcast.addProperty("gid", 0);
            broadcast.addProperty("__auto", 1);
            room().broadcasts.add(broadcast);
            live.sendToRoom(room(), "broadcast", broadcast, 0);
        }
    }

    /**
     * Puts up a pop-up (type 1 shows at once, 2 goes to the pop-up list, 3 shows at the end) with
     * a picture made for it; answers its uuid.
     */
    public String popup(String title, String url, int type) {
        synchronized (live.platform) {
            String uuid = live.newId("popup-" + roomId);
            JsonObject popup = live.popupJson(uuid, title, live.imageUrl(room(), uuid), url, type);
            room().popups.put(uuid, popup);
            live.sendToRoom(room(), "popup:put", popup, 0);
            return uuid;
        }
    }

    public void removePopup(String uuid) {
        synchronized (live.platform) {
            room().popups.remove(uuid);
            JsonObject args = new JsonObject();
            args.addProperty("uuid", uuid);
            live.sendToRoom(room(), "popup:del", args, 0);
        }
    }

    /**
     * Answers a question: the answer is kept with it and sent to the room with the question.
     */
    public void answer(String qid, String content) {
        synchronized (live.platform) {
            JsonObject question = room().questions.get(qid);
            if (question == null) {
                throw new IllegalArgumentException("no question " + qid + " in room " + roomId);
            }
            JsonObject answer = live.questionJson(live.newId(null), room().teacher, content, qid);
            question.getAsJsonArray("answer").add(answer);
            JsonObject args = answer.deepCopy();
            JsonObject asked = question.deepCopy();
            asked.remove("answer");
            args.add("question", asked);
            live.sendToRoom(room(), "question:reply", args, 0);
        }
    }

    /**
     * A member present in the room asks a question; it waits for the teacher's audit. Answers its
     * qid.
     */
    public String ask(int xid, String content) {
        synchronized (live.platform) {
            LiveRooms.Member from = room().members.get(xid);
            if (from == null) {
                throw new IllegalArgumentException("no member " + xid + " in room " + roomId);
            }
            JsonObject question = live.questionJson(live.newId(null), from, content, "0");
            question.add("answer", new JsonArray());
            room().questions.put(question.get("qid").getAsString(), question);
            return question.get("qid").getAsString();
        }
    }

    /**
     * Lets a question through the audit: the whole room sees it (question:audit).
     */
    public void auditQuestion(String qid) {
        synchronized (live.platform) {
            JsonObject question = room().questions.get(qid);
            if (question == null) {
                throw new IllegalArgumentException("no question " + qid + " in room " + roomId);
            }
            question.addProperty("audited", 1);
            JsonObject args = question.deepCopy();
            args.remove("answer");
            args.remove("audited");
            live.sendToRoom(room(), "question:audit", args, 0);
        }
    }

    /**
     * Deletes a question with its answers (question:delete {qid}).
     */
    public void deleteQuestion(String qid) {
        synchronized (live.platform) {
            if (room().questions.remove(qid) == null) {
                throw new IllegalArgumentException("no question " + qid + " in room " + roomId);
            }
            JsonObject args = new JsonObject();
            args.addProperty("qid", qid);
            live.sendToRoom(room(), "question:delete", args, 0);
        }
    }

    /**
     * Deletes a chat message from the room's chat (chat:del {uuid}).
     */
    public void deleteChat(String uuid) {
        synchronized (live.platform) {
            if (!room().chat.removeIf(message -> message.get("uuid").getAsString().equals(uuid))) {
                throw new IllegalArgumentException("no chat message " + uuid + " in room " + roomId);
            }
            JsonObject args = new JsonObject();
            args.addProperty("uuid", uuid);
            live.sendToRoom(room(), "chat:del", args, 0);
        }
    }

    /**
     * The questions asked in the room, in order, each with its answers.
     */
    public List<JsonObject> questions() {
        synchronized (live.platform) {
            List<JsonObject> list = new ArrayList<>();
            room().questions.values().forEach(q -> list.add(q.deepCopy()));
            return list;
        }
    }

    /**
     * Puts a member out of the room: the room is told (member:kick), the member's socket is
     * closed and the login can't come back; in a small class it leaves the stage (rtc:down).
     */
    public void kick(int xid) {
        out(xid, "member:kick");
    }

    /**
     * Forces a member out (member:forceout), as when the same login enters elsewhere.
     */
    public void forceOut(int xid) {
        out(xid, "member:forceout");
    }

    private void out(int xid, String cmd) {
        synchronized (live.platform) {
            LiveRooms.Room room = room();
            JsonObject args = new JsonObject();
            args.addProperty("xid", String.valueOf(xid));
            live.sendToRoom(room, cmd, args, 0);
            LiveRooms.Member member = room.members.get(xid);
            if ("member:kick".equals(cmd)) {
                room.kicked.add(xid);
            }
            live.removeMember(room, xid);
            if (member != null && member.connection != null) {
                member.connection.close();
            }
        }
    }

    /**
     * Somebody new enters the room (the apps show the join); answers their xid.
     */
    public int join(String nickname) {
        synchronized (live.platform) {
            LiveRooms.Room room = room();
            int xid = 2000 + room.members.size() + room.kicked.size() + 1;
            while (room.members.containsKey(xid)) {
                xid++;
            }
            LiveRooms.Member member = new LiveRooms.Member(xid, "u" + xid, nickname, "user", null);
            room.members.put(xid, member);
            JsonObject args = new JsonObject();
            args.add("member", member.json());
            args.addProperty("total", live.total(roomId));
            live.sendToRoom(room, "member:join:other", args, xid);
            return xid;
        }
    }

    public void leave(int xid) {
        synchronized (live.platform) {
            live.removeMember(room(), xid);
        }
    }

    /**
     * A chat message from a member present in the room (a seeded one or one that joined), or
     * from the teacher (xid 1).
     */
    public void chat(int xid, String msg) {
        synchronized (live.platform) {
            LiveRooms.Member from = xid == LiveRooms.TEACHER_XID ? room().teacher : room().members.get(xid);
            if (from == null) {
                throw new IllegalArgumentException("no member " + xid + " in room " + roomId);
            }
            live.chat(room(), from, msg);
        }
    }

    /**
     * Customer service (serviceXid) writes to a member privately.
     */
    public void privateChat(int serviceXid, int toXid, String msg) {
        synchronized (live.platform) {
            LiveRooms.Member from = room().service.get(serviceXid);
            LiveRooms.Member to = room().members.get(toXid);
            if (from == null || to == null) {
                throw new IllegalArgumentException("no service " + serviceXid + " or member " + toXid);
            }
            live.privateChat(room(), from, to, msg);
        }
    }

    /**
     * Turns the room's chat off for everyone (on false) or back on.
     */
    public void chatEnabled(boolean enabled) {
        synchronized (live.platform) {
            room().chatDisabled = !enabled;
            JsonObject args = new JsonObject();
            args.addProperty("status", enabled ? 0 : 1);
            live.sendToRoom(room(), "chat:disable:all", args, 0);
        }
    }

    /**
     * Sends a command to the room. The ones the teacher's side knows change the room's state as
     * their methods do (live:start, live:stop, announce:notice {content}, announce:roll {content,
     * link}, broadcast {message}, popup:put {title, url, type}, popup:del {uuid}, member:kick and
     * member:forceout {xid}, chat:send {xid, msg}, and the class activities' commands that
     * ClassActivities.command and RtcClasses.command name); any other is sent as it is.
     */
    public void send(String cmd, String json) {
        JsonElement parsed = json == null || json.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(json);
        JsonObject args = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        switch (cmd) {
            case "live:start":
                startLive();
                return;
            case "live:stop":
                stopLive();
                return;
            case "announce:notice":
                notice(args.get("content").getAsString());
                return;
            case "announce:roll":
                roll(args.get("content").getAsString(), args.has("link") ? args.get("link").getAsString() : "");
                return;
            case "broadcast":
                broadcast(args.get("message").getAsString());
                return;
            case "popup:put":
                popup(args.get("title").getAsString(), args.has("url") ? args.get("url").getAsString() : "",
                        args.has("type") ? args.get("type").getAsInt() : 1);
                return;
            case "popup:del":
                removePopup(args.get("uuid").getAsString());
                return;
            case "member:kick":
                kick(args.get("xid").getAsInt());
                return;
            case "member:forceout":
                forceOut(args.get("xid").getAsInt());
                return;
            case "chat:send":
                chat(args.has("xid") ? args.get("xid").getAsInt() : LiveRooms.TEACHER_XID, args.get("msg").getAsString());
                return;
            default:
                if (live.activities.command(roomId, cmd, args) || live.rtc.command(roomId, cmd, args)) {
                    return;
                }
                synchronized (live.platform) {
                    live.sendToRoom(room(), cmd, parsed, 0);
                }
        }
    }

    // ---- class activities (ClassActivities), each sent to the room as the app's event ----

    /**
     * Publishes a vote (vote:new): how many options one may choose (1: one), the right answer
     * (option numbers from 0, comma separated; "" for none) and the options; answers its vid.
     */
    public String vote(String title, int optional, String answer, String... options) {
        return live.activities.vote(roomId, title, optional, answer, List.of(options));
    }

    /**
     * Ends a vote and publishes its counts (vote:pub); show: the apps show the counts and answer.
     */
    public void endVote(String vid, boolean show) {
        live.activities.endVote(roomId, vid, show);
    }

    public void deleteVote(String vid) {
        live.activities.deleteVote(roomId, vid);
    }

    public List<Integer> voteCounts(String vid) {
        return live.activities.voteCounts(roomId, vid);
    }

    /**
     * Starts a sign-in of duration seconds (sign:new); answers its id.
     */
    public String sign(int duration) {
        return live.activities.sign(roomId, duration);
    }

    public List<Integer> signedIn(String signId) {
        return live.activities.signedIn(roomId, signId);
    }

    /**
     * Starts an anti-cheat sign-in of validTime seconds (sign:loop:prevent:cheat).
     */
    public void preventCheat(int validTime) {
        live.activities.preventCheat(roomId, validTime);
    }

    /**
     * The anti-cheat answers: xid, type (1 signed, 0 the time ran out), time.
     */
    public List<JsonObject> preventCheatSigns() {
        return live.activities.preventCheatSigns(roomId);
    }

    public void startLottery(String prize) {
        live.activities.startLottery(roomId, prize);
    }

    /**
     * Ends the lottery (lottery:stop): count winners drawn among the members present, or among
     * those of the xids given; answers the winners.
     */
    public List<Integer> stopLottery(int count, Integer... among) {
        return live.activities.stopLottery(roomId, count, List.of(among));
    }

    /**
     * Publishes a lucky bag (activity:lucky:bag:publish) that is joined by sending
     * participateText, drawn after countdown seconds; answers its id.
     */
    public int luckyBag(String prize, int prizeNum, String participateText, int countdown) {
        return live.activities.luckyBag(roomId, prize, prizeNum, participateText, countdown);
    }

    /**
     * Draws a lucky bag among those who joined (activity:lucky:bag:winner); answers the winners.
     */
    public List<Integer> drawLuckyBag(int id) {
        return live.activities.drawLuckyBag(roomId, id);
    }

    public void cancelLuckyBag(int id) {
        live.activities.cancelLuckyBag(roomId, id);
    }

    public List<Integer> luckyBagParticipants(int id) {
        return live.activities.luckyBagParticipants(roomId, id);
    }

    /**
     * The prize contact a winner filled in ("Title:value;..."), null while none.
     */
    public String luckyBagContact(int id, int xid) {
        return live.activities.luckyBagContact(roomId, id, xid);
    }

    /**
     * Puts up a quick answer sheet (examination:add, type 4): subjectType 1 one choice, 2 several,
     * open for seconds seconds; answers its id.
     */
    public int answerSheet(int subjectType, int seconds, String... options) {
        return live.activities.answerSheet(roomId, subjectType, seconds, List.of(options));
    }

    public void endAnswerSheet(int id) {
        live.activities.endAnswerSheet(roomId, id);
    }

    /**
     * The option texts a member chose on a sheet, null while it has not answered.
     */
    public List<String> answerSheetAnswers(int id, int xid) {
        return live.activities.answerSheetAnswers(roomId, id, xid);
    }

    /**
     * Sets the room's questionnaire (see ClassActivities.questionnaire); apps entering from now
     * on offer it.
     */
    public void questionnaire(String json) {
        live.activities.questionnaire(roomId, json);
    }

    public JsonObject questionnaireOf(int xid) {
        return live.activities.questionnaireOf(roomId, xid);
    }

    // ---- small classes (RtcClasses): the stage, its tools and trophies ----

    /**
     * Puts a member present on stage (rtc:up), accepting its application if it applied.
     */
    public void up(int xid) {
        live.rtc.up(roomId, xid);
    }

    /**
     * Takes a member off stage (rtc:down).
     */
    public void down(int xid) {
        live.rtc.down(roomId, xid, false);
    }

    /**
     * Puts a member off stage (rtc:kick).
     */
    public void kickOffStage(int xid) {
        live.rtc.down(roomId, xid, true);
    }

    public void rejectApply(int xid) {
        live.rtc.rejectApply(roomId, xid);
    }

    /**
     * Invites a member on stage (rtc:invite); it answers through live/webrtc.php respondinvite.
     */
    public void invite(int xid) {
        live.rtc.invite(roomId, xid);
    }

    public void cancelInvite(int xid) {
        live.rtc.cancelInvite(roomId, xid);
    }

    /**
     * Gives a member the draw power on the whiteboard, or takes it back (rtc:power).
     */
    public void drawPower(int xid, boolean granted) {
        live.rtc.drawPower(roomId, xid, granted);
    }

    /**
     * The page mode: 0 courseware, 1 speaker, 2 gallery (rtc:pagemode).
     */
    public void pageMode(int mode) {
        live.rtc.pageMode(roomId, mode);
    }

    /**
     * The speaker that the speaker page mode shows (rtc:zhujiang); xid 1 is the teacher.
     */
    public void speaker(int xid) {
        live.rtc.speaker(roomId, xid);
    }

    public void startDesktopShare() {
        live.rtc.desktopShare(roomId, true);
    }

    public void stopDesktopShare() {
        live.rtc.desktopShare(roomId, false);
    }

    public void startTimer(int seconds) {
        live.rtc.startTimer(roomId, seconds);
    }

    public void pauseTimer() {
        live.rtc.pauseTimer(roomId);
    }

    /**
     * Spins the turntable over the members on stage; answers the xid it picked.
     */
    public int spinTurntable() {
        return live.rtc.spinTurntable(roomId);
    }

    public void startResponder() {
        live.rtc.startResponder(roomId);
    }

    public void endResponder() {
        live.rtc.endResponder(roomId);
    }

    /**
     * Closes the tool "timer", "dial" or "responder".
     */
    public void closeTool(String type) {
        live.rtc.closeTool(roomId, type);
    }

    /**
     * Sends a member a trophy (award:send).
     */
    public void award(int xid) {
        live.rtc.award(roomId, xid);
    }

    public List<Integer> upXids() {
        return live.rtc.upXids(roomId);
    }

    public List<Integer> applyXids() {
        return live.rtc.applyXids(roomId);
    }

    /**
     * A member's answer to its invitation: "accepted", "refused", "1" while it waits, null when
     * none.
     */
    public String invitation(int xid) {
        return live.rtc.invitation(roomId, xid);
    }

    /**
     * The whiteboard commands members drew (live/webcloud.php), each {xid, cmd}.
     */
    public List<JsonObject> drawings() {
        return live.rtc.drawings(roomId);
    }

    /**
     * A member on stage as the apps see it {xid, nickname, video, audio, drawPower, score ...},
     * null when it is not on stage.
     */
    public JsonObject stageUser(int xid) {
        return live.rtc.stageUser(roomId, xid);
    }

    /**
     * The xid that won the responder, 0 while none.
     */
    public int responderWinner() {
        return live.rtc.responderWinner(roomId);
    }

    /**
     * The flowers the teacher got (live/flower.php).
     */
    public int flowers() {
        return live.rtc.flowers(roomId);
    }

    // ---- what the room holds now ----

    public String status() {
        synchronized (live.platform) {
            return room().action;
        }
    }

    /**
     * How many are present: seeded members and connected apps.
     */
    public int memberTotal() {
        synchronized (live.platform) {
            return live.total(roomId);
        }
    }

    public List<Integer> memberXids() {
        synchronized (live.platform) {
            return new ArrayList<>(room().members.keySet());
        }
    }

    public int likes() {
        synchronized (live.platform) {
            return room().likes;
        }
    }

    public List<JsonObject> chatMessages() {
        return copies(room().chat);
    }

    public List<JsonObject> privateChats() {
        return copies(room().privateChats);
    }

    public List<JsonObject> reports() {
        return copies(room().reports);
    }

    public List<JsonObject> popupClicks() {
        return copies(room().popupClicks);
    }

    /**
     * The members' ratings of the class: xid, stars by item, msg.
     */
    public List<JsonObject> scores() {
        return copies(room().scores);
    }

    /**
     * The line (its sourceName) the login with this xid watches on.
     */
    public String line(int xid) {
        synchronized (live.platform) {
            return live.lineOf(roomId, xid);
        }
    }

    private List<JsonObject> copies(List<JsonObject> list) {
        synchronized (live.platform) {
            JsonArray array = new JsonArray();
            list.forEach(array::add);
            List<JsonObject> copy = new ArrayList<>();
            array.deepCopy().forEach(e -> copy.add(e.getAsJsonObject()));
            return copy;
        }
    }
}
