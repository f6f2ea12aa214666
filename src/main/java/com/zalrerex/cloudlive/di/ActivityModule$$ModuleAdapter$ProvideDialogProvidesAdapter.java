/*
 * Dagger 1 binding for android.app.Dialog. Its get() calls ActivityModule.provideDialog(), and the
 * true constructor flag marks it as a singleton, which matches that method's @Singleton, so the
 * graph reuses one dialog.
 */
package com.zalrerex.cloudlive.di;

import android.app.Dialog;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter$ProvideDialogProvidesAdapter extends ProvidesBinding<Dialog> implements Provider<Dialog> {
  private final ActivityModule module;

  public ActivityModule$$ModuleAdapter$ProvideDialogProvidesAdapter(ActivityModule module) {
    super("android.app.Dialog", true, "com.zalrerex.cloudlive.di.ActivityModule", "provideDialog");
    this.module = module;
    setLibrary(true);
  }

  @Override public Dialog get() {
    return module.provideDialog();
  }
}
