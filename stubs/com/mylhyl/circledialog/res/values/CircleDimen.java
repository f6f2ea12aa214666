// Stand-in for CircleDialog's dimension values (com.mylhyl:circleDialog, not served): the content
// text size (sp), as the TextParams stand-in uses.
package com.mylhyl.circledialog.res.values;

public class CircleDimen {
    public static final int CONTENT_TEXT_SIZE = 16;
}
