package com.dravador.data_model.models.inner_models;

import com.dravador.data_model.models.FeedItemLayout;

/*
    FeedItemFooterLayout carries the footer layout type for a feed item with its layout type.
 */
public class FeedItemFooterLayout extends FeedItemLayout{
    /**
     * Stays INVALID unless a layout is passed to the one-argument constructor.
     */
    public Layout currentLayout = Layout.INVALID ;

    public FeedItemFooterLayout() {
    }

    public FeedItemFooterLayout(Layout layoutType) {
        currentLayout = layoutType;
    }

    public Layout getCurrentLayout() {
        return currentLayout;
    }
}
