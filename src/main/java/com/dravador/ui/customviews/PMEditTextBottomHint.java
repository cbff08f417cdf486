/*
 * Lays out a floating-label field above a counter text, acting as the field's bottom-hint
 * listener. Children are sorted as they are added. The floating-label field is forced to the top
 * and tagged with this layout. The PMTextView becomes the counter. Hint updates write into that
 * counter.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravador.app.R;

public class PMEditTextBottomHint extends LinearLayout implements BottomHintUpdateListener {

    PMEditTextFloatingLabel textInputLayoutEditText;
    PMTextView counterTextView;

    public PMEditTextBottomHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the views are inflated with attachToRoot true, they pass through the addView
        // override below just like XML children.
        inflater.inflate(R.layout.custom_text_view, this, true);
    }

    @Override
    public void updateHintWithCounter(int numActual, int numTsums) {
        // Example: 12 and 80 give "(12/80)".
        String text = "(" + numActual + "/" + numTsums + ")";
        updateHintWithText(text);
    }
    @Override
    public void updateHintWithText(String text) {
        // counterTextView stays null until a PMTextView child is added, so hint updates must wait
        // until then.
        counterTextView.setText(text);
    }

    /**
     * Only these two view types are added; children of any other type do not join the layout.
     */
    public void addView(View child, final int index, final ViewGroup.LayoutParams params) {
        if(child instanceof  PMEditTextFloatingLabel) {
            textInputLayoutEditText = (PMEditTextFloatingLabel)child;
            // The tag lets the field find this layout as its BottomHintUpdateListener.
            textInputLayoutEditText.setTag(com.dravador.resources.R.id.BOTTOM_HINT_WIDGET_LISTENER, this);
            // Index 0 places the field first, whatever its position in the XML.
            super.addView(child, 0, params);
        } else if (child instanceof PMTextView) {
            counterTextView = (PMTextView)child;
            super.addView(child, index, params);
        }
    }
}
