/*
 * Builds SpannableStrings in which one range of the text is drawn in a colour given as a string
 * such as "#FF0000". Color.parseColor throws IllegalArgumentException for a colour it can't parse.
 * setSpan throws IndexOutOfBoundsException when the range falls outside the text.
 */
package com.vellalin.cleaning.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableUtil {

    public static SpannableString colorChange(String color,
                                              String value, int index, int end) {
        SpannableString spannableString = new SpannableString(value);
        ForegroundColorSpan span = new ForegroundColorSpan(
                Color.parseColor(color));
        // Colours [index, end); for example, colorChange("#FF0000", "Cleaned 12MB", 8, 12) colours
        // only "12MB". With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge does not take
        // the colour.
        spannableString.setSpan(span, index, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString colorChangeEnd(String color,
                                                 String value, int index) {
        SpannableString spannableString = new SpannableString(value);
        ForegroundColorSpan span = new ForegroundColorSpan(
                Color.parseColor(color));
        // Runs from index through the last character, so index equal to the length gives an empty
        // span.
        spannableString.setSpan(span, index, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
