/*
 * Maps handler messages to a PreDownLoad.OnappendDownloadListener carried in msg.obj. Code 1 calls
 * success, 2 calls fail(2, "Not enough memory"), and 3 calls fail(3) with the "exception" string
 * from the message Bundle; other codes and a null listener do nothing. Returning false lets the
 * Handler's own handleMessage run as well.
 */
package com.zalrerex.sdk.offline.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PreDownloadMessageCallback implements Handler.Callback {
    final PreDownLoad preDownLoad;

    PreDownloadMessageCallback(PreDownLoad preDownLoad) {
        this.preDownLoad = preDownLoad;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be such a listener or null; any other object makes this cast throw.
        PreDownLoad.OnappendDownloadListener mTaskListener = (PreDownLoad.OnappendDownloadListener) msg.obj;
        switch (msg.what) {
            case 1:
                if (mTaskListener != null) {
                    mTaskListener.success();
                }
                break;
            case 2:
                if (mTaskListener != null) {
                    mTaskListener.fail(2, "Not enough memory");
                }
                break;
            case 3:
                if (mTaskListener != null) {
                    Bundle data = msg.getData();
                    String exception = data.getString("exception");
                    mTaskListener.fail(3, exception);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
