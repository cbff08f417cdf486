/*
 * The picture of one slot of the older listing editor's photo grid (listingeditor_image_list_row),
 * which PMEditListingImageSelectorView_New fills and clears.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PMEditListingImageView extends AppCompatImageView {

    public PMEditListingImageView(Context context) {
        super(context);
    }

    public PMEditListingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
