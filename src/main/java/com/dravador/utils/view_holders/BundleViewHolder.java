/*
 * Holds references to a bundle row's user name, avatar and three image views, with no behaviour.
 */
package com.dravador.utils.view_holders;

import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public class BundleViewHolder {
    public PMTextView userName;
    public PMGlideImageView avataar;
    public PMGlideImageView image1;
    public PMGlideImageView image2;
    public PMGlideImageView image3;
}
