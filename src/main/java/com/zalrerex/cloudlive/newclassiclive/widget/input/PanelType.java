/*
 * Four constants naming panel kinds, with NONE for no panel.
 */
package com.zalrerex.cloudlive.newclassiclive.widget.input;

public enum PanelType {
    INPUT_MOTHOD,
    EXPRESSION,
    MORE,
    NONE
}
