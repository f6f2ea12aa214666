// Stand-in for CircleDialog's TextParams (com.mylhyl:circleDialog, not served): the message's
// colour, size (sp) and height (px; 0 = as tall as the text).
package com.mylhyl.circledialog.params;

public class TextParams {
    public int textColor = 0xFF333333;
    public int textSize = 16;
    public int height;
}
