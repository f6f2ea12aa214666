/*
 * Inflates or wraps the menu fragment layout and returns its ConstraintLayout root with the follow
 * button, the tab bar and the pager. Both inflate overloads end in bind. bind looks the three
 * views up in order and throws, naming the id, at the first one it cannot find. Nothing in this
 * binding connects the tabs to the pager, so their selection must be kept in step by the code that
 * uses them.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.zalrerex.cloudlive.lifelive.R;

/**
 * Views of life_fragment_menu: the menu tabs over their pages, and the follow button.
 */
public final class LifeFragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnFollow is typed as a TextView, so only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * A ViewPager2, so pages come from a RecyclerView.Adapter set on this view.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private LifeFragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollow, @NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params; attachment is done by hand below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.life_fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeFragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if btn_follow and tab_layout are found but
    // viewpager is not, the break leaves id at viewpager's id and the exception names it.
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new LifeFragmentMenuBinding((ConstraintLayout) rootView, btnFollow, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
