/*
 * RecyclerView adapter for bundle likes that accepts exactly three layout ids as view types, each
 * building a PoshBundleLikesViewHolder with the fragment and both domains. Buyer id, listeners and
 * the closet-link flag are plain fields set through setters, and onBindViewHolder copies all of
 * them into the holder before calling update with the item at that position. Because they are
 * copied only at bind time, a change reaches only rows bound after it.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.LikeActionHelper;
import com.dravador.utils.view_holders.PoshBundleLikesViewHolder;

public class PoshBundleLikesAdapter extends PMRecyclerAdapter<PoshBundleLikesViewHolder> {

    private final Domain homedomain;
    private final Domain viewingDomain;

    private View.OnLongClickListener longClickListener;
    private String buyerId;
    private BundleActionHelper.Listener addToBoxListener;
    private boolean showClosetLink;
    private View.OnClickListener closetLinkClickListener;
    private LikeActionHelper.Listener likeListener;
    private PMFragment fragment;

    public PoshBundleLikesAdapter(PMFragment fragment, PMRecyclerAdapterHelper helper, Domain homedomain, Domain viewingDomain) {
        // The fragment's context is read once here, so the adapter should be built while the
        // fragment has one.
        super(fragment.getContext(), helper);
        this.fragment = fragment;
        this.homedomain = homedomain;
        this.viewingDomain = viewingDomain;
    }

    @Override
    public PoshBundleLikesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id; any other id throws IllegalArgumentException,
        // so an unmapped row type fails when its holder is created.
        if (viewType == R.layout._dressing_room_my_likes_empty
                || viewType == R.layout.feed_list_footer_loading
                || viewType == R.layout.listing_summary_item) {
            View view = inflater.inflate(viewType, parent, false);
            PoshBundleLikesViewHolder vh = new PoshBundleLikesViewHolder(view, viewType, fragment, homedomain, viewingDomain);
            return vh;
        } else {
            throw new IllegalArgumentException("Please send a proper view type");
        }
    }

    @Override
    public void onBindViewHolder(PoshBundleLikesViewHolder holder, int position) {

        // Every field is pushed on every bind since holders are recycled; fields never set pass
        // null or false.
        holder.setBuyerId(buyerId);
        holder.setAddToBoxListener(addToBoxListener);
        holder.setLongClickListener(longClickListener);
        holder.setClosetLinkClickListener(closetLinkClickListener);
        holder.setLikeListener(likeListener);
        holder.setShowClosetLink(showClosetLink);
        holder.update(getItem(position), position);
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setAddToBoxListener(BundleActionHelper.Listener addToBoxListener) {
        this.addToBoxListener = addToBoxListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setShowClosetLink(boolean showClosetLink) {
        this.showClosetLink = showClosetLink;
    }

    public void setClosetLinkClickListener(View.OnClickListener closetLinkClickListener) {
        this.closetLinkClickListener = closetLinkClickListener;
    }

    public void setLikeListener(LikeActionHelper.Listener likeListener) {
        this.likeListener = likeListener;
    }
}
