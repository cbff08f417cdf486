/*
 * The filter bar of the people lists: a horizontally scrolling row of chips, one a filter
 * (filters, sort, category, city, brand, size), each showing the filter's name over its current
 * value. The page hands in the chips as WidgetItemInfoHolders keyed by their button; a chip's
 * view carries its holder as tag, so the page's click listener knows which filter was tapped.
 * A chip with a value other than "all" is shown as selected.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.ui.fragments.PeopleFilterFragment;
import com.dravador.utils.view_holders.WidgetItemInfoHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class PeoplesFilterWidget extends HorizontalScrollView {

    private final LinearLayout container;
    private final Map<PeopleFilterFragment.FILTER_BUTTON, WidgetItemInfoHolder> items = new LinkedHashMap<>();

    public PeoplesFilterWidget(Context context) {
        this(context, null);
    }

    public PeoplesFilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.peoples_filter_bar_layout_container, this, false);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the chips with one for each holder, in the map's order. */
    public void createWidget(Map<PeopleFilterFragment.FILTER_BUTTON, WidgetItemInfoHolder> widgetItems) {
        container.removeAllViews();
        items.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Map.Entry<PeopleFilterFragment.FILTER_BUTTON, WidgetItemInfoHolder> entry : widgetItems.entrySet()) {
            WidgetItemInfoHolder holder = entry.getValue();
            LinearLayout chip = (LinearLayout) inflater.inflate(R.layout.peoples_filter_bar_item, container, false);
            holder.layout = chip;
            holder.labelTexView = chip.findViewById(R.id.filter_label);
            holder.descriptionTextView = chip.findViewById(R.id.filter_description);
            chip.setTag(holder);
            chip.setOnClickListener(holder.listener);
            container.addView(chip);
            items.put(entry.getKey(), holder);
            render(holder);
        }
        showSeparators();
    }

    /** Shows the filter's current value; selected chips are highlighted. */
    public void updateWidgetItem(String description, PeopleFilterFragment.FILTER_BUTTON button, boolean selected) {
        WidgetItemInfoHolder holder = items.get(button);
        if (holder == null) {
            return;
        }
        holder.description = description;
        holder.isSelected = selected;
        render(holder);
    }

    public void hideWidgetItem(PeopleFilterFragment.FILTER_BUTTON button) {
        WidgetItemInfoHolder holder = items.get(button);
        if (holder != null && holder.layout != null) {
            holder.layout.setVisibility(GONE);
            showSeparators();
        }
    }

    public int getVisibleItemsCount() {
        int count = 0;
        for (WidgetItemInfoHolder holder : items.values()) {
            if (holder.layout != null && holder.layout.getVisibility() == VISIBLE) {
                count++;
            }
        }
        return count;
    }

    public int getSelectedVisibleItemsCount() {
        int count = 0;
        for (WidgetItemInfoHolder holder : items.values()) {
            if (holder.isSelected && holder.layout != null && holder.layout.getVisibility() == VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /** Insets the row of chips from the screen's edges. */
    public void enablePadding() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        container.setPadding(padding, container.getPaddingTop(), padding, container.getPaddingBottom());
    }

    private void render(WidgetItemInfoHolder holder) {
        if (holder.labelTexView != null) {
            holder.labelTexView.setText(holder.label);
        }
        if (holder.descriptionTextView != null) {
            holder.descriptionTextView.setText(holder.description);
            holder.descriptionTextView.setTextColor(ContextCompat.getColor(getContext(),
                    holder.isSelected ? R.color.textColorLightBurgundy : R.color.textColorBlack));
        }
        if (holder.layout != null) {
            holder.layout.setContentDescription(holder.label + " " + holder.description);
        }
    }

    /** A separator follows every visible chip but the last. */
    private void showSeparators() {
        View lastVisible = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View chip = container.getChildAt(i);
            View separator = chip.findViewById(R.id.filterSeparatorView);
            if (separator != null) {
                separator.setVisibility(VISIBLE);
            }
            if (chip.getVisibility() == VISIBLE) {
                lastVisible = chip;
            }
        }
        if (lastVisible != null) {
            View separator = lastVisible.findViewById(R.id.filterSeparatorView);
            if (separator != null) {
                separator.setVisibility(GONE);
            }
        }
    }
}
