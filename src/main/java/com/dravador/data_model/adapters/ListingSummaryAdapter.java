/*
 * The listing grid adapter of the closet, likes, recent views, just picked, shop and tag screens:
 * header, content and footer rows from PMRecyclerAdapter, each bound by a ListingItemViewHolder.
 * View types are the rows' layout ids, given by the screen's adapter helper; view type 0 is the
 * header spacer. The mode (normal, tag, remove, shop, no click) and the screen's listeners and
 * settings set here are handed to every holder before it is bound.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.data_model.models.Domain;
import com.dravador.stories.overlay.utils.TagListingCallback;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.view_holders.ListingItemViewHolder;

import java.util.Date;

public class ListingSummaryAdapter extends PMRecyclerAdapter<ListingItemViewHolder> {

    public enum Mode {
        NORMAL,
        TAG,
        REMOVE,
        SHOP,
        NO_CLICK
    }

    protected PMFragment ownerFragment;
    private final TagListingCallback callback;
    private final Domain homeDomain;
    private final Domain viewingDomain;
    private Mode mode = Mode.NORMAL;
    private Date visitedTime;
    private String experienceFooterText;
    private View.OnClickListener marketChangeListener;
    private View.OnClickListener domainChangeListener;
    private TextClickListener mySizeClickListener;
    private boolean addToBundleLaunch = false;

    public ListingSummaryAdapter(PMFragment ownerFrag, PMRecyclerAdapterHelper helper, Domain homeDomain) {
        this(null, ownerFrag, helper, homeDomain, null);
    }

    public ListingSummaryAdapter(PMFragment ownerFrag, PMRecyclerAdapterHelper helper, Domain homeDomain, Domain viewingDomain) {
        this(null, ownerFrag, helper, homeDomain, viewingDomain);
    }

    public ListingSummaryAdapter(TagListingCallback callback, PMFragment ownerFrag, PMRecyclerAdapterHelper helper, Domain homeDomain) {
        this(callback, ownerFrag, helper, homeDomain, null);
    }

    private ListingSummaryAdapter(TagListingCallback callback, PMFragment ownerFrag, PMRecyclerAdapterHelper helper,
                                  Domain homeDomain, Domain viewingDomain) {
        super(ownerFrag.requireContext(), helper);
        this.callback = callback;
        this.ownerFragment = ownerFrag;
        this.homeDomain = homeDomain;
        this.viewingDomain = viewingDomain;
    }

    @Override
    public ListingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header spacer has no layout: an empty view whose height the holder sets.
            return new ListingItemViewHolder(new View(parent.getContext()), homeDomain);
        }
        View view = inflater.inflate(viewType, parent, false);
        return new ListingItemViewHolder(view, viewType, ownerFragment, this, contentCount(),
                experienceFooterText, homeDomain, viewingDomain);
    }

    @Override
    public void onBindViewHolder(ListingItemViewHolder holder, int position) {
        // Holders are recycled across screens' settings changes, so each bind hands them the
        // current ones first.
        holder.setMode(mode);
        holder.setVisitedTime(visitedTime);
        holder.setCallback(callback);
        holder.setMarketChangeListener(marketChangeListener);
        holder.setDomainChangeListener(domainChangeListener);
        holder.setMySizeClickListener(mySizeClickListener);
        holder.update(getItem(position), position);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Listings first published at or after this time get the "new" border; null turns it off. */
    public void setVisitedTime(Date visitedTime) {
        this.visitedTime = visitedTime;
    }

    /** The name shown in the change-experience footer; read when a holder is created. */
    public void setExperienceFooterText(String experienceFooterText) {
        this.experienceFooterText = experienceFooterText;
    }

    public void setMarketChangeListener(View.OnClickListener marketChangeListener) {
        this.marketChangeListener = marketChangeListener;
    }

    public void setDomainChangeListener(View.OnClickListener domainChangeListener) {
        this.domainChangeListener = domainChangeListener;
    }

    /** The "my size" link of the footer; null leaves the footer without it. */
    public void setMySizeClickListener(TextClickListener mySizeClickListener) {
        this.mySizeClickListener = mySizeClickListener;
    }

    /**
     * Set when the grid was opened to pick a listing for a bundle: a successful add then closes
     * the screen instead of opening the bundle page.
     */
    public boolean isAddToBundleLaunch() {
        return addToBundleLaunch;
    }

    public void setAddToBundleLaunch(boolean addToBundleLaunch) {
        this.addToBundleLaunch = addToBundleLaunch;
    }
}
