package com.zalrerex.sdk.module;

/**
 * Base of the room's message entities (chat and system messages): the sender's role, the time
 * shown, and release() for entities that are pooled.
 */
public abstract class HtBaseMessageEntity {
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getShowTime() {
        return null;
    }

    public abstract void release();
}
