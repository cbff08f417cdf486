/*
 * Collects the app's shared constants in one final holder with no methods and no state: mostly
 * short text keys under which screens, dialogs and requests store and look up values, plus a few
 * small ints used as codes and limits. Every field is a static final String or int set from a
 * literal, so the Java compiler copies each value into every class that reads it, and a changed
 * value takes effect only in classes rebuilt against it. Matching is by exact, case-sensitive
 * text, so two constants with equal text are one key at runtime, while ID and id are two.
 */
package com.dravador.utils;

/**
 * Final, so no subclass can add or hide fields; every member is static and set from a literal, so
 * reading any of them never depends on class load order or on an instance.
 */
public final class PMConstants {
    /**
     * Holds plain capitalized text rather than a key-style name; whatever reads it gets exactly
     * the word Marketplace, with no lookup or formatting applied.
     */
    public static final String DRAVADOR_NAME = "Marketplace";

    /**
     * Values here come in two spellings, upper-case like ID and lower snake-case like this one;
     * the text is what gets matched, so writer and reader must share the same constant rather than
     * retyping the string.
     */
    public static final String LIVE_SHOW_ACTION = "live_show_action";
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    /**
     * DEPT_ALL holds upper-case ALL, and ALL further down holds lower-case all; because String
     * equality is case-sensitive, they never match each other. ALL_CATEGORIES contains a space and
     * mixed case, unlike the keys around it.
     */
    public static final String DEPT_ALL = "ALL";
    public static final String ALL_CATEGORIES = "All Categories";
    public static final String VIEWING_DOMAIN = "VIEWING_DOMAIN";
    public static final String MODEL = "MODEL";
    public static final String QUANTITY = "QUANTITY";
    public static final String LISTING_ID = "LISTING_ID";
    /**
     * The three notification kinds are plain int codes 2, 1 and 0 rather than an enum, so nothing
     * stops another int from arriving; a switch over them needs a default branch for any value
     * outside 0 to 2.
     */
    public static final int DEEPLINK_NOTIFICATION = 2;
    public static final int NEWS_NOTIFICATION = 1;
    public static final int PARTY_NOTIFICATION = 0;
    public static final String RESULT = "RESULT";
    public static final String REFRESH = "REFRESH";
    public static final String FILES = "FILES";
    public static final String CATEGORY_SUBCATEGORY_SELECTION_MODEL = "CATEGORY_SUBCATEGORY_SELECTION_MODEL";
    public static final String IMAGE_URI = "IMAGE_URI";
    /**
     * Holds the same text as the platform's Intent.EXTRA_REFERRER_NAME, so an intent extra written
     * under this key is the one the platform defines for the referrer name, and either constant
     * reads it back.
     */
    public static final String REFERRER_NAME = "android.intent.extra.REFERRER_NAME";
    /**
     * The stored text is CURRENCY, not the field name; code that matches the raw string must use
     * CURRENCY.
     */
    public static final String CURRENCY_SYMBOL = "CURRENCY";
    public static final String POSITION = "POSITION";
    public static final String FACETS_ID = "FACETS_ID";
    public static final String DEPARTMENT_ID = "DEPARTMENT_ID";
    public static final String DOMAIN_ID = "DOMAIN_ID";
    public static final String ADDRESS_MODE = "ADDRESS_MODE";

    /***
     * Constants for Live Party Listings.
     */
    public static final String PARTY_TITLE = "PARTY_TITLE";
    /**
     * Both party keys use the upper-case form, so they stay distinct from any lower-case key with
     * similar words.
     */
    public static final String PARTY_EVENT = "PARTY_EVENT";

    /***
     * Constants for Settings.
     */
    public static final String SHOW_SETTINGS = "SHOW_SETTINGS";
    public static final String TITLE = "TITLE";
    /**
     * From items_count to listings_count, the values are lower snake-case and not always the same
     * as the field names: LISTINGS_COUNTS holds listings_count in the singular. Raw-text
     * comparisons must use the value.
     */
    public static final String ITEMS_COUNT = "items_count";
    public static final String ITEMS_PRICE = "items_price";
    public static final String ITEMS_PRICE_AVERAGE = "items_price_average";
    public static final String ORDERS_GMV = "orders_gmv";
    public static final String SALES_PRICE_AVERAGE = "sales_price_average";
    public static final String LISTINGS_COUNTS = "listings_count";
    public static final String DISPLAY_COUNT = "DISPLAY_COUNT";
    /**
     * Period params: MONTH_PARAM is mtd, WEEK_PARAM is wtd and DAY_PARAM is day. DAY_PARAM has the
     * same text as DAY_GRANULARITY below, while the month and year params (mtd, ytd) differ from
     * MONTH_GRANULARITY and YEAR_GRANULARITY (month, year), so the two sets cannot be swapped.
     */
    public static final String MONTH_PARAM = "mtd";
    public static final String WEEK_PARAM = "wtd";
    public static final String DAY_PARAM = "day";
    public static final String TOTAL_ORDERS_SOLD_VALUE = "TOTAL_ORDERS_SOLD_VALUE";
    public static final String EARNINGS = "earnings";
    public static final String USER_DATA = "USER_DATA";
    public static final String PARENT_ID = "PARENT_ID";
    public static final String PURCHASED_ITEMS = "PURCHASED_ITEMS";
    public static final String REMOVED_ITEMS = "REMOVED_ITEMS";

    /***
     * Constants for Purchases
     */
    public static final String HAS_ERROR = "HAS_ERROR";

    public static final String CLASS_NAME = "CLASS_NAME";
    public static final String AGGREGATES = "AGGREGATES";
    public static final String DIR = "dir";
    /**
     * The action codes run 1, 2, 3 and start at 1, so an int field left at Java's default of 0
     * matches none of them. Each code is distinct, so one int can say which of the three actions
     * applies.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_REMOVE = 2;
    public static final int ACTION_UPDATE = 3;
    public static final String ACTION_VALUE = "ACTION_VALUE";
    public static final String ACTION_TYPE = "ACTION_TYPE";
    /**
     * The stored text is EDITMODE with no underscore, so a raw-string match on EDIT_MODE finds
     * nothing.
     */
    public static final String EDIT_MODE = "EDITMODE";
    public static final String CATEGORY_LABEL = "CATEGORY_LABEL";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String FINISH_LISTING = "FINISH_LISTING";
    public static final String SIZE_QUANTITY = "SIZE_QUANTITY";
    public static final String COVERSHOT_URL = "COVERSHOT_URL";
    public static final String COVER_SHOT_INDEX = "COVER_SHOT_INDEX";
    public static final String CUSTOM_NAME = "CUSTOM_NAME";
    public static final String AVAILABILITY_SELECT = "AVAILABILITY_SELECT";
    public static final String SIZE_ID = "SIZE_ID";
    public static final String LAYOUT = "layout";
    public static final String FROM_GALLERY = "FROM_GALLERY";
    public static final String TAB_BAR_VISIBILITY = "TAB_BAR_VISIBILITY";
    public static final String PUSH_MESSAGE_TYPE = "PUSH_MESSAGE_TYPE";
    public static final String PAYMENT_SHIPPING_RESULT = "PAYMENT_SHIPPING_RESULT";
    public static final String ADDRESS_FORM_RESULT = "address_form_result";


    public static final String AUTH = "auth";
    public static final String SUCCESS = "success";
    public static final String ERROR = "error";
    public static final String SUBTITLE = "subtitle";

    /***
     * Constants for  social accusts screen
     */
    public static final String SOCIAL_NETWORK = "SOCIAL_NETWORK";
    /**
     * The short lower-case codes from here to TM are all distinct texts. PN holds pn_v2 and
     * LEGACY_PN holds pn, so a check against one never matches the other, and pn_v2 has to be
     * compared as a whole.
     */
    public static final String FB = "fb";
    public static final String FBD = "fbd";
    public static final String FBM = "fbm";
    public static final String TW = "tw";
    public static final String PN = "pn_v2";
    public static final String LEGACY_PN = "pn";
    public static final String PND = "pnd";
    /**
     * Lower-case id, which is a different key from ID (upper-case) defined above, because String
     * equality is case-sensitive.
     */
    public static final String FACEBOOK_USER_ID = "id";
    public static final String TM = "tm";
    public static final String PINTEREST = "pinterest";
    public static final String PINTEREST_SETTINGS = "pinterest_settings";
    public static final String SMS = "sms";
    public static final String EMAIL = "email";
    public static final String TWITTER = "twitter";
    public static final String TUMBLR = "tumblr";
    public static final String FACEBOOK_MESSENGER = "facebook_messenger";
    public static final String SNAPCHAT = "snapchat";

    /**
     * The limit is stored as the String 5000, not an int, so it pairs as text with the key limit;
     * numeric use needs Integer.parseInt, which gives 5000 and would throw if the text were ever
     * made non-numeric.
     */
    public static final String FB_FRIENDS_FETCH_LIMIT_KEY = "limit";
    public static final String FB_FRIENDS_FETCH_LIMIT = "5000";

    public static final String SELLER = "SELLER";
    /**
     * The single letters b and s are distinct, so one character is enough to tell these two keys
     * apart; a null or any other letter matches neither.
     */
    public static final String BUYER_INITIATED_KEY = "b";
    public static final String SELLER_INITIATED_KEY = "s";
    public static final String MESSAGE = "MESSAGE";

    public static final String INVENTORY = "INVENTORY";
    public static final String USER_REFERENCE = "USER_REFERENCE";
    public static final String HOME_DOMAIN = "home_domain";

    /***
     * Constants to Render Fragments.
     */
    public static final String FRAGMENT = "FRAGMENT";
    public static final String DATA_BIN = "DATA_BIN";
    public static final String POP_STACK = "pop_stack";

    /**
     * CURRENT_TAB, CURRENT_SELECETED_TAB and CURRENT_ACTIVE_TAB each hold their own text, so
     * values stored under one are never seen through the others.
     */
    public static final String CURRENT_TAB = "CURRENT_TAB";
    public static final String OAUTH_INFO = "OAUTH_INFO";
    public static final String FEMALE = "female";
    public static final String MALE = "male";

    /**
     * USER_ID (USER_ID) and USERID (USERID, further down) are different texts, and so are
     * USER_NAME (USER_NAME) and USERNAME (username); a write under one and a read under the other
     * finds nothing.
     */
    public final static String USER_ID = "USER_ID";
    public final static String AVATAR = "avatar";
    public final static String USER_NAME = "USER_NAME";

    /**
     * COLOR holds lower-case color, while the other color keys use upper case, so the two styles
     * never collide even where the words overlap.
     */
    public final static String COLOR = "color";
    public final static String COLOR_PICKER_INFO = "COLOR_PICKER_INFO";
    public final static String COLOR_CHANGED = "COLOR_CHANGED";
    public final static String COLOR_LIST = "COLOR_LIST";
    public final static String ALL_COLORS_LIST = "ALL_COLORS_LIST";
    public final static String SELECTED_COLORS_LIST = "SELECTED_COLORS_LIST";

    public final static String STYLE_REQUEST = "STYLE_REQUEST";
    public final static String STYLE_REQUEST_COMPLETE = "STYLE_REQUEST_COMPLETE";
    public final static String SKU = "SKU";
    public final static String TARGET_URL = "target_url";
    public final static String IMAGE_LIST = "IMAGE_LIST";
    public final static String CCF = "credit_card_fraud";
    public final static String ADD_TO_BUNDLE_LAUNCH = "ADD_TO_BUNDLE_LAUNCH";
    public final static String SELECT_ID = "SELECT_ID";
    /**
     * Unlike the plain keys, this value is dotted and package-qualified, the form Android
     * recommends for custom action strings; sender and receiver must use exactly this text for a
     * broadcast or intent to match.
     */
    public final static String PICTURE_IN_PICTURE_MUTE = "com.dravador.setmute";
    public final static String SOURCE_APPLICATION = "source_application";
    public final static String MILESTONE_TYPE = "milestone_type";
    public final static String PAYMENT_DEVICE_DATA = "payment_device_data";
    public final static String PAYMENT_RESPONSE_DATA = "payment_response_data";
    /**
     * IOBB and PAYMENT_IOBB further down both hold iobb, so they name the same entry, and changing
     * one without the other splits them.
     */
    public final static String IOBB = "iobb";

    /* RazorPay Error code constants*/
    public static final String RAZORPAY_ERROR_REASON = "razorpay_error";

    /**
     * Strings for swipe back button show/Gone.
     */
    public static final String SHOW_BACK_BUTTON = "SHOW_BACK_BUTTON";

    /**
     * Strings for Login.
     */
    public static final String IS_PASSWORD_AUTO_GENERATED = "IS_PASSWORD_AUTO_GENERATED";
    /**
     * Upper-case flag key; the same text must be used to write and read it, or a lookup finds
     * nothing.
     */
    public static final String AUTO_LAUNCH_SUBMIT = "AUTO_LAUNCH_SUBMIT";

    /**
     * These hold key names only, not credentials: no token or access level value is defined in
     * this class.
     */
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String ACCESS_LEVEL = "ACCESS_LEVEL";
    public static final String TOKEN = "TOKEN";
    public static final String REQUEST_TOKEN = "REQUEST_TOKEN";
    public static final String IS_ITEMS_VISIBLE = "IS_ITEMS_VISIBLE";
    public static final String IS_REVERT_COUNTER_FLOW = "IS_REVERT_COUNTER_FLOW";


    /**
     * Unlike the keys around it, this is a complete absolute HTTPS address, ready to load as it
     * stands, with nothing to join or encode.
     */
    public static final String DEFAULT_USER_IMG_URL = "https://cdn.marketplace.example/assets/v2/icon/user-default-small.png";

    // Price Drop
    public static final String PRICE_DROP_STATE = "PRICE_DROP_STATE";

    // Identity verification
    public static final String IDENTITY_VERIFICATION_FLOW = "IDENTITY_VERIFICATION_FLOW";
    /**
     * The identity-verification keys share one prefix but give the back, front and selfie images
     * and the PDF417 data each a separate text, so one slot never overwrites another.
     */
    public static final String IDENTITY_VERIFICATION_STATE = "IDENTITY_VERIFICATION_STATE";
    public static final String IDENTITY_VERIFICATION_FLOW_START = "IDENTITY_VERIFICATION_FLOW_START";
    public static final String IDENTITY_VERIFICATION_BACK_IMAGE_DATA = "IDENTITY_VERIFICATION_BACK_IMAGE_DATA";
    public static final String IDENTITY_VERIFICATION_FRONT_IMAGE_DATA = "IDENTITY_VERIFICATION_FRONT_IMAGE_DATA";
    public static final String IDENTITY_VERIFICATION_SELFIE_IMAGE_DATA = "IDENTITY_VERIFICATION_SELFIE_IMAGE_DATA";
    public static final String IDENTITY_VERIFICATION_PDF417_DATA = "IDENTITY_VERIFICATION_PDF417_DATA";

    // Offers Related
    public static final String OFFER_ID = "OFFER_ID";
    /**
     * CUSTOM_BID_AMOUNT, MAX_OFFER_AMOUNT and MIN_OFFER_AMOUNT are separate texts, so the bounds
     * and the entered amount stay separate entries.
     */
    public static final String CUSTOM_BID_AMOUNT = "CUSTOM_BID_AMOUNT";
    public static final String OFFER_PERCENTAGES = "OFFER_PERCENTAGES";
    public static final String LAST_OFFER_INTERACTION = "LAST_OFFER_INTERACTIOn";
    public static final String OFFER_CHECKOUT = "offer_checkout";
    public static final String ORDER_CHECKOUT = "order_checkout";
    public static final String MAX_OFFER_AMOUNT = "MAX_OFFER_AMOUNT";
    public static final String MIN_OFFER_AMOUNT = "MIN_OFFER_AMOUNT";
    public static final String OFFER_SHIPPING_DISCOUNT_TYPE = "offer_shipping_discount_type";
    public static final String SHOW_CUSTOM_OPTION = "SHOW_CUSTOM_OPTION";
    public static final String REQUEST_CODE = "REQUEST_CODE";
    public static final String RESULT_CODE = "RESULT_CODE";
    /**
     * The int cap of 3 bounds a count; a loop such as i < OFFER_AMOUNT_INFO_MAX_COUNT visits
     * indexes 0, 1 and 2, and a fourth item at index 3 falls outside it.
     */
    public static final int OFFER_AMOUNT_INFO_MAX_COUNT = 3;
    /**
     * The entity-type values are the bare words offer and order, unlike OFFER_CHECKOUT and
     * ORDER_CHECKOUT (offer_checkout, order_checkout); comparisons must pick the right set.
     * SHOW_FLOW_TYPE below holds show in the same bare style.
     */
    public static final String OFFER_FLOW_ENTITY_TYPE = "offer";
    public static final String ORDER_FLOW_ENTITY_TYPE = "order";

    //order action
    public static final String ORDER_ACTION = "order_action";
    /**
     * CANCEL_LISTING is upper-case and differs from CANCEL and OFFER_ACTION_CANCEL, both of which
     * hold lower-case cancel.
     */
    public static final String CANCEL_LISTING = "CANCEL_LISTING";

    public static final String CURRENT_SELECETED_TAB = "CURRENT_SELECETED_TAB";

    //Bundle
    public static final String ACTIVE_BUNDLES = "active_bundles";
    /**
     * ACTIVE_BUNDLES and EMPTY_BUNDLES are lower snake-case, unlike the upper-case keys that
     * follow, so the exact spelling matters when matching raw text.
     */
    public static final String EMPTY_BUNDLES = "empty_bundles";
    public static final String OPEN_TAGGED_POSTS = "OPEN_TAGGED_POSTS";
    public static final String SHOW_GRAD_YEAR = "SHOW_GRAD_YEAR";
    /**
     * The stored text is SHOW_DOMAIN_ID, not SHOW_DOMAIN_NAME; raw-string matches must use the
     * value.
     */
    public static final String SHOW_DOMAIN_NAME = "SHOW_DOMAIN_ID";
    public static final String SHOW_MY_BRANDS = "SHOW_MY_BRANDS";
    public static final String PROMO_TEXT = "PROMO_TEXT";
    public static final String PROMO_VISIBILITY = "PROMO_VISIBILITY";
    public static final String USER_SHARE_DETAILS = "USER_SHARE_DETAILS";
    public static final String USER_SUGGESTIONS = "USER_SUGGESTIONS";
    public static final String SUGGESTED_USER = "suggested_user";

    /**
     * Short lower-case values; IN holds in, which is distinct from every other code in this class.
     */
    public static final String BIOMETRIC = "biometric";
    public static final String UPI = "upi";
    public static final String IN = "in";
    public static final String PAYMENT_METHOD = "payment_method";


    /**
     * DRESS (dress) and DRESS_SIZE (dress_size, further down) are different keys, as are
     * MEN_SHOE_SIZE and SHOE_SIZE, and SHOE (shoe) and SHIRT (shirt).
     */
    public static final String DRESS = "dress";
    public static final String MEN_SHIRT_SIZE = "men_shirt_size";
    public static final String MEN_SHOE_SIZE = "men_shoe_size";
    public static final String GRAD_YEAR = "GRAD_YEAR";
    public static final String HIDE_BRAND_INDICATOR = "HIDE_BRAND_INDICATOR";

    //Profile
    public static final String SET_SHOW_ALL = "SET_SHOW_ALL";


    /**
     * Lower snake-case request values; MFA and MFA_PHONE share a prefix but differ in full text,
     * so a prefix check such as startsWith on the shorter value also matches the longer one, while
     * equals tells them apart.
     */
    public static final String ORDER_TYPE = "order_type";
    public static final String VERIFICATION_TYPE = "verification_type";
    public static final String PAYMENT_PROVIDER = "payment_provider";
    public static final String DEVICE_ATTESTATION = "device_attestation";
    public static final String MFA = "multi_factor_authentication";
    public static final String MFA_PHONE = "multi_factor_authentication_phone_number";
    /**
     * PLAY_INTEGRITY_INTEGRITY_VERDICT starts with the text of PLAY_INTEGRITY, so only an exact
     * equals tells them apart.
     */
    public static final String PLAY_INTEGRITY = "play_integrity";
    public static final String PLAY_INTEGRITY_INTEGRITY_VERDICT = "play_integrity_integrity_verdict";

    /**
     * DEEPLINKS (deeplinks), DEEP_LINK (DEEP_LINK), IN_APP_NOTIFICATION_DEEPLINK, IS_DEEPLINK,
     * DEEPLINK_TAB and DEEPLNK_URL are all different texts, and none stands in for another.
     */
    public static final String DEEPLINKS = "deeplinks";
    public static final String IN_APP_NOTIFICATION_DEEPLINK = "IN_APP_NOTIFICATION_DEEPLINK";
    public static final String NOTIFICATION_BUNDLE = "NOTIFICATION_BUNDLE";
    public static final String DEEP_LINK = "DEEP_LINK";
    /**
     * The two- and three-letter lower-case codes here (kw, yt, hst, nt, ac, ct, wa, sc, ca, uk,
     * us, au, gp, ig) repeat no other code in the class, so each one tells its case apart by exact
     * text.
     */
    public static final String KW = "kw";
    public static final String YT = "yt";
    public static final String TAGGED_LISTINGS = "TAGGED_LISTINGS";
    public static final String TAGS_LIST = "TAGS_LIST";
    public static final String TAGS = "TAGS";
    public static final String TAGGED_POST_ID = "TAGGED_POST_ID";
    public static final String HST = "hst";
    public static final String NT = "nt";
    public static final String AC = "ac";
    public static final String AFFIRM = "affirm";
    public static final String CT = "ct";
    public static final String LOVE_NOTE_TYPE = "LOVE_NOTE_TYPE";
    public static final String WA = "wa";
    public static final String SC = "sc";
    public static final String CA = "ca";
    public static final String UK = "uk";
    public static final String US = "us";
    public static final String AU = "au";

    public static final String GP = "gp";
    public static final String IG = "ig";

    /**
     * LISTING_PRICE is upper-case, while PRICE_LIST and CURRENT_PRICES_JSON are separate texts, so
     * the three never share a stored entry.
     */
    public static final String LISTING_PRICE = "LISTING_PRICE";
    public static final String ROW = "row";

    public static final String URL_PATH = "url_path";
    public static final String DOMAIN = "domain";
    public static final String POST_ID = "post_id";
    public final static String FEATURED_MEDIA = "FEATURED_MEDIA";
    /**
     * Holds a key name only; if an enum's ordinal() is stored under it, that int changes whenever
     * the enum's constants are reordered, so a stored number and a rebuilt enum can disagree.
     */
    public static final String ENUM_ORDINAL = "enum_ordinal";
    public static final String PAGE_INFO = "page_info";

    public static final String ANDROID_APP_SCHEME = "android-app";

    public static final String CALLING_FRAGMENT = "CALLING_FRAGMENT";
    public static final String KEYWORD_SOURCE = "KEYWORD_SOURCE";

    //Search Mode
    public static final String SEARCH_TYPE = "SEARCH_TYPE";

    public static final String REMOTE_ID = "REMOTE_ID";

    public static final String IS_ONRAMP_REDESIGN = "IS_ONRAMP_REDESIGN";

    // Experience header Colour
    public static final String EXPERIENCE_HEADER_GROUP = "experience_header_group";

    /**
     * The button styles are the lower-case words primary, secondary and tertiary, and CANCEL holds
     * cancel, the same text as OFFER_ACTION_CANCEL, so both constants match the same value.
     */
    public static final String BUTTON_STYLE_PRIMARY = "primary";
    public static final String BUTTON_STYLE_SECONDARY = "secondary";
    public static final String BUTTON_STYLE_TERTIARY = "tertiary";
    public final static String CANCEL = "cancel";

    // Dialog
    public static final String DIALOG_CLASS = "DIALOG_CLASS";
    /**
     * DIALOG_LOCATOR_PREFIX is the key text, and DIALOG_LOCATOR_PREFIX_DEFAULT holds the plain
     * word unknown, a value and not a key.
     */
    public static final String DIALOG_MODE = "DIALOG_MODE";
    public static final String DIALOG_LOCATOR_PREFIX = "dialog_locator_prefix";
    public static final String DIALOG_LOCATOR_PREFIX_DEFAULT = "unknown";

    // Payment
    public static final String PAYMENT_IOBB = "iobb";
    public final static String SHOW_PAYMENT_ERROR = "show_payment_error";
    /**
     * SELLER_ID and BUYER_ID are distinct from SELLER (SELLER), BUYER (BUYER) and the username
     * keys, so an id stored under one is never read through another.
     */
    public final static String SELLER_ID = "SELLER_ID";
    public final static String BUYER_ID = "BUYER_ID";
    public final static String BUYER_USER_NAME = "BUYER_USER_NAME";
    public final static String SELLER_USER_NAME = "SELLER_USER_NAME";
    /**
     * DEFAULT_COUNTRY_CODE and SELECTED_COUNTRY_CODE are upper-case, while TEMP_COUNTRY_CODE is
     * lower-case temp_country_code; all three are separate entries.
     */
    public final static String DEFAULT_COUNTRY_CODE = "DEFAULT_COUNTRY_CODE";
    public final static String SELECTED_COUNTRY_CODE = "SELECTED_COUNTRY_CODE";
    public final static String TEMP_COUNTRY_CODE = "temp_country_code";
    public final static String DEFAULT_SELECTED_SIZE_SYSTEM = "DEFAULT_SELECTED_SIZE_SYSTEM";
    public final static String PHONE_VERIFICATION_MODE = "PHONE_VERIFICATION_MODE";
    public static final String IS_PHONE_AUTH_FLOW = "IS_PHONE_AUTH_FLOW";
    public static final String PHONE_AUTH_DOMAIN = "PHONE_AUTH_DOMAIN";
    public static final String SELL_ONLY = "SELL_ONLY";
    public static final String IS_SILENT_SHOW = "IS_SILENT_SHOW";
    public static final String IS_POST_SUBMISSIONS_ENABLED = "IS_POST_SUBMISSIONS_ENABLED";
    public static final String IS_SLIDE_SHOW_ENABLED = "IS_SLIDE_SHOW_ENABLED";

    public static final String SHOWROOM_INDEX = "SHOWROOM_INDEX";

    // Push token
    public static final String PUSH_TOKEN = "push_token";

    /**
     * Upper-case flag key, written and read by exact text like the others.
     */
    public static final String FILTERS_CHANGED = "FILTERS_CHANGED";

    public static final String QUICK_FILTER_MY_SIZE_STICKY = "QUICK_FILTER_MY_SIZE_STICKY";
    public static final String FRAGMENTS = "FRAGMENTS";
    public static final String FRAGMENT_DATA = "FRAGMENT_DATA";
    public static final String ADDRESS = "address";
    public static final String DEPARTMENT_NAME = "DEPARTMENT_NAME";
    public static final String DRESS_SIZE = "dress_size";
    public static final String MY_SIZE = "MY_SIZE";
    public static final String SHOE_SIZE = "shoe_size";
    /**
     * RENDER_CAPTCHA uses underscores, while G_RECAPTCHA_RESPONSE holds g-recaptcha-response with
     * hyphens, the form-field name under which reCAPTCHA puts the user's response token; it is the
     * only hyphenated value in the class.
     */
    public static final String RENDER_CAPTCHA= "render_captcha";
    public static final String G_RECAPTCHA_RESPONSE= "g-recaptcha-response";
    public static final String CAPTCHA_RESPONSE_STRING = "CAPTCHA_RESPONSE_STRING";
    public static final String OBJECT_PICKUP_KEY = "OBJECT_PICKUP_KEY";
    public static final String FILTERED_URI = "FILTERED_URI";
    /**
     * The stored text ends in URL, not URI; raw-string matches must use OVERLAY_URL.
     */
    public static final String OVERLAY_URI = "OVERLAY_URL";
    public static final String OVERLAYS = "OVERLAYS";
    public static final String TITLE_COLOR = "TITLE_COLOR";

    /**
     * A path that starts with a slash and has no scheme or host, so it only makes a full address
     * when joined to a base; a base that already ends in a slash gives a double slash.
     */
    public static final String DRAVADOR_OAUTH_TUMBLR_REDIRECT_PATH = "/external_service/tm/connect";
    /**
     * A full callback address; an OAuth redirect is compared with the registered one character by
     * character, so even a trailing slash or a different case in the path breaks the match.
     */
    public static final String DRAVADOR_OAUTH_REDIRECT_URL = "https://marketplace.example/ext_auth/callback";
    public static final String OAUTH_HEADER = "OAUTH_HEADER";
    public static final String OAUTH_RESPONSE_URL = "OAUTH_RESPONSE_URL";
    public static final String ACTION = "ACTION";
    public static final String CREATION_MODE = "CREATION_MODE";
    public static final String BACK_GROUND_IMAGE = "BACK_GROUND_IMAGE";
    public static final String IS_BACKGROUND_IMAGE_SET = "IS_BACKGROUND_IMAGE_SET";
    /**
     * Lower-case crop_ratio, distinct from ORIGINAL_CROPPED_URI and the other image keys.
     */
    public static final String CROP_RATIO = "crop_ratio";
    public static final String ORIGINAL_CROPPED_URI = "ORIGINAL_CROPPED_URI";
    public static final String PREVIOUS_ID = "PREVIOUS_ID";
    public static final String SHOE = "shoe";
    public static final String SHIRT = "shirt";
    public static final String ALL_SIZESETS = "ALL_SIZESETS";
    public static final String BASIC = "basic";
    /**
     * The value ends in an underscore, so it reads as a prefix when text is appended: adding 42
     * gives category_display_42. Used on its own, it matches nothing that has a suffix.
     */
    public static final String CATEGORY_DISPLAY = "category_display_";

    // Sold Items details
    public static final String SOLD_DATE = "sold_date";
    public static final String SOLD_ITEMS_DETAILS = "sold_items_details";

    public static final String LOCAL = "local";
    /**
     * Upper-case container key, kept apart from BUNDLE_ID, NEW_BUNDLE and VIEW_BUNDLES by text.
     */
    public static final String POSH_BUNDLE_DATA_CONTAINER = "POSH_BUNDLE_DATA_CONTAINER";
    public static final String VISITED_TIME = "VISITED_TIME";

    public static final String BOX_UPDATE = "BOX_UPDATE";

    // launch state Constant
    public static final String LANDING_LAUNCH_MODE = "LANDING_LAUNCH_MODE";

    /**
     * Boolean-style flag names kept as text keys; what is stored under them is not set here.
     */
    public static final String IS_SAME_DOMAIN = "IS_SAME_DOMAIN";
    public static final String SHOW_EXTRA_IMAGE_POPUP = "SHOW_EXTRA_IMAGE_POPUP";


    public final static String THUMBNAIL_COUNT = "THUMBNAIL_COUNT";

    // ERROR Dialog Constants
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String ERROR_JSON = "ERROR_JSON";
    public static final String LAUNCH_ERROR_MODEL = "LAUNCH_ERROR_MODEL";

    // edit value constants
    public final static String IS_EDITING = "IS_EDITING";

    public static final String LEARN_MORE = "LEARN_MORE";
    public static final String USER_ERROR_MESSAGE = "user_error_message";


    //Channel Type
    public static final String CHANNEL_TYPE = "CHANNEL_TYPE";

    public final static String  ADJUSTMENTS = "ADJUSTMENTS";


    public static final String PERMISSION = "permission";
    /**
     * REPORT_SHOW_ACTION and REPORT_COMMENT_ACTION are lower snake-case and distinct from the
     * REPORT_COMMAND_ values further down.
     */
    public static final String REPORT_SHOW_ACTION = "report_show_action";
    public static final String REPORT_COMMENT_ACTION = "report_comment_action";

    /**
     * EMAIL_UPPERCASE holds EMAIL, while EMAIL above holds email; equals tells them apart,
     * equalsIgnoreCase does not.
     */
    public static final String PHONE = "PHONE";
    public static final String EMAIL_UPPERCASE = "EMAIL";
    /**
     * TRUE is the text true, not a boolean: Boolean.parseBoolean(TRUE) gives true, but
     * TRUE.equals(Boolean.TRUE) is false because a String never equals a Boolean.
     */
    public static final String TRUE = "true";
    /**
     * FAILED and SUCCEEDED (failed, succeeded) are different texts from ERROR and SUCCESS (error,
     * success), so a status check must use the matching pair.
     */
    public static final String FAILED = "failed";
    public static final String SUCCEEDED = "succeeded";
    public static final String BRAND_MODE = "BRAND_MODE";


    /**
     * BUNDLE_FOR_FRAGMENT and BUNDLE_FOR_DIALOG are separate keys, so a fragment's stored data and
     * a dialog's stored data never overwrite each other.
     */
    public static final String BUNDLE_FOR_FRAGMENT = "BUNDLE_FOR_FRAGMENT";
    public static final String BUNDLE_FOR_DIALOG = "BUNDLE_FOR_DIALOG";

    public static final String MANAGE_PAYMENTS = "manage_payments";

    public static final String OFFER_OBJECT = "OFFER_OBJECT";


    // Social Auth extra handling
    public static final String EXTERNAL_AUTH_LOAD_MODE = "EXTERNAL_AUTH_LOAD_MODE";


    public final static String EMPTY_STRING = "";
    /**
     * The word unspecified, lower-case, distinct from DIALOG_LOCATOR_PREFIX_DEFAULT's unknown.
     */
    public final static String UNSPECIFIED= "unspecified";

    /**
     * Lower snake-case not_found, matched by exact text like every key here.
     */
    public static final String NOT_FOUND_KEY = "not_found";

    // Closet stats
    public static final String CREATED_AT = "created_at";
    public static final String CLOSET_STATS = "closet_stats";
    public static final String CLOSET_STATS_BUNDLE = "closet_stats_bundle";

    public static final String OPEN_PAYMENT_SHIPPING_SHEET = "OPEN_PAYMENT_SHIPPING_SHEET";
    public static final String FLOW_HANDLER_OBJECT = "FLOW_HANDLER_OBJECT";

    /**
     * The worker tags (LISTING_VIDEO_WORKER_TAG, PROMO_VIDEO_WORKER_TAG and STORY_WORKER_TAG
     * below) are distinct texts, so a lookup or cancel by one tag never reaches work tagged with
     * another.
     */
    public static final String LISTING_VIDEO = "listing_video";
    public static final String LISTING_VIDEO_ID = "listing_video_id";
    public static final String LISTING_VIDEO_WORKER_TAG = "LISTING_VIDEO_WORKER_TAG";
    public static final String PROMO_VIDEO_WORKER_TAG = "PROMO_VIDEO_WORKER_TAG";
    public static final String QUERY_PARAMS = "QUERY_PARAMS";

    /**
     * PRICE_DROP_VALUE and PRICE_DROP_INFO are separate from PRICE_DROP_STATE above, so the three
     * values stay separate entries.
     */
    public static final String PRICE_DROP_VALUE = "PRICE_DROP_VALUE";
    public static final String PRICE_DROP_INFO = "PRICE_DROP_INFO";

    public static final String ADD_LISTING_TYPE = "ADD_LISTING_TYPE";

    public static final String MY_DRAVADOR_MIGRATION_FS = "MY_DRAVADOR_MIGRATION_FS";

    public static final String CLICKED_GOT_IT = "CLICKED_GOT_IT";

    public static final String DATAKEY = "DATAKEY";

    public static final String TOTAL_MEDIA_COUNT = "TOTAL_MEDIA_COUNT";
    /**
     * A key name only; the seconds unit lives in the name, and nothing here converts or checks the
     * stored number.
     */
    public static final String AUCTION_DURATION_IN_SECONDS = "AUCTION_DURATION_IN_SECONDS";

    public final static String STORY_WORKER_TAG = "STORY_WORKER_TAG";

    /**
     * URL holds upper-case URL, distinct from TARGET_URL (target_url) and URL_PATH (url_path).
     */
    public static final String URL = "URL";

    public static final String ICON = "icon";

    public static final String SHARE_STATE = "SHARE_STATE";

    public static final String CHANNEL_CONTENT_ID = "CHANNEL_CONTENT_ID";

    // Constants for taking photo
    public static final String TAKE_GTIN_PHOTO = "TAKE_GTIN_PHOTO";

    /**
     * VIDEO_LIST is upper-case and differs from VIDEOS (videos) and VIDEO (video) further down.
     */
    public static final String VIDEO_LIST= "VIDEO_LIST";

    public static final String SHOULD_FIRE_SUBCATEGORY = "SHOULD_FIRE_SUBCATEGORY";

    //Updating a user's brand follows
    public static final String FOLLOWING_BRANDS_UPDATE_DTM = "FOLLOWING_BRANDS_UPDATE_DTM";

    public static final String DIRECT_SHARE_TO_USER = "DIRECT_SHARE_TO_USER";

    /**
     * The pair logged_in and logged_out are lower-case and distinct from LOGIN (login).
     */
    public static final String LOGGED_IN = "logged_in";
    public static final String LOGGED_OUT = "logged_out";


    /* Date picker */
    public static final String CURRENT_TIME = "CURRENT_TIME";
    public static final String EXPIRY_DATE= "EXPIRY_DATE";
    public static final String FB_DATE= "FB_DATE";

    public static final String FILTER_JSON = "FILTER_JSON";
    public static final String FOCUSED_FIELD = "FOCUSED_FIELD";
    public static final String COLOR_PICKER_MODE = "COLOR_PICKER_MODE";
    /**
     * MODE is the bare word MODE; the many other mode keys (SEARCH_MODE, SORT_MODE, VIDEO_MODE and
     * so on) each have longer texts and never match it.
     */
    public static final String MODE = "MODE";
    public static final String META_ITEM_PICKER_INFO = "META_ITEM_PICKER_INFO";
    public static final String META_ITEM_MODE = "META_ITEM_MODE";

    public static final String STYLING_REQUESTED = "styling_requested";
    public static final String SHARING_MODE = "SHARING_MODE";
    public static final String ADDRESS_DELETED = "ADDRESS_DELETED";
    
    //Live shows
    public static final String FOLLOW_ACTION = "follow_action";
    public static final String SHOW_FLOW_TYPE = "show";
    public static final String SUPPLEMENTED = "supplemented";

    /**
     * SHOW_TYPE is upper-case, while the SHOW_ keys further down such as show_id and show_host_id
     * are lower-case; both styles are kept.
     */
    public static final String SHOW_TYPE = "SHOW_TYPE";
    public static final String IS_COVERSHOT = "IS_COVERSHOT";
    /**
     * The report values are lower snake-case words; REPORT_COMMAND_OFFLINE_PROBHITED holds
     * prohibited, so raw-text matches must use the value, not the constant's name.
     */
    public static final String REPORT_COMMAND_REPLICA = "replica";
    public static final String REPORT_COMMAND_NON_FASHION = "non_fashion";
    public static final String REPORT_COMMAND_OFFENSIVE = "offensive";
    public static final String REPORT_COMMAND_MISTAGGED_BRAND = "mistagged_brand";
    public static final String REPORT_COMMAND_NOTALLOWED = "not_allowed";
    public static final String REPORT_COMMAND_OFFLINE_TRANSACTION = "offline_transaction";
    public static final String REPORT_COMMAND_OFFLINE_PROBHITED = "prohibited";
    public static final String IS_HOST = "IS_HOST";

    //Shop reels
    public static final String LISTING_DATA = "LISTING_DATA";
    /**
     * Holds FILTER_TYPE, the same text as FILTER_TYPE below, so both constants name one entry, and
     * a value written under either is read under the other.
     */
    public static final String SHOPPER_FILTER_TYPE = "FILTER_TYPE";
    public static final String SHOPPER_ACTION_TYPE = "SHOPPER_ACTION_TYPE";
    public static final String IS_LISTING_LIKED_BY_USER = "IS_LISTING_LIKED_BY_USER";

    /**
     * Lower-case key names username and password only; no account value is defined here.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    public static final String ABOUT_THE_SELLER_CLOSET = "about_the_seller_closet";
    public static final String ACTION_SHEET_JSON = "action_sheet_json";
    public static final String ACTIVE_OFFERS = "active_offers";
    public static final String ADAPTER_MODE = "ADAPTER_MODE";
    public static final String ADDRESS_CHECKER_RESULT = "ADDRESS_CHECKER_RESULT";
    public static final String ADDRESS_ID = "ADDRESS_ID";
    public static final String ADD_TAG = "ADD_TAG";
    public static final String ALL = "all";
    /**
     * The stored text is ALLOW_IMAGE_FILTERING, not ALLOW_FILTERING.
     */
    public static final String ALLOW_FILTERING = "ALLOW_IMAGE_FILTERING";
    public static final String ALL_ITEM_SUFFIX = "ALL_ITEM_SUFFIX";
    public static final String ALL_TIME_PARAM = "all_time";
    public static final String BLOCK_USER_STATUS = "BLOCK_USER_STATUS";
    public static final String BRAND = "BRAND";
    public static final String BRANDS_PARAM = "brand";
    /**
     * The only int in this alphabetical run; it is a plain 300 with no unit in its type or name,
     * so the reading code decides how it is applied.
     */
    public static final int BUBBLE_DISPLAY_INTERVAL = 300;
    public static final String BUNDLE_FILTER = "BUNDLE_FILTER";
    public static final String BUNDLE_ID = "BUNDLE_ID";
    public static final String BUNDLE_OFFER_FORM_INFO = "BUNDLE_OFFER_FORM_INFO";
    public static final String BUYER = "BUYER";
    public static final String CALCULATED_OFFER_PRICE = "CALCULATED_OFFER_PRICE";
    public static final String CALL_PARAMETER = "CALL_PARAMETER";
    public static final String CAMPAIGN_ID = "CAMPAIGN_ID";
    public static final String CANCEL_SIGNING = "CANCEL_SIGNING";
    public static final String CARD = "card";
    public static final String CATEGORY = "CATEGORY";
    public static final String CATEGORY_CONTAINER_INFO = "CATEGORY_CONTAINER_INFO";
    public static final String CATEGORY_FEATURE = "category_feature";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String CATEGORY_V2 = "category_v2";
    public static final String CHANNEL_CONTENT = "CHANNEL_CONTENT";
    public static final String CHANNEL_GROUP = "CHANNEL_GROUP";
    public static final String CHANNEL_INFO = "CHANNEL_INFO";
    public static final String CHANNEL_NAME = "CHANNEL_NAME";
    public static final String CHANNEL_SAVE_SEARCH = "CHANNEL_SAVE_SEARCH";
    public static final String CHANNE_SHARE_META = "CHANNE_SHARE_META";
    public static final String CHECKOUT_DATA = "checkout_data";
    public static final String CHECKOUT_TRIGGER = "CHECKOUT_TRIGGER";
    public static final String CLIPBOARD = "clipboard";
    public static final String CLOSET = "CLOSET";
    /**
     * The stored text has ACTIONS in the plural, CLOSET_TOOLS_ACTIONS_SHEET_RESULT, unlike the
     * constant's name.
     */
    public static final String CLOSET_TOOLS_ACTION_SHEET_RESULT = "CLOSET_TOOLS_ACTIONS_SHEET_RESULT";
    public static final String COMMENT_ID = "COMMENT_ID";
    public static final String COMMENT_POSTED = "COMMENT_POSTED";
    public static final String CONDITION = "condition";
    public static final String CONDITION_SELECT = "CONDITION_SELECT";
    public static final String CURRENT_ACTIVE_TAB = "CURRENT_ACTIVE_TAB";
    public static final String CURRENT_AVAILABILITY_ITEM_JSON = "CURRENT_AVAILABILITY_ITEM_JSON";
    public static final String CURRENT_BRAND_ITEM_JSON = "CURRENT_BRAND_ITEM_JSON";
    public static final String CURRENT_CATEGORY_ITEM_JSON = "CURRENT_CATEGORY_ITEM_JSON";
    public static final String CURRENT_CATEGORY_STYLE_TAGS_JSON = "CURRENT_CATEGORY_STYLE_TAGS_JSON";
    public static final String CURRENT_COLORS_JSON = "CURRENT_COLORS_JSON";
    public static final String CURRENT_CONDITION_ITEM_JSON = "CURRENT_CONDITION_ITEM_JSON";
    public static final String CURRENT_PRICES_JSON = "CURRENT_PRICES_JSON";
    public static final String CURRENT_SELECTED_SIZE_QUANTITY = "CURRENT_SELECTED_SIZE_QUANTITY";
    public static final String CURRENT_SIZES_JSON = "CURRENT_SIZES_JSON";
    public static final String DATA_SELECTED = "DATA_SELECTED";
    /**
     * DAY_GRANULARITY holds day, the same text as DAY_PARAM, so the two are interchangeable when
     * compared; MONTH_GRANULARITY and YEAR_GRANULARITY are not equal to their param counterparts.
     */
    public static final String DAY_GRANULARITY = "day";
    /**
     * Holds the same text as the platform's Browser.EXTRA_APPLICATION_ID, so an intent extra of
     * that name is read through this key.
     */
    public static final String DEEPLINK_SOURCE_APP_KEY = "com.android.browser.application_id";
    public static final String DEEPLINK_TAB = "DEEPLINK_TAB";
    public static final String DEEPLNK_URL = "DEEPLNK_URL";
    public static final String DEFAULT_TAB = "DEFAULT_TAB";
    public static final String DEPARTMENT = "department";
    public static final String DOMAIN_LIST = "DOMAIN_LIST";
    public static final String EDITOR_INFO = "EDITOR_INFO";
    public static final String ENABLE_FILTER = "ENABLE_FILTER";
    public static final String ENTRY_TOKEN = "ENTRY_TOKEN";
    public static final String EVENT_ACTION = "EVENT_ACTION";
    public static final String EVENT_CONTENT = "EVENT_CONTENT";
    public static final String EVENT_DEEPLINK = "EVENT_DEEPLINK";
    public static final String EXISTING_SIZEQUANTITIES = "EXISTING_SIZEQUANTITIES";
    public static final String EXTERNAL_PICKER = "EXTERNAL_PICKER";
    public static final String EXT_KYC = "ext_kyc";
    public static final String EXT_SERVICE_ID = "ext_service_id";
    public static final String FB_SIGNUP = "FB_SIGNUP";
    public static final String FILTERS = "filters";
    public static final String FILTER_MODEL = "FILTER_MODEL";
    /**
     * Same text as SHOPPER_FILTER_TYPE, so the two constants reach one entry.
     */
    public static final String FILTER_TYPE = "FILTER_TYPE";
    public static final String FILTER_VALUES = "FILTER_VALUES";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String FLOW_TYPE = "flow_type";
    public static final String FRAGMENT_CLASS = "FRAGMENT_CLASS";
    public static final String FRAGMENT_DIALOG_SET_EXPANDED = "FRAGMENT_DIALOG_SET_EXPANDED";
    public static final String FRAGMENT_DIALOG_TYPE = "FRAGMENT_DIALOG_TYPE";
    public static final String FRAGMENT_ID = "FRAGMENT_ID";
    public static final String GENDER = "GENDER";
    public static final String GOOGLE_AVATAAR_URL = "GOOGLE_AVATAAR_URL";
    public static final String GOOGLE_SIGNUP = "GOOGLE_SIGNUP";
    public static final String HAS_ZOOMOUT_PHOTO = "has_zoomout_photo";
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String IS_ALL_TAB = "IS_ALL_TAB";
    public static final String IS_BNA_DISABLED = "is_bna_disabled";
    public static final String IS_DEEPLINK = "IS_DEEPLINK";
    /**
     * The stored text is is_bulk_download_enabled, which differs from the constant's name.
     */
    public static final String IS_DOWNLOAD_LABELS_ENABLED = "is_bulk_download_enabled";
    public static final String IS_FOLLOWING = "IS_FOLLOWING";
    public static final String IS_MARK_SHIPPED_ENABLED = "is_mark_shipped_enabled";
    public static final String IS_NAME_MISSING = "is_name_missing";
    public static final String IS_PAUSED = "IS_PAUSED";
    /**
     * IS_SALES holds camel-case isSales, a style found elsewhere only in TRIGGER_IDV_CALLBACK;
     * exact case is needed to match.
     */
    public static final String IS_SALES = "isSales";
    public static final String IS_STORY_CREATION = "IS_STORY_CREATION";
    public static final String IS_USER_QUERY = "IS_USER_QUERY";
    public static final String IS_VIEWER = "IS_VIEWER";
    public static final String IS_WHOLESALE_TYPE = "IS_WHOLESALE_TYPE";
    public static final String ITEMS_SOLD = "items_sold";
    public static final String JUST_IN = "JUST_IN";
    public static final String LAST_BUYER_OFFER = "LAST_BUYER_OFFER";
    public static final String LAST_CHILD = "LAST_CHILD";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String LISTING_CREATION = "listing_creation";
    public static final String LISTING_TRAY_SUBMISSIONS_INFO = "LISTING_TRAY_SUBMISSIONS_INFO";
    public static final String LISTVIEW_STATE = "LISTVIEW_STATE";
    public static final String LOCAL_ID = "LOCAL_ID";
    public static final String LOCAL_MARKET = "LOCAL_MARKET";
    public static final String LOGIN = "login";
    public static final String MARKET = "MARKET";
    /**
     * The stored text is MARKET_TO_SWITCH_TO, not MARKET_ID_TO_SWITCH.
     */
    public static final String MARKET_ID_TO_SWITCH = "MARKET_TO_SWITCH_TO";
    public static final String MAX_ALLOWED_IMAGES = "MAX_ALLOWED_IMAGES";
    public static final String MAX_ALLOWED_VIDEOS = "MAX_ALLOWED_VIDEOS";
    public static final String MONTH_GRANULARITY = "month";
    public static final String MYSIZE_SWITCH_STATE = "MYSIZE_SWITCH_STATE";
    public static final String NETBANKING = "netbanking";
    public static final String NEW_BUNDLE = "NEW_BUNDLE";
    public static final String NEW_DATA_SELECTED = "NEW_DATA_SELECTED";
    public static final String NEXT_ACTION = "NEXT_ACTION";
    /**
     * The offer action values are lower-case words (accept, cancel, counter, decline, fix_payment,
     * revert_counter); each one is distinct, and cancel also equals CANCEL.
     */
    public static final String OFFER_ACTION_ACCEPT = "accept";
    public static final String OFFER_ACTION_CANCEL = "cancel";
    public static final String OFFER_ACTION_COUNTER = "counter";
    public static final String OFFER_ACTION_DECLINE = "decline";
    public static final String OFFER_ACTION_FIX_PAYMENT = "fix_payment";
    public static final String OFFER_ACTION_REVERT_COUNTER = "revert_counter";
    public static final String ORDERS_MODE = "ORDERS_MODE";
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_STATUS = "order_status";
    /**
     * PAST_YEAR_PARAM (last_12m) and ALL_TIME_PARAM (all_time) add to the period params day, wtd,
     * mtd and ytd; all six texts differ.
     */
    public static final String PAST_YEAR_PARAM = "last_12m";
    public static final String PAYMENT_BILLING_ADDRESS = "billing_address";
    public static final String PAYMENT_INFO = "payment_info";
    public static final String PAYMENT_INFO_ID = "payment_info_id";
    public static final String PHOTO = "photo";
    public static final String PICKUP_LOCATION = "PICKUP_LOCATION";
    /**
     * The picture sources are lower-case camera and gallery, separate from the FROM_GALLERY flag
     * key.
     */
    public static final String PIC_SOURCE_CAMERA = "camera";
    public static final String PIC_SOURCE_GALLERY = "gallery";
    public static final String PLACEHOLDER = "PLACEHOLDER";
    public static final String PLACEHOLDER_TEMP = "PLACEHOLDER_TEMP";
    public static final String POPULAR_BANKS = "popular_banks";
    public static final String POPUP_RESULT = "POPUP_RESULT";
    public static final String POPUP_TYPE = "POPUP_TYPE";
    public static final String PREFERRED_COUNTRY_CODES = "PREFERRED_COUNTRY_CODES";
    public static final String PRICE_LIST = "PRICE_LIST";
    public static final String QUANTITY_SELECTED = "QUANTITY_SELECTED";
    public static final String QUICK_LISTING = "QUICK_LISTING";
    public static final String RECYCLER_VIEW_STATE = "RECYCLER_VIEW_STATE";
    public static final String REDEMPTION = "redemption";
    public static final String REFERRAL_CODE = "referral_code";
    public static final String RESALE = "resale";
    public static final String RETURNED_RESULTS = "RETURNED_RESULTS";
    public static final String RETURN_RESULT = "RETURN_RESULT";
    public static final String SAVE_DRAFT = "SAVE_DRAFT";
    public static final String SCROLL_TO = "SCROLL_TO";
    public static final String SEARCH_ENABLED = "SEARCH_ENABLED";
    public static final String SEARCH_KW = "SEARCH_KW";
    public static final String SEARCH_LAUNCH_MODE = "SEARCH_LAUNCH_MODE";
    public static final String SEARCH_MODE = "SEARCH_MODE";
    public static final String SEARCH_MODEL = "SEARCH_MODEL";
    public static final String SEARCH_QUERY = "SEARCH_QUERY";
    public static final String SECTION = "section";
    public static final String SEEK_POSITION = "seek_position";
    public static final String SEE_MORE = "see_more";
    public static final String SELECTED_ADDRESS = "SELECTED_ADDRESS";
    public static final String SELECTED_BANK = "selected_bank";
    public static final String SELECTED_BUNDLE_OFFERS = "SELECTED_BUNDLE_OFFERS";
    public static final String SELECTED_CATEGORY = "SELECTED_CATEGORY";
    public static final String SELECTED_COLLEGE = "SELECTED_COLLEGE";
    public static final String SELECTED_COUNTRY_OF_ORIGIN = "selected_country_of_origin";
    public static final String SELECTED_DEPARTMENT = "SELECTED_DEPARTMENT";
    public static final String SELECTED_DEPARTMENT_OBJ = "SELECTED_DEPARTMENT_OBJ";
    public static final String SELECTED_DOMAIN_CODE = "SELECTED_DOMAIN_CODE";
    public static final String SELECTED_DOMAIN_RESULT = "SELECTED_DOMAIN_RESULT";
    public static final String SELECTED_FILTER = "SELECTED_FILTER";
    public static final String SELECTED_FILTER_LIST = "SELECTED_FILTER_LIST";
    public static final String SELECTED_FILTER_TYPE = "SELECTED_FILTER_TYPE";
    public static final String SELECTED_NAME = "SELECTED_NAME";
    public static final String SELECTED_PAYMENT = "SELECTED_PAYMENT";
    public static final String SELECTED_QUANTITY = "SELECTED_QUANTITY";
    public static final String SELECTED_REASON = "SELECTED_REASON";
    public static final String SELECTED_SIZES = "SELECTED_SIZES";
    public static final String SELECTED_STATE = "SELECTED_STATE";
    public static final String SELECTED_STATE_CODE = "SELECTED_STATE_CODE";
    public static final String SELECTED_SUBCATEGORIES = "SELECTED_SUBCATEGORIES";
    public static final String SELECTED_USERNAME = "SELECTED_USERNAME";
    public static final String SELECTED_VIDEO = "selected_video";
    public static final String SELECTION = "SELECTION";
    public static final String SELECTION_MODE = "SELECTION_MODE";
    public static final String SELLER_INVENTORY_SUMMARY = "SELLER_INVENTORY_SUMMARY";
    public static final String SELLER_INVENTORY_SUMMARY_BYTE_ARRAY = "SELLER_INVENTORY_SUMMARY";
    public static final String SELLER_SALES_SUMMARY = "SELLER_SALES_SUMMARY";
    public static final String SELLER_SALES_SUMMARY_BYTE_ARRAY = "SELLER_SALES_SUMMARY";
    public static final String SELLER_SHIPPING_OPTION_INDEX = "SELLER_SHIPPING_OPTION_INDEX";
    public static final String SELLER_TOOLS_ACTION_RESULT = "SELLER_TOOLS_ACTION_RESULT";
    public static final String SHIPPING_ADDRESS = "SHIPPING_ADDRESS";
    public static final String SHIPPING_CARRIER_ID = "SHIPPING_CARRIER_ID";
    public static final String SHIPPING_DISCOUNT = "SHIPPING_DISCOUNT";
    public static final String SHIPPING_DISCOUNT_ID = "SHIPPING_DISCOUNT_ID";
    public static final String SHIPPING_OPTIONS = "SHIPPING_OPTIONS";
    public static final String SHOULD_LOAD_SAVED_SEARCHES = "SHOULD_LOAD_SAVED_SEARCHES";
    public static final String SHOULD_SAVE_SEARCH = "SHOULD_SAVE_SEARCH";
    public static final String SHOW_ALL = "SHOW_ALL";
    public static final String SHOW_ALL_SUB_TEXT = "SHOW_ALL_SUB_TEXT";
    public static final String SHOW_ALL_VISIBLE = "SHOW_ALL_VISIBLE";
    public static final String SHOW_CONTINUE_SHOPPING = "SHOW_CONTINUE_SHOPPING";
    public static final String SHOW_DELETED = "show_deleted";
    public static final String SHOW_DRAFTS = "show_drafts";
    public static final String SHOW_FOLLOW_BUTTON = "SHOW_FOLLOW_BUTTON";
    public static final String SHOW_HOST_ID = "show_host_id";
    public static final String SHOW_ID = "show_id";
    public static final String SHOW_MEASUREMENT_CHART = "SHOW_MEASUREMENT_CHART";
    public static final String SHOW_REFRESH = "SHOW_REFRESH";
    public static final String SHOW_SHORT_DESC = "SHOW_SHORT_DESC";
    public static final String SHOW_SORT = "SHOW_SORT";
    public static final String SIZE = "size";
    public static final String SIZE_CHANGED = "SIZE_CHANGED";
    public static final String SIZE_LIST = "SIZE_LIST";
    public static final String SIZE_PICKER_INFO = "SIZE_PICKER_INFO";
    public static final String SIZE_QUANTITIES = "SIZE_QUANTITIES";
    public static final String SIZE_SELECTOR_HEADER_INFO = "SIZE_SELECTOR_HEADER_INFO";
    public static final String SIZE_SET_ID = "SIZE_SET_ID";
    public static final String SIZE_SYSTEM = "SIZE_SYSTEM";
    public static final String SIZE_SYSTEM_DISPLAY_STRINGS = "SIZE_SYSTEM_DISPLAY_STRINGS";
    public static final String SORT_LIST_MODE = "SORT_LIST_MODE";
    public static final String SORT_LIST_SELECT = "SORT_LIST_SELECT";
    public static final String SORT_MODE = "SORT_MODE";
    public static final String SORT_VALUE = "SORT_VALUE";
    public static final String START_TIME_DESC = "start_time_desc";
    public static final String STORY_ID = "STORY_ID";
    /**
     * Holds TAGS_LIST, the same text as TAGS_LIST above, so both constants name one entry.
     */
    public static final String SUB_CATEGORY_LIST = "TAGS_LIST";
    public static final String SUCCESS_ACTION = "success_action";
    public static final String SUPPLEMENTAL_ICON = "supplemental_icon";
    public static final String SUPPLEMENTAL_TEXT = "supplemental_text";
    public static final String SUPPLEMENTAL_TIME_STAMP = "supplemental_time_stamp";
    public static final String SUPPLEMENTAL_TITLE = "supplemental_title";
    public static final String SUPPORT_SHOW_INFO = "SUPPORT_SHOW_INFO";
    public static final String SWITCH = "SWITCH";
    public static final String SYSTEM_MESSAGE = "SYSTEM_MESSAGE";
    public static final String TAB_INDEX = "TAB_INDEX";
    public static final String TAB_MAP = "TAB_MAP";
    public static final String TAB_STACK = "TAB_STACK";
    public static final String TAGGED_LISTINGS_COUNT = "TAGGED_LISTINGS_COUNT";
    public static final String TAGGED_POSTS = "tagged_posts";
    public static final String TARGET_IDENTIFIER = "target_identifier";
    public static final String THEME_ID = "THEME_ID";
    public static final String THEME_NAME = "THEME_NAME";
    public static final String TIMESTAMP = "timestamp";
    public static final String TIME_WINDOW = "TIME_WINDOW";
    public static final String TOTAL_ITEMS_COMPLETED = "TOTAL_ITEMS_COMPLETED";
    public static final String TOTAL_LISTINGS_COUNT = "TOTAL_LISTINGS_COUNT";
    public static final String TRACKING_INFO = "TRACKING_INFO";
    public static final String TRANSITION_MODE = "TRANSITION_MODE";
    /**
     * Camel-case triggerIdvCallback, matched exactly like isSales.
     */
    public static final String TRIGGER_IDV_CALLBACK = "triggerIdvCallback";
    public static final String TYPE_SELECT = "TYPE_SELECT";
    public static final String UPDATE_ON_SHOW = "UPDATE_ON_SHOW";
    public static final String UPDATE_UI = "UPDATE_UI";
    public static final String USER = "USER";
    public static final String USERID = "USERID";
    public static final String VERIFY_PHONE_RESULT = "verify_phone_result";
    public static final String VIDEO = "video";
    public static final String VIDEOS = "videos";
    public static final String VIDEO_DURATION = "VIDEO_DURATION";
    public static final String VIDEO_MODE = "VIDEO_MODE";
    public static final String VIDEO_URI = "VIDEO_URI";
    /**
     * view_active_offers differs from ACTIVE_OFFERS (active_offers), so the label key and the
     * offers key never collide.
     */
    public static final String VIEW_ACTIVE_OFFERS_LABEL = "view_active_offers";
    public static final String VIEW_BUNDLES = "VIEW_BUNDLES";
    public static final String WHOLESALE_MAKET_FILTERING = "WHOLESALE_MAKET_FILTERING";
    /**
     * YEAR_GRANULARITY is year while YEAR_PARAM is ytd, the same split as month and mtd; the two
     * cannot be swapped.
     */
    public static final String YEAR_GRANULARITY = "year";
    public static final String YEAR_PARAM = "ytd";

}
