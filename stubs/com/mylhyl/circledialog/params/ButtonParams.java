// Stand-in for CircleDialog's ButtonParams (com.mylhyl:circleDialog, not served): a button's text
// colour, text size (sp) and height (px).
package com.mylhyl.circledialog.params;

public class ButtonParams {
    public int textColor = 0xFF1E88E5;
    public int textSize = 16;
    public int height;
}
