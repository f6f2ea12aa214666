/*
 * Dagger 1 binding for the FragmentPagerAdapter qualified with @AdapterType("livein"). The key
 * string passed to super must equal the key that ActivityModule$$ModuleAdapter registers it under.
 * The false flag leaves it unscoped, so each get() calls provideLiveinFragmentPagerAdapter()
 * again.
 */
package com.zalrerex.cloudlive.di;

import androidx.fragment.app.FragmentPagerAdapter;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter$ProvideLiveinFragmentPagerAdapterProvidesAdapter extends ProvidesBinding<FragmentPagerAdapter> implements Provider<FragmentPagerAdapter> {
  private final ActivityModule module;

  public ActivityModule$$ModuleAdapter$ProvideLiveinFragmentPagerAdapterProvidesAdapter(ActivityModule module) {
    super("@com.zalrerex.cloudlive.di.AdapterType(value=livein)/android.support.v4.app.FragmentPagerAdapter", false, "com.zalrerex.cloudlive.di.ActivityModule", "provideLiveinFragmentPagerAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override public FragmentPagerAdapter get() {
    return module.provideLiveinFragmentPagerAdapter();
  }
}
