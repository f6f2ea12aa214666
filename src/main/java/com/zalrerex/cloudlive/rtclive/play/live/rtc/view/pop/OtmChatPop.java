/*
 * Popup showing a live chat list with a dismissible notice banner above it. A NoticeEntity
 * replaces the banner text and shows the banner; any other object is appended to the
 * OTMChatAdapter, trimmed at 100 entries and scrolled to the newest. Tapping a ChatEntity opens a
 * shared PhotoDialog with the full-size image. The constructor must call setAdapter before
 * initEvent, since initEvent registers its listener on the adapter.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTMChatAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog.PhotoDialog;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.widget.recycleview.CommonItemDecoration;

public class OtmChatPop extends PopupWindow {

  private Context mContext;
  private RecyclerView chatRV;
  private final View mNoticeRL;
  private TextView mNoticeTV;

  private PhotoDialog photoDialog;

  public OtmChatPop(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.rtc_live_chat, null);
    setContentView(view);
    mContext = context;
    chatRV = view.findViewById(R.id.chat_layout);
    mNoticeRL = view.findViewById(R.id.rl_notice);
    mNoticeTV = view.findViewById(R.id.tv_notice);
    //设置 点击空白的时候 关闭popupwindow
    setFocusable(true);
    setOutsideTouchable(true);
    setAdapter();
    initEvent(view);
  }
  private void initEvent(View view) {
    view.findViewById(R.id.iv_notice_delete)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Hiding the banner keeps its text; the next notice makes it visible again.
            mNoticeRL.setVisibility(View.GONE);
          }
        });
    mLiveRtcChatAdapter.setOnChildClickListener(new
    BaseDatabindingAdapter.OnChildClickListener<Object>() {
      @Override
      public void onClick(View view, Object item, int position) {
        if (item instanceof ChatEntity) {
          // A single PhotoDialog is created on the first tap and reused afterwards.
          if (photoDialog == null) {
            photoDialog = new PhotoDialog(mContext);
          }
          String imgUrl = ((ChatEntity) item).getImgUrl();
          //获取原图
          int thumbIndex = imgUrl.lastIndexOf("_s");
          if (thumbIndex >= 0) {
            imgUrl = imgUrl.substring(0, thumbIndex) + imgUrl.substring(thumbIndex + 2);
          }
          photoDialog.setImageUrl(imgUrl);
          photoDialog.show();
        }
      }
    });
  }
  private OTMChatAdapter mLiveRtcChatAdapter;
  private void setAdapter() {
    mLiveRtcChatAdapter = new OTMChatAdapter();
    chatRV.setLayoutManager(new LinearLayoutManager(mContext));
    chatRV.setAdapter(mLiveRtcChatAdapter);
    chatRV.addItemDecoration(new CommonItemDecoration(0, (int) DensityUtil.dip2px(mContext, 20)));

  }


  public void receiveChatEntity(Object object) {
    if (object instanceof NoticeEntity) {
      mNoticeRL.setVisibility(View.VISIBLE);
      NoticeEntity noticeEntity = (NoticeEntity) object;
      mNoticeTV.setText(noticeEntity.getContent());
    } else {
      mLiveRtcChatAdapter.addData(object);
      // Caps the history: when the new item brings the count to 100 or more, the first (oldest)
      // entry of the data list is removed before the refresh, e.g. 99 items plus one reaches 100
      // and triggers the removal.
      if (mLiveRtcChatAdapter.getItemCount() >= 100)
        mLiveRtcChatAdapter.getDataList().remove(0);
      mLiveRtcChatAdapter.notifyDataSetChanged();
      chatRV.scrollToPosition(mLiveRtcChatAdapter.getItemCount() - 1);
    }
  }

  /**
   * Behaves the same as receiveChatEntity, which already handles NoticeEntity itself.
   */
  public void receiveEntity(Object object) {
    if (object instanceof NoticeEntity) {
      mNoticeRL.setVisibility(View.VISIBLE);
      NoticeEntity noticeEntity = (NoticeEntity) object;
      mNoticeTV.setText(noticeEntity.getContent());
    } else {
      receiveChatEntity(object);
    }
  }

}
