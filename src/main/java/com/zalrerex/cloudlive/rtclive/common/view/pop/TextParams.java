/*
 * Holds a piece of text and its style, and makes them Parcelable. The colour and size start from
 * circledialog defaults, gravity starts centred and the typeface style starts normal.
 * backgroundColor starts at 0.
 */
package com.zalrerex.cloudlive.rtclive.common.view.pop;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import com.mylhyl.circledialog.res.values.CircleColor;
import com.mylhyl.circledialog.res.values.CircleDimen;

public class TextParams implements Parcelable {
    public String text = "";

    public int textColor = CircleColor.CONTENT;
    public int textSize = CircleDimen.CONTENT_TEXT_SIZE;
    public int gravity = Gravity.CENTER;
    public int styleText = Typeface.NORMAL;
    public int backgroundColor;

    /**
     * Reads the fields in the order writeToParcel writes them: text, backgroundColor, textColor,
     * textSize, gravity, styleText. If one side changes order and the other does not, values land
     * in the wrong fields.
     */
    protected TextParams(Parcel in) {
        text = in.readString();
        backgroundColor = in.readInt();
        textColor = in.readInt();
        textSize = in.readInt();
        gravity = in.readInt();
        styleText = in.readInt();
    }

    public TextParams() {
    }


    /**
     * Parcel readers use this to rebuild instances. newArray only allocates an array of nulls.
     */
    public static final Creator<TextParams> CREATOR = new Creator<TextParams>() {
        @Override
        public TextParams createFromParcel(Parcel in) {
            return new TextParams(in);
        }

        @Override
        public TextParams[] newArray(int size) {
            return new TextParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Writes no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(backgroundColor);
        dest.writeInt(textColor);
        dest.writeInt(textSize);
        dest.writeInt(gravity);
        dest.writeInt(styleText);
    }
}
