/*
 * Integer codes 1010 and 1011 for question events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class QuestionEventType {
    public static final int DEL_QUESION = 1011;
    public static final int QUESION = 1010;
}
