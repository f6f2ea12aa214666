/*
 * Lets Dagger create and fill ChooseLogInActivity: attach resolves the two qualified pager-adapter
 * bindings and the InjectBaseActivity members binding through the linker, getDependencies reports
 * them as member dependencies, and injectMembers copies the adapters into the activity's fields
 * before handing the rest to the supertype's injector. attach must run before get or
 * injectMembers, since the binding fields stay null until then.
 */
package com.zalrerex.cloudlive.activity;

import androidx.fragment.app.FragmentPagerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A factory of {@code ChooseLogInActivity}s that can be injected with Dagger.
 */
public final class ChooseLogInActivity$$InjectAdapter extends Binding<ChooseLogInActivity>
    implements MembersInjector<ChooseLogInActivity>, Provider<ChooseLogInActivity> {
  private Binding<FragmentPagerAdapter> playbackAdapterBinding;
  private Binding<FragmentPagerAdapter> liveAdapterBinding;
  private Binding<InjectBaseActivity> membersBinding;

  public ChooseLogInActivity$$InjectAdapter() {
    // The arguments are the provide key, the members key, a non-singleton flag and the bound
    // class; not being a singleton, each get() returns a new instance.
    super("com.zalrerex.cloudlive.activity.ChooseLogInActivity", "members/com.zalrerex.cloudlive.activity.ChooseLogInActivity", false, ChooseLogInActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    liveAdapterBinding = (Binding<FragmentPagerAdapter>) linker.requestBinding("@com.zalrerex.cloudlive.di.AdapterType(value=livein)/android.support.v4.app.FragmentPagerAdapter", ChooseLogInActivity.class, getClass().getClassLoader());
    playbackAdapterBinding = (Binding<FragmentPagerAdapter>) linker.requestBinding("@com.zalrerex.cloudlive.di.AdapterType(value=playback)/android.support.v4.app.FragmentPagerAdapter", ChooseLogInActivity.class, getClass().getClassLoader());
    // Requested by its members/ key so the supertype's own fields are injected by
    // InjectBaseActivity's binding rather than here.
    membersBinding = (Binding<InjectBaseActivity>) linker.requestBinding("members/com.zalrerex.cloudlive.activity.InjectBaseActivity", ChooseLogInActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * getBindings stays empty because get() uses the no-argument constructor; only field injection
   * has dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(liveAdapterBinding);
    injectMembersBindings.add(playbackAdapterBinding);
    injectMembersBindings.add(membersBinding);
  }

  @Override public ChooseLogInActivity get() {
    ChooseLogInActivity result = new ChooseLogInActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ChooseLogInActivity activity) {
    activity.liveAdapter = liveAdapterBinding.get();
    activity.playbackAdapter = playbackAdapterBinding.get();
    // Supertype members are injected after this class's two adapter fields.
    membersBinding.injectMembers(activity);
  }
}
