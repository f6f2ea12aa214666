/*
 * Creates data-binding objects for this module's layouts. Each layout resource id is first turned
 * by INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 52. getDataBinder switches on that
 * constant and uses the string tag on the inflated root view to choose between the default and the
 * sw480dp binding class, and it throws when the tag is missing or does not match. getLayoutId goes
 * the other way, from such a tag back to the layout resource id, and convertBrIdToString turns a
 * numeric binding-variable id into its name. collectDependencies returns the mappers of the
 * modules this one builds on. All tables are static, filled once when their class is initialised,
 * and only read after that.
 */
package com.zalrerex.cloudlive.rtclive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.databinding.RtcActivityLiveMixBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcActivityLiveOtmBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcActivityLiveOtoBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogFragmentDocumentDownloadBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogFragmentOtmVoteBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogOtmInputTextBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogOtoInputTextBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogOtoInputTextBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogSignBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcFragmentResponderBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcFragmetSettingBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcGalleryModeLayoutBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemCdnLineBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatBroadcastBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatLeftBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatLotteryWinListBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatRightBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemEmptyViewBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemGalleryModeVideoBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemLiveRtcChatAwardBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOneToMultiVideoBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOtmQuestionAnsBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOtmQuestionQuesBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOtmVoteBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopColorBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopColorBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopDrawBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopDrawBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopStokeBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopStokeBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopUsefulExpressionsBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemVideoBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionLotteryBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionLotteryStopBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionTimerBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionTurntableBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutBottomBarBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutCourseWardModeBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutDataEmptyBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToMultiEmptyWhiteboardBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToMultiMediaBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToOneBottomBarBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToOneBottomBarBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToOneChatBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToOneMediaBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToOneMediaBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToOneToolBarBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOneToOneToolBarBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmLeftOpratorBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBindingSw480dpImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutOtmRollBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutOtoCourseWardModeBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutQuesitonBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSpeakerModeBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSwithModeTipsBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutVoteListEmptyViewBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBindingImpl;
import com.zalrerex.cloudlive.rtclive.databinding.RtcToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. All state is in static tables that are written only by static
 * initialisers, so every instance answers the same way and new instances can be made freely, as
 * collectDependencies does for the mappers it returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads a result above 0 as "this layout belongs here". A layout given 0 could
   * not be told apart from an unknown one.
   */
  private static final int LAYOUT_RTCACTIVITYLIVEMIX = 1;

  private static final int LAYOUT_RTCACTIVITYLIVEOTM = 2;

  private static final int LAYOUT_RTCACTIVITYLIVEOTO = 3;

  private static final int LAYOUT_RTCDIALOGFRAGMENTDOCUMENTDOWNLOAD = 4;

  private static final int LAYOUT_RTCDIALOGFRAGMENTOTMVOTE = 5;

  private static final int LAYOUT_RTCDIALOGOTMINPUTTEXT = 6;

  /**
   * rtc_dialog_oto_input_text is one of eight layouts here that also have a layout-sw480dp file.
   * Both files share this one local id and are told apart only by the view tag inside
   * getDataBinder.
   */
  private static final int LAYOUT_RTCDIALOGOTOINPUTTEXT = 7;

  private static final int LAYOUT_RTCDIALOGSIGN = 8;

  private static final int LAYOUT_RTCFRAGMENTRESPONDER = 9;

  private static final int LAYOUT_RTCFRAGMETSETTING = 10;

  private static final int LAYOUT_RTCGALLERYMODELAYOUT = 11;

  private static final int LAYOUT_RTCITEMCDNLINE = 12;

  private static final int LAYOUT_RTCITEMCHATBROADCAST = 13;

  private static final int LAYOUT_RTCITEMCHATLEFT = 14;

  private static final int LAYOUT_RTCITEMCHATLOTTERYWINLIST = 15;

  private static final int LAYOUT_RTCITEMCHATRIGHT = 16;

  private static final int LAYOUT_RTCITEMEMPTYVIEW = 17;

  private static final int LAYOUT_RTCITEMGALLERYMODEVIDEO = 18;

  private static final int LAYOUT_RTCITEMLIVERTCCHATAWARD = 19;

  private static final int LAYOUT_RTCITEMONETOMULTIVIDEO = 20;

  private static final int LAYOUT_RTCITEMOTMQUESTIONANS = 21;

  private static final int LAYOUT_RTCITEMOTMQUESTIONQUES = 22;

  private static final int LAYOUT_RTCITEMOTMVOTE = 23;

  /**
   * Local ids 24, 25 and 26 each cover a pair of files, default and sw480dp, and the tag picks
   * between them in getDataBinder.
   */
  private static final int LAYOUT_RTCITEMPOPCOLOR = 24;

  private static final int LAYOUT_RTCITEMPOPDRAW = 25;

  private static final int LAYOUT_RTCITEMPOPSTOKE = 26;

  private static final int LAYOUT_RTCITEMPOPUSEFULEXPRESSIONS = 27;

  /**
   * Local id 28 has only a default file, so a single tag is accepted for it.
   */
  private static final int LAYOUT_RTCITEMVIDEO = 28;

  private static final int LAYOUT_RTCLAYOUTACTIONLOTTERY = 29;

  private static final int LAYOUT_RTCLAYOUTACTIONLOTTERYSTOP = 30;

  private static final int LAYOUT_RTCLAYOUTACTIONTIMER = 31;

  private static final int LAYOUT_RTCLAYOUTACTIONTURNTABLE = 32;

  private static final int LAYOUT_RTCLAYOUTBOTTOMBAR = 33;

  private static final int LAYOUT_RTCLAYOUTCOURSEWARDMODE = 34;

  private static final int LAYOUT_RTCLAYOUTDATAEMPTY = 35;

  private static final int LAYOUT_RTCLAYOUTLIVEONETOMULTIEMPTYWHITEBOARD = 36;

  private static final int LAYOUT_RTCLAYOUTLIVEONETOMULTIMEDIA = 37;

  /**
   * Ids 38, 40 and 41 also each cover a default and an sw480dp file. Id 39, between them, has only
   * the default file.
   */
  private static final int LAYOUT_RTCLAYOUTLIVEONETOONEBOTTOMBAR = 38;

  private static final int LAYOUT_RTCLAYOUTLIVEONETOONECHAT = 39;

  private static final int LAYOUT_RTCLAYOUTLIVEONETOONEMEDIA = 40;

  private static final int LAYOUT_RTCLAYOUTLIVEONETOONETOOLBAR = 41;

  private static final int LAYOUT_RTCLAYOUTLIVEOTMLEFTOPRATOR = 42;

  private static final int LAYOUT_RTCLAYOUTLIVEOTMRIGHTOPRATOR = 43;

  /**
   * Id 44 is the last layout with an sw480dp file. With it, eight local ids map to two binding
   * classes each, so the tag table at the end has 60 entries for 52 ids.
   */
  private static final int LAYOUT_RTCLAYOUTNETWORKERRORTIPS = 44;

  private static final int LAYOUT_RTCLAYOUTOTMROLL = 45;

  private static final int LAYOUT_RTCLAYOUTOTOCOURSEWARDMODE = 46;

  private static final int LAYOUT_RTCLAYOUTQUESITON = 47;

  private static final int LAYOUT_RTCLAYOUTSPEAKERMODE = 48;

  private static final int LAYOUT_RTCLAYOUTSWITHMODETIPS = 49;

  private static final int LAYOUT_RTCLAYOUTVOTELISTEMPTYVIEW = 50;

  private static final int LAYOUT_RTCLAYOUTWHITEBOARDOPRATORPARENT = 51;

  /**
   * Highest local id. A new layout needs the next unused number, a put in the static block and a
   * case in getDataBinder. If the put exists but the case does not, the switch finds no branch and
   * the method returns null.
   */
  private static final int LAYOUT_RTCTOOLBAR = 52;

  /**
   * Maps an R.layout resource id to its local id. The initial capacity of 52 equals the number of
   * puts below, so the backing arrays do not grow while the table is filled. The resource ids
   * themselves are arbitrary integers, so the local constants give the switch a compact range from
   * 1 to 52 to branch on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put pairs one layout with one local id. The default and sw480dp files of a layout share
    // one resource id, so one put serves both. If two puts used the same resource id, the later
    // one would silently replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_activity_live_mix, LAYOUT_RTCACTIVITYLIVEMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_activity_live_otm, LAYOUT_RTCACTIVITYLIVEOTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_activity_live_oto, LAYOUT_RTCACTIVITYLIVEOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_fragment_document_download, LAYOUT_RTCDIALOGFRAGMENTDOCUMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_fragment_otm_vote, LAYOUT_RTCDIALOGFRAGMENTOTMVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_otm_input_text, LAYOUT_RTCDIALOGOTMINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_oto_input_text, LAYOUT_RTCDIALOGOTOINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_sign, LAYOUT_RTCDIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_fragment_responder, LAYOUT_RTCFRAGMENTRESPONDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_fragmet_setting, LAYOUT_RTCFRAGMETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_gallery_mode_layout, LAYOUT_RTCGALLERYMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_cdn_line, LAYOUT_RTCITEMCDNLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_broadcast, LAYOUT_RTCITEMCHATBROADCAST);
    // Order of the puts does not matter for lookups, because SparseIntArray keeps its keys sorted
    // internally whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_left, LAYOUT_RTCITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_lottery_win_list, LAYOUT_RTCITEMCHATLOTTERYWINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_right, LAYOUT_RTCITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_empty_view, LAYOUT_RTCITEMEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_gallery_mode_video, LAYOUT_RTCITEMGALLERYMODEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_live_rtc_chat_award, LAYOUT_RTCITEMLIVERTCCHATAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_one_to_multi_video, LAYOUT_RTCITEMONETOMULTIVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_otm_question_ans, LAYOUT_RTCITEMOTMQUESTIONANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_otm_question_ques, LAYOUT_RTCITEMOTMQUESTIONQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_otm_vote, LAYOUT_RTCITEMOTMVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_color, LAYOUT_RTCITEMPOPCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_draw, LAYOUT_RTCITEMPOPDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_stoke, LAYOUT_RTCITEMPOPSTOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_useful_expressions, LAYOUT_RTCITEMPOPUSEFULEXPRESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_video, LAYOUT_RTCITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_lottery, LAYOUT_RTCLAYOUTACTIONLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_lottery_stop, LAYOUT_RTCLAYOUTACTIONLOTTERYSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_timer, LAYOUT_RTCLAYOUTACTIONTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_turntable, LAYOUT_RTCLAYOUTACTIONTURNTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_bottom_bar, LAYOUT_RTCLAYOUTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_course_ward_mode, LAYOUT_RTCLAYOUTCOURSEWARDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_data_empty, LAYOUT_RTCLAYOUTDATAEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_multi_empty_whiteboard, LAYOUT_RTCLAYOUTLIVEONETOMULTIEMPTYWHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_multi_media, LAYOUT_RTCLAYOUTLIVEONETOMULTIMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_bottom_bar, LAYOUT_RTCLAYOUTLIVEONETOONEBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_chat, LAYOUT_RTCLAYOUTLIVEONETOONECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_media, LAYOUT_RTCLAYOUTLIVEONETOONEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_tool_bar, LAYOUT_RTCLAYOUTLIVEONETOONETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_left_oprator, LAYOUT_RTCLAYOUTLIVEOTMLEFTOPRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_right_oprator, LAYOUT_RTCLAYOUTLIVEOTMRIGHTOPRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_net_work_error_tips, LAYOUT_RTCLAYOUTNETWORKERRORTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_otm_roll, LAYOUT_RTCLAYOUTOTMROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_oto_course_ward_mode, LAYOUT_RTCLAYOUTOTOCOURSEWARDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_quesiton, LAYOUT_RTCLAYOUTQUESITON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_speaker_mode, LAYOUT_RTCLAYOUTSPEAKERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_swith_mode_tips, LAYOUT_RTCLAYOUTSWITHMODETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_vote_list_empty_view, LAYOUT_RTCLAYOUTVOTELISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_whiteboard_oprator_parent, LAYOUT_RTCLAYOUTWHITEBOARDOPRATORPARENT);
    // Without its put, a layout would get null from getDataBinder even if its switch case existed,
    // because the lookup would return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.rtclive.R.layout.rtc_tool_bar, LAYOUT_RTCTOOLBAR);
  }

  /**
   * Builds the binding for a layout whose root is a single view. Returns null when layoutId is not
   * one of this module's layouts, which leaves the request to other mappers. For a known layout
   * the root tag chooses the class. For example, layoutId rtc_item_pop_draw gives local id 25; the
   * tag "layout-sw480dp/rtc_item_pop_draw_0" then yields RtcItemPopDrawBindingSw480dpImpl, and
   * "layout/rtc_item_pop_draw_0" yields RtcItemPopDrawBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id missing from the table yields 0, the SparseIntArray default. That skips the whole
    // block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a foreign layout with an
      // untagged root still gets null instead of an exception.
      final Object tag = view.getTag();
      // A null tag leaves nothing to choose a variant by, so the call fails with a
      // RuntimeException instead of guessing a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // one. A local id without a case leaves the switch and reaches return null.
      switch(localizedLayoutId) {
        // The tag is compared with equals on a string literal, so a tag object that is not a
        // String, or any other string, fails the test. The exception below turns the received tag
        // into text so the message shows what was actually found.
        case  LAYOUT_RTCACTIVITYLIVEMIX: {
          if ("layout/rtc_activity_live_mix_0".equals(tag)) {
            return new RtcActivityLiveMixBindingImpl(component, view);
          }
          // Reached when the layout is known but its tag names another file or folder qualifier.
          // For example, "layout-land/rtc_activity_live_mix_0" ends here.
          throw new IllegalArgumentException("The tag for rtc_activity_live_mix is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCACTIVITYLIVEOTM: {
          if ("layout/rtc_activity_live_otm_0".equals(tag)) {
            return new RtcActivityLiveOtmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_activity_live_otm is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCACTIVITYLIVEOTO: {
          if ("layout/rtc_activity_live_oto_0".equals(tag)) {
            return new RtcActivityLiveOtoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_activity_live_oto is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCDIALOGFRAGMENTDOCUMENTDOWNLOAD: {
          if ("layout/rtc_dialog_fragment_document_download_0".equals(tag)) {
            return new RtcDialogFragmentDocumentDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_dialog_fragment_document_download is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCDIALOGFRAGMENTOTMVOTE: {
          if ("layout/rtc_dialog_fragment_otm_vote_0".equals(tag)) {
            return new RtcDialogFragmentOtmVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_dialog_fragment_otm_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCDIALOGOTMINPUTTEXT: {
          if ("layout/rtc_dialog_otm_input_text_0".equals(tag)) {
            return new RtcDialogOtmInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_dialog_otm_input_text is invalid. Received: " + tag);
        }
        // Local id 7 accepts two tags: the default layout folder and layout-sw480dp. Each test is
        // an exact string match, so at most one can succeed and the order of the two checks does
        // not change the result.
        case  LAYOUT_RTCDIALOGOTOINPUTTEXT: {
          if ("layout/rtc_dialog_oto_input_text_0".equals(tag)) {
            return new RtcDialogOtoInputTextBindingImpl(component, view);
          }
          if ("layout-sw480dp/rtc_dialog_oto_input_text_0".equals(tag)) {
            return new RtcDialogOtoInputTextBindingSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_dialog_oto_input_text is invalid. Received: " + tag);
        }
        // Single-variant layouts such as this one reject an sw480dp tag with the exception below
        // instead of falling back to the default class.
        case  LAYOUT_RTCDIALOGSIGN: {
          if ("layout/rtc_dialog_sign_0".equals(tag)) {
            return new RtcDialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCFRAGMENTRESPONDER: {
          if ("layout/rtc_fragment_responder_0".equals(tag)) {
            return new RtcFragmentResponderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_fragment_responder is invalid. Received: " + tag);
        }
        // The layout name is spelled here as it is in R.layout, in the tag literal, in the message
        // and in the tag table. Renaming the file means changing all four together.
        case  LAYOUT_RTCFRAGMETSETTING: {
          if ("layout/rtc_fragmet_setting_0".equals(tag)) {
            return new RtcFragmetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_fragmet_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCGALLERYMODELAYOUT: {
          if ("layout/rtc_gallery_mode_layout_0".equals(tag)) {
            return new RtcGalleryModeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_gallery_mode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMCDNLINE: {
          if ("layout/rtc_item_cdn_line_0".equals(tag)) {
            return new RtcItemCdnLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_cdn_line is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMCHATBROADCAST: {
          if ("layout/rtc_item_chat_broadcast_0".equals(tag)) {
            return new RtcItemChatBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_chat_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMCHATLEFT: {
          if ("layout/rtc_item_chat_left_0".equals(tag)) {
            return new RtcItemChatLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_chat_left is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMCHATLOTTERYWINLIST: {
          if ("layout/rtc_item_chat_lottery_win_list_0".equals(tag)) {
            return new RtcItemChatLotteryWinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_chat_lottery_win_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMCHATRIGHT: {
          if ("layout/rtc_item_chat_right_0".equals(tag)) {
            return new RtcItemChatRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_chat_right is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMEMPTYVIEW: {
          if ("layout/rtc_item_empty_view_0".equals(tag)) {
            return new RtcItemEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMGALLERYMODEVIDEO: {
          if ("layout/rtc_item_gallery_mode_video_0".equals(tag)) {
            return new RtcItemGalleryModeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_gallery_mode_video is invalid. Received: " + tag);
        }
        // A tag whose folder part is right but whose suffix differs, such as
        // "layout/rtc_item_live_rtc_chat_award_1", fails the exact match and throws.
        case  LAYOUT_RTCITEMLIVERTCCHATAWARD: {
          if ("layout/rtc_item_live_rtc_chat_award_0".equals(tag)) {
            return new RtcItemLiveRtcChatAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_live_rtc_chat_award is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMONETOMULTIVIDEO: {
          if ("layout/rtc_item_one_to_multi_video_0".equals(tag)) {
            return new RtcItemOneToMultiVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_one_to_multi_video is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMOTMQUESTIONANS: {
          if ("layout/rtc_item_otm_question_ans_0".equals(tag)) {
            return new RtcItemOtmQuestionAnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_otm_question_ans is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMOTMQUESTIONQUES: {
          if ("layout/rtc_item_otm_question_ques_0".equals(tag)) {
            return new RtcItemOtmQuestionQuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_otm_question_ques is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMOTMVOTE: {
          if ("layout/rtc_item_otm_vote_0".equals(tag)) {
            return new RtcItemOtmVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_otm_vote is invalid. Received: " + tag);
        }
        // This case tests the sw480dp tag before the default one, the reverse of the
        // rtc_dialog_oto_input_text case. Because both are exact strings, either order picks the
        // same class.
        case  LAYOUT_RTCITEMPOPCOLOR: {
          if ("layout-sw480dp/rtc_item_pop_color_0".equals(tag)) {
            return new RtcItemPopColorBindingSw480dpImpl(component, view);
          }
          if ("layout/rtc_item_pop_color_0".equals(tag)) {
            return new RtcItemPopColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_pop_color is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMPOPDRAW: {
          if ("layout-sw480dp/rtc_item_pop_draw_0".equals(tag)) {
            return new RtcItemPopDrawBindingSw480dpImpl(component, view);
          }
          if ("layout/rtc_item_pop_draw_0".equals(tag)) {
            return new RtcItemPopDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_pop_draw is invalid. Received: " + tag);
        }
        // Default tag first, sw480dp second. A tag such as "layout-land/rtc_item_pop_stoke_0"
        // matches neither and ends in the exception.
        case  LAYOUT_RTCITEMPOPSTOKE: {
          if ("layout/rtc_item_pop_stoke_0".equals(tag)) {
            return new RtcItemPopStokeBindingImpl(component, view);
          }
          if ("layout-sw480dp/rtc_item_pop_stoke_0".equals(tag)) {
            return new RtcItemPopStokeBindingSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_pop_stoke is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMPOPUSEFULEXPRESSIONS: {
          if ("layout/rtc_item_pop_useful_expressions_0".equals(tag)) {
            return new RtcItemPopUsefulExpressionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_pop_useful_expressions is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCITEMVIDEO: {
          if ("layout/rtc_item_video_0".equals(tag)) {
            return new RtcItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_item_video is invalid. Received: " + tag);
        }
        // Local ids 29 to 32 accept only their default-folder tags, each with one binding class.
        case  LAYOUT_RTCLAYOUTACTIONLOTTERY: {
          if ("layout/rtc_layout_action_lottery_0".equals(tag)) {
            return new RtcLayoutActionLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_action_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTACTIONLOTTERYSTOP: {
          if ("layout/rtc_layout_action_lottery_stop_0".equals(tag)) {
            return new RtcLayoutActionLotteryStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_action_lottery_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTACTIONTIMER: {
          if ("layout/rtc_layout_action_timer_0".equals(tag)) {
            return new RtcLayoutActionTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_action_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTACTIONTURNTABLE: {
          if ("layout/rtc_layout_action_turntable_0".equals(tag)) {
            return new RtcLayoutActionTurntableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_action_turntable is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTBOTTOMBAR: {
          if ("layout/rtc_layout_bottom_bar_0".equals(tag)) {
            return new RtcLayoutBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTCOURSEWARDMODE: {
          if ("layout/rtc_layout_course_ward_mode_0".equals(tag)) {
            return new RtcLayoutCourseWardModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_course_ward_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTDATAEMPTY: {
          if ("layout/rtc_layout_data_empty_0".equals(tag)) {
            return new RtcLayoutDataEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_data_empty is invalid. Received: " + tag);
        }
        // Ids 36 and 37 accept only default-folder tags. An sw480dp tag for either is rejected.
        case  LAYOUT_RTCLAYOUTLIVEONETOMULTIEMPTYWHITEBOARD: {
          if ("layout/rtc_layout_live_one_to_multi_empty_whiteboard_0".equals(tag)) {
            return new RtcLayoutLiveOneToMultiEmptyWhiteboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_one_to_multi_empty_whiteboard is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTLIVEONETOMULTIMEDIA: {
          if ("layout/rtc_layout_live_one_to_multi_media_0".equals(tag)) {
            return new RtcLayoutLiveOneToMultiMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_one_to_multi_media is invalid. Received: " + tag);
        }
        // Local id 38 checks sw480dp first. A root inflated from
        // layout-sw480dp/rtc_layout_live_one_to_one_bottom_bar gets
        // RtcLayoutLiveOneToOneBottomBarBindingSw480dpImpl.
        case  LAYOUT_RTCLAYOUTLIVEONETOONEBOTTOMBAR: {
          if ("layout-sw480dp/rtc_layout_live_one_to_one_bottom_bar_0".equals(tag)) {
            return new RtcLayoutLiveOneToOneBottomBarBindingSw480dpImpl(component, view);
          }
          if ("layout/rtc_layout_live_one_to_one_bottom_bar_0".equals(tag)) {
            return new RtcLayoutLiveOneToOneBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_one_to_one_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTLIVEONETOONECHAT: {
          if ("layout/rtc_layout_live_one_to_one_chat_0".equals(tag)) {
            return new RtcLayoutLiveOneToOneChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_one_to_one_chat is invalid. Received: " + tag);
        }
        // Local id 40 checks the default tag first and the sw480dp tag second. The two classes are
        // built from the same component and view arguments.
        case  LAYOUT_RTCLAYOUTLIVEONETOONEMEDIA: {
          if ("layout/rtc_layout_live_one_to_one_media_0".equals(tag)) {
            return new RtcLayoutLiveOneToOneMediaBindingImpl(component, view);
          }
          if ("layout-sw480dp/rtc_layout_live_one_to_one_media_0".equals(tag)) {
            return new RtcLayoutLiveOneToOneMediaBindingSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_one_to_one_media is invalid. Received: " + tag);
        }
        // Same two-tag rule for local id 41, default tag checked first.
        case  LAYOUT_RTCLAYOUTLIVEONETOONETOOLBAR: {
          if ("layout/rtc_layout_live_one_to_one_tool_bar_0".equals(tag)) {
            return new RtcLayoutLiveOneToOneToolBarBindingImpl(component, view);
          }
          if ("layout-sw480dp/rtc_layout_live_one_to_one_tool_bar_0".equals(tag)) {
            return new RtcLayoutLiveOneToOneToolBarBindingSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_one_to_one_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTLIVEOTMLEFTOPRATOR: {
          if ("layout/rtc_layout_live_otm_left_oprator_0".equals(tag)) {
            return new RtcLayoutLiveOtmLeftOpratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_otm_left_oprator is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTLIVEOTMRIGHTOPRATOR: {
          if ("layout/rtc_layout_live_otm_right_oprator_0".equals(tag)) {
            return new RtcLayoutLiveOtmRightOpratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_live_otm_right_oprator is invalid. Received: " + tag);
        }
        // Last two-variant case, local id 44, with the sw480dp tag checked first.
        case  LAYOUT_RTCLAYOUTNETWORKERRORTIPS: {
          if ("layout-sw480dp/rtc_layout_net_work_error_tips_0".equals(tag)) {
            return new RtcLayoutNetWorkErrorTipsBindingSw480dpImpl(component, view);
          }
          if ("layout/rtc_layout_net_work_error_tips_0".equals(tag)) {
            return new RtcLayoutNetWorkErrorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_net_work_error_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTOTMROLL: {
          if ("layout/rtc_layout_otm_roll_0".equals(tag)) {
            return new RtcLayoutOtmRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_otm_roll is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTOTOCOURSEWARDMODE: {
          if ("layout/rtc_layout_oto_course_ward_mode_0".equals(tag)) {
            return new RtcLayoutOtoCourseWardModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_oto_course_ward_mode is invalid. Received: " + tag);
        }
        // rtc_layout_quesiton is spelled as stored in R.layout. The tag literal here and the key
        // in InnerLayoutIdLookup must use the same spelling, or getLayoutId and this case would
        // disagree.
        case  LAYOUT_RTCLAYOUTQUESITON: {
          if ("layout/rtc_layout_quesiton_0".equals(tag)) {
            return new RtcLayoutQuesitonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_quesiton is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTSPEAKERMODE: {
          if ("layout/rtc_layout_speaker_mode_0".equals(tag)) {
            return new RtcLayoutSpeakerModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_speaker_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTSWITHMODETIPS: {
          if ("layout/rtc_layout_swith_mode_tips_0".equals(tag)) {
            return new RtcLayoutSwithModeTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_swith_mode_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTVOTELISTEMPTYVIEW: {
          if ("layout/rtc_layout_vote_list_empty_view_0".equals(tag)) {
            return new RtcLayoutVoteListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_vote_list_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RTCLAYOUTWHITEBOARDOPRATORPARENT: {
          if ("layout/rtc_layout_whiteboard_oprator_parent_0".equals(tag)) {
            return new RtcLayoutWhiteboardOpratorParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_layout_whiteboard_oprator_parent is invalid. Received: " + tag);
        }
        // Last case, local id 52, matching the highest constant.
        case  LAYOUT_RTCTOOLBAR: {
          if ("layout/rtc_tool_bar_0".equals(tag)) {
            return new RtcToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP, or with an entry but no
    // case above.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. The tag of the first view gets
   * the same null check as in the single-view method. No layout here is handled as a multi-view
   * binding, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; any other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for foreign layout ids and for this module's layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * Turns a root view tag back into its layout resource id. "layout/rtc_item_pop_color_0" and
   * "layout-sw480dp/rtc_item_pop_color_0" both give R.layout.rtc_item_pop_color, because the two
   * files share one resource id. An unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so such a call does not make that
    // table be built.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initialiser, so the tag table is built
    // once, the first time a non-null tag arrives. JVM class initialisation makes that build
    // finish before any thread can read sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable from its numeric id. For example, 5 gives "data" and 0
   * gives "_all". Ids outside 0 to 13, negative ones included, are missing keys, and
   * SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is initialised on first access, here on the first call of this method, and
    // never changes afterwards.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on. The androidx data-binding runtime
   * combines them with this mapper, so layouts from those modules are resolved by their own
   * mappers. Each call builds a new list with new mapper instances, and the capacity of 3 matches
   * the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The returned list keeps the order of the adds, with the androidx base-adapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zalrerex.comon_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variables. It holds exactly 14 entries, keys 0 to 13 with no
   * gaps. After "_all" at 0, the names run in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // The data-binding library uses id 0 (BR._all) to mean every property at once, so no real
      // variable name is stored at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "awardEntity");
      sKeys.put(2, "broadcastEntity");
      sKeys.put(3, "chatEntity");
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "data");
      sKeys.put(6, "emptyData");
      sKeys.put(7, "fullscreen");
      sKeys.put(8, "lottery");
      sKeys.put(9, "memberRole");
      sKeys.put(10, "questionEntity");
      sKeys.put(11, "resultItem");
      sKeys.put(12, "tips");
      sKeys.put(13, "videoData");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. It holds 60 keys: one default tag for each
   * of the 52 layouts plus eight layout-sw480dp tags, and each sw480dp tag maps to the same
   * R.layout id as its default partner. Each key must match the literal tested in getDataBinder
   * character for character, including the trailing _0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 60 up to 64 slots, with a default resize threshold of 48. The
     * 60 puts pass that threshold, so the map resizes once while being filled. This affects only
     * start-up cost, not later lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      sKeys.put("layout/rtc_activity_live_mix_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_activity_live_mix);
      sKeys.put("layout/rtc_activity_live_otm_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_activity_live_otm);
      sKeys.put("layout/rtc_activity_live_oto_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_activity_live_oto);
      sKeys.put("layout/rtc_dialog_fragment_document_download_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_fragment_document_download);
      sKeys.put("layout/rtc_dialog_fragment_otm_vote_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_fragment_otm_vote);
      sKeys.put("layout/rtc_dialog_otm_input_text_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_otm_input_text);
      sKeys.put("layout/rtc_dialog_oto_input_text_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_oto_input_text);
      // This sw480dp key points to the same resource id as the default rtc_dialog_oto_input_text
      // key just above it.
      sKeys.put("layout-sw480dp/rtc_dialog_oto_input_text_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_oto_input_text);
      sKeys.put("layout/rtc_dialog_sign_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_dialog_sign);
      sKeys.put("layout/rtc_fragment_responder_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_fragment_responder);
      sKeys.put("layout/rtc_fragmet_setting_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_fragmet_setting);
      sKeys.put("layout/rtc_gallery_mode_layout_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_gallery_mode_layout);
      sKeys.put("layout/rtc_item_cdn_line_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_cdn_line);
      sKeys.put("layout/rtc_item_chat_broadcast_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_broadcast);
      sKeys.put("layout/rtc_item_chat_left_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_left);
      sKeys.put("layout/rtc_item_chat_lottery_win_list_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_lottery_win_list);
      sKeys.put("layout/rtc_item_chat_right_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_chat_right);
      sKeys.put("layout/rtc_item_empty_view_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_empty_view);
      sKeys.put("layout/rtc_item_gallery_mode_video_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_gallery_mode_video);
      sKeys.put("layout/rtc_item_live_rtc_chat_award_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_live_rtc_chat_award);
      sKeys.put("layout/rtc_item_one_to_multi_video_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_one_to_multi_video);
      sKeys.put("layout/rtc_item_otm_question_ans_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_otm_question_ans);
      sKeys.put("layout/rtc_item_otm_question_ques_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_otm_question_ques);
      sKeys.put("layout/rtc_item_otm_vote_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_otm_vote);
      // For this layout and rtc_item_pop_draw the sw480dp key is added before the default one. Put
      // order has no effect, because all keys are distinct strings.
      sKeys.put("layout-sw480dp/rtc_item_pop_color_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_color);
      sKeys.put("layout/rtc_item_pop_color_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_color);
      sKeys.put("layout-sw480dp/rtc_item_pop_draw_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_draw);
      sKeys.put("layout/rtc_item_pop_draw_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_draw);
      sKeys.put("layout/rtc_item_pop_stoke_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_stoke);
      sKeys.put("layout-sw480dp/rtc_item_pop_stoke_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_stoke);
      sKeys.put("layout/rtc_item_pop_useful_expressions_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_pop_useful_expressions);
      sKeys.put("layout/rtc_item_video_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_item_video);
      sKeys.put("layout/rtc_layout_action_lottery_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_lottery);
      sKeys.put("layout/rtc_layout_action_lottery_stop_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_lottery_stop);
      sKeys.put("layout/rtc_layout_action_timer_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_timer);
      sKeys.put("layout/rtc_layout_action_turntable_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_action_turntable);
      sKeys.put("layout/rtc_layout_bottom_bar_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_bottom_bar);
      sKeys.put("layout/rtc_layout_course_ward_mode_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_course_ward_mode);
      sKeys.put("layout/rtc_layout_data_empty_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_data_empty);
      sKeys.put("layout/rtc_layout_live_one_to_multi_empty_whiteboard_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_multi_empty_whiteboard);
      sKeys.put("layout/rtc_layout_live_one_to_multi_media_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_multi_media);
      // The two bottom-bar keys, like the media and tool-bar pairs after them, resolve to one
      // resource id each, so getLayoutId cannot tell which variant a tag came from.
      sKeys.put("layout-sw480dp/rtc_layout_live_one_to_one_bottom_bar_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_bottom_bar);
      sKeys.put("layout/rtc_layout_live_one_to_one_bottom_bar_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_bottom_bar);
      sKeys.put("layout/rtc_layout_live_one_to_one_chat_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_chat);
      sKeys.put("layout/rtc_layout_live_one_to_one_media_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_media);
      sKeys.put("layout-sw480dp/rtc_layout_live_one_to_one_media_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_media);
      sKeys.put("layout/rtc_layout_live_one_to_one_tool_bar_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_tool_bar);
      sKeys.put("layout-sw480dp/rtc_layout_live_one_to_one_tool_bar_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_one_to_one_tool_bar);
      sKeys.put("layout/rtc_layout_live_otm_left_oprator_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_left_oprator);
      sKeys.put("layout/rtc_layout_live_otm_right_oprator_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_right_oprator);
      sKeys.put("layout-sw480dp/rtc_layout_net_work_error_tips_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_net_work_error_tips);
      sKeys.put("layout/rtc_layout_net_work_error_tips_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_net_work_error_tips);
      sKeys.put("layout/rtc_layout_otm_roll_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_otm_roll);
      sKeys.put("layout/rtc_layout_oto_course_ward_mode_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_oto_course_ward_mode);
      sKeys.put("layout/rtc_layout_quesiton_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_quesiton);
      sKeys.put("layout/rtc_layout_speaker_mode_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_speaker_mode);
      sKeys.put("layout/rtc_layout_swith_mode_tips_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_swith_mode_tips);
      sKeys.put("layout/rtc_layout_vote_list_empty_view_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_vote_list_empty_view);
      sKeys.put("layout/rtc_layout_whiteboard_oprator_parent_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_whiteboard_oprator_parent);
      // Last of the 60 entries. A layout added elsewhere in this class also needs its tag here,
      // plus its sw480dp tag if it has one, or getLayoutId returns 0 for it.
      sKeys.put("layout/rtc_tool_bar_0", com.zalrerex.cloudlive.rtclive.R.layout.rtc_tool_bar);
    }
  }
}
