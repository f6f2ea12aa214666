/*
 * Binds ChooseLogInActivity's two tab TextViews and its ViewPager by resource id; findRequiredView
 * throws with the quoted field description when a view is missing, and unbind clears the same
 * three fields.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrerex.cloudlive.R;

public class ChooseLogInActivity$$ViewBinder<T extends ChooseLogInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_live_one, "field 'tvTabLive'");
    // castView casts the found view to the field's declared type, here TextView.
    target.tvTabLive = finder.castView(view, R.id.tv_live_one, "field 'tvTabLive'");
    view = finder.findRequiredView(source, R.id.tv_live_two, "field 'tvTabPlayback'");
    target.tvTabPlayback = finder.castView(view, R.id.tv_live_two, "field 'tvTabPlayback'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tvTabLive = null;
    target.tvTabPlayback = null;
    target.viewPager = null;
  }
}
