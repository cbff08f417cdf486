/*
 * Holds the integer request codes that screens pass when they launch a flow for a result and
 * compare against when the result comes back; the class declares nothing but constants. They are
 * compile-time constants, so Java copies each value into every class that reads it, and a changed
 * value takes effect there only once that code is recompiled. Values are not unique across the
 * class: several names share one number, so a caller matching on the integer alone treats those
 * names as the same code, and one Java switch cannot list two such names as separate case labels.
 */
package com.dravador.utils;

/**
 * Declared final, so it cannot be subclassed; it only groups the constants below.
 */
public final class RequestCodeHolder {

    /**
     * GET_LOCATION sits at 100, apart from the small filter codes that follow and start at 1.
     */
    public static final int GET_LOCATION = 100;
    /**
     * The value 1 is also SELECT_PARTY_SHOWROOM, and the 2 on the next line is also
     * GET_VALIDATION_RESULT.
     */
    public static final int GET_CATEGORY_FOR_FILTER = 1;
    public static final int GET_SIZE_FOR_FILTER = 2;
    /**
     * GET_NEW_SIZE and GET_BRAND_FOR_FILTER both equal 3, and GET_CATEGORY and
     * GET_PRICE_RANGE_FOR_FILTER both equal 4, so a handler that receives 3 or 4 must know from
     * its own context which request it made.
     */
    public static final int GET_NEW_SIZE = 3;
    public static final int GET_BRAND_FOR_FILTER = 3;
    public static final int GET_CATEGORY = 4;
    public static final int GET_PRICE_RANGE_FOR_FILTER = 4;
    /**
     * Each value from 5 to 12 in this block also names a SHOW_* code below: 5 is SHOW_FILTERS, 6
     * SHOW_BRANDS, 8 SHOW_SIZES, 9 SHOW_PRICE, 10 SHOW_CONDITION, 11 SHOW_AVAILABILITY and 12
     * SHOW_SHIPPING.
     */
    public static final int GET_CONDITION_FOR_FILTER = 5;
    public static final int GET_AVAILABILITY_FOR_FILTER = 6;
    public static final int GET_STYLE_TAG_FOR_FILTER = 8;
    public static final int GET_COLOR_FOR_FILTER = 9;
    public static final int GET_MY_BRAND = 10;
    public static final int GET_SHIPPING_DISCOUNT_FOR_FILTER = 11;
    public static final int GET_SHARE_MESSAGE = 12;

    /**
     * This block covers 5 to 17 in no particular order; of these, 7 and 13 to 17 are used nowhere
     * else in the class.
     */
    public static final int SHOW_BRANDS = 6;
    public static final int SHOW_FILTERS = 5;
    public static final int SHOW_PRICE = 9;
    public static final int SHOW_CONDITION = 10;
    public static final int SHOW_AVAILABILITY = 11;
    public static final int SHOW_SHIPPING = 12;
    public static final int SHARE_VIA_EMAIL = 13;
    public static final int SHARE_VIA_SMS = 14;
    public static final int SHOW_COLOR = 15;
    public static final int SHOW_STYLE_TAGS = 16;
    public static final int SHOW_CATEGORIES = 17;
    public static final int SHOW_SIZES = 8;
    public static final int SHOW_SUBCATEGORIES = 7;
    /**
     * GET_COLLEGE and GET_TYPE_FOR_FILTER take 124 and 123, next to MAKE_OFFER_REQUEST_CODE at 125
     * and BUY_BUNDLE_REQUEST at 126.
     */
    public static final int GET_COLLEGE = 124;
    public static final int GET_TYPE_FOR_FILTER = 123;

    public static final int GET_VALIDATION_RESULT = 2;
    public static final int CREATE_LISTING = 162;

    public static final int ADD_SHIPPING_ADDRESS = 106;
    public static final int CHANGE_SHIPPING_ADDRESS = 107;
    public static final int ADD_SHIPPING_ADDRESS_OTHER_PAYMENTS = 108;

    /**
     * Codes 109 to 118 run in sequence, except that 112 is not assigned anywhere and 114 is used
     * by both GET_CUSTOM_SIZE and INVENTORY_UPDATE_ERROR.
     */
    public static final int GET_SIZE_QUANTITY = 109;
    public static final int CHECKOUT_FLOW_SELECTION = 110;
    public static final int SIZE_SEARCH = 111;
    public static final int OFFER_FLOW_SELECTION = 113;
    public static final int GET_CUSTOM_SIZE = 114;
    public static final int PICK_ADDRESS = 115;
    public static final int SCROLL_INDICATOR = 116;
    public static final int SIZE_UPDATE_ERROR = 117;
    public static final int INVENTORY_UPDATE_ERROR = 114;
    public static final int SIZE_UPDATE_SUCCESS = 118;


    /**
     * Values 148 to 156 run in sequence here and continue with SET_CURRENT_TAB at 157;
     * ADD_ITEM_POPUP takes 158 and MY_POSH_BUNDLES_ACTION_SHEET takes 160 further down.
     */
    public static final int GET_PRICE_DROP_CONFIRMATION = 148;
    public static final int SPINNER_I = 149;
    public static final int SPINNER_II = 150;
    public static final int FOCUS_PRICE_FIELD = 151;
    public static final int SELECTED_OFFER_VALUE = 152;
    public static final int USER_NAME_SUGGESTION = 153;
    public static final int STYLE_REQUEST_COMPLETE = 154;
    public static final int CLOSET_ACTION = 155;
    public static final int LIKE_ACTION = 156;
    /**
     * From here to SELECT_PAYMENT_V2_FLOW the values count down by one from 233 to 220; the bulk,
     * phone and sign-in codes after that rise from 215 to 219, and SELLER_TOOL_ACTION takes 213.
     */
    public static final int SHOW_BUNDLE_COMMENT_CONTINUED = 233;
    public static final int SHOW_BUNDLE_COMMENT = 232;
    public static final int SHOW_ACTION_COMPLETE = 231;
    public static final int SHOW_ACTIONS = 230;
    public static final int SELECT_ADDRESS = 229;
    public static final int ORDER_SUMMARY = 228;
    public static final int ADD_NEW_ADDRESS_CHECKOUT_V2 = 227;
    public static final int LAUNCH_SIGNUP = 226;
    public static final int LAUNCH_ORDER_DETAILS = 225;
    public static final int SELECT_COUNTRY_OF_ORIGIN = 224;
    public static final int SELECT_PAYMENT_BANK = 223;
    public static final int PAYMENT_SUCCESS = 222;
    public static final int RAZORPAY_PAYMENT = 221;
    public static final int SELECT_PAYMENT_V2_FLOW = 220;
    public static final int BULK_MAKE_OFFER_TO_LIKERS = 215;
    public static final int BULK_EDIT_LISTING_PRICE = 216;
    public static final int UPDATE_PHONE_NUMBER = 217;
    public static final int GOOGLE_NEW_SIGN_IN = 218;
    public static final int USER_CREATION_PHONE_VERIFICATION = 219;
    public static final int SELLER_TOOL_ACTION = 213;
    public static final int SET_CURRENT_TAB = 157;
    public static final int MY_POSH_BUNDLES_ACTION_SHEET = 160;
    /**
     * These codes take ten-digit values instead of the small ranges used elsewhere; they still fit
     * in a Java int, whose maximum is 2147483647.
     */
    public static final int CREATE_AUCTION = 1662186266;
    public static final int WINNER_SHEET = 1662466485;
    public static final int QUICK_LIST = 1664434822;
    public static final int AUCTION_ITEM_SIZE_SELECTION = 1664434923;
    public static final int CUSTOM_BID = 1662406541;
    public static final int SHIPPING_PAYMENT_SHEET = 1662406555;
    public static final int SHIPPING_AND_TAX_SHEET = 1662406556;
    /**
     * 257 and 258 sit in the 25x to 26x group that also holds LISTINGS_TRAY at 259,
     * POSH_SHOW_COMMENT_ACTION at 260 and REPORT_POSH_SHOW_COMMENT at 261.
     */
    public static final int REPORT_SHOW_ACTIONS = 258;
    public static final int LIVE_SHOW_ACTIONS = 257;
    public static final int FULL_SCREEN_MEDIA_GALLERY = 1652715468;
    public static final int SELECT_PARTY_SHOWROOM = 1;
    public static final int FOLLOW_SELLER = 1621818720;

    public static final int GET_SIZES_AND_AVAILIBILITY = 129;
    public static final int CHECKOUT_LISTING_PAGE = 128;
    public static final int PUBLISH_LISTING = 132;
    public static final int FRAGMENT_LAUNCH = 130;
    public static final int POSH_SHOW_COMMENT_ACTION = 260;
    public static final int REPORT_POSH_SHOW_COMMENT = 261;
    public static final int LOGIN_REQUEST = 163;
    public static final int GOOGLE_SIGN_IN = 166;
    public static final int GOOGLE_ACCOUNT_SELECTION = 249;
    public static final int SELECT_PICTURE = 250;
    public static final int GET_CAPTCHA = 165;
    public static final int PAGE_SELECTED = 134;
    public static final int COMMENT_REPORT_SELECTION = 144;

    /**
     * The draft and photo codes take 169 to 172 in sequence, and MFA_ID_VERIFICATION continues
     * with 173.
     */
    public static final int OPEN_DRAFT = 169;
    public static final int SAVE_DRAFT = 170;
    public static final int REQUEST_COVERSHOT = 171;
    public static final int REQUEST_PHOTO = 172;


    public static final int MFA_ID_VERIFICATION = 173;
    public static final int ADD_LISTING_SELECTION = 1664434814;
    /**
     * IDENTITY_VERIFICATION_ACTION is 185, the same value as TAG_BRAND.
     */
    public static final int IDENTITY_VERIFICATION_ACTION = 185;
    public static final int ADD_ITEM_POPUP = 158;
    public static final int EDITOR_INFO = 207;
    public static final int ORDER_ACTION_OPTIONS = 208;
    public static final int SELECT_SHIPPING_OPTION = 1651566878;
    public static final int CLOSET_NOTIFICATION = 1679887001;
    public static final int HOST_CERTIFICATION = 1679345204;
    public static final int BOOKMARK_NOTIFICATION_PUSH = 1667236321;

    public static final int SUPPORT_SHOW = 1667236521;
    public static final int SHOW_EXIT_OPTIONS = 1667536521;
    public static final int SHOW_USER_SHARES = 119;
    public static final int SELECTED_COUNTRY = 178;
    public static final int PICK_STATE = 179;
    /**
     * SELECT_STATE at 240 and PICK_STATE at 179 are distinct values, as are SELECT_COUNTRY at 239
     * and SELECTED_COUNTRY at 178.
     */
    public static final int SELECT_STATE = 240;
    public static final int ON_PAYPAL_ADD = 180;
    public static final int ADD_NEW_ADDRESS_CHECKOUT = 181;
    public static final int ADD_PAYMENT = 1644292333;
    public static final int CANCEL = 177;
    public static final int TAG_LISTING = 182;
    /**
     * SHOP_LISTING shares 183 with ADD_AFFIRM_SHIPPING_ADDRESS, and LAUNCH_CARD_ACTION and
     * TAG_USER just below both equal 184.
     */
    public static final int SHOP_LISTING = 183;
    public static final int LAUNCH_CARD_ACTION = 184;
    public static final int TAG_USER = 184;
    public static final int DEEPLINK_LAUNCH = 131;
    public static final int PERMISSION_HELP = 146;
    public static final int GET_MY_PROFILE_PIC_SOURCE = 147;
    public static final int TAG_BRAND = 185;
    public static final int INVENTORY_TIME_WINDOW = 241;
    public static final int SALES_TIME_WINDOW =242;
    public static final int SELECT_COUNTRY = 239;
    public static final int ADDRESS_CHANGED = 145;
    /**
     * COMMUNITY_SHARES shares 189 with REPORT_STORY_REQUEST_CODE,
     * LAUNCH_PAYMENT_METHOD_CARD_ACTION shares 194 with EDIT_LISTING, and MY_LISTINGS_SHARES below
     * shares 190 with REQUEST_STORY_PICKER.
     */
    public static final int COMMUNITY_SHARES = 189;
    public static final int LAUNCH_PAYMENT_METHOD_CARD_ACTION = 194;
    public static final int EDIT_ADDRESS = 238;
    public static final int ADDRESS_FORM = 237;
    public static final int MY_LISTINGS_SHARES = 190;
    public static final int OFFER_DETAILS_NEED_HELP = 191;
    public static final int OFFER_FLOW_COMPLETE_CHECKOUT = 192;
    public static final int COUNTER_OFFER = 193;
    public static final int EDIT_LISTING = 194;
    public static final int BUY_BUNDLE_REQUEST = 126;
    public static final int MAKE_OFFER_REQUEST_CODE = 125;
    /**
     * The people-filter codes take 101 to 105 in order, directly above GET_LOCATION at 100.
     */
    public static final int PEOPLE_MASTER_FILTER = 101;
    public static final int PEOPLE_SORT_FILTER = 102;
    public static final int PEOPLE_SIZE_FILTER = 103;
    public static final int PEOPLE_CITY_FILTER = 104;
    public static final int PEOPLE_BRAND_FILTER = 105;
    public static final int AFFIRM_CHECKOUT_REQUEST_CODE=202;
    public static final int LISTING_CREATED=142;
    public static final int LISTING_POPUP_LAUNCH=127;
    public static final int CONNECT_TWITTER=197;
    public static final int CONNECT_TUMBLR=198;
    public static final int CONNECT_PINTEREST=199;
    public static final int CONNECT_INSTAGRAM=200;
    public static final int CONNECT_YOUTUBE=201;
    public static final int FLEXIBLE_IN_APP_UPDATE=195;
    public static final int UNLINK_SHARE=196;
    public static final int FILTERS_ORDER_STATUS=204;
    public static final int SHIPPING_DISCOUNT_REQUEST_CODE=209;
    public static final int FILTERS_SOLD_DATE=205;
    public static final int PROFILE_PHONE_NUMBER_VERIFICATION_REQUEST=212;
    public static final int BULK_ACTIONS=214;
    public static final int VIDEO_PLAYER=211;
    public static final int REQUEST_VIDEO=210;
    public static final int ORDER_SEARCH = 206;
    public static final int ORDER_FILTERS = 203;
    public static final int CONTINUE_SHOPPING = 1663312449;
    public static final int REPORT_STORY_REQUEST_CODE=189;
    public static final int STORY_STATUS_REQUEST_CODE=187;
    public static final int STORY_OPTION_REQUEST_CODE=188;
    public static final int REQUEST_STORY_PICKER=190;
    public static final int CHANNEL_CHANGE=121;
    public static final int CROP_IMAGE=251;
    public static final int SELECT_PAYMENT=1638330973;
    public static final int ADD_AFFIRM_SHIPPING_ADDRESS=183;
    public static final int UPDATE_APP_DIALOG = 1687295379;
    public static final int MARKET_FILTER = 1684995066;
    public static final int MARKET_SWITCH_LOADING = 1561961747;
    /**
     * PHONE_SELECTOR and BUY_NOW_SIZE_SELECTION both equal 245.
     */
    public static final int PHONE_SELECTOR = 245;
    public static final int BUY_NOW_SIZE_SELECTION = 245;
    public static final int GPAY_ADYEN = 246;
    public static final int MISNAP_SELFIE_CAPTURE = 247;
    public static final int CO_HOST_INVITATION_DIALOG = 1679506278;
    public static final int DOMAIN_REQUEST_CODE = 1554895281;
    public static final int SELECTED_GENDER = 252;
    public static final int SIGNUP_FORM = 253;
    public static final int ONRAMP_FLOW = 254;
    public static final int IN_APP_NOTIFICATION=264;
    public static final int PROMO_BANNER_VISIBILITY=266;
    public static final int POSH_SHOW_STATUS_FILTER = 268;
    public static final int POSH_SHOW_TYPE_FILTER = 269;
    public static final int BRAND_SEARCH = 1652715477;
    public static final int PEOPLE_SEARCH = 138;
    public static final int PICKUP_POINT_SEARCH = 1652715466;
    public static final int LAUNCH_COMMERCE = 263;
    public static final int CONTACTS = 1652711330;
    public static final int PHONE_VERIFICATION = 143;
    public static final int DIALOG_LAUNCH = 1672045204;
    public static final int OTP_RESPONSE = 140;

    public static final int SMS_CONSENT_REQUEST = 248;
    public static final int FIRE_DELAYED_NOTIFICATION = 141;
    public static final int EDIT_PROFILE = 1679203746;
    public static final int SELECT_PICKUP_POINT = 1651131011;
    /**
     * At 1867, INPUT_FILE_REQUEST is the only four-digit code in the class.
     */
    public static final int INPUT_FILE_REQUEST = 1867;
    public static final int SHOW_INFO_SHEET = 1670402170;
    public static final int STORY_VIEW_ACTION = 1579840779;
    public static final int GALLERY_PICKER = 1614323693;
    public static final int SHOW_SETTINGS = 1670245204;
    public static final int SHOW_BUNDLE_OFFER_REVIEW = 234;
    public static final int SHOW_BUNDLE_OFFER_CONTINUATED = 235;
    public static final int SHOW_BUNDLE_OFFER = 236;
    /**
     * GET_SEARCH_KEYWORD and SHOW_SORT reuse 107 and 106, the values of CHANGE_SHIPPING_ADDRESS
     * and ADD_SHIPPING_ADDRESS.
     */
    public static final int GET_SEARCH_KEYWORD = 107;
    public static final int SHOW_SORT = 106;
    public static final int SHOW_CATEGORIES_SALES = 243;
    public static final int TWITTER_TUMBLR_INFO = 244;
    public static final int HOST_CERTIFICATION_NOTIFICATION_DIALOG = 1629906678;
    public static final int GET_POSH_SHOW_SEARCH_KEYWORD = 267;
    public static final int HOST_CERTIFICATION_COMPLETE = 1672348204;
    public static final int MY_DRAFTS = 256;
    public static final int LISTINGS_TRAY=259;
}
