/*
 * A feed view holder whose item view is a LinearLayout container; the constructor can inflate a
 * child layout into it, placing it first when the container holds a feed_divider view. The static
 * getContentViewHolder picks a holder class from the layout id, and getContainerLayout builds the
 * container it is given. render asks the shared adapter for the row's item type and, for content
 * rows only, shows the divider when the content view type equals the FOOTER layout ordinal and
 * hides it otherwise.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.utils.view_holders.FeedListingItemViewHolder;

public class PMViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared with the owning adapter; render calls it for the item type and content view type of
     * each position.
     */
    PMFeedUnitAdapter adapter;
    View divider;
    final protected Domain homeDomain;

    public static LinearLayout getContainerLayout(ViewGroup parent, int layoutId) {
        // attachToRoot is false so RecyclerView can attach the view itself; the cast needs the
        // layout's root to be a LinearLayout.
        LinearLayout view = (LinearLayout) LayoutInflater
                .from(parent.getContext())
                .inflate(layoutId, parent, false);
        return view;
    }

    public static PMViewHolder createPaginationViewHolder(
            LinearLayout view , PMFeedUnitAdapter adapter, int layoutId, Domain homeDomain) {

        // An anonymous subclass whose render only calls the base render, giving pagination rows
        // the plain divider behaviour.
        return new PMViewHolder(view, adapter, layoutId, homeDomain) {
            @Override
            public void render(int position) {
                super.render(position);
            }
        };
    }


    public static PMViewHolder getContentViewHolder(
            LinearLayout view , PMFeedUnitAdapter adapter, int layoutId, Domain homeDomain) {
        // The layout id picks the holder class; any id not listed falls through to the empty-view
        // holder.
        switch (layoutId) {
            case R.layout.feed_list_footer_loading:
                return createPaginationViewHolder(view, adapter, layoutId, homeDomain);
            case R.layout.recent_searches_recyclerview:
                return new PMFeedViewHolderRecentSearch(view, adapter, layoutId, homeDomain);
            case R.layout.footer_with_experience_button_and_loader:
                return new FeedListingItemViewHolder(view, layoutId, adapter, adapter.ownerFragment, homeDomain,
                        homeDomain);
            default:
                return new PMFeedViewHolderEmptyView(view, adapter, layoutId, homeDomain);
        }
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    public PMViewHolder(ViewGroup parent, PMFeedUnitAdapter adapter, int layoutId, Domain homeDomain) {
        super(parent);
        this.adapter = adapter;
        divider = parent.findViewById(R.id.feed_divider);
        this.homeDomain = homeDomain;

        // A layoutId of zero or less skips inflation, leaving the container with only its own
        // children.
        if (layoutId > 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            if (divider != null) {
                // Index 0 makes the inflated view the first child, so it sits ahead of the divider
                // in the LinearLayout.
                parent.addView(view, 0);
            } else {
                parent.addView(view);
            }
        }
    }

    public void render(final int position) {

        // Item type 1 is content
        if (adapter.getItemType(position) == 1) {
            // Rows other than content leave the divider as it was, so a recycled holder keeps the
            // visibility from its last content bind.
            final int contentViewType = adapter.getContentViewType(position);
            if (divider != null) {
                if (contentViewType == FeedItemLayout.LayoutType.FOOTER.ordinal()) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
        }
    }
}
