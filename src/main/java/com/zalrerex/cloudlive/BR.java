/*
 * Gives each data binding variable name a fixed integer id, in alphabetical order from 0 to 31.
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to these names, so both lists must
 * change together.
 */
package com.zalrerex.cloudlive;

public class BR {
  /**
   * Id 0 stands for all variables at once rather than one named variable.
   */
  public static final int _all = 0;

  public static final int awardEntity = 1;

  public static final int broadcastEntity = 2;

  public static final int chatEntity = 3;

  public static final int chatInfo = 4;

  public static final int clickHandler = 5;

  public static final int count = 6;

  public static final int courseBean = 7;

  public static final int data = 8;

  public static final int downloadInfoMode = 9;

  public static final int emoticon = 10;

  public static final int emptyData = 11;

  public static final int feature = 12;

  public static final int fullscreen = 13;

  public static final int goods = 14;

  public static final int handler = 15;

  public static final int info = 16;

  public static final int item = 17;

  public static final int lastChatEntity = 18;

  public static final int loginViewModel = 19;

  public static final int lottery = 20;

  public static final int memberRole = 21;

  /**
   * Spelled as it stands; InnerBrLookup holds the same spelling for id 22, so renaming only here
   * would break id-to-name lookup.
   */
  public static final int parnter = 22;

  public static final int pictureScan = 23;

  /**
   * Same spelling rule as parnter: InnerBrLookup maps 24 to this exact name.
   */
  public static final int postion = 24;

  public static final int questionEntity = 25;

  public static final int resultItem = 26;

  public static final int test = 27;

  public static final int tips = 28;

  public static final int url = 29;

  public static final int videoData = 30;

  public static final int viewmodel = 31;
}
