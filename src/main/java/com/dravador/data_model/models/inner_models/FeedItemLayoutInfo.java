/*
 * Groups a numeric layout id with the image, header and footer layouts of one feed item.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.data_model.models.FeedItemImageLayout;

public class FeedItemLayoutInfo {
    public int layoutId;
    public FeedItemImageLayout imageLayout;
    public FeedItemHeaderLayout headerLayout;
    public FeedItemFooterLayout footerLayout;
}
