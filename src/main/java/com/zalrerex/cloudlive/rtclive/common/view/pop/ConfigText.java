/*
 * A callback that lets a caller adjust the circledialog library's TextParams, not the TextParams
 * class in this package.
 */
package com.zalrerex.cloudlive.rtclive.common.view.pop;

public interface ConfigText {
    void onConfig(com.mylhyl.circledialog.params.TextParams params);
}
