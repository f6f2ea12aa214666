package com.zalrerex.cloudlive.lifelive;

/**
 * A data binding aware class containing IDs for binding library.
 * <p>For instance, the Binding class will refer to the [data] variable as [BR.data].</p>
 */
public class BR {
  /**
   * The data binding variable ID for all variables.
   */
  public static final int _all = 0;

  /**
   * Zero is taken by _all, so every named ID is positive; BindingRecyclerViewAdapter sets its item
   * only for IDs above zero.
   */
  public static final int awardEntity = 1;

  /**
   * The data binding variable ID for the broadcastEntity.
   */
  public static final int broadcastEntity = 2;

  /**
   * The data binding variable ID for the chatEntity.
   */
  public static final int chatEntity = 3;

  /**
   * The data binding variable ID for the chat info.
   */
  public static final int chatInfo = 4;

  /**
   * The data binding variable ID for the clickHandler.
   */
  public static final int clickHandler = 5;

  /**
   * The data binding variable ID for the count.
   */
  public static final int count = 6;

  /**
   * The data binding variable ID for the courseBean.
   */
  public static final int courseBean = 7;

  /**
   * The data binding variable ID for the data.
   */
  public static final int data = 8;

  /**
   * The data binding variable ID for the downloadInfoMode.
   */
  public static final int downloadInfoMode = 9;

  /**
   * The data binding variable ID for the emoticon.
   */
  public static final int emoticon = 10;

  /**
   * The data binding variable ID for the emptyData.
   */
  public static final int emptyData = 11;

  /**
   * The data binding variable ID for the feature.
   */
  public static final int feature = 12;

  /**
   * The data binding variable ID for the fullscreen.
   */
  public static final int fullscreen = 13;

  /**
   * The data binding variable ID for the goods.
   */
  public static final int goods = 14;

  /**
   * The data binding variable ID for the handler.
   */
  public static final int handler = 15;

  /**
   * The data binding variable ID for the info.
   */
  public static final int info = 16;

  /**
   * The data binding variable ID for the item.
   */
  public static final int item = 17;

  /**
   * The data binding variable ID for the lastChatEntity.
   */
  public static final int lastChatEntity = 18;

  /**
   * The data binding variable ID for the loginViewModel.
   */
  public static final int loginViewModel = 19;

  /**
   * The data binding variable ID for the lottery.
   */
  public static final int lottery = 20;

  /**
   * The data binding variable ID for the memberRole.
   */
  public static final int memberRole = 21;

  /**
   * The data binding variable ID for the parnter.
   */
  public static final int parnter = 22;

  /**
   * The data binding variable ID for the pictureScan.
   */
  public static final int pictureScan = 23;

  /**
   * The data binding variable ID for the postion.
   */
  public static final int postion = 24;

  /**
   * The data binding variable ID for the questionEntity.
   */
  public static final int questionEntity = 25;

  /**
   * The data binding variable ID for the resultItem.
   */
  public static final int resultItem = 26;

  /**
   * The data binding variable ID for the test.
   */
  public static final int test = 27;

  /**
   * The data binding variable ID for the tips.
   */
  public static final int tips = 28;

  /**
   * The data binding variable ID for the url.
   */
  public static final int url = 29;

  /**
   * The data binding variable ID for the videoData.
   */
  public static final int videoData = 30;

  /**
   * The data binding variable ID for the viewmodel.
   */
  public static final int viewmodel = 31;
}
