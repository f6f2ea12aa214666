/*
 * Shows one private conversation, keyed by the xid passed in through newInstance arguments, and
 * sends new messages. onCreate reads xid, and onViewCreated builds the two-layout message list and
 * the input bar. It then attaches to the activity-scoped PrivateChatViewModel: it requests the
 * full history, which replaces the list, and observes single new messages, which are appended. A
 * send runs as an Rx stream whose subscription is held until it finishes. onDestroyView marks the
 * conversation read and disposes any send still pending.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.MultipleTypeBindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentCustomServiceChatPrivateBinding;
import com.zalrerex.comon_ui.util.FragmentCallBackUtil;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.cloudlive.lifelive.viewmodel.PrivateChatViewModel;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.PrivateChatConversationInfo;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PrivateChatFragment extends Fragment {
    private LifeFragmentCustomServiceChatPrivateBinding mBinding;
    private MultipleTypeBindingRecyclerViewAdapter<ChatEntity> mChatPrivateAdapter;
    /**
     * Argument key under which newInstance stores xid and onCreate reads it back.
     */
    private static final String ARG_CUSTOM_SERVICE_XID = "privateChatXid";
    private LifeLiveViewModel mViewModel;
    private PrivateChatViewModel mCustomServiceViewModel;
    private String xid;
    /**
     * Snapshot looked up once in initViewModel. Its nickname fills the title, and its unread count
     * decides in onDestroyView whether to mark the conversation read.
     */
    private PrivateChatConversationInfo privateChatConversationInfo;
    /**
     * Held only while a send is in flight. Both subscribe callbacks clear it, so onDestroyView
     * disposes only a send that has not finished.
     */
    private Disposable sendChatDisposable;

    private void init() {
        initView();
        initViewModel();
    }

    /**
     * View type ids given to the adapter: own messages use the right-hand layout, and all others
     * use the left-hand one.
     */
    private static final int CHAT_TYPE_RIGHT = 0, CHAT_TYPE_LEFT = 1;

    private void initView() {
        mChatPrivateAdapter = new MultipleTypeBindingRecyclerViewAdapter<ChatEntity>();
        mChatPrivateAdapter.setLayoutRes(CHAT_TYPE_RIGHT, R.layout.life_item_chat_private_right)
                .setLayoutRes(CHAT_TYPE_LEFT, R.layout.life_item_chat_private_left)
                .setOnBindViewHolderListener(new MultipleTypeBindingRecyclerViewAdapter.OnBindViewHolderListener<ChatEntity>() {
                    @Override
                    public void onBindViewHolder(ViewDataBinding viewDataBinding, ChatEntity data, int position) {
                        // Both layouts expose the same data variable, so one bind listener serves
                        // both view types.
                        viewDataBinding.setVariable(BR.data, data);
                    }
                })
                .setOnGetItemViewTypeListener(new MultipleTypeBindingRecyclerViewAdapter.OnGetItemViewTypeListener<ChatEntity>() {
                    @Override
                    public int onGetItemViewType(ChatEntity data) {
                        if (data.isMe()) {
                            return CHAT_TYPE_RIGHT;
                        } else {
                            return CHAT_TYPE_LEFT;
                        }
                    }
                });
        mBinding.recyclerView.setAdapter(mChatPrivateAdapter);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(getActivity(), 6), false));
        mBinding.layoutInputBar.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while the field has text, so an empty message cannot be
                // sent from the button.
                mBinding.layoutInputBar.btnSend.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.layoutInputBar.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mBinding.layoutInputBar.etContent.getText().toString();
                // Clearing the field before sending frees it for the next message. Through the
                // text watcher, this also disables the send button until the user types again.
                mBinding.layoutInputBar.etContent.setText("");
                // xid must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException. The same holds for getPrivateChatList below.
                sendChatDisposable = mCustomServiceViewModel.sendChatPrivate(Integer.valueOf(xid), content)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                sendChatDisposable = null;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the throwable's message is shown as a toast. The
                                // typed text was already cleared and is not restored.
                                sendChatDisposable = null;
                                ToastUtil.show(getActivity(), throwable.getMessage());
                            }
                        });
            }
        });
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands navigation to FragmentCallBackUtil with this fragment,
                // which sits in the list dialog's child container.
                FragmentCallBackUtil.callfragmentBack(PrivateChatFragment.this, true);
            }
        });
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
        mCustomServiceViewModel = mViewModel.customServiceViewModel;
        // The lookup can return null, in which case the title keeps whatever the layout sets.
        privateChatConversationInfo = mCustomServiceViewModel.findConversationData(this.xid);
        if (privateChatConversationInfo != null) {
            mBinding.tvName.setText(privateChatConversationInfo.getNickname());
        }
        // The history result arrives through chatPrivateAllListLiveData, observed below.
        mCustomServiceViewModel.getPrivateChatList(Integer.valueOf(xid));
        mCustomServiceViewModel.updateChatItemLiveData.observe(getViewLifecycleOwner(), new Observer<ChatEntity>() {
            @Override
            public void onChanged(ChatEntity chatEntity) {
                // Appends in place to the list the adapter returns and notifies one insertion at
                // the last index. For example, 5 messages become 6, so position 5 is inserted. The
                // view then scrolls to show the newest message.
                List<ChatEntity> chatEntityList = mChatPrivateAdapter.getDataList();
                chatEntityList.add(chatEntity);
                mChatPrivateAdapter.notifyItemInserted(chatEntityList.size() - 1);
                mBinding.recyclerView.scrollToPosition(mChatPrivateAdapter.getItemCount() - 1);
            }
        });
        mCustomServiceViewModel.chatPrivateAllListLiveData.observe(getViewLifecycleOwner(), new Observer<List<ChatEntity>>() {
            @Override
            public void onChanged(List<ChatEntity> chatEntityList) {
                // A full history replaces the adapter data, and the view jumps to the last
                // message.
                mChatPrivateAdapter.setDataList(chatEntityList);
                mBinding.recyclerView.scrollToPosition(mChatPrivateAdapter.getItemCount() - 1);
            }
        });
    }

    public static PrivateChatFragment newInstance(String xid) {
        PrivateChatFragment fragment = new PrivateChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOM_SERVICE_XID, xid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xid = getArguments().getString(ARG_CUSTOM_SERVICE_XID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_fragment_custom_service_chat_private, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Marks read only when the snapshot taken on open had unread messages, and only if
        // initViewModel ran.
        if (mCustomServiceViewModel != null && privateChatConversationInfo != null && privateChatConversationInfo.getUnReadNum() > 0) {
            mCustomServiceViewModel.setPrivateChatRead(xid);
        }
        if (sendChatDisposable != null && !sendChatDisposable.isDisposed()) {
            sendChatDisposable.dispose();
            sendChatDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }
}
