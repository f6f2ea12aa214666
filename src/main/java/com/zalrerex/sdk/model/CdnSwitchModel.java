/*
 * Fetches a room's CDN operator list, caches it, and lets the caller pick one entry by index to
 * switch to, returning the domains the server gives for it. getOperators must succeed first: it
 * clears the cache when it starts and fills it only on a code-0 reply, and setOperator reads its
 * items from that cache. Results come back through the two listener interfaces. 10006 marks a
 * transport failure and 11000 a local or parsing failure, while a non-zero server code from
 * getOperators is passed through as is.
 */
package com.zalrerex.sdk.model;

import android.content.Context;

import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetWorkEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * cdn 切换业务处理层
 * Cdn switch Model
 *
 * The cdn service processing layer
 */
public class CdnSwitchModel {

    /**
     * Last successful operator reply. It is null before any success and from the moment a new
     * getOperators call starts, so a setOperator call made during a refresh fails with 11000.
     */
    NetWorkEntity networkEntity;

    /**
     * 获取运营商列表
     * Gets a list of operators
     * @param context   上下文
     * @param token     用户 token
     * @param roomId    房间号
     * */
    public void getOperators(Context context, final String roomId, String token, final OnGetOperatorsListener listener) {
        // Cleared first so a failed refresh cannot leave an older list for setOperator to index
        // into.
        networkEntity = null;
        HttpRequests.getOperators2(token, roomId, new BaseObserver<NetWorkEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listener != null) {
                    listener.onGetOperationError(10006, e.getMessage());
                }
            }

            @Override
            public void onNext(NetWorkEntity response) {
                // Only a non-null reply with code 0 is cached. A null reply reports 11000, and any
                // other code is forwarded with the server's message.
                if (response != null && response.code == 0) {
                    networkEntity = response;
                    if (listener != null) {
                        listener.onGetOperationSuccess(networkEntity);
                    }
                } else {
                    if (listener != null) {
                        if (null == response) {
                            listener.onGetOperationError(11000, "请求失败");
                        } else {
                            listener.onGetOperationError(response.code, response.msg);
                        }
                    }
                }
            }
        });
    }


    /**
     * 设置使用的运营商信息
     *
     * Sets the operator information used
     *
     * @param roomId        房间号
     * @param selectedIndex 选中的运营商全局索引
     * */
    public void setOperator(final String roomId,
                            String token,
                            final int selectedIndex,
                            final OnSetOperatorListener listener) {
        if (networkEntity == null) {
            if (listener != null) {
                listener.onSetOperatorError(11000, "NetWorkEntity is null ");
            }
            return;
        } else if (networkEntity != null && (selectedIndex < 0 ||
                networkEntity.getCdnItems().size() <= selectedIndex)) {
            if (listener != null) {
                listener.onSetOperatorError(11000, "java.lang.IndexOutOfBoundException");
            }
            return;
        }

        // Kept final so the success callback hands back the same item the request was made for.
        final CDNItem selectedItem = networkEntity.getCdnItems().get(selectedIndex);
        HttpRequests.setOperator2(token, selectedItem.getSourceName(),
                roomId, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onSetOperatorError(10006, e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody response) {
                try {
                    String responseString = response.string();
                    JSONObject responseJson = new JSONObject(responseString);
                    int code = responseJson.optInt("code");

                    // Any non-zero server code is reported as 11000 with a fixed message, not the
                    // server's own code.
                    if (code != 0) {
                        //request failed
                        if (listener != null) {
                            listener.onSetOperatorError(11000, "request performPlayError");
                        }
                    } else {
                        // Each element of the data array is read as one domain string, in server
                        // order.
                        JSONArray array = responseJson.optJSONArray("data");
                        List<String> domains = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            domains.add(array.optString(i));
                        }

                        if (listener != null) {
                            listener.onSetOperatorSuccess(selectedItem, domains);
                        }
                    }

                } catch (Exception e) {
                    // Any exception from reading the body or parsing the JSON is reported as 11000
                    // with its message.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onSetOperatorError(11000, e.getMessage());
                    }
                }

            }
        });
    }


    /**
     * Receives the result of getOperators; on success it gets the whole cached entity.
     */
    public interface OnGetOperatorsListener {
        void onGetOperationSuccess(NetWorkEntity cdnItem);

        void onGetOperationError(int code, String msg);
    }

    /**
     * Receives the result of setOperator; on success it gets the chosen item and its domain list.
     */
    public interface OnSetOperatorListener {
        void onSetOperatorSuccess(CDNItem selectedCDNItem, List<String> cdnDomains);

        void onSetOperatorError(int code, String msg);
    }
}
