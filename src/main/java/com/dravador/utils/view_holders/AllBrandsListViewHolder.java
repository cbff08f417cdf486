/*
 * Holds the title text view of one all-brands list row.
 */
package com.dravador.utils.view_holders;

import com.dravador.ui.customviews.PMTextView;

public class AllBrandsListViewHolder  {
    public PMTextView title;
}
