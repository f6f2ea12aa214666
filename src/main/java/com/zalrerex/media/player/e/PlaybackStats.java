/*
 * Tracks one player's statistics session. init stores the source description. begin starts a fresh
 * session and its play clock, pause and resume add up running time, and end stops the clock and
 * sets a final state. reset clears the session for reuse. Each state change is logged with the
 * time played so far.
 */
package com.zalrerex.media.player.e;

import android.os.SystemClock;

import com.zalrerex.liblog.ZalreRexLogger;

/**
 * One player's statistics session: the URL, its type and video id, the state (0 ended,
 * 1 playing, 2 paused, 3 error, 4 seeking) and how long it has played, logged as they change.
 */
public class PlaybackStats {
    // the last URL that passed validation
    private static String lastUrl;

    private String url;
    private int source;
    private int type;
    private String vid;
    /**
     * -1 means no state yet, so the first real state differs and is logged.
     */
    private int state = -1;
    private boolean started;
    private boolean running;
    private long playedMs;
    private long runningSince;

    public static void recordUrl(String url) {
        lastUrl = url;
    }

    public void init(String url, int source, int type, String vid) {
        this.url = url;
        this.source = source;
        this.type = type;
        this.vid = vid;
    }

    public void begin(String url, int state) {
        if (url != null) {
            this.url = url;
        }
        started = true;
        playedMs = 0;
        running = false;
        // running was cleared just above, so resume restarts the clock at the current time.
        resume();
        changeState(state);
    }

    public void changeState(int state) {
        if (this.state != state) {
            this.state = state;
            ZalreRexLogger.d("player stats: " + url + " (source " + source + ", type " + type + ", video " + vid
                    + ") state " + state + ", played " + played() + " ms");
        }
    }

    public void resume() {
        if (!running) {
            running = true;
            runningSince = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (running) {
            // Adds the stretch since the last resume. For example, resuming at 10 000 ms and
            // pausing at 13 500 ms adds 3 500 ms.
            playedMs += SystemClock.elapsedRealtime() - runningSince;
            running = false;
        }
    }

    public void end(int state) {
        pause();
        changeState(state);
    }

    public void reset() {
        pause();
        url = null;
        vid = null;
        started = false;
        state = -1;
        playedMs = 0;
    }

    public boolean isStarted() {
        return started;
    }

    private long played() {
        // Includes the stretch still running, so a log made while playing counts up to now.
        return playedMs + (running ? SystemClock.elapsedRealtime() - runningSince : 0);
    }
}
