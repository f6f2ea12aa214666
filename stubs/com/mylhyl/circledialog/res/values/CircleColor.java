// Stand-in for CircleDialog's colour values (com.mylhyl:circleDialog, not served): the content
// text colour, as the TextParams stand-in uses.
package com.mylhyl.circledialog.res.values;

public class CircleColor {
    public static final int CONTENT = 0xFF333333;
}
