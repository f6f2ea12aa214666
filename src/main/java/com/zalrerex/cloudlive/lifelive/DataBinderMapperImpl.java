/*
 * Builds the binding for a view inflated from one of this module's layouts in two steps:
 * INTERNAL_LAYOUT_ID_LOOKUP turns the layout resource id into a local constant from 1 to 32, and
 * the switch in getDataBinder checks the root view's tag against that layout's expected string
 * before it constructs the binding class. getLayoutId runs the other way, from a tag to a resource
 * id, and convertBrIdToString turns a binding variable id into its name. A resource id that is not
 * in the table yields null rather than an error. All three tables are static, filled once by
 * static initializers and only read afterwards.
 */
package com.zalrerex.cloudlive.lifelive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.databinding.LifeActivityLifeLiveBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentCustomServiceListBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentInvitationBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentLineSwitchBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentMoreFeaturesBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentPopupListBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentQrcodeBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentQuestionListBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentReportBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentCustomServiceChatPrivateBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentPptBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentRecommendGoodsBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemChatBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemChatPrivateLeftBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemChatPrivateRightBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemCustomServiceBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemEmoticonBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemFeatureBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemGoodsBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemInvitationBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemLifeBroadcastBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemPopupBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemQuestionBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemRecommendGoodsBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutAudioLiveBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutChatPrivateInputBarBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutFloatLayerBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutInvitationCardBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutItemInvitationTemplateBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutLiveStopBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutZhuboInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes. An answer
 * shares the question's binding: the two layouts hold the same views. Layouts of other modules
 * are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder uses the `> 0` test to tell this module's layouts from all others, so no
   * constant may be 0.
   */
  private static final int LAYOUT_LIFEACTIVITYLIFELIVE = 1;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTCUSTOMSERVICELIST = 2;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTINVITATION = 3;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTLINESWITCH = 4;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTMOREFEATURES = 5;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTPOPUPLIST = 6;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTQRCODE = 7;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTQUESTIONLIST = 8;

  private static final int LAYOUT_LIFEDIALOGFRAGMENTREPORT = 9;

  private static final int LAYOUT_LIFEFRAGMENTCUSTOMSERVICECHATPRIVATE = 10;

  private static final int LAYOUT_LIFEFRAGMENTPPT = 11;

  private static final int LAYOUT_LIFEFRAGMENTRECOMMENDGOODS = 12;

  private static final int LAYOUT_LIFEITEMCHAT = 13;

  private static final int LAYOUT_LIFEITEMCHATPRIVATELEFT = 14;

  private static final int LAYOUT_LIFEITEMCHATPRIVATERIGHT = 15;

  private static final int LAYOUT_LIFEITEMCUSTOMSERVICE = 16;

  private static final int LAYOUT_LIFEITEMEMOTICON = 17;

  private static final int LAYOUT_LIFEITEMFEATURE = 18;

  private static final int LAYOUT_LIFEITEMGOODS = 19;

  private static final int LAYOUT_LIFEITEMINVITATION = 20;

  private static final int LAYOUT_LIFEITEMLIFEBROADCAST = 21;

  private static final int LAYOUT_LIFEITEMPOPUP = 22;

  private static final int LAYOUT_LIFEITEMQUESTION = 23;

  private static final int LAYOUT_LIFEITEMRECOMMENDGOODS = 24;

  /**
   * The reply layout gets its own local id, resource id and tag, so every lookup tells a reply
   * view apart from a question view even though both end with the same binding class.
   */
  private static final int LAYOUT_LIFEITEMREPLY = 25;

  private static final int LAYOUT_LIFELAYOUTAUDIOLIVE = 26;

  private static final int LAYOUT_LIFELAYOUTCHATPRIVATEINPUTBAR = 27;

  private static final int LAYOUT_LIFELAYOUTFLOATLAYER = 28;

  private static final int LAYOUT_LIFELAYOUTINVITATIONCARD = 29;

  private static final int LAYOUT_LIFELAYOUTITEMINVITATIONTEMPLATE = 30;

  private static final int LAYOUT_LIFELAYOUTLIVESTOP = 31;

  /**
   * 32 is the highest local id. Each value from 1 to 32 is used exactly once, and each has its own
   * case in getDataBinder's switch.
   */
  private static final int LAYOUT_LIFELAYOUTZHUBOINFO = 32;

  /**
   * Maps this module's R.layout ids to the local constants above. The capacity of 32 equals the
   * number of entries, so the array does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once, when the class loads. A layout added to this module needs three things: an entry
    // here, a case in getDataBinder's switch and its tag in InnerLayoutIdLookup. With only the
    // entry here, getDataBinder finds the local id, matches no case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_activity_life_live, LAYOUT_LIFEACTIVITYLIFELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_custom_service_list, LAYOUT_LIFEDIALOGFRAGMENTCUSTOMSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_invitation, LAYOUT_LIFEDIALOGFRAGMENTINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_line_switch, LAYOUT_LIFEDIALOGFRAGMENTLINESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_more_features, LAYOUT_LIFEDIALOGFRAGMENTMOREFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_popup_list, LAYOUT_LIFEDIALOGFRAGMENTPOPUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_qrcode, LAYOUT_LIFEDIALOGFRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_question_list, LAYOUT_LIFEDIALOGFRAGMENTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_report, LAYOUT_LIFEDIALOGFRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_fragment_custom_service_chat_private, LAYOUT_LIFEFRAGMENTCUSTOMSERVICECHATPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_fragment_ppt, LAYOUT_LIFEFRAGMENTPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_fragment_recommend_goods, LAYOUT_LIFEFRAGMENTRECOMMENDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_chat, LAYOUT_LIFEITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_chat_private_left, LAYOUT_LIFEITEMCHATPRIVATELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_chat_private_right, LAYOUT_LIFEITEMCHATPRIVATERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_custom_service, LAYOUT_LIFEITEMCUSTOMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_emoticon, LAYOUT_LIFEITEMEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_feature, LAYOUT_LIFEITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_goods, LAYOUT_LIFEITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_invitation, LAYOUT_LIFEITEMINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_life_broadcast, LAYOUT_LIFEITEMLIFEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_popup, LAYOUT_LIFEITEMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_question, LAYOUT_LIFEITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_recommend_goods, LAYOUT_LIFEITEMRECOMMENDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_item_reply, LAYOUT_LIFEITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_layout_audio_live, LAYOUT_LIFELAYOUTAUDIOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_layout_chat_private_input_bar, LAYOUT_LIFELAYOUTCHATPRIVATEINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_layout_float_layer, LAYOUT_LIFELAYOUTFLOATLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_layout_invitation_card, LAYOUT_LIFELAYOUTINVITATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_layout_item_invitation_template, LAYOUT_LIFELAYOUTITEMINVITATIONTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_layout_live_stop, LAYOUT_LIFELAYOUTLIVESTOP);
    // This is the last entry. The table holds 32 pairs, one for each local constant, and no two
    // layouts share a local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrerex.cloudlive.lifelive.R.layout.life_layout_zhubo_info, LAYOUT_LIFELAYOUTZHUBOINFO);
  }

  /**
   * Builds a new list and new mapper instances on every call. The initial capacity of 3 matches
   * the three adds below, so the list never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zalrerex.comon_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single root view. Once layoutId is known, the view's tag decides
   * between a new binding and an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table reads as 0, for example a layout that belongs to another
    // module. That skips the whole block and goes straight to return null, without reading the
    // view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated from a data-binding layout carries a "layout/<name>_0" tag on its root. A
      // null tag is treated as an error, not as an unknown layout, because the id has already
      // claimed the view for this module.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws on anything else. Example: a view
      // tagged "layout/life_item_chat_0" passed with the id of life_item_popup reaches case 22,
      // fails the equals test and throws IllegalArgumentException naming life_item_popup and the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_LIFEACTIVITYLIFELIVE: {
          // equals is called on the literal, so a tag that is not a String fails the test and ends
          // in the exception below rather than a ClassCastException.
          if ("layout/life_activity_life_live_0".equals(tag)) {
            // Each matching call constructs a new binding object, because the mapper caches
            // nothing. Binding the same view twice through this method gives two objects.
            return new LifeActivityLifeLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_activity_life_live is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTCUSTOMSERVICELIST: {
          if ("layout/life_dialog_fragment_custom_service_list_0".equals(tag)) {
            return new LifeDialogFragmentCustomServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_custom_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTINVITATION: {
          if ("layout/life_dialog_fragment_invitation_0".equals(tag)) {
            return new LifeDialogFragmentInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTLINESWITCH: {
          if ("layout/life_dialog_fragment_line_switch_0".equals(tag)) {
            return new LifeDialogFragmentLineSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_line_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTMOREFEATURES: {
          if ("layout/life_dialog_fragment_more_features_0".equals(tag)) {
            return new LifeDialogFragmentMoreFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_more_features is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTPOPUPLIST: {
          if ("layout/life_dialog_fragment_popup_list_0".equals(tag)) {
            return new LifeDialogFragmentPopupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_popup_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTQRCODE: {
          if ("layout/life_dialog_fragment_qrcode_0".equals(tag)) {
            return new LifeDialogFragmentQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTQUESTIONLIST: {
          if ("layout/life_dialog_fragment_question_list_0".equals(tag)) {
            return new LifeDialogFragmentQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEDIALOGFRAGMENTREPORT: {
          if ("layout/life_dialog_fragment_report_0".equals(tag)) {
            return new LifeDialogFragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_dialog_fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEFRAGMENTCUSTOMSERVICECHATPRIVATE: {
          if ("layout/life_fragment_custom_service_chat_private_0".equals(tag)) {
            return new LifeFragmentCustomServiceChatPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_fragment_custom_service_chat_private is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEFRAGMENTPPT: {
          if ("layout/life_fragment_ppt_0".equals(tag)) {
            return new LifeFragmentPptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_fragment_ppt is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEFRAGMENTRECOMMENDGOODS: {
          if ("layout/life_fragment_recommend_goods_0".equals(tag)) {
            return new LifeFragmentRecommendGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_fragment_recommend_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMCHAT: {
          if ("layout/life_item_chat_0".equals(tag)) {
            return new LifeItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMCHATPRIVATELEFT: {
          if ("layout/life_item_chat_private_left_0".equals(tag)) {
            return new LifeItemChatPrivateLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_chat_private_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMCHATPRIVATERIGHT: {
          if ("layout/life_item_chat_private_right_0".equals(tag)) {
            return new LifeItemChatPrivateRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_chat_private_right is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMCUSTOMSERVICE: {
          if ("layout/life_item_custom_service_0".equals(tag)) {
            return new LifeItemCustomServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_custom_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMEMOTICON: {
          if ("layout/life_item_emoticon_0".equals(tag)) {
            return new LifeItemEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMFEATURE: {
          if ("layout/life_item_feature_0".equals(tag)) {
            return new LifeItemFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMGOODS: {
          if ("layout/life_item_goods_0".equals(tag)) {
            return new LifeItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMINVITATION: {
          if ("layout/life_item_invitation_0".equals(tag)) {
            return new LifeItemInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMLIFEBROADCAST: {
          if ("layout/life_item_life_broadcast_0".equals(tag)) {
            return new LifeItemLifeBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_life_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMPOPUP: {
          if ("layout/life_item_popup_0".equals(tag)) {
            return new LifeItemPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMQUESTION: {
          if ("layout/life_item_question_0".equals(tag)) {
            return new LifeItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMRECOMMENDGOODS: {
          if ("layout/life_item_recommend_goods_0".equals(tag)) {
            return new LifeItemRecommendGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_recommend_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEITEMREPLY: {
          if ("layout/life_item_reply_0".equals(tag)) {
            // For a reply view this returns a LifeItemQuestionBindingImpl, so a caller that casts
            // the result must cast to the question's type. Only the tag check differs from case
            // 23.
            return new LifeItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_item_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFELAYOUTAUDIOLIVE: {
          if ("layout/life_layout_audio_live_0".equals(tag)) {
            return new LifeLayoutAudioLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_audio_live is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFELAYOUTCHATPRIVATEINPUTBAR: {
          if ("layout/life_layout_chat_private_input_bar_0".equals(tag)) {
            return new LifeLayoutChatPrivateInputBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_chat_private_input_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFELAYOUTFLOATLAYER: {
          if ("layout/life_layout_float_layer_0".equals(tag)) {
            return new LifeLayoutFloatLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_float_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFELAYOUTINVITATIONCARD: {
          if ("layout/life_layout_invitation_card_0".equals(tag)) {
            return new LifeLayoutInvitationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_invitation_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFELAYOUTITEMINVITATIONTEMPLATE: {
          if ("layout/life_layout_item_invitation_template_0".equals(tag)) {
            return new LifeLayoutItemInvitationTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_item_invitation_template is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFELAYOUTLIVESTOP: {
          if ("layout/life_layout_live_stop_0".equals(tag)) {
            return new LifeLayoutLiveStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_live_stop is invalid. Received: " + tag);
        }
        // This is the last of the 32 cases. Because every local constant has a case, the switch is
        // left without a result only if a constant is added to the table without one.
        case  LAYOUT_LIFELAYOUTZHUBOINFO: {
          if ("layout/life_layout_zhubo_info_0".equals(tag)) {
            return new LifeLayoutZhuboInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_zhubo_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Handles layouts whose root is several views. A null or empty array returns null before the
   * lookup, so views[0] is never read out of range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known id the first view's tag is still required, so a null tag throws. When a tag is
    // present, no case follows and the method returns null for every id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags on the other root views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into a layout resource id. A null tag, or a tag not in the table such as
   * "layout/life_item_chat_1", gives 0, the same "not found" value that getDataBinder's lookup
   * uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so a miss returns 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id; for example, 14 gives "goods". Ids
   * outside 0 to 31 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted, so callers must handle a null name for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so its static table is built only when convertBrIdToString first uses
   * it, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 is the entry "_all". The ids run from 0 to 31 without gaps, and each string is
      // returned exactly as written here.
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
      // 31 is the highest id, so the SparseArray with capacity 32 holds all entries without
      // growing.
      sKeys.put(31, "viewmodel");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder. Each key must match, character for
   * character, the string its case compares against; otherwise a tag that getLayoutId resolves is
   * still rejected there. Like InnerBrLookup, the table is built on first use, here by
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 32 with HashMap's default load factor of 0.75 gives a resize threshold of 24,
     * so the 25th of the 32 puts grows the table once. Lookups behave the same either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys are the same literals the switch cases test. This one resolves to
      // R.layout.life_activity_life_live, whose local id in INTERNAL_LAYOUT_ID_LOOKUP is 1.
      sKeys.put("layout/life_activity_life_live_0", com.zalrerex.cloudlive.lifelive.R.layout.life_activity_life_live);
      sKeys.put("layout/life_dialog_fragment_custom_service_list_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_custom_service_list);
      sKeys.put("layout/life_dialog_fragment_invitation_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_invitation);
      sKeys.put("layout/life_dialog_fragment_line_switch_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_line_switch);
      sKeys.put("layout/life_dialog_fragment_more_features_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_more_features);
      sKeys.put("layout/life_dialog_fragment_popup_list_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_popup_list);
      sKeys.put("layout/life_dialog_fragment_qrcode_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_qrcode);
      sKeys.put("layout/life_dialog_fragment_question_list_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_question_list);
      sKeys.put("layout/life_dialog_fragment_report_0", com.zalrerex.cloudlive.lifelive.R.layout.life_dialog_fragment_report);
      sKeys.put("layout/life_fragment_custom_service_chat_private_0", com.zalrerex.cloudlive.lifelive.R.layout.life_fragment_custom_service_chat_private);
      sKeys.put("layout/life_fragment_ppt_0", com.zalrerex.cloudlive.lifelive.R.layout.life_fragment_ppt);
      sKeys.put("layout/life_fragment_recommend_goods_0", com.zalrerex.cloudlive.lifelive.R.layout.life_fragment_recommend_goods);
      sKeys.put("layout/life_item_chat_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_chat);
      sKeys.put("layout/life_item_chat_private_left_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_chat_private_left);
      sKeys.put("layout/life_item_chat_private_right_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_chat_private_right);
      sKeys.put("layout/life_item_custom_service_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_custom_service);
      sKeys.put("layout/life_item_emoticon_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_emoticon);
      sKeys.put("layout/life_item_feature_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_feature);
      sKeys.put("layout/life_item_goods_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_goods);
      sKeys.put("layout/life_item_invitation_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_invitation);
      sKeys.put("layout/life_item_life_broadcast_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_life_broadcast);
      sKeys.put("layout/life_item_popup_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_popup);
      sKeys.put("layout/life_item_question_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_question);
      sKeys.put("layout/life_item_recommend_goods_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_recommend_goods);
      // Maps to life_item_reply, not life_item_question, so getLayoutId keeps the two layouts
      // apart even though they share a binding class.
      sKeys.put("layout/life_item_reply_0", com.zalrerex.cloudlive.lifelive.R.layout.life_item_reply);
      sKeys.put("layout/life_layout_audio_live_0", com.zalrerex.cloudlive.lifelive.R.layout.life_layout_audio_live);
      sKeys.put("layout/life_layout_chat_private_input_bar_0", com.zalrerex.cloudlive.lifelive.R.layout.life_layout_chat_private_input_bar);
      sKeys.put("layout/life_layout_float_layer_0", com.zalrerex.cloudlive.lifelive.R.layout.life_layout_float_layer);
      sKeys.put("layout/life_layout_invitation_card_0", com.zalrerex.cloudlive.lifelive.R.layout.life_layout_invitation_card);
      sKeys.put("layout/life_layout_item_invitation_template_0", com.zalrerex.cloudlive.lifelive.R.layout.life_layout_item_invitation_template);
      sKeys.put("layout/life_layout_live_stop_0", com.zalrerex.cloudlive.lifelive.R.layout.life_layout_live_stop);
      // This is the last of the 32 tags, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP. The two
      // tables must list the same layouts.
      sKeys.put("layout/life_layout_zhubo_info_0", com.zalrerex.cloudlive.lifelive.R.layout.life_layout_zhubo_info);
    }
  }
}
