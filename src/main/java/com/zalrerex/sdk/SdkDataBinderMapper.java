/*
 * Data-binding mapper for a module that registers no layouts of its own. The id table is empty, so
 * getLayoutId returns 0 for every tag, and no layout needs a tag, so both getDataBinder overloads
 * return null. Its real effect is collectDependencies, which hands the framework the androidx base
 * adapters mapper to consult.
 */
package com.zalrerex.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SdkDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray layoutsRequiringTag;

  private static class LayoutIdRegistry {
    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  private static class LayoutNameRegistry {
    static final SparseArray<String>layoutNames = new SparseArray<>(1);

    static {
      // Id 0 maps to "_all"; every other id gives null from convertBrIdToString.
      layoutNames.put(0, "_all");
    }
  }

  static {
    layoutsRequiringTag = new SparseIntArray(0);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdRegistry.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutsRequiringTag is empty, so get returns 0 and this tag check never throws.
    if (layoutsRequiringTag.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Returns null for a missing or empty array before view[0] is read.
    if(view == null || view.length == 0) {
        return null;
    }
    if (layoutsRequiringTag.get(layoutId) > 0 && view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = LayoutNameRegistry.layoutNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }
}
