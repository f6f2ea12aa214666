/*
 * Event with an int type and an optional untyped payload. getObject casts the payload unchecked,
 * so a wrong type fails only at the caller's assignment.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.bean;

public class ViewModelEvent {
    private int type;
    private Object msg;

    public ViewModelEvent(int type) {
        this.type = type;
    }

    public ViewModelEvent(int type, Object msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public <T> T getObject(){
        return (T) msg;
    }
}
