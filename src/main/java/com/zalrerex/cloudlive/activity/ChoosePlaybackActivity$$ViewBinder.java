/*
 * Binds ChoosePlaybackActivity's two tab labels, version label and ViewPager, and gives both tabs
 * a debouncing click listener that forwards to the activity's onClick, matching its @OnClick ids.
 * A missing view makes findRequiredView throw with the quoted field description; unbind nulls the
 * four fields.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerex.cloudlive.R;

public class ChoosePlaybackActivity$$ViewBinder<T extends ChoosePlaybackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_live_one, "field 'tvTabLive' and method 'onClick'");
    target.tvTabLive = finder.castView(view, R.id.tv_live_one, "field 'tvTabLive'");
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_two, "field 'tvTabPlayback' and method 'onClick'");
    target.tvTabPlayback = finder.castView(view, R.id.tv_live_two, "field 'tvTabPlayback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_tv, "field 'packageTv'");
    target.packageTv = finder.castView(view, R.id.package_tv, "field 'packageTv'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tvTabLive = null;
    target.tvTabPlayback = null;
    target.packageTv = null;
    target.viewPager = null;
  }
}
