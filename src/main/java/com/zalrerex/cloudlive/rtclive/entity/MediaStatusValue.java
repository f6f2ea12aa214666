/*
 * Carries two public flags for a media state: isOpen and isZhubo.
 */
package com.zalrerex.cloudlive.rtclive.entity;

public class MediaStatusValue {
    public boolean isZhubo;
    public boolean isOpen;

    /**
     * The argument order is isOpen then isZhubo, the reverse of the field order, so positional
     * calls must follow this signature.
     */
    public MediaStatusValue(boolean isOpen, boolean isZhubo) {
        this.isOpen = isOpen;
        this.isZhubo = isZhubo;
    }
}
