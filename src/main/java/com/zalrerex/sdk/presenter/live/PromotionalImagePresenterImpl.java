/*
 * Keeps two lists of promotional popups in step with socket pushes and an initial list:
 * dispatchedItems, the PopupItems currently shown, and popupBeans, the stored beans kept for the
 * live-end case. Each push handler parses the JSON "args" object into a PopUpBean and changes
 * dispatchedItems according to the bean's type and status. It then passes the bean to
 * applyPopupBean, which keeps only type 3 beans with status 1 in popupBeans for
 * dispatchLiveEndPopup. Listener callbacks are posted to the UI thread through HandlerUtil.
 * destroy unregisters all six socket listeners and drops popupBeans, but leaves dispatchedItems as
 * they are.
 */
package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.config.LifeConfig.PopUpBean;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.model.PromotionalImageModel;
import com.zalrerex.sdk.module.PopupClickNoticeBean;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionalImagePresenterImpl implements IPresenter {

    private final SocketManager socketManager;
    private final PromotionalImageModel model;
    OnPromotionalImageListener listener;
    /**
     * Holds end popups (type 3, status 1); destroy sets it to null.
     */
    private List<PopUpBean> popupBeans = new ArrayList<>();

    /**
     * Field initializers and the instance initializer block run before this body, including the
     * listener fields declared further down. Every listener passed to addSocketListeners is
     * therefore already assigned.
     */
    public PromotionalImagePresenterImpl() {
        socketManager = SocketManager.getInstance();
        model = new PromotionalImageModel();
        addSocketListeners();
    }

    /**
     * Copy-on-write, so the list handed to callers can be iterated while socket handlers change
     * it.
     */
    final List<PopupItem> dispatchedItems = new CopyOnWriteArrayList<>();

    final Emitter.Listener putListener = args -> handleSocketPopup(args);
    final Emitter.Listener updateListener = new PopupUpdateListener(this);
    final Emitter.Listener deleteListener = new PopupDeleteListener(this);
    final Emitter.Listener cancelListener = new PopupCancelListener(this);
    final Emitter.Listener saveListener = args -> {
        for (Object arg : args) {
            JSONObject object = (JSONObject) arg;
            JSONObject jsonObject = object.optJSONObject("args");
            LifeConfig.PopUpBean popUp = LifeConfig.PopUpBean.objectFromData(jsonObject.toString());

            if (popUp.status == 1) {
                if (popUp.type == 1) {
                    dispatchPopupBean(popUp);
                } else if (popUp.type == 2) {
                    dispatchedItems.add(toPopupItem(popUp));
                    notifyPopupChanged();
                }
            }
            // Runs for every bean, whatever its status, so a status-0 type 2 or 3 bean still
            // removes a stored entry with the same uuid.
            applyPopupBean(popUp);
        }
    };

    /**
     * Removes at most one entry from each list: the first stored bean and the first dispatched
     * item whose uuid matches. Only the item removal is reported, through
     * onPromotionalImageDelete.
     */
    private void removeByUuid(String uuid) {
        //同时删除 3 结束弹窗 的数据
        Iterator<PopUpBean> iterator2 = popupBeans.iterator();
        while (iterator2.hasNext()) {
            if (TextUtils.equals(iterator2.next().uuid, uuid)) {
                iterator2.remove();
                break;
            }
        }

        Iterator<PopupItem> iterator = dispatchedItems.iterator();
        while (iterator.hasNext()) {
            PopupItem item = iterator.next();
            if (!TextUtils.equals(item.uuid, uuid)) continue;
            // Removing by object from the copy-on-write list is allowed during iteration, because
            // the iterator walks a snapshot.
            dispatchedItems.remove(item);
            notifyPopupItem(item);
            break;
        }
    }

    private void notifyPopupItem(PopupItem item) {
        if (listener != null) {
            HandlerUtil.runOnUiThread(() -> listener.onPromotionalImageDelete(item));
        }


    }


    /**
     * Drops stored beans with the same uuid when the incoming type is 2 or 3. It then stores the
     * bean if it is an active end popup, replacing it in place when its uuid is still present.
     * Example: with stored [X (type 3)], an incoming X with type 3 and status 1 first removes X in
     * the loop; indexOfUuid then returns -1 and X is appended again.
     */
    private void applyPopupBean(PopUpBean popUp) {
        if (popUp == null) {
            return;
        }

        for (int i = 0; i < popupBeans.size(); i++) {
            if (popupBeans.get(i).uuid.equals(popUp.uuid)) {
                if (popUp.type == 2 || popUp.type == 3) {
                    popupBeans.remove(i);
                }
            }
        }

        if (popUp.type == 3 && popUp.status == 1) {
            int i = indexOfUuid(popUp.uuid);
            if (i != -1) {
                popupBeans.set(i, popUp);
            } else {
                popupBeans.add(popUp);
            }
        }
    }

    private void handleSocketPopup(Object... args) {
        for (Object arg : args) {
            JSONObject object = (JSONObject) arg;
            JSONObject jsonObject = object.optJSONObject("args");
            if (jsonObject == null) {
                continue;
            }

            LifeConfig.PopUpBean popUp = LifeConfig.PopUpBean.objectFromData(jsonObject.toString());

            // Status 1 type 1 goes through addOrReplaceItem and fires a put. Status 1 type 2 is
            // appended without a uuid check and fires only a general update.
            if (popUp.status == 1) {
                switch (popUp.type) {
                    case 1:
                        dispatchPopupBean(popUp);
                        break;
                    case 2:
                        dispatchedItems.add(toPopupItem(popUp));
                        notifyPopupChanged();
                        break;
                }
            }
            applyPopupBean(popUp);

        }
    }

    /**
     * Returns -1 for a null or empty list, at the first null element, or when no bean has the
     * uuid.
     */
    private int indexOfUuid(String uuid) {
        if (popupBeans == null || popupBeans.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < popupBeans.size(); i++) {
            if (popupBeans.get(i) == null) {
                return -1;
            }
            if (popupBeans.get(i).uuid.equals(uuid)) {
                return i;
            }
        }

        return -1;
    }

    private void addSocketListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.on("popup:put", putListener);
        socketManager.on("popup:upt", updateListener);
        socketManager.on("popup:del", deleteListener);
        socketManager.on("popup:cancel", cancelListener);
        socketManager.on("popup:save", saveListener);
        socketManager.on("popup:click", clickListener);
    }

    private void removeSocketListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("popup:put", putListener);
        socketManager.off("popup:upt", updateListener);
        socketManager.off("popup:del", deleteListener);
        socketManager.off("popup:cancel", cancelListener);
        socketManager.off("popup:save", saveListener);
        socketManager.off("popup:click", clickListener);
    }

    @Override
    public void destroy() {
        removeSocketListeners();
        // dispatchedItems is not cleared here, so getDispatchedPromotionalImageList still returns
        // the last items.
        if (popupBeans != null) {
            popupBeans.clear();
            popupBeans = null;
        }
    }

    /**
     * Shows each stored end popup through addOrReplaceItem, so a popup already on screen is
     * replaced rather than added twice. Returns early after destroy.
     */
    public void dispatchLiveEndPopup() {
        if (popupBeans == null || popupBeans.isEmpty()) {
            return;
        }

        for (PopUpBean popUp : popupBeans) {
            if (popUp.type == 3 && popUp.status == 1) {
                dispatchPopupBean(popUp);
            }
        }
    }

    private void dispatchPopupBean(PopUpBean popUp) {
        PopupItem item = toPopupItem(popUp);
        addOrReplaceItem(item);
    }

    /**
     * Replaces the first item with the same uuid in place, else appends. Example: [A, B] with a
     * new B gives [A, B'], and with C gives [A, B, C]. In both cases the listener gets
     * onPromotionalImagePut for the new item.
     */
    private void addOrReplaceItem(PopupItem item) {
        boolean replaced = false;
        try {
            for (int i = 0; i < dispatchedItems.size(); i++) {
                PopupItem existing = dispatchedItems.get(i);
                if (TextUtils.equals(existing.uuid, item.uuid)) {
                    dispatchedItems.set(i, item);
                    replaced = true;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        if (!replaced) {
            dispatchedItems.add(item);
        }
        if (listener != null) {
            HandlerUtil.runOnUiThread(() -> listener.onPromotionalImagePut(item));
        }
    }

    private PopupItem toPopupItem(PopUpBean popUp) {
        return new PopupItem(popUp);
    }

    final void notifyPopupChanged() {
        if (listener != null) {
            HandlerUtil.runOnUiThread(() -> listener.onPromotionalImageUpdate());
        }
    }

    public List<PopupItem> getDispatchedPromotionalImageList() {
        // Returns the live list itself, so callers see later changes.
        return dispatchedItems;
    }

    /**
     * A null or empty list changes nothing; otherwise both lists are rebuilt from scratch.
     */
    public void setPopupList(List<PopUpBean> popups) {
        if (popups != null && !popups.isEmpty()) {
            //初始化类数据
            dispatchedItems.clear();
            popupBeans.clear();
            for (PopUpBean popUp : popups) {
                // The roles are swapped compared with the socket handlers: active type 2 goes
                // through addOrReplaceItem with a put callback, and active type 1 is appended with
                // no callback.
                switch (popUp.type) {
                    case 2: {
                        if (popUp.status == 1) {
                            dispatchPopupBean(popUp);
                        }
                        break;
                    }
                    case 1: {
                        if (popUp.status == 1)
                            dispatchedItems.add(toPopupItem(popUp));
                        break;
                    }
                }
                applyPopupBean(popUp);
            }
        }
    }

    public void setPromotionalImageListener(OnPromotionalImageListener listener) {
        this.listener = listener;
    }

    /**
     * Assigned in the initializer block below, which runs before the constructor registers it.
     */
    private final Emitter.Listener clickListener;

    {
        // Click pushes only go to onPromotionalImageClickNotice. Neither list changes.
        clickListener = args -> {
            for (Object arg : args) {
                JSONObject object = (JSONObject) arg;
                JSONObject jsonObject = object.optJSONObject("args");
                PopupClickNoticeBean notice = PopupClickNoticeBean.objectFromData(jsonObject.toString());
                if (listener != null) {
                    HandlerUtil.runOnUiThread(() -> listener.onPromotionalImageClickNotice(notice));
                }
            }
        };
    }

    public void setPromotionalImageClick(String popUuid, int popupId, int topicId, String platform, String clickTarget, Callback<String> callback) {
        if (model == null) {
            return;
        }
        model.setPromotionalImageClick(popUuid, popupId, topicId, platform, clickTarget, callback);
    }

    static class PopupUpdateListener implements Emitter.Listener {
        final PromotionalImagePresenterImpl presenter;

        PopupUpdateListener(PromotionalImagePresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Object... args) {
            for (Object arg : args) {
                JSONObject object = (JSONObject) arg;
                JSONObject jsonObject = object.optJSONObject("args");
                LifeConfig.PopUpBean popUp = LifeConfig.PopUpBean.objectFromData(jsonObject.toString());

                presenter.applyPopupBean(popUp);

                // Removes every dispatched item with this uuid when status is 0. The i-- keeps the
                // index on the element that shifted into the freed slot. Other statuses leave the
                // items unchanged.
                for (int i = 0; i < presenter.dispatchedItems.size(); i++) {
                    PopupItem item = presenter.dispatchedItems.get(i);
                    if (!item.uuid.equals(popUp.uuid)) {
                        continue;
                    }
                    if (popUp.status == 0) {
                        presenter.dispatchedItems.remove(i);
                        i--;
                        // Fires one update for each removed item.
                        presenter.notifyPopupChanged();
                    }
                }
            }
        }
    }

    static class PopupDeleteListener implements Emitter.Listener {
        final PromotionalImagePresenterImpl presenter;

        PopupDeleteListener(PromotionalImagePresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Object... args) {
            for (Object arg : args) {
                JSONObject object = (JSONObject) arg;
                JSONObject jsonObject = object.optJSONObject("args");
                try {
                    // getString throws when "uuid" is missing, and the exception is caught below;
                    // an empty uuid is ignored.
                    String uuid = jsonObject.getString("uuid");
                    if (!TextUtils.isEmpty(uuid)) {
                        presenter.removeByUuid(uuid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static class PopupCancelListener implements Emitter.Listener {
        final PromotionalImagePresenterImpl presenter;

        PopupCancelListener(PromotionalImagePresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Object... args) {
            for (Object arg : args) {
                JSONObject object = (JSONObject) arg;
                // Cancel is handled exactly like delete.
                JSONObject jsonObject = object.optJSONObject("args");
                try {
                    String uuid = jsonObject.getString("uuid");
                    if (!TextUtils.isEmpty(uuid)) {
                        presenter.removeByUuid(uuid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
