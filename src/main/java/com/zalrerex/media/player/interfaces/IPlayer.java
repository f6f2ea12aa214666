/*
 * Defines a video player abstraction that reuses the ijkplayer library's IMediaPlayer listener
 * types for info, error, completion, prepared, seek and buffering events. Most configuration
 * setters, such as setVideoScaleMode, setAppId and setAutoPlay, return IPlayer so they can be
 * chained. Playback control, state queries and the onResum and onPause lifecycle hooks return
 * plain values or nothing. A data source is given as a playback URL string through setDataSource.
 */
package com.zalrerex.media.player.interfaces;

import android.view.View;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayer {
	/**
	 * 设置静音
	 * 设置静音、恢复音量
	 * @param mute
	 */
	void setMute(boolean mute);

	/**
	 * 设置音量
	 */
	void setVolume(float volume);
	/**
	 * 设置音量
	 */
	void setVolume(float leftVolume, float rightVolume);

	/**
	 * 获取当前进度
	 * @return
	 */
	int getCurrentPosition();

	/**
	 * 设置缓冲等待界面
	 * @param view
	 */
	void setBufferingIndicator(View view);

	/**
	 * 获取视频总时长
	 * @return
	 */
	int getDuration();

	/**
	 * stop video
	 */
	void stop();

	/**
	 * 设置视频缩放模式
	 * @param mode
	 */
	IPlayer setVideoScaleMode(int mode);

	/**
	 * is playing
	 * @return
	 */
    boolean isPlaying();

    /**
     * is live
     * @return
     */
    boolean isLive();

    /**
     * for onResume
     */
    void onResum();

    /**
     * for onPause
     */
    void onPause();

	IPlayer setAppId(String appId);

	IPlayer setAccessKey(String accessKey);

	void setDataSource(String playbackUrl);

	IPlayer setIsLive(boolean isLive);

	IPlayer setAutoPlay(boolean autoplay);

	void setOnInfoListener(IMediaPlayer.OnInfoListener listener);

	void setOnErrorListener(IMediaPlayer.OnErrorListener listener);

	void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

	void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

	void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener);

	void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

	void setMediaController(MediaController controller);

	/**
	 * Two callbacks of this package sit alongside the IMediaPlayer listeners: one for a live
	 * stream that is not found, one for a playback URL that fails validation.
	 */
	void setOnLiveNotFoundListener(OnLiveNotFoundListener listener);
	void setValidateFailListener(ValidateFailListener listener);

	void start();

	void seekTo(int position);

	void pause();

	void release();
}
