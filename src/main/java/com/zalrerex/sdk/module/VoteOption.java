package com.zalrerex.sdk.module;

import java.io.Serializable;

/**
 * One option of a vote: its text and whether the user selected it.
 */
public class VoteOption implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;
    private boolean isSelected;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
