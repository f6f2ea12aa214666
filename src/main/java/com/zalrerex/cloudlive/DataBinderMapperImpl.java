/*
 * Links this module's fourteen layouts to their binding classes so the data binding runtime can
 * build a binding object for an inflated view. A layout resource id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag and
 * constructs the matching binding class. getLayoutId runs the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its variable name
 * through InnerBrLookup. collectDependencies supplies the mappers of libraries and sibling
 * packages, so their layouts resolve alongside these.
 */
package com.zalrerex.cloudlive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.databinding.ActivityCouseListBindingImpl;
import com.zalrerex.cloudlive.databinding.ActivityLoginBindingImpl;
import com.zalrerex.cloudlive.databinding.ActivityNewScanQrBindingImpl;
import com.zalrerex.cloudlive.databinding.ActivityNewScanQrLoginBindingImpl;
import com.zalrerex.cloudlive.databinding.AdapterItemCourseListBindingImpl;
import com.zalrerex.cloudlive.databinding.AdapterItemCourseListPlaybackBindingImpl;
import com.zalrerex.cloudlive.databinding.FragmentCourseListBindingImpl;
import com.zalrerex.cloudlive.databinding.FragmentCourseListLiveBindingImpl;
import com.zalrerex.cloudlive.databinding.FragmentCourseListPlaybackBindingImpl;
import com.zalrerex.cloudlive.databinding.FragmentDocumentListBindingImpl;
import com.zalrerex.cloudlive.databinding.FragmentPrivacyPolicyDialogBindingImpl;
import com.zalrerex.cloudlive.databinding.FrgmentCourseBottomDelBindingImpl;
import com.zalrerex.cloudlive.databinding.PopItemPartnerBindingImpl;
import com.zalrerex.cloudlive.databinding.RvFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static, filled once in static initializers and never changed afterwards, so any
 * instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that does not belong here.
   */
  private static final int LAYOUT_ACTIVITYCOUSELIST = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYNEWSCANQR = 3;

  private static final int LAYOUT_ACTIVITYNEWSCANQRLOGIN = 4;

  private static final int LAYOUT_ADAPTERITEMCOURSELIST = 5;

  private static final int LAYOUT_ADAPTERITEMCOURSELISTPLAYBACK = 6;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 7;

  private static final int LAYOUT_FRAGMENTCOURSELISTLIVE = 8;

  private static final int LAYOUT_FRAGMENTCOURSELISTPLAYBACK = 9;

  private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 10;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICYDIALOG = 11;

  private static final int LAYOUT_FRGMENTCOURSEBOTTOMDEL = 12;

  private static final int LAYOUT_POPITEMPARTNER = 13;

  private static final int LAYOUT_RVFOOTER = 14;

  /**
   * The capacity of 14 is only an initial size. Adding a layout needs a constant, an entry here, a
   * switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are R.layout resource ids and values are the local constants above; the switch works on
    // the small local numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.activity_couse_list, LAYOUT_ACTIVITYCOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.activity_new_scan_qr, LAYOUT_ACTIVITYNEWSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.activity_new_scan_qr_login, LAYOUT_ACTIVITYNEWSCANQRLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.adapter_item_course_list, LAYOUT_ADAPTERITEMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.adapter_item_course_list_playback, LAYOUT_ADAPTERITEMCOURSELISTPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.fragment_course_list_live, LAYOUT_FRAGMENTCOURSELISTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.fragment_course_list_playback, LAYOUT_FRAGMENTCOURSELISTPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.fragment_document_list, LAYOUT_FRAGMENTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.fragment_privacy_policy_dialog, LAYOUT_FRAGMENTPRIVACYPOLICYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.frgment_course_bottom_del, LAYOUT_FRGMENTCOURSEBOTTOMDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.pop_item_partner, LAYOUT_POPITEMPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.R.layout.rv_footer, LAYOUT_RVFOOTER);
  }

  /**
   * Returns a new list with new instances on each call, holding the base adapters mapper,
   * com.chad.library's mapper and those of the classiclive, lifelive, newclassiclive, rtclive and
   * comon_ui packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zalrerex.cloudlive.classiclive.DataBinderMapperImpl());
    result.add(new com.zalrerex.cloudlive.lifelive.DataBinderMapperImpl());
    result.add(new com.zalrerex.cloudlive.newclassiclive.DataBinderMapperImpl());
    result.add(new com.zalrerex.cloudlive.rtclive.DataBinderMapperImpl());
    result.add(new com.zalrerex.comon_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * For an unknown layout id this returns null, leaving the layout to another mapper. For a known
   * id the view's tag must equal the layout's single accepted tag, or an exception is thrown.
   * Example: R.layout.activity_login maps to 2, so case LAYOUT_ACTIVITYLOGIN runs; the tag
   * "layout/activity_login_0" yields an ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 from SparseIntArray, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag decides whether the view really came from the expected layout. With no tag, no
      // case could match, so a RuntimeException is thrown instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so control never falls through to another layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUSELIST: {
          // Only the "_0" tag is accepted, matching the one InnerLayoutIdLookup entry per layout.
          // A view tagged for another layout but passed with this id ends in
          // IllegalArgumentException.
          if ("layout/activity_couse_list_0".equals(tag)) {
            return new ActivityCouseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_couse_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCANQR: {
          if ("layout/activity_new_scan_qr_0".equals(tag)) {
            return new ActivityNewScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCANQRLOGIN: {
          if ("layout/activity_new_scan_qr_login_0".equals(tag)) {
            return new ActivityNewScanQrLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_scan_qr_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCOURSELIST: {
          if ("layout/adapter_item_course_list_0".equals(tag)) {
            return new AdapterItemCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCOURSELISTPLAYBACK: {
          if ("layout/adapter_item_course_list_playback_0".equals(tag)) {
            return new AdapterItemCourseListPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_course_list_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELIST: {
          if ("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELISTLIVE: {
          if ("layout/fragment_course_list_live_0".equals(tag)) {
            return new FragmentCourseListLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELISTPLAYBACK: {
          if ("layout/fragment_course_list_playback_0".equals(tag)) {
            return new FragmentCourseListPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTLIST: {
          if ("layout/fragment_document_list_0".equals(tag)) {
            return new FragmentDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICYDIALOG: {
          if ("layout/fragment_privacy_policy_dialog_0".equals(tag)) {
            return new FragmentPrivacyPolicyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMENTCOURSEBOTTOMDEL: {
          if ("layout/frgment_course_bottom_del_0".equals(tag)) {
            return new FrgmentCourseBottomDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgment_course_bottom_del is invalid. Received: " + tag);
        }
        case  LAYOUT_POPITEMPARTNER: {
          if ("layout/pop_item_partner_0".equals(tag)) {
            return new PopItemPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_item_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFOOTER: {
          if ("layout/rv_footer_0".equals(tag)) {
            return new RvFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_footer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the fourteen registered here.
    return null;
  }

  /**
   * Overload for a layout passed as several root views. Its switch has no cases, so for a known id
   * it still requires a tag on views[0] and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null or empty first means views[0] is only read from a non-empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unknown id skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/rv_footer_0" gives R.layout.rv_footer. A
   * null or unknown tag gives 0, the same not-found value the SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag, and that null is turned into 0 here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name; for example, 17 gives "item". Ids outside 0 to 31 return
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the table in a nested class means it is built when convertBrIdToString first reads
   * sKeys, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 32 covers ids 0 through 31. The entries must match the constants in BR one
     * for one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Each number equals the BR constant of the same name, for example BR.viewmodel is 31.
      sKeys.put(0, "_all");
      sKeys.put(1, "awardEntity");
      sKeys.put(2, "broadcastEntity");
      sKeys.put(3, "chatEntity");
      sKeys.put(4, "chatInfo");
      sKeys.put(5, "clickHandler");
      sKeys.put(6, "count");
      sKeys.put(7, "courseBean");
      sKeys.put(8, "data");
      sKeys.put(9, "downloadInfoMode");
      sKeys.put(10, "emoticon");
      sKeys.put(11, "emptyData");
      sKeys.put(12, "feature");
      sKeys.put(13, "fullscreen");
      sKeys.put(14, "goods");
      sKeys.put(15, "handler");
      sKeys.put(16, "info");
      sKeys.put(17, "item");
      sKeys.put(18, "lastChatEntity");
      sKeys.put(19, "loginViewModel");
      sKeys.put(20, "lottery");
      sKeys.put(21, "memberRole");
      sKeys.put(22, "parnter");
      sKeys.put(23, "pictureScan");
      sKeys.put(24, "postion");
      sKeys.put(25, "questionEntity");
      sKeys.put(26, "resultItem");
      sKeys.put(27, "test");
      sKeys.put(28, "tips");
      sKeys.put(29, "url");
      sKeys.put(30, "videoData");
      sKeys.put(31, "viewmodel");
    }
  }

  /**
   * Same holder pattern: the tag map is built on the first getLayoutId call that gets past its
   * null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder accepts, and values are R.layout ids. This
     * is the opposite direction to INTERNAL_LAYOUT_ID_LOOKUP's keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // A tag added here without a matching switch case would let getLayoutId find a layout that
      // getDataBinder then rejects.
      sKeys.put("layout/activity_couse_list_0", com.zalrerex.cloudlive.R.layout.activity_couse_list);
      sKeys.put("layout/activity_login_0", com.zalrerex.cloudlive.R.layout.activity_login);
      sKeys.put("layout/activity_new_scan_qr_0", com.zalrerex.cloudlive.R.layout.activity_new_scan_qr);
      sKeys.put("layout/activity_new_scan_qr_login_0", com.zalrerex.cloudlive.R.layout.activity_new_scan_qr_login);
      sKeys.put("layout/adapter_item_course_list_0", com.zalrerex.cloudlive.R.layout.adapter_item_course_list);
      sKeys.put("layout/adapter_item_course_list_playback_0", com.zalrerex.cloudlive.R.layout.adapter_item_course_list_playback);
      sKeys.put("layout/fragment_course_list_0", com.zalrerex.cloudlive.R.layout.fragment_course_list);
      sKeys.put("layout/fragment_course_list_live_0", com.zalrerex.cloudlive.R.layout.fragment_course_list_live);
      sKeys.put("layout/fragment_course_list_playback_0", com.zalrerex.cloudlive.R.layout.fragment_course_list_playback);
      sKeys.put("layout/fragment_document_list_0", com.zalrerex.cloudlive.R.layout.fragment_document_list);
      sKeys.put("layout/fragment_privacy_policy_dialog_0", com.zalrerex.cloudlive.R.layout.fragment_privacy_policy_dialog);
      sKeys.put("layout/frgment_course_bottom_del_0", com.zalrerex.cloudlive.R.layout.frgment_course_bottom_del);
      sKeys.put("layout/pop_item_partner_0", com.zalrerex.cloudlive.R.layout.pop_item_partner);
      sKeys.put("layout/rv_footer_0", com.zalrerex.cloudlive.R.layout.rv_footer);
    }
  }
}
