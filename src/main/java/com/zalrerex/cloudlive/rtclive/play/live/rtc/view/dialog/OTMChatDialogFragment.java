/*
 * Shows the live chat list and a pinned notice in a dialog docked to the bottom right, 360 dp wide
 * and full height. The host context supplies an OTMChatManager in onAttach; the fragment registers
 * itself there as its ChatDataListener and unregisters in onDetach. onCreateView builds the
 * RecyclerView adapter and its click handlers, and onActivityCreated loads the manager's current
 * messages and notice and scrolls to the newest message. After that, updateChatList and
 * updateChatNotice repaint the same views as the manager pushes changes. Image messages open in a
 * reused PhotoDialog, and links in messages or in the notice open through an ACTION_VIEW intent.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTMChatAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.OTMChatManager;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.dialog.BaseDialogFragment;
import com.zalrerex.comon_ui.util.HyperLinkUtil;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.widget.recycleview.CommonItemDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OTMChatDialogFragment extends BaseDialogFragment implements OTMChatManager.ChatDataListener {
    /**
     * Called once from onDismiss and then cleared, so a caller must set it again before each
     * showing to be notified.
     */
    protected DialogInterface.OnDismissListener OnDismissListener;
    private RecyclerView chatRV;
    private View mNoticeRL;
    private TextView mNoticeTV;
    private OTMChatAdapter mLiveRtcChatAdapter;
    /**
     * Index of the last scroll target: set to the final item before the first smooth scroll, and
     * again when a target lies below the visible range.
     */
    private int mToPosition;
    private OTMChatManager chatDataManager;
    /**
     * Created on the first image tap and reused afterwards.
     */
    private PhotoDialog photoDialog;
    /**
     * When the list holds this many entries or more after a refresh, one oldest entry is removed.
     */
    private static final int CHAT_MAX_SIZE = 100;

    /**
     * Needs mLiveRtcChatAdapter to exist, so it runs after setAdapter in onCreateView.
     */
    private void initEvent(View contentView) {
        contentView.findViewById(R.id.iv_notice_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the notice panel only; a later notice update makes it visible again.
                mNoticeRL.setVisibility(View.GONE);
            }
        });

        mLiveRtcChatAdapter.setOnChildClickListener(new BaseDatabindingAdapter.OnChildClickListener<Object>() {
            @Override
            public void onClick(View v, Object chatEntity, int position) {
                // Only chat messages open the photo viewer; other item types ignore the tap.
                if (chatEntity instanceof ChatEntity) {
                    if (photoDialog == null) {
                        photoDialog = new PhotoDialog(getContext());
                    }
                    // Only the last "_s" in the URL is dropped.
                    String imgUrl = ((ChatEntity) chatEntity).getImgUrl();
                    int thumbIndex = imgUrl.lastIndexOf("_s");
                    if (thumbIndex >= 0) {
                        // For example, a/b_s_s.jpg becomes a/b_s.jpg, while a URL without _s is
                        // passed on unchanged.
                        imgUrl = imgUrl.substring(0, thumbIndex) + imgUrl.substring(thumbIndex + 2);
                    }
                    photoDialog.setImageUrl(imgUrl);
                    photoDialog.show();
                }
            }
        });

        mLiveRtcChatAdapter.setOnUrlClickListener(new OTMChatAdapter.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A link that no app can open is only logged, and the dialog stays as it was.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds the fragment with an empty argument bundle; its data comes from the host in onAttach,
     * not from arguments.
     */
    public static OTMChatDialogFragment newInstance() {
        Bundle args = new Bundle();

        OTMChatDialogFragment fragment = new OTMChatDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Vertical list with a CommonItemDecoration built from 0 and 20 dp, converted to pixels for
     * the current screen density.
     */
    private void setAdapter() {
        mLiveRtcChatAdapter = new OTMChatAdapter();
        chatRV.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRV.setAdapter(mLiveRtcChatAdapter);
        chatRV.addItemDecoration(new CommonItemDecoration(0, (int) DensityUtil.dip2px(getContext(), 20)));
    }

    /**
     * Runs only for non-empty text. It hands the text to HyperLinkUtil.transUrlSpan with a blue
     * color, then sets a click handler on the result that opens the clicked link with ACTION_VIEW
     * and logs the error when no app can handle it.
     */
    private void setUrlLinkText(CharSequence sequence) {
        if (!TextUtils.isEmpty(sequence.toString())) {
            sequence = HyperLinkUtil.transUrlSpan(sequence, Color.parseColor("#31A6FF"));
            HyperLinkUtil.setUrlClickListener(sequence, (view, link) -> {
                Uri uri = Uri.parse(link);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Called from onStart, when getDialog() already has a window. It docks the dialog to the
     * bottom-right edge without decor padding, 360 dp wide and full height, with the
     * pop_enter_exit_anim window animations.
     */
    private void setWindowAttribute() {
        setCancelable(true);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.pop_enter_exit_anim);
        window.setLayout((int) DensityUtil.dip2px(getContext(), 360), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 滚动到指定位置：目标在第一个可见item之前时直接recyclerView.smoothScrollToPosition(position)；
     * 在可见范围内时按该item的top滚动；
     * 在最后一个可见item之后时先recyclerView.smoothScrollToPosition(position)，并记录到mToPosition。
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        // The visible range comes from the attached child views. For example, with items 10 to 15
        // on screen and position 12, movePosition is 2, and the list scrolls by that child's top
        // so item 12 reaches the top edge.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onCreateView has created the views and the adapter it
        // fills.
        List chatList = chatDataManager.getChatList();
        Object noticeEntity = chatDataManager.getNoticeData();
        // The notice panel becomes visible for any NoticeEntity, even one with empty content; text
        // is set only when content exists.
        if (noticeEntity != null && noticeEntity instanceof NoticeEntity) {
            mNoticeRL.setVisibility(View.VISIBLE);
            NoticeEntity notice = (NoticeEntity) noticeEntity;
            if (!TextUtils.isEmpty(notice.getContent())) {
                SpannableString spannableString = new SpannableString(notice.getContent());
                setUrlLinkText(spannableString);
                // LinkMovementMethod lets the TextView pass taps on to the link spans.
                mNoticeTV.setMovementMethod(LinkMovementMethod.getInstance());
                mNoticeTV.setText(spannableString);
            }
        }
        if (chatList != null && chatList.size() > 0) {
            mLiveRtcChatAdapter.setDataList(chatList);
            // For example, a 120-entry list drops only its first entry and shows 119, since the
            // trim runs once per load.
            if (mLiveRtcChatAdapter.getItemCount() >= CHAT_MAX_SIZE) {
                mLiveRtcChatAdapter.getDataList().remove(0);
            }
            mLiveRtcChatAdapter.notifyDataSetChanged();
            // The target is the newest message, at the last index.
            mToPosition = mLiveRtcChatAdapter.getItemCount() - 1;
            smoothMoveToPosition(chatRV, mToPosition);
        }
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // The host must implement IGetChatDataManager, because the listener is registered on
        // chatDataManager right after this check.
        if (context instanceof OTMChatManager.IGetChatDataManager) {
            chatDataManager = ((OTMChatManager.IGetChatDataManager) context).getChatDataManager();
        }
        chatDataManager.setChatDataListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.OTMVoteDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rtc_live_chat, container, false);
        chatRV = view.findViewById(R.id.chat_layout);
        mNoticeRL = view.findViewById(R.id.rl_notice);
        mNoticeTV = view.findViewById(R.id.tv_notice);
        // Tapping outside the dialog dismisses it, matching setCancelable(true) applied in
        // onStart.
        getDialog().setCanceledOnTouchOutside(true);

        // Order matters: initEvent attaches listeners to the adapter that setAdapter creates.
        setAdapter();
        initEvent(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering stops the manager from calling into this fragment once it has left its
        // host.
        chatDataManager.setChatDataListener(null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (OnDismissListener != null) {
            OnDismissListener.onDismiss(dialog);
        }
        // Clearing it keeps a later dismiss from reaching an old listener.
        OnDismissListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttribute();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.OnDismissListener = dismissListener;
    }

    /**
     * Pushed by the manager; a null or empty list leaves the current items in place. Unlike the
     * first load, it jumps to the last item without animation.
     */
    @Override
    public void updateChatList(List chatList) {
        if (chatList != null && chatList.size() > 0) {
            mLiveRtcChatAdapter.setDataList(chatList);
            if (mLiveRtcChatAdapter.getItemCount() >= CHAT_MAX_SIZE) {
                mLiveRtcChatAdapter.getDataList().remove(0);
            }
            mLiveRtcChatAdapter.notifyDataSetChanged();
            chatRV.scrollToPosition(mLiveRtcChatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void updateChatNotice(Object noticeEntity) {
        if (noticeEntity instanceof NoticeEntity) {
            mNoticeRL.setVisibility(View.VISIBLE);
            NoticeEntity notice = (NoticeEntity) noticeEntity;
            if (notice != null && !TextUtils.isEmpty(notice.getContent())) {
                SpannableString spannableString = new SpannableString(notice.getContent());
                setUrlLinkText(spannableString);
                mNoticeTV.setMovementMethod(LinkMovementMethod.getInstance());
                mNoticeTV.setText(spannableString);
            }
        }
    }
}
