/*
 * Defines one object of string constants, each a lowercase literal such as "ev" or "search_bar",
 * so tracking code can refer to a name through a constant instead of retyping the literal. Nothing
 * here holds mutable state or runs logic, so no call order applies. Entries come in two forms:
 * const val, whose literal the compiler copies into each caller, and @JvmField val, which stays a
 * static field read at run time. ON_SUFFIX and OFF_SUFFIX hold fragments for appending to another
 * name rather than whole names.
 */
package com.dravador.utils.event_tracking.constants

/**
 * As a Kotlin object it has a single instance, and both declaration forms compile to static fields
 * on ElementNameConstants, so Java callers read ElementNameConstants.EVENT directly with no
 * INSTANCE reference or getter.
 */
object ElementNameConstants {
    /**
     * Event
     */
    @JvmField
    val EVENT = "ev"

    /**
     * User
     */
    @JvmField
    val USER = "user"

    /**
     * Login Error Message
     */
    @JvmField
    val LOGIN_ERROR = "login_error"

    /**
     * Logout
     */
    @JvmField
    val LOGOUT = "logout"

    /**
     * Listing
     */
    @JvmField
    val LISTING = "listing"

    /**
     * Closet
     */
    @JvmField
    val CLOSET = "closet"

    /**
     * Filter
     */
    @JvmField
    val FILTER = "filter"

    /**
     * Search Icon
     */
    @JvmField
    val SEARCH_ICON = "search_icon"

    /**
     * Search Bar
     */
    @JvmField
    val SEARCH_BAR = "search_bar"

    /**
     * Search Button
     */
    @JvmField
    val SEARCH_BUTTON = "search_button"

    /**
     * Add
     */
    @JvmField
    val ADD = "add"

    /**
     * Delete
     */
    @JvmField
    val DELETE = "delete"

    /**
     * Edit
     */
    @JvmField
    val EDIT = "edit"

    /**
     * Submit
     */
    @JvmField
    val SUBMIT = "submit"

    /**
     * Cancel
     */
    @JvmField
    val CANCEL = "cancel"

    /**
     * OTP Verification Error
     */
    @JvmField
    val OTP_VERIFY_ERROR = "otp_verify_error"

    /**
     * OTP Resend Error
     */
    @JvmField
    val RESEND_ERROR = "resend_error"

    /**
     * Shop Closet
     */
    @JvmField
    val SHOP_CLOSET = "shop_closet"

    /**
     * Size
     */
    @JvmField
    val SIZE = "size"

    /**
     * Storage Permission Asked
     */
    @JvmField
    val STORAGE_PERMISSION_ASKED = "storage_permission_asked"

    /**
     * Storage Permission Denied
     */
    @JvmField
    val STORAGE_PERMISSION_DENIED = "storage_permission_denied"

    /**
     * Storage Permission Given
     */
    @JvmField
    val STORAGE_PERMISSION_GIVEN = "storage_permission_given"

    /**
     * Storage Permission Not Asked
     */
    @JvmField
    val STORAGE_PERMISSION_NOT_ASKED = "storage_permission_not_asked"

    /**
     * Gender
     */
    @JvmField
    val GENDER = "gender"

    /**
     * Yes
     */
    @JvmField
    val YES = "yes"

    /**
     * No
     */
    @JvmField
    val NO = "no"

    /**
     * Show Less
     */
    @JvmField
    val SHOW_LESS = "show_less"

    /**
     * See More
     */
    @JvmField
    val SEE_MORE = "see_more"

    /**
     * Continue without access
     */
    @JvmField
    val CONTINUE_WITHOUT_ACCESS = "continue_without_access"

    /**
     * Back
     */
    @JvmField
    val BACK = "back"

    /**
     * Next
     */
    @JvmField
    val NEXT = "next"

    /**
     * Keep
     */
    @JvmField
    val KEEP = "keep"

    /**
     * Replace
     */
    @JvmField
    val REPLACE = "replace"

    /**
     * Confirmation
     */
    @JvmField
    val CONFIRMATION = "confirmation"

    /**
     * Type
     */
    @JvmField
    val TYPE = "type"

    /**
     * Value
     */
    @JvmField
    val VALUE = "value"

    /**
     * Val suffix to append to certain element/toggle values
     */
    const val ON_SUFFIX = "_on";

    /**
     * Similar Listing Grid try again
     */
    const val SIMILAR_LISTINGS_TRY_AGAIN = "similar_listings_try_again";

    /**
     * Similar Listing Grid loading
     */
    const val SIMILAR_LISTINGS_LOADING = "similar_listings_loading";

    /**
     * Skip
     */
    @JvmField
    val SKIP = "skip"

    /**
     * Buy Now
     */
    @JvmField
    val BUY_NOW = "buy_now"

    /**
     * Offer
     */
    @JvmField
    val OFFER = "offer"

    /**
     * Follow
     */
    @JvmField
    val FOLLOW = "follow"

    /**
     * Shipping Discount
     */
    @JvmField
    val SHIPPING_DISCOUNT = "shipping_discount"

    /**
     * Shipping Discount Item
     */
    @JvmField
    val SHIPPING_DISCOUNT_ITEM = "shipping_discount_item"

    /**
     * Option selected
     */
    @JvmField
    val SELECTED_ADDRESS = "selected_address"

    /**
     * Enter Showroom
     */
    @JvmField
    val ENTER_SHOWROOM = "enter_showroom"

    /**
     * Offers
     */
    @JvmField
    val OFFERS = "offers"

    /**
     * Sales
     */
    @JvmField
    val SALES = "sales"

    /**
     * Venmo Pay
     */
    @JvmField
    val VENMO_PAY = "venmo_pay"

    /**
     * Submit Order
     */
    @JvmField
    val SUBMIT_ORDER = "submit_order"

    /**
     * Submit Order
     */
    @JvmField
    val SUBMIT_ORDER_ANDROID_PAY = "submit_order_android_pay"

    /**
     * Undocumented, like several entries below; here the value is the constant name in lowercase,
     * which holds for most entries but not all, so map a recorded string back to its constant by
     * searching values, not names.
     */
    @JvmField
    val SUBMIT_CONFIRM_ADDRESS = "submit_confirm_address"

    @JvmField
    val CHANGE_SHIPPING_ADDRESS = "change_shipping_address"

    /**
     * CHANGE_SHIPPING_ADDRESS and CHANGE_PAYMENT are independent literals; no entry in this object
     * is built from another, so editing one value never changes a related one.
     */
    @JvmField
    val CHANGE_PAYMENT = "change_payment"
    /**
     * Add Text (Add New Address/Card)
     */
    @JvmField
    val ADD_TEXT = "add_text"

    /**
     * ANDROID_PAY, SUBMIT_ORDER_ANDROID_PAY and BUY_ANDROID_PAY are three distinct strings, so
     * code matching on "android_pay" does not also match the longer two.
     */
    @JvmField
    val ANDROID_PAY = "android_pay"

    @JvmField
    val CREDIT_CARD = "credit_card"

    /**
     * Share
     */
    @JvmField
    val SHARE = "share"

    /**
     * Post
     */
    @JvmField
    val POST = "post"

    /**
     * Send Offer
     */
    @JvmField
    val SEND_OFFER = "send_offer"

    /**
     * View All
     */
    @JvmField
    val VIEW_ALL = "view_all"

    /**
     * Apply
     */
    @JvmField
    val APPLY = "apply"

    /**
     * Mark As Shipped
     */
    @JvmField
    val MARK_AS_SHIPPED = "mark_as_shipped"

    /**
     * Picture
     */
    @JvmField
    val PICTURE = "picture"

    /**
     * Copy
     */
    @JvmField
    val COPY_LISTING = "copy_listing"

    /**
     * View Offer
     */
    @JvmField
    val VIEW_OFFER = "view_offer"

    /**
     * View Order
     */
    @JvmField
    val VIEW_ORDER = "view_order"

    /**
     * Edit Listing
     */
    @JvmField
    val EDIT_LISTING = "edit_listing"

    /**
     * Edit Listing Price
     */
    @JvmField
    val EDIT_LISTING_PRICE = "edit_listing_price"

    /**
     * Delete Listing
     */
    @JvmField
    val DELETE_LISTING = "delete_listing"

    /**
     * Showroom
     */
    @JvmField
    val SHOW_ROOM = "show_room"

    /**
     * My Shares
     */
    @JvmField
    val MY_SHARES = "my_shares"

    /**
     * Listing Stats
     */
    @JvmField
    val LISTING_STATS = "listing_stats"

    /**
     * Listing Sold Stats
     */
    @JvmField
    val LISTING_SOLD_STATS = "listing_sold_stats"

    /**
     * View Bundle
     */
    @JvmField
    val VIEW_BUNDLE = "view_bundle"

    /**
     * Error
     */
    @JvmField
    val ERROR = "error"

    /**
     * Text Tag
     */
    @JvmField
    val TEXT_TAG = "text_tag"

    /**
     * People Tag
     */
    @JvmField
    val PEOPLE_TAG = "people_tag"

    /**
     * Brand Tag
     */
    @JvmField
    val BRAND_TAG = "brand_tag"

    /**
     * Listing Tag Limit Reached
     */
    @JvmField
    val LISTING_TAG_LIMIT_REACHED = "listing_tag_limit_reached"

    /**
     * Brand Tag Limit Reached
     */
    @JvmField
    val BRAND_TAG_LIMIT_REACHED = "brand_tag_limit_reached"

    /**
     * People Tag Limit Reached
     */
    @JvmField
    val PEOPLE_TAG_LIMIT_REACHED = "people_tag_limit_reached"

    /**
     * Badge Number
     */
    @JvmField
    val BADGE_NUMBER = "badge_number"

    /**
     * Follows
     */
    @JvmField
    val FOLLOWS = "follows"

    /**
     * Likes
     */
    @JvmField
    val LIKES = "likes"

    /**
     * My bundles
     */
    @JvmField
    val MY_BUNDLES = "my_bundles"

    /**
     * My Purchases
     */
    @JvmField
    val MY_PURCHASES = "my_purchases"

    /**
     * For Sale
     */
    @JvmField
    val FOR_SALE = "for_sale"

    /**
     * My drafts
     */
    @JvmField
    val MY_DRAFTS = "my_drafts"

    /**
     * My Recent Views
     */
    @JvmField
    val MY_RECENT_VIEWS = "my_recent_views"

    /**
     * Seller Tools
     */
    @JvmField
    val SELLER_TOOLS = "seller_tools"

    /**
     * Seller
     */
    @JvmField
    val SELLER = "seller"

    /**
     * People
     */
    @JvmField
    val PEOPLE = "people"

    /**
     * More Seller Tools
     */
    @JvmField
    val MORE_SELLER_TOOLS = "more_seller_tools"

    /**
     * My Listings
     */
    @JvmField
    val MY_LISTINGS = "my_listings"

    /**
     * Deletes an image
     */
    @JvmField
    val DELETE_IMAGE = "delete_image"

    /**
     * Delete image confirm
     */
    @JvmField
    val DELETE_IMAGE_CONFIRM = "delete_image_confirm"

    /**
     * Share over Twitter
     */
    @JvmField
    val TW_SHARE = "tw_share"

    /**
     * Connect to Twitter
     */
    @JvmField
    val TW_CONNECT = "tw_connect"

    /**
     * Disconnect from Twitter
     */
    @JvmField
    val TW_DISCONNECT = "tw_disconnect"

    /**
     * Share over Facebook
     */
    @JvmField
    val FB_SHARE = "fb_share"

    /**
     * View Facebook Share Dialog
     */
    @JvmField
    val FACEBOOK_SHARE_DIALOG = "fb_share_dialog"

    /**
     * Connect to Facebook
     */
    @JvmField
    val FB_CONNECT = "fb_connect"

    /**
     * Disconnect from Facebook
     */
    @JvmField
    val FB_DISCONNECT = "fb_disconnect"

    /**
     * Disconnect from Instagram
     */
    @JvmField
    val INSTAGRAM_DISCONNECT = "ig_disconnect"

    /**
     * Share over Tumblr
     */
    @JvmField
    val TM_SHARE = "tm_share"

    /**
     * Connect to TUMBLR
     */
    @JvmField
    val TM_CONNECT = "tm_connect"

    /**
     * Disconnect from Tumblr
     */
    @JvmField
    val TM_DISCONNECT = "tm_disconnect"


    /**
     * Share over SnapChat
     */
    @JvmField
    val SC_SHARE = "sc_share"

    /**
     * Audio Disable
     */
    @JvmField
    val AUDIO_DISABLE = "audio_disable"

    /**
     * Audio Enable
     */
    @JvmField
    val AUDIO_ENABLE = "audio_enable"

    /**
     * PN Connect
     */
    @JvmField
    val PN_CONNECT = "pn_connect"

    /**
     * PN Share
     */
    @JvmField
    val PN_SHARE = "pn_share"

    /**
     * User Name
     */
    @JvmField
    val USER_NAME = "username"

    /**
     * Complete Order Affirm
     */
    @JvmField
    val COMPLETE_ORDER_AFFIRM = "complete_order_affirm"

    /**
     * Switch to Affirm
     */
    @JvmField
    val SWITCH_TO_AFFIRM = "switch_to_affirm"

    /**
     * Confirm Edit Listing
     */
    @JvmField
    val CONFIRM_EDIT_LISTING = "confirm_edit_listing"


    const val MY_SELLER_DISCOUNTS = "my_seller_discounts"

    /**
     * Affirm Payment Banner
     */
    @JvmField
    val AFFIRM_BANNER = "affirm_banner"

    /**
     * Send OTL
     */
    @JvmField
    val SEND_OTL = "send_otl"

    /**
     * Confirm Bulk OTL
     */
    @JvmField
    val CONFIRM_BULK_OTL = "confirm_bulk_otl"

    /**
     * Make OTL
     */
    @JvmField
    val MAKE_OTL = "make_otl"

    /**
     * OTL error
     */
    @JvmField
    val ERROR_OTL = "error_otl"

    /**
     * Address error
     */
    @JvmField
    val ERROR_ADDRESS = "error_address"

    /**
     * Selected Listing
     */
    @JvmField
    val SELECT_LISTING = "select_listing"

    /**
     * Unselect Listing
     */
    @JvmField
    val UNSELECT_LISTING = "unselect_listing"

    /**
     * Selected Customer
     */
    @JvmField
    val SELECT_CUSTOMER = "select_customer"

    /**
     * UnSelected Customer
     */
    @JvmField
    val UNSELECT_CUSTOMER = "unselect_customer"

    /**
     * Select size system picker
     */
    @JvmField
    val SIZE_SYSTEM_PICKER = "size_system_picker"

    /**
     * Select gender menu
     */
    @JvmField
    val GENDER_MENU = "gender_menu"

    /**
     * Select by size
     */
    @JvmField
    val BY_SIZE = "by_size"

    /**
     * Select by Color
     */
    @JvmField
    val BY_COLOR = "by_color"

    /**
     * Application Update Failed
     */
    @JvmField
    val APP_UPDATE_FAILED = "app_update_failed"

    /**
     * Select suggested search.
     */
    @JvmField
    val SEARCH_SUGGESTION = "search_suggestion";

    /**
     * Select suggested title.
     */
    @JvmField
    val TITLE_SUGGESTION = "title_suggestion"

    /**
     * Listing Sold
     */
    @JvmField
    val LISTING_SOLD = "listing_sold"

    /**
     * View all sold listings
     */
    @JvmField
    val SEE_ALL_LISTINGS = "see_all_listings"

    /**
     * Similar sold listings
     */
    @JvmField
    val SIMILAR_SOLD_LISTINGS = "similar_sold_listings"

    /**
     * Similar listings
     */
    @JvmField
    val SIMILAR_LISTINGS = "similar_listings"

    /**
     * Similar sold listings help
     */
    @JvmField
    val SIMILAR_SOLD_LISTINGS_HELP = "similar_sold_listings_help"

    /**
     * Buy Android Pay
     */
    @JvmField
    val BUY_ANDROID_PAY = "buy_android_pay"

    @JvmField
    val MY_CUSTOMERS = "my_customers"

    @JvmField
    val CREATE_POSH_STORY = "create_posh_story"

    @JvmField
    val CREATOR = "creator"

    @JvmField
    val HELP = "help"

    @JvmField
    val FEED_UNIT = "feed_unit"

    @JvmField
    val SHARE_TO_FOLLOWERS = "share_to_followers"

    @JvmField
    val SHARE_TO_PARTY = "share_to_party"

    @JvmField
    val REMOVE_STORY = "remove_story"

    @JvmField
    val STORY_CONTEXTUAL_MENU = "story_contextual_menu"

    @JvmField
    val PRICE = "price"

    /**
     * DROP_PRICE and RAISE_PRICE are separate from the shorter DROP and RAISE further down;
     * "drop_price" is not equal to "drop", so matching on one never picks up the other.
     */
    @JvmField
    val DROP_PRICE = "drop_price"

    @JvmField
    val RAISE_PRICE = "raise_price"

    @JvmField
    val INLINE_ERROR = "inline_error"

    /**
     * Error names in this object place the word error both first (ERROR_OTL is "error_otl") and
     * last (DISCOUNT_ERROR is "discount_error"), so finding every error element means searching
     * for both forms.
     */
    @JvmField
    val DISCOUNT_ERROR = "discount_error"

    @JvmField
    val SHARE_HELP = "share_help"

    @JvmField
    val OFFERS_HELP = "offers_help"

    @JvmField
    val FOLLOW_CLOSET_HELP = "follow_closet_help"

    @JvmField
    val FOLLOW_MORE_BRANDS = "follow_more_brands"

    @JvmField
    val TAX_PROCESSING_INFO = "tax_processing_info"

    /**
     * Holds the same string as TAX_PROCESSING_INFO, not "tax_processing_label", so the two are
     * equal when compared and a recorded value alone cannot show which constant was used.
     */
    @JvmField
    val TAX_PROCESSING_LABEL = "tax_processing_info"

    /**
     * The value "video_share_stories_info" adds a word the constant name lacks, so lowercasing the
     * name does not give the value.
     */
    @JvmField
    val VIDEO_SHARE_INFO = "video_share_stories_info"

    /**
     * The value "delete_recent" drops the word search that the constant name carries.
     */
    @JvmField
    val DELETE_RECENT_SEARCH = "delete_recent"

    @JvmField
    val CAMERA = "camera"

    @JvmField
    val VIDEO = "video"

    @JvmField
    val EDIT_IMAGE = "edit_image"

    @JvmField
    val PHOTO_LIBRARY = "photo_library"

    @JvmField
    val TAKE_PICTURE = "take_picture"

    /**
     * Follows the same enable_..._access form as ENABLE_MICROPHONE_ACCESS and
     * ENABLE_STORAGE_ACCESS further down, and is a separate string from the STORAGE_PERMISSION_
     * values near the top.
     */
    @JvmField
    val ENABLE_CAMERA_ACCESS = "enable_camera_access"

    @JvmField
    val CANCEL_STORY_CREATE_CONFIRMATION = "cancel_story_create_confirmation"

    @JvmField
    val FOLLOW_USER = "follow_user"

    /**
     * FOLLOW_USER and UNFOLLOW_USER are distinct from FOLLOW, FOLLOWS, FOLLOW_BRAND and
     * UNFOLLOW_BRAND; each of these is its own literal.
     */
    @JvmField
    val UNFOLLOW_USER = "unfollow_user"

    @JvmField
    val PHOTO = "photo"

    @JvmField
    val FILE = "file"

    @JvmField
    val CONTINUE_SHOPPING = "continue_shopping"

    @JvmField
    val MY_SIZE = "my_size"

    @JvmField
    val SELECT_GENDER = "select_gender"

    @JvmField
    val GOT_IT = "got_it"

    @JvmField
    val NO_THANKS = "no_thanks"

    @JvmField
    val VISITOR_FEATURE_SETTINGS = "visitor_feature_settings"

    @JvmField
    val DISCARD = "discard"

    /**
     * Holds the same string as CANCEL_STORY_CREATE_CONFIRMATION, not "discard_story", so the two
     * constants compare equal and cannot be told apart once recorded; DISCARD above is a separate
     * value.
     */
    @JvmField
    val DISCARD_STORY = "cancel_story_create_confirmation"

    @JvmField
    val MINIMIZE = "minimize"

    @JvmField
    val HELP_STORY = "help_story"

    @JvmField
    val CAPTURE = "capture"

    /**
     * CAPTURE_GTIN repeats the text of CAPTURE as its own literal, so editing CAPTURE leaves
     * "capture_gtin" unchanged.
     */
    @JvmField
    val CAPTURE_GTIN = "capture_gtin"

    @JvmField
    val RETRY = "retry"

    /**
     * The trailing semicolons on SELL_TOOLTIP and NOT_NOW are optional in Kotlin and change
     * nothing.
     */
    @JvmField
    val SELL_TOOLTIP = "sell_tooltip";
    @JvmField
    val NOT_NOW = "not_now";

    /**
     * Declared const val; Java still sees it as a static field on the object, and its literal is
     * inlined into Kotlin and Java callers at compile time.
     */
    const val BLOCK_USER = "block_user"

    /**
     * New with tags
     */
    @JvmField
    val NEW_WITH_TAGS = "new_with_tags"

    /**
     * Easy Offers
     */
    @JvmField
    val EASY_OFFER = "easy_offer"

    /**
     * Price Drop
     */
    @JvmField
    val PRICE_DROP = "price_drop"

    /**
     * Add Brand
     */
    @JvmField
    val ADD_BRAND = "add_brand"

    /**
     * Condition
     */
    @JvmField
    val CONDITION = "condition"

    /**
     * Download Shipping Labels
     */
    @JvmField
    val DOWNLOAD_SHIPPING_LABELS = "download_shipping_labels"

    /**
     * User Query
     */
    @JvmField
    val USER_QUERY = "user_query"

    /**
     * Enable
     */
    @JvmField
    val ENABLE = "enable"

    /**
     * Verify Email
     */
    @JvmField
    val VERIFY_EMAIL = "verify_email"

    /**
     * Resend
     */
    @JvmField
    val RESEND = "resend"

    /**
     * Size chart
     */
    @JvmField
    val SIZE_CHART = "size_chart"

    /**
     * Measurement chart
     */
    @JvmField
    val MEASUREMENT_CHART = "measurement_chart"

    /**
     * Submit Offer
     */
    @JvmField
    val SUBMIT_OFFER = "submit_offer"

    /**
     *Confirm Phone number
     */
    @JvmField
    val SUBMIT_PHONE_CONFIRM = "submit_phone_confirm"

    /**
     * Confirm Phone error
     */
    @JvmField
    val CONFIRM_PHONE_ERROR = "confirm_phone_error"

    /**
     * Add Phone error
     */
    @JvmField
    val ADD_PHONE_ERROR = "add_phone_error"

    /**
     * Country of Origin
     */
    @JvmField
    val COUNTRY_OF_ORIGIN = "country_of_origin"

    /**
     * Photo Filter
     */
    @JvmField
    val PHOTO_FILTER = "photo_filter"


    /**
     * Category
     */
    @JvmField
    val CATEGORY = "category"

    /**
     * Sub-Category
     */
    @JvmField
    val SUBCATEGORY = "subcategory"

    /**
     * View more items
     */
    @JvmField
    val VIEW_MORE_DETAILS = "view_more_items"

    /**
     * Enabling Microphone access permission
     */
    @JvmField
    val ENABLE_MICROPHONE_ACCESS = "enable_microphone_access"

    /**
     * Enabling Storage access permission
     */
    @JvmField
    val ENABLE_STORAGE_ACCESS = "enable_storage_access"

    /**
     * Guided Search selected
     */
    @JvmField
    val GUIDED_SEARCH_SELECTED = "guided_search_select"


    /**
     * Guided Search unselected
     */
    const val GUIDED_SEARCH_UNSELECTED = "guided_search_deselect"

    /**
     * Theme Deselect
     */
    const val THEME_DESELECT = "theme_deselect"


    /**
     * Theme Select
     */
    const val THEME_SELECT = "theme_select"

    /**
     * Theme
     */
    const val THEME = "theme"

    /**
     * Add Theme
     */
    @JvmField
    val ADD_THEME = "add_theme"

    /**
     * Time Range
     */
    @JvmField
    val TIME_RANGE = "time_range"

    /**
     * Net Charged
     */
    @JvmField
    val NET_CHARGED = "net_charged"

    /**
     * Net Earnings
     */
    @JvmField
    val NET_EARNINGS = "net_earnings"

    /**
     * Money Icon
     */
    @JvmField
    val MONEY_ICON = "money_icon"

    /**
     * Average Item Price
     */
    @JvmField
    val AVERAGE_ITEM_PRICE = "average_item_price"

    /**
     * Average Sale Price
     */
    @JvmField
    val AVERAGE_SALE_PRICE = "average_sale_price"

    /**
     * Share Milestone
     */
    @JvmField
    val MILESTONE_SHARE = "milestone_share"

    /**
     * User Milestone
     */
    @JvmField
    val USER_MILESTONE = "user_milestone"

    /**
     * Add Listing
     */
    @JvmField
    val ADD_LISTING = "add_listing"

    /**
     * Average Ship Time Stats
     */
    const val AVG_SHIP_TIME_STAT = "avg_ship_time_stat"

    /**
     * View Order Details
     */
    const val VIEW_ORDER_DETAILS = "view_order_details"

    /**
     * View Party Details
     */
    const val VIEW_PARTY_DETAILS = "view_party_details"

    /**
     * Select Address
     */
    const val SELECT_ADDRESS = "select_address"

    /**
     * Follow Brand
     */
    const val FOLLOW_BRAND = "follow_brand"

    /**
     * Unfollow Brand
     */
    const val UNFOLLOW_BRAND = "unfollow_brand"

    /**
     * Add People
     */
    const val ADD_PEOPLE = "add_people"

    /**
     * BRAND is distinct from BRAND_TAG, ADD_BRAND, FOLLOW_BRAND and UNFOLLOW_BRAND; none of them
     * is derived from it, so each must be changed on its own.
     */
    const val BRAND = "brand"

    /**
     * Add Affirm
     */
    const val ADD_AFFIRM = "add_affirm"

    /**
     * Learn More
     */
    const val LEARN_MORE = "learn_more"

    const val MARKET_HAMBURGER = "market_hamburger"

    const val COMMENT = "comment"

    /**
     * COMMENTS differs from COMMENT only by a trailing s, yet they are separate values; referring
     * to the constant rather than typing the literal keeps the two from being mixed up.
     */
    const val COMMENTS = "comments"

    const val LIKE = "like"

    /**
     * UNLIKE pairs with LIKE, and both differ from LIKES, LIKERS and ADD_LIKES; all five are
     * independent strings.
     */
    const val UNLIKE = "unlike"

    const val DROP = "drop"

    /**
     * DROP and RAISE are the short forms; DROP_PRICE, RAISE_PRICE and PRICE_DROP are different
     * strings, and "price_drop" reverses the word order of "drop_price".
     */
    const val RAISE = "raise"

    const val PLAY = "play"

    const val PAUSE = "pause"

    const val AVAILABILITY = "availability"

    const val RECENT = "recent"

    const val THUMBNAIL = "thumbnail"

    const val REFRESH = "refresh"

    const val ADDITIONAL_INFO = "additional_info"

    /**
     * NOT_FOR_SALE is not derived from FOR_SALE; both are standalone literals, and because
     * "not_for_sale" contains "for_sale", a substring check on the latter would also match the
     * former.
     */
    const val NOT_FOR_SALE = "not_for_sale"

    const val AVAILABLE_LISTINGS = "available_listings"

    const val MOST_ITEMS = "most_items"

    @JvmField
    val MOST_RECENT_ACTIVITY = "most_recent_activity"

    const val ACTIONS = "actions"

    /**
     * Uses the error-first form, like ERROR_OTL, ERROR_RATE_LIMIT and ERROR_MODERATION.
     */
    const val ERROR_INVALID_PARTY = "error_invalid_party"

    const val LIST_SIMILAR = "list_similar"

    const val LIST_NOW = "list_now"

    const val RELAUNCH_APP = "relaunch_app"

    const val SHIPPING = "shipping"

    /**
     * Login Page Sign In
     */
    const val LOGIN = "login"

    /**
     * Forgot password
     */
    const val FORGOT_PASSWORD = "forgot_password"

    /**
     * Account
     */
    const val ACCOUNT = "account"

    /**
     * Inventory Summary Items
     */
    const val INVENTORY_SUMMARY = "inventory_summary"

    /**
     * Inventory Brand Insights
     */

    const val INVENTORY_BRAND_INSIGHTS = "inventory_brand_insights"

    /**
     * Inventory Listing Insights
     */
    const val INVENTORY_LISTING_INSIGHTS = "inventory_listing_insights"

    /**
     * Sales Summary Items
     */
    const val SALES_SUMMARY = "sales_summary"

    /**
     * Sales brand insight
     */
    const val SALES_BRAND_INSIGHTS = "sales_brand_insights"

    /**
     * Sales insights
     */
    const val SALES_INSIGHTS = "sales_insights"

    /**
     * Sales order insights
     */
    const val SALES_ORDER_INSIGHTS = "sales_order_insights"

    /**
     * Sort by filter
     */
    const val SORT_BY = "sort_by"

    const val SOLD_DATE = "sold_date"

    const val ORDER_STATUS = "order_status"

    /**
     * Love Notes Stat
     */
    const val LOVE_NOTES_STAT = "love_notes_stat"

    /**
     * NOT_FOR_PURCHASE is a separate string from NOT_FOR_SALE above.
     */
    const val NOT_FOR_PURCHASE = "not_for_purchase"

    /**
     * Coming Soon
     */
    const val COMING_SOON = "coming_soon"

    /**
     * Prior Period ON
     */
    const val PRIOR_PERIOD_ON = "prior_period_on"

    /**
     * Prior Period Off
     */
    const val PRIOR_PERIOD_OFF = "prior_period_off"

    /**
     * Orders
     */
    const val ORDERS = "orders"

    /**
     * Order
     */
    const val ORDER = "order"

    /**
     * Adjust
     */
    const val ADJUST = "adjust"

    /**
     * Keyword
     */
    const val KEYWORD = "keyword"

    /**
     * Pay Now
     */
    const val PAY_NOW = "pay_now"

    /**
     * VIEW ACTIVE OFFERS
     */
    const val VIEW_ACTIVE_OFFERS = "view_active_offers"

    /**
     * Add Likes
     */
    const val ADD_LIKES = "add_likes"

    const val BUNDLE = "bundle"

    const val BUNDLERS = "bundlers"

    /**
     * BUNDLE, BUNDLES and BUNDLERS differ only in their endings; each is a distinct value, and
     * VIEW_BUNDLE, MY_BUNDLES, BUNDLES_HELP and ADD_TO_BUNDLE are further separate literals.
     */
    const val BUNDLES = "bundles"

    const val BUNDLES_HELP = "bundles_help"

    const val ADD_TO_BUNDLE = "add_to_bundle"

    const val LISTING_PRICE_DROP_SUGGESTION = "listing_price_drop_suggestion"

    const val MONTH = "month"

    const val WEEK = "week"

    const val DAY = "day"

    /**
     * MONTH, WEEK, DAY and YEAR are single-word values; TWELVE_MONTHS below spells its period as
     * "12_months" rather than combining these.
     */
    const val YEAR = "year"

    const val LISTING_HELP = "listing_help"

    const val FIND_PEOPLE = "find_people"

    /**
     * The semicolon after SELL is optional Kotlin syntax.
     */
    const val SELL = "sell";

    const val RELIST = "relist"

    const val STORY = "story"

    /**
     * STORY, STORIES, STORY_SCREEN and STORY_CREATE_BIN are each independent; "story" is a prefix
     * of several values, so only exact comparison tells them apart.
     */
    const val STORIES = "stories"

    const val MOST_LIKES = "most_likes"

    const val STORY_SCREEN = "story_screen"

    const val ERROR_RATE_LIMIT = "error_rate_limit"

    const val ERROR_MODERATION = "error_moderation"

    const val STORY_CREATE_BIN = "story_create_bin"

    const val SELECT_SIZE = "select_size"

    const val DONE = "done"

    /**
     * The value "can_not_edit" splits cannot into two words, so it does not equal the lowercased
     * constant name.
     */
    const val CANNOT_EDIT = "can_not_edit"

    const val UPLOAD_IN_PROGRESS = "upload_in_progress"

    const val LISTING_DETAILS_CONTEXTUAL_MENU = "listing_details_contextual_menu";

    const val INVITE_FRIENDS = "invite_firends"

    const val REFERRAL_CODE = "referral_code"

    const val TAGGED_PEOPLE = "tagged_people"

    const val TAGGED = "tagged"

    const val UNKNOWN = "unknown"

    const val CLEAR = "clear"

    /**
     * CLEAR_FULL_NAME and CLEAR_STREET further down extend the text of CLEAR, but each is a
     * literal of its own.
     */
    const val CLEAR_FULL_NAME = "clear_full_name"

    const val MORE_BANKS = "more_banks"

    const val UPDATE = "update"

    const val SUCCESS = "success"

    const val DELETE_DRAFT = "delete_draft"

    const val SEND_COMMENT = "send_comment"

    const val UPDATE_APP = "update_app"

    const val REPORT_REASON = "report_reason"

    const val REPORT = "report"

    const val CLEAR_STREET = "clear_street"

    const val SAVE_DRAFT = "save_draft"

    const val TAG_LISTING_PROMPT = "tag_listing_prompt"

    const val TAG_LISTING = "tag_listing"

    const val ERROR_EDIT_LISTING_PRICE = "error_edit_listing_price"

    /**
     * FILTERS is "filters", a different string from FILTER ("filter") and PHOTO_FILTER.
     */
    const val FILTERS = "filters"

    const val REMOVE_LISTING = "remove_listing"

    const val PROMOTED_USER_CLOSET = "promoted_user_closet"

    const val PAYPAL = "paypal"

    const val CELLULAR = "cellular"

    const val WIFI = "wifi"

    /**
     * The only value here that starts with a digit; it is an ordinary string and follows no rule
     * tied to MONTH or YEAR.
     */
    const val TWELVE_MONTHS = "12_months"

    const val PROMOTE_MY_CLOSET = "promote_my_closet"

    const val DO_NOT_SELL_ON = "do_not_sell_on"

    /**
     * DO_NOT_SELL_ON and DO_NOT_SELL_OFF are written out in full, yet each equals "do_not_sell"
     * plus ON_SUFFIX or OFF_SUFFIX.
     */
    const val DO_NOT_SELL_OFF = "do_not_sell_off"

    const val SEARCH_VISIBILITY_OFF = "search_visibility_off"

    /**
     * SEARCH_VISIBILITY_OFF is declared before its ON counterpart; declaration order inside the
     * object has no effect on any value.
     */
    const val SEARCH_VISIBILITY_ON = "search_visibility_on"

    const val COLOR = "color"

    /**
     * Like every value here it is compared case-sensitively by Kotlin string equality, so "All"
     * would be a different string.
     */
    const val ALL = "all"
    /**
     * APPLY_OFFER is distinct from APPLY and from OFFER; none is built from the others.
     */
    const val APPLY_OFFER = "apply_offer"
    /**
     * Counterpart of ON_SUFFIX: appending it to "search_visibility" gives "search_visibility_off",
     * the same string as SEARCH_VISIBILITY_OFF, and appending it to "prior_period" gives the value
     * of PRIOR_PERIOD_OFF.
     */
    const val OFF_SUFFIX = "_off"
    const val CANCEL_SEARCH = "cancel_search"
    /**
     * TRY_AGAIN is a separate value from SIMILAR_LISTINGS_TRY_AGAIN near the top and from RETRY.
     */
    const val TRY_AGAIN = "try_again"
    const val SEARCH_PEOPLE = "search_people"
    /**
     * SEARCH_PEOPLE and PEOPLE_SEARCH use the same words in opposite order, giving two unequal
     * strings.
     */
    const val PEOPLE_SEARCH = "people_search"

    /**
     * DIRECT_SHARE, SHARE, SHARES and the per-network values such as FB_SHARE are all separate
     * strings.
     */
    const val DIRECT_SHARE = "direct_share"

    const val SHOP = "shop"

    const val SHOP_LISTING = "shop_listing"

    /**
     * SHOP_LISTING and SHOP_LISTINGS differ only by a final s, and SHOP is a prefix of both.
     */
    const val SHOP_LISTINGS = "shop_listings"

    const val SHARES = "shares"

    const val LIKERS = "likers"

    const val OWNER = "owner"

    const val PARTY = "party"

    const val PAST_BUYERS = "past_buyers"

    const val PROFILE = "profile"

    const val DISABLE = "disable"

    const val OK = "ok"

    const val FULL_SCREEN = "full_screen"

    const val SKIP_NEXT = "skip_next"

    /**
     * SKIP_NEXT and SKIP_PREVIOUS are distinct from SKIP declared near the top.
     */
    const val SKIP_PREVIOUS = "skip_previous"

    const val SWITCH_TO_DOMAIN_AU = "switch_to_domain_au"

    const val SWITCH_TO_DOMAIN_CA = "switch_to_domain_ca"

    const val SWITCH_TO_DOMAIN_IN = "switch_to_domain_in"

    /**
     * The four SWITCH_TO_DOMAIN_ values differ only in their last two letters; nothing here builds
     * such a name from a code at run time, so each needs its own constant.
     */
    const val SWITCH_TO_DOMAIN_US = "switch_to_domain_us"


}
