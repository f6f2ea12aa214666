/*
 * Turns an inflated layout's root view into the matching binding object for this module's 13
 * layouts, and maps layout tags and variable ids to and from their names. getDataBinder maps the
 * layout resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root
 * view's tag to pick the binding class, which for four lottery layouts is either a portrait or a
 * landscape implementation. getLayoutId reverses tags to resource ids, convertBrIdToString turns a
 * variable id into its name, and collectDependencies lists two mappers from other libraries.
 */
package com.zalrerex.comon_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.databinding.CommonDialogFragmentDocumentDownloadBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentPopupAdBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentSignInBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentDocumentDowmloadBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentLotteryBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentLotteryBindingLandImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentNotWinningLotteryBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentNotWinningLotteryBindingLandImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentWinningListLotteryBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentWinningListLotteryBindingLandImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentWinningLotteryBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonFragmentWinningLotteryBindingLandImpl;
import com.zalrerex.comon_ui.databinding.CommonItemDanmuBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonItemLotteryWiningListBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonItemLuckyBagWinnerNoticeBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonItemVoteBindingImpl;
import com.zalrerex.comon_ui.databinding.CommonLayoutSigningInBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as a layout this mapper does not bind. Each constant must stay unique and above 0.
   */
  private static final int LAYOUT_COMMONDIALOGFRAGMENTDOCUMENTDOWNLOAD = 1;

  private static final int LAYOUT_COMMONDIALOGFRAGMENTPOPUPAD = 2;

  private static final int LAYOUT_COMMONDIALOGFRAGMENTSIGNIN = 3;

  private static final int LAYOUT_COMMONFRAGMENTDOCUMENTDOWMLOAD = 4;

  private static final int LAYOUT_COMMONFRAGMENTLOTTERY = 5;

  private static final int LAYOUT_COMMONFRAGMENTNOTWINNINGLOTTERY = 6;

  private static final int LAYOUT_COMMONFRAGMENTWINNINGLISTLOTTERY = 7;

  private static final int LAYOUT_COMMONFRAGMENTWINNINGLOTTERY = 8;

  private static final int LAYOUT_COMMONITEMDANMU = 9;

  private static final int LAYOUT_COMMONITEMLOTTERYWININGLIST = 10;

  private static final int LAYOUT_COMMONITEMLUCKYBAGWINNERNOTICE = 11;

  private static final int LAYOUT_COMMONITEMVOTE = 12;

  private static final int LAYOUT_COMMONLAYOUTSIGNINGIN = 13;

  /**
   * Keys are R.layout resource ids and values are the local constants above, sized for the 13
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Filled once when the class loads and only read afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_fragment_document_download, LAYOUT_COMMONDIALOGFRAGMENTDOCUMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_fragment_popup_ad, LAYOUT_COMMONDIALOGFRAGMENTPOPUPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_fragment_sign_in, LAYOUT_COMMONDIALOGFRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_document_dowmload, LAYOUT_COMMONFRAGMENTDOCUMENTDOWMLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_lottery, LAYOUT_COMMONFRAGMENTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_not_winning_lottery, LAYOUT_COMMONFRAGMENTNOTWINNINGLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_winning_list_lottery, LAYOUT_COMMONFRAGMENTWINNINGLISTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_winning_lottery, LAYOUT_COMMONFRAGMENTWINNINGLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_danmu, LAYOUT_COMMONITEMDANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_lottery_wining_list, LAYOUT_COMMONITEMLOTTERYWININGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_lucky_bag_winner_notice, LAYOUT_COMMONITEMLUCKYBAGWINNERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_vote, LAYOUT_COMMONITEMVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_signing_in, LAYOUT_COMMONLAYOUTSIGNINGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below: the androidx base adapters mapper and the
    // com.chad.library one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id the five-entry table lacks; for example, localId 7 gives null here
    // even though BR defines 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put in the static table gives 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the resource folder and file of the inflated layout plus a "_0" suffix, such
      // as "layout-land/common_fragment_lottery_0". A view without a tag cannot be matched, so it
      // fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings of its layout. A known layout whose tag
      // matches none of them throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGFRAGMENTDOCUMENTDOWNLOAD: {
          if("layout/common_dialog_fragment_document_download_0".equals(tag)) {
            return new CommonDialogFragmentDocumentDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment_document_download is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGFRAGMENTPOPUPAD: {
          if("layout/common_dialog_fragment_popup_ad_0".equals(tag)) {
            return new CommonDialogFragmentPopupAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment_popup_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGFRAGMENTSIGNIN: {
          if("layout/common_dialog_fragment_sign_in_0".equals(tag)) {
            return new CommonDialogFragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTDOCUMENTDOWMLOAD: {
          if("layout/common_fragment_document_dowmload_0".equals(tag)) {
            return new CommonFragmentDocumentDowmloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_document_dowmload is invalid. Received: " + tag);
        }
        // The portrait and landscape files of a lottery layout share one resource id, so the tag's
        // folder picks the class: a "layout-land/..." tag gives the Land binding and a
        // "layout/..." tag gives the plain one.
        case  LAYOUT_COMMONFRAGMENTLOTTERY: {
          if("layout/common_fragment_lottery_0".equals(tag)) {
            return new CommonFragmentLotteryBindingImpl(component, view);
          }
          if("layout-land/common_fragment_lottery_0".equals(tag)) {
            return new CommonFragmentLotteryBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_lottery is invalid. Received: " + tag);
        }
        // The order of the checks does not matter, since one tag cannot equal both strings.
        case  LAYOUT_COMMONFRAGMENTNOTWINNINGLOTTERY: {
          if("layout-land/common_fragment_not_winning_lottery_0".equals(tag)) {
            return new CommonFragmentNotWinningLotteryBindingLandImpl(component, view);
          }
          if("layout/common_fragment_not_winning_lottery_0".equals(tag)) {
            return new CommonFragmentNotWinningLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_not_winning_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTWINNINGLISTLOTTERY: {
          if("layout-land/common_fragment_winning_list_lottery_0".equals(tag)) {
            return new CommonFragmentWinningListLotteryBindingLandImpl(component, view);
          }
          if("layout/common_fragment_winning_list_lottery_0".equals(tag)) {
            return new CommonFragmentWinningListLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_winning_list_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTWINNINGLOTTERY: {
          if("layout/common_fragment_winning_lottery_0".equals(tag)) {
            return new CommonFragmentWinningLotteryBindingImpl(component, view);
          }
          if("layout-land/common_fragment_winning_lottery_0".equals(tag)) {
            return new CommonFragmentWinningLotteryBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_winning_lottery is invalid. Received: " + tag);
        }
        // From here on, each layout has just one tag, under the "layout/" folder.
        case  LAYOUT_COMMONITEMDANMU: {
          if("layout/common_item_danmu_0".equals(tag)) {
            return new CommonItemDanmuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_danmu is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMLOTTERYWININGLIST: {
          if("layout/common_item_lottery_wining_list_0".equals(tag)) {
            return new CommonItemLotteryWiningListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_lottery_wining_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMLUCKYBAGWINNERNOTICE: {
          if("layout/common_item_lucky_bag_winner_notice_0".equals(tag)) {
            return new CommonItemLuckyBagWinnerNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_lucky_bag_winner_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMVOTE: {
          if("layout/common_item_vote_0".equals(tag)) {
            return new CommonItemVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_vote is invalid. Received: " + tag);
        }
        // Adding a layout means keeping four things consistent: a constant, an
        // INTERNAL_LAYOUT_ID_LOOKUP entry, a case here and its tags in InnerLayoutIdLookup.
        case  LAYOUT_COMMONLAYOUTSIGNINGIN: {
          if("layout/common_layout_signing_in_0".equals(tag)) {
            return new CommonLayoutSigningInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_signing_in is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Binds a layout whose content is several root views, reading the tag from the first one. The
   * switch has no cases. For any layout in the table, this returns null once a tag is present and
   * throws when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a null Integer when the tag is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns variable ids back into names for this mapper only, with five names at ids 0 to 4.
   * convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "data");
      sKeys.put(3, "lottery");
      sKeys.put(4, "resultItem");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its R.layout id. There are 17 entries for 13 layouts because the four
     * lottery layouts each have a portrait and a landscape tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/common_dialog_fragment_document_download_0", com.zalrerex.comon_ui.R.layout.common_dialog_fragment_document_download);
      sKeys.put("layout/common_dialog_fragment_popup_ad_0", com.zalrerex.comon_ui.R.layout.common_dialog_fragment_popup_ad);
      sKeys.put("layout/common_dialog_fragment_sign_in_0", com.zalrerex.comon_ui.R.layout.common_dialog_fragment_sign_in);
      sKeys.put("layout/common_fragment_document_dowmload_0", com.zalrerex.comon_ui.R.layout.common_fragment_document_dowmload);
      sKeys.put("layout/common_fragment_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_lottery);
      // Both the "layout/" and the "layout-land/" tag map to the same resource id, so getLayoutId
      // cannot tell the orientations apart. Only the tag check in getDataBinder does.
      sKeys.put("layout-land/common_fragment_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_lottery);
      sKeys.put("layout-land/common_fragment_not_winning_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_not_winning_lottery);
      sKeys.put("layout/common_fragment_not_winning_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_not_winning_lottery);
      sKeys.put("layout-land/common_fragment_winning_list_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_winning_list_lottery);
      sKeys.put("layout/common_fragment_winning_list_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_winning_list_lottery);
      sKeys.put("layout/common_fragment_winning_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_winning_lottery);
      sKeys.put("layout-land/common_fragment_winning_lottery_0", com.zalrerex.comon_ui.R.layout.common_fragment_winning_lottery);
      sKeys.put("layout/common_item_danmu_0", com.zalrerex.comon_ui.R.layout.common_item_danmu);
      sKeys.put("layout/common_item_lottery_wining_list_0", com.zalrerex.comon_ui.R.layout.common_item_lottery_wining_list);
      sKeys.put("layout/common_item_lucky_bag_winner_notice_0", com.zalrerex.comon_ui.R.layout.common_item_lucky_bag_winner_notice);
      sKeys.put("layout/common_item_vote_0", com.zalrerex.comon_ui.R.layout.common_item_vote);
      sKeys.put("layout/common_layout_signing_in_0", com.zalrerex.comon_ui.R.layout.common_layout_signing_in);
    }
  }
}
