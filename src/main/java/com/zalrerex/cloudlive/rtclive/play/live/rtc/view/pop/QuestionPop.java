/*
 * Popup listing questions in a 335dp-wide, full-height panel over a translucent dark background.
 * appendQuestion and deleteQuestion update the OTMQuestionAdapter and then scroll to the last
 * item, while the launch button only reports clicks to a LanchQuestionListener set by the caller.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTMQuestionAdapter;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.module.QuestionEntity;

public class QuestionPop extends PopupWindow {

  private RecyclerView rvQuestion;

  private OTMQuestionAdapter adapter;

  public QuestionPop(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.rtc_layout_quesiton, null);
    setContentView(view);
    setWidth((int) DensityUtil.dip2px(context, 335));
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    rvQuestion = view.findViewById(R.id.rv_question);
    //设置 点击空白的时候 关闭popupwindow
    setFocusable(true);
    setOutsideTouchable(true);
    // Semi-transparent black fills the popup behind the list.
    setBackgroundDrawable(new ColorDrawable(Color.parseColor("#8f000000")));
    rvQuestion.setLayoutManager(new LinearLayoutManager(context));
    adapter = new OTMQuestionAdapter();
    rvQuestion.setAdapter(adapter);
    view.findViewById(R.id.ll_lanch_question).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Clicks made before setLanchQuestionListener is called, or after it is given null,
            // are ignored.
            if (null != mLanchQuestionListener) {
              mLanchQuestionListener.onLanchQuestion();
            }
          }
        }
    );
  }

  public void appendQuestion(QuestionEntity questionEntity) {
    adapter.appendQuestion(questionEntity);
      rvQuestion.scrollToPosition(adapter.getItemCount() - 1);
  }

  public void deleteQuestion(String id) {
    adapter.deleteQuestion(id);
    // Scrolls to the last remaining item after removal, matching appendQuestion, so the view stays
    // on the newest question.
    rvQuestion.scrollToPosition(adapter.getItemCount() - 1);
  }

  private LanchQuestionListener mLanchQuestionListener;

  public void setLanchQuestionListener(LanchQuestionListener lanchQuestionListener) {
    mLanchQuestionListener = lanchQuestionListener;
  }

  /**
   * Fired when the user taps the launch-question button; it carries no data, so the receiver
   * decides what to open.
   */
  public interface LanchQuestionListener {
    void onLanchQuestion();
  }
}
