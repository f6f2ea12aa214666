/*
 * Callback for a failed playback URL check, giving a fixed cause code and a message.
 */
package com.zalrerex.media.player.interfaces;

/**
 * playback url 验证失败
 */
public interface ValidateFailListener {
	int IO_EXCEPTION = 10001;
	int NETWORK_NOT_AVAILABLE = 10002;
	int VALIDATA_FAIL = 10003;
	int DATASOURCE_VALUE_IS_NULL = 1004;
	void onValidataFail(int code, String string);
}
