/*
 * Integer codes 1042 and 1043 for new and ended quick answer sheets.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class QuickAnswerSheetEventType {
    public static final int QUICK_ANSWER_SHEET_END = 1043;
    public static final int QUICK_ANSWER_SHEET_NEW = 1042;
}
