/*
 * An edit text that draws a bold label inside its own left padding, wrapped to a fixed label
 * width. The constructor reads the label text and width from the LabelledEditText styleable,
 * widens the left padding by that width, and builds the label layout. onDraw paints the field,
 * then draws that layout at the original left padding and the vertical offset held in paddingTop.
 * setLabelText and refresh rebuild the layout, which can also change the view's height.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.dravador.app.R;
import com.dravador.utils.ViewUtils;

public class ListingEditorLabelledEditText extends PMEditText {

    TextPaint labelPaint;


    private int labelTextColor = getResources().getColor(R.color.textColorGray);
    private String labelText;
    private float labelTextWidth;

    StaticLayout staticLayout;
    private int paddingTop;
    private int paddingLeft;

    public ListingEditorLabelledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelledEditText);

        // Index 0 is the label text and index 1 its width in pixels; a missing label becomes empty
        // so the length checks and layout below never see null.
        labelText = a.getString(0);
        labelTextWidth = a.getDimension(1, 0f);

        if (labelText == null) {
            labelText = "";
        }
        // Captured before the label width is added, so onDraw places the label at the original
        // left edge rather than where the field's text starts.
        paddingLeft = getPaddingLeft();
        paddingTop = 0;
        // A non-empty label with no width gets 100dp; an empty label keeps width 0 and adds no
        // padding.
        if (labelTextWidth == 0 && labelText.length() > 0) {
            labelTextWidth = ViewUtils.dipToPixels(context, 100.0f);
        }


        setPadding(paddingLeft + (int) labelTextWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());


        labelPaint = new TextPaint();

        determineLabelTextProp();

        a.recycle();
    }

    private void determineLabelTextProp() {
        Rect bounds = new Rect();
        labelPaint.setTextSize(ViewUtils.dipToPixels(getContext(), 14.0f));
        labelPaint.setColor(labelTextColor);
        labelPaint.getTextBounds(labelText, 0, labelText.length(), bounds);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);

        staticLayout = new StaticLayout(labelText, labelPaint, (int) labelTextWidth, Layout.Alignment.ALIGN_NORMAL, 0.9f, 1.0f, true);
        if (staticLayout.getLineCount() > 1) {
            /* multi-line label: shift it by the text bounds top and grow the view to fit */
            paddingTop = getPaddingTop() + bounds.top;
            setHeight(getHeight() + Math.abs(paddingTop));
        } else {
            // The shrink below subtracts the paddingTop left from an earlier call, before it is
            // reset, so the order of these steps matters.
            StaticLayout staticLayoutPostInvite = new StaticLayout(
                    getText(), getPaint(), getWidth(), Layout.Alignment.ALIGN_NORMAL, 0.9f, 1.0f, true);

            if(staticLayoutPostInvite.getLineCount() <= 0) {
              setHeight(getHeight() - Math.abs(paddingTop));  
            }
            paddingTop = getPaddingTop();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
 
        canvas.save();

        // save and restore keep this translation from affecting any drawing after the label.
        canvas.translate(paddingLeft, paddingTop);
        staticLayout.draw(canvas);

        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * The label width and left padding stay as set in the constructor; only the wrapped layout is
     * rebuilt.
     */
    public void setLabelText(String text) {
        labelText = text;
        determineLabelTextProp();
        invalidate();
    }

    /**
     * The field is updated too, so a later determineLabelTextProp keeps this color instead of the
     * default gray.
     */
    public void setLabelTextColor(int color) {
        labelTextColor = color;
        labelPaint.setColor(color);
        invalidate();
    }

    public void refresh() {
       determineLabelTextProp();
    }
    
    /**
     * Changes the typeface of the field's own text paint, not the label's paint.
     */
    public void valueToBold() {
        TextPaint thisTextPaint = this.getPaint();
        thisTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        invalidate();
    }
    
    public void valueToNormal() {
        TextPaint thisTextPaint = this.getPaint();
        thisTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        invalidate();
    }
}
