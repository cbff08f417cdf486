/*
 * Binds the rows of a sticky-header list that mixes two kinds of rows, each drawn from the
 * DATA_COL column of a PMMergeCursor: single comments, and ItemPair rows that show two listing
 * summaries side by side. The cursor's object decides each row's view type, which layout
 * getNewView inflates, and which populate method bindViewAttributes calls, so these three methods
 * must agree on the same instanceof checks. Comment rows send reply and report clicks to the
 * parent fragment. Listing rows fill a ListingSummaryViewHolder stored as the view's tag, set
 * cover-shot tracking from listingType, and wire like, bundle and share buttons whose listeners
 * refresh the list or open a bundle screen.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.customcursors.PMMergeCursor;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMStickyListView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.ListingDetailsFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.DateUtils;
import com.dravador.utils.ItemPair;
import com.dravador.utils.LikeActionHelper;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareActionHelper;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.view_holders.ListingSummaryViewHolder;
import com.dravador.views.ListingStatusView;

public class ListingDetailsStickyAdapter extends StickyListAdapter {

    Context context;
    private LayoutInflater inflater;
    /**
     * Handed to each comment text view as its parent layout; stays null until setParentListView is
     * called, so set it before rows are bound.
     */
    private PMStickyListView listView;
    /**
     * Used when formatting each price and original price as a whole number.
     */
    private final Domain homeDomain;
    /**
     * Receives reply and report clicks and supplies tracking screen info and the host activity for
     * the bundle screen.
     */
    ListingDetailsFragment parentFragment;

    /**
     * Chooses the tracking content_type and location in loadCovershot; when it is null, neither
     * key is added.
     */
    private ListingType listingType;
    public enum ListingType {SIMILAR, RECENT}

    public ListingDetailsStickyAdapter(Context context, ListingDetailsFragment fragment, Cursor cursor, int flags, Domain theHomeDomain) {
        super(context, cursor, flags);
        this.parentFragment = fragment;
        this.context = context;
        this.homeDomain = theHomeDomain;
    }

    public void setParentListView(PMStickyListView theListView) {
        this.listView = theListView;
    }
    @Override
    public View getHeaderView() {
        // A new header view is inflated on every call, with no parent passed to the inflater.
        return LayoutInflater.from(context).inflate(R.layout.sticky_header_label, null);
    }

    @Override
    public void bindHeaderAttributes(View headerContent, String headerLabel, int position) {
        TextView label= (TextView) headerContent.findViewById(R.id.sticky_header_label);
        label.setText(headerLabel);
    }

    @Override
    public int getItemViewType(int position) {
        // Moves the shared cursor to the requested row before reading it, so the cursor position
        // changes as a side effect of this call.
        PMMergeCursor mCursor = (PMMergeCursor)this.getCursor();
        mCursor.moveToPosition(position);
        Object data = mCursor.get(mCursor.getColumnIndex(PMData.DATA_COL));
        // Type 0 is a comment row and type 1 is every other row; getViewTypeCount returns 2 to
        // match, so a recycled comment view is never handed to a listing row.
        if (data instanceof Comment)
            return 0;
        return 1;
    }

    @Override
    public View getNewView(Context context, Cursor cursor, ViewGroup parent) {
        PMMergeCursor mCursor = (PMMergeCursor)cursor;
        // The inflater is stored here because commentView and similarListingView use the field, so
        // they work only after this line has run.
        inflater = LayoutInflater.from(context);
        Object data = mCursor.get(mCursor.getColumnIndex(PMData.DATA_COL));
        if (data instanceof Comment) {
            return this.commentView(context, cursor, parent);
        }
        if (data instanceof ItemPair)
            return this.similarListingView(context, cursor, parent);
        // A row whose object is neither a Comment nor an ItemPair gets no view.
        return null;
    }

    @Override
    public void bindViewAttributes(View view, Context context, Cursor cursor) {
        PMMergeCursor mCursor = (PMMergeCursor)cursor;
        int idx = mCursor.getColumnIndex(PMData.DATA_COL);
        int position = mCursor.getPosition();
        Object data = mCursor.get(idx);
        // Uses the same type checks as getNewView, so each view reaching a populate method was
        // built by the matching factory; a row of any other type is left unbound.
        if (data instanceof Comment) {
            populateComments(view, context, cursor);
        } else {
            if (data instanceof ItemPair) {
                populateSimilarListings(view, context, cursor);
            }
        }
    }

    public void setListingType(ListingType listingType) {
        this.listingType = listingType;
    }
    //////////////////////////////////////
    // Populate listing.

    private View commentView(Context context, Cursor cursor, ViewGroup parent) {
        // No holder is built here, since populateComments looks up its children on every bind.
        return inflater.inflate(R.layout.comment_item_v2, parent, false);
    }

    private void populateComments(final View view, Context context, Cursor cursor) {

        PMMergeCursor mergeCursor = (PMMergeCursor) cursor;
        CustomMatrixCursor mCursor = mergeCursor.getCurrentCursor();
        // The content description uses the position inside the current sub-cursor, not the merged
        // position, so the numbering restarts at 0 for each section.
        view.setContentDescription("comment" + mCursor.getPosition());

        Object data = mergeCursor.get(mergeCursor.getColumnIndex(PMData.DATA_COL));
        Comment comment  = (Comment)data;

        PMAvataarGlideImageView userImage = (PMAvataarGlideImageView) view.findViewById(R.id.comment_avatar);
        userImage.setUser(comment.getCommenterName());
        userImage.setTransformation(2);
        userImage.setDefaultImage(R.drawable.ic_user_default);
        userImage.loadImage(comment.getCommenterPicture());

        PMTextView commentTextView = (PMTextView)view.findViewById(R.id.comment_text);
        commentTextView.setParentLayout(this.listView);
        // The displayed text is the commenter's handle, a space, then the trimmed comment body.
        String commentText = comment.getCommenterDisplayHandle() +" "+comment.getComment().toString().trim();
        commentTextView.setComment(commentText);

        PMTextView commentDateTime = (PMTextView) view.findViewById((R.id.comment_date_time));
        commentDateTime.setVisibility(View.VISIBLE);
        // The date view is made visible on each bind, so a recycled row never keeps a hidden date.
        commentDateTime.setText(DateUtils.formatDateForDisplay(comment.getCreatedAt(), ""));

        View commentReply = view.findViewById(R.id.comment_reply);
        // The handle is kept in the tag and read back when clicked, so the listener replies to
        // whichever comment the recycled view shows at that moment.
        commentReply.setTag(R.id.DATA, comment.getCommenterDisplayHandle());
        commentReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String handle = (String)v.getTag(R.id.DATA);
                parentFragment.replyToComment(handle);
            }
        });
        ImageView commentReport = (ImageView) view.findViewById(R.id.comment_report);
        PMTextView commentReportSeparator = (PMTextView)view.findViewById(R.id.comment_report_separator);
        //Get Commenter id from the comment
        String commentAuthorId = comment.getCommenterId();
        //Get the user id from PMSession
        String myUserid = PMApplicationSession.GetPMSession().getUserId();
        String commentDispalyHandle = comment.getCommenterDisplayHandle();
        String myDisplayHandle = PMApplicationSession.GetPMSession().getDisplayHandle();
        // Disable or hide report when am the one who commented.
        if ((TextUtils.equals(commentAuthorId, myUserid)) || (TextUtils.equals(commentDispalyHandle,myDisplayHandle))) {
            commentReport.setVisibility(View.GONE);
            commentReportSeparator.setVisibility(View.GONE);
        } else {
            commentReport.setVisibility(View.VISIBLE);
            commentReportSeparator.setVisibility(View.VISIBLE);
            // As with reply, the Comment is read from the tag at click time rather than captured,
            // so the report goes to the comment currently bound.
            commentReport.setTag(R.id.DATA, comment);
            commentReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Comment commentDynamic = (Comment) view.getTag(R.id.DATA);
                    parentFragment.reportComment(commentDynamic);
                }
            });
        }
        View commentSeparator = view.findViewById(R.id.comment_bottom_separator);
        View commentBorder = view.findViewById(R.id.comment_bottom_border);
        View commentSpace = view.findViewById(R.id.comment_bottom_space);
        int currPosition = mergeCursor.getPosition();
        CustomMatrixCursor c = mergeCursor.getCurrentCursor();
        // A null current sub-cursor counts as size 0, which puts the row in the last-row branch.
        int currCursorSize = c==null?0:c.getCount();
        // Rows before the last get a thin separator, and the last row gets a bottom border and
        // space instead. For example, when the current sub-cursor holds 3 rows, merged positions 0
        // and 1 show the separator and position 2 or more shows the border and space. Each branch
        // sets all three views because views are reused.
        if( currPosition < currCursorSize -1) {
            commentSeparator.setVisibility(View.VISIBLE);
            commentBorder.setVisibility(View.GONE);
            commentSpace.setVisibility(View.GONE);
        } else {
            commentSeparator.setVisibility(View.GONE);
            commentBorder.setVisibility(View.VISIBLE);
            commentSpace.setVisibility(View.VISIBLE);
        }
        // Comment rows store their position as the view tag, while listing rows store a holder;
        // the split view types keep the two tags from meeting.
        view.setTag(currPosition);
    }

    private View similarListingView(Context context, Cursor cursor, ViewGroup parent) {

        // Builds one two-column row and caches every child of both halves in a holder, so binding
        // skips the findViewById lookups. Each half holds the same child ids, which is why every
        // lookup is scoped to leftLayout or rightLayout rather than the whole row.
        View v  = inflater.inflate(R.layout.similar_listings_grid_row, parent, false);
        ListingSummaryViewHolder holder = new ListingSummaryViewHolder();
        holder.leftLayout = (RelativeLayout) v.findViewById(R.id.listingItemLeft);
        holder.covershotLeft = (PMCovershotGlideImageView) holder.leftLayout.findViewById(R.id.covershotView);
        holder.statusViewLeft = (ListingStatusView)holder.leftLayout.findViewById(R.id.listingStatusView);
        holder.creatorTextViewLeft = (TextView)holder.leftLayout.findViewById(R.id.listingCreatorView);
        holder.titleViewLeft = (TextView)holder.leftLayout.findViewById(R.id.listingTitleView);
        holder.nwtViewLeft = (PMTextView)holder.leftLayout.findViewById(R.id.nwtTextView);
        holder.priceViewLeft = (TextView)holder.leftLayout.findViewById(R.id.priceView);
        holder.originalPriceViewLeft = (TextView)holder.leftLayout.findViewById(R.id.originalPriceView);
        // Strike-through is added once when the view is created; recycled views keep the flag, so
        // bind does not set it again.
        holder.originalPriceViewLeft.setPaintFlags(holder.originalPriceViewLeft.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.sizeViewLeft = (TextView)holder.leftLayout.findViewById(R.id.sizeView);
        holder.actionsContainerLeft = holder.leftLayout.findViewById(R.id.actionsContainer);
        holder.likeButtonLeft = (ImageView)holder.leftLayout.findViewById(R.id.likeButton);
        holder.addToBundleButtonLeft = (ImageView)holder.leftLayout.findViewById(R.id.addToBundleButton);
        holder.shareButtonLeft = (ImageView)holder.leftLayout.findViewById(R.id.shareButton);

        holder.rightLayout = (RelativeLayout) v.findViewById(R.id.listingItemRight);
        holder.covershotRight = (PMCovershotGlideImageView) holder.rightLayout.findViewById(R.id.covershotView);
        holder.statusViewRight = (ListingStatusView)holder.rightLayout.findViewById(R.id.listingStatusView);
        holder.creatorTextViewRight = (TextView)holder.rightLayout.findViewById(R.id.listingCreatorView);
        holder.titleViewRight = (TextView)holder.rightLayout.findViewById(R.id.listingTitleView);
        holder.nwtViewRight = (PMTextView)holder.rightLayout.findViewById(R.id.nwtTextView);
        holder.priceViewRight = (TextView)holder.rightLayout.findViewById(R.id.priceView);
        holder.originalPriceViewRight = (TextView)holder.rightLayout.findViewById(R.id.originalPriceView);
        holder.originalPriceViewRight.setPaintFlags(holder.originalPriceViewRight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.sizeViewRight = (TextView)holder.rightLayout.findViewById(R.id.sizeView);
        holder.actionsContainerRight = holder.rightLayout.findViewById(R.id.actionsContainer);
        holder.likeButtonRight = (ImageView)holder.rightLayout.findViewById(R.id.likeButton);
        holder.addToBundleButtonRight = (ImageView)holder.rightLayout.findViewById(R.id.addToBundleButton);
        holder.shareButtonRight = (ImageView)holder.rightLayout.findViewById(R.id.shareButton);

        // The action buttons are made visible once at creation; binding only configures them.
        holder.actionsContainerLeft.setVisibility(View.VISIBLE);
        holder.actionsContainerRight.setVisibility(View.VISIBLE);
        v.setTag(holder);
        return v;
    }

    /**
     * Fills both halves of a listing row from the ItemPair at the cursor position, using the
     * holder set by similarListingView. Either item can be null; the half is then made invisible
     * and its fields keep whatever an earlier bind left there.
     */
    private void populateSimilarListings(View view, Context context, Cursor cursor) {

        ListingSummaryViewHolder viewHolder = (ListingSummaryViewHolder)view.getTag();

        PMMergeCursor mergeCursor = (PMMergeCursor) cursor;
        CustomMatrixCursor mCursor = mergeCursor.getCurrentCursor();
        int mergePosition = mCursor.getPosition();
        // Each pair row holds two listings, so its left half is numbered 2 × position and its
        // right half 2 × position + 1. For example, row 3 of the current sub-cursor gives
        // more_listing6 and more_listing7.
        int contentDescriptionIndexLeft = 2 * mergePosition;

        Object data = mergeCursor.get(mergeCursor.getColumnIndex(PMData.DATA_COL));
        ItemPair pair = (ItemPair) data;

        ListingSummary leftListingSummary = (ListingSummary) pair.getLeftItem();
        // INVISIBLE rather than GONE keeps the empty half's space, so a lone left item stays in
        // the left column.
        int visibility = leftListingSummary != null ? View.VISIBLE : View.INVISIBLE;
        viewHolder.leftLayout.setVisibility(visibility);
        viewHolder.leftLayout.setContentDescription("more_listing" + contentDescriptionIndexLeft);

        if (leftListingSummary != null) {
            loadCovershot(leftListingSummary,viewHolder.covershotLeft, viewHolder.statusViewLeft, listingType);
            viewHolder.creatorTextViewLeft.setText(context.getString(R.string.by_label) +" "+leftListingSummary.getUserName());

            // Only one badge is shown, checked in this order: NWT, then boutique, then wholesale.
            // When none applies the badge is hidden, which also clears a badge left on a recycled
            // view.
            if (leftListingSummary.isNWT()) {
                viewHolder.nwtViewLeft.setVisibility(View.VISIBLE);
                viewHolder.nwtViewLeft.setText(context.getResources().getString(R.string.nwt));
            } else {
                if(leftListingSummary.isRetail()) {
                    viewHolder.nwtViewLeft.setVisibility(View.VISIBLE);
                    viewHolder.nwtViewLeft.setText(context.getResources().getString(R.string.boutique).toUpperCase());
                }else
                if(leftListingSummary.isWholeSale()) {
                    viewHolder.nwtViewLeft.setVisibility(View.VISIBLE);
                    viewHolder.nwtViewLeft.setText(context.getResources().getString(R.string.wholesale).toUpperCase());
                }else {
                    viewHolder.nwtViewLeft.setVisibility(View.GONE);
                }
            }

            viewHolder.titleViewLeft.setText(leftListingSummary.getTitle());

            Money price = leftListingSummary.getPriceMoney();
            if (price != null) {
                // A null price clears the text rather than leaving the value from a recycled row.
                viewHolder.priceViewLeft.setText(MoneyUtilsKt.getWholeNumberDisplay(price, homeDomain));
            } else {
                viewHolder.priceViewLeft.setText("");
            }

            Money originalPrice = leftListingSummary.getOriginalPriceMoney();
            if (originalPrice != null) {
                viewHolder.originalPriceViewLeft.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPrice, homeDomain));
            } else {
                viewHolder.originalPriceViewLeft.setText("");
            }

            viewHolder.sizeViewLeft.setText(context.getString(R.string.size_label) +" "+ leftListingSummary.getSizeDisplayString());

            // The -1 passed as a position tells the listeners nothing about which row changed, so
            // likeListener refreshes the whole list.
            LikeActionHelper.setLikeButton(viewHolder.likeButtonLeft, parentFragment, -1, leftListingSummary, likeListener);
            BundleActionHelper.setAddToBundleButton(viewHolder.addToBundleButtonLeft,parentFragment,-1,leftListingSummary, PMApplicationSession.GetPMSession().getUserId(), addToBundleListener);
            ShareActionHelper.setShareButton(viewHolder.shareButtonLeft, parentFragment, -1, leftListingSummary);
        }

        // Mirrors the left half, with the same badge order, empty-price handling and action
        // wiring.
        ListingSummary rightListingSummary = (ListingSummary) pair.getRightItem();
        visibility = rightListingSummary != null ? View.VISIBLE : View.INVISIBLE;
        viewHolder.rightLayout.setVisibility(visibility);
        // The right half's number always follows the left half's, even when the left item is null.
        int contentDescriptionIndexRight = contentDescriptionIndexLeft + 1;
        viewHolder.rightLayout.setContentDescription("more_listing" + contentDescriptionIndexRight);
        if (rightListingSummary != null) {
            loadCovershot(rightListingSummary,viewHolder.covershotRight, viewHolder.statusViewRight, listingType);
            viewHolder.creatorTextViewRight.setText(context.getString(R.string.by_label) +" "+rightListingSummary.getUserName());

            if (rightListingSummary.isNWT()) {
                viewHolder.nwtViewRight.setVisibility(View.VISIBLE);
                viewHolder.nwtViewRight.setText(context.getResources().getString(R.string.nwt));
            } else {
                if(rightListingSummary.isRetail()) {
                    viewHolder.nwtViewRight.setVisibility(View.VISIBLE);
                    viewHolder.nwtViewRight.setText(context.getResources().getString(R.string.boutique).toUpperCase());
                }else
                if(rightListingSummary.isWholeSale()) {
                    viewHolder.nwtViewRight.setVisibility(View.VISIBLE);
                    viewHolder.nwtViewRight.setText(context.getResources().getString(R.string.wholesale).toUpperCase());
                }else {
                    viewHolder.nwtViewRight.setVisibility(View.GONE);
                }
            }

            viewHolder.titleViewRight.setText(rightListingSummary.getTitle());

            Money price = rightListingSummary.getPriceMoney();
            if (price!= null) {
                viewHolder.priceViewRight.setText(MoneyUtilsKt.getWholeNumberDisplay(price, homeDomain));
            } else {
                viewHolder.priceViewRight.setText("");
            }

            Money originalPrice = rightListingSummary.getOriginalPriceMoney();
            if (originalPrice != null) {
                viewHolder.originalPriceViewRight.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPrice, homeDomain));
            } else {
                viewHolder.originalPriceViewRight.setText("");
            }
            viewHolder.sizeViewRight.setText(context.getString(R.string.size_label) +" "+ rightListingSummary.getSizeDisplayString());

            LikeActionHelper.setLikeButton(viewHolder.likeButtonRight, parentFragment, -1, rightListingSummary, likeListener);
            BundleActionHelper.setAddToBundleButton(viewHolder.addToBundleButtonRight,parentFragment,-1,rightListingSummary, PMApplicationSession.GetPMSession().getUserId(), addToBundleListener);
            ShareActionHelper.setShareButton(viewHolder.shareButtonRight, parentFragment, -1, rightListingSummary);
        }
    }

    /**
     * Called by BundleActionHelper after a listing is added to a bundle. It opens
     * PoshBundleFragment with the returned bundle id and the listing owner's user id, but only
     * while the parent fragment is visible; failure does nothing.
     */
    private BundleActionHelper.Listener addToBundleListener = new BundleActionHelper.Listener() {
        @Override
        public void success(ListingSummary listingSummary, String bundleId) {
            if(parentFragment.isFragmentVisible()) {
                Bundle args = new Bundle();
                args.putString("BUYER_ID", bundleId);
                args.putString("SELLER_ID", listingSummary.getUserId());
                parentFragment.getParentActivity().launchFragment(args, PoshBundleFragment.class, null);
            }
        }
        @Override
        public void onFailure() {
        }
    };

    /**
     * Like and unlike both redraw every row so the buttons show the new state; the position
     * argument is not used.
     */
    private LikeActionHelper.Listener likeListener = new LikeActionHelper.Listener() {
        @Override
        public void liked(int position) {
            notifyDataSetChanged();
        }
        @Override
        public void unliked(int position) {
            notifyDataSetChanged();
        }
    };


    /**
     * Sets up one cover shot: gives the image view its listing id and tracking data, loads a
     * picture only when needed, and shows the status overlay when the listing cannot be bought.
     */
    private void loadCovershot(ListingSummary listingSummary,PMCovershotGlideImageView coverShotImageView, ListingStatusView statusView, ListingType listingType) {


        String listingId = listingSummary.getIdAsString();

        coverShotImageView.setListingId(listingId);

        coverShotImageView.setTrackingScreenInfo(parentFragment.getEventScreenInfo());
        coverShotImageView.setTrackingLabel("listing");

        // A fresh properties map is built on every bind, so tracking data from a recycled row is
        // never reused.
        EventProperties<String, Object> trackingProperties = new EventProperties<>();
        trackingProperties.put("listing_id", listingId);

        // SIMILAR and RECENT each set their own content_type and location; a null listingType
        // leaves only listing_id in the map.
        if (listingType != null) {
            switch (listingType) {
                case RECENT:
                    trackingProperties.put("content_type", "my_recent_views");
                    trackingProperties.put("location", "my_recent_views_grid");
                    break;
                case SIMILAR:
                    trackingProperties.put("content_type", "similar_listings");
                    trackingProperties.put("location", "similar_listing_grid");
                    break;
            }
        }

        coverShotImageView.setTrackingProperties(trackingProperties);

        String smallCovershot = listingSummary.getSmallCovershot();
        String regularCovershot = listingSummary.getRegularCovershot();
        //Note that the URL might have changed.
        if(!(coverShotImageView.getImageURL().equals(smallCovershot) || coverShotImageView.getImageURL().equals(regularCovershot))) {
            // The small cover shot is preferred, and the regular one is used only when the small
            // one is null.
            String pictureURL = smallCovershot!=null?smallCovershot:regularCovershot;
            coverShotImageView.loadImage(pictureURL);
        }

        Inventory.ListingStatus status = listingSummary.getListingStatus();
        // The status overlay appears only for listings that cannot be bought; it is brought to the
        // front so it draws over the cover shot.
        if (listingSummary.isAvailableForPurchase()) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            statusView.updateForListing(status, null);
            statusView.bringToFront();
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

}
