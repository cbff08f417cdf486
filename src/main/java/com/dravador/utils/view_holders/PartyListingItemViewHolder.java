/*
 * List item holder that, when built with the party header layout, looks up the header widgets once
 * and binds a PartyEvent into them on each update. setupHeaderView caches the views and wires the
 * fragment's filter widget. update sends header rows to populatePartyHeaderView, which sets the
 * host label, the timing or listing-count text and the showroom labels. It then calls
 * updateHeaderForSelectedShowroom to choose the cover art and title for the fragment's selected
 * showroom. The header path casts the owner to PartyV2Fragment and shares its filterWidget field,
 * and the click listeners must be set before update to take effect.
 */
package com.dravador.utils.view_holders;

import android.view.Gravity;
import android.view.View;

import com.dravador.app.R;
import com.dravador.data_model.adapters.PartyListingSummaryAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.inner_models.Host;
import com.dravador.data_model.models.inner_models.PartyRoomInfo;
import com.dravador.design.helpers.ImageViewHelpers;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PartyV2Fragment;
import com.dravador.ui.fragments.markets.MarketDrawer;
import com.dravador.utils.DateUtils;
import com.dravador.utils.NumberUtils;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.time.DateTimeUtilsKt;

import java.time.Duration;
import java.time.ZonedDateTime;

import java.util.Date;
import java.util.List;

public class PartyListingItemViewHolder extends ListingItemViewHolder{
    /**
     * Null for rows that are not headers, since only setupHeaderView creates it, so the
     * header-only methods must not run for other view types.
     */
    private PartyHeaderViewHolder viewHolder;
    private View headerView;
    private PMFragment ownerFragment;
    private PartyListingSummaryAdapter adapter;
    private View.OnClickListener showroomLabelClickListener;
    private View.OnClickListener viewDetailsClickListener;
    private View.OnClickListener marketHamburgerClickListener;
    private final TimeFormatter timeFormatter;

    public PartyListingItemViewHolder(View v, int layoutId, PMFragment parent, PartyListingSummaryAdapter adp, TimeFormatter timeFormatter, Domain homeDomain) {
        super(v, homeDomain);
        this.ownerFragment = parent;
        this.adapter = adp;
        this.timeFormatter = timeFormatter;
        if (layoutId == R.layout.party_header) {
            setupHeaderView(v, parent);
        }
    }

    private void setupHeaderView(View v, PMFragment f) {
        // The header needs the owner to be a PartyV2Fragment, and any other fragment type makes
        // this cast throw ClassCastException.
        PartyV2Fragment pf = (PartyV2Fragment) f;
        headerView = v;
        // Hidden but still taking space until populatePartyHeaderView makes it visible, so an
        // unbound header shows no stale content.
        headerView.setVisibility(View.INVISIBLE);
        viewHolder = new PartyHeaderViewHolder();
        viewHolder.partyCovershotImageView = v.findViewById(R.id.partyCovershotImageView);
        viewHolder.showroomCovershotLayout = v.findViewById(R.id.showroomCovershotLayout);
        viewHolder.showroomCovershotIconView = v.findViewById(R.id.showroomCovershotIconView);
        viewHolder.showroomTitleTextView = v.findViewById(R.id.showroomTitleTextView);
        viewHolder.showroomDescriptionTextView = v.findViewById(R.id.showroomDescriptionTextView);
        viewHolder.hostLabel = v.findViewById(R.id.hostLabel);
        viewHolder.hostImagesLayout = v.findViewById(R.id.hostImagesLayout);
        viewHolder.timerIconView = v.findViewById(R.id.timerIconView);
        viewHolder.listingCountIconView = v.findViewById(R.id.listingCountIconView);
        viewHolder.partyInfoTextView = v.findViewById(R.id.partyInfoTextView);
        viewHolder.showroomsIconView = v.findViewById(R.id.showroomsIconView);
        viewHolder.showroomsLabel = v.findViewById(R.id.showroomsLabel);
        viewHolder.viewDetailsLabel = v.findViewById(R.id.viewDetailsLabel);
        viewHolder.filterWidgetLayout = v.findViewById(R.id.filterWidgetLayout);
        // Stores the widget on the fragment itself, and updateHeaderForSelectedShowroom later
        // reads it back through pf.filterWidget.
        pf.filterWidget = (ListingsFilterWidget) v.findViewById(R.id.filterWidget);
        pf.filterWidget.setOwnerFragment(pf);
        //turn off wholesale specific filter
        pf.filterWidget.setApplyWholesaleSpecificFilter(false);
        viewHolder.emptyTextView = v.findViewById(R.id.no_listing);
        viewHolder.emptyTextView.setVisibility(View.GONE);
    }


    @Override
    public void update(Object data, int position) {
        super.update(data, position);
        // Uses the item view type as a layout id, so the adapter must return R.layout.party_header
        // as the type for header rows or the header is never bound.
        int layoutId = this.getItemViewType();
        if (layoutId == R.layout.party_header) {
            populatePartyHeaderView((PartyEvent) data);
        }
    }

    private void populatePartyHeaderView(PartyEvent pe) {
        headerView.setVisibility(View.VISIBLE);

        /** Hosts label and profile images  */
        List<Host> hosts = pe.getHosts();
        // Zero or one host uses the singular label, and two or more use the plural.
        if(hosts.size() <= 1){
            viewHolder.hostLabel.setText(R.string.host);
        } else {
            viewHolder.hostLabel.setText(R.string.hosts);
        }
        ViewUtils.populatePartyHostsInLayout(this.ownerFragment.getActivity(), hosts, viewHolder.hostImagesLayout);

        /** Timer icon and party info text view */
        if(pe.isHappeningNow()){
            viewHolder.timerIconView.setVisibility(View.VISIBLE);
            viewHolder.listingCountIconView.setVisibility(View.GONE);
            // When parsing gives null, start stays null and the info text is set to null.
            Date startDate = DateUtils.getDateFromString(pe.getStartTime());
            ZonedDateTime start = null;
            if (startDate != null) {
                start = DateTimeUtilsKt.toZonedDateTime(startDate);
            }
            // getDuration is read as seconds, so 5400 gives a 90-minute Duration that goes to the
            // formatter with the start time.
            Duration duration = Duration.ofSeconds(pe.getDuration());
            String partyTimeLeft = null;
            if (start != null) {
                 partyTimeLeft = timeFormatter.partyTimeLeft(start, duration);
            }
            viewHolder.partyInfoTextView.setText(partyTimeLeft);

        } else if(pe.isPastEvent()){
            viewHolder.timerIconView.setVisibility(View.GONE);
            viewHolder.listingCountIconView.setVisibility(View.VISIBLE);
            int listingCount = pe.getListingCount();
            String partyInfoText;
            // Example: 0 shows the no-listings string, 1 gives "1 " plus the singular string, and
            // 7 gives "7 " plus the plural string.
            if(listingCount == 0){
                String noListing = this.ownerFragment.getContext().getString(R.string.no_listings);
                partyInfoText = noListing;
            } else if(listingCount == 1){
                String singleListing = Integer.toString(listingCount) + " " + this.ownerFragment.getContext().getString(R.string.listing);
                partyInfoText = singleListing;
            } else {
                String partyListings = Integer.toString(listingCount) + " " + this.ownerFragment.getContext().getString(R.string.listings);
                partyInfoText = partyListings;
            }
            viewHolder.partyInfoTextView.setText(partyInfoText);
        }

        /** Showroom / view details label  */
        viewHolder.showroomsLabel.setOnClickListener(showroomLabelClickListener);
        viewHolder.viewDetailsLabel.setOnClickListener(viewDetailsClickListener);
        // Showrooms and the details link exclude each other: with showrooms the icon and label
        // show and view details hides, and without them it is the reverse.
        if(pe.hasShowrooms()){
            viewHolder.showroomsIconView.setVisibility(View.VISIBLE);
            viewHolder.showroomsLabel.setVisibility(View.VISIBLE);
            viewHolder.viewDetailsLabel.setVisibility(View.GONE);
        } else {
            viewHolder.showroomsIconView.setVisibility(View.GONE);
            viewHolder.showroomsLabel.setVisibility(View.GONE);
            viewHolder.viewDetailsLabel.setVisibility(View.VISIBLE);
        }

        viewHolder.filterWidgetLayout.setVisibility(View.VISIBLE);
        // Runs after the info text is set because it may replace that text with the selected
        // showroom's post count.
        updateHeaderForSelectedShowroom(pe);

        if (adapter.isShowEmptyView()) {
            viewHolder.emptyTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.emptyTextView.setVisibility(View.GONE);
        }

    }

    private void updateHeaderForSelectedShowroom(PartyEvent pe) {
        PartyV2Fragment pf = (PartyV2Fragment) this.ownerFragment;
        pf.filterWidget.updateFilterWidget();
        PartyRoomInfo selectedShowroom = pf.getSelectedShowroom();
        // Showroom art is used only when the event has showrooms and the fragment has one
        // selected. Otherwise the party cover shows and the showroom title and description hide.
        if(pe.hasShowrooms() && selectedShowroom!= null){
            //header covershot and info for selected showroom
            if(selectedShowroom.isDefault()){
                viewHolder.partyCovershotImageView.setVisibility(View.VISIBLE);
                viewHolder.showroomCovershotLayout.setVisibility(View.GONE);
                viewHolder.showroomTitleTextView.setVisibility(View.VISIBLE);

                viewHolder.partyCovershotImageView.setTransformation(2);
                viewHolder.partyCovershotImageView.loadImage(pe.getCovershot());
            } else {
                viewHolder.partyCovershotImageView.setVisibility(View.GONE);
                viewHolder.showroomCovershotLayout.setVisibility(View.VISIBLE);
                viewHolder.showroomTitleTextView.setVisibility(View.VISIBLE);
                viewHolder.showroomDescriptionTextView.setVisibility(View.VISIBLE);

                // getCovershotBGColor is used as a color resource id and resolved through the
                // fragment context, and the showroom icon on top of it is tinted white.
                viewHolder.showroomCovershotLayout.setBackgroundColor(this.ownerFragment.getContext().getResources().getColor(selectedShowroom.getCovershotBGColor()));
                ImageViewHelpers.setResourceWithTint(viewHolder.showroomCovershotIconView,  selectedShowroom.getIconDrawable(), R.color.white);
            }

            // A negative post count skips the override and leaves the listing-count text from
            // populatePartyHeaderView. Otherwise, for past events, the formatted count replaces
            // it.
            if(pe.isPastEvent() && selectedShowroom.getPostCount() >= 0){
                viewHolder.partyInfoTextView.setText(NumberUtils.getIntegerAsGroupedString(selectedShowroom.getPostCount()));
            }
            viewHolder.showroomTitleTextView.setText(selectedShowroom.getName() + " " + this.ownerFragment.getContext().getString(R.string.showroom));
            viewHolder.showroomDescriptionTextView.setText(selectedShowroom.getDescription());
        } else {
            //header covershot and info for the party
            viewHolder.partyCovershotImageView.setVisibility(View.VISIBLE);
            viewHolder.showroomCovershotLayout.setVisibility(View.GONE);
            viewHolder.showroomTitleTextView.setVisibility(View.GONE);
            viewHolder.showroomDescriptionTextView.setVisibility(View.GONE);

            viewHolder.partyCovershotImageView.setTransformation(2);
            viewHolder.partyCovershotImageView.loadImage(pe.getCovershot());
        }
        viewHolder.filterWidgetLayout.setVisibility(View.VISIBLE);

        // The experience button returned by the filter widget becomes the anchor that opens the
        // market drawer from the start edge. The hamburger listener is read at this point, so it
        // too must be set before update.
        View drawerbtn = pf.filterWidget.enableExperienceButton(pf.getLocalExperience());
        pf.setUpDrawerButton(this.ownerFragment, MarketDrawer.class, drawerbtn, null, Gravity.START, MarketDrawer.getDrawerFragmentId() , marketHamburgerClickListener);

    }

    /**
     * Like the other two setters, it only stores the listener, which reaches the view on the next
     * header bind.
     */
    public void setShowroomLabelClickListener(View.OnClickListener listener){
        showroomLabelClickListener = listener;
    }

    public void setViewDetailsClickListener(View.OnClickListener listener){
        viewDetailsClickListener = listener;
    }

    public void setMarketHamburgerClickListener(View.OnClickListener listener){
        marketHamburgerClickListener = listener;
    }
}
