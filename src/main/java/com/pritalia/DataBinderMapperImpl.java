/*
 * Maps Android layout resource ids and root-view tags to the generated ViewDataBinding classes
 * used by the data binding library. A static SparseIntArray turns each R.layout id into an
 * internal id from 1 to 73. getDataBinder uses that id to pick one of two switch methods, which
 * check the root view's tag and construct the matching binding. Two nested tables cover the
 * reverse lookups: tag string to layout id for getLayoutId, and BR field id to property name for
 * convertBrIdToString. All tables are filled in static initializers, this class only reads them
 * afterwards, and collectDependencies hands back the base adapters mapper as this mapper's single
 * dependency.
 */
package com.pritalia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.databinding.AccountUserFragmentBindingImpl;
import com.pritalia.databinding.ActivityFingerprintBindingImpl;
import com.pritalia.databinding.ActivityPreHomeBindingImpl;
import com.pritalia.databinding.ActivityRegistrationTermsBindingImpl;
import com.pritalia.databinding.CategoryItemBindingImpl;
import com.pritalia.databinding.CellCarouselBindingImpl;
import com.pritalia.databinding.CellClassicServiceBindingImpl;
import com.pritalia.databinding.CellLinePassHeaderBindingImpl;
import com.pritalia.databinding.CellLinePassItemBindingImpl;
import com.pritalia.databinding.CellLinePassLoginBindingImpl;
import com.pritalia.databinding.CellNavigationBindingImpl;
import com.pritalia.databinding.CellRelatedStoreBindingImpl;
import com.pritalia.databinding.CellSearchBindingImpl;
import com.pritalia.databinding.CellStoreBindingImpl;
import com.pritalia.databinding.CellTimelineItemBindingImpl;
import com.pritalia.databinding.CellTinyServiceBindingImpl;
import com.pritalia.databinding.ConnectionFragmentBindingImpl;
import com.pritalia.databinding.ContainerMainBindingImpl;
import com.pritalia.databinding.DummyListItemBindingImpl;
import com.pritalia.databinding.FilmHeaderBindingImpl;
import com.pritalia.databinding.FilmItemBindingImpl;
import com.pritalia.databinding.FragmentActusBindingImpl;
import com.pritalia.databinding.FragmentBarcodeBindingImpl;
import com.pritalia.databinding.FragmentCongratulationLoyaltyBindingImpl;
import com.pritalia.databinding.FragmentEmailInUseLoyaltycardBindingImpl;
import com.pritalia.databinding.FragmentFilmDetailBindingImpl;
import com.pritalia.databinding.FragmentFilmListBindingImpl;
import com.pritalia.databinding.FragmentHistoryPointBindingImpl;
import com.pritalia.databinding.FragmentHomepageBindingImpl;
import com.pritalia.databinding.FragmentLinePassBindingImpl;
import com.pritalia.databinding.FragmentListAlphaBindingImpl;
import com.pritalia.databinding.FragmentNewsDetailBindingImpl;
import com.pritalia.databinding.FragmentOffersDetailBindingImpl;
import com.pritalia.databinding.FragmentOffersListBindingImpl;
import com.pritalia.databinding.FragmentOptionFooterBindingImpl;
import com.pritalia.databinding.FragmentServiceDetailsBindingImpl;
import com.pritalia.databinding.FragmentServicesPlusBindingImpl;
import com.pritalia.databinding.FragmentSignUpEmailValidationFormBindingImpl;
import com.pritalia.databinding.FragmentSignUpFormBindingImpl;
import com.pritalia.databinding.FragmentSignUpInterstitialEmailValidationFormBindingImpl;
import com.pritalia.databinding.FragmentStoreDetailBindingImpl;
import com.pritalia.databinding.FragmentVmePlanBindingImpl;
import com.pritalia.databinding.FragmentVmeWestfieldPlanBindingImpl;
import com.pritalia.databinding.FragmentYourMallBindingImpl;
import com.pritalia.databinding.HomeFidBannerItemHalfBindingImpl;
import com.pritalia.databinding.HomeFidBannerItemOneThirdBindingImpl;
import com.pritalia.databinding.HomepageCarouselOffersRegistrationInviteBindingImpl;
import com.pritalia.databinding.HomepageCarouselStoresRegistrationInviteBindingImpl;
import com.pritalia.databinding.HomepageNewsAllBindingImpl;
import com.pritalia.databinding.HomepageNewsBindingImpl;
import com.pritalia.databinding.HomepageOfferAllBindingImpl;
import com.pritalia.databinding.HomepageOfferBindingImpl;
import com.pritalia.databinding.HomepageTopbrandBindingImpl;
import com.pritalia.databinding.ItemListFooterBindingImpl;
import com.pritalia.databinding.LoyaltyActivityToolbarWestfieldBindingImpl;
import com.pritalia.databinding.MapLandingSectionBindingImpl;
import com.pritalia.databinding.PageBookmarkBindingImpl;
import com.pritalia.databinding.PageFeatureNeedBindingImpl;
import com.pritalia.databinding.PersonalizedUnloggedBlockBindingImpl;
import com.pritalia.databinding.SectionServicesCategoryBindingImpl;
import com.pritalia.databinding.ServicesPlusModuleFixedBindingImpl;
import com.pritalia.databinding.ServicesPlusModuleScrollableBindingImpl;
import com.pritalia.databinding.ServicesPlusScrollableTileBindingImpl;
import com.pritalia.databinding.ServicesPlusSmallTileBindingImpl;
import com.pritalia.databinding.ServicesSpaceHeaderBindingImpl;
import com.pritalia.databinding.SmartparkConfirmationBindingImpl;
import com.pritalia.databinding.SmartparkNoEmplacementBindingImpl;
import com.pritalia.databinding.SmartparkOverlayBindingImpl;
import com.pritalia.databinding.SmartparkTutorialOverlayBindingImpl;
import com.pritalia.databinding.StringSectionBindingImpl;
import com.pritalia.databinding.TimelineItemEventBindingImpl;
import com.pritalia.databinding.ViewSignupStep1BindingImpl;
import com.pritalia.databinding.VmeNavigationViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs four entries that must stay in step: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP row, a case in the switch method that its id routes to, and an
 * InnerLayoutIdLookup row. The tag string in that row must equal the one the case compares
 * against. If any one of these is missing or disagrees, that layout either resolves to null or
 * throws on a valid view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense and start at 1, not 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats any value not above 0 as a layout it does not handle. Ids
   * follow the alphabetical order of the layout file names, from account_user_fragment at 1 to
   * vme_navigation_view at 73.
   */
  private static final int LAYOUT_ACCOUNTUSERFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYFINGERPRINT = 2;

  private static final int LAYOUT_ACTIVITYPREHOME = 3;

  private static final int LAYOUT_ACTIVITYREGISTRATIONTERMS = 4;

  private static final int LAYOUT_CATEGORYITEM = 5;

  /**
   * Ids 6 to 16 are the cell_ layouts, kept next to each other by the alphabetical numbering;
   * their position has no effect beyond which switch method holds their case.
   */
  private static final int LAYOUT_CELLCAROUSEL = 6;

  private static final int LAYOUT_CELLCLASSICSERVICE = 7;

  private static final int LAYOUT_CELLLINEPASSHEADER = 8;

  private static final int LAYOUT_CELLLINEPASSITEM = 9;

  private static final int LAYOUT_CELLLINEPASSLOGIN = 10;

  private static final int LAYOUT_CELLNAVIGATION = 11;

  private static final int LAYOUT_CELLRELATEDSTORE = 12;

  private static final int LAYOUT_CELLSEARCH = 13;

  private static final int LAYOUT_CELLSTORE = 14;

  private static final int LAYOUT_CELLTIMELINEITEM = 15;

  private static final int LAYOUT_CELLTINYSERVICE = 16;

  private static final int LAYOUT_CONNECTIONFRAGMENT = 17;

  private static final int LAYOUT_CONTAINERMAIN = 18;

  private static final int LAYOUT_DUMMYLISTITEM = 19;

  private static final int LAYOUT_FILMHEADER = 20;

  private static final int LAYOUT_FILMITEM = 21;

  private static final int LAYOUT_FRAGMENTACTUS = 22;

  private static final int LAYOUT_FRAGMENTBARCODE = 23;

  private static final int LAYOUT_FRAGMENTCONGRATULATIONLOYALTY = 24;

  private static final int LAYOUT_FRAGMENTEMAILINUSELOYALTYCARD = 25;

  private static final int LAYOUT_FRAGMENTFILMDETAIL = 26;

  private static final int LAYOUT_FRAGMENTFILMLIST = 27;

  private static final int LAYOUT_FRAGMENTHISTORYPOINT = 28;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 29;

  private static final int LAYOUT_FRAGMENTLINEPASS = 30;

  private static final int LAYOUT_FRAGMENTLISTALPHA = 31;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 32;

  private static final int LAYOUT_FRAGMENTOFFERSDETAIL = 33;

  private static final int LAYOUT_FRAGMENTOFFERSLIST = 34;

  private static final int LAYOUT_FRAGMENTOPTIONFOOTER = 35;

  private static final int LAYOUT_FRAGMENTSERVICEDETAILS = 36;

  private static final int LAYOUT_FRAGMENTSERVICESPLUS = 37;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAILVALIDATIONFORM = 38;

  private static final int LAYOUT_FRAGMENTSIGNUPFORM = 39;

  private static final int LAYOUT_FRAGMENTSIGNUPINTERSTITIALEMAILVALIDATIONFORM = 40;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 41;

  private static final int LAYOUT_FRAGMENTVMEPLAN = 42;

  private static final int LAYOUT_FRAGMENTVMEWESTFIELDPLAN = 43;

  private static final int LAYOUT_FRAGMENTYOURMALL = 44;

  private static final int LAYOUT_HOMEFIDBANNERITEMHALF = 45;

  private static final int LAYOUT_HOMEFIDBANNERITEMONETHIRD = 46;

  private static final int LAYOUT_HOMEPAGECAROUSELOFFERSREGISTRATIONINVITE = 47;

  private static final int LAYOUT_HOMEPAGECAROUSELSTORESREGISTRATIONINVITE = 48;

  /**
   * homepage_news sorts before homepage_news_all, so it takes 49 and the _all layout takes 50; the
   * same ordering gives homepage_offer 51 and homepage_offer_all 52.
   */
  private static final int LAYOUT_HOMEPAGENEWS = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, because getDataBinder computes (50 -
   * 1) / 50 = 0 for it.
   */
  private static final int LAYOUT_HOMEPAGENEWSALL = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Renumbering
   * a layout across this boundary means moving its case to the other switch method; otherwise the
   * lookup reaches a switch without that case and returns null.
   */
  private static final int LAYOUT_HOMEPAGEOFFER = 51;

  private static final int LAYOUT_HOMEPAGEOFFERALL = 52;

  private static final int LAYOUT_HOMEPAGETOPBRAND = 53;

  private static final int LAYOUT_ITEMLISTFOOTER = 54;

  private static final int LAYOUT_LOYALTYACTIVITYTOOLBARWESTFIELD = 55;

  private static final int LAYOUT_MAPLANDINGSECTION = 56;

  private static final int LAYOUT_PAGEBOOKMARK = 57;

  private static final int LAYOUT_PAGEFEATURENEED = 58;

  private static final int LAYOUT_PERSONALIZEDUNLOGGEDBLOCK = 59;

  private static final int LAYOUT_SECTIONSERVICESCATEGORY = 60;

  private static final int LAYOUT_SERVICESPLUSMODULEFIXED = 61;

  private static final int LAYOUT_SERVICESPLUSMODULESCROLLABLE = 62;

  private static final int LAYOUT_SERVICESPLUSSCROLLABLETILE = 63;

  private static final int LAYOUT_SERVICESPLUSSMALLTILE = 64;

  private static final int LAYOUT_SERVICESSPACEHEADER = 65;

  private static final int LAYOUT_SMARTPARKCONFIRMATION = 66;

  private static final int LAYOUT_SMARTPARKNOEMPLACEMENT = 67;

  private static final int LAYOUT_SMARTPARKOVERLAY = 68;

  private static final int LAYOUT_SMARTPARKTUTORIALOVERLAY = 69;

  private static final int LAYOUT_STRINGSECTION = 70;

  private static final int LAYOUT_TIMELINEITEMEVENT = 71;

  private static final int LAYOUT_VIEWSIGNUPSTEP1 = 72;

  /**
   * 73 is the highest id and equals the number of layouts, which is also the starting capacity
   * given to both layout tables. Ids up to 100 would still route to internalGetViewDataBinding1. A
   * 101st id would give method index (101 - 1) / 50 = 2, which no branch in getDataBinder handles,
   * so that layout would come back as null.
   */
  private static final int LAYOUT_VMENAVIGATIONVIEW = 73;

  /**
   * Keys are the R.layout ids that callers pass as layoutId to both getDataBinder overloads, and
   * values are the LAYOUT_ ids above. The 73 is only a starting capacity, not a limit. A layout id
   * with no row reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Keys are R.layout resource ids and values are internal ids. Unqualified R resolves to
    // com.pritalia.R because this class is in package com.pritalia, so the qualified and unqualified
    // rows point at the same R class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.account_user_fragment, LAYOUT_ACCOUNTUSERFRAGMENT);
    // SparseIntArray.put replaces the value of an existing key, so a layout id put twice would
    // keep only the later internal id; each R.layout id appears once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.activity_fingerprint, LAYOUT_ACTIVITYFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.activity_pre_home, LAYOUT_ACTIVITYPREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.activity_registration_terms, LAYOUT_ACTIVITYREGISTRATIONTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_carousel, LAYOUT_CELLCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_classic_service, LAYOUT_CELLCLASSICSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_line_pass_header, LAYOUT_CELLLINEPASSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_line_pass_item, LAYOUT_CELLLINEPASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_line_pass_login, LAYOUT_CELLLINEPASSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_navigation, LAYOUT_CELLNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_related_store, LAYOUT_CELLRELATEDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_search, LAYOUT_CELLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store, LAYOUT_CELLSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_timeline_item, LAYOUT_CELLTIMELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tiny_service, LAYOUT_CELLTINYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_fragment, LAYOUT_CONNECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_main, LAYOUT_CONTAINERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dummy_list_item, LAYOUT_DUMMYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.film_header, LAYOUT_FILMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.film_item, LAYOUT_FILMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actus, LAYOUT_FRAGMENTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.fragment_congratulation_loyalty, LAYOUT_FRAGMENTCONGRATULATIONLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.fragment_email_in_use_loyaltycard, LAYOUT_FRAGMENTEMAILINUSELOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_film_detail, LAYOUT_FRAGMENTFILMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_film_list, LAYOUT_FRAGMENTFILMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_point, LAYOUT_FRAGMENTHISTORYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_pass, LAYOUT_FRAGMENTLINEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_alpha, LAYOUT_FRAGMENTLISTALPHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_detail, LAYOUT_FRAGMENTOFFERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_list, LAYOUT_FRAGMENTOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_footer, LAYOUT_FRAGMENTOPTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_details, LAYOUT_FRAGMENTSERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services_plus, LAYOUT_FRAGMENTSERVICESPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_email_validation_form, LAYOUT_FRAGMENTSIGNUPEMAILVALIDATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_form, LAYOUT_FRAGMENTSIGNUPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_interstitial_email_validation_form, LAYOUT_FRAGMENTSIGNUPINTERSTITIALEMAILVALIDATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vme_plan, LAYOUT_FRAGMENTVMEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vme_westfield_plan, LAYOUT_FRAGMENTVMEWESTFIELDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_mall, LAYOUT_FRAGMENTYOURMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fid_banner_item_half, LAYOUT_HOMEFIDBANNERITEMHALF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fid_banner_item_one_third, LAYOUT_HOMEFIDBANNERITEMONETHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_carousel_offers_registration_invite, LAYOUT_HOMEPAGECAROUSELOFFERSREGISTRATIONINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_carousel_stores_registration_invite, LAYOUT_HOMEPAGECAROUSELSTORESREGISTRATIONINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_news, LAYOUT_HOMEPAGENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_news_all, LAYOUT_HOMEPAGENEWSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_offer, LAYOUT_HOMEPAGEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_offer_all, LAYOUT_HOMEPAGEOFFERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_topbrand, LAYOUT_HOMEPAGETOPBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_footer, LAYOUT_ITEMLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.loyalty_activity_toolbar_westfield, LAYOUT_LOYALTYACTIVITYTOOLBARWESTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.map_landing_section, LAYOUT_MAPLANDINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.page_bookmark, LAYOUT_PAGEBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.page_feature_need, LAYOUT_PAGEFEATURENEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.personalized_unlogged_block, LAYOUT_PERSONALIZEDUNLOGGEDBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.section_services_category, LAYOUT_SECTIONSERVICESCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_module_fixed, LAYOUT_SERVICESPLUSMODULEFIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_module_scrollable, LAYOUT_SERVICESPLUSMODULESCROLLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_scrollable_tile, LAYOUT_SERVICESPLUSSCROLLABLETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_small_tile, LAYOUT_SERVICESPLUSSMALLTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_space_header, LAYOUT_SERVICESSPACEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_confirmation, LAYOUT_SMARTPARKCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_no_emplacement, LAYOUT_SMARTPARKNOEMPLACEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_overlay, LAYOUT_SMARTPARKOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_tutorial_overlay, LAYOUT_SMARTPARKTUTORIALOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.string_section, LAYOUT_STRINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_item_event, LAYOUT_TIMELINEITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_signup_step1, LAYOUT_VIEWSIGNUPSTEP1);
    // This block runs once when the class is initialized, so the table is complete before any
    // instance's getDataBinder can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pritalia.R.layout.vme_navigation_view, LAYOUT_VMENAVIGATIONVIEW);
  }

  /**
   * Handles internal ids 1 to 50. For the matching case, it calls equals on the fixed tag literal
   * with the root view's tag as the argument. A tag of another layout, or one that is not a
   * String, never matches and throws IllegalArgumentException naming the layout and the received
   * tag. A match constructs the binding from the component and the view. An id without a case here
   * drops out of the switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Case labels are the LAYOUT_ compile-time constants, so two constants with the same value
    // inside one switch would fail to compile; this catches accidental duplicate numbering within
    // each half.
    switch(internalId) {
      // Example: a root view inflated from account_user_fragment arrives here with internalId 1
      // and must carry the tag layout/account_user_fragment_0 for the binding to be built.
      case  LAYOUT_ACCOUNTUSERFRAGMENT: {
        if ("layout/account_user_fragment_0".equals(tag)) {
          return new AccountUserFragmentBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, keeps a view whose tag names another layout
        // from looking like an unhandled layout to the caller. The message includes the tag
        // actually received.
        throw new IllegalArgumentException("The tag for account_user_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINGERPRINT: {
        if ("layout/activity_fingerprint_0".equals(tag)) {
          return new ActivityFingerprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fingerprint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREHOME: {
        if ("layout/activity_pre_home_0".equals(tag)) {
          return new ActivityPreHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRATIONTERMS: {
        if ("layout/activity_registration_terms_0".equals(tag)) {
          return new ActivityRegistrationTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_terms is invalid. Received: " + tag);
      }
      // The static block maps category_item through the unqualified R, but this case depends only
      // on internal id 5, so how the R reference was written makes no difference here.
      case  LAYOUT_CATEGORYITEM: {
        if ("layout/category_item_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCAROUSEL: {
        if ("layout/cell_carousel_0".equals(tag)) {
          return new CellCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCLASSICSERVICE: {
        if ("layout/cell_classic_service_0".equals(tag)) {
          return new CellClassicServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_classic_service is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLLINEPASSHEADER: {
        if ("layout/cell_line_pass_header_0".equals(tag)) {
          return new CellLinePassHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_line_pass_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLLINEPASSITEM: {
        if ("layout/cell_line_pass_item_0".equals(tag)) {
          return new CellLinePassItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_line_pass_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLLINEPASSLOGIN: {
        if ("layout/cell_line_pass_login_0".equals(tag)) {
          return new CellLinePassLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_line_pass_login is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNAVIGATION: {
        if ("layout/cell_navigation_0".equals(tag)) {
          return new CellNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLRELATEDSTORE: {
        if ("layout/cell_related_store_0".equals(tag)) {
          return new CellRelatedStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_related_store is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSEARCH: {
        if ("layout/cell_search_0".equals(tag)) {
          return new CellSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_search is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSTORE: {
        if ("layout/cell_store_0".equals(tag)) {
          return new CellStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_store is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTIMELINEITEM: {
        if ("layout/cell_timeline_item_0".equals(tag)) {
          return new CellTimelineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_timeline_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTINYSERVICE: {
        if ("layout/cell_tiny_service_0".equals(tag)) {
          return new CellTinyServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_tiny_service is invalid. Received: " + tag);
      }
      // connection_fragment has internal id 17, and (17 - 1) / 50 = 0 sends it to this method.
      case  LAYOUT_CONNECTIONFRAGMENT: {
        if ("layout/connection_fragment_0".equals(tag)) {
          return new ConnectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTAINERMAIN: {
        if ("layout/container_main_0".equals(tag)) {
          return new ContainerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for container_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DUMMYLISTITEM: {
        if ("layout/dummy_list_item_0".equals(tag)) {
          return new DummyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dummy_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILMHEADER: {
        if ("layout/film_header_0".equals(tag)) {
          return new FilmHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for film_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FILMITEM: {
        if ("layout/film_item_0".equals(tag)) {
          return new FilmItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for film_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTUS: {
        if ("layout/fragment_actus_0".equals(tag)) {
          return new FragmentActusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_actus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARCODE: {
        if ("layout/fragment_barcode_0".equals(tag)) {
          return new FragmentBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONGRATULATIONLOYALTY: {
        if ("layout/fragment_congratulation_loyalty_0".equals(tag)) {
          return new FragmentCongratulationLoyaltyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_congratulation_loyalty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILINUSELOYALTYCARD: {
        if ("layout/fragment_email_in_use_loyaltycard_0".equals(tag)) {
          return new FragmentEmailInUseLoyaltycardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_in_use_loyaltycard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILMDETAIL: {
        if ("layout/fragment_film_detail_0".equals(tag)) {
          return new FragmentFilmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_film_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILMLIST: {
        if ("layout/fragment_film_list_0".equals(tag)) {
          return new FragmentFilmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_film_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYPOINT: {
        if ("layout/fragment_history_point_0".equals(tag)) {
          return new FragmentHistoryPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_point is invalid. Received: " + tag);
      }
      // fragment_homepage is id 29; getDataBinder computes (29 - 1) / 50 = 0, so this method
      // builds its binding.
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINEPASS: {
        if ("layout/fragment_line_pass_0".equals(tag)) {
          return new FragmentLinePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_line_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTALPHA: {
        if ("layout/fragment_list_alpha_0".equals(tag)) {
          return new FragmentListAlphaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_alpha is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAIL: {
        if ("layout/fragment_news_detail_0".equals(tag)) {
          return new FragmentNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERSDETAIL: {
        if ("layout/fragment_offers_detail_0".equals(tag)) {
          return new FragmentOffersDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERSLIST: {
        if ("layout/fragment_offers_list_0".equals(tag)) {
          return new FragmentOffersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIONFOOTER: {
        if ("layout/fragment_option_footer_0".equals(tag)) {
          return new FragmentOptionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEDETAILS: {
        if ("layout/fragment_service_details_0".equals(tag)) {
          return new FragmentServiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICESPLUS: {
        if ("layout/fragment_services_plus_0".equals(tag)) {
          return new FragmentServicesPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPEMAILVALIDATIONFORM: {
        if ("layout/fragment_sign_up_email_validation_form_0".equals(tag)) {
          return new FragmentSignUpEmailValidationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_email_validation_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPFORM: {
        if ("layout/fragment_sign_up_form_0".equals(tag)) {
          return new FragmentSignUpFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPINTERSTITIALEMAILVALIDATIONFORM: {
        if ("layout/fragment_sign_up_interstitial_email_validation_form_0".equals(tag)) {
          return new FragmentSignUpInterstitialEmailValidationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_interstitial_email_validation_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREDETAIL: {
        if ("layout/fragment_store_detail_0".equals(tag)) {
          return new FragmentStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVMEPLAN: {
        if ("layout/fragment_vme_plan_0".equals(tag)) {
          return new FragmentVmePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vme_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVMEWESTFIELDPLAN: {
        if ("layout/fragment_vme_westfield_plan_0".equals(tag)) {
          return new FragmentVmeWestfieldPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vme_westfield_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOURMALL: {
        if ("layout/fragment_your_mall_0".equals(tag)) {
          return new FragmentYourMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFIDBANNERITEMHALF: {
        if ("layout/home_fid_banner_item_half_0".equals(tag)) {
          return new HomeFidBannerItemHalfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fid_banner_item_half is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFIDBANNERITEMONETHIRD: {
        if ("layout/home_fid_banner_item_one_third_0".equals(tag)) {
          return new HomeFidBannerItemOneThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fid_banner_item_one_third is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGECAROUSELOFFERSREGISTRATIONINVITE: {
        if ("layout/homepage_carousel_offers_registration_invite_0".equals(tag)) {
          return new HomepageCarouselOffersRegistrationInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_carousel_offers_registration_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGECAROUSELSTORESREGISTRATIONINVITE: {
        if ("layout/homepage_carousel_stores_registration_invite_0".equals(tag)) {
          return new HomepageCarouselStoresRegistrationInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_carousel_stores_registration_invite is invalid. Received: " + tag);
      }
      // Id 49; its tag check uses layout/homepage_news_0, which is also the key getLayoutId
      // resolves for this layout, so both directions agree on the same view.
      case  LAYOUT_HOMEPAGENEWS: {
        if ("layout/homepage_news_0".equals(tag)) {
          return new HomepageNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_news is invalid. Received: " + tag);
      }
      // Id 50, the last case in this method; a layout numbered 51 or above must have its case in
      // internalGetViewDataBinding1 instead.
      case  LAYOUT_HOMEPAGENEWSALL: {
        if ("layout/homepage_news_all_0".equals(tag)) {
          return new HomepageNewsAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_news_all is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder sends only ids 1 to 50 here,
    // and each of them has a case, so this return is not taken. Java still requires it because the
    // switch has no default branch.
    return null;
  }

  /**
   * Applies the same tag check and construction as internalGetViewDataBinding0, for internal ids
   * 51 to 73. getDataBinder picks this method when (id - 1) / 50 is 1. Ids from 74 to 100 would
   * also be routed here, but they have no case, so they would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: homepage_offer is internal id 51, the first case in this method. Its root view
      // must carry the tag layout/homepage_offer_0, or the IllegalArgumentException below is
      // thrown.
      case  LAYOUT_HOMEPAGEOFFER: {
        if ("layout/homepage_offer_0".equals(tag)) {
          return new HomepageOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGEOFFERALL: {
        if ("layout/homepage_offer_all_0".equals(tag)) {
          return new HomepageOfferAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_offer_all is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGETOPBRAND: {
        if ("layout/homepage_topbrand_0".equals(tag)) {
          return new HomepageTopbrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_topbrand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFOOTER: {
        if ("layout/item_list_footer_0".equals(tag)) {
          return new ItemListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_footer is invalid. Received: " + tag);
      }
      // Qualified and unqualified R references in the lookup tables name the same R class, so this
      // case is reached through id 55 like any other layout.
      case  LAYOUT_LOYALTYACTIVITYTOOLBARWESTFIELD: {
        if ("layout/loyalty_activity_toolbar_westfield_0".equals(tag)) {
          return new LoyaltyActivityToolbarWestfieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_activity_toolbar_westfield is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPLANDINGSECTION: {
        if ("layout/map_landing_section_0".equals(tag)) {
          return new MapLandingSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_landing_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEBOOKMARK: {
        if ("layout/page_bookmark_0".equals(tag)) {
          return new PageBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFEATURENEED: {
        if ("layout/page_feature_need_0".equals(tag)) {
          return new PageFeatureNeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_feature_need is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALIZEDUNLOGGEDBLOCK: {
        if ("layout/personalized_unlogged_block_0".equals(tag)) {
          return new PersonalizedUnloggedBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personalized_unlogged_block is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSERVICESCATEGORY: {
        if ("layout/section_services_category_0".equals(tag)) {
          return new SectionServicesCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_services_category is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESPLUSMODULEFIXED: {
        if ("layout/services_plus_module_fixed_0".equals(tag)) {
          return new ServicesPlusModuleFixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_module_fixed is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESPLUSMODULESCROLLABLE: {
        if ("layout/services_plus_module_scrollable_0".equals(tag)) {
          return new ServicesPlusModuleScrollableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_module_scrollable is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESPLUSSCROLLABLETILE: {
        if ("layout/services_plus_scrollable_tile_0".equals(tag)) {
          return new ServicesPlusScrollableTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_scrollable_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESPLUSSMALLTILE: {
        if ("layout/services_plus_small_tile_0".equals(tag)) {
          return new ServicesPlusSmallTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_small_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESSPACEHEADER: {
        if ("layout/services_space_header_0".equals(tag)) {
          return new ServicesSpaceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_space_header is invalid. Received: " + tag);
      }
      // smartpark_confirmation is id 66, and (66 - 1) / 50 = 1 routes it here.
      case  LAYOUT_SMARTPARKCONFIRMATION: {
        if ("layout/smartpark_confirmation_0".equals(tag)) {
          return new SmartparkConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTPARKNOEMPLACEMENT: {
        if ("layout/smartpark_no_emplacement_0".equals(tag)) {
          return new SmartparkNoEmplacementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_no_emplacement is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTPARKOVERLAY: {
        if ("layout/smartpark_overlay_0".equals(tag)) {
          return new SmartparkOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTPARKTUTORIALOVERLAY: {
        if ("layout/smartpark_tutorial_overlay_0".equals(tag)) {
          return new SmartparkTutorialOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_tutorial_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_STRINGSECTION: {
        if ("layout/string_section_0".equals(tag)) {
          return new StringSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for string_section is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMELINEITEMEVENT: {
        if ("layout/timeline_item_event_0".equals(tag)) {
          return new TimelineItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeline_item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNUPSTEP1: {
        if ("layout/view_signup_step1_0".equals(tag)) {
          return new ViewSignupStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signup_step1 is invalid. Received: " + tag);
      }
      // Id 73, the last case. A layout appended after it belongs in this method as long as its id
      // stays at or below 100.
      case  LAYOUT_VMENAVIGATIONVIEW: {
        if ("layout/vme_navigation_view_0".equals(tag)) {
          return new VmeNavigationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vme_navigation_view is invalid. Received: " + tag);
      }
    }
    // Returned for an id routed here that has no case, such as any id from 74 to 100, so
    // getDataBinder passes null back to its caller.
    return null;
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId has no row in
   * INTERNAL_LAYOUT_ID_LOOKUP, which is how this mapper reports a layout it does not handle.
   * Worked path: getLayoutId("layout/homepage_offer_0") gives R.layout.homepage_offer. Passing
   * that here gives internal id 51 and method index (51 - 1) / 50 = 1, and
   * internalGetViewDataBinding1 builds HomepageOfferBindingImpl once the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id with no row, SparseIntArray.get yields 0, and the check below treats 0 as a
    // layout not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so root views of layouts this mapper does
      // not handle are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws RuntimeException instead of returning
      // null, so that failure cannot be mistaken for an unhandled layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split over two methods, 50 each; internal ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Any index other than 0 or 1 matches no branch, and execution falls through to the final
      // return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the chosen switch method had no case for the id and returned null itself.
    return null;
  }

  /**
   * Overload for a binding built over an array of root views; it reads only the tag of views[0].
   * Its switch has no cases, so for any layout in the table it returns null once the tag check
   * passes. It throws RuntimeException when that first view has no tag, and returns null for
   * layouts not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when
    // the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves this switch and reaches the return below, whatever
      // the internal id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag such as layout/cell_store_0 into its R.layout id through
   * InnerLayoutIdLookup. It returns 0 for a null tag or for a tag with no entry. The result is a
   * resource id, not an internal LAYOUT_ id, and is the form getDataBinder expects as its layoutId
   * argument.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, find no entry and give the same 0 below, so this check only
    // returns early. It also avoids touching InnerLayoutIdLookup, which would load that class.
    if (tag == null) {
      return 0;
    }
    // The value is read as an Integer so that a missing key gives null, which the next line maps
    // to 0 instead of auto-unboxing it and throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR field id to its property name through InnerBrLookup, returning null for any id
   * outside 0 to 12, because SparseArray.get returns null for a missing key. Example: 4 gives
   * movie, 10 gives store and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returned unchanged, so a caller passing an unknown id receives null and must handle it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a fresh base adapters DataBinderMapperImpl on each
   * call. That class has the same simple name as this one, so it is written with its full package
   * name; an import would clash with this class's own name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in a nested class. Java initializes a
   * nested class separately from its outer class, so this table is built on the first read of
   * sKeys, not when the mapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR ids and values are the bindable property names. The 14 is a starting capacity,
     * not a bound, and 13 entries are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is the data binding library's _all entry; the named properties follow from 1 to 12.
      sKeys.put(0, "_all");
      sKeys.put(1, "isWestfield");
      sKeys.put(2, "item");
      sKeys.put(3, "hiddenToolbar");
      sKeys.put(4, "movie");
      sKeys.put(5, "isVIPcategory");
      sKeys.put(6, "itemSearch");
      sKeys.put(7, "service");
      sKeys.put(8, "itemHome");
      sKeys.put(9, "storeCategory");
      sKeys.put(10, "store");
      sKeys.put(11, "isPremium");
      // 12 is the highest id stored; any larger id, or a negative one, gives null from
      // convertBrIdToString.
      sKeys.put(12, "user");
    }
  }

  /**
   * Reverse of the tag checks in the switch methods: each key is the exact tag string a case
   * compares against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its
   * key. Like InnerBrLookup, it is initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by String, so lookups compare tags with equals, just as the switch cases do; a tag
     * that differs only in letter case or suffix maps to nothing and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Keys follow the pattern layout/, then the file name, then _0. Each must match the literal
      // in its switch case exactly, or getLayoutId would resolve a tag that getDataBinder then
      // rejects with IllegalArgumentException.
      sKeys.put("layout/account_user_fragment_0", com.pritalia.R.layout.account_user_fragment);
      sKeys.put("layout/activity_fingerprint_0", com.pritalia.R.layout.activity_fingerprint);
      sKeys.put("layout/activity_pre_home_0", com.pritalia.R.layout.activity_pre_home);
      sKeys.put("layout/activity_registration_terms_0", com.pritalia.R.layout.activity_registration_terms);
      // Like the static block of the outer class, this table mixes qualified and unqualified R
      // references; both resolve to the same layout ids, so a lookup does not depend on which form
      // a row uses.
      sKeys.put("layout/category_item_0", R.layout.category_item);
      sKeys.put("layout/cell_carousel_0", R.layout.cell_carousel);
      sKeys.put("layout/cell_classic_service_0", R.layout.cell_classic_service);
      sKeys.put("layout/cell_line_pass_header_0", R.layout.cell_line_pass_header);
      sKeys.put("layout/cell_line_pass_item_0", R.layout.cell_line_pass_item);
      sKeys.put("layout/cell_line_pass_login_0", R.layout.cell_line_pass_login);
      sKeys.put("layout/cell_navigation_0", R.layout.cell_navigation);
      sKeys.put("layout/cell_related_store_0", R.layout.cell_related_store);
      sKeys.put("layout/cell_search_0", R.layout.cell_search);
      sKeys.put("layout/cell_store_0", R.layout.cell_store);
      sKeys.put("layout/cell_timeline_item_0", R.layout.cell_timeline_item);
      sKeys.put("layout/cell_tiny_service_0", R.layout.cell_tiny_service);
      sKeys.put("layout/connection_fragment_0", R.layout.connection_fragment);
      sKeys.put("layout/container_main_0", R.layout.container_main);
      sKeys.put("layout/dummy_list_item_0", R.layout.dummy_list_item);
      sKeys.put("layout/film_header_0", R.layout.film_header);
      sKeys.put("layout/film_item_0", R.layout.film_item);
      sKeys.put("layout/fragment_actus_0", R.layout.fragment_actus);
      sKeys.put("layout/fragment_barcode_0", R.layout.fragment_barcode);
      sKeys.put("layout/fragment_congratulation_loyalty_0", com.pritalia.R.layout.fragment_congratulation_loyalty);
      sKeys.put("layout/fragment_email_in_use_loyaltycard_0", com.pritalia.R.layout.fragment_email_in_use_loyaltycard);
      sKeys.put("layout/fragment_film_detail_0", R.layout.fragment_film_detail);
      sKeys.put("layout/fragment_film_list_0", R.layout.fragment_film_list);
      sKeys.put("layout/fragment_history_point_0", R.layout.fragment_history_point);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_line_pass_0", R.layout.fragment_line_pass);
      sKeys.put("layout/fragment_list_alpha_0", R.layout.fragment_list_alpha);
      sKeys.put("layout/fragment_news_detail_0", R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_offers_detail_0", R.layout.fragment_offers_detail);
      sKeys.put("layout/fragment_offers_list_0", R.layout.fragment_offers_list);
      sKeys.put("layout/fragment_option_footer_0", R.layout.fragment_option_footer);
      sKeys.put("layout/fragment_service_details_0", R.layout.fragment_service_details);
      sKeys.put("layout/fragment_services_plus_0", R.layout.fragment_services_plus);
      sKeys.put("layout/fragment_sign_up_email_validation_form_0", R.layout.fragment_sign_up_email_validation_form);
      sKeys.put("layout/fragment_sign_up_form_0", R.layout.fragment_sign_up_form);
      sKeys.put("layout/fragment_sign_up_interstitial_email_validation_form_0", R.layout.fragment_sign_up_interstitial_email_validation_form);
      sKeys.put("layout/fragment_store_detail_0", R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_vme_plan_0", R.layout.fragment_vme_plan);
      sKeys.put("layout/fragment_vme_westfield_plan_0", R.layout.fragment_vme_westfield_plan);
      sKeys.put("layout/fragment_your_mall_0", R.layout.fragment_your_mall);
      sKeys.put("layout/home_fid_banner_item_half_0", R.layout.home_fid_banner_item_half);
      sKeys.put("layout/home_fid_banner_item_one_third_0", R.layout.home_fid_banner_item_one_third);
      sKeys.put("layout/homepage_carousel_offers_registration_invite_0", R.layout.homepage_carousel_offers_registration_invite);
      sKeys.put("layout/homepage_carousel_stores_registration_invite_0", R.layout.homepage_carousel_stores_registration_invite);
      sKeys.put("layout/homepage_news_0", R.layout.homepage_news);
      sKeys.put("layout/homepage_news_all_0", R.layout.homepage_news_all);
      // Once getDataBinder resolves this layout, it becomes internal id 51, so it is the first tag
      // whose binding internalGetViewDataBinding1 builds.
      sKeys.put("layout/homepage_offer_0", R.layout.homepage_offer);
      sKeys.put("layout/homepage_offer_all_0", R.layout.homepage_offer_all);
      sKeys.put("layout/homepage_topbrand_0", R.layout.homepage_topbrand);
      sKeys.put("layout/item_list_footer_0", R.layout.item_list_footer);
      sKeys.put("layout/loyalty_activity_toolbar_westfield_0", com.pritalia.R.layout.loyalty_activity_toolbar_westfield);
      sKeys.put("layout/map_landing_section_0", com.pritalia.R.layout.map_landing_section);
      sKeys.put("layout/page_bookmark_0", com.pritalia.R.layout.page_bookmark);
      sKeys.put("layout/page_feature_need_0", com.pritalia.R.layout.page_feature_need);
      sKeys.put("layout/personalized_unlogged_block_0", com.pritalia.R.layout.personalized_unlogged_block);
      sKeys.put("layout/section_services_category_0", com.pritalia.R.layout.section_services_category);
      sKeys.put("layout/services_plus_module_fixed_0", R.layout.services_plus_module_fixed);
      sKeys.put("layout/services_plus_module_scrollable_0", R.layout.services_plus_module_scrollable);
      sKeys.put("layout/services_plus_scrollable_tile_0", R.layout.services_plus_scrollable_tile);
      sKeys.put("layout/services_plus_small_tile_0", R.layout.services_plus_small_tile);
      sKeys.put("layout/services_space_header_0", R.layout.services_space_header);
      sKeys.put("layout/smartpark_confirmation_0", R.layout.smartpark_confirmation);
      sKeys.put("layout/smartpark_no_emplacement_0", R.layout.smartpark_no_emplacement);
      sKeys.put("layout/smartpark_overlay_0", R.layout.smartpark_overlay);
      sKeys.put("layout/smartpark_tutorial_overlay_0", R.layout.smartpark_tutorial_overlay);
      sKeys.put("layout/string_section_0", com.pritalia.R.layout.string_section);
      sKeys.put("layout/timeline_item_event_0", R.layout.timeline_item_event);
      sKeys.put("layout/view_signup_step1_0", R.layout.view_signup_step1);
      // Last entry; the map holds 73 tags, one for each row of INTERNAL_LAYOUT_ID_LOOKUP. A layout
      // added to one table without the other resolves in only one direction.
      sKeys.put("layout/vme_navigation_view_0", com.pritalia.R.layout.vme_navigation_view);
    }
  }
}
