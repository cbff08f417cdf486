/*
 * Plain holder for the widgets of the party header layout, so a caller looks each one up once and
 * then reuses the references on later binds. It has no logic, and every field stays null until a
 * caller assigns it.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public class PartyHeaderViewHolder {
    public PMGlideImageView partyCovershotImageView;
    public LinearLayout showroomCovershotLayout;
    public ImageView showroomCovershotIconView;

    public PMTextView showroomTitleTextView;
    public PMTextView showroomDescriptionTextView;

    public PMTextView hostLabel;
    public GridLayout hostImagesLayout;

    public ImageView timerIconView;
    public ImageView listingCountIconView;
    public PMTextView partyInfoTextView;

    public ImageView showroomsIconView;
    public PMTextView showroomsLabel;
    public PMTextView viewDetailsLabel;
    public LinearLayout filterWidgetLayout;
    public View emptyTextView;
}
