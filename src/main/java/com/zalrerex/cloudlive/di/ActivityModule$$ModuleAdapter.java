/*
 * Registers ActivityModule's three provider methods with a Dagger 1 graph. getBindings wraps the
 * module instance it is given in one binding per method, each under the same key string that
 * binding passes to its own constructor. The constructor names ChooseLogInActivity as the only
 * injection target and declares no includes or static injections. It also marks the module as
 * complete and as a library, matching its @Module annotation.
 */
package com.zalrerex.cloudlive.di;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  private static final String[] INJECTS = { "members/com.zalrerex.cloudlive.activity.ChooseLogInActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup bindings, ActivityModule module) {
    bindings.contributeProvidesBinding("@com.zalrerex.cloudlive.di.AdapterType(value=livein)/android.support.v4.app.FragmentPagerAdapter", new ActivityModule$$ModuleAdapter$ProvideLiveinFragmentPagerAdapterProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.zalrerex.cloudlive.di.AdapterType(value=playback)/android.support.v4.app.FragmentPagerAdapter", new ActivityModule$$ModuleAdapter$ProvidePlaybackFragmentPagerAdapterProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.app.Dialog", new ActivityModule$$ModuleAdapter$ProvideDialogProvidesAdapter(module));
  }
}
