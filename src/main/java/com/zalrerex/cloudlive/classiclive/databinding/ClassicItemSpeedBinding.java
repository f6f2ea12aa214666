/*
 * Binds a single-row layout whose only required child is one TextView, list_pop_item, reachable
 * through a final field. inflate creates the layout and passes it to bind, which builds the
 * binding only if that view is found. Otherwise bind throws a NullPointerException with the id's
 * resource name.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listPopItem;

  private ClassicItemSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView listPopItem) {
    this.rootView = rootView;
    this.listPopItem = listPopItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the root passed to bind is the row and not the parent;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.classic_item_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemSpeedBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.list_pop_item;
      TextView listPopItem = ViewBindings.findChildViewById(rootView, id);
      if (listPopItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ClassicItemSpeedBinding((LinearLayout) rootView, listPopItem);
    }
    // With only one lookup, the reported id is always list_pop_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
