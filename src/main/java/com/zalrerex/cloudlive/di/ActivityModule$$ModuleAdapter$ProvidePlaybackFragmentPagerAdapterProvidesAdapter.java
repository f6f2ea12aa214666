/*
 * Dagger 1 binding for the FragmentPagerAdapter qualified with @AdapterType("playback"). Its key
 * string must equal the one ActivityModule$$ModuleAdapter registers it under. The false flag
 * leaves it unscoped, so each get() calls providePlaybackFragmentPagerAdapter() again and returns
 * a new adapter.
 */
package com.zalrerex.cloudlive.di;

import androidx.fragment.app.FragmentPagerAdapter;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter$ProvidePlaybackFragmentPagerAdapterProvidesAdapter extends ProvidesBinding<FragmentPagerAdapter> implements Provider<FragmentPagerAdapter> {
  private final ActivityModule module;

  public ActivityModule$$ModuleAdapter$ProvidePlaybackFragmentPagerAdapterProvidesAdapter(ActivityModule module) {
    super("@com.zalrerex.cloudlive.di.AdapterType(value=playback)/android.support.v4.app.FragmentPagerAdapter", false, "com.zalrerex.cloudlive.di.ActivityModule", "providePlaybackFragmentPagerAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override public FragmentPagerAdapter get() {
    return module.providePlaybackFragmentPagerAdapter();
  }
}
