/*
 * Binds one row of a bundle screen's RecyclerView. The constructor looks up only the child views
 * that belong to the row's layout, and update() casts the bound item to the type that layout
 * expects and fills those views. The view type is a layout resource id, so the same switch keys
 * appear in both methods, and a layout added to one must be added to the other. Click handlers,
 * the long-press handler and the viewer mode are held in fields set from outside. update() reads
 * them at bind time, so they must be set before binding. Private helpers render the size cell and
 * the grid cover shot.
 */
package com.dravador.utils.view.holders;

import com.dravador.utils.view_holders.PMRecyclerViewHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.adapters.PoshbundleListingItemAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.models.inner_models.SystemMessage;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.design.helpers.DrawableHelpers;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.utils.DateTimeUtilsKt;
import com.dravador.utils.DateUtils;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareActionHelper;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.views.ListingStatusView;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fields are grouped by the layout that uses them. A field whose layout is not this holder's view
 * type stays null, so only the matching branch of update() may touch it.
 */
public class PoshBundleViewHolder extends PMRecyclerViewHolder {
    /**
     * Host screen. It supplies tracking screen info and properties for cover shots and string
     * lookups for the empty-box text, and it is handed to the nested adapters and the share
     * button.
     */
    private PMFragment fragment;
    private PMTextView stickLabel;
    //listing summary
    private PMTextView seemoreLabel;
    private PMTextView titleLabel;
    private PMTextView priceText;
    private PMTextView originalPriceText;
    private PMTextView sizeText;
    private PMCovershotGlideImageView coverShot;
    private ListingStatusView listingStatusView;
    private PMTextView deleteFromBundleButton;
    private PMTextView sizeLabel;
    private View publicViewItemsContainer;
    private PMGlideImageView likesIcon;
    private PMTextView likesCount;
    private LinearLayout sizeLayout;
    private PMGlideImageView addtoBoxIcon;
    private ImageView poshPassIcon;

    private PMTextView poshboxEmptyText;

    //System message
    private PMGlideImageView systemMessageIcon;
    private PMGlideImageView systemMessageRightIcon;
    private TextView systemMessaeDescription;
    private LinearLayout systemMessageContainer;
    private View bottomBorder;
    private int systemMessageBottomMargin;

    //items container
    private PMTextView label;
    private View poshBoxItemsHeader;
    private View arrowIcon;
    /**
     * Created only for the purchased and removed containers, in a mode matching the list it shows.
     * It renders nested rows using the layouts chosen by adapterHelper.
     */
    private PoshbundleListingItemAdapter adapter;
    private PMRecyclerView recyclerView;

    //header
    private PMAvataarGlideImageView userAvatar;
    private PMTextView userName;
    private PMTextView attributionView;
    private PMTextView commentCountTextView;
    private PMTextView boxCountTextView;


    /**
     * Listener fields start null and are filled by the setters below. update() attaches whatever
     * they hold at bind time, so a field still null at that point leaves the view with no handler.
     */
    private View.OnClickListener sizeSelectListener;
    private View.OnClickListener addItemListener;
    private View.OnClickListener addCommentListener;
    private View.OnClickListener removeItemListener;
    private View.OnClickListener toggleListener;
    private View.OnClickListener reportCommentListener;
    private View.OnClickListener replyCommentListener;
    private View.OnLongClickListener listingLongPressListener;
    private View.OnClickListener likesListener;
    private View.OnClickListener systemMessageClickListener;
    /**
     * Viewer mode that drives most branches. PUBLIC shows like and add controls. BUYER and SELLER
     * decide size selectors, empty-state text and the shop-now button. A null mode matches none of
     * the explicit mode checks and takes their else branches.
     */
    private PoshBundleFragment.Mode currentMode;

    /**
     * Turns past timestamps into relative text, both for the header's update time and for each
     * comment's date.
     */
    private final TimeFormatter timeFormatter;
    /**
     * homeDomain formats every price. The pair homeDomain and viewingDomain goes to every size
     * display call and to the nested adapters.
     */
    private final Domain homeDomain;
    private final Domain viewingDomain;

    /*Empty Likes*/
    private PMTextView needHelpText;
    private PMButton shopNowButton;
    private PMTextView emptyLikesMessage;
    private View.OnClickListener shopNowClickListener;
    private View.OnClickListener seeMoreClickListener;

    /**
     * needHelpListener and urls are set together by setNeedHelpListener and passed to
     * setLinkString when the empty-likes row binds.
     */
    private TextClickListener needHelpListener;
    private ArrayList<String> urls;

    //affirm promotion

    private PMTextView affirmPromoMessage;
    private View.OnClickListener affirmPromoClickListener;

    /* Posh Protect banner */
    private RelativeLayout poshProtectBanner;
    private View.OnClickListener poshProtectBannerClickListener;
    /* Posh Protect banner */

    private Parcelable saveState;

    private TextView creatorTextViewt;
    private PMAvataarGlideImageView commentAvatar;
    private ListingStatusView statusView;
    private TextView titleView;
    private PMTextView nwtView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView sizeView;
    /**
     * Public, unlike the other views. update() makes it visible whenever a grid listing binds.
     */
    public View actionsContainer;
    private ImageView shareButton;
    private ImageView addToBundleButton;
    private ImageView likeButton;
    private PMTextView commentView;
    private PMTextView dateTimeView;
    private ImageView reportComment;
    private PMTextView commentReply;
    private PMTextView reportSeparator;
    private LinearLayout commentsContainer;
    private View listingHighlightsOverlay;
    private ImageView listingVideoIcon;
    private RelativeLayout layoutContainer;

    /**
     * Looks up views for viewType only; viewType is the layout resource id the row was inflated
     * from. adapterHelper is already assigned when this body runs, because Java runs field
     * initializers after super() and before the rest of the constructor. That is why the nested
     * adapters built here receive a non-null helper.
     */
    public PoshBundleViewHolder(PMFragment fragment, View itemView, int viewType, TimeFormatter timeFormatter, Domain homeDomain, Domain viewingDomain) {
        super(itemView);
        this.fragment = fragment;
        this.timeFormatter = timeFormatter;
        this.homeDomain = homeDomain;
        this.viewingDomain = viewingDomain;
        switch (viewType) {
            case R.layout.sticky_header_label:
                stickLabel = itemView.findViewById(R.id.sticky_header_label);
                // Header label size is fixed at 12sp in code, whatever the layout declares.
                stickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case R.layout.posh_bundle_header:
                userAvatar = itemView.findViewById(R.id.user_image);
                userName = itemView.findViewById(R.id.user_name);
                attributionView = itemView.findViewById(R.id.attribution_view);
                commentCountTextView = itemView.findViewById(R.id.comment_count);
                boxCountTextView = itemView.findViewById(R.id.item_count);
                break;
            // Nested horizontal list of purchased listings. Its content, mode and refresh are
            // applied again on every update(), so the holder keeps no copy of the list.
            case R.layout.posh_bundle_purchased_items_container:
                label = itemView.findViewById(R.id.count);
                adapter = new PoshbundleListingItemAdapter(fragment, adapterHelper, PoshbundleListingItemAdapter.Mode.PURCHASED, homeDomain, viewingDomain);
                recyclerView = itemView.findViewById(R.id.removed_items_recycler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                break;
            // Same setup as the purchased container, but in REMOVED mode, plus a header and an
            // arrow used to expand or collapse the nested list.
            case R.layout.posh_bundle_removed_items_container:
                label = itemView.findViewById(R.id.count);
                poshBoxItemsHeader = itemView.findViewById(R.id.posh_box_items_header);
                arrowIcon = itemView.findViewById(R.id.arrow_icon);
                adapter = new PoshbundleListingItemAdapter(fragment, adapterHelper, PoshbundleListingItemAdapter.Mode.REMOVED, homeDomain, viewingDomain);
                recyclerView = itemView.findViewById(R.id.removed_items_recycler_view);
                LinearLayoutManager lrManager = new LinearLayoutManager(itemView.getContext());
                lrManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(lrManager);
                recyclerView.setAdapter(adapter);
                break;

            // Views for one listing inside the box. publicViewItemsContainer holds the like and
            // add controls shown only in PUBLIC mode. deleteFromBundleButton is the remove link
            // shown in other modes.
            case R.layout.poshbundle_item:
                titleLabel = itemView.findViewById(R.id.titleLabel);
                priceText = itemView.findViewById(R.id.priceView);
                originalPriceText = itemView.findViewById(R.id.originalPriceView);
                sizeText = itemView.findViewById(R.id.sizeView);
                coverShot = itemView.findViewById(R.id.covershot);
                listingStatusView = itemView.findViewById(R.id.listingStatusView);
                deleteFromBundleButton = itemView.findViewById(R.id.deleteFromBundleButton);
                sizeLabel = itemView.findViewById(R.id.size_label);
                publicViewItemsContainer = itemView.findViewById(R.id.pulic_view_items_container);
                likesIcon = itemView.findViewById(R.id.likes_icon);
                likesCount = itemView.findViewById(R.id.likes_count);
                sizeLayout = itemView.findViewById(R.id.size_layout);
                addtoBoxIcon = itemView.findViewById(R.id.add_to_box_icon);
                poshPassIcon = itemView.findViewById(R.id.posh_pass_icon);
                break;
            // Both grid layouts use the same view ids, so one branch serves both.
            case R.layout.listing_summary_item_v2:
            case R.layout.listing_summary_item:
                coverShot = itemView.findViewById(R.id.covershotView);
                statusView = itemView.findViewById(R.id.listingStatusView);
                creatorTextViewt = itemView.findViewById(R.id.listingCreatorView);
                titleView = itemView.findViewById(R.id.listingTitleView);
                nwtView = itemView.findViewById(R.id.nwtTextView);
                priceView = itemView.findViewById(R.id.priceView);
                originalPriceView = itemView.findViewById(R.id.originalPriceView);
                // Strike-through is set once here because this view only ever shows the old price.
                // The poshbundle_item branch instead applies it on every bind.
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                sizeView = itemView.findViewById(R.id.sizeView);
                likeButton = itemView.findViewById(R.id.likeButton);
                actionsContainer = itemView.findViewById(R.id.actionsContainer);
                addToBundleButton = itemView.findViewById(R.id.addToBundleButton);
                shareButton = itemView.findViewById(R.id.shareButton);
                poshPassIcon = itemView.findViewById(R.id.posh_pass_icon);
                listingHighlightsOverlay = itemView.findViewById(R.id.listing_highlights_overlay);
                listingVideoIcon = itemView.findViewById(R.id.listing_video_icon);
                layoutContainer = itemView.findViewById(R.id.layout_bg_container);
                break;
            case R.layout.listing_comment_creation_item:
                commentAvatar = itemView.findViewById(R.id.commenterAvataar);
                // The avatar is set non-clickable, leaving taps to the row itself, whose listener
                // update() sets to addCommentListener.
                commentAvatar.setClickable(false);
                break;

            case R.layout.comment_item_v2:
                commentAvatar = itemView.findViewById(R.id.comment_avatar);
                commentView = itemView.findViewById(R.id.comment_text);
                dateTimeView = itemView.findViewById(R.id.comment_date_time);
                reportComment = itemView.findViewById(R.id.comment_report);
                commentReply = itemView.findViewById(R.id.comment_reply);
                reportSeparator = itemView.findViewById(R.id.comment_report_separator);
                break;

            case R.layout._poshbundle_meta_contents:
                commentsContainer = itemView.findViewById(R.id.comment_container);
                affirmPromoMessage = itemView.findViewById(R.id.listing_affirm_promo_message);
                break;

            case R.layout.see_more_label:
                seemoreLabel = itemView.findViewById(R.id.seemore_label);
                break;

            case R.layout.listing_details_posh_protect_container:
                poshProtectBanner = itemView.findViewById(R.id.posh_protect_banner);

            case R.layout.empty_poshbundle_likes_content:
                needHelpText = itemView.findViewById(R.id.posh_bundle_need_help);
                emptyLikesMessage = itemView.findViewById(R.id.empty_likes_message);
                shopNowButton = itemView.findViewById(R.id.poshbundle_shopnow_button);
                break;
            case R.layout.posh_bundle_system_message:
                // Views of the system message row: left and right icons, HTML text, the container
                // whose layout params are adjusted, and a bottom border divider.
                systemMessageIcon = itemView.findViewById(R.id.infoImageView);
                systemMessageRightIcon = itemView.findViewById(R.id.rightIcon);
                systemMessaeDescription = itemView.findViewById(R.id.infoTextView);
                systemMessageContainer = itemView.findViewById(R.id.listing_system_msg_container);
                bottomBorder = itemView.findViewById(R.id.bottom_border);
                systemMessageBottomMargin = ((RecyclerView.LayoutParams) systemMessageContainer.getLayoutParams()).bottomMargin;
                break;
            case R.layout.poshbundle_empty_item:
                poshboxEmptyText = itemView.findViewById(R.id.posh_box_empty_text);
                break;
        }
    }

    public void saveState() {
    }

    /**
     * Tells the nested removed or purchased adapters which layout each row uses. Every content row
     * is _poshbundle_listing_item and every empty row is poshbundle_empty_item, whatever the
     * position. Header and footer types return 0.
     */
    PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getContentViewType(int contentPosition) {
            return R.layout._poshbundle_listing_item;
        }

        @Override
        public int getHeaderViewType(int headerPosition) {
            return 0;
        }

        @Override
        public int getFooterViewType(int footerPosition) {
            return 0;
        }

        @Override
        public int getEmptyViewType(int emptyPosition) {
            return R.layout.poshbundle_empty_item;
        }
    };

    /**
     * Dispatches on getItemViewType(), the same layout id given to the constructor. item is cast
     * to the type that layout is bound with: a String, a PoshBundleDataContainer, a
     * ListingSummary, a Comment, a UserReference or a String-keyed Map. A wrong type throws
     * ClassCastException. A missing map key that is unboxed to boolean throws
     * NullPointerException.
     */
    @Override
    public void update(Object item, int position) {
        int layoutId = getItemViewType();
        Context context = itemView.getContext();
        // Read once per bind. Only the grid listing branch consults its flags, so a flag change
        // shows up on the next rebind.
        FeatureManager fm = FeatureManager.getGlobalFeatureManager();
        switch (layoutId) {
            case R.layout.sticky_header_label:
                String itemString = (String) item;
                stickLabel.setText(itemString);
                break;
            case R.layout.posh_bundle_header:
                // Header shows the seller's avatar and name, a relative update time, the comment
                // count and the count of available posts in the box.
                PoshBundleDataContainer poshBundle = (PoshBundleDataContainer) item;
                UserReference seller = poshBundle.getSeller();
                String userAvatarStr = seller.getAvatar();
                userAvatar.loadImage(userAvatarStr);
                userAvatar.setUser(seller.getUserId());
                userName.setUserName(seller.getUserName());
                Date lastUpdate = poshBundle.getUpdatedAt();
                // Attribution is cleared when there is no update time or the formatter returns
                // null, so a recycled header never keeps the previous bundle's text.
                if(lastUpdate != null)
                {
                    ZonedDateTime zonedDt = DateTimeUtilsKt.toZonedDateTime(lastUpdate);
                    String timeAgoStr = timeFormatter.pastDateTime(zonedDt);
                    if(null != timeAgoStr) {
                        attributionView.setText(context.getString(com.dravador.resources.R.string.updated_at_format, timeAgoStr));
                    } else {
                        attributionView.setText(null);
                    }
                } else {
                    attributionView.setText(null);
                }
                // Concatenating with an empty string turns the count into text. setText with a
                // bare int would be read as a string resource id.
                commentCountTextView.setText(""+poshBundle.getCommentsCount());
                boxCountTextView.setText(poshBundle.getPoshBox().getAvailablePostsCount().toString());
                break;
            case R.layout.posh_bundle_purchased_items_container:
                // Expects the keys AGGREGATES, PURCHASED_ITEMS and USER_REFERENCE. Content, mode
                // and a full notifyDataSetChanged are applied every bind, so the nested list
                // always matches the current item.
                Map<String,Object> hm = (Map<String,Object>) item;
                PoshBundle.Aggregrates ag = (PoshBundle.Aggregrates)hm.get("AGGREGATES");
                List<ListingSummary> purchasedItems = (List<ListingSummary>)hm.get("PURCHASED_ITEMS");
                UserReference userRef = (UserReference)hm.get("USER_REFERENCE");
                adapter.setContent(purchasedItems);
                adapter.setPoshboxMode(currentMode);
                adapter.notifyDataSetChanged();
                // The template receives the handle prefixed with @ and the aggregate's removed
                // post count. For handle abc and count 2 the arguments are @abc and 2.
                label.setText(String.format(context.getString(com.dravador.resources.R.string.purchased_from_poshbox), "@"+userRef.getDisplayHandle(), ag.getRemovedPostCount()));
                break;
            case R.layout.posh_bundle_removed_items_container:
                // Expects the keys AGGREGATES, REMOVED_ITEMS and IS_ITEMS_VISIBLE. The last is
                // unboxed to boolean, so it must be present.
                Map<String,Object> hm2 = (Map<String,Object>) item;
                PoshBundle.Aggregrates ag2 = (PoshBundle.Aggregrates)hm2.get("AGGREGATES");
                List<ListingSummary> removedItems = (List<ListingSummary>)hm2.get("REMOVED_ITEMS");
                boolean isItemsVisible = (boolean)hm2.get("IS_ITEMS_VISIBLE");

                // The expanded state lives in the data map, not in the holder, so it survives
                // recycling. true shows the list and turns the arrow 180 degrees; false hides the
                // list and resets the arrow to 0.
                if(isItemsVisible) {
                    recyclerView.setVisibility(View.VISIBLE);
                    arrowIcon.setRotation(180);

                } else {
                    recyclerView.setVisibility(View.GONE);
                    arrowIcon.setRotation(0);
                }
                adapter.setContent(removedItems);
                adapter.setPoshboxMode(currentMode);
                // The nested adapter gets the add, long-press and like listeners held at this
                // moment. Setting them on the holder afterwards does not reach the adapter until
                // the next bind.
                adapter.setAddItemListener(addItemListener);
                adapter.setListingLongPressListener(listingLongPressListener);
                adapter.notifyDataSetChanged();
                label.setText(String.format(context.getString(com.dravador.resources.R.string.removed_from_poshbundle_template), ag2.getRemovedPostCount()));
                // Position and the whole map are tagged on the header, so the toggle listener can
                // read which row and which data were tapped.
                poshBoxItemsHeader.setTag(com.dravador.resources.R.id.ITEM_POSITION, position);
                poshBoxItemsHeader.setTag(com.dravador.resources.R.id.DATA, hm2);
                poshBoxItemsHeader.setOnClickListener(toggleListener);
                adapter.setLikesListener(likesListener);
                break;
            case R.layout.poshbundle_item:
                // Expects the keys LISTING_DATA and POSH_BUNDLE_DATA_CONTAINER. The container's
                // sold flag and offer state, together with currentMode, decide how the size,
                // status and action controls render.
                Map<String,Object> data = (Map<String,Object>)item;
                ListingSummary summary = (ListingSummary)data.get("LISTING_DATA");
                PoshBundleDataContainer poshBundleDataContainer = (PoshBundleDataContainer)data.get("POSH_BUNDLE_DATA_CONTAINER");
                titleLabel.setText(summary.getTitle());

                Money amt = summary.getPriceMoney();
                if(null != amt) {
                    // Prices show as whole-number amounts formatted for homeDomain.
                    priceText.setText(MoneyUtilsKt.getWholeNumberDisplay(amt, homeDomain));
                }
                amt = summary.getOriginalPriceMoney();
                if(null != amt) {
                    originalPriceText.setText(MoneyUtilsKt.getWholeNumberDisplay(amt,  homeDomain));
                }
                originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The original price hides when MoneyUtilsKt.isZero reports the original amount as
                // zero, leaving only the current price visible.
                if(MoneyUtilsKt.isZero(amt)) {
                    originalPriceText.setVisibility(View.GONE);
                } else {
                    originalPriceText.setVisibility(View.VISIBLE);
                }
                Inventory inv = summary.getInventory();
                SizeQuantity sq = inv.getSelectedSize();
                // Clears the tag, listener and arrow drawable left by any earlier bind of this
                // recycled view. Only the branch below that wants a clickable size sets them
                // again.
                sizeLayout.setTag(com.dravador.resources.R.id.DATA, null);
                sizeLayout.setOnClickListener(null);
                sizeText.setCompoundDrawables(null,null,null,null);

                // INVISIBLE rather than GONE keeps the icon's space in the row. The grid branch
                // uses GONE instead.
                if (summary.isPoshPassEligible()){
                    poshPassIcon.setVisibility(View.VISIBLE);
                }
                else {
                    poshPassIcon.setVisibility(View.INVISIBLE);
                }

                // Size rules. A sold bundle always shows plain size text. Otherwise, a selected
                // size that is out of stock and not reserved by the caller, or no selected size at
                // all, shows a Select Size link. The exceptions show text instead: a PUBLIC
                // viewer, a SELLER who has offered, or a listing that cannot be bought. A selected
                // size in stock shows as text, with a down arrow and click handler when showArrow
                // allows.
                if(sq != null) {
                    if(poshBundleDataContainer.isSold()) {
                        String sqStr = sq.getSizeDisplayWithSizeSet(homeDomain, viewingDomain);
                        showSizeAsText(sqStr);
                    } else {
                        // Example: quantity 0, not reserved, mode BUYER, listing purchasable. The
                        // inner test is false, so the selector is shown. With mode PUBLIC the same
                        // listing shows its size text.
                        if(sq.getQuantityAvailable() <= 0 && !inv.caller_has_reserved) {
                            if(currentMode == PoshBundleFragment.Mode.PUBLIC ||
                                    (currentMode == PoshBundleFragment.Mode.SELLER && poshBundleDataContainer.haveIOffered()) ||
                                    !summary.isAvailableForPurchase()) {
                                String sqStr = summary.getSizeDisplayString(homeDomain, viewingDomain).toString();
                                showSizeAsText(sqStr);
                            } else {
                                showSizeAsSelector(summary);
                            }
                        } else {
                            String sqStr = sq.getSizeDisplayWithSizeSet(homeDomain, viewingDomain);
                            showSizeAsText(sqStr);
                            // The arrow and click handler are added after showSizeAsText, which
                            // clears the tag and listener, so these calls must stay in this order.
                            if(showArrow(inv)) {
                                sizeLayout.setTag(com.dravador.resources.R.id.DATA, summary);
                                sizeLayout.setOnClickListener(sizeSelectListener);
                                // The down arrow is tinted light blue and drawn at its intrinsic
                                // size to the right of the size text.
                                Drawable downArrow = DrawableHelpers.getDrawableCompat(context, com.dravador.resources.R.drawable.icon_arrow_down_small, R.color.textColorLightBlue);
                                sizeText.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
                            }
                        }
                    }
                } else {
                    sizeText.setCompoundDrawables(null,null,null,null);
                    if(currentMode == PoshBundleFragment.Mode.PUBLIC ||
                            (currentMode == PoshBundleFragment.Mode.SELLER && poshBundleDataContainer.haveIOffered()) ||
                            !summary.isAvailableForPurchase()) {
                        String sqStr = summary.getSizeDisplayString(homeDomain, viewingDomain).toString();
                        showSizeAsText(sqStr);
                    } else {
                        showSizeAsSelector(summary);
                    }

                }
                // The cover shot gets position and summary tags, plus tracking data with the
                // listing id merged into the fragment's screen properties, and the long-press
                // listener.
                coverShot.loadImage(summary.getSmallCovershot());
                coverShot.setTag(com.dravador.resources.R.id.ITEM_POSITION, position);
                coverShot.setTag(com.dravador.resources.R.id.DATA, summary);
                coverShot.setListingId(summary.getIdAsString());
                EventProperties<String, Object> properties = new EventProperties<>();
                properties.put("listing_id", summary.getIdAsString());
                coverShot.setTrackingProperties(Event.merge(fragment.getEventScreenProperties(), properties));
                coverShot.setTrackingScreenInfo(fragment.getEventScreenInfo());
                coverShot.setTrackingLabel("listing");
                coverShot.setOnLongClickListener(listingLongPressListener);
                // Purchasable listings in an unsold bundle render at full opacity with no status.
                // Anything else dims to half opacity, and the status view is filled from the
                // listing status, availability time and the bundle's sold flag.
                if (!poshBundleDataContainer.isSold() && summary.isAvailableForPurchase()) {
                    listingStatusView.setVisibility(View.GONE);
                    coverShot.setAlpha(1.0f);
                    sizeText.setAlpha(1.0f);
                    originalPriceText.setAlpha(1.0f);
                    priceText.setAlpha(1.0f);
                    titleLabel.setAlpha(1.0f);
                    sizeLabel.setAlpha(1.0f);
                } else {
                    listingStatusView.setVisibility(View.VISIBLE);
                    coverShot.setAlpha(0.5f);
                    sizeText.setAlpha(0.5f);
                    originalPriceText.setAlpha(0.5f);
                    priceText.setAlpha(0.5f);
                    titleLabel.setAlpha(0.5f);
                    sizeLabel.setAlpha(0.5f);
                    listingStatusView.updateForBundle(summary.getListingStatus(), summary.getMakeAvailableAt(), poshBundleDataContainer.isSold());
                }

                // PUBLIC viewers get like and add-to-box controls instead of the remove link. Both
                // controls carry the summary and position as tags for their listeners.
                if(currentMode == PoshBundleFragment.Mode.PUBLIC) {
                    publicViewItemsContainer.setVisibility(View.VISIBLE);
                    deleteFromBundleButton.setVisibility(View.GONE);
                    int likesIconTint = R.color.textColorLightBlue;
                    if (summary.getListingLikeStatus()) {
                        // Tint is cleared so the filled liked icon keeps its own colours. The
                        // outlined icon is tinted light blue.
                        likesIcon.setImageTintList(null);
                        likesIcon.setImageResource(R.drawable.icon_like_filled_green_new);
                    } else {
                        ColorStateList colorList = ContextCompat.getColorStateList(itemView.getContext(), likesIconTint);
                        likesIcon.setImageTintList(colorList);
                        likesIcon.setImageResource(R.drawable.icon_like_outlined_new_v2);
                    }
                    likesIcon.setTag(com.dravador.resources.R.id.DATA, summary);
                    likesIcon.setTag(com.dravador.resources.R.id.ITEM_POSITION, position);
                    likesIcon.setOnClickListener(likesListener);
                    addtoBoxIcon.setTag(com.dravador.resources.R.id.DATA, summary);
                    addtoBoxIcon.setTag(com.dravador.resources.R.id.ITEM_POSITION, position);
                    addtoBoxIcon.setOnClickListener(addItemListener);
                    likesCount.setText("" + summary.getTotalLikes());
                } else {
                    publicViewItemsContainer.setVisibility(View.GONE);
                    // The remove link appears only while the bundle is unsold. Its underline is
                    // added on top of sizeText's current paint flags.
                    if(!poshBundleDataContainer.isSold())
                    {
                        deleteFromBundleButton.setVisibility(View.VISIBLE);
                        deleteFromBundleButton.setPaintFlags(sizeText.getPaintFlags()
                                | Paint.UNDERLINE_TEXT_FLAG);
                        deleteFromBundleButton.setTag(com.dravador.resources.R.id.DATA, summary);
                        deleteFromBundleButton.setOnClickListener(removeItemListener);
                    } else {
                        deleteFromBundleButton.setVisibility(View.GONE);
                    }
                }
                break;
            case R.layout.listing_summary_item_v2:
            case R.layout.listing_summary_item:
                // A null summary skips every step below, leaving the row as last bound.
                ListingSummary ls = (ListingSummary)item;
                int listingVideoIconVisibilityChangeCount = 0; // non-zero when the highlights overlay should be shown
                if (ls != null) {

                    boolean isAppHighlightListingVideoGridEnabled = fm.isAppHighlightListingVideoGridEnabled();
                    boolean isUpdatedGridListingEnabled = fm.isUpdatedGridListingEnabled();
                    //Set listing summary overlay visibility to video icon visibility
                    if (isAppHighlightListingVideoGridEnabled
                            && ls.hasVideo()) {
                        listingVideoIcon.setVisibility(View.VISIBLE);
                        // expected overlay visibility to be visible with the video icon being visible as well
                        listingVideoIconVisibilityChangeCount++;
                    } else {
                        // expected overlay visibility to be gone with the video icon being gone as well
                        listingVideoIcon.setVisibility(View.GONE);
                    }
                    if (listingVideoIconVisibilityChangeCount > 0) {
                        listingHighlightsOverlay.setVisibility(View.VISIBLE);
                    } else {
                        listingHighlightsOverlay.setVisibility(View.GONE);
                    }
                    Money price = ls.getPriceMoney();
                    Money wasPrice = ls.getOriginalPriceMoney();
                    // loadCovershot handles tags, tracking, the image load and the status overlay
                    // for the grid cell.
                    loadCovershot(ls, coverShot, statusView);

                    // The creator line is the by label and the user name joined by one space.
                    creatorTextViewt.setText(String.format("%s %s", context.getString(com.dravador.resources.R.string.by_label),ls.getUserName()));
                    // Badge priority is NWT, then boutique, then wholesale; the last two are
                    // uppercased. A listing with none of these hides the badge.
                    if(ls.isNWT()) {
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(context.getResources().getString(com.dravador.resources.R.string.nwt));
                    } else if(ls.isRetail()){
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(context.getResources().getString(com.dravador.resources.R.string.boutique).toUpperCase());

                    } else if(ls.isWholeSale()) {
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(context.getResources().getString(com.dravador.resources.R.string.wholesale).toUpperCase());

                    }  else {
                        nwtView.setVisibility(View.GONE);
                    }
                    titleView.setText(ls.getTitle());
                    if(null != price)
                        priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(price,  homeDomain));
                    if(null != wasPrice)
                        originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(wasPrice,  homeDomain));
                    if(MoneyUtilsKt.isZero(wasPrice)) {
                        originalPriceView.setVisibility(View.GONE);
                    } else {
                        originalPriceView.setVisibility(View.VISIBLE);
                    }
                    // The size line fills the size_label template with the size display for the
                    // home and viewing domains.
                    sizeView.setText(context.getString(com.dravador.resources.R.string.size_label,ls.getSizeDisplayString(homeDomain, viewingDomain)));

                    actionsContainer.setVisibility(View.VISIBLE);
                    // Listings already in the bundle show the remove icon and have no click
                    // listener, so tapping does nothing here. Others get addItemListener.
                    int drawable = R.drawable.icon_selector_add_to_bundle;
                    if(ls.isInBundle()) {
                        drawable = R.drawable.icon_selector_remove_from_bundle;
                        addToBundleButton.setOnClickListener(null);
                    } else {
                        addToBundleButton.setOnClickListener(addItemListener);
                    }
                    addToBundleButton.setImageResource(drawable);

                    addToBundleButton.setTag(com.dravador.resources.R.id.DATA, ls);
                    addToBundleButton.setTag(com.dravador.resources.R.id.ITEM_POSITION, position);
                    int likesIconTint = R.color.textColorLightBlue;
                    // Same like-icon rule as the box row: untinted and filled when liked, tinted
                    // and outlined otherwise.
                    if (ls.getListingLikeStatus()) {
                        likeButton.setImageTintList(null);
                        likeButton.setImageResource(R.drawable.icon_like_filled_green_new);
                    } else {
                        ColorStateList colorList = ContextCompat.getColorStateList(itemView.getContext(), likesIconTint);
                        likeButton.setImageTintList(colorList);
                        likeButton.setImageResource(R.drawable.icon_like_outlined_new_v2);
                    }
                    likeButton.setTag(com.dravador.resources.R.id.DATA, ls);
                    likeButton.setTag(com.dravador.resources.R.id.ITEM_POSITION, position);
                    likeButton.setOnClickListener(likesListener);
                    if (ls.isPoshPassEligible()) {
                        poshPassIcon.setVisibility(View.VISIBLE);
                    } else {
                        poshPassIcon.setVisibility(View.GONE);
                    }

                    // The rounded card background is applied only when the updated grid flag is
                    // on.
                    if(isUpdatedGridListingEnabled) {
                        layoutContainer.setBackgroundResource(com.dravador.resources.R.drawable.bg_rounded_corner_card);
                    }

                    // Share button setup is delegated, given the fragment, position and listing.
                    ShareActionHelper.setShareButton(shareButton,fragment,position,ls );
                }
                break;
            case R.layout.poshbundle_empty_item:
                // Empty box text depends on mode. BUYER uses a fixed string. SELLER formats the
                // buyer's handle into its template. Any other mode, null included, shows the
                // third-party text.
                PoshBundleDataContainer container = (PoshBundleDataContainer)item;
                if(currentMode == PoshBundleFragment.Mode.BUYER) {
                    poshboxEmptyText.setText(com.dravador.resources.R.string.posh_box_buyer_empty_message);
                } else if(currentMode == PoshBundleFragment.Mode.SELLER) {
                    poshboxEmptyText.setText(String.format(fragment.getString(com.dravador.resources.R.string.posh_box_seller_empty_message), container.getBuyer().getDisplayHandle()));
                } else {
                    poshboxEmptyText.setText(fragment.getString(com.dravador.resources.R.string.posh_box_thirdparty_empty_message));
                }
                break;
            case R.layout.posh_bundle_system_message:
                // Expects the keys SYSTEM_MESSAGE and LAST_CHILD; LAST_CHILD is unboxed, so it
                // must be present.
                Map<String,Object> map = (Map<String,Object>) item;
                SystemMessage systemMessage = (SystemMessage) map.get("SYSTEM_MESSAGE");
                boolean isLastChild = (boolean)map.get("LAST_CHILD");
                systemMessageIcon.loadImage(systemMessage.getImageUrl());
                systemMessageRightIcon.loadImage(systemMessage.getRightImageUrl());
                // Message text is parsed as HTML, so markup in it renders as styled text.
                systemMessaeDescription.setText(Html.fromHtml(systemMessage.getMessageText()));
                // The whole row is clickable and carries the message as its DATA tag.
                itemView.setTag(com.dravador.resources.R.id.DATA, systemMessage);
                itemView.setOnClickListener(systemMessageClickListener);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) systemMessageContainer.getLayoutParams();
                // The last child hides the bottom border and keeps the layout's bottom margin. Any
                // other row shows it and has its container's bottom margin set to 0.
                if(isLastChild) {
                    lp.bottomMargin = systemMessageBottomMargin;
                    bottomBorder.setVisibility(View.GONE);
                } else {
                    lp.bottomMargin = 0;
                    bottomBorder.setVisibility(View.VISIBLE);
                }
                break;
            case R.layout.see_more_label:
                // Only a listener is attached; the label text comes from the layout.
                seemoreLabel.setOnClickListener(seeMoreClickListener);
                break;

            case R.layout.empty_poshbundle_likes_content:
                String message;
                // Needs a UserReference whose user name fills the message template. The need-help
                // text gets its clickable links from urls and needHelpListener. BUYER gets the
                // buyer template and a shop-now button. Every other mode gets the seller template,
                // with the button hidden and its listener cleared.
                UserReference userReference = (UserReference) item;
                String needHelpMsg = context.getString(com.dravador.resources.R.string.poshbundle_needhelp);
                needHelpText.setLinkString(needHelpMsg, urls, needHelpListener);

                if(currentMode == PoshBundleFragment.Mode.BUYER){
                    message = String.format(context.getString(com.dravador.resources.R.string.poshbundle_empty_likes_buyer_template),userReference.getUserName());
                    shopNowButton.setVisibility(View.VISIBLE);
                    shopNowButton.setOnClickListener(shopNowClickListener);

                } else {
                    message = String.format(context.getString(com.dravador.resources.R.string.poshbundle_empty_likes_seller_template),userReference.getUserName());
                    shopNowButton.setVisibility(View.GONE);
                    shopNowButton.setOnClickListener(null);

                }
                emptyLikesMessage.setText(message);
                break;
            case R.layout.listing_details_posh_protect_container:
                // The banner has no data to bind; only its click listener is attached.
                poshProtectBanner.setOnClickListener(poshProtectBannerClickListener);
                break;
            case R.layout.listing_comment_creation_item:
                // The avatar uses the same transformation and default image as comment rows. A tap
                // anywhere on the row runs addCommentListener.
                Comment newComment = (Comment) item;
                commentAvatar.setTransformation(2);
                commentAvatar.setDefaultImage(R.drawable.preloader_icon_new);
                commentAvatar.loadImage(newComment.getCommenterPicture());
                itemView.setOnClickListener(addCommentListener);
                break;
            case R.layout.comment_item_v2:
                Comment comment = (Comment) item;

                commentAvatar.setTransformation(2);
                commentAvatar.setDefaultImage(R.drawable.preloader_icon_new);
                commentAvatar.loadImage(comment.getCommenterPicture());
                // Handle and comment text are joined by one space and passed to setComment as one
                // string.
                String commentWithHandle = comment.getCommenterDisplayHandle() +" " +comment.getComment().toString();
                commentView.setComment(commentWithHandle);
                // createdAt is parsed by DateUtils. A null result clears the time instead of
                // keeping a recycled value.
                Date dt = DateUtils.getDateFromString(comment.getCreatedAt());
                if(null != dt) {
                    dateTimeView.setText(timeFormatter.pastDateTime(DateTimeUtilsKt.toZonedDateTime(dt)));
                } else {
                    dateTimeView.setText(null);
                }

                // The report link and its separator hide on the viewer's own comments, found by
                // comparing creator_id with the session user id. creator_id is the receiver of
                // equals, so it must be non-null.
                String currentUserId = PMApplicationSession.GetPMSession().getUserId();
                if(comment.creator_id.equals(currentUserId)) {
                    reportComment.setVisibility(View.GONE);
                    reportSeparator.setVisibility(View.GONE);
                }
                else {
                    reportComment.setVisibility((View.VISIBLE));
                    reportSeparator.setVisibility((View.VISIBLE));
                    reportComment.setTag(com.dravador.resources.R.id.DATA,comment);
                    reportComment.setOnClickListener(reportCommentListener);
                }
                // Reply link and row carry the comment, and the row also carries the position, as
                // tags for click handling.
                commentReply.setTag(com.dravador.resources.R.id.DATA, comment);
                commentReply.setOnClickListener(replyCommentListener);
                itemView.setTag(com.dravador.resources.R.id.DATA, comment);
                itemView.setTag(com.dravador.resources.R.id.ITEM_POSITION, position);
                break;

            case R.layout._poshbundle_meta_contents:
                // Only a Map item is bound; any other item leaves the row as it was. A present
                // PROMO_TEXT shows the promo, an absent one hides it. The promo and comment
                // listeners are attached either way.
                if (item instanceof Map) {
                    Map<String, CharSequence> commentContents = (Map<String, CharSequence>)item;
                    CharSequence messasge;
                    if(commentContents.get("PROMO_TEXT") != null){
                        messasge = commentContents.get("PROMO_TEXT");
                        affirmPromoMessage.setVisibility(View.VISIBLE);
                        affirmPromoMessage.setText(messasge);
                    }else{
                        affirmPromoMessage.setVisibility(View.GONE);
                    }
                    affirmPromoMessage.setOnClickListener(affirmPromoClickListener);
                    commentsContainer.setOnClickListener(addCommentListener);
                }
                break;

        }
    }

    /**
     * Turns the size cell into an underlined light-blue Select Size link. Its click hands the
     * summary, stored as the DATA tag, to sizeSelectListener. It is the reverse of showSizeAsText.
     */
    private void showSizeAsSelector(ListingSummary summary) {
        Context context = itemView.getContext();
        sizeText.setText(context.getString(com.dravador.resources.R.string.select_size));
        sizeText.setTextColor(context.getResources().getColor(com.dravador.resources.R.color.textColorLightBlue));
        sizeText.setPaintFlags(sizeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        sizeLayout.setTag(com.dravador.resources.R.id.DATA, summary);
        sizeLayout.setOnClickListener(sizeSelectListener);
    }

    /**
     * Plain gray size text. It clears the underline by ANDing the flags with the inverted
     * underline bit, and removes the tag and listener so the cell stops being clickable. It leaves
     * any compound drawable alone, so callers add the arrow after it.
     */
    private void showSizeAsText(String size) {
        Context context = itemView.getContext();
        sizeText.setText(size);
        sizeText.setPaintFlags(sizeText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        sizeText.setTextColor(context.getResources().getColor(com.dravador.resources.R.color.textColorLightGray));
        sizeLayout.setTag(com.dravador.resources.R.id.DATA, null);
        sizeLayout.setOnClickListener(null);
    }

    /**
     * True only for a multi-item inventory viewed in BUYER or SELLER mode; PUBLIC and null never
     * get the arrow. Example: isSingleItem false with mode SELLER gives true, and isSingleItem
     * true gives false in any mode.
     */
    private boolean showArrow(Inventory inv) {
        return !inv.isSingleItem() && (currentMode == PoshBundleFragment.Mode.BUYER || currentMode == PoshBundleFragment.Mode.SELLER);
    }

    /**
     * Like every setter here, it only stores the reference. Views pick it up on the next update(),
     * so call setters before the row binds.
     */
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

    public void setToggleListener(View.OnClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * A mode change takes effect on the next update(), which also passes it to the nested adapters
     * through setPoshboxMode.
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

    public void setListingLongPressListener(View.OnLongClickListener listingLongPressListener) {
        this.listingLongPressListener = listingLongPressListener;
    }

    public void setLikesListener(View.OnClickListener likesListener) {
        this.likesListener = likesListener;
    }

    public void setSystemMessageClickListener(View.OnClickListener systemMessageClickListener) {
        this.systemMessageClickListener = systemMessageClickListener;
    }

    /**
     * Both values are used together by setLinkString in the empty-likes row.
     */
    public void setNeedHelpListener(TextClickListener needHelpListener, ArrayList<String> urls) {
        this.needHelpListener = needHelpListener;
        this.urls = urls;
    }

    /**
     * Binds a grid cover shot: the listing tag, tracking screen info, the listing id merged into
     * the screen properties, the tracking label, the image, the status overlay and the long-press
     * handler.
     */
    private void loadCovershot(ListingSummary ls, PMCovershotGlideImageView coverShot,
                               ListingStatusView statusView) {
        coverShot.setTag(com.dravador.resources.R.id.DATA, ls);
        coverShot.setTrackingScreenInfo(fragment.getEventScreenInfo());
        EventProperties<String, Object> props = fragment.getEventScreenProperties();
        String listingId = ls.getIdAsString();
        EventProperties<String, Object> ep = new EventProperties<>();
        ep.put("listing_id", listingId);
        coverShot.setTrackingProperties(Event.merge(props, ep));
        coverShot.setTrackingLabel("listing");
        coverShot.setListingId(listingId);
        String shotUrl = ls.getSmallCovershot();
        String regularUrl = ls.getRegularCovershot();
        // Skips the load when the view already shows the small or regular URL, so rebinding the
        // same listing does not restart the image load. Otherwise it prefers the small URL and
        // falls back to the regular one.
        if (!coverShot.getImageURL().equals(shotUrl) && !coverShot.getImageURL().equals(regularUrl))
            coverShot.loadImage(shotUrl != null ? shotUrl : regularUrl);
        Inventory.ListingStatus lStatus = ls.getListingStatus();
        // Only sold, not-for-sale, sold-out and reserved listings show a status. Any other status,
        // null included, hides the view.
        if (lStatus == Inventory.ListingStatus.SOLD
                || lStatus == Inventory.ListingStatus.NOT_FOR_SALE
                || lStatus == Inventory.ListingStatus.SOLD_OUT
                || lStatus == Inventory.ListingStatus.RESERVED) {
            statusView.setVisibility(View.VISIBLE);
            statusView.updateForListing(lStatus, ls.getMakeAvailableAt());
            // Brought to front so the status draws above the cover shot.
            statusView.bringToFront();
        } else {
            statusView.setVisibility(View.GONE);
        }
        // Long-press is enabled explicitly before the listener held now is attached.
        coverShot.setLongClickable(true);
        coverShot.setOnLongClickListener(listingLongPressListener);
    }

    /**
     * Stored for the empty-likes row, where only BUYER mode attaches it.
     */
    public void setShopNowClickListener(View.OnClickListener shopNowClickListener) {
        this.shopNowClickListener = shopNowClickListener;
    }

    public void setSeeMoreClickListener(View.OnClickListener seeMoreClickListener) {
        this.seeMoreClickListener = seeMoreClickListener;
    }

    /**
     * Attached to the promo message in the meta contents row on every bind, even while the promo
     * is hidden.
     */
    public void setAffirmPromoClickListener(View.OnClickListener affirmPromoClickListener) {
        this.affirmPromoClickListener = affirmPromoClickListener;
    }


    /**
     * Attached to the Posh Protect banner each time that row binds.
     */
    public void setPoshProtectBannerClickListener(View.OnClickListener poshProtectBannerClickListener) {
        this.poshProtectBannerClickListener = poshProtectBannerClickListener;
    }
}
