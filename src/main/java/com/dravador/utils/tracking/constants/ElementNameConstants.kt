/*
 * Holds a flat table of string keys as compile-time constants, so callers refer to a name instead
 * of retyping a literal, and a typo in a name fails at compile time instead of producing a new
 * string. Values are lowercase words joined by underscores, with a few exceptions noted where they
 * occur. There is no state, no method and no call order: every member is an immutable String.
 * Callers receive the value, not the name, so two names that share a value cannot be told apart
 * once used, and renaming a constant leaves its string unchanged.
 */
package com.dravador.utils.tracking.constants

/**
 * Declared as an object that holds only const val members, so reading a key never creates instance
 * state. Kotlin inlines each value into every call site at compile time, and Java callers see the
 * values as static final fields. A changed value therefore reaches only code that is recompiled
 * against it. Member names must be unique or the file does not compile, but nothing checks that
 * values are unique, which is how the shared values below arise.
 */
object ElementNameConstants {

    /**
     * Entries from here to YES run in rough alphabetical order of name. A second sorted run starts
     * at ACCEPT and a third at ABOUT_ME, with unsorted groups between them. Order means nothing to
     * the compiler, so before adding an entry, search every run for both the name and the string,
     * or an existing value may get a second name.
     */
    const val ACTIONS = "actions"
    const val ACCOUNT = "account"
    const val ADDITIONAL_INFO = "additional_info"
    const val ADD_AFFIRM = "add_affirm"
    const val ADD_AUCTION_DETAILS = "add_auction_details"
    const val ADD_BRAND = "add_brand"
    const val ADD_CREDIT_CARD = "add_credit_card"
    /**
     * The string here is "add_android_pay", and EDIT_GOOGLE_PAY likewise yields
     * "edit_android_pay". GOOGLE_PAY further down yields "google_pay" and ANDROID_PAY yields
     * "android_pay", so these four names give four different strings. When matching recorded
     * values, search by the string, not the constant name.
     */
    const val ADD_GOOGLE_PAY = "add_android_pay"
    const val ADD_PAYPAL = "add_paypal"
    const val ADD_PHONE_ERROR = "add_phone_error"
    const val ADD_SHIPPING_ADDRESS = "add_shipping_address"
    const val ADD_VENMO = "add_venmo"
    const val ADJUST = "adjust"
    const val ADMIN_ENDED = "admin_ended"
    const val AFFIRM_BANNER = "affirm_banner"
    const val ALL = "all"
    const val ANDROID_PAY = "android_pay"
    /**
     * The explicit String type on this and many later entries changes nothing. A const val may
     * only be a primitive or a String, and the type is inferred from the literal either way, so
     * typed and untyped entries behave identically.
     */
    const val APPLY_OFFER: String = "apply_offer"
    const val APP_UPDATE_FAILED = "app_update_failed"
    const val AUCTIONS_TOS = "auctions_terms_of_service"
    const val AUCTION_ITEM: String = "auction_item"
    const val AVAILABLE_LISTINGS: String = "available_listings"
    const val AVERAGE_ITEM_PRICE = "average_item_price"
    const val BID: String = "bid"
    const val BLOCK_USER = "block_user"
    const val BUY_ANDROID_PAY = "buy_android_pay"
    const val BUY_NOW: String = "buy_now"
    /**
     * This value is spelled "can_not_edit" with an underscore, while CANNOT_START on the next line
     * is "cannot_start". Code that builds or compares such strings by hand must copy each one
     * exactly instead of following a single spelling rule.
     */
    const val CANNOT_EDIT = "can_not_edit"
    const val CANNOT_START = "cannot_start"
    const val CARD = "card"
    const val CATEGORY = "category"
    const val CHANGE_PAYMENT = "change_payment"
    const val CHANGE_SHIPPING_ADDRESS = "change_shipping_address"
    const val CHOOSE_MEET_POSHER_LISTING: String = "choose_meet_posher_listing"
    const val CITY: String = "city"
    const val CLEAR_FULL_NAME = "clear_full_name"
    const val CLEAR_STREET = "clear_street"
    const val CLOSET_NOTIFICATION_TOOLTIP = "closet_notification_tooltip"
    const val COMING_SOON = "coming_soon"
    const val COMPLETE_ORDER_AFFIRM = "complete_order_affirm"
    const val CONFIRM_BULK_OTL = "confirm_bulk_otl"
    const val CONFIRM_EDIT_LISTING = "confirm_edit_listing"
    const val CONFIRM_PHONE_ERROR = "confirm_phone_error"
    const val CONTINUE_CREDIT_CARD = "continue_credit_card"
    const val CONTINUE_SHOPPING = "continue_shopping"
    const val CONTINUE_WITHOUT_ACCESS = "continue_without_access"
    const val COUNTRY = "country"
    const val CREATOR = "creator"
    const val CREDIT_CARD = "credit_card"
    /**
     * Its string equals that of CANCEL_STORY_CREATE_CONFIRMATION near the end of the object.
     * Either name therefore produces "cancel_story_create_confirmation", and a receiver cannot
     * tell which was used. Editing only one of the two would split them into different strings.
     */
    const val DISCARD_STORY = "cancel_story_create_confirmation"
    const val DISCOUNT_ERROR: String = "discount_error"
    const val DOWNLOAD_SHIPPING_LABELS = "download_shipping_labels"
    const val DRIVER_LICENSE_BACK_CAPTURE = "driver_license_back_capture"
    const val DRIVER_LICENSE_FRONT_CAPTURE = "driver_license_front_capture"
    const val DRIVING_LICENSE = "driving_license"
    const val EASY_OFFER: String = "easy_offer"
    const val EDIT_AUCTION_DETAILS = "edit_auction_details"
    const val EDIT_CREDIT_CARD = "edit_credit_card"
    const val EDIT_GOOGLE_PAY = "edit_android_pay"
    const val EDIT_LISTING_PRICE = "edit_listing_price"
    const val EDIT_NET_BANKING = "edit_net_banking"
    const val EDIT_PAYPAL = "edit_paypal"
    const val EDIT_SHIPPING_ADDRESS = "edit_shipping_address"
    const val EDIT_UPI = "edit_upi"
    const val EDIT_VENMO = "edit_venmo"
    const val ENTER_SHOWROOM: String = "enter_showroom"
    const val ERROR_BLOCK_COMMENTERS = "error_block_commenters"
    const val ERROR_BOOKMARK_SHOW = "error_bookmark_show"
    const val ERROR_EDIT_LISTING_PRICE = "error_edit_listing_price"
    const val ERROR_INVITE_DECLINED = "error_invite_declined"
    const val ERROR_MAX_COMMENTERS = "error_max_commenters"
    const val ERROR_MAX_INVITE_SENT = "error_max_invite_sent"
    const val ERROR_MODERATION = "error_moderation"
    const val ERROR_OTL = "error_otl"
    const val ERROR_RATE_LIMIT = "error_rate_limit"
    const val ERROR_REPORT_COMMENTERS = "error_report_commenters"
    /**
     * The value is two letters long, unlike the full words of its neighbours, so a text search for
     * the name's word will not find it.
     */
    const val EVENT ="ev"
    const val FACE_CAPTURE = "face_capture"
    const val FB_SHARE = "fb_share"
    const val FILE = "file"
    const val FILTER = "filter"
    const val FORCE_APP_UPGRADE = "force_app_upgrade"
    const val FOR_SALE = "for_sale"
    const val FULL_SCREEN = "full_screen"
    const val GAMBLING: String = "gambling"
    const val GIVEN = "given"
    const val GOOGLE = "google"
    const val GOT_IT: String = "got_it"
    const val GO_TO_BUNDLE: String = "go_to_bundle"
    const val GO_TO_ORDER_DETAILS = "go_to_order_details"
    const val HARASSMENT: String = "harassment"
    const val IMAGE_SEARCH = "image_search"
    const val INSUFFICIENT_PRIVILEGES = "insufficient_privileges"
    const val INVENTORY_BRAND_INSIGHTS = "inventory_brand_insights"
    const val INVENTORY_LISTING_INSIGHTS = "inventory_listing_insights"
    const val INVENTORY_SUMMARY = "inventory_summary"
    const val ITEM_SOLD = "item_sold"
    const val I_AM_READY = "i_am_ready"
    const val LETS_GO = "lets_go"
    const val LISTING_DETAILS_CONTEXTUAL_MENU = "listing_details_contextual_menu"
    const val LISTING_MEDIA_FULL_SCREEN: String = "listing_media_full_screen"
    const val LISTING_TAG_LIMIT_REACHED = "listing_tag_limit_reached"
    const val LIVE_SHOW_ERROR = "live_show_error"
    const val MANAGE_SEARCHES: String = "manage_searches"
    const val MILESTONE_SHARE: String = "milestone_share"
    const val MONEY_ICON = "money_icon"
    const val MORE_BANKS = "more_banks"
    const val MORE_ICON = "more_icon"
    const val MORE_SELLER_TOOLS = "more_seller_tools"
    const val MUTE = "mute"
    const val MY_BALANCE = "my_balance"
    const val MY_BUNDLES: String = "my_bundles"
    const val MY_CUSTOMERS = "my_customers"
    const val MY_LISTINGS = "my_listings"
    const val MY_OFFER: String = "my_offer"
    /**
     * MY_PURCHASE and MY_PURCHASES on the next line differ only by a trailing s in both name and
     * value. FILTER and FILTERS, OFFER and OFFERS, and SHOP_LISTING and SHOP_LISTINGS pair up the
     * same way. Picking the neighbour by mistake still compiles but yields a different string.
     */
    const val MY_PURCHASE: String = "my_purchase"
    const val MY_PURCHASES = "my_purchases"
    const val MY_SALES = "my_sales"
    const val NET_CHARGED = "net_charged"
    const val NET_EARNINGS = "net_earnings"
    const val NEW_HOST = "new_host"
    const val NEW_WITH_TAGS: String = "new_with_tags"
    const val NO_BRAND = "no_brand"
    const val NO_CATEGORY = "no_category"
    const val NO_COLOR = "no_color"
    const val NO_DESCRIPTION = "no_description"
    const val NO_DISCOUNTED_SHIPPING: String = "no_discounted_shipping"
    const val NO_LISTING_PRICE = "no_listing_price"
    const val NO_NWT: String = "no_nwt"
    const val NO_ORIGINAL_PRICE = "no_original_price"
    const val NO_PHOTO = "no_photo"
    const val NO_QUANTITY = "no_quantity"
    const val NO_SIZE = "no_size"
    const val NO_THANKS: String = "no_thanks"
    const val NO_TITLE = "no_title"
    const val OFFERS_HELP: String = "offers_help"
    const val OFFLINE_TRANSACTION = "offline_transaction"
    /**
     * OPTION_2 belongs to a set of four option keys numbered 0 to 3, each with a value suffix that
     * matches its name. OPTION_3 sits in the second run and OPTION_0 and OPTION_1 in a later
     * group, so the set is not contiguous in the file.
     */
    const val OPTION_2: String = "option_2"
    const val ORDER_STATUS = "order_status"
    const val ORDERS = "orders"
    const val OTP_VERIFY_ERROR: String = "otp_verify_error"
    const val PARTY = "party"
    const val PASSPORT = "passport"
    const val PASSPORT_CAPTURE = "passport_capture"
    const val PAST_BUYERS = "past_buyers"
    const val PAYPAL = "paypal"
    const val PICKUP_PONT = "pickup_point"
    const val PICTURE: String = "picture"
    const val PLAY = "play"
    const val POSH_ETIQUETTE: String = "posh_etiquette"
    const val PRICE_DROP = "price_drop"
    const val PROMOTE_MY_CLOSET = "promote_my_closet"
    const val QUICK_LISTING = "quick_listing"
    const val RAISE = "raise"
    const val RAISE_PRICE: String = "raise_price"
    const val RECEIVED = "received"
    const val RECOMMENDED: String = "recommended"
    const val REFERRAL_CODE: String = "referral_code"
    const val REFRESH_BUBBLE = "refresh_bubble"
    const val REMOVE_CO_HOST = "remove_co_host"
    const val REMOVE_LISTING: String = "remove_listing"
    const val REMOVE_STORY = "remove_story"
    const val REPLACE = "replace"
    const val REPOSH = "reposh"
    const val REQUEST_AUCTION: String = "request_auction"
    const val RETRY = "retry"
    const val RTC_APP_UPGRADE = "rtc_app_upgrade"
    const val SALES = "sales"
    const val SALES_BRAND_INSIGHTS = "sales_brand_insights"
    const val SALES_SUMMARY = "sales_summary"
    const val SAVE_DRAFT = "save_draft"
    const val SELECT_ADDRESS = "select_address"
    const val SELLER_TOOLS = "seller_tools"
    const val SEND_CHAT = "send_chat"
    const val SEND_COMMENT = "send_comment"
    const val SEND_OFFER: String = "send_offer"
    const val SEND_OTL = "send_otl"
    /**
     * The name is plural but the value is "share_to_curated_show", in the singular.
     * SHARE_TO_FOLLOWERS and SHARE_TO_PARTY keep name and value in step, and callers always
     * receive the value.
     */
    const val SHARE_TO_CURATED_SHOWS = "share_to_curated_show"
    const val SHARE_TO_FOLLOWERS = "share_to_followers"
    const val SHARE_TO_PARTY = "share_to_party"
    const val SHOW_INFO = "show_info"
    const val SIGNUP_ERROR = "signup_error"
    const val SIMILAR_SOLD_LISTINGS = "similar_sold_listings"
    const val SIMILAR_SOLD_LISTINGS_HELP = "similar_sold_listings_help"
    const val SKIP = "skip"
    const val STORIES = "stories"
    const val STORY = "story"
    const val STORY_CONTEXTUAL_MENU = "story_contextual_menu"
    const val STORY_CREATE_BIN = "story_create_bin"
    const val STORY_SCREEN = "story_screen"
    const val SUBMIT_OFFER: String = "submit_offer"
    const val SUBMIT_ORDER_ANDROID_PAY = "submit_order_android_pay"
    const val SUBMIT_PHONE_CONFIRM = "submit_phone_confirm"
    const val SUPPORT_ANOTHER_SHOW = "support_another_show"
    const val SUPPORT_SHOW = "support_show"
    /**
     * The five domain switches share one shape: "switch_to_domain_" followed by the two lowercase
     * letters that end the name. For example, SWITCH_TO_DOMAIN_CA gives "switch_to_domain_ca". A
     * new entry of this kind stays consistent only if it follows the same shape.
     */
    const val SWITCH_TO_DOMAIN_AU = "switch_to_domain_au"
    const val SWITCH_TO_DOMAIN_CA = "switch_to_domain_ca"
    const val SWITCH_TO_DOMAIN_IN = "switch_to_domain_in"
    const val SWITCH_TO_DOMAIN_UK = "switch_to_domain_uk"
    const val SWITCH_TO_DOMAIN_US = "switch_to_domain_us"
    const val TAGGED_LISTING = "tagged_listing"
    const val TAG_LISTING = "tag_listing"
    const val TAG_LISTING_PROMPT = "tag_listing_prompt"
    const val TAKE_PICTURE = "take_picture"
    /**
     * The value "t&c" is the only one in the object that contains a character other than a
     * lowercase letter, a digit or an underscore. Any code that splits, escapes or validates these
     * strings as plain identifiers must allow for the ampersand.
     */
    const val TERMS_AND_CONDITIONS = "t&c"
    /**
     * TAX_PROCESSING_LABEL and TAX_PROCESSING_INFO near the end both hold "tax_processing_info",
     * so either name yields the same string. The two stay interchangeable only if they are changed
     * together.
     */
    const val TAX_PROCESSING_LABEL = "tax_processing_info"
    const val THUMBNAIL = "thumbnail"
    const val TM_SHARE = "tm_share"
    const val TRY_AGAIN = "try_again"
    const val TW_SHARE = "tw_share"
    const val UNFEATURE_LISTING = "unfeature_listing"
    const val UNKNOWN = "unknown"
    const val UNMUTE = "unmute"
    const val UNSELECT_CUSTOMER: String = "unselect_customer"
    const val UPDATE_NOW = "update_now"
    const val UPDATE_APP = "update_app"
    const val UPLOAD_IN_PROGRESS = "upload_in_progress"
    const val USER_AGREEMENT = "user_agreement"
    const val USER_MILESTONE = "user_milestone"
    const val VALUE = "value"
    const val VENMO_PAY = "venmo_pay"
    const val VIDEO_SHARE_INFO = "video_share_stories_info"
    const val VIEW_ACTIVE_OFFERS = "view_active_offers"
    const val VIEW_ALL_SHOWS = "view_all_shows"
    const val WHY_HOST_POSH_SHOWS = "why_host_posh_shows"
    const val YES = "yes"
    /**
     * A second alphabetical run begins here and continues to YEAR. The compiler rejects repeated
     * names, but not repeated topics, and this run covers much the same ground as the first. Check
     * both runs before adding a key here.
     */
    const val ACCEPT = "accept"
    const val ADD = "add"
    const val ADD_PAYMENT = "add_payment"
    const val AGREE = "agree"
    const val ALLOW_NOTIFICATIONS = "allow_notifications"
    const val APPLY = "apply"
    const val AUDIO_DISABLE = "audio_disable"
    const val AUDIO_ENABLE = "audio_enable"
    const val AUTO_FILL_SIGNUP = "auto_fill_signup"
    const val BACK = "back"
    const val BOOKMARK = "bookmark"
    const val CAMERA = "camera"
    const val CAMERA_MIC_OFF_SILENT_SHOW = "camera_mic_off_silent_show"
    /**
     * CAMERA_OFF and CAMERA_ON equal CAMERA followed by OFF_SUFFIX or ON_SUFFIX: "camera" + "_off"
     * is "camera_off". Code that builds the string by concatenation and code that uses these
     * constants agree only while all four values stay as they are.
     */
    const val CAMERA_OFF = "camera_off"
    const val CAMERA_ON = "camera_on"
    const val CANCEL = "cancel"
    const val CANCEL_INVITE = "cancel_invite"
    const val CANCEL_SEARCH = "cancel_search"
    const val CAPTURE = "capture"
    const val CREATE = "create"
    const val CHANGE = "change"
    const val CLEAR = "clear"
    const val CLOSE = "close"
    const val COLLAPSE = "collapse"
    const val COLOR = "color"
    const val COMMENT = "comment"
    const val CONDITION = "condition"
    const val CONFIRMATION = "confirmation"
    const val CONTINUE = "continue"
    const val COPY_LISTING = "copy_listing"
    const val CREATE_LISTING = "create_listing"
    const val CREATE_POLL = "create_poll"
    const val CREATE_POSH_STORY = "create_posh_story"
    const val CROP_MULTI_PHOTO = "crop_multi_photo"
    const val CUSTOM_BID = "custom_bid"
    const val DELETE = "delete"
    const val DELETE_DRAFT: String = "delete_draft"
    const val DELETE_IMAGE = "delete_image"
    const val DELETE_LISTING = "delete_listing"
    /**
     * This holds "delete_recent", not "delete_recent_search", while RECENT_SEARCH below holds
     * "recent_search". The value drops the last word of the name.
     */
    const val DELETE_RECENT_SEARCH = "delete_recent"
    const val DELETE_SAVED_SEARCH_CONFIRMATION = "delete_saved_search_confirmation"
    const val DIRECT_SHARE = "direct_share"
    /**
     * DISABLED and DISABLE on the next line hold the distinct values "disabled" and "disable", so
     * one letter selects between them. ENABLE has no matching "enabled" form in this object.
     */
    const val DISABLED = "disabled"
    const val DISABLE = "disable"
    const val DISABLE_FEATURED_LISTING_SLIDE_SHOW = "disable_featured_listing_slide_show"
    const val DISCARD = "discard"
    const val DONE = "done"
    const val DOWN = "down"
    const val DROP = "drop"
    const val DROP_PRICE = "drop_price"
    const val EDIT = "edit"
    const val EDIT_IMAGE = "edit_image"
    const val EDIT_LISTING = "edit_listing"
    const val EDIT_PROFILE = "edit_profile"
    const val EDIT_SHOW = "edit_show"
    const val EDIT_VIDEO = "edit_video"
    const val EMAIL = "email"
    const val ENABLE = "enable"
    const val ENABLE_CAMERA_ACCESS = "enable_camera_access"
    const val ENABLE_FEATURED_LISTING_SLIDE_SHOW = "enable_featured_listing_slide_show"
    const val ENABLE_MICROPHONE_ACCESS = "enable_microphone_access"
    const val END_POLL = "end_poll"
    const val END_SHOW = "end_show"
    const val ENTER = "enter"
    const val ERROR = "error"
    const val ERROR_ADDRESS = "error_address"
    const val ERROR_INVALID_PARTY = "error_invalid_party"
    const val ERROR_ON_HOST_CAMERA_OFF = "error_on_host_camera_off"
    const val ERROR_ON_HOST_CAMERA_ON = "error_on_host_camera_on"
    const val ERROR_ON_HOST_SHOW_END = "error_on_host_show_end"
    const val EXIT_POLL = "exit_poll"
    const val EXPAND = "expand"
    const val FACEBOOK = "facebook"
    const val FAQ = "faq"
    const val FB_CONNECT = "fb_connect"
    const val FB_DISCONNECT = "fb_disconnect"
    const val FEATURE_LISTING = "feature_listing"
    const val FILTERS: String = "filters"
    const val FOLLOW = "follow"
    const val FOLLOWS = "follows"
    const val FOLLOW_BRAND = "follow_brand"
    const val FOLLOW_CLOSET_HELP = "follow_closet_help"
    const val FOLLOW_MORE_BRANDS = "follow_more_brands"
    const val FOLLOW_USER = "follow_user"
    const val GO_NOW = "go_now"
    /**
     * The value ends in "select", not "selected", and its counterpart GUIDED_SEARCH_UNSELECTED
     * near the end yields "guided_search_deselect". QUICK_FILTER_SELECTED and
     * QUICK_FILTER_UNSELECTED follow the same select/deselect pattern, so the names'
     * SELECTED/UNSELECTED wording never appears in the strings.
     */
    const val GUIDED_SEARCH_SELECTED: String = "guided_search_select"
    /**
     * This yields "guide_to_posh_shows", while POSH_SHOW_RULES further down yields
     * "posh_shows_rules". Neither value matches its name word for word, so lookups by value must
     * use the literal strings.
     */
    const val GUIDED_TO_POSH_SHOW_RULES = "guide_to_posh_shows"
    const val HELP = "help"
    const val INFO = "info"
    const val INLINE_ERROR = "inline_error"
    const val INSTAGRAM_DISCONNECT: String = "ig_disconnect"
    const val LEARN_MORE = "learn_more"
    const val LEARN_POSH_SHOWS = "learn_posh_shows"
    const val LIKES = "likes"
    const val LIST = "list"
    const val LISTING = "listing"
    const val LISTING_DETAILS = "listing_details"
    const val LISTING_HELP = "listing_help"
    const val LISTING_PRICE_DROP_SUGGESTION = "listing_price_drop_suggestion"
    const val LISTING_SOLD = "listing_sold"
    const val LISTING_STATS = "listing_stats"
    const val LIVE_SHOW = "live_show"
    const val LIVE_SHOW_AUDIO = "live_show_audio"
    const val LIVE_SHOW_VIDEO = "live_show_video"
    const val LOGIN = "login"
    const val LOGIN_ERROR = "login_error"
    const val MAXIMIZE = "maximize"
    const val MAKE_OTL = "make_otl"
    const val MARK_AS_SHIPPED = "mark_as_shipped"
    const val MEDIA: String = "media"
    const val MENU = "menu"
    const val MINIMIZE = "minimize"
    const val MY_ADDRESSES = "my_addresses"
    const val MY_CLOSET = "my_closet"
    const val MY_PROFILE = "my_profile"
    const val MY_SHOWS = "my_shows"
    const val NEXT = "next"
    const val NO = "no"
    const val NOT_NOW = "not_now"
    const val OFFERS = "offers"
    /**
     * OFF_SUFFIX and ON_SUFFIX are the only values that begin with an underscore. Appended to
     * another value, they give the on/off forms found elsewhere in this object. A String built
     * with + from const Strings is itself a constant expression, so CAMERA + OFF_SUFFIX could be
     * declared as a const and would equal "camera_off", the value of CAMERA_OFF.
     */
    const val OFF_SUFFIX = "_off"
    const val OK = "ok"
    /**
     * For example, "search_visibility" + ON_SUFFIX is "search_visibility_on", the value of
     * SEARCH_VISIBILITY_ON. No constant holds the bare "search_visibility" stem, though, so that
     * pair exists here only as whole strings.
     */
    const val ON_SUFFIX = "_on"
    const val OPEN = "open"
    const val OPTION_3 = "option_3"
    const val ORDER: String = "order"
    const val PAUSE = "pause"
    const val PAY_NOW: String = "pay_now"
    const val PEOPLE = "people"
    const val PHOTO = "photo"
    const val PHOTO_LIBRARY = "photo_library"
    const val PN_CONNECT: String = "pn_connect"
    const val PN_SHARE: String = "pn_share"
    const val POST = "post"
    const val PREV = "prev"
    const val PRICE = "price"
    const val PRICE_CALCULATOR: String = "price_calculator"
    const val PROFILE = "profile"
    const val PROFILE_ACCOUNT_INFO: String = "profile_account_info"
    /**
     * PROFILE_PIC gives "profile_pic", and PROFILE_PICTURE in a later group gives
     * "profile_picture". These are different strings despite the similar names.
     */
    const val PROFILE_PIC = "profile_pic"
    const val QUICK_FILTER_SELECTED = "quick_filter_select"
    const val QUICK_FILTER_UNSELECTED = "quick_filter_deselect"
    const val RECENT_SEARCH = "recent_search"
    const val REFRESH = "refresh"
    const val RELEVANCE_RESULTS = "relevance_results"
    const val RELIST = "relist"
    const val REPORT: String = "report"
    const val REPORT_COMMENT: String = "report_comment"
    const val REPORT_REASON: String = "report_reason"
    const val RESEND = "resend"
    const val RESEND_ERROR = "resend_error"
    const val SAVE = "save"
    const val SC_SHARE: String = "sc_share"
    const val SEARCHES = "searches"
    const val SEARCH_BAR = "search_bar"
    const val SEARCH_BUTTON = "search_button"
    const val SEARCH_ICON = "search_icon"
    const val SEARCH_PEOPLE = "search_people"
    const val SEARCH_VISIBILITY_OFF = "search_visibility_off"
    const val SEARCH_VISIBILITY_ON = "search_visibility_on"
    const val SEE_ALL_LISTINGS = "see_all_listings"
    const val SEE_ALL_LOVE_NOTES = "see_all_love_notes"
    const val SELECT_ALL = "select_all"
    const val SELECT_COUNTRY = "select_country"
    const val SELECT_GENDER = "select_gender"
    const val SELECT_LISTING: String = "select_listing"
    const val SELECT_SIZE = "select_size"
    const val SELL = "sell"
    const val SELLER = "seller"
    const val SETTINGS = "settings"
    const val SHARE = "share"
    const val SHARE_HELP = "share_help"
    const val SHARE_NATIVE = "share_native"
    const val SHARE_SETTINGS = "share_settings"
    const val SHARE_SHOW = "share_show"
    const val SHIPPING = "shipping"
    const val SHIPPING_AND_TAX = "shipping_and_tax"
    const val SHIPPING_DISCOUNT = "shipping_discount"
    const val SHIPPING_DISCOUNT_ITEM = "shipping_discount_item"
    const val SHIPPING_PAYMENT_INFO = "shipping_payment_info"
    const val SHOP = "shop"
    const val SHOP_CLOSET = "shop_closet"
    /**
     * This gives the abbreviated "shop_fd", which shares no whole word with FEED's "feed" or
     * FEED_LABEL's "fd2". A search for one of these strings will not find the others.
     */
    const val SHOP_FEED: String = "shop_fd"
    const val SHOP_LISTING: String = "shop_listing"
    const val SHOP_LISTINGS = "shop_listings"
    const val SHOWS = "shows"
    const val SHOW_LESS = "show_less"
    const val SHOW_ROOM = "show_room"
    const val SHOW_TAG: String = "show_tag"
    const val SILENT = "silent"
    const val SILENT_SHOW = "silent_show"
    const val SIMILAR_LISTINGS = "similar_listings"
    const val SIMILAR_LISTINGS_LOADING = "similar_listings_loading"
    const val SIMILAR_LISTINGS_TRY_AGAIN = "similar_listings_try_again"
    const val SIZE = "size"
    const val SIZE_CHART = "size_chart"
    const val SIZE_SYSTEM_PICKER = "size_system_picker"
    const val START_AUCTION = "start_auction"
    const val START_SHOW = "start_show"
    /**
     * The four storage-permission values cover asked, denied, given and not asked, each a distinct
     * string with the same prefix. The bare GIVEN constant in the first run is just "given" and
     * does not carry the prefix.
     */
    const val STORAGE_PERMISSION_ASKED: String = "storage_permission_asked"
    const val STORAGE_PERMISSION_DENIED: String = "storage_permission_denied"
    const val STORAGE_PERMISSION_GIVEN: String = "storage_permission_given"
    const val STORAGE_PERMISSION_NOT_ASKED: String = "storage_permission_not_asked"
    const val SUBCATEGORY = "subcategory"
    const val SUBMIT = "submit"
    const val SUBMIT_CONFIRM_ADDRESS = "submit_confirm_address"
    const val SUBMIT_ORDER = "submit_order"
    const val SUCCESS = "success"
    const val SUPPORT = "support"
    const val SUPPORT_CENTER = "support_center"
    const val SWITCH_CAMERA = "switch_camera"
    const val SWITCH_FULL = "switch_full"
    const val SWITCH_TO_AFFIRM = "switch_to_affirm"
    const val TAGGED = "tagged"
    const val TAP_SIZE = "tap_size"
    const val TEXT_TAG: String = "text_tag"
    const val THEME = "theme"
    const val THEME_DESELECT = "theme_deselect"
    const val THEME_SELECT = "theme_select"
    const val TIME_RANGE = "time_range"
    const val TM_CONNECT = "tm_connect"
    const val TM_DISCONNECT = "tm_disconnect"
    const val TRIGGER_SEARCH = "trigger_search"
    /**
     * This is the only value that starts with a digit, "12_months". The other time-range keys
     * here, such as WEEK, YEAR, DAY and MONTH, are plain words, so code that expects every key to
     * begin with a letter would reject this one.
     */
    const val TWELVE_MONTHS = "12_months"
    const val TW_CONNECT = "tw_connect"
    const val TW_DISCONNECT = "tw_disconnect"
    const val TYPE = "type"
    const val TYPE_TO_SEARCH = "type_to_search"
    const val UNABLE_TO_JOIN = "unable_to_join"
    const val UNBOOKMARK = "unbookmark"
    const val UNFOLLOW = "unfollow"
    const val UNFOLLOW_BRAND = "unfollow_brand"
    const val UNFOLLOW_USER = "unfollow_user"
    const val UNLIKE = "unlike"
    const val UNSELECT_LISTING = "unselect_listing"
    const val UP = "up"
    const val UPDATE = "update"
    const val USER = "user"
    const val USER_LIST = "user_list"
    /**
     * This yields "username" as one word with no underscore, although the name splits it in two.
     */
    const val USER_NAME = "username"
    const val USER_QUERY = "user_query"
    const val VERIFY_EMAIL = "verify_email"
    const val VIDEO = "video"
    const val VIEW_BUNDLE = "view_bundle"
    const val VIEW_CLOSET = "view_closet"
    const val VIEW_DETAILS = "view_details"
    const val VIEW_FOLLOW_PROMPT = "view_follow_prompt"
    /**
     * This yields "view_more_items", while VIEW_DETAILS above yields "view_details". The two
     * similar names give unrelated strings.
     */
    const val VIEW_MORE_DETAILS = "view_more_items"
    const val VIEW_OFFER = "view_offer"
    const val VIEW_ORDER_DETAILS = "view_order_details"
    const val VIEW_PARTY_DETAILS = "view_party_details"
    const val VIEW_POLL = "view_poll"
    const val VISITOR_FEATURE_SETTINGS = "visitor_feature_settings"
    const val WEEK = "week"
    const val YEAR = "year"
    /**
     * From here on, entries come in short groups without alphabetical order, some of them
     * separated by blank lines. The blank lines have no effect on the compiled object.
     */
    const val FEED_UNIT = "feed_unit"
    const val CLOSET_LISTING = "closet_listing"
    const val SHARES = "shares"
    const val LIVE = "live"
    const val OWNER = "owner"
    const val CAPTURE_GTIN = "capture_gtin"
    const val BRAND_TAG_LIMIT_REACHED = "brand_tag_limit_reached"
    const val PEOPLE_TAG_LIMIT_REACHED = "people_tag_limit_reached"
    /**
     * DO_NOT_SELL_ON and DO_NOT_SELL_OFF end in the same "_on" and "_off" as ON_SUFFIX and
     * OFF_SUFFIX. No constant holds their shared "do_not_sell" stem, so they cannot be built from
     * parts in this object.
     */
    const val DO_NOT_SELL_ON = "do_not_sell_on"
    const val DO_NOT_SELL_OFF = "do_not_sell_off"
    const val SHARED_LISTING: String = "shared_listing"
    const val LIMIT_REACHED: String = "limit_reached"
    const val ENABLE_ACCEPT_SHARED_LISTING: String = "enable_accept_shared_listing"
    const val DISABLE_ACCEPT_SHARED_LISTING: String = "disable_accept_shared_listing"
    const val PHOTO_FILTER: String = "photo_filter"
    const val FIND_PEOPLE: String = "find_people"
    const val RECENT: String = "recent"
    const val MENTION: String = "mention"
    const val MEASUREMENT_CHART: String = "measurement_chart"
    const val CREATE_ACCOUNT: String = "create_account"
    const val FEED = "feed"
    /**
     * These notification switches come in ON/OFF pairs whose values differ only in the last word.
     * Edit each pair together to keep a matching on and off string.
     */
    const val NEW_LISTING_NOTIFICATION_ON: String = "new_listing_notification_on"
    const val NEW_LISTING_NOTIFICATION_OFF: String = "new_listing_notification_off"
    const val POSH_SHOW_NOTIFICATION_ON: String = "posh_show_notification_on"
    const val POSH_SHOW_NOTIFICATION_OFF: String = "posh_show_notification_off"
    const val VIEW_ALL: String = "view_all"
    const val IMAGE_GALLERY: String = "image_gallery"
    const val SELECT_CUSTOMER: String = "select_customer"
    const val NOT_FOR_PURCHASE: String = "not_for_purchase"
    const val SHOW_IMAGE: String = "show_image"

    const val DELETE_IMAGE_CONFIRM = "delete_image_confirm"
    const val VIEW_ORDER = "view_order"
    const val SHOW_VIEWER = "show_viewer"

    const val ENABLE_STORAGE_ACCESS = "enable_storage_access"
    const val HOST_OFFLINE = "host_offline"
    const val ITEM_IN_AUCTION = "item_in_auction"
    const val INVITE_USER = "invite_user"
    const val PEOPLE_SEARCH = "people_search"

    const val RELAUNCH_APP = "relaunch_app"
    const val GET_STARTED = "get_started"
    const val ADD_TO_BUNDLE = "add_to_bundle"
    const val CLOSET_CONTEXTUAL_MENU = "closet_contextual_menu"
    const val PROFILE_PICTURE = "profile_picture"
    const val ADD_TO_CALENDAR = "add_to_calendar"
    const val SHOW_TYPE = "show_type"
    const val COLLEGE = "college"
    const val COLLEGE_INFO = "college_info"
    const val SEE_ALL_SHARES: String = "see_all_shares"
    /**
     * OPTION_0 and OPTION_1 complete the option set whose other members, OPTION_2 and OPTION_3,
     * sit in the earlier runs.
     */
    const val OPTION_0 = "option_0"
    const val OPTION_1 = "option_1"
    const val HELP_STORY = "help_story"
    const val AVG_SHIP_TIME_STAT = "avg_ship_time_stat"
    const val AVERAGE_SALE_PRICE = "average_sale_price"
    const val LOVE_NOTES_STAT = "love_notes_stat"
    const val MY_RECENT_VIEWS: String = "my_recent_views"
    const val MY_SAVED_SHOWS: String = "my_saved_shows"
    const val COMMUNITY_GUIDELINES = "community_guidelines"

    const val MY_SELLER_DISCOUNTS = "my_seller_discounts"
    const val EXPLORE = "explore"

    const val MY_SHARES: String = "my_shares"
    const val FUTURE: String = "future"
    const val SOLD_DATE: String = "sold_date"
    const val SORT_BY: String = "sort_by"
    const val MY_LIKES = "my_likes"
    const val COUNTRY_MENU = "country_menu"
    const val GENDER_MENU = "gender_menu"

    const val ADD_PEOPLE = "add_people"
    const val TAGGED_PEOPLE = "tagged_people"
    const val BRAND_TAG = "brand_tag"

    const val ADD_LISTING = "add_listing"
    const val BOUND_BOX = "bound_box"
    const val ADD_TO_SHOW = "add_to_show"

    /**
     * This gives "posh_shows_rules", with shows in the plural, where the name has show in the
     * singular. It is a different string from GUIDED_TO_POSH_SHOW_RULES's "guide_to_posh_shows".
     */
    const val POSH_SHOW_RULES = "posh_shows_rules"
    const val TAG = "tag"
    /**
     * This is the counterpart of GUIDED_SEARCH_SELECTED, which yields "guided_search_select". The
     * two values differ only by the "de" prefix on the last word.
     */
    const val GUIDED_SEARCH_UNSELECTED = "guided_search_deselect"

    const val BRAND_CAROUSEL_CLICK = "brand_carousel_click"
    /**
     * This holds "fd2". The trailing digit keeps it distinct from every other value here, and the
     * string shares no word with its name.
     */
    const val FEED_LABEL = "fd2"
    const val SHOW_STATUS = "show_status"
    const val PROMOTED_USER_CLOSET = "promoted_user_closet"

    /**
     * A third, roughly alphabetical run begins here and lasts to the end of the object. Some of
     * its values, such as "cancel_story_create_confirmation" and "tax_processing_info", already
     * appear under other names earlier. Adding an entry here without first searching by value can
     * give an existing string a second name.
     */
    const val ABOUT_ME = "about_me"
    const val ABOUT_DRAVADOR = "about_dravador"
    const val ADD_LIKES = "add_likes"
    const val ADD_TEXT = "add_text"
    const val ADD_THEME = "add_theme"
    const val ADD_VIDEO = "add_video"
    const val AVAILABILITY = "availability"
    const val BADGE_NUMBER = "badge_number"
    const val BLOCK = "block"
    const val BRAND = "brand"
    const val BUNDLE = "bundle"
    const val BUNDLERS = "bundlers"
    const val BUNDLES = "bundles"
    const val BUNDLES_HELP = "bundles_help"
    const val BUNDLE_OFFER = "bundle_offer"
    const val BY_COLOR = "by_color"
    const val BY_SIZE = "by_size"
    /**
     * This is the same string as DISCARD_STORY in the first run. Check that entry before changing
     * either one.
     */
    const val CANCEL_STORY_CREATE_CONFIRMATION = "cancel_story_create_confirmation"
    const val CELLULAR = "cellular"
    const val CLOSET = "closet"
    const val COMMENTS = "comments"
    const val CONTINUE_SHOW = "continue_show"
    const val COUNTRY_OF_ORIGIN = "country_of_origin"
    const val CURRENT = "current"
    const val DAY = "day"
    const val DECEPTIVE = "deceptive"
    /**
     * This gives "fb_share_dialog", which starts with FB_SHARE's "fb_share". Code that matches
     * these strings by prefix instead of equality would treat the two as related. FACEBOOK's
     * value, by contrast, is the full word "facebook".
     */
    const val FACEBOOK_SHARE_DIALOG = "fb_share_dialog"
    const val FORGOT_PASSWORD = "forgot_password"
    const val GENDER = "gender"
    const val GENERIC = "generic"
    /**
     * This gives "google_pay", which differs from the "android_pay" spelling inside ADD_GOOGLE_PAY
     * and EDIT_GOOGLE_PAY, and from GOOGLE's bare "google".
     */
    const val GOOGLE_PAY = "google_pay"
    const val INTRO_JOIN_VIDEO = "intro_join_video"
    const val INTRO_LOGIN_PHONE = "intro_login_phone"
    const val INTRO_TAP_LOGIN = "intro_tap_login"
    const val INVITE_FRIENDS = "invite_friends"
    const val KEEP = "keep"
    const val KEYWORD = "keyword"
    const val LATER = "later"
    const val LIKE = "like"
    const val LIKERS = "likers"
    const val LISTING_SOLD_STATS = "listing_sold_stats"
    const val LIST_NOW = "list_now"
    const val LIST_SIMILAR = "list_similar"
    const val LOCATION_INFO = "location_info"
    const val LOGOUT = "logout"
    const val LOVE_NOTES = "love_notes"
    const val LSH = "lsh"
    const val MARKET = "market"
    const val MARKET_HAMBURGER = "market_hamburger"
    const val MEET_POSHER_LISTING = "meet_posher_listing"
    const val MONTH = "month"
    const val MOST_ITEMS = "most_items"
    const val MOST_LIKES = "most_likes"
    const val MOST_RECENT_ACTIVITY = "most_recent_activity"
    const val MY_DRAFTS = "my_drafts"
    const val MY_SAVED_SEARCH = "my_saved_search"
    const val MY_SELLER_TOOLS = "my_seller_tools"
    const val MY_SIZE = "my_size"
    const val NOTIFICATION_SETTINGS = "notification_settings"
    const val NOT_ALLOWED = "not_allowed"
    const val NOT_FOR_SALE = "not_for_sale"
    const val NUDITY = "nudity"
    const val OFFENSIVE = "offensive"
    const val OFFER = "offer"
    const val PEOPLE_TAG = "people_tag"
    const val DRAVADOR_GUIDE = "dravador_guide"
    const val DRAVADOR_STATUS = "dravador_status"
    const val POSH_LENS_TOOLTIP = "posh_lens_tooltip"
    const val POSH_STATS = "posh_stats"
    /**
     * PRIOR_PERIOD_OFF and PRIOR_PERIOD_ON are written out in full instead of being built from
     * OFF_SUFFIX and ON_SUFFIX. Changing a suffix value would therefore leave them unchanged, just
     * like CAMERA_OFF and CAMERA_ON.
     */
    const val PRIOR_PERIOD_OFF = "prior_period_off"
    const val PRIOR_PERIOD_ON = "prior_period_on"
    const val PRIVACY_POLICY = "privacy_policy"
    const val REACTION = "reaction"
    const val SALES_INSIGHTS = "sales_insights"
    const val SALES_ORDER_INSIGHTS = "sales_order_insights"
    /**
     * This yields "save_search_tooltip", not "saved_search_tooltip", while MY_SAVED_SEARCH yields
     * "my_saved_search". The word save is spelled differently in the two values.
     */
    const val SAVED_SEARCH_TOOLTIP = "save_search_tooltip"
    const val SAVE_SHIPPING_BANNER = "save_shipping_banner"
    const val SCAN = "scan"
    const val SCHEDULE = "schedule"
    const val SEARCH_SUGGESTION = "search_suggestion"
    const val SEE_MORE = "see_more"
    const val SELECTED_ADDRESS = "selected_address"
    const val SHIPPING_OPTION = "shipping_option"
    const val SHOPPERS = "shoppers"
    const val SHOW = "show"
    const val SHOWS_SEARCH = "shows_search"
    const val SKIP_NEXT = "skip_next"
    const val SKIP_PREVIOUS = "skip_previous"
    const val SPAM = "spam"
    /**
     * This repeats the value of TAX_PROCESSING_LABEL in the first run, so both names produce
     * "tax_processing_info".
     */
    const val TAX_PROCESSING_INFO = "tax_processing_info"
    const val TITLE_SUGGESTION = "title_suggestion"
    const val UNSAFE_ACTIVITIES = "unsafe_activities"
    const val UNSELECT_ALL = "unselect_all"
    /**
     * WIFI pairs with CELLULAR earlier in this run as two distinct values, "wifi" and "cellular".
     * No other connection type has a key in this object.
     */
    const val WIFI = "wifi"

}
