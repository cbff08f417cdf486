/*
 * One button of the main tab bar: it shows its icon, or its selected icon while its tab is the
 * current one, and names the page its tab opens (fragmentId) and a tag for tracking.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.dravador.resources.R;

public class PMTabButton extends AppCompatImageButton {

    /**
     * Shown when the button is not selected, and also when selected but selectedIcon is null.
     */
    @Nullable
    private Drawable icon;
    @Nullable
    private Drawable selectedIcon;
    /**
     * Stays 0 when the attribute is absent or the button is built in code without attributes.
     */
    private int fragmentId;
    @Nullable
    private String tabTag;

    public PMTabButton(Context context) {
        this(context, null);
    }

    public PMTabButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PMTabButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null for the one-argument constructor; such a button gets its icons only
        // through setIcons.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PMTabButton);
            icon = a.getDrawable(R.styleable.PMTabButton_PMIcon);
            selectedIcon = a.getDrawable(R.styleable.PMTabButton_selectedIcon);
            fragmentId = a.getInt(R.styleable.PMTabButton_fragmentId, 0);
            tabTag = a.getString(R.styleable.PMTabButton_tag);
            a.recycle();
        }
        // Removing the default button background leaves only the icon drawn.
        setBackground(null);
        showIcon();
    }

    public void setIcons(@Nullable Drawable icon, @Nullable Drawable selectedIcon) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        showIcon();
    }

    public int getFragmentId() {
        return fragmentId;
    }

    @Nullable
    public String getTabTag() {
        return tabTag;
    }

    @Override
    public void setSelected(boolean selected) {
        // super runs first so that isSelected() inside showIcon already reads the new state.
        super.setSelected(selected);
        showIcon();
    }

    private void showIcon() {
        Drawable shown = isSelected() && selectedIcon != null ? selectedIcon : icon;
        // With both icons null the previous image is kept rather than cleared.
        if (shown != null) {
            setImageDrawable(shown);
        }
    }
}
