/*
 * Holds one integer code, 1200, for whiteboard page frame events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class WhiteboardEventType {
    public static final int LIVE_WHITE_BOARD_PAGE_FRAME = 1200;
}
