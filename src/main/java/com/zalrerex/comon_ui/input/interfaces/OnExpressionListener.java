package com.zalrerex.comon_ui.input.interfaces;

import com.zalrerex.comon_ui.emoticon.Emoticon;

/**
 * The expression panel's choices: an emoticon picked, or the last one removed.
 */
public interface OnExpressionListener {
    void OnExpressionSelected(Emoticon emoticon);

    void OnExpressionRemove();
}
