/*
 * Static helpers that make an EditText focusable and focus it, clear its focus, and ask the input
 * method service to show or hide the soft keyboard for it.
 */
package com.zalrerex.cloudlive.newclassiclive.widget.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focus and soft keyboard helpers of the input panel.
 */
public class InputUtil {

    public static void requestFocus(EditText editText) {
        // Both flags are set before requestFocus, because a view that is not focusable refuses
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public static void loseFocus(EditText editText) {
        editText.clearFocus();
    }

    public static void showSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may ignore the
            // request.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so the field must be attached to a window for this to
            // address it.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
