/*
 * Holds a flat set of public String constants that other code uses as screen, popup, error, share
 * and event names, so that every caller spells a given value the same way. The class has no state
 * and no methods, and its fields are only ever read, through static references such as
 * Analytics.AnalyticsScreenMySales. Each field is a static final String set from a literal, so
 * javac copies the value into every class that uses it. Editing a value here therefore reaches a
 * caller only after that caller is recompiled. Several fields share one value, and such fields
 * cannot be told apart once their string is passed on.
 */
package com.dravador.analytics;

/**
 * Fields are read as Analytics.Name without creating an instance. Because each one is a
 * compile-time constant, any of them can also serve as a case label in a switch on a String.
 */
public class Analytics {
    /**
     * Share labels come in two value families: short codes such as "fb", "tw" or "em", and longer
     * "share_..." forms on the Redesign fields. A Facebook share therefore reports "fb" or
     * "share_facebook" depending on which field the caller picks, and grouping by value counts
     * these as two separate labels.
     */
    public static final String AnalyticsLabelFBShareRedesign = "share_facebook";
    /**
     * The Instagram, Pinterest and Snapchat labels have only a short-code value here, with no
     * "share_..." field beside them.
     */
    public static final String AnalyticsLabelInstagramShare = "ig";
    public static final String AnalyticsLabelSmsShareRedesign = "share_sms";
    /**
     * AnalyticsLabelWhatsappShare, AnalyticsLabelMoreShare and AnalyticsLabelFBMessengerShare hold
     * "share_..." values even though their names lack the Redesign suffix. The suffix is therefore
     * no reliable guide to which family a value belongs to.
     */
    public static final String AnalyticsLabelWhatsappShare = "share_whatsapp";
    public static final String AnalyticsLabelPinterestShare = "pn";
    public static final String AnalyticsLabelSnapchatShare = "sc";
    public static final String AnalyticsLabelTwitterShare = "tw";
    public static final String AnalyticsLabelTwitterShareRedesign = "share_twitter";
    public static final String AnalyticsLabelMoreShare = "share_more";
    public static final String AnalyticsLabelTumblrShare = "tm";
    public static final String AnalyticsLabelTumblrShareRedesign = "share_tumblr";
    public static final String AnalyticsLabelFBMessengerShare = "share_fb_messenger";
    /**
     * AnalyticsLabelCopyShare ("cp") and AnalyticsLabelCopyCode ("copy_code") are separate values
     * with nothing linking them, so choosing between them changes the string that is reported.
     */
    public static final String AnalyticsLabelCopyShare = "cp";
    public static final String AnalyticsLabelFBShare = "fb";
    public static final String AnalyticsLabelEmailShare = "em";
    public static final String AnalyticsLabelEmailShareRedesign = "share_email";
    public static final String AnalyticsLabelSmsShare = "sms";
    public static final String AnalyticsLabelCopyCode = "copy_code";


    // Popup labels
    public static final String AnalyticsPopupError = "error";
    /**
     * These two values name no particular popup, so on their own they cannot say which dialog
     * failed or was dismissed.
     */
    public static final String AnalyticsPopupCancel = "cancel";

    /**
     * "story" is a prefix of "story_contextual_menu", "story_error", "story_camera" and
     * "story_create", so a startsWith test on it accepts all five. Only an exact equals singles
     * this one out.
     */
    public static final String STORY = "story";
    public static final String STORY_CONTEXTUAL_MENU = "story_contextual_menu";
    public static final String STORY_ERROR = "story_error";

    public static final String MyProfile = "my_profile";

    /**
     * "unspecified" differs from every other value in the class, so a caller with no better name
     * can use it without colliding with a real screen.
     */
    public static final String DefaultAnalyticsScreenName = "unspecified";
    @Deprecated
    public static final String AnalyticsScreenNameKey = "ANALYTICS_PAGE_NAME";
    public static final String SplashScreen = "splash";
    /**
     * Screen values sometimes end in "_screen" ("social_network_settings_screen") and sometimes do
     * not ("people_feed"). Nothing here maps one form to the other, so each value must be copied
     * exactly as written.
     */
    public static final String AnalyticsScreenPoepleFeed = "people_feed";
    public static final String AnalyticsScreenMyAccount = "my_account";
    public static final String AnalyticsScreenMyLikes = "my_likes";
    public static final String AnalyticsScreenShareSettings = "sharing_settings";
    public static final String AnalyticsScreenSocialNetworkSettings = "social_network_settings_screen";
    public static final String AnalyticsScreenMilestone = "milestone";
    public static final String AnalyticsScreenNWTListing = "nwt";
    public static final String AnalyticsScreenNWTPolicy = "nwt_policy";

    public static final String AnalyticsActions = "actions";
    public static final String AnalyticsFollowing = "following";
    public static final String AnalyticsFollowers = "followers";
    public static final String AnalyticsPoshStats = "posh_stats";
    public static final String AnalyticsProfilePicture  = "profile_pic";
    public static final String AnalyticsAboutMe = "about_me";
    public static final String AnalyticsScreenNewsFeed = "news";
    /**
     * AnalyticsAddComment further down holds "add_comment". The two values differ only by the
     * "_screen" suffix, so equals between them is false.
     */
    public static final String AnalyticsScreenAddComment = "add_comment_screen";

    /**
     * Error values are spelled two ways in this class: with a trailing "_error", as here, or with
     * a leading "error_", as in ErrorNoMatch. No single prefix or suffix test collects them all.
     */
    public static final String AnalyticsTimeoutError = "timeout_error";
    public static final String AnalyticsSuspectedBotError = "suspected_bot_error";
    public static final String AnalyticsMaxListingShowError = "max_listing_show_error";


    public static final String AnalyticsShowTagPage = "show_tag_page";

    //Validation labels
    public static final String AnalyticsSignupEmailError = "signup_email_error";
    /**
     * AnalyticsSignupUsernameError and AnalyticsScreenSignupUsernameError both hold
     * "signup_username_error". Equal String literals are interned, so the two fields refer to the
     * same object, and neither equals nor == can tell which one a caller used.
     */
    public static final String AnalyticsSignupUsernameError = "signup_username_error";
    public static final String AnalyticsSignupAccountInfo = "signup_account_info";
    public static final String AnalyticsSignupProfileInfo = "signup_profile_info";
    public static final String AnalyticsInvalidReferralCodeError = "invalid_referral_code_error";
    public static final String AnalyticsScreenSignupUsernameError = "signup_username_error";
    public static final String AnalyticsCalculateOfferScreen = "calculate_offer";
    public static final String AnalyticsScreenCreateAuction = "create_auction";
    public static final String AnalyticsScreenPrefillAuction = "prefill_auction";
    public static final String AnalyticsAlertAuctionItemError = "auction_item_error";
    public static final String AnalyticsAlertCoverShotRequired = "covershot_required_error";

    public static final String AnalyticsExternalSignup = "external_signup";
    public static final String AnalyticsScreenAbout = "about_screen";


    public static final String ANALYTICS_SCREEN_INVITE_FRIENDS = "invite_friends";
    /**
     * ANALYTICS_SCREEN_SHARE_LISTING ("share_listing") and AnalyticsScreenShareListing
     * ("listing_flow_share") have near-identical names but unrelated values. Picking the wrong
     * field still compiles and quietly sends the other string.
     */
    public static final String ANALYTICS_SCREEN_SHARE_LISTING = "share_listing";
    public static final String ANALYTICS_SCREEN_SHARE_SHOW = "share_show";
    public static final String ANALYTICS_SCREEN_SHIPPING_DISCOUNT = "shipping_discount";
    public static final String AcceptSharedListing = "accept_shared_listing";
    public static final String AnalyticsScreenShareListing = "listing_flow_share";
    public static final String AnalyticsScreenEmailLogin = "login";
    public static final String AnalyticsScreenOAuthLogin = "oauth_login_screen";
    public static final String AnalyticsScreenIntroJoin = "intro_join";
    public static final String AnalyticsScreenListingsFeed = "feed";
    public static final String AnalyticsScreenMyDravador = "my_dravador";
    public static final String AnalyticsScreenShippingAndTax = "shipping_and_tax";
    public static final String AnalyticsScreenEditUserLocation = "edit_user_location_screen";
    public static final String AnalyticsScreenEditUserCollege = "edit_user_college_screen";
    public static final String AnalyticsScreenMyBrands = "my_brands";
    public static final String AnalyticsAllBrandsScreen = "all_brands";
    public static final String AnalyticsSearchBrandScreen = "search_brand";
    public static final String AnalyticsTagEdit = "tag_edit";
    public static final String AnalyticsSearchPeopleScreen = "search_people";
    public static final String AnalyticsHomeScreen = "home_screen";
    public static final String AnalyticsQuickListing = "quick_listing";
    public static final String AnalyticsDirectShareSearch = "direct_share_search";
    public static final String AnalyticsAddToBundleUserSearch = "add_to_bundle_user_search";
    /**
     * "closet" is a prefix of "closet_contextual_menu", "closet_insights" and
     * "closet_notification_settings", so only an exact comparison isolates it.
     */
    public static final String AnalyticsCloset = "closet";


    /**
     * The two upload-fail values share the suffix "_upload_fail", and no other value here ends
     * that way. The listing_video and show_promo_video pairing recurs below for the editor,
     * preview, replace-remote and duration values.
     */
    public static final String AnalyticsListingVideoUploadFail = "listing_video_upload_fail";
    public static final String AnalyticsShowPromoVideoUploadFail = "show_promo_video_upload_fail";

    public static final String AnalyticsPushPromptScreen = "push_prompt";
    public static final String AnalyticsEnableSmsPromptScreen = "enable_sms_notifications_prompt";
    public static final String AnalyticsScreenPhotoFilters = "photo_filters";
    public static final String AnalyticsScreenCategories = "category_selection";
    public static final String AnalyticsScreenSelectSortBy = "select_sort_by";
    public static final String AnalyticsScreenSelectType = "select_type";
    public static final String AnalyticsScreenSelectCondition = "select_condition";
    public static final String AnalyticsScreenSelectCountryOfOrigin = "select_country_of_origin";
    /**
     * This value, "listing_size_picker", is distinct from the filter's "select_size", so the
     * picker and the size filter report different strings.
     */
    public static final String AnalyticsScreenListingSizePicker = "listing_size_picker";
    public static final String AnalyticsScreenSizeActions = "size_actions_screen";
    public static final String AnalyticsScreenSelectAvailability = "select_availability";
    public static final String AnalyticsScreenAddressConfirmation = "confirm_address";
    public static final String AnalyticsScreenSelectShippingOption = "select_shipping_option";
    public static final String AnalyticsScreenSelectPickupPoint = "select_pickup_point";
    public static final String AnalyticsScreenPickupPointSearch = "pickup_location_search";
    public static final String AnalyticsScreenSelectShipping = "select_shipping";
    /**
     * AnalyticsScreenSelectColor sits among the select_ values yet holds
     * "listing_select_color_screen". The plain "select_color" belongs to
     * AnalyticsScreenListingColorFilter, so the field chosen, not a value pattern, decides the
     * string.
     */
    public static final String AnalyticsScreenSelectColor = "listing_select_color_screen";
    public static final String AnalyticsScreenListingValidation = "listing_validation_screen";
    public static final String AnalyticsScreenListingUserShares = "user_shares";
    public static final String AnalyticsSizeSystemSwitcher = "size_system_switcher";

    /**
     * "live_show" is a prefix of "live_show_init", "live_show_ended", "live_show_pip" and both
     * moderation-menu values, so a startsWith test on it accepts all six.
     */
    public static final String AnalyticsLiveShow = "live_show";
    public static final String AnalyticsStoryCameraScreen = "story_camera";
    public static final String AnalyticsStoryCreateScreen = "story_create";
    public static final String AnalyticsLiveShowInit = "live_show_init";
    public static final String AnalyticsLiveShowEnded = "live_show_ended";
    public static final String AnalyticsMyShows = "my_shows";
    public static final String AnalyticsMySavedShows = "my_saved_shows";
    public static final String AnalyticsShowsSearchResults = "shows_search_results";
    public static final String AnalyticsShowsSearchSuggestion = "shows_search_suggestion";
    public static final String AnalyticsLiveShowPIP = "live_show_pip";
    /**
     * "all_live_show" and "all_live_shows" differ by one trailing letter and are separate values.
     */
    public static final String AnalyticsAllLiveShow = "all_live_show";
    public static final String AnalyticsAllLiveShows = "all_live_shows";
    public static final String AnalyticsWaitingRoom = "waiting_room";

    public static final String AnalyticsScreenCamera = "camera";
    public static final String AnalyticsTransferToShowConfirm = "transfer_to_show_confirm";
    public static final String AnalyticsReposh = "reposh";
    /**
     * AnalyticsRelistConfirmation's value starts with "reposh", the same word as AnalyticsReposh,
     * not with the word in its own name. Search for the value when tracing where this string goes.
     */
    public static final String AnalyticsRelistConfirmation = "reposh_confirmation";
    /**
     * AnalyticsSellerToolsActionSheet holds the same "seller_tools_options", so both fields yield
     * one interned string.
     */
    public static final String AnalyticsSellerToolsOptions = "seller_tools_options";
    /**
     * "live_show_moderation_menu" is a prefix of the viewer variant
     * "live_show_moderation_menu_for_viewer". For example, startsWith("live_show_moderation_menu")
     * is true for both, while equals tells them apart.
     */
    public static final String AnalyticsLiveShowModerationMenu = "live_show_moderation_menu";
    public static final String AnalyticsLiveShowModerationMenuForViewer = "live_show_moderation_menu_for_viewer";
    public static final String AnalyticsEndLiveShowConfirmation = "end_live_show_confirmation";
    public static final String AnalyticsEndLiveShowOptions = "end_live_show_options";
    public static final String AnalyticsCancelShowConfirmation = "cancel_show_confirmation";
    public static final String AnalyticsViewerContextualMenu = "viewer_contextual_menu";
    public static final String AnalyticsClosetContextualMenu = "closet_contextual_menu";
    public static final String AnalyticsClosetInsights = "closet_insights";
    public static final String AnalyticsTagPeopleScreen = "tag_people";
    public static final String AnalyticsTagListingsScreen = "tag_listings";
    public static final String AnalyticsTrendGuidelines = "trend_guidelines";
    public static final String AnalyticsEventImplicitShareConfirmDialog = "implicit_share_confirmation_dialog";
    public static final String InviteSent = "invite_sent";

    public static final String AnalyticsAddListingToShowOptions = "add_listing_to_show_options";
    public static final String AnalyticsConfirmExitShowEdit = "confirm_exit_show_edit";


    public static final String AnalyticsViewerFollowPrompt = "viewer_follow_prompt";
    public static final String AnalyticsCameraMicrophoneDenyScreen = "camera_microphone_deny_confirmation";

    public static final String AnalyticsShowDetails = "show_details";
    public static final String AnalyticsShowDetailsSaveError = "show_details_save_error";
    public static final String AnalyticsShowStatus = "show_status";

    public static final String AnalyticsSellerToolsActionSheet = "seller_tools_options";
    public static final String AnalyticsScreenPartyInvite = "party_invite_screen";
    public static final String PhoneNumberLoginScreen = "phone_number_login";


    public static final String AnalyticsScreenShippingPaymentInfo = "shipping_payment_info";
    public static final String AnalyticsListingTray = "listing_tray";
    public static final String AnalyticsPriceDropSuggestionScreen = "price_drop_suggestion";
    /**
     * AnalyticsScreenListingFilter also holds "filters", so the two fields are interchangeable.
     * "sort_by" here and "select_sort_by" on AnalyticsScreenSelectSortBy are different values.
     */
    public static final String AnalyticsFilters = "filters";
    public static final String AnalyticsSortBy = "sort_by";
    public static final String AnalyticsScreenFilterListingPrice = "select_price";
    public static final String AnalyticsScreenFilterListingSize = "select_size";
    public static final String AnalyticsScreenListingFilter = "filters";
    public static final String AnalyticsScreenListingColorFilter = "select_color";
    public static final String AnalyticsScreenProfilePicSourcePicker = "profile_pic_source_picker";
    /**
     * "my_sales" is a prefix of both "my_sales_filters" and "my_sales_search_results", so a
     * startsWith test on it matches all three sales values.
     */
    public static final String AnalyticsScreenMySales = "my_sales";
    public static final String AnalyticsScreenMySalesFilters = "my_sales_filters";
    public static final String AnalyticsScreenMySalesSearch = "my_sales_search_results";
    public static final String AnalyticsItemsSoldScreen = "items_sold";
    public static final String AnalyticsScreenMyPurchases = "my_purchases";
    public static final String AnalyticsScreenMyPurchasesSearch = "my_purchases_search_results";
    public static final String AnalyticsScreenMyDrafts = "my_drafts";

    public static final String AnalyticsClosetNotificationSettings = "closet_notification_settings";
    public static final String AnalyticsScreenSellerLikes = "seller_likes";
    public static final String AnalyticsScreenCustomBid = "custom_bid";
    public static final String AnalyticsScreenSellerBundles = "seller_bundles";
    public static final String AnalyticsScreenCommentReportActions = "report_comment_action_sheet";
    public static final String AnalyticsScreenBundleOffer = "bundle_offer";
    public static final String AnalyticsScreenBundleListFilter = "bundles_list_filter";
    /**
     * The four customer values all start with "my_customers", and the dashboard, review and
     * confirm variants only extend that prefix.
     */
    public static final String AnalyticsMyCustomersDashboard = "my_customers_dashboard";
    public static final String AnalyticsMyCustomers = "my_customers";
    public static final String AnalyticsMyCustomersReview = "my_customers_review";
    public static final String AnalyticsMyCustomersConfirm = "my_customers_confirm";
    /**
     * "bundle" is a prefix of "bundle_offer", "bundles_list_filter" and
     * "bundle_learn_more_screen". A startsWith test on it therefore accepts four values, not one.
     */
    public static final String AnalyticsScreenBundle = "bundle";

    /**
     * "my_offers" is a prefix of both the sales and purchases variants that follow. Copy the
     * purchases value exactly as written rather than rebuilding it from the field name.
     */
    public static final String AnalyticsScreenViewMyOffers = "my_offers";
    public static final String AnalyticsScreenViewMyOffersSales = "my_offers_sales";
    public static final String AnalyticsScreenViewMyOffersPurchases = "my_offers_puchases";
    public static final String AnalyticsScreenMatchLastOffer = "match_last_offer";
    public static final String AnalyticsScreenDenyPhotoLibraryConfirmation = "deny_photo_library_confirmation";
    public static final String AnalyticsNewListingNotificationSoftPrompt = "new_listing_notification_soft_prompt";

    public static final String AnalyticsScreenEditAddressScreen = "edit_address";
    public static final String AnalyticsScreenChangeAddresses = "change_address";
    public static final String AnalyticsScreenMyAddresses = "my_addresses";
    /**
     * The prefix "user_username_" covers five values: too short, too long, invalid characters,
     * empty and already taken.
     */
    public static final String AnalyticsUsernameTooShortError = "user_username_too_short_error";
    public static final String AnalyticsUsernameTooLongError = "user_username_too_long_error";
    public static final String AnalyticsUsernameContainsInvalidCharacters = "user_username_contains_invalid_characters";


    /**
     * Empty checks end in "_empty" and name-length checks in "_too_long". The username and
     * password length values carry a further "_error" that these name values lack.
     */
    public static final String  AnalyticsUserUsernameEmpty = "user_username_empty";
    public static final String AnalyticsUserEmailEmpty = "user_email_empty";
    public static final String AnalyticsUserPasswordEmpty = "user_password_empty";
    public static final String AnalyticsUserFirstNameEmpty = "user_first_name_empty";
    public static final String AnalyticsUserLastNameEmpty = "user_last_name_empty";
    public static final String AnalyticsUserFirstNameTooLong = "user_first_name_too_long";
    public static final String AnalyticsUserLastNameTooLong = "user_last_name_too_long";


    /**
     * The length values end in "_error", but the missing-character values put "error" in the
     * middle ("user_password_error_missing_letters"). An endsWith("_error") test catches the first
     * two and misses the next two.
     */
    public static final String AnalyticsNewPasswordTooLongError = "user_password_too_long_error";
    public static final String AnalyticsNewPasswordTooShortError = "user_password_too_short_error";
    public static final String AnalyticsUserPasswordMissingLettersError = "user_password_error_missing_letters";
    public static final String AnalyticsUserPasswordMissingNumberOrSymbolError = "user_password_error_missing_number_or_symbol";
    public static final String AnalyticsUserInvalidEmail = "user_invalid_email";
    public static final String AnalyticsUserUsernameAlreadyTaken = "user_username_already_taken";
    public static final String AnalyticsUserEmailAlreadyTaken = "user_email_already_taken";
    public static final String AnalyticsUserErrorFailedToCreateAccount = "user_error_failed_to_create_account";
    /**
     * The SSO values start with "sso_" instead of "user_", so a "user_" prefix test over the
     * signup errors leaves them out.
     */
    public static final String AnalyticsSsoEmailMissingError = "sso_email_missing_error";
    public static final String AnalyticsSsoEmailMismatchError = "sso_email_mismatch_error";
    public static final String AnalyticsInAppReview = "in_app_review";


    public static final String AnalyticsScreenViewListingOffers = "listing_offers";
    public static final String BrandDroppingSoonScreen = "brand_dropping_soon";
    public static final String AnalyticsStyleRequest = "make_style_request";
    public static final String AnalyticsStyleRequestComment  = "style_comment";

    public static final String AnalyticsEventMyPaymentMethodsTapped = "my_payment_methods_tapped";

    public static final String AnalyticsShowType = "show_type";
    public static final String AnalyticsNotificationPermission = "notification_permission";
    /**
     * Help values take two shapes: "_help_screen" here, and a bare "_help" for GTIN_HELP,
     * ITEM_SKU_HELP, MY_STORY_HELP and SIMILAR_SOLD_LISTINGS_HELP.
     */
    public static final String AnalyticsScreenOffersHelp = "offers_help_screen";
    public static final String AnalyticsScreenBoutiquesHelp = "boutiques_help_screen";
    public static final String AnalyticsScreenBundleLearnMore = "bundle_learn_more_screen";
    public static final String AnalyticsScreenMyBundles = "my_bundles";
    public static final String AnalyticsScreenSystemStatus = "system_status_screen";
    /**
     * "parties" and AnalyticsScreenPartyListing's "party" are distinct values. "party" is also a
     * prefix of "party_invite_screen" and "party_showroom_list_screen".
     */
    public static final String AnalyticsScreenAllParties = "parties";
    public static final String AnalyticsScreenPartyShowroomList = "party_showroom_list_screen";
    public static final String AnalyticsScreenPartyListing = "party";
    public static final String AnalyticsScreenCollegePicker = "college_picker_screen";
    public static final String AnalyticsScreenMultiSelector = "multi_selector_screen";
    public static final String AnalyticsScreenTermsAndConditions = "terms_and_conditions_screen";
    /**
     * "listing_video" is the bare form. The editor, preview, upload-fail, duration and
     * replace-remote values all extend it with "listing_video_".
     */
    public static final String AnalyticsScreenListingVideo = "listing_video";
    public static final String AnalyticsScreenListingVideoEditor = "listing_video_editor";
    public static final String AnalyticsScreenListingVideoPreview = "listing_video_preview";
    public static final String AnalyticsBulkBundleDiscountSelection = "bulk_bundle_discount_selection";
    public static final String AnalyticsBulkListingSelection = "bulk_listing_selection";
    /**
     * "error_bulk_listing_selection" ends with "bulk_listing_selection", so
     * endsWith("bulk_listing_selection") matches both it and AnalyticsBulkListingSelection.
     */
    public static final String AnalyticsErrorBulkListingSelection = "error_bulk_listing_selection";
    public static final String AnalyticsBulkOtl = "bulk_otl";
    public static final String AnalyticsBulkEditListing = "bulk_edit_listing";
    /**
     * These Popup-named fields hold listing_video values. Their show-promo counterparts below end
     * with the same "_duration_exceeded_error", "_duration_less_error" and "_replace_remote".
     */
    public static final String AnalyticsPopupDurationExceeded = "listing_video_duration_exceeded_error";
    public static final String AnalyticsPopupDurationLess = "listing_video_duration_less_error";
    public static final String AnalyticsPopupReplaceRemote = "listing_video_replace_remote";
    /**
     * Six values here start with "show_promo_video_", counting the upload-fail value above, and no
     * other value in the class does.
     */
    public static final String ShowPromoVideoPreview = "show_promo_video_preview";
    public static final String ShowPromoVideoEditor = "show_promo_video_editor";
    public static final String ShowPromoVideoReplaceRemote = "show_promo_video_replace_remote";
    public static final String ShowPromoVideoDurationExceededError = "show_promo_video_duration_exceeded_error";
    public static final String ShowPromoVideoDurationLessError = "show_promo_video_duration_less_error";
    public static final String AnalyticsListSimilarConfirmation = "list_similar_confirmation";
    public static final String AnalyticsSellSimilar = "sell_similar";
    public static final String CreateListingPhoneVerification = "create_listing_phone_verification";


    public static final String ClearChatConfirm = "clear_chat_confirm";;
    public static final String QUANTITY = "quantity";

    public static final String ConfirmPhone = "confirm_phone";

    public static final String ConfirmRemoveCoHost = "confirm_remove_co_host";
    public static final String CoHostInvitation = "co_host_invitation";
    public static final String ScreenEditListing = "edit_listing";
    public static final String ScreenCopyListingConfirmation = "copy_listing_confirmation";
    public static final String ScreenCopyListingError = "copy_listing_error";
    public static final String ScreenErrorListing = "error_listing";
    public static final String ScreenSelectPaymentScreen = "select_payment";
    public static final String ScreenLensMarketSize = "select_market";
    /**
     * Poll values are "create_poll", "live_poll", "end_poll_confirm" and
     * "error_restricted_word_poll". "poll" sits at different positions in them, so only a contains
     * test finds all four.
     */
    public static final String CreatePoll = "create_poll";
    public static final String LivePoll = "live_poll";
    public static final String CounterOffer = "counter_offer";
    public static final String EndPollConfirm = "end_poll_confirm";


    /**
     * Offer values place "offer" variously: "offer_confirmation", "offer_details",
     * "make_an_offer", "make_offer_to_likers" and "counter_offer". A prefix test on "offer_"
     * catches only the first two.
     */
    public static final String ConfirmOffer = "offer_confirmation";
    public static final String OfferDetails = "offer_details";
    public static final String MakeOfferScreen = "make_an_offer";
    public static final String MakeOfferForLikers = "make_offer_to_likers";
    public static final String ListingDetails = "listing_details";
    public static final String OrderConfirmation = "order_confirmation";
    /**
     * ConfirmBuy also holds "buy_confirmation", so InlineCheckout and ConfirmBuy produce the same
     * interned string.
     */
    public static final String InlineCheckout = "buy_confirmation";
    public static final String CheckoutV2 = "checkout_info_v2_screen";
    public static final String ViewPayment = "payment";

    public static final String ScreenNewListing = "create_listing";
    public static final String ScreenCancelListing = "cancel_listing";
    public static final String RecommendedAppUpgrade = "recommended_app_upgrade";
    public static final String RecommendedShows = "recommended_shows";
    /**
     * Add and edit screens pair by prefix: "add_phone"/"edit_phone" and
     * "add_credit_card"/"edit_credit_card".
     */
    public static final String AddPhoneScreen = "add_phone";
    public static final String EditPhoneScreen = "edit_phone";
    public static final String AddAddressScreen = "add_address";
    public static final String AddCardScreen = "add_credit_card";
    public static final String EditCardScreen = "edit_credit_card";

    /**
     * "shows_host_cert_" covers the welcome, step1 and step2 values. The error and success flow
     * values read "shows_cert" without "host", so that prefix misses them.
     */
    public static final String PoshShowHostEligible = "posh_show_host_eligible";
    public static final String ShowsHostCertWelcome = "shows_host_cert_welcome";
    public static final String ErrorShowsCertFlow= "error_shows_cert_flow";
    public static final String SuccessShowsCertFlow = "success_shows_cert_flow";
    public static final String ShowsHostCertStep1 = "shows_host_cert_step1";
    public static final String ShowsHostCertStep2 = "shows_host_cert_step2";


    /**
     * Error values in this group lead with "error_", unlike the "_error"-suffixed ones above.
     */
    public static final String ErrorEnableSharedListings = "error_enable_shared_listings";
    public static final String ConfirmStartShow2ndDevice = "confirm_start_show_2nd_device";
    public static final String ErrorAddListingToShowFrom2ndDevice = "error_add_listing_to_show_from_2nd_device";
    public static final String ErrorInShowsWaitlist = "error_in_shows_waitlist";
    public static final String ErrorCreditCard = "error_credit_card";
    public static final String SimilarListingsScreen = "similar_listings";
    public static final String ErrorNoMatch = "error_no_match";
    public static final String ErrorBadPhotoQuality = "error_bad_photo_quality";
    public static final String ErrorUnsupportedCategory = "error_unsupported_category";

    public static final String AnalyticsLoveNotesScreen= "love_notes";
    /**
     * Three values start with "on_ramp_": set profile, follow brands and follow more brands.
     */
    public static final String AnalyticsOnRampSetProfile = "on_ramp_set_profile";
    public static final String AnalyticsOnRampFollowBrands = "on_ramp_follow_brands";

    public static final String AnalyticsAvailability = "availability";

    public static final String ErrorRestrictedWordPoll = "error_restricted_word_poll";

    public static final String JustPickedScreen = "just_picked_for_you";
    public static final String AnalyticsOnRampFollowMoreBrands = "on_ramp_follow_more_brands";

    public static final String RazorpayPayment = "razorpay_payment";

    public static final String ErrorHostRemoved = "error_host_removed";

    public static final String ErrorHostRescindedInvite = "error_host_rescinded_invite";

    public static final String ScreenShowInfo = "show_info";

    /**
     * These settings values start with "pinterest_share_", while the Pinterest share label itself
     * is the short code "pn".
     */
    public static final String AnalyticsScreenPinterestShareSettingsScreen = "pinterest_share_settings_screen";
    public static final String AnalyticsScreenPinterestShareMessage = "pinterest_share_message_screen";
    //Payment screen names
    public static final String EditGooglePayScreen = "edit_andriod_pay";
    public static final String EditPayPalScreen = "edit_paypal";
    public static final String EditVenmoScreen = "edit_venmo";
    public static final String EditNetBankingScreen = "edit_net_banking";
    public static final String EditUpiScreen = "edit_upi";

    // Camera
    public static final String AnalyticsFaceCaptureInfo = "face_capture_info";

    /**
     * An endsWith("_info") test matches the face-capture, passport and both driver-license values,
     * and also ScreenShowInfo's "show_info".
     */
    public static final String AnalyticsPassportInfo = "passport_info";
    public static final String AnalyticsDriverLicenseFrontInfo = "driver_license_front_info";
    public static final String AnalyticsDriverLicenseBackInfo = "driver_license_back_info";
    /**
     * Every value in the class that starts with "id_verification_" is one of these six.
     */
    public static final String AnalyticsIdVerificationIntro = "id_verification_intro";
    public static final String AnalyticsIdVerificationInProgress = "id_verification_in_progress";
    public static final String AnalyticsIdVerificationSubmitted = "id_verification_submitted";
    public static final String AnalyticsIdVerificationCompleted = "id_verification_completed";
    public static final String AnalyticsIdVerificationRejected = "id_verification_rejected";
    public static final String AnalyticsIdVerificationError = "id_verification_error";
    public static final String AnalyticsDoNoSellScreen = "do_not_sell";
    public static final String GTIN_HELP = "gtin_help";
    public static final String ITEM_SKU_HELP = "item_sku_help";

    public static final String NetCharged = "net_charged";
    public static final String ConfirmBuy = "buy_confirmation";

    /**
     * endsWith("search_results") matches five values: this one, "shows_search_results",
     * "my_sales_search_results", "my_purchases_search_results" and SEARCH_RESULTS.
     */
    public static final String ImageSearchResults = "image_search_results";
    public static final String ImageBounds = "image_bounds";

    public  static  final String MY_STORY_HELP = "my_story_help";
    public  static  final String CONFIRM_REPORT_STORY = "confirm_report_story";
    public static final String SELECT_REPORT_REASON = "select_report_reason";
    public static final String AnalyticsScreenPromoteYourListing = "promote_your_listing";
    public static final String AnalyticsScreenPromoteYourListingInfo = "promote_your_listing_info";
    public static final String AnalyticsScreenNeedHelp = "need_help";
    public static final String AnalyticsScreenOrderDetails = "order_details_screen";
    /**
     * "tagged_listings" is distinct from AnalyticsTagListingsScreen's "tag_listings".
     */
    public static final String TAGGED_LISTINGS = "tagged_listings";
    public static final String AnalyticsTimeRange = "time_range";
    public static final String AnalyticsAddComment = "add_comment";
    /**
     * "similar_sold_listings" is a prefix of "similar_sold_listings_help", so only equals tells
     * the two apart.
     */
    public static final String SIMILAR_SOLD_LISTINGS = "similar_sold_listings";
    public static final String SIMILAR_SOLD_LISTINGS_HELP = "similar_sold_listings_help";
    public static final String SHOP_LISTINGS = "shop_listings";
    public static final String SEARCH_RESULTS = "search_results";
    /**
     * "shop" is a prefix of SHOP_LISTINGS's "shop_listings", so a startsWith("shop") test accepts
     * both.
     */
    public static final String AnalyticsShop = "shop";
}
