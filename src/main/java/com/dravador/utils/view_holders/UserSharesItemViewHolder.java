/*
 * Binds rows of a user's shares listing through the shared listing row binder. Only the
 * empty-shares layout (closet_no_shares) gets extra handling: a message naming the user, wired to
 * a click listener set by the caller.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.view.View;

import com.dravador.app.R;
import com.dravador.data_model.adapters.UserSharesListingAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.ViewUtils;

import java.util.Date;

public class UserSharesItemViewHolder extends ListingItemViewHolder{

    private Date visitedTime = null;
    private int padding = 0;
    private PMFragment ownerFragment;
    private int headerHeight;
    private UserSharesListingAdapter adapter;
    private final Domain homeDomain;
    private Context context;
    private int listingCount;
    private View.OnClickListener closetOnClickListener;
    PMTextView shopClosetMsg = null;

    public UserSharesItemViewHolder(View itemView, int type, PMFragment owningFragment, UserSharesListingAdapter adapter, int listingCount, Domain homeDomain) {
        // Two constructor arguments go to the parent as null.
        super(itemView, type, owningFragment, adapter, listingCount, null, homeDomain, null);
        ownerFragment = owningFragment;
        context = ownerFragment.getContext();
        this.adapter = adapter;
        this.homeDomain = homeDomain;

        // Converts 4dp to whole pixels for this device's density.
        padding = (int)ViewUtils.dipToPixels(context,4);
        this.listingCount = listingCount;
        // The message view exists only in the empty-shares layout, so shopClosetMsg stays null for
        // every other row type.
        if(type == R.layout.closet_no_shares) {
            shopClosetMsg = (PMTextView) itemView.findViewById(R.id.listingsButton);
        }

    }




    @Override
    public void update(Object itemContent, int position) {
        super.update(itemContent, position);

        // The view type is the layout resource id, so it can be compared directly with
        // R.layout.closet_no_shares.
        int type = getItemViewType();
        Context context = itemView.getContext();

        if (type == R.layout.closet_no_shares) {
            // For this layout the item must be a UserInfoDetails; a null user leaves the message
            // view as it was.
            UserInfoDetails user = (UserInfoDetails) itemContent;
            if (user != null) {
                shopClosetMsg.setVisibility(View.VISIBLE);
                // The user name fills the format placeholder in shop_closet_listings_msg.
                String msg = String.format(context.getString(R.string.shop_closet_listings_msg), user.getUserName());
                shopClosetMsg.setText(msg);
                // Uses the listener held at bind time, so setClosetOnClickListener must be called
                // before update.
                shopClosetMsg.setOnClickListener(closetOnClickListener);
            }
        }

    }
    public void setClosetOnClickListener(View.OnClickListener clickListener) {
        closetOnClickListener = clickListener;
    }
}
