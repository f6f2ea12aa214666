package rtcengine;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the RTC media engine, the vendor SDK under the app's own RtcController that
 * captures the camera and microphone and sends and receives the members' audio and video. No
 * registry serves it and the code never names it. This engine transports nothing: joining a
 * channel succeeds at once, every member (the local user once it publishes, the others as they
 * join) gets a view that shows a solid placeholder, camera and microphone switches change what
 * the views show and are reported back, first frames follow a join, and the volumes of the members
 * whose microphone is on are reported every VOLUME_INTERVAL ms, as an engine does.
 */
public class RtcEngine {
    public static final int VOLUME_INTERVAL = 500;
    private static final int[] COLORS = {0xFF3F6E8C, 0xFF6B8E23, 0xFF8B5A2B, 0xFF5D4E8C, 0xFF2E7D6B, 0xFF8C3F5D};

    /** What the engine reports; each call comes on the main thread. */
    public interface EventHandler {
        void onJoinChannelSuccess(String channel, int uid);

        void onLeaveChannel();

        void onUserJoined(int uid);

        void onUserOffline(int uid);

        void onFirstLocalVideoFrame(int width, int height);

        void onFirstRemoteVideoFrame(int uid, int width, int height);

        void onLocalVideoStateChanged(boolean enabled);

        void onLocalAudioStateChanged(boolean enabled);

        void onAudioVolumeIndication(int uid, int volume, int totalVolume);
    }

    private final Context context;
    private final EventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, PlaceholderView> views = new LinkedHashMap<>();
    private final Map<Integer, Boolean> microphones = new LinkedHashMap<>();
    private String channel;
    private int localUid;
    private boolean publishing;
    private boolean localVideo = true;
    private boolean localAudio = true;
    private boolean remoteAudioMuted;
    private boolean frontCamera = true;
    private int mirrorMode;
    private boolean beauty;
    private int width = 640;
    private int height = 480;
    private final Runnable volumes = new Runnable() {
        @Override
        public void run() {
            if (channel == null) {
                return;
            }
            int total = 0;
            for (Map.Entry<Integer, Boolean> microphone : microphones.entrySet()) {
                boolean heard = microphone.getValue() && (microphone.getKey() == localUid || !remoteAudioMuted);
                if (heard) {
                    total += volumeOf(microphone.getKey());
                }
            }
            for (Map.Entry<Integer, Boolean> microphone : microphones.entrySet()) {
                boolean heard = microphone.getValue() && (microphone.getKey() == localUid || !remoteAudioMuted);
                handler.onAudioVolumeIndication(microphone.getKey(), heard ? volumeOf(microphone.getKey()) : 0, total);
            }
            main.postDelayed(this, VOLUME_INTERVAL);
        }
    };

    private RtcEngine(Context context, EventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, EventHandler handler) {
        return new RtcEngine(context.getApplicationContext(), handler);
    }

    public void setVideoProfile(int width, int height) {
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
        }
    }

    public void joinChannel(String channelKey, final String channel, final int uid) {
        this.channel = channel;
        this.localUid = uid;
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channel, uid);
            }
        });
        main.postDelayed(volumes, VOLUME_INTERVAL);
    }

    public void leaveChannel() {
        if (channel == null) {
            return;
        }
        channel = null;
        publishing = false;
        views.clear();
        microphones.clear();
        main.removeCallbacks(volumes);
        handler.onLeaveChannel();
    }

    public boolean isJoined() {
        return channel != null;
    }

    /** The view of a member: the local user's preview for its own uid, else the remote picture. */
    public View createVideoView(final int uid) {
        PlaceholderView view = views.get(uid);
        if (view == null) {
            view = new PlaceholderView(context, COLORS[Math.abs(uid) % COLORS.length]);
            views.put(uid, view);
        }
        if (uid != localUid) {
            microphones.put(uid, true);
            main.post(new Runnable() {
                @Override
                public void run() {
                    handler.onUserJoined(uid);
                    handler.onFirstRemoteVideoFrame(uid, width, height);
                }
            });
        }
        return view;
    }

    /** A remote member left the channel. */
    public void removeVideoView(int uid) {
        views.remove(uid);
        if (microphones.remove(uid) != null && uid != localUid) {
            handler.onUserOffline(uid);
        }
    }

    public void setRemoteMedia(int uid, boolean video, boolean audio) {
        PlaceholderView view = views.get(uid);
        if (view != null) {
            view.setPictureShown(video);
        }
        if (microphones.containsKey(uid)) {
            microphones.put(uid, audio);
        }
    }

    /** The local user starts sending its camera and microphone. */
    public void startPublish() {
        if (publishing) {
            return;
        }
        publishing = true;
        microphones.put(localUid, localAudio);
        final PlaceholderView view = views.get(localUid);
        if (view != null) {
            view.setPictureShown(localVideo);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (publishing && localVideo) {
                    handler.onFirstLocalVideoFrame(width, height);
                }
            }
        });
    }

    public void stopPublish() {
        publishing = false;
        microphones.remove(localUid);
        views.remove(localUid);
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void enableLocalVideo(boolean enabled) {
        localVideo = enabled;
        PlaceholderView view = views.get(localUid);
        if (view != null) {
            view.setPictureShown(enabled);
        }
        handler.onLocalVideoStateChanged(enabled);
    }

    public void enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        if (publishing) {
            microphones.put(localUid, enabled);
        }
        handler.onLocalAudioStateChanged(enabled);
    }

    public boolean isLocalVideoEnabled() {
        return localVideo;
    }

    public boolean isLocalAudioEnabled() {
        return localAudio;
    }

    public void muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setLocalVideoMirrorMode(int mode) {
        mirrorMode = mode;
        PlaceholderView view = views.get(localUid);
        if (view != null) {
            view.setScaleX(mode == 1 ? -1 : 1);
        }
    }

    public int getLocalVideoMirrorMode() {
        return mirrorMode;
    }

    public void setBeautyEffect(boolean enabled, int level) {
        beauty = enabled;
    }

    public boolean isBeautyEnabled() {
        return beauty;
    }

    // a talking member's level moves between 40 and 100
    private int volumeOf(int uid) {
        return 40 + (int) ((System.currentTimeMillis() / VOLUME_INTERVAL + uid) % 7) * 10;
    }

    /** A member's picture: one solid colour while its camera sends, dark grey while it is off. */
    public static class PlaceholderView extends View {
        private final int color;
        private boolean pictureShown = true;

        PlaceholderView(Context context, int color) {
            super(context);
            this.color = color;
            setBackgroundColor(color);
        }

        void setPictureShown(boolean shown) {
            pictureShown = shown;
            setBackgroundColor(shown ? color : Color.DKGRAY);
        }

        public boolean isPictureShown() {
            return pictureShown;
        }
    }
}
