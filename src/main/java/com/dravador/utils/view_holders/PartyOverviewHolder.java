/*
 * Bare container for the title, hosts, details and cover image views of a party overview, with no
 * logic.
 */
package com.dravador.utils.view_holders;

import android.widget.TextView;

import com.dravador.ui.customviews.PMGlideImageView;

public class PartyOverviewHolder {
    public TextView partyTitleView;
    public TextView partyHostsView;
    public TextView partyDetailsView;
    public PMGlideImageView partyCovershotView;
}
