/*
 * A recycler adapter for a user list with three kinds of row: a blank header spacer, user rows and
 * an empty-state row. View types double as layout ids, except header type 0, which gets a plain
 * View. Setters store listeners and display settings, and these are handed to each
 * UserListViewHolder when it is bound. The holder then fills the row from the item.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.fragments.PMFragment;

import java.util.Date;

public class UserListV2Adapter extends PMRecyclerAdapter<UserListViewHolder> {
    /**
     * Zero works as the header type because it cannot clash with a real layout resource id, which
     * the other view types are.
     */
    public static final int HEADER_TYPE = 0;

    private PMFragment ownerFragment;
    private Context context;
    private final Domain domain;
    private Date visitedTime = null;
    private View.OnClickListener followButtonClickListener;
    private View.OnClickListener itemClickListener;
    private PMGlideImageViewOnClickListener imageClickListener;
    private int headerHeight = 0;
    private boolean showFollowButton = true;

    public UserListV2Adapter(PMFragment ownerFrag,
                             PMRecyclerAdapter.PMRecyclerAdapterHelper rcHelper,
                             Domain domain) {
        super(ownerFrag.getContext(), rcHelper);
        ownerFragment = ownerFrag;
        context = ownerFrag.getContext();
        this.domain = domain;
    }

    @Override public UserListViewHolder onCreateViewHolder(final ViewGroup parent, final int i) {
        View v;
        if (i == HEADER_TYPE) {
            // The header needs no layout. Its only content is the height it receives on bind.
            v = new View(context);
        } else {
            v = inflater.inflate(i, parent, false);
        }
        UserListViewHolder vh = new UserListViewHolder(v, i);
        return vh;
    }

    @Override
    public void onBindViewHolder(UserListViewHolder holder, int position) {
        // Only user rows get listeners and settings; the header gets its height, and header and
        // empty rows get update. Values
        // are copied at bind time, so later setter calls reach only rows bound after them.
        if (getItemViewType(position) == HEADER_TYPE) {
            // New LayoutParams are set on every bind so a recycled header picks up the current
            // headerHeight. With headerHeight 0 the header takes no space.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        }
        if (getItemViewType(position) == R.layout.user_list_item) {
            holder.setHeaderHeight(headerHeight);
            holder.setFollowFollowingButtonListener(followButtonClickListener);
            holder.setShowFollowButton(showFollowButton);
            holder.setItemClickListener(itemClickListener);
            holder.setImageClickListener(imageClickListener);
        }
        // Every row type reaches update. The holder uses its own view type to decide whether the
        // item is a UserReference, a string resource id or nothing.
        holder.update(getItem(position), position);
    }

    public void setVisitedTime(Date visitedTime) {
        this.visitedTime = visitedTime;
    }

    public void setHeaderheight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setShowFollowButton(boolean show) {
        showFollowButton = show;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnFollowingButtonClickListener(View.OnClickListener followButtonListener) {
        this.followButtonClickListener = followButtonListener;
    }

    public void setOnAvatarImageClickListener(PMGlideImageViewOnClickListener listener) {
        this.imageClickListener = listener;
    }

}
