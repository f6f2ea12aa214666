// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, not served; the native video
// decoder). It decodes nothing: the player runs
// on a clock. prepareAsync() reports prepared (and full buffering) on the main thread; start(),
// pause() and seekTo() move the clock, which advances at the set speed while playing; a local
// file that does not exist fails with MEDIA_ERROR_IO. The stream's length is not read from the
// media (nothing is decoded): it is the length the host registered for the data source with
// setMediaDuration, else 0 (unknown, as for a live stream). With a known length the player stops
// at the end and reports completion (or starts over when looping).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps playback as a state number plus a position mark. While not started, the position is
 * mPositionAtMark; while started, it is the mark plus elapsed uptime times mSpeed. start, seekTo,
 * pause and setSpeed move the mark, and one posted end-of-stream task either fires completion or
 * loops back to 0.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_STOPPED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_END = 9;

    private static final Map<String, Long> MEDIA_DURATIONS = new ConcurrentHashMap<>();
    private static int sNextSessionId = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mAudioSessionId = sNextSessionId++;
    private int mState = STATE_IDLE;
    private String mDataSource;
    private long mDuration;
    private long mPositionAtMark;
    private long mMarkUptime;
    private float mSpeed = 1.0f;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private boolean mLooping;
    private boolean mRenderingStarted;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnTimedTextListener mOnTimedTextListener;

    private final Runnable mEndOfStream = this::onEndOfStream;

    public IjkMediaPlayer() {
    }

    /** Host hook: the length, in ms, that a data source (path or URI string) plays for. */
    public static void setMediaDuration(String dataSource, long durationMs) {
        if (dataSource != null) {
            MEDIA_DURATIONS.put(dataSource, durationMs);
        }
    }

    /**
     * Both surface setters ignore their argument, so nothing is drawn, whereas the library renders
     * decoded frames onto the given surface.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        // The headers are dropped here, unlike the library, which sends them with the request.
        setDataSource(uri == null ? null : uri.toString());
    }

    @Override
    public void setDataSource(String path) {
        if (mState != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + mState);
        }
        mDataSource = path;
        mState = STATE_INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public void prepareAsync() {
        if (mState != STATE_INITIALIZED && mState != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = STATE_PREPARING;
        mHandler.post(() -> {
            if (mState != STATE_PREPARING) {
                return;
            }
            if (!isReadable(mDataSource)) {
                mState = STATE_ERROR;
                if (mOnErrorListener == null
                        || !mOnErrorListener.onError(this, MEDIA_ERROR_IO, MEDIA_ERROR_IO)) {
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(this);
                    }
                }
                return;
            }
            Long duration = MEDIA_DURATIONS.get(mDataSource);
            mDuration = duration == null ? 0 : duration;
            if (mDuration > 0) {
                mPositionAtMark = Math.min(mPositionAtMark, mDuration);
            }
            mState = STATE_PREPARED;
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(this, 100);
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        });
    }

    private static boolean isReadable(String dataSource) {
        if (dataSource == null || dataSource.isEmpty()) {
            return false;
        }
        String path = null;
        if (dataSource.startsWith("file://")) {
            path = Uri.parse(dataSource).getPath();
        } else if (dataSource.startsWith("/")) {
            path = dataSource;
        }
        // Only local paths are checked, and any other scheme counts as readable. A network source
        // therefore never fails in this stub, where the library reports a failed open.
        return path == null || new File(path).exists();
    }

    private boolean isInPlaybackState() {
        return mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED
                || mState == STATE_COMPLETED;
    }

    @Override
    public void start() {
        if (!isInPlaybackState()) {
            throw new IllegalStateException("start in state " + mState);
        }
        if (mState == STATE_STARTED) {
            return;
        }
        if (mState == STATE_COMPLETED) {
            mPositionAtMark = 0;
        }
        mMarkUptime = SystemClock.uptimeMillis();
        mState = STATE_STARTED;
        scheduleEndOfStream();
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            mHandler.post(() -> {
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    mOnInfoListener.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        if (mState == STATE_STARTED) {
            mPositionAtMark = getCurrentPosition();
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mEndOfStream);
        }
    }

    @Override
    public void stop() {
        if (mState == STATE_IDLE || mState == STATE_END) {
            return;
        }
        mPositionAtMark = getCurrentPosition();
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_STOPPED;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * Both sizes are always 0 because no video is decoded, whereas the library reports the decoded
     * frame size.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    @Override
    public void seekTo(long msec) {
        if (!isInPlaybackState()) {
            throw new IllegalStateException("seekTo in state " + mState);
        }
        long target = Math.max(0, msec);
        if (mDuration > 0) {
            target = Math.min(target, mDuration);
        }
        mPositionAtMark = target;
        mMarkUptime = SystemClock.uptimeMillis();
        if (mState == STATE_COMPLETED) {
            mState = STATE_PAUSED;
        }
        if (mState == STATE_STARTED) {
            scheduleEndOfStream();
        }
        mHandler.post(() -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (mState != STATE_STARTED) {
            return mPositionAtMark;
        }
        long position = mPositionAtMark
                + (long) ((SystemClock.uptimeMillis() - mMarkUptime) * mSpeed);
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mDuration : 0;
    }

    private void scheduleEndOfStream() {
        mHandler.removeCallbacks(mEndOfStream);
        if (mDuration > 0 && mState == STATE_STARTED) {
            long left = (long) Math.ceil((mDuration - getCurrentPosition()) / mSpeed);
            mHandler.postDelayed(mEndOfStream, Math.max(0, left));
        }
    }

    private void onEndOfStream() {
        if (mState != STATE_STARTED) {
            return;
        }
        if (mLooping) {
            mPositionAtMark = 0;
            mMarkUptime = SystemClock.uptimeMillis();
            scheduleEndOfStream();
            return;
        }
        mPositionAtMark = mDuration;
        mState = STATE_COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_END;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnTimedTextListener = null;
    }

    @Override
    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_IDLE;
        mDataSource = null;
        mDuration = 0;
        mPositionAtMark = 0;
        mRenderingStarted = false;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    public float getLeftVolume() {
        return mLeftVolume;
    }

    public float getRightVolume() {
        return mRightVolume;
    }

    @Override
    public int getAudioSessionId() {
        return mAudioSessionId;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    @Override
    public boolean isLooping() {
        return mLooping;
    }

    /** Playback rate; the clock runs this many times as fast. */
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (mState == STATE_STARTED) {
            mPositionAtMark = getCurrentPosition();
            mMarkUptime = SystemClock.uptimeMillis();
        }
        mSpeed = speed;
        scheduleEndOfStream();
    }

    /** The playback rate; the argument is the default the library's signature carries. */
    public float getSpeed(float defaultSpeed) {
        return mSpeed;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * The video-size and timed-text listeners are stored but never called in this stub, whereas
     * the library calls them while it decodes.
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        mOnTimedTextListener = listener;
    }
}
