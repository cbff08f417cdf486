/*
 * A two-way sort switch over a list (e.g. "Fresh closets" | "Just joined"): two side-by-side
 * buttons of which one is selected. A tap selects the button and tells the listener which side was
 * picked; selectLeftButton/selectRightButton set the selection without telling it.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravador.utils.CollectionSortWidgetListener;

public class CollectionSortWidget extends LinearLayout {

    public enum SortType { Left, Right }

    /**
     * A side that is not selected is drawn at half opacity; the selected side is fully opaque.
     */
    private static final float UNSELECTED_ALPHA = 0.5f;

    private final Button leftButton;
    private final Button rightButton;
    private CollectionSortWidgetListener listener;

    public CollectionSortWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The buttons are added in this order, so the left one sits first in the horizontal row.
        leftButton = addSideButton(context);
        rightButton = addSideButton(context);
        leftButton.setOnClickListener(v -> pick(SortType.Left));
        rightButton.setOnClickListener(v -> pick(SortType.Right));
        // The widget starts with the left side selected. No listener is set yet, so nothing is
        // told.
        selectLeftButton();
    }

    private Button addSideButton(Context context) {
        Button button = new Button(context);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 on each button splits the row evenly between the two.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setSortSelectionListener(CollectionSortWidgetListener listener) {
        this.listener = listener;
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void selectLeftButton() {
        select(SortType.Left);
    }

    public void selectRightButton() {
        select(SortType.Right);
    }

    /**
     * The buttons are marked before the listener is called, so the listener already sees the new
     * selection if it reads the buttons.
     */
    private void pick(SortType side) {
        select(side);
        if (listener != null) {
            listener.sortWidgetClicked(side);
        }
    }

    /**
     * Both buttons are set on every call, so exactly one ends up selected. For example, Right
     * marks the left button false and the right button true.
     */
    private void select(SortType side) {
        mark(leftButton, side == SortType.Left);
        mark(rightButton, side == SortType.Right);
    }

    private static void mark(Button button, boolean selected) {
        button.setSelected(selected);
        // A null typeface keeps the default font family and changes only the bold or normal style.
        button.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        button.setAlpha(selected ? 1f : UNSELECTED_ALPHA);
    }
}
