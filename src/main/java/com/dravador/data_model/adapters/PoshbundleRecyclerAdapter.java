/*
 * Turns one PoshBundleDataContainer, plus optional likes, into a flat sequence of rows, each
 * registered through addContentItem or appendContent with a layout resource id. onCreateViewHolder
 * inflates its viewType directly as a layout resource and wraps it in a PoshbundleViewHolder.
 * Callers store listeners, the container, likes, mode and the about-the-seller flag through
 * setters, then call setContentsAndComputeRanges to rebuild the rows. onBindViewHolder hands every
 * stored listener and the mode to the holder on each bind. The setters only store values, so a
 * change shows up after the next rebuild or bind.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.MyLikes;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.SystemMessage;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.view_holders.PoshbundleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoshbundleRecyclerAdapter extends PMRecyclerAdapterV2<PoshbundleViewHolder> {
    private PoshBundleDataContainer dataContainer;
    private View.OnClickListener addItemListener;
    private View.OnClickListener removeItemListener;
    private View.OnClickListener addCommentListener;
    private View.OnClickListener sizeSelectListener;
    private View.OnClickListener toggleListener;
    private View.OnClickListener reportCommentListener;
    private View.OnClickListener replyCommentListener;
    private View.OnClickListener systemMessageClickListener;
    private TextClickListener needHelpListener;
    /**
     * Stays null until setLikes is called, and while null the likes section is skipped even in
     * BUYER or SELLER mode.
     */
    private MyLikes likes = null;
    private View.OnClickListener likesListener;
    private View.OnLongClickListener listingLongPressListener;
    private View.OnClickListener shopNowClickListener;
    private PMFragment fragment;
    /**
     * Decides whether the likes section is built and whose likes it labels, and is also pushed to
     * every holder on bind.
     */
    private PoshBundleFragment.Mode currentMode;
    /**
     * Handed to holders together with needHelpListener. It is only replaced through
     * setNeedHelpListener.
     */
    private ArrayList<String> urls;
    /**
     * Index of the meta-contents row as recorded by the last rebuild. It is 0 before any rebuild.
     */
    private int metaDataPosition = 0;
    private View.OnClickListener seemoreClickListener;
    private View.OnClickListener affirmPromoClickListener;
    private View.OnClickListener poshProtectBannerClickListener;
    private final Domain homeDomain;
    private final Domain viewingDomain;
    private final TimeFormatter timeFormatter;
    private boolean aboutTheSellerEnabled;

    public PoshbundleRecyclerAdapter(
            PMFragment context,
            PMRecyclerAdapter.PMRecyclerAdapterHelper helper,
            PoshBundleFragment.Mode curMode,
            Domain homeDomain,
            Domain viewingDomain) {
        super(context.getContext(), helper);
        fragment = context;
        currentMode = curMode;
        this.homeDomain = homeDomain;
        this.viewingDomain = viewingDomain;
        // Fetched once from the fragment's component and shared by every holder this adapter
        // creates.
        this.timeFormatter = context.getFragmentComponent().getTimeFormatter();
    }

    @Override
    public PoshbundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is treated as a layout resource id, which matches the R.layout ids the rows are
        // registered with below.
        View v = inflater.inflate(viewType, parent, false);

        // Each holder gets the layout id it was built for, so one holder class can serve every row
        // kind.
        return new PoshbundleViewHolder(fragment, v, viewType, timeFormatter, homeDomain, viewingDomain);
    }

    @Override
    public void onBindViewHolder(PoshbundleViewHolder holder, int position) {
        // All listeners are re-applied on every bind because holders are recycled, so a listener
        // set after some rows are bound reaches only rows bound later.
        holder.setSizeSelectListener(sizeSelectListener);
        holder.setAddItemListener(addItemListener);
        holder.setAddCommentListener(addCommentListener);
        holder.setRemoveItemListener(removeItemListener);
        holder.setToggleListener(toggleListener);
        holder.setCurrentMode(currentMode);
        holder.setReportCommentListener(reportCommentListener);
        holder.setReplyCommentListener(replyCommentListener);
        holder.setListingLongPressListener(listingLongPressListener);
        holder.setLikesListener(likesListener);
        holder.setSystemMessageClickListener(systemMessageClickListener);
        holder.setNeedHelpListener(needHelpListener, urls);
        holder.setShopNowClickListener(shopNowClickListener);
        holder.setSeeMoreClickListener(seemoreClickListener);
        holder.setAffirmPromoClickListener(affirmPromoClickListener);
        holder.setPoshProtectBannerClickListener(poshProtectBannerClickListener);

        // update runs after the setters so the holder already has its listeners and mode when it
        // renders the row.
        holder.update(getItem(position), position);
    }

    @Override
    public void onViewDetachedFromWindow(PoshbundleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Lets the holder store its state each time its view leaves the window, after the base
        // class handles the detach.
        holder.saveState();
    }

    public void setSizeSelectListener(View.OnClickListener sizeSelectListener) {
        this.sizeSelectListener = sizeSelectListener;
    }

    public void setAddItemListener(View.OnClickListener addItemListener) {
        this.addItemListener = addItemListener;
    }

    public void setAddCommentListener(View.OnClickListener addCommentListener) {
        this.addCommentListener = addCommentListener;
    }

    public void setRemoveItemListener(View.OnClickListener removeItemListener) {
        this.removeItemListener = removeItemListener;
    }

    /**
     * Must be set to a non-null container before setContentsAndComputeRanges, which reads it
     * without a null check.
     */
    public void setDataContainer(PoshBundleDataContainer container) {
        dataContainer = container;
    }

    /**
     * Clears the rows and rebuilds them in a fixed order. Example: 2 posts, no system messages,
     * flag off, 3 comments, BUYER mode, 2 likes with a next page gives header(0), items(1–2),
     * meta(3), comments(4–6), compose(7), likes label(8), likes(9–10), see more(11).
     */
    public void setContentsAndComputeRanges() {
        resetAdapterArrays();

        addContentItem(dataContainer, R.layout.posh_bundle_header);

        if (dataContainer.getPosts() != null && dataContainer.getPosts().size() > 0) {
            for (ListingSummary ls : dataContainer.getPosts()) {
                // Each item row carries both the listing and the whole container under string
                // keys, so the reading side must use the same key strings.
                Map map = new HashMap();
                map.put("LISTING_DATA", ls);
                map.put("POSH_BUNDLE_DATA_CONTAINER", dataContainer);
                addContentItem(map, R.layout.poshbundle_item);
            }
        } else {
            // A null or empty post list yields exactly one placeholder row in place of the item
            // rows.
            addContentItem(dataContainer, R.layout.poshbundle_empty_item);
        }

        Map mp = new HashMap();
        mp.put("DATAKEY", dataContainer);
        // Read just before the meta row is added, so with 2 posts it is 3, the index the meta row
        // receives.
        metaDataPosition = getItemCount();
        addContentItem(mp, R.layout._poshbundle_meta_contents);

        List<SystemMessage> systemMessages = dataContainer.getSystemMessages();
        if (systemMessages != null && systemMessages.size() > 0) {
            // The title row appears only when there is at least one message, and it comes before
            // them.
            addContentItem(dataContainer, R.layout._shipping_discount_title);

            for (int i = 0; i < systemMessages.size(); i++) {
                SystemMessage mesg = systemMessages.get(i);
                Map mp1 = new HashMap();
                // Only the final message gets true. With 3 messages, i = 2 is the last child.
                boolean lastChild = systemMessages.size() - 1 == i ? true : false;
                mp1.put("SYSTEM_MESSAGE", mesg);
                mp1.put("LAST_CHILD", lastChild);
                addContentItem(mp1, R.layout.posh_bundle_system_message);
            }
        }

        // False until setAboutTheSellerEnabled is called, so by default no container row is added.
        if (aboutTheSellerEnabled) {
            addContentItem(dataContainer, R.layout.listing_details_posh_protect_container);
        }
        List<Comment> comments = dataContainer.getComments();
        // Comments are appended as one block. A null list adds none, and the compose row below is
        // still added.
        if (comments != null)
            appendContent(comments, R.layout.comment_item_v2);

        //add our dummy comment at the end for composing a new comment
        Comment dummyComment = new Comment();
        // Only the picture URL is filled in, taken from the current session, so the compose row
        // can show the signed-in user's picture.
        dummyComment.creator_picture_url = PMApplicationSession.GetPMSession().getPicUrl();
        addContentItem(dummyComment, R.layout.listing_comment_creation_item);

        // Other modes end the row list at the compose row.
        if (currentMode == PoshBundleFragment.Mode.BUYER || currentMode == PoshBundleFragment.Mode.SELLER) {
            if (likes != null) {
                String header = null;
                UserReference user = null;
                // In BUYER mode the section is about the seller, otherwise about the buyer.
                // Whichever party is chosen must be non-null, as its user name is read directly.
                if (currentMode == PoshBundleFragment.Mode.BUYER) {
                    user = dataContainer.getSeller();
                    header = fragment.getString(R.string.poshbundle_likes_label_buyer_template,
                            dataContainer.getSeller().getUserName());
                } else {
                    user = dataContainer.getBuyer();
                    header = fragment.getString(R.string.poshbundle_likes_label_seller_template, dataContainer.getBuyer().getUserName());
                }

                addContentItem(header, R.layout.sticky_header_label);

                // Empty likes yield one placeholder row that carries the other party's
                // UserReference.
                if (likes.isEmpty()) {
                    addContentItem(user, R.layout.empty_poshbundle_likes_content);
                } else {
                    for (ListingSummary like : likes.getData()) {
                        addContentItem(like, R.layout.listing_summary_item);
                    }
                    if (likes.getNextPageMaxValue() != null) {
                        // Added with null data, and only when a next-page value exists.
                        addContentItem(null, R.layout.see_more_label);
                    }
                }
            }
        }
    }

    public void setToggleListener(View.OnClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Affects the likes section only after the next rebuild and holders only on their next bind.
     */
    public void setCurrentMode(PoshBundleFragment.Mode currentMode) {
        this.currentMode = currentMode;
    }


    public void setReportCommentListener(View.OnClickListener reportCommentListener) {
        this.reportCommentListener = reportCommentListener;
    }

    public void setReplyCommentListener(View.OnClickListener replyCommentListener) {
        this.replyCommentListener = replyCommentListener;
    }

    public void setListingLongPressListener(View.OnLongClickListener listener) {
        this.listingLongPressListener = listener;
    }

    public void setLikesListener(View.OnClickListener listener) {
        this.likesListener = listener;
    }

    public void setSystemMessageClickListener(View.OnClickListener listener) {
        this.systemMessageClickListener = listener;
    }

    public void setNeedHelpListener(TextClickListener listener, ArrayList<String> urls) {
        this.urls = urls;
        this.needHelpListener = listener;
    }

    public void setLikes(MyLikes likes) {
        this.likes = likes;
    }

    public void setShopNowClickListener(View.OnClickListener listener) {
        this.shopNowClickListener = listener;
    }

    public void setSeemoreClickListener(View.OnClickListener listener) {
        this.seemoreClickListener = listener;
    }


    /**
     * Meaningful only after setContentsAndComputeRanges has run for the current data.
     */
    public int getMetaDataPosition() {
        return metaDataPosition;
    }

    public void setAffirmPromoClickListener(View.OnClickListener affirmPromoClickListener) {
        this.affirmPromoClickListener = affirmPromoClickListener;
    }

    public void setPoshProtectBannerClickListener(View.OnClickListener listener) {
        this.poshProtectBannerClickListener = listener;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setAboutTheSellerEnabled(Boolean enableAboutTheSeller) {
        this.aboutTheSellerEnabled = enableAboutTheSeller;
    }
}
