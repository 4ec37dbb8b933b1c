/*
 * Holds the fixed text vocabulary for analytics tagging: event categories and actions, screen
 * names, screen types, menu labels, account tiers and popin outcomes, grouped by section comments.
 * Every member is a public static final String literal and the class has no methods, so it keeps
 * no state and needs no call order. Screen names are slash-separated paths, type values are
 * lowercase words separated by spaces, and event tags mix several casing styles. Values ending in
 * "/" or "-" read as prefixes: concatenating an identifier gives the full text.
 */
package com.pritalia.analytics;

/**
 * Each field is a static final String set from a literal, so each is a compile-time constant that
 * Java copies into every class reading it; after changing a value, recompile all referencing
 * classes or they keep the old text.
 */
public class GAConst {
    /**
     * Values keep their own casing and spacing, and Java string equality is case-sensitive, so
     * "Click" and "click" would not match.
     */
    public static final String TAG_EVENT_ACTION_CLICK = "Click";
    public static final String TAG_EVENT_ACTION_CLICK_MICRO = "micro";
    public static final String TAG_EVENT_ACTION_SLIDE = "Slide";
    public static final String TAG_EVENT_ACTION_ERROR = "Navigation Error";

    public static final String TAG_EVENT_CATEGORY_SEARCH = "Search";
    public static final String TAG_EVENT_CATEGORY_TAB_BAR = "Loyalty_Tab_Bar";
    public static final String TAG_EVENT_CATEGORY_ERROR = "Error";
    /**
     * Declared among the category values although named as an action, and written in camel case
     * ("addToCalendar") unlike the capitalized labels around it.
     */
    public static final String TAG_EVENT_ACTION_ADD_CALENDAR = "addToCalendar";

    /**
     * The text "all" is also held by TAG_EVENT_ACTION_CROSSSELLING_ALL; the two are separate
     * literals, so editing one leaves the other unchanged, and an equality check cannot tell them
     * apart.
     */
    public static final String TAG_EVENT_ACTION_RETAILER_ALL = "all";
    /**
     * The news and offer values end with a hyphen and read as prefixes: "offer-" + "42" gives
     * "offer-42".
     */
    public static final String TAG_EVENT_ACTION_RETAILER_NEWS = "news-";
    public static final String TAG_EVENT_ACTION_RETAILER_OFFERS = "offer-";

    public static final String TAG_EVENT_CATEGORY_RETAILER_RESTAURANT = "retailer-component-restaurant";
    public static final String TAG_EVENT_CATEGORY_RETAILER_STORE = "retailer-component-store";

    public static final String TAG_EVENT_CATEGORY_TUTORIAL_FEATURE = "Feature_interstitial";
    public static final String TAG_EVENT_ACTION_TUTORIAL_CLOSE = "close";
    public static final String TAG_EVENT_ACTION_TUTORIAL_CTA = "call to action";
    public static final String TAG_EVENT_ACTION_NO_RESULT = "No result";
    /**
     * The "No result > ..." values copy the text of TAG_EVENT_ACTION_NO_RESULT and of the Cancel,
     * Remove and Reset actions, joined by " > " as plain literals rather than by concatenation, so
     * renaming one of those actions leaves the compound text unchanged until it is edited by hand.
     */
    public static final String TAG_EVENT_ACTION_NO_RESULT_CANCEL = "No result > Cancel";
    public static final String TAG_EVENT_ACTION_NO_RESULT_REMOVE = "No result > Remove";
    public static final String TAG_EVENT_ACTION_NO_RESULT_RESET = "No result > Reset";
    public static final String TAG_EVENT_ACTION_REMOVE = "Remove";
    public static final String TAG_EVENT_ACTION_RESET = "Reset";
    public static final String TAG_EVENT_ACTION_EVENT_BANNER = "HeadBand";
    public static final String TAG_EVENT_CATEGORY_EVENT_BANNER = "Loyalty_message";
    /**
     * Begins with the same "news-" text as TAG_EVENT_ACTION_RETAILER_NEWS, so a
     * startsWith("news-") test also matches this value.
     */
    public static final String TAG_EVENT_NEWS_EVENTS = "news-events";
    /**
     * Three map categories, "Map", "Search_Map" and "Landing_Map", differ only by prefix, so an
     * endsWith("Map") test matches all three.
     */
    public static final String TAG_EVENT_CATEGORY_MAP = "Map";
    public static final String TAG_EVENT_CATEGORY_SEARCH_MAP = "Search_Map";
    public static final String TAG_EVENT_CATEGORY_LANDING_MAP = "Landing_Map";
    public static final String TAG_EVENT_CATEGORY_LOGIN_METHOD = "Login_Method";
    public static final String TAG_EVENT_CATEGORY_PERMISSION_NOTIFICATION = "Permission_notification";
    public static final String TAG_EVENT_CATEGORY_BANK_CREDENTIALS = "Bank_Credentials";
    public static final String TAG_EVENT_CATEGORY_IN_MALL_PUSH = "InMall_Push";
    public static final String TAG_EVENT_CATEGORY_LOYALTY_PILLAR = "Loyalty_Pillars";

    public static final String TAG_EVENT_ACTION_SUB_CATEGORY = "subCategory";
    public static final String TAG_EVENT_ACTION_DEEPLINK = "Deeplink";
    public static final String TAG_EVENT_CATEGORY_HOMEPAGE = "Homepage";
    public static final String TAG_EVENT_CATEGORY_PUSH_SALESFORCE = "CRM ID collection";
    public static final String TAG_EVENT_CATEGORY_ACCOUNT = "Account";
    public static final String TAG_EVENT_INVALID = "invalid";
    public static final String TAG_EVENT_CATEGORY_GIFT_CARD = "Gift Card";
    public static final String TAG_EVENT_ACTION_ACCOUNT_CODE_VALIDATION = "Code Validation";
    public static final String TAG_EVENT_ACTION_ACCOUNT_ERROR_OCCUR = "Error Occur";
    public static final String TAG_EVENT_ACTION_ACCOUNT_SEND_CODE_AGAIN = "Send My Code Again";
    public static final String TAG_EVENT_ACTION_ACCOUNT_CREATION_SUBMIT = "Account Creation Submit";
    public static final String TAG_EVENT_ACTION_FIELD_COMPLETION_ERROR = "Fields completion error";
    public static final String TAG_EVENT_ACTION_PERSONALIZED_LOGIN = "Login";
    public static final String TAG_EVENT_ACTION_PERSONALIZED_OFFERS = "Personalized_offers";
    public static final String TAG_EVENT_ACTION_PERSONALIZED_STORES = "Personalized_stores";
    public static final String TAG_EVENT_ACTION_PUSH = "Push";
    public static final String TAG_EVENT_ACTION_PUSH_LOYALTY = "Loyalty";
    public static final String TAG_EVENT_ACTION_GO = "Go";
    public static final String TAG_EVENT_CATEGORY_SMARTPARK = "Smart Park";
    public static final String TAG_EVENT_POPUP_CTA = "popup_cta";
    public static final String TAG_EVENT_CATEGORY_FAVORITES = "My_Favorites";
    public static final String TAG_EVENT_CATEGORY_CALL = "Call intention";
    public static final String TAG_EVENT_PROFILE_MESSAGE = "profile_message";
    public static final String TAG_EVENT_CATEGORY_CALL_CONFIRMED = "Call Confirmation";
    public static final String TAG_EVENT_BLANK = "blank";
    public static final String TAG_EVENT_ACTION_OLD_SEARCH = "old-searchbar";
    /**
     * A hyphen-ended prefix like the news and offer values: "crossselling-" + "7" gives
     * "crossselling-7"; its "all" companion on the next line repeats the retailer "all" text.
     */
    public static final String TAG_EVENT_ACTION_CROSSSELLING = "crossselling-";
    public static final String TAG_EVENT_ACTION_CROSSSELLING_ALL = "all";
    public static final String TAG_EVENT_ACTION_CATEGORY = "Category";

    public static final String TAG_EVENT_CATEGORY_CARD = "Card";
    public static final String TAG_EVENT_CATEGORY_BOOKMARK = "Bookmark";

    public static final String TAG_EVENT_ACTION_GEOLOCATE = "Geolocate";
    public static final String TAG_EVENT_ACTION_VIEW_NEWS = "View_news";
    public static final String TAG_EVENT_ACTION_VIEW_OFFERS = "View_offers";
    public static final String TAG_EVENT_ACTION_VIEW_STORES = "View_stores";
    public static final String TAG_EVENT_ACTION_VIEW_RESTAURANTS = "View_restaurants";
    public static final String TAG_EVENT_ACTION_SCAN_TICKET_BANNER = "scan_ticket";
    public static final String TAG_EVENT_ACTION_CONFIRM_POSITION = "Confirm position";
    public static final String TAG_EVENT_ACTION_CANCEL = "Cancel";

    /**
     * The login and fingerprint action values are lowercase with underscores, unlike the
     * capitalized actions above.
     */
    public static final String TAG_EVENT_ACTION_LOGIN_TOUCH_ID = "touch_id";

    public static final String TAG_EVENT_ACTION_FINGERPRINT_ACTIVATION = "fingerprint_activation";

    public static final String TAG_EVENT_ACTION_BLUETOOTH_GEOLOC = "Bluetooth_geolocation";

    /**
     * The three permission kinds are single capitalized words; TAG_ALLOW below is a separate
     * value, not part of any of them.
     */
    public static final String TAG_EVENT_ACTION_PERMISSION_NOTIFICATION_GEOLOCATION = "Geolocation";
    public static final String TAG_EVENT_ACTION_PERMISSION_NOTIFICATION_BLUETOOTH = "Bluetooth";
    public static final String TAG_EVENT_ACTION_PERMISSION_NOTIFICATION_PUSH = "Notification";

    public static final String TAG_ALLOW = "Allow";

    /**
     * Three Bluetooth states; the mall ones are hyphenated with only the first letter capitalized,
     * so "In-mall" and "In-Mall" would be different strings.
     */
    public static final String TAG_BLUETOOTH_OFF = "Off";
    public static final String TAG_BLUETOOTH_IN_MALL = "In-mall";
    public static final String TAG_BLUETOOTH_OUT_OF_MALL = "Out-of-mall";

    public static final String TAG_GAUGE = "Gauge";


    /**
     * SCREEN NAME
     */

    // Screen Name : Interstitial
    public static final String NAME_INTERSTITIAL = "welcome-interstitial";
    /**
     * Ends with a slash, so "interstitial/" + "iban_missing" gives the same text as
     * NAME_BANK_IBAN_MISSING, although that field and the other bank interstitials are written out
     * in full.
     */
    public static final String NAME_INTERSTITIAL_LAST_EVENT= "interstitial/";
    public static final String NAME_BANK_IBAN_MISSING = "interstitial/iban_missing";
    public static final String NAME_BANK_INVALID_CREDENTIALS = "interstitial/invalid_credentials";
    public static final String NAME_BANK_CASHBACK_REJECTED = "interstitial/cashback_rejected";

    // Screen Name : Permission
    public static final String NAME_PERMISSION_NOTIFICATION = "permissions_opening_notification";
    /**
     * Holds exactly the same text as NAME_PERMISSION_NOTIFICATION, so the two fields cannot be
     * told apart by value.
     */
    public static final String NAME_PERMISSIONS_OPEN = "permissions_opening_notification";

    // New Screen Name : Homepage
    public static final String NAME_HOMEPAGE = "homepage";
    /**
     * The homepage-group names mix styles (capitalized with underscores, lowercase, camel case),
     * and nothing here normalizes them, so each must be kept exactly as written.
     */
    public static final String NAME_INSTANT_DEALS = "Instant_Deals_Offers";
    public static final String NAME_LINE_PASS = "Line_Pass";
    public static final String NAME_GIFTCARD = "gift_card";
    public static final String NAME_CONFIRMATION_PREMIUM = "confirmationPremium";


    // Screen Name : Splashscreen
    public static final String NAME_SPLASHSCREEN = "splashscreen";

    // Screen Name : WebView
    public static final String NAME_WEBVIEW = "webview";

    // Screen Name : Tutorial
    public static final String NAME_TUTORIAL = "interstitial_";

    // Screen Name : Timeline
    public static final String NAME_TIMELINE = "timeline/all";
    /**
     * Names ending in "/" are prefixes for an item identifier: NAME_TIMELINE_DETAIL + "abc" gives
     * "timeline/details/abc".
     */
    public static final String NAME_TIMELINE_DETAIL = "timeline/details/";
    /**
     * NAME_TIMELINE_FILTERED is a prefix ending in "/", while NAME_TIMELINE_FILTERS is a complete
     * name; the same filtered/filters pair recurs for offers and the map.
     */
    public static final String NAME_TIMELINE_FILTERED = "timeline/filtered/";
    public static final String NAME_TIMELINE_FILTERS = "timeline/filters";
    /**
     * Begins with the text of NAME_TIMELINE, so a startsWith("timeline/all") test matches both.
     */
    public static final String NAME_TIMELINE_EMPTY = "timeline/all/empty";

    // Screen Name : Offers
    public static final String NAME_OFFERS = "offers/all";
    public static final String NAME_OFFERS_DETAILS = "offers/details/";
    /**
     * Begins with the text of NAME_OFFERS_DETAILS_OFFERBARCODE but is its own literal; the barcode
     * names have no "offers/" root, unlike the other offer screens.
     */
    public static final String NAME_OFFERS_DETAILS_TIMER = "offerbarcode/timeralert";
    public static final String NAME_OFFERS_DETAILS_OFFERBARCODE = "offerbarcode";
    public static final String NAME_OFFERS_DETAILS_CARDBARCODE = "cardbarcode";
    public static final String NAME_OFFERS_FILTERED = "offers/filtered/";
    public static final String NAME_OFFERS_FILTERS = "offers/filters";

    // Screen Name : Stores
    public static final String NAME_STORES = "stores/all";
    /**
     * The detail prefix uses singular "store/" while the list names use "stores/":
     * NAME_STORE_DETAIL + "12" gives "store/details/12".
     */
    public static final String NAME_STORE_DETAIL = "store/details/";
    public static final String NAME_STORES_CATEGORIES = "stores/categories";
    /**
     * The category list name plus a trailing slash, forming a prefix for one category.
     */
    public static final String NAME_STORES_CATEGORIES_DETAIL = "stores/categories/";

    // Screen Name : Restaurants
    public static final String NAME_RESTAURANTS = "restaurants/all";
    /**
     * Singular "restaurant/" here, against plural "restaurants/" in the list and category names.
     */
    public static final String NAME_RESTAURANTS_DETAIL = "restaurant/details/";
    public static final String NAME_RESTAURANTS_CATEGORIES = "restaurants/categories";
    public static final String NAME_RESTAURANTS_CATEGORIES_DETAIL = "restaurants/categories/";

    // Screen Name : Services
    public static final String NAME_SERVICE_LIST = "services";
    /**
     * NAME_SERVICE_LIST plus a slash, a prefix for one service; NAME_SERVICE_PLUS does not share
     * that root.
     */
    public static final String NAME_SERVICE_DETAIL = "services/";
    public static final String NAME_SERVICE_PLUS = "services_list_new";

    // Screen Name : Click n Services
    public static final String NAME_CLICK_N_SERVICES = "click_and_services";
    /**
     * NAME_CLICK_N_SERVICES plus a slash, a prefix for one entry.
     */
    public static final String NAME_CLICK_N_SERVICES_DETAILS = "click_and_services/";

    // Screen Name : Search
    public static final String NAME_SEARCH_HOME = "search/home";
    public static final String NAME_SEARCH_RESULTS = "search/results";
    /**
     * Uses a hyphen in "no-result", while the other search names are single words.
     */
    public static final String NAME_SEARCH_NORESULTS = "search/no-result";

    // Screen Name : SmartMaps
    public static final String NAME_CINEMA = "cinema/all";
    /**
     * Appending "all" to this prefix gives "cinema/all", the same text as NAME_CINEMA.
     */
    public static final String NAME_CINEMA_DETAIL = "cinema/";
    public static final String NAME_SMARTMAP = "map";
    /**
     * NAME_SMARTMAP plus a slash; appending "filters" to it gives the same text as
     * NAME_SMARTMAP_FILTERS.
     */
    public static final String NAME_SMARTMAP_DETAILS = "map/";
    public static final String NAME_SMARTMAP_FILTERED = "map/filtered/";
    public static final String NAME_SMARTMAP_FILTERS = "map/filters";
    /**
     * A prefix ending in "/", while NAME_SMARTMAP_GO_ARTWALK joins "go" with an underscore, so it
     * does not start with "map/go/".
     */
    public static final String NAME_SMARTMAP_GO = "map/go/";
    public static final String NAME_SMARTMAP_GO_ARTWALK = "map/go_artwalk";

    // Screen Name : Loyalty Program
    public static final String NAME_ACCOUNT = "my_account/card";
    public static final String NAME_ACCOUNT_BARCODE = "my_account/card/barcode";
    /**
     * A prefix ending in "/"; the sign-up screens further down start with this same text as
     * separate literals.
     */
    public static final String NAME_SIGNUP = "my_account/sign_up/";
    public static final String NAME_BOOKMARK_PAGE = "my_account/my_favorites";
    public static final String NAME_HISTORY_PAGE = "my_account/history";
    /**
     * The form, premium and confirmation values are fragments with no "my_account" root, so they
     * only make a full name when joined to other text.
     */
    public static final String NAME_SIGNUP_FORM = "/form/";
    public static final String NAME_SIGNUP_FORM_PREMIUM = "premium/";
    public static final String NAME_SIGNUP_CONFIRMATION = "confirmation";

    // Screen Name: Settings
    public static final String NAME_SETTINGS = "my_account/settings";
    /**
     * Each settings sub-screen starts with NAME_SETTINGS + "/"; the personal-information ones use
     * hyphens in their last segment ("name-birth", "phone-address").
     */
    public static final String NAME_SETTINGS_PERSONAL_DATA = "my_account/settings/personal_information/name-birth";
    public static final String NAME_SETTINGS_PHONE_ADDRESS = "my_account/settings/personal_information/phone-address";
    public static final String NAME_SETTINGS_PASSWORD = "my_account/settings/personal_information/password";
    public static final String NAME_SETTINGS_CONTACT = "my_account/settings/contact";
    public static final String NAME_SETTINGS_LOCATION = "my_account/settings/location";
    public static final String NAME_SETTINGS_LICENSE_PLATE = "my_account/settings/personal_information/license-plate";
    public static final String NAME_SETTINGS_COMPANY = "my_account/settings/personal_information/company";

    // Screen Name : Loyalty Presentation Pages
    public static final String NAME_LOYALTY = "loyalty_presentation";
    /**
     * The connected variant differs only by the "my_" prefix.
     */
    public static final String NAME_LOYALTY_CONNECTED = "my_loyalty_presentation";

    // Screen Name : Signup Loyalty Program
    public static final String NAME_SIGNUP_HOME = "my_account/sign_up/home";
    /**
     * Every sign-up screen here begins with the text of NAME_SIGNUP, each written out in full.
     */
    public static final String NAME_SIGNUP_HOME_PASSWORD = "my_account/sign_up/home_password";
    public static final String NAME_SIGNUP_EMAIL_CONFIRMATION = "my_account/sign_up/email";
    public static final String NAME_SIGNUP_OFFERS = "my_account/sign_up/offers";
    public static final String NAME_SIGNUP_NEWS = "my_account/sign_up/news";
    public static final String NAME_SIGNUP_BARCODE_IDENTITY = "my_account/sign_up/card/identity";
    /**
     * The two card screens share the "card/" segment, with "identity" and "scan" as last parts.
     */
    public static final String NAME_SIGNUP_BARCODE = "my_account/sign_up/card/scan";

    // Screen Name : Sign In
    public static final String NAME_SIGNIN = "my_account/connection";

    // Screen Name : Smart Park
    public static final String NAME_SMARTPARK_WELCOME = "smart_park/welcome";
    public static final String NAME_SMARTPARK_MAP = "smart_park/map";
    public static final String NAME_SMARTPARK_CAR_POSITION = "smart_park/car_position";
    public static final String NAME_SMARTPARK_RETURN_TO_CAR = "smart_park/return_to_car";
    public static final String NAME_SMARTPARK_INFORMATION = "smart_park/information";
    /**
     * Unlike the other smart-park names, this one has no "smart_park/" root and follows the
     * "permissions_..." style of NAME_PERMISSIONS_OPEN.
     */
    public static final String NAME_SMARTPARK_PERMISSION_NOTIFICATION = "permissions_smartpark_notification_relance";
    public static final String NAME_SMARTPARK_CONFIRM_POSITION = "smart_park/confirm_position";

    // Screen Name : Useful Information
    public static final String NAME_INFO_PRACTICAL = "practical_infos";
    /**
     * The practical-information sub-screens all start with NAME_INFO_PRACTICAL + "/".
     */
    public static final String NAME_INFO_CENTER = "practical_infos/center_address";
    public static final String NAME_INFO_TRANSPORT = "practical_infos/transports";
    public static final String NAME_INFO_PARKINGS = "practical_infos/parkings";
    public static final String NAME_INFO_APP = "practical_infos/info_app";

    // Screen Name : Faq
    public static final String NAME_FAQ = "faq";

    // Screen Name : My Artwalk
    public static final String NAME_ARTWALK = "digital_walk/all";
    /**
     * Uses singular "detail/", where offers and timeline use "details/": NAME_ARTWALK_DETAILS +
     * "5" gives "digital_walk/detail/5".
     */
    public static final String NAME_ARTWALK_DETAILS = "digital_walk/detail/";


    /**
     * TYPE
     */

    // Type : Bookmark
    public static final String TYPE_BOOKMARKS = "bookmarks";

    // Type : Interstitial
    public static final String TYPE_INTERSTITIAL = "interstitial";

    // Type : Profile
    public static final String TYPE_PROFILE = "profile";

    // Type : Permission Notification
    public static final String TYPE_PERMISSIONS = "permissions";

    // Type : Search
    public static final String TYPE_SEARCH = "search";

    // Type : Splashscreen
    public static final String TYPE_SPLASHSCREEN = "splashscreen";

    // Type : Tutorial
    public static final String TYPE_TUTORIAL = "tutorial";

    // Type : Timeline
    public static final String TYPE_TIMELINE = "timeline";

    // Type : Offers
    public static final String TYPE_OFFERS = "offers";
    /**
     * Grouped with the offer types; a separate value from the screen names "offerbarcode" and
     * "cardbarcode".
     */
    public static final String TYPE_BARCODE = "barcode";

    // Type : Homepage
    public static final String TYPE_HOMEPAGE = "homepage";

    // Type : Stores
    public static final String TYPE_STORES = "stores";

    // Type : Restaurants
    public static final String TYPE_RESTAURANTS = "restaurants";

    // Type : News
    public static final String TYPE_NEWS = "news";

    // Type : Services
    public static final String TYPE_SERVICES = "services";

    // Type : Click n Services
    public static final String TYPE_CLICK_N_SERVICES = "click n services";

    // Type : SmartMap
    public static final String TYPE_SMARTMAP = "smart map";
    /**
     * Type values use lowercase words separated by spaces ("smart map", "art walk"), and several
     * equal a screen name's text, e.g. TYPE_HOMEPAGE and NAME_HOMEPAGE are both "homepage".
     */
    public static final String TYPE_ARTWALK = "art walk";
    public static final String TYPE_CINEMA = "cinema";

    // Type : Gift Card
    public static final String TYPE_GIFT_CARD = "gift card";

    // Type : Loyalty Program
    public static final String TYPE_ACCOUNT = "account";
    /**
     * "sign up" with a space, against "sign_up" with an underscore in the screen names.
     */
    public static final String TYPE_SIGNUP = "sign up";
    public static final String TYPE_LOYALTY_PRESENTATION = "loyalty presentation";

    // Type : Connection
    public static final String TYPE_CONNECTION = "connection";

    // Type : SmartPark
    public static final String TYPE_SMARTPARK = "smart park";

    // Type : Useful Information
    public static final String TYPE_GENERAL_INFORMATION = "general information";

    // Type : Faq
    public static final String TYPE_GENERAL = "general";

    //Menu
    public static final String TAG_MENU = "Menu";
    /**
     * "card" is lowercase, while the other menu labels are capitalized; "Bookmarks" here differs
     * from TAG_EVENT_CATEGORY_BOOKMARK ("Bookmark") and TYPE_BOOKMARKS ("bookmarks") by case or
     * plural.
     */
    public static final String TAG_CARD = "card";
    public static final String TAG_MENU_MY_PROGRAM = "My_program";
    public static final String TAG_MENU_HELP = "Help";
    public static final String TAG_MENU_BOOKMARKS = "Bookmarks";
    public static final String TAG_MENU_TIMELINE = "Timeline";
    public static final String TAG_MENU_SETTINGS = "Settings";

    // accounts
    public static final String TYPE_NOT_LOGGED = "Not Logged";
    /**
     * Four account tiers in all, with "Not Logged" the only one containing a space.
     */
    public static final String TYPE_OLD_ACCOUNT = "Old";
    public static final String TYPE_BASIC_ACCOUNT = "Basic";
    public static final String TYPE_PREMIUM_ACCOUNT = "Premium";

    // TAG PREMIUM CANCELLATION
    public static final String TYPE_PREMIUM_ACCOUNT_CANCEL = "cancellation_popin";
    /**
     * Short outcome labels with no prefix, listed after the cancellation popin value; "OK" and
     * "KO" differ only by letter order.
     */
    public static final String TAG_OK = "OK";
    public static final String TAG_KO = "KO";
    public static final String TAG_DISMISS = "Dismiss";
}
