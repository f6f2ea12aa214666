// Stand-in for CircleDialog's ConfigText callback (com.mylhyl:circleDialog, not served).
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
