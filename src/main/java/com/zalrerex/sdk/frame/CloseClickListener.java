/*
 * Click listener that dismisses the network line choice fragment it was created with.
 */
package com.zalrerex.sdk.frame;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NetworkChoiceFragment fragment;

    CloseClickListener(NetworkChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
