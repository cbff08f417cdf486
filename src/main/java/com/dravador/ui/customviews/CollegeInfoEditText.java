/*
 * Shows a college name with a shortened graduation year in the inner editText, and cuts the
 * college name down with an ellipsis until the text fits the view's width. setCollegeInfo only
 * stores the display strings. The text itself is set during onLayout after a size change, where
 * resizeText rebuilds it through getDisplayText and measures it with getTextWidth.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

public class CollegeInfoEditText extends PMEditTextCustom {

    private String collegeName;
    private String graduationYear;

    private String collegeDisplayString;
    private String graduationDisplayString;
    private boolean mNeedsResize = false;

    private float mSpacingMult = 1.0f;
    private float mSpacingAdd = 0.0f;

    public CollegeInfoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: "State" with "2019" gives "'19" and shows "State '19"; no college with "2019" gives
     * "Class of '19". A college with a non-empty year of three or fewer characters leaves the
     * earlier year string in place.
     */
    public void setCollegeInfo(String college, String year) {
        collegeName = college;
        graduationYear = year;
        collegeDisplayString = college;
        if(collegeName != null && !collegeName.isEmpty()) {
            if(graduationYear != null && graduationYear.length() > 3) {
                graduationDisplayString = "'" + graduationYear.substring(2);
            } else if(graduationYear == null || graduationYear.isEmpty()) {
                graduationDisplayString = "";
            }
        } else {
            if(graduationYear != null && graduationYear.length() > 3) {
                graduationDisplayString = "Class of '" + graduationYear.substring(2);
            } else if(graduationYear == null || graduationYear.isEmpty()) {
                graduationDisplayString = "";
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // Only marks the size change; the text is recomputed in onLayout, once the bounds are
            // known.
            mNeedsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || mNeedsResize) {
            // Space left inside the compound padding on each axis is the limit the text must fit.
            int widthLimit = (right - left) - editText.getCompoundPaddingLeft()
                    - editText.getCompoundPaddingRight();
            int heightLimit = (bottom - top) - editText.getCompoundPaddingBottom()
                    - editText.getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
            mNeedsResize = false;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public void resizeText(int width, int height) {
        String displayString = getDisplayText(0);
        // With nothing to show, or no room to show it, the field is cleared.
        if (displayString == null || (displayString.length() == 0) || height <= 0 || width <= 0) {
            editText.setText("");
            return;
        }
        int truncCount = 0;

        TextPaint paint = new TextPaint(editText.getPaint());

        // Shorten the college name until the text fits the available width
        int requiredTextWidth = getTextWidth(displayString, paint, width, 0);
        // truncCount is incremented before and after each call, so the cuts tried are 1, 3, 5 and
        // so on characters from the end of the college name.
        while(requiredTextWidth > width && collegeDisplayString != null
                && truncCount < collegeDisplayString.length()) {
            getTextWidth(displayString, paint, width, 0.0f);
            truncCount++;
            displayString = getDisplayText(truncCount);
            truncCount++;
            requiredTextWidth = getTextWidth(displayString, paint, width, 0.0f);
        }

        editText.setText(displayString);
    }

    private String getDisplayText(int truncCount) {
        if(collegeDisplayString == null || collegeDisplayString.isEmpty()) {
            return graduationDisplayString;
        }
        // Drops truncCount characters from the end of the college name; for example "Stanford"
        // with 3 gives "Stanf...", followed by a space and the year part.
        String displayText = collegeDisplayString.substring(0, collegeDisplayString.length() - truncCount);
        if(truncCount > 0) {
            displayText += "...";
        }

        if(graduationDisplayString != null) {
            displayText += " " + graduationDisplayString;
        }

        return displayText;
    }

    private int getTextWidth(String text, TextPaint paint, int targetWidth, float lowerTextSize) {
        // The width is measured on a copy set to the editText's current text size, so the paint
        // passed in is left unchanged.
        TextPaint paintCopy = new TextPaint(paint);
        paintCopy.setTextSize(editText.getTextSize());
        int textWidth = (int)paintCopy.measureText(text);
        return textWidth;
    }
}
