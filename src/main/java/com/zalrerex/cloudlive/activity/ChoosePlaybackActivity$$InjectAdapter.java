/*
 * Lets Dagger build and inject ChoosePlaybackActivity, whose only injected member is the pager
 * adapter under the unqualified FragmentPagerAdapter key. There is no supertype members binding
 * because the activity extends FragmentActivity directly, and attach must run before get or
 * injectMembers uses the binding.
 */
package com.zalrerex.cloudlive.activity;

import androidx.fragment.app.FragmentPagerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A factory of {@code ChoosePlaybackActivity}s that can be injected with Dagger.
 */
public final class ChoosePlaybackActivity$$InjectAdapter extends Binding<ChoosePlaybackActivity>
    implements MembersInjector<ChoosePlaybackActivity>, Provider<ChoosePlaybackActivity> {
  private Binding<FragmentPagerAdapter> pagerAdapterBinding;

  public ChoosePlaybackActivity$$InjectAdapter() {
    // Not a singleton, so each get() creates a new activity and fills its adapter field.
    super("com.zalrerex.cloudlive.activity.ChoosePlaybackActivity", "members/com.zalrerex.cloudlive.activity.ChoosePlaybackActivity", false, ChoosePlaybackActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    pagerAdapterBinding = (Binding<FragmentPagerAdapter>) linker.requestBinding("android.support.v4.app.FragmentPagerAdapter", ChoosePlaybackActivity.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a member dependency; construction needs none.
    injectMembersBindings.add(pagerAdapterBinding);
  }

  @Override public ChoosePlaybackActivity get() {
    ChoosePlaybackActivity result = new ChoosePlaybackActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ChoosePlaybackActivity activity) {
    activity.pagerAdapter = pagerAdapterBinding.get();
  }
}
