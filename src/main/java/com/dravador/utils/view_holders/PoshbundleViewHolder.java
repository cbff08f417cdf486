/*
 * Binds one of several row layouts in a bundle screen's list to its data. The constructor looks up
 * only the child views of the layout given by viewType. update switches on getItemViewType and
 * casts the content to what that row expects: a Map with fixed string keys, a Comment, a
 * ListingSummary, a PoshBundleDataContainer, a UserReference or a String. The owner sets the mode
 * and click listeners through setters, and update reads those fields when it binds, so they must
 * be set before update runs. The removed and purchased rows each host a horizontal nested list
 * with its own adapter.
 */
package com.dravador.utils.view_holders;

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
import com.dravador.utils.DateUtils;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareActionHelper;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.time.DateTimeUtilsKt;
import com.dravador.views.ListingStatusView;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PoshbundleViewHolder extends PMRecyclerViewHolder {

	/**
	 * The setters below only store these listeners. update attaches them to views when it binds,
	 * so a listener set after a row is bound takes effect only on that row's next update.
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

	private View.OnClickListener poshProtectBannerClickListener;

	/**
	 * urls and needHelpListener are set together by setNeedHelpListener and passed as a pair to
	 * needHelpText.setLinkString in the empty-likes row.
	 */
	private ArrayList<String> urls;
	private TextClickListener needHelpListener;
	/**
	 * Stays null until setCurrentMode is called. In update, a null mode fails every equality test
	 * and takes the else branch: the seller template for empty likes, the third-party message for
	 * an empty bundle, and no size arrow.
	 */
	private PoshBundleFragment.Mode currentMode;
	private Parcelable saveState;

	private ListingStatusView listingStatusView;
	private PMTextView titleLabel;
	private TextView titleView;
	private PMTextView priceText;
	private TextView priceView;
	private PMTextView originalPriceText;
	private TextView originalPriceView;
	private PMTextView sizeText;
	private TextView sizeView;
	private PMTextView deleteFromBundleButton;
	private PMTextView sizeLabel;

	private PMTextView stickLabel;
	private PMTextView seemoreLabel;
	/**
	 * Shared by both nested adapters. Every content row maps to _poshbundle_listing_item and the
	 * empty state to poshbundle_empty_item. Header and footer positions all report type 0.
	 */
	PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
		@Override
		public int getHeaderViewType(int headerPosition) {
			return 0;
		}

		@Override
		public int getFooterViewType(int footerPosition) {
			return 0;
		}

		@Override
		public int getContentViewType(int contentPosition) {
			return R.layout._poshbundle_listing_item;
		}

		@Override
		public int getEmptyViewType(int position) {
			return R.layout.poshbundle_empty_item;
		}
	};

	private View publicViewItemsContainer;
	private PMGlideImageView likesIcon;
	private PMTextView likesCount;
	private LinearLayout sizeLayout;
	private PMGlideImageView addtoBoxIcon;
	private PMCovershotGlideImageView coverShot;
	//Posh pass
	private ImageView poshPassIcon;

	private PMTextView poshboxEmptyText;

	private PMAvataarGlideImageView userAvatar;
	private PMTextView userName;
	private PMTextView attributionView;
	private PMTextView label;
	private View arrowIcon;
	private View poshBoxItemsHeader;
	private PMRecyclerView recyclerView;
	private PMTextView commentCountTextView;
	private PMTextView boxCountTextView;
	private View bottomBorder;

	private PMGlideImageView systemMessageIcon;
	private PMGlideImageView systemMessageRightIcon;
	private TextView systemMessaeDescription;
	private LinearLayout systemMessageContainer;
	/**
	 * Boxed so that null can mean "not yet captured". The first system-message bind records the
	 * layout's own bottom margin before changing it. Later binds of the same holder may set the
	 * margin to 0, and without this cache the original value would be lost.
	 */
	private Integer systemMessageBottomMargin;
	/**
	 * Created only for the removed-items and purchased-items view types. It stays null for every
	 * other type.
	 */
	private PoshbundleListingItemAdapter adapter;

	private PMTextView commentView;
	private PMAvataarGlideImageView commentAvatar;
	private PMTextView dateTimeView;
	private ImageView reportComment;
	private PMTextView commentReply;
	private PMTextView reportSeparator;

	private ImageView likeButton;
	private ImageView addToBundleButton;

	private PMButton shopNowButton;
	private PMTextView emptyLikesMessage;
	private PMTextView needHelpText;
	private LinearLayout commentsContainer;
	public View actionsContainer;
	private TextView creatorTextViewt;
	private PMTextView nwtView;
	private ListingStatusView statusView;
	private ImageView shareButton;

	private PMTextView affirmPromoMessage;

	private View.OnClickListener affirmPromoClickListener;

	private View listingHighlightsOverlay;
	private ImageView listingVideoIcon;
	/**
	 * Final collaborators from the constructor. timeFormatter renders relative past times for
	 * comments and the header. homeDomain formats prices, and homeDomain with viewingDomain
	 * formats size strings.
	 */
	private final TimeFormatter timeFormatter;
	private final Domain homeDomain;
	private final Domain viewingDomain;

	private RelativeLayout poshProtectBanner;

	private PMFragment fragment;

	/**
	 * Each case assigns only the fields its layout contains. Fields for other view types stay
	 * null, so update must run with the same view type this holder was built for.
	 */
	public PoshbundleViewHolder(PMFragment fragment, View itemView, int viewType,
			TimeFormatter timeFormatter, Domain homeDomain, Domain viewingDomain) {
		super(itemView);
		this.fragment = fragment;
		this.timeFormatter = timeFormatter;
		this.homeDomain = homeDomain;
		this.viewingDomain = viewingDomain;
		switch (viewType) {
			case R.layout._poshbundle_meta_contents:
				commentsContainer = itemView.findViewById(R.id.comment_container);
				affirmPromoMessage = itemView.findViewById(R.id.listing_affirm_promo_message);
				break;
			case R.layout.comment_item_v2:
				commentAvatar = itemView.findViewById(R.id.comment_avatar);
				commentView = itemView.findViewById(R.id.comment_text);
				dateTimeView = itemView.findViewById(R.id.comment_date_time);
				reportComment = itemView.findViewById(R.id.comment_report);
				commentReply = itemView.findViewById(R.id.comment_reply);
				reportSeparator = itemView.findViewById(R.id.comment_report_separator);

				break;
			// This case has no break, so the protect banner layout also looks up the need-help
			// text, empty-likes message and shop-now button.
			case R.layout.listing_details_posh_protect_container:
				poshProtectBanner = itemView.findViewById(R.id.posh_protect_banner);
				// falls through
			case R.layout.empty_poshbundle_likes_content:
				needHelpText = itemView.findViewById(R.id.posh_bundle_need_help);
				emptyLikesMessage = itemView.findViewById(R.id.empty_likes_message);
				shopNowButton = itemView.findViewById(R.id.poshbundle_shopnow_button);
				break;
			case R.layout.listing_comment_creation_item:
				commentAvatar = itemView.findViewById(R.id.commenterAvataar);
				// Making the avatar non-clickable lets a tap on it reach the row's own click
				// listener, which update sets to addCommentListener.
				commentAvatar.setClickable(false);
				break;
			case R.layout.listing_summary_item:
				coverShot = itemView.findViewById(R.id.covershotView);
				statusView = itemView.findViewById(R.id.listingStatusView);
				creatorTextViewt = itemView.findViewById(R.id.listingCreatorView);
				titleView = itemView.findViewById(R.id.listingTitleView);
				nwtView = itemView.findViewById(R.id.nwtTextView);
				priceView = itemView.findViewById(R.id.priceView);
				originalPriceView = itemView.findViewById(R.id.originalPriceView);
				// The strike-through flag is added once here because update for this layout never
				// clears it.
				originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				sizeView = itemView.findViewById(R.id.sizeView);
				likeButton = itemView.findViewById(R.id.likeButton);
				actionsContainer = itemView.findViewById(R.id.actionsContainer);
				addToBundleButton = itemView.findViewById(R.id.addToBundleButton);
				shareButton = itemView.findViewById(R.id.shareButton);
				poshPassIcon = itemView.findViewById(R.id.posh_pass_icon);
				listingHighlightsOverlay = itemView.findViewById(R.id.listing_highlights_overlay);
				listingVideoIcon = itemView.findViewById(R.id.listing_video_icon);
				break;

			case R.layout.posh_bundle_header:
				userAvatar = itemView.findViewById(R.id.user_image);
				userName = itemView.findViewById(R.id.user_name);
				attributionView = itemView.findViewById(R.id.attribution_view);
				commentCountTextView = itemView.findViewById(R.id.comment_count);
				boxCountTextView = itemView.findViewById(R.id.item_count);
				break;

			case R.layout.posh_bundle_removed_items_container:
				label = itemView.findViewById(R.id.count);
				poshBoxItemsHeader = itemView.findViewById(R.id.posh_box_items_header);
				arrowIcon = itemView.findViewById(R.id.arrow_icon);
				// The removed-items row gets its own adapter in REMOVED mode. Its horizontal
				// LinearLayoutManager lays out the items in one scrolling row.
				adapter = new PoshbundleListingItemAdapter(fragment,adapterHelper, PoshbundleListingItemAdapter.Mode.REMOVED, homeDomain, viewingDomain);
				recyclerView = itemView.findViewById(R.id.removed_items_recycler_view);
				LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
				layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				recyclerView.setLayoutManager(layoutManager);
				recyclerView.setAdapter(adapter);
				break;

			case R.layout.posh_bundle_purchased_items_container:
				label = itemView.findViewById(R.id.count);
				// The purchased row builds the same kind of nested list as the removed row, using
				// PURCHASED mode. Its layout reuses the removed_items_recycler_view id.
				adapter = new PoshbundleListingItemAdapter(fragment,adapterHelper, PoshbundleListingItemAdapter.Mode.PURCHASED, homeDomain, viewingDomain);
				recyclerView = itemView.findViewById(R.id.removed_items_recycler_view);
				LinearLayoutManager layoutManager1 = new LinearLayoutManager(itemView.getContext());
				layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
				recyclerView.setLayoutManager(layoutManager1);
				recyclerView.setAdapter(adapter);
				break;

			case R.layout.posh_bundle_system_message:
				systemMessageIcon = itemView.findViewById(R.id.infoImageView);
				systemMessageRightIcon = itemView.findViewById(R.id.rightIcon);
				systemMessaeDescription = itemView.findViewById(R.id.infoTextView);
				systemMessageContainer = itemView.findViewById(R.id.listing_system_msg_container);
				bottomBorder = itemView.findViewById(R.id.bottom_border);
				break;

			case R.layout.poshbundle_empty_item:
				poshboxEmptyText = itemView.findViewById(R.id.posh_box_empty_text);
				break;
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
				poshPassIcon = itemView.findViewById(R.id.posh_pass_icon); // this is reused, not sure it is good idea
				break;
			case R.layout.sticky_header_label:
                stickLabel = itemView.findViewById(R.id.sticky_header_label);
				// The sticky header text size is fixed here at 12sp, overriding whatever the
				// layout sets.
				stickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
				break;
			case R.layout.see_more_label:
                seemoreLabel = itemView.findViewById(R.id.seemore_label);
                break;
		}

	}

	public void saveState() {

	}

	/**
	 * content must match the view type: each case casts it without a type check, so a mismatch
	 * throws ClassCastException. The one exception is the meta-contents case, which checks for a
	 * Map first.
	 */
	@Override
	public void update(Object content,int position) {
		int viewType = this.getItemViewType();
		Context context = itemView.getContext();
		switch (viewType) {
			case R.layout._poshbundle_meta_contents:
				// Content that is not a Map is ignored, and the views keep their previous state.
				// The promo message shows only when PROMO_TEXT maps to a non-null CharSequence.
				// The promo and comment listeners are attached either way, even if they are null.
				if (content instanceof Map) {
					Map contents = (Map) content;
					if(contents.get("PROMO_TEXT") != null) {
						CharSequence textToBeDisplayed = (CharSequence) contents.get("PROMO_TEXT");
						affirmPromoMessage.setVisibility(View.VISIBLE);
						affirmPromoMessage.setText(textToBeDisplayed);
					} else {
						affirmPromoMessage.setVisibility(View.GONE);
					}
					affirmPromoMessage.setOnClickListener(affirmPromoClickListener);
                    commentsContainer.setOnClickListener(addCommentListener);
				}
				break;
			case R.layout.empty_poshbundle_likes_content:
				// The seller reference supplies the user name for the message template. Only BUYER
				// mode shows the shop-now button. Every other mode hides it and clears its
				// listener, so a recycled row does not keep an earlier handler.
				UserReference sellerReference = (UserReference) content;
				String helpString = context.getString(R.string.poshbundle_needhelp);
				needHelpText.setLinkString(helpString,urls, needHelpListener);

				// This local String shadows the emptyLikesMessage view field, which is why the
				// text is finally set through this.emptyLikesMessage.
				String emptyLikesMessage = "";
				if(currentMode == PoshBundleFragment.Mode.BUYER) {
					emptyLikesMessage = String.format(context.getString(R.string.poshbundle_empty_likes_buyer_template),sellerReference.getUserName());
					shopNowButton.setVisibility(View.VISIBLE);
					shopNowButton.setOnClickListener(shopNowClickListener);
				} else {
					emptyLikesMessage = String.format(context.getString(R.string.poshbundle_empty_likes_seller_template),sellerReference.getUserName());
					shopNowButton.setVisibility(View.GONE);
					shopNowButton.setOnClickListener(null);
				}
				this.emptyLikesMessage.setText(emptyLikesMessage);
				break;
			case R.layout.comment_item_v2:
				Comment comment = (Comment) content;

				commentAvatar.setTransformation(2);
				commentAvatar.setDefaultImage(R.drawable.ic_user_default);
				commentAvatar.loadImage(comment.getCommenterPicture());
				// The shown text is the commenter's display handle, one space, then the comment
				// body.
				commentView.setComment(comment.getCommenterDisplayHandle()+" "+comment.getComment().toString());

				// If the date string cannot be parsed, the text is cleared, so a recycled row does
				// not show the previous comment's time.
				Date date = DateUtils.getDateFromString(comment.getCreatedAt());
				if (date != null) {
					String prettyDate = timeFormatter.pastDateTime(DateTimeUtilsKt.toZonedDateTime(date));
					dateTimeView.setText(prettyDate);
				} else {
					dateTimeView.setText(null);
				}
				// creator_id is compared with the session user id using equals, so creator_id must
				// be non-null. On the viewer's own comments, the report icon and its separator are
				// hidden.
				if(comment.creator_id.equals(PMApplicationSession.GetPMSession().getUserId())) {
					reportComment.setVisibility(View.GONE);
					reportSeparator.setVisibility(View.GONE);
				} else {
					reportComment.setVisibility(View.VISIBLE);
					reportSeparator.setVisibility(View.VISIBLE);
					reportComment.setTag(R.id.DATA,comment);
					reportComment.setOnClickListener(reportCommentListener);
				}
				// The comment and its position are stored as tags, so the shared reply, report and
				// row listeners can recover them from the clicked view.
				commentReply.setTag(R.id.DATA,comment);
				commentReply.setOnClickListener(replyCommentListener);
				itemView.setTag(R.id.DATA,comment);
				itemView.setTag(R.id.ITEM_POSITION,position);
				break;
			case R.layout.listing_comment_creation_item:
				Comment creationComment = (Comment) content;

				commentAvatar.setTransformation(2);
				commentAvatar.setDefaultImage(R.drawable.ic_user_default);
				commentAvatar.loadImage(creationComment.getCommenterPicture());
				itemView.setOnClickListener(addCommentListener);
				break;
			case R.layout.listing_details_posh_protect_container:
				poshProtectBanner.setOnClickListener(poshProtectBannerClickListener);
				break;
			case R.layout.listing_summary_item:
				// A null listing leaves every view in this row as it was last bound.
				ListingSummary item = (ListingSummary) content;

				if(item != null) {

					// The video icon and the highlights overlay both appear only when the feature
					// flag is on and the listing has a video.
					boolean displayListingHighlightsOverlay = false;
					if (FeatureManager.getGlobalFeatureManager().isAppHighlightListingVideoGridEnabled() && item.hasVideo()) {
						listingVideoIcon.setVisibility(View.VISIBLE);
						displayListingHighlightsOverlay = true;
					} else {
						listingVideoIcon.setVisibility(View.GONE);
					}

					if (displayListingHighlightsOverlay) {
						listingHighlightsOverlay.setVisibility(View.VISIBLE);
					} else {
						listingHighlightsOverlay.setVisibility(View.GONE);
					}

					Money priceMoney = item.getPriceMoney();
					Money originalPriceMoney = item.getOriginalPriceMoney();

					loadCovershot(item, coverShot, statusView);
					creatorTextViewt.setText(String.format("%s %s", context.getString(R.string.by_label), item.getUserName()));
					// Only one badge shows, by priority: NWT first, then boutique (retail), then
					// wholesale. Retail and wholesale labels are upper-cased. A listing with none
					// of the three hides the badge.
					if (item.isNWT()) {
						nwtView.setVisibility(View.VISIBLE);
						nwtView.setText(context.getResources().getString(R.string.nwt));
					} else {
						if (item.isRetail()) {
							nwtView.setVisibility(View.VISIBLE);
							nwtView.setText(context.getResources().getString(R.string.boutique).toUpperCase());
						} else if (item.isWholeSale()) {
							nwtView.setVisibility(View.VISIBLE);
							nwtView.setText(context.getResources().getString(R.string.wholesale).toUpperCase());
						} else {
							nwtView.setVisibility(View.GONE);
						}
					}

					titleView.setText(item.getTitle());

					if (priceMoney != null) {
						// Prices use whole-number display in the home domain's money format.
						priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(priceMoney, homeDomain));
					}
					if (originalPriceMoney != null) {
						originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPriceMoney, homeDomain));
					}

					sizeView.setText(context.getString(R.string.size_label, item.getSizeDisplayString(homeDomain, viewingDomain)));


					actionsContainer.setVisibility(View.VISIBLE);
					// A listing already in the bundle shows the in-bundle icon and loses its click
					// listener, so tapping does nothing. Otherwise addItemListener handles the
					// tap. Either way, the listing and position are tagged on the button.
					int resourceId = R.drawable.icon_add_bundle;
					if (item.isInBundle()) {
						resourceId = R.drawable.icon_in_bundle;
						addToBundleButton.setOnClickListener(null);
					} else {
						addToBundleButton.setOnClickListener(addItemListener);
					}
					addToBundleButton.setImageResource(resourceId);
					addToBundleButton.setTag(R.id.DATA, item);
					addToBundleButton.setTag(R.id.ITEM_POSITION, position);

					// For a liked listing, the tint is removed so the selected drawable shows its
					// own colors. An unliked listing gets a black700 tint on the plain like icon.
					if (item.getListingLikeStatus()) {
						likeButton.setImageTintList(null);
						likeButton.setImageResource(R.drawable.icon_like_selected);
					} else {
						ColorStateList likesColor = ContextCompat.getColorStateList(itemView.getContext(),R.color.black700);
						likeButton.setImageTintList(likesColor);
						likeButton.setImageResource(R.drawable.icon_like);
					}
					likeButton.setTag(R.id.DATA, item);
					likeButton.setTag(R.id.ITEM_POSITION, position);
					likeButton.setOnClickListener(likesListener);

					if(item.isPoshPassEligible()) {
						poshPassIcon.setVisibility(View.VISIBLE);
					} else {
						poshPassIcon.setVisibility(View.GONE);
					}

					ShareActionHelper.setShareButton(shareButton, fragment, position, item);

				}
				break;
			case R.layout.posh_bundle_header:

				// The header content must be a PoshBundleDataContainer whose seller and posh box
				// are non-null. Both are dereferenced without checks.
				PoshBundleDataContainer dataContainer = (PoshBundleDataContainer) content;

				UserReference userReference = dataContainer.getSeller();
				userAvatar.loadImage(userReference.getAvatar());
				userAvatar.setUser(userReference.getUserId());
				userName.setUserName(userReference.getUserName());

				// The attribution is cleared when either the update time or its formatted text is
				// null. Otherwise it reads through the updated_at_format string.
				Date updatedAt = dataContainer.getUpdatedAt();
				if (updatedAt != null) {
					ZonedDateTime zonedDateTime = DateTimeUtilsKt.toZonedDateTime(updatedAt);
					String time = timeFormatter.pastDateTime(zonedDateTime);
					if (time != null) {
						attributionView.setText(context.getString(R.string.updated_at_format, time));
					} else {
						attributionView.setText(null);
					}
				} else {
					attributionView.setText(null);
				}

				// Concatenating with an empty string turns the count into text, so TextView does
				// not treat a plain int as a string resource id.
				commentCountTextView.setText(""+dataContainer.getCommentsCount());
				boxCountTextView.setText(dataContainer.getPoshBox().getAvailablePostsCount().toString());

				break;

			case R.layout.posh_bundle_system_message:

				// The map must hold SYSTEM_MESSAGE and LAST_CHILD. Unboxing a missing LAST_CHILD
				// throws NullPointerException. The message text is parsed as HTML markup.
				Map dataMap = (Map) content;
				SystemMessage systemMessage = (SystemMessage) dataMap.get("SYSTEM_MESSAGE");
				boolean isLastChild = (Boolean) dataMap.get("LAST_CHILD");

				systemMessageIcon.loadImage(systemMessage.getImageUrl());
				systemMessageRightIcon.loadImage(systemMessage.getRightImageUrl());
				systemMessaeDescription.setText(Html.fromHtml(systemMessage.getMessageText()));
				itemView.setTag(R.id.DATA,systemMessage);

				itemView.setOnClickListener(systemMessageClickListener);

				/*
				    Need to calculate the bottom borders based on whether this item is last child
				 */
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) systemMessageContainer.getLayoutParams();
				// Worked example: if the layout's margin is 16, the first bind caches 16. A
				// non-last bind then sets the margin to 0. If the holder is later bound as the
				// last child, it restores 16 from the cache.
				if (systemMessageBottomMargin == null) {
					systemMessageBottomMargin = params.bottomMargin;
				}

				// The last system message keeps the layout's bottom margin and hides its bottom
				// border. Every other one shows the border and gets a zero bottom margin.
				if(isLastChild) {
					params.bottomMargin = systemMessageBottomMargin;
					bottomBorder.setVisibility(View.GONE);
				} else {
					params.bottomMargin = 0;
					bottomBorder.setVisibility(View.VISIBLE);
				}

				break;

			case R.layout.posh_bundle_removed_items_container:

				// The map must hold AGGREGATES, REMOVED_ITEMS and IS_ITEMS_VISIBLE. When expanded,
				// the nested list shows and the arrow turns 180 degrees. When collapsed, the list
				// is gone and the arrow returns to 0.
				Map removed_items_container = (Map) content;

				PoshBundle.Aggregrates aggregrates = (PoshBundle.Aggregrates) removed_items_container.get("AGGREGATES");
				List<ListingSummary> removedItems = (List<ListingSummary>) removed_items_container.get("REMOVED_ITEMS");
				boolean isVisible = (Boolean) removed_items_container.get("IS_ITEMS_VISIBLE");

				if(isVisible) {
					recyclerView.setVisibility(View.VISIBLE);
					arrowIcon.setRotation(180);
				} else {
					recyclerView.setVisibility(View.GONE);
					arrowIcon.setRotation(0);
				}

				// The nested adapter gets its content, mode and listeners, and then
				// notifyDataSetChanged redraws it. This repeats on every bind, so a recycled row
				// shows the current items.
				adapter.setContent(removedItems);
				adapter.setPoshboxMode(currentMode);
				adapter.setAddItemListener(addItemListener);
				adapter.setListingLongPressListener(listingLongPressListener);
				adapter.notifyDataSetChanged();

				// The label fills the removed_from_poshbundle_template string with the
				// removed-post count.
				label.setText(String.format(context.getString(R.string.removed_from_poshbundle_template), aggregrates.getRemovedPostCount()));

				// The header row carries its position and the whole data map as tags, so
				// toggleListener can tell which row was tapped and read its data.
				poshBoxItemsHeader.setTag(R.id.ITEM_POSITION, position);
				poshBoxItemsHeader.setTag(R.id.DATA, removed_items_container);
				poshBoxItemsHeader.setOnClickListener(toggleListener);

				adapter.setLikesListener(likesListener);

				break;

			case R.layout.posh_bundle_purchased_items_container:

				// The map must hold AGGREGATES, PURCHASED_ITEMS and USER_REFERENCE. The label gets
				// the display handle with an "@" prefix (a handle "x" becomes "@x") and the
				// aggregates' removed-post count.
				Map purchased_data = (Map) content;

				PoshBundle.Aggregrates purchased_aggregrates = (PoshBundle.Aggregrates) purchased_data.get("AGGREGATES");
				List<ListingSummary> purchasedItems = (List<ListingSummary>) purchased_data.get("PURCHASED_ITEMS");
				UserReference reference = (UserReference) purchased_data.get("USER_REFERENCE");

				adapter.setContent(purchasedItems);
				adapter.setPoshboxMode(currentMode);
				adapter.notifyDataSetChanged();

				label.setText(String.format(context.getString(R.string.purchased_from_poshbox), "@"+reference.getDisplayHandle(), purchased_aggregrates.getRemovedPostCount()));

				break;

			case R.layout.poshbundle_empty_item:

				// BUYER mode shows a fixed message. SELLER mode names the buyer's display handle,
				// so the container must have a buyer. Any other mode, null included, shows the
				// third-party message.
				PoshBundleDataContainer containerData = (PoshBundleDataContainer) content;

				if(currentMode == PoshBundleFragment.Mode.BUYER) {
					poshboxEmptyText.setText(R.string.posh_box_buyer_empty_message);
				} else if (currentMode == PoshBundleFragment.Mode.SELLER) {
					poshboxEmptyText.setText(String.format(fragment.getString(R.string.posh_box_seller_empty_message), containerData.getBuyer().getDisplayHandle()));
				} else {
					poshboxEmptyText.setText(fragment.getString(R.string.posh_box_thirdparty_empty_message));
				}
				break;
			case R.layout.poshbundle_item:

				// The map must hold LISTING_DATA and POSH_BUNDLE_DATA_CONTAINER. Both values are
				// used without null checks.
				Map dataObj = (Map) content;

				ListingSummary listing = (ListingSummary) dataObj.get("LISTING_DATA");
				PoshBundleDataContainer containerDataObj = (PoshBundleDataContainer) dataObj.get("POSH_BUNDLE_DATA_CONTAINER");

				titleLabel.setText(listing.getTitle());

				Money priceMoneyObj = listing.getPriceMoney();
				if(priceMoneyObj != null) {
					priceText.setText(MoneyUtilsKt.getWholeNumberDisplay(priceMoneyObj, homeDomain));
				}

				Money originalPriceMoneyObj = listing.getOriginalPriceMoney();
				if(originalPriceMoneyObj != null) {
					originalPriceText.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPriceMoneyObj, homeDomain));
				}
				// Unlike the listing summary row, this row adds the strike-through on every bind.
				originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				// The listing's inventory must be non-null. The size row's tag, listener and arrow
				// drawable are reset first, so a recycled row keeps none of them unless a branch
				// below sets them again.
				Inventory inventory = listing.getInventory();
				SizeQuantity quantity = inventory.getSelectedSize();
				sizeLayout.setTag(R.id.DATA,null);
				sizeLayout.setOnClickListener(null);
				sizeText.setCompoundDrawables(null,null,null,null);

				// INVISIBLE hides the icon but keeps its space, so the row layout does not shift
				// between eligible and ineligible listings.
				if(listing.isPoshPassEligible()) {
					poshPassIcon.setVisibility(View.VISIBLE);
				} else {
					poshPassIcon.setVisibility(View.INVISIBLE);
				}

				// The size display is chosen as follows. In a sold bundle, the selected size shows
				// as plain text. If stock is above 0 or the caller has a reservation, the size
				// also shows as text, and the arrow and selector listener are added when showArrow
				// allows. Otherwise, PUBLIC mode or an unavailable listing gets the listing's size
				// text, and any other case gets the select-size prompt. Example: quantity 0 with a
				// reservation, in BUYER mode, on a multi-item inventory shows the size text with
				// the arrow.
				if (quantity != null) {
					if(containerDataObj.isSold()) {
						showSizeAsText(quantity.getSizeDisplayWithSizeSet(homeDomain, viewingDomain));
					} else if(quantity.getQuantityAvailable() > 0 || inventory.caller_has_reserved) {
						showSizeAsText(quantity.getSizeDisplayWithSizeSet(homeDomain, viewingDomain));
						boolean shouldShowArrow = showArrow(inventory);
						if(shouldShowArrow) {
							sizeLayout.setTag(R.id.DATA,listing);
							sizeLayout.setOnClickListener(sizeSelectListener);
							Drawable icon = DrawableHelpers.getDrawableCompat(context,R.drawable.icon_arrow_down_small, R.color.black700);
							sizeText.setCompoundDrawablesWithIntrinsicBounds(null,null,icon,null);
						}
					} else {
						if(currentMode == PoshBundleFragment.Mode.PUBLIC || !listing.isAvailableForPurchase()) {
							showSizeAsText(listing.getSizeDisplayString(homeDomain, viewingDomain).toString());
						} else {
							showSizeAsSelector(listing);
						}
					}
				} else {
					// With no selected size, the choice is the same as the out-of-stock case: size
					// text for PUBLIC mode or an unavailable listing, and the selector otherwise.
					sizeText.setCompoundDrawables(null,null,null,null);
					if(currentMode == PoshBundleFragment.Mode.PUBLIC || !listing.isAvailableForPurchase()) {
						showSizeAsText(listing.getSizeDisplayString(homeDomain, viewingDomain).toString());
					} else {
						showSizeAsSelector(listing);
					}
				}

				// Tagging the listing and position lets listeners find the listing from the cover
				// shot. Tracking merges the screen properties with this listing's id.
				coverShot.loadImage(listing.getSmallCovershot());
				coverShot.setTag(R.id.ITEM_POSITION,position);
				coverShot.setTag(R.id.DATA,listing);
				coverShot.setListingId(listing.getIdAsString());
				EventProperties eventProperties = new EventProperties();
				eventProperties.put("listing_id", listing.getIdAsString());
				coverShot.setTrackingProperties(Event.merge(fragment.getEventScreenProperties(), eventProperties));
				coverShot.setTrackingScreenInfo(fragment.getEventScreenInfo());
				coverShot.setTrackingLabel("listing");
				coverShot.setOnLongClickListener(listingLongPressListener);

				//change alpha to 0.5 if not available for sale and set visibility of showing status view
				if(containerDataObj.isSold() || !listing.isAvailableForPurchase()) {
					listingStatusView.setVisibility(View.VISIBLE);
					coverShot.setAlpha(0.5F);
					sizeText.setAlpha(0.5f);
					originalPriceText.setAlpha(0.5f);
					priceText.setAlpha(0.5f);
					titleLabel.setAlpha(0.5f);
					sizeLabel.setAlpha(0.5f);
					// The status view receives the bundle's sold flag along with the listing's
					// status and availability time.
					listingStatusView.updateForBundle(listing.getListingStatus(), listing.getMakeAvailableAt(), containerDataObj.isSold());
				} else {
					listingStatusView.setVisibility(View.GONE);
					coverShot.setAlpha(1.0F);
					sizeText.setAlpha(1.0f);
					originalPriceText.setAlpha(1.0f);
					priceText.setAlpha(1.0f);
					titleLabel.setAlpha(1.0f);
					sizeLabel.setAlpha(1.0f);
				}

				// Only PUBLIC mode shows the like and add-to-box actions and hides removal. Each
				// action view is tagged with the listing and position for the shared listeners.
				if(currentMode == PoshBundleFragment.Mode.PUBLIC) {
					publicViewItemsContainer.setVisibility(View.VISIBLE);
					deleteFromBundleButton.setVisibility(View.GONE);

					if(listing.getListingLikeStatus()) {
						likesIcon.setImageTintList(null);
						likesIcon.setImageResource(R.drawable.icon_like_selected);
					} else {
						ColorStateList list = ContextCompat.getColorStateList(itemView.getContext(),R.color.black700);
						likesIcon.setImageTintList(list);
						likesIcon.setImageResource(R.drawable.icon_like);
					}

					likesIcon.setTag(R.id.DATA,listing);
					likesIcon.setTag(R.id.ITEM_POSITION,position);
					likesIcon.setOnClickListener(likesListener);
					addtoBoxIcon.setTag(R.id.DATA,listing);
					addtoBoxIcon.setTag(R.id.ITEM_POSITION,position);
					addtoBoxIcon.setOnClickListener(addItemListener);

					// Concatenation turns the like total into text, so it is not treated as a
					// resource id.
					likesCount.setText(""+listing.getTotalLikes());

				} else {
					publicViewItemsContainer.setVisibility(View.GONE);
					// Outside PUBLIC mode, the remove link shows only while the bundle is unsold.
					// It is tagged with the listing for removeItemListener.
					if(!containerDataObj.isSold()) {
						deleteFromBundleButton.setVisibility(View.VISIBLE);
						deleteFromBundleButton.setPaintFlags(sizeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						deleteFromBundleButton.setTag(R.id.DATA, listing);
						deleteFromBundleButton.setOnClickListener(removeItemListener);
					} else {
						deleteFromBundleButton.setVisibility(View.GONE);
					}
				}
				break;
			case R.layout.sticky_header_label:
                stickLabel.setText((String)content);
				break;
			case R.layout.see_more_label:
				seemoreLabel.setOnClickListener(seeMoreClickListener);
				break;
		}
	}

	/**
	 * Turns the size line into a tappable prompt. It shows the select-size string, light blue and
	 * underlined, and sizeSelectListener receives the listing from the tag.
	 */
	private void showSizeAsSelector(ListingSummary listing) {
		Context context = itemView.getContext();
		sizeText.setText(context.getString(R.string.select_size));
		sizeText.setTextColor(context.getResources().getColor(R.color.textColorLightBlue));
		sizeText.setPaintFlags(sizeText.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
		sizeLayout.setTag(R.id.DATA,listing);
		sizeLayout.setOnClickListener(sizeSelectListener);
	}

	/**
	 * The reverse of showSizeAsSelector. It clears the underline flag, colors the text gray and
	 * removes the tag and listener, so a recycled row does not stay tappable.
	 */
	private void showSizeAsText(String sizeString) {
		Context context = itemView.getContext();

		sizeText.setText(sizeString);
		sizeText.setPaintFlags(sizeText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
		sizeText.setTextColor(context.getResources().getColor(R.color.textColorLightGray));
		sizeLayout.setTag(R.id.DATA,null);
		sizeLayout.setOnClickListener(null);
	}

	/**
	 * The size arrow appears only for inventories that are not single-item, in BUYER or SELLER
	 * mode. PUBLIC and null modes never get it.
	 */
	private boolean showArrow(Inventory inventory) {
		return !inventory.isSingleItem() && (currentMode == PoshBundleFragment.Mode.BUYER || currentMode == PoshBundleFragment.Mode.SELLER);
	}

	public void setSizeSelectListener(View.OnClickListener sizeSelectListener) {
		this.sizeSelectListener = sizeSelectListener;
	}

	public void setAddItemListener(View.OnClickListener addItemListener) {
		this.addItemListener = addItemListener;
	}

	public void setAddCommentListener(View.OnClickListener listener) {
		this.addCommentListener = listener;
	}

	public void setRemoveItemListener(View.OnClickListener removeItemListener) {
		this.removeItemListener = removeItemListener;
	}

	public void setToggleListener(View.OnClickListener listener) {
		this.toggleListener = listener;
	}

	/**
	 * The mode drives branches throughout update, so it must be set before binding. A null mode
	 * acts as none of the named modes.
	 */
	public void setCurrentMode(PoshBundleFragment.Mode mode) {this.currentMode = mode; }

	public void setReportCommentListener(View.OnClickListener listener) {this.reportCommentListener = listener; }

	public void setReplyCommentListener(View.OnClickListener listener) {this.replyCommentListener = listener; }

	public void setListingLongPressListener(View.OnLongClickListener listingLongPressListener) {this.listingLongPressListener = listingLongPressListener;  }

	public void setLikesListener(View.OnClickListener likesListener) { this.likesListener = likesListener; }

	public void setSystemMessageClickListener(View.OnClickListener listener) { this.systemMessageClickListener = listener; }

	/**
	 * The listener and URL list are passed together to the need-help link text, so they are set in
	 * one call.
	 */
	public void setNeedHelpListener(TextClickListener listener, ArrayList<String> urls) {
		needHelpListener = listener;
		this.urls = urls;
	}

	/**
	 * Sets up tracking and the listing id on the cover shot, loads its image and shows the status
	 * overlay when needed. getImageURL must return non-null, because equals is called on it.
	 */
	private void loadCovershot(ListingSummary listing, PMCovershotGlideImageView coverShot, ListingStatusView statusView) {
		coverShot.setTag(R.id.DATA,listing);
		coverShot.setTrackingScreenInfo(fragment.getEventScreenInfo());
		EventProperties eventProperties =  fragment.getEventScreenProperties();
		String listingId = listing.getIdAsString();
		EventProperties pro = new EventProperties();
		pro.put("listing_id", listingId);
		coverShot.setTrackingProperties(Event.merge(eventProperties, pro));
		coverShot.setTrackingLabel("listing");
		coverShot.setListingId(listingId);

		String smallCovershot = listing.getSmallCovershot();
		String regularCovershot = listing.getRegularCovershot();

		// set image but do not interfere if clients sets image before if needed
		if (!coverShot.getImageURL().equals(smallCovershot) && !coverShot.getImageURL().equals(regularCovershot)) {
			if (smallCovershot == null) {
				coverShot.loadImage(regularCovershot);
			} else {
				coverShot.loadImage(smallCovershot);
			}
		}

		Inventory.ListingStatus listingStatus = listing.getListingStatus();
		// The status view shows only for SOLD, NOT_FOR_SALE, SOLD_OUT and RESERVED. bringToFront
		// raises it above its siblings, such as the cover shot. Any other status hides it.
		if (listingStatus == Inventory.ListingStatus.SOLD || listingStatus == Inventory.ListingStatus.NOT_FOR_SALE || listingStatus == Inventory.ListingStatus.SOLD_OUT
		|| listingStatus == Inventory.ListingStatus.RESERVED) {

			statusView.setVisibility(View.VISIBLE);
			statusView.updateForListing(listingStatus, listing.getMakeAvailableAt());
			statusView.bringToFront();
		} else {
			statusView.setVisibility(View.GONE);
		}
		coverShot.setLongClickable(true);
		coverShot.setOnLongClickListener(listingLongPressListener);
	}

	/**
	 * Attached only in BUYER mode, when the empty-likes row is bound.
	 */
	private View.OnClickListener shopNowClickListener;
	public void setShopNowClickListener(View.OnClickListener shopNowClickListener) {
		this.shopNowClickListener = shopNowClickListener;
	}

	/**
	 * Attached to the see-more label each time that row is bound.
	 */
	private View.OnClickListener seeMoreClickListener;
	public void setSeeMoreClickListener(View.OnClickListener listener) { this.seeMoreClickListener = listener; }

	/**
	 * Attached to the promo message on every meta-contents bind, whether or not the message is
	 * visible.
	 */
	public void setAffirmPromoClickListener(View.OnClickListener listener) {
		this.affirmPromoClickListener = listener;
	}

	/**
	 * Used only by the protect banner row, which attaches it on each bind.
	 */
	public void setPoshProtectBannerClickListener(View.OnClickListener listener){
		poshProtectBannerClickListener = listener;
	}
}
