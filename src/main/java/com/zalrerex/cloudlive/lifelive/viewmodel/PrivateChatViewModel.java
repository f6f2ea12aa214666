/*
 * Bridges the live SDK's private chat into LiveData for the UI. init stores the SDK and registers
 * a message listener and a conversation listener, and onCleared removes both and drops the SDK.
 * Incoming messages and successfully sent messages both land on updateChatItemLiveData. A fetched
 * message list goes to chatPrivateAllListLiveData. Conversation lists arrive through the listener
 * after getPrivateChatConversationList asks for them. The last list received is cached and shared
 * by updatePrivateChatItem, which turns an updated entry into a list position, and by
 * findConversationData.
 */
package com.zalrerex.cloudlive.lifelive.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.sdk.HtLifeLiveSdk;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnChatPrivateMessageListener;
import com.zalrerex.sdk.event.OnPrivateChatConversationListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.PrivateChatConversationInfo;

import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.List;

public class PrivateChatViewModel extends ViewModel {
    public MutableLiveData<Integer> allCustomerServiceUnReadNum = new MutableLiveData<>(0);
    public SingleLiveEvent<ChatEntity> updateChatItemLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ChatEntity>> chatPrivateAllListLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<List<PrivateChatConversationInfo>> privateChatConversationListLiveData = new SingleLiveEvent<>();
    public MutableLiveData<Integer> updateConversationListLiveData = new MutableLiveData<>(0);
    private HtLifeLiveSdk mLiveSdk;
    /**
     * Replaced, not merged, by each conversation list callback. It starts empty, so lookups made
     * before the first callback find nothing.
     */
    private List<PrivateChatConversationInfo> privateChatConversationInfoList = new ArrayList<>();

    private final OnChatPrivateMessageListener onChatPrivateMessageListener = new OnChatPrivateMessageListener() {
        @Override
        public void onReceiveChatPrivate(ChatEntity chatEntity) {
            updateChatItemLiveData.postValue(chatEntity);
        }
    };

    private final OnPrivateChatConversationListener onPrivateChatConversationListener = new OnPrivateChatConversationListener() {
        @Override
        public void onPrivateChatConversation(List<PrivateChatConversationInfo> list) {
            privateChatConversationInfoList = list;
            privateChatConversationListLiveData.postValue(list);
        }

        @Override
        public void updatePrivateChatItem(PrivateChatConversationInfo conversationInfo) {
            // indexOf compares with equals against the cached list. For example, an entry equal to
            // the one at index 2 of a three-item list posts 2, while an entry that is not found
            // gives -1 and posts nothing.
            int position = privateChatConversationInfoList.indexOf(conversationInfo);
            if (position >= 0) {
                updateConversationListLiveData.postValue(position);
            }
        }
    };

    private void addListener() {
        if (mLiveSdk != null) {
            mLiveSdk.setOnChatPrivateMessageListener(onChatPrivateMessageListener);
            mLiveSdk.setOnPrivateChatConversationListener(onPrivateChatConversationListener);
        }
    }

    private void removeListener() {
        if (mLiveSdk != null) {
            mLiveSdk.setOnChatPrivateMessageListener(null);
            mLiveSdk.setOnPrivateChatConversationListener(null);
        }
    }

    /**
     * Linear scan returning the first conversation whose xid equals the argument. It returns null
     * when none match or no list has arrived yet.
     */
    public PrivateChatConversationInfo findConversationData(String xid) {
        for (PrivateChatConversationInfo info : privateChatConversationInfoList) {
            if (info.getXid().equals(xid)) {
                return info;
            }
        }
        return null;
    }

    public void getPrivateChatConversationList() {
        if (mLiveSdk != null) {
            mLiveSdk.getPrivateChatConversationList();
        }
    }

    /**
     * Needs init to have run with a non-null SDK. The result comes back through the callback and
     * is set with setValue, so the callback must run on the main thread; failures are only logged.
     */
    public void getPrivateChatList(int xid) {
        mLiveSdk.getPrivateChatList(xid, new Callback<List<ChatEntity>>() {
            @Override
            public void success(List<ChatEntity> chatEntities) {
                chatPrivateAllListLiveData.setValue(chatEntities);
            }

            @Override
            public void failed(String s) {
                Log.d("PrivateChat", "failed: " + s);
            }
        });
    }


    public void init(HtLifeLiveSdk liveSdk) {
        this.mLiveSdk = liveSdk;
        addListener();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        removeListener();
        mLiveSdk = null;
    }

    /**
     * The returned SingleSubject keeps its outcome, so a subscriber added after the callback still
     * receives true, or the error built from the SDK's failure text.
     */
    public SingleSubject<Boolean> sendChatPrivate(int xid, String message) {
        SingleSubject<Boolean> subject = SingleSubject.create();
        mLiveSdk.sendChatPrivate(xid, message, new Callback<ChatEntity>() {
            @Override
            public void success(ChatEntity chatEntity) {
                subject.onSuccess(true);
                updateChatItemLiveData.postValue(chatEntity);
            }

            @Override
            public void failed(String s) {
                subject.onError(new Throwable(s));
            }
        });
        return subject;
    }


    public void setPrivateChatRead(String xid) {
        if (mLiveSdk != null) {
            mLiveSdk.setPrivateChatRead(xid);
        }
    }
}
