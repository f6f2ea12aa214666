/*
 * Connects a ModeTwoActivity's layout views to its fields and click handler. bind first lets the
 * base binder do its own binding, then looks up each view by resource ID in source, casts it to
 * the field's declared type and stores it on the target. Nine views get debouncing click listeners
 * that all forward to the activity's single onClick method. unbind clears the same twenty fields
 * after the base binder clears its own, so the fields are only usable between a bind and the
 * matching unbind.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerex.cloudlive.R;

/**
 * The type parameter lets this binder also serve subclasses of ModeTwoActivity, while the
 * superclass binder handles the fields declared in BasicHtActivity.
 */
public class ModeTwoActivity$$ViewBinder<T extends ModeTwoActivity> extends BasicHtActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are already set when the fields below are
    // looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the ID is absent, and its message includes the quoted
    // description, so the layout passed in must contain every ID listed here.
    view = finder.findRequiredView(source, R.id.chat_tab, "field 'chatTab'");
    // castView casts the found view to the declared type of chatTab; a view of an incompatible
    // class makes binding fail instead of leaving a wrong-typed field.
    target.chatTab = finder.castView(view, R.id.chat_tab, "field 'chatTab'");
    view = finder.findRequiredView(source, R.id.question_tab, "field 'questionTab'");
    target.questionTab = finder.castView(view, R.id.question_tab, "field 'questionTab'");
    view = finder.findRequiredView(source, R.id.notice_tab, "field 'noticeTab'");
    target.noticeTab = finder.castView(view, R.id.notice_tab, "field 'noticeTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The description names both the field and the method, so a missing tab layout is reported as
    // breaking both the field and the click binding.
    view = finder.findRequiredView(source, R.id.chat_tab_layout, "field 'chatTabLayout' and method 'onClick'");
    target.chatTabLayout = finder.castView(view, R.id.chat_tab_layout, "field 'chatTabLayout'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, so that method must tell the views apart, for
        // example by v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.question_tab_layout, "field 'questionTabLayout' and method 'onClick'");
    target.questionTabLayout = finder.castView(view, R.id.question_tab_layout, "field 'questionTabLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_tab_layout, "field 'noticeTabLayout' and method 'onClick'");
    target.noticeTabLayout = finder.castView(view, R.id.notice_tab_layout, "field 'noticeTabLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_red_dot, "field 'chatRedDot'");
    target.chatRedDot = finder.castView(view, R.id.chat_red_dot, "field 'chatRedDot'");
    view = finder.findRequiredView(source, R.id.question_red_dot, "field 'questionRedDot'");
    target.questionRedDot = finder.castView(view, R.id.question_red_dot, "field 'questionRedDot'");
    view = finder.findRequiredView(source, R.id.notice_red_dot, "field 'noticeRedDot'");
    target.noticeRedDot = finder.castView(view, R.id.notice_red_dot, "field 'noticeRedDot'");
    view = finder.findRequiredView(source, R.id.fullScreen_iv, "field 'ivFullScreen' and method 'onClick'");
    target.ivFullScreen = finder.castView(view, R.id.fullScreen_iv, "field 'ivFullScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.operation_btn_container, "field 'operationContainer'");
    target.operationContainer = finder.castView(view, R.id.operation_btn_container, "field 'operationContainer'");
    view = finder.findRequiredView(source, R.id.video_visibility_iv, "field 'videoVisibleIv' and method 'onClick'");
    target.videoVisibleIv = finder.castView(view, R.id.video_visibility_iv, "field 'videoVisibleIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.network_choice_iv, "field 'networkChoiceIv' and method 'onClick'");
    target.networkChoiceIv = finder.castView(view, R.id.network_choice_iv, "field 'networkChoiceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onClick'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titlebarContainer'");
    target.titlebarContainer = finder.castView(view, R.id.title_bar, "field 'titlebarContainer'");
    view = finder.findRequiredView(source, R.id.tv_live_title, "field 'tvLiveTitle'");
    target.tvLiveTitle = finder.castView(view, R.id.tv_live_title, "field 'tvLiveTitle'");
    view = finder.findRequiredView(source, R.id.tv_zhubo, "field 'tvZhubo'");
    target.tvZhubo = finder.castView(view, R.id.tv_zhubo, "field 'tvZhubo'");
    view = finder.findRequiredView(source, R.id.tv_memberTotal, "field 'tvMemberTotal'");
    target.tvMemberTotal = finder.castView(view, R.id.tv_memberTotal, "field 'tvMemberTotal'");
    view = finder.findRequiredView(source, R.id.head, "field 'headIc'");
    target.headIc = finder.castView(view, R.id.head, "field 'headIc'");
    // The back button gets only a listener and no field, so the activity holds no reference to it.
    view = finder.findRequiredView(source, R.id.iv_go_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole ppt_container area reacts to clicks through the same onClick, with no field kept.
    view = finder.findRequiredView(source, R.id.ppt_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears what bind set so the activity stops holding these view references.
   */
  @Override public void unbind(T target) {
    // The base binder clears its fields first, mirroring the order used in bind.
    super.unbind(target);

    // Only field references are cleared; the click listeners set in bind stay attached to the
    // views themselves.
    target.chatTab = null;
    target.questionTab = null;
    target.noticeTab = null;
    target.viewPager = null;
    target.chatTabLayout = null;
    target.questionTabLayout = null;
    target.noticeTabLayout = null;
    target.chatRedDot = null;
    target.questionRedDot = null;
    target.noticeRedDot = null;
    target.ivFullScreen = null;
    target.operationContainer = null;
    target.videoVisibleIv = null;
    target.networkChoiceIv = null;
    target.exchange = null;
    target.titlebarContainer = null;
    target.tvLiveTitle = null;
    target.tvZhubo = null;
    target.tvMemberTotal = null;
    // After this line every field bound above is null, so code running after unbind must not touch
    // these views.
    target.headIc = null;
  }
}
