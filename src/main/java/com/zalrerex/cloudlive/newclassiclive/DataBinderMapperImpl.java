/*
 * Maps this module's two layouts to their binding classes for androidx data binding. A layout
 * resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then equal the expected "layout/<name>_0" string before the binding is built.
 * getLayoutId runs the reverse path from tag to resource id, and convertBrIdToString turns a
 * variable id into its name. collectDependencies lists the mappers of the libraries this module
 * binds against.
 */
package com.zalrerex.cloudlive.newclassiclive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentReportBindingImpl;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemPlaybackPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NEWCLASSICDIALOGFRAGMENTREPORT = 1;

  private static final int LAYOUT_NEWCLASSICITEMPLAYBACKPOPUP = 2;

  /**
   * Keys are R.layout ids and values are the local constants above. SparseIntArray.get returns 0
   * for an absent key, which is why 0 is not used as a constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.newclassiclive.R.layout.new_classic_dialog_fragment_report, LAYOUT_NEWCLASSICDIALOGFRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.newclassiclive.R.layout.new_classic_item_playback_popup, LAYOUT_NEWCLASSICITEMPLAYBACKPOPUP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zalrerex.comon_ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero here means the layout is not one of this module's, and the method returns null, leaving
    // it to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout requires a tag, and a tag with the wrong value throws below rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NEWCLASSICDIALOGFRAGMENTREPORT: {
          if ("layout/new_classic_dialog_fragment_report_0".equals(tag)) {
            return new NewClassicDialogFragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_classic_dialog_fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCLASSICITEMPLAYBACKPOPUP: {
          if ("layout/new_classic_item_playback_popup_0".equals(tag)) {
            return new NewClassicItemPlaybackPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_classic_item_playback_popup is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Used for layouts with several root views. After the same tag check it returns null for both
   * layouts here, so neither is bound this way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the layout lookup: the tag string gives the R.layout id, with 0 for unknown tags,
    // just as for null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Held in a nested class so the map is built only when convertBrIdToString first reads it. Ids
   * that are not listed give null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "data");
      sKeys.put(3, "handler");
      sKeys.put(4, "lottery");
      sKeys.put(5, "resultItem");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/new_classic_dialog_fragment_report_0", com.zalrerex.cloudlive.newclassiclive.R.layout.new_classic_dialog_fragment_report);
      sKeys.put("layout/new_classic_item_playback_popup_0", com.zalrerex.cloudlive.newclassiclive.R.layout.new_classic_item_playback_popup);
    }
  }
}
