/*
 * The content (image) layout of a feed item: the layout the server assigned, the one shown (which a
 * screen may override), the light or dark theme, and whether the covershots get a border.
 */
package com.dravador.data_model.models;

public class FeedItemImageLayout extends FeedItemLayout {
    public enum Theme {
        DEFAULT,
        DARK
    }

    public enum BorderState {
        SHOW,
        HIDE
    }

    public Layout currentServerAssignedLayout = Layout.INVALID;
    public Layout currentLayout = Layout.INVALID;
    public Theme theme = Theme.DEFAULT;
    public BorderState borderState = BorderState.HIDE;

    public FeedItemImageLayout() {
    }

    /**
     * Takes the server's layout name (matched without regard to case; an unknown one is INVALID),
     * theme ("dark" or the default) and border ("show" or hidden).
     */
    public FeedItemImageLayout(String layout, String theme, String border) {
        currentServerAssignedLayout = layoutOf(layout);
        currentLayout = currentServerAssignedLayout;
        this.theme = "dark".equalsIgnoreCase(theme) ? Theme.DARK : Theme.DEFAULT;
        this.borderState = "show".equalsIgnoreCase(border) ? BorderState.SHOW : BorderState.HIDE;
    }

    static Layout layoutOf(String layout) {
        if (layout != null) {
            for (Layout value : Layout.values()) {
                if (value.name().equalsIgnoreCase(layout)) {
                    return value;
                }
            }
        }
        return Layout.INVALID;
    }

    public Layout getCurrentLayout() {
        return currentLayout;
    }

    public BorderState getBorderState() {
        return borderState;
    }
}
