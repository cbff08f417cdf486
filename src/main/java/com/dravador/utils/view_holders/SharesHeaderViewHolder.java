/*
 * Plain holder for a shares header's views: title, background covershot, avatar image, and the
 * follow button layout together with the layout that wraps it.
 */
package com.dravador.utils.view_holders;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.UserFollowButtonLayout;

public class SharesHeaderViewHolder {
    public TextView titleView;
    public PMGlideImageView bgCovershotImageView;
    public PMAvataarGlideImageView avataarImageView;
    public UserFollowButtonLayout followFollowingButtonLayout;
    public LinearLayout followButtonWrapper;
}
