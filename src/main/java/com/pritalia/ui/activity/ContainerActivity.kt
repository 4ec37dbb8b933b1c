/*
 * Hosts the app's screens in a single activity and opens them from URLs that come from the launch
 * intent, new intents, the search action, activity results and the configured links. goToURL
 * parses a URL, copies its query parameters into the screen's arguments, picks the screen through
 * menuFragment or detailFragment, updates the menu label and hands the screen to
 * changeMainFragment. Screens that need an account check isUserConnected and otherwise start
 * LoyaltyActivity with a request code. onActivityResult then saves any bookmark carried through
 * the log-in and routes any returned URL. Navigation events from the event bus reach this activity
 * only between onStart and onStop.
 */
package com.pritalia.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.databinding.ContainerMainBinding
import com.pritalia.datas.bean.Bookmark
import com.pritalia.datas.bean.OrchestratorResponse
import com.pritalia.datas.bean.User
import com.pritalia.event.NavEvent
import com.pritalia.helper.UBSharedPreferencesHelper
import com.pritalia.ui.activity.common.URActivity
import com.pritalia.ui.fragment.account.AccountFragment
import com.pritalia.ui.fragment.account.BarcodeFragment
import com.pritalia.ui.fragment.account.FaqFragment
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment
import com.pritalia.ui.fragment.cinemas.MovieListFragment
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.fragment.common.URFragment
import com.pritalia.ui.fragment.homepage.HomePageFragment
import com.pritalia.ui.fragment.infosPratiques.CenterInfosFragment
import com.pritalia.ui.fragment.infosPratiques.ParkingFragment
import com.pritalia.ui.fragment.infosPratiques.YourMallFragment
import com.pritalia.ui.fragment.map.VMEContainerFragment
import com.pritalia.ui.fragment.news.NewsDetailFragment
import com.pritalia.ui.fragment.news.NewsFragment
import com.pritalia.ui.fragment.offers.OffersDetailFragment
import com.pritalia.ui.fragment.offers.OffersListFragment
import com.pritalia.ui.fragment.search.SearchFragment
import com.pritalia.ui.fragment.services.ServiceDetailsFragment
import com.pritalia.ui.fragment.services.ServicesListFragment
import com.pritalia.ui.fragment.services.ServicesSpaceFragment
import com.pritalia.ui.fragment.services.ServicesSpaceInfoFragment
import com.pritalia.ui.fragment.smartart.SmartArtDetailFragment
import com.pritalia.ui.fragment.smartart.SmartArtListFragment
import com.pritalia.ui.fragment.stores.AlphabeticalListFragment
import com.pritalia.ui.fragment.stores.LinePassFragment
import com.pritalia.ui.fragment.stores.RetailerTypeEnum
import com.pritalia.ui.fragment.stores.StoreDetailFragment
import com.pritalia.ui.fragment.stores.StoreListFragment
import com.pritalia.ui.utils.MenuUtils
import com.pritalia.ui.viewmodel.NoticesViewModel
import com.pritalia.ui.widget.Toolbar
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.MainMenuItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscriber

/**
 * The app's main host: the toolbar, the bottom tab bar when the configuration asks for it, the
 * banners and the stack of screens. It routes the app's URLs (`<app_scheme>://menu?target=...`,
 * `<app_scheme>://detail?target=...&id=...`, web links) to their screens, and keeps the user
 * session.
 *
 * The session is kept in a companion, not in Java statics: a static getUser() would clash with the
 * framework's own Context.getUser().
 */
open class ContainerActivity : URActivity() {

    /** Whether the screen's content runs under the toolbar. */
    class ToolbarState {
        @JvmField
        var isOverlay = false
    }

    companion object {
        /**
         * Request codes passed to startActivityForResult; onActivityResult acts on the log-in and
         * register codes.
         */
        const val LOGIN_REQUEST = 128
        const val REGISTER_REQUEST = 256
        const val FINGERPRINT_REQUEST = 777

        /**
         * Companion state lives for the whole process and is shared by every instance of this
         * activity and by Java callers; it starts null again after the process restarts.
         */
        private var user: User? = null
        private var token: String? = null
        /**
         * Holds a tab bar menu item id, not a position.
         */
        private var currentTabItem = 0

        @JvmStatic
        fun getUser(): User? = user

        @JvmStatic
        fun setUser(user: User?) {
            this.user = user
        }

        @JvmStatic
        fun setToken(token: String?) {
            this.token = token
        }

        /**
         * Connected only means a user object is set; the token is not checked.
         */
        @JvmStatic
        fun isUserConnected(): Boolean = user != null

        @JvmStatic
        fun getCurrentTabItem(): Int = currentTabItem

        @JvmStatic
        fun setCurrentTabItem(menuItemId: Int) {
            currentTabItem = menuItemId
        }

        /**
         * Each step of the chain is null-safe, so a missing configuration or feature gives false;
         * only an explicit true gives true.
         */
        @JvmStatic
        fun hasTelmenoDebug(): Boolean =
            ProxyClient.getAppConfiguration()?.features?.map?.telmeno?.debug == true
    }

    private lateinit var binding: ContainerMainBinding
    private val toolbarState = ToolbarState()
    private var currentMenuLabel: String? = null

    override fun getMainLayoutId(): Int = R.layout.container_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.bind returns null when the view is not the root of a data-binding
        // layout; the !! makes that fail here at once.
        binding = DataBindingUtil.bind(findViewById(R.id.drawer_layout))!!
        setSupportActionBar(binding.containerToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The navigation icon acts as back until setProfileIcon replaces its listener.
        binding.containerToolbar.setNavigationOnClickListener { onBackPressed() }

        // A missing configuration or flag hides the tab bar.
        val hasTabBar = ProxyClient.getAppConfiguration()?.features?.hasTabBar == true
        binding.tabBar.visibility = if (hasTabBar) View.VISIBLE else View.GONE
        // Signed out, the card and profile tabs open the log-in screen and stay unselected.
        binding.tabBar.setOnNavigationItemSelectedListener { item ->
            val shown = item.itemId == R.id.tab_bar_home || isUserConnected()
            // The listener's return value decides whether the tapped tab becomes selected, so a
            // signed-out tap on card or profile leaves the previous tab selected.
            if (shown) {
                currentTabItem = item.itemId
            }
            when (item.itemId) {
                R.id.tab_bar_home -> showHomePageView(false)
                R.id.tab_bar_barcode -> openAccountScreen(BarcodeFragment())
                R.id.tab_bar_profile -> openAccountScreen(AccountFragment())
            }
            shown
        }

        // The centre's notice shows over the current screen until dismissed, once a day.
        val noticesViewModel = ViewModelProviders.of(this).get(NoticesViewModel::class.java)
        // Observed with the activity as lifecycle owner, so notices are delivered only while it is
        // started and the observer is removed when it is destroyed.
        noticesViewModel.noticesLiveData.observe(this) { notices ->
            if (!mDataManager.getNoticesAlreadyDisplay(notices)) {
                (currentFragment as? URContainerFragment)?.showNotices(notices)
            }
        }

        // A ViewModel from ViewModelProviders outlives a configuration change and the fragment
        // manager restores the stack, so the home page and the notices are loaded only on a fresh
        // start.
        if (savedInstanceState == null) {
            showHomePageView(false)
            // The launch URL is routed after the home page is shown, so its screen opens over
            // home.
            intent.data?.let { goToURL(it.toString(), false) }
            noticesViewModel.loadNotices()
        }
    }

    /** A search action for the screens that want one. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt whenever it is invalidated, each time asking the current screen
        // whether it wants the search icon.
        if (currentFragment?.showSearchIcon() == true) {
            menuInflater.inflate(R.menu.menu_actionbar_search, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionbar_search) {
            // Search goes through the URL routing like any menu target, so it gets the same
            // arguments and label handling.
            goToURL(getString(R.string.app_scheme) + "://menu?target=search", true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A URL delivered to the running instance opens without animation, just as it does at
        // launch.
        intent.data?.let { goToURL(it.toString(), false) }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the two calls paired; events posted
        // while the activity is stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onChangeMainFragment(animation: Boolean) {
        // Every screen change hides the bookmark banner that an earlier save may have shown.
        binding.bookmarkedBanner.visibility = View.GONE
    }

    /**
     * Back leaves the current screen; from the last one it goes home, and from home it leaves.
     */
    override fun onBackPressed() {
        val current = currentFragment
        // The current screen handles back first; when it reports that it did, nothing else
        // happens.
        if (current != null && current.overrideBackPressed()) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (current !is HomePageFragment) {
            showHomePageView(true)
        } else {
            finish()
        }
    }

    // ------------------------------------------------------------------
    // Routing
    // ------------------------------------------------------------------

    fun goToURL(url: String?, animation: Boolean) {
        goToURL(url, animation, null)
    }

    fun goToURL(url: String?, title: String?, animation: Boolean) {
        // The title is set after routing, whether or not a screen was opened.
        goToURL(url, animation, null)
        if (title != null) {
            setActionBarTitle(title)
        }
    }

    /**
     * Opens the screen of an app URL, with the data and the URL's other query parameters added to
     * its arguments; a web link opens in the browser. An unknown target is ignored.
     */
    fun goToURL(url: String?, animation: Boolean, data: Bundle?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val uri = Uri.parse(url)
        if (uri.scheme == getString(R.string.app_scheme)) {
            // A URL on the app scheme with no target opens nothing.
            val target = uri.getQueryParameter("target") ?: return
            // A copy is used, so the caller's bundle is left unchanged.
            val arguments = Bundle(data ?: Bundle())
            // Every query parameter other than target and id is added as a string. Example:
            // menu?target=offers&category=food gives category=food, and fromMenu=true is added
            // below.
            for (name in uri.queryParameterNames - setOf("target", "id")) {
                arguments.putString(name, uri.getQueryParameter(name))
            }
            // The host picks the table. menuFragment may act by itself (home, the external link,
            // log-in) and return null, in which case nothing more happens here.
            val fragment = when (uri.host) {
                "menu" -> menuFragment(target, arguments)
                "detail" -> detailFragment(target, uri.getQueryParameter("id"), arguments)
                else -> null
            } ?: return
            // Set only once a screen was chosen, so that screen can tell a menu entry from a
            // detail.
            arguments.putBoolean("fromMenu", uri.host == "menu")
            // A screen that already has arguments gets the new ones merged in rather than
            // replaced.
            if (fragment.arguments == null) {
                fragment.arguments = arguments
            } else {
                fragment.requireArguments().putAll(arguments)
            }
            // A detail without a menu item of its own keeps the label, the title of the list it
            // is opened over.
            val label = menuItem(target)?.name
            // Example: menu target "offers" with a menu item named "Offers" sets the label to
            // "Offers", and a menu target without an item clears it. Detail target "offer" has no
            // item, so the label is left as it was.
            if (label != null || uri.host == "menu") {
                currentMenuLabel = label
            }
            changeMainFragment(fragment, animation, true)
        } else if (uri.scheme == "http" || uri.scheme == "https") {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * The menu map is looked up by target; an entry that is not a MainMenuItem gives null.
     */
    private fun menuItem(target: String): MainMenuItem? =
        MenuUtils.getMapMenuItem(this)[target] as? MainMenuItem

    private fun menuFragment(target: String, arguments: Bundle): URFragment? = when (target) {
        "home" -> null.also { showHomePageView(false) }
        "stores", "restaurants", "establishment" -> {
            // The three targets share one list screen, and the target argument selects which list
            // it shows.
            arguments.putString(StoreListFragment.TARGET, target)
            StoreListFragment()
        }
        "offers" -> OffersListFragment()
        "news" -> NewsFragment()
        "movies" -> MovieListFragment()
        "services" -> ServicesListFragment()
        "practicalInformation" -> CenterInfosFragment()
        "parking" -> ParkingFragment()
        "search" -> SearchFragment()
        "linePass" -> LinePassFragment()
        "servicesSpace" -> ServicesSpaceFragment()
        "servicesSpaceInfo" -> ServicesSpaceInfoFragment()
        "yourMall" -> YourMallFragment()
        "faq" -> FaqFragment()
        "clickAndService" -> null.also { goToURL(ProxyClient.getAppConfiguration()?.links?.clickAndService, true) }
        "map" -> VMEContainerFragment()
        "smartArt" -> SmartArtListFragment()
        "bookmarks" -> if (isUserConnected()) BookmarkFragment() else null.also { openLogin() }
        "account" -> if (isUserConnected()) AccountFragment() else null.also { openLogin() }
        "barcode" -> if (isUserConnected()) BarcodeFragment() else null.also { openLogin() }
        else -> null
    }

    private fun detailFragment(target: String, id: String?, arguments: Bundle): URFragment? {
        // Every detail needs an id; without one nothing opens.
        if (id == null) {
            return null
        }
        return when (target) {
            "offer" -> OffersDetailFragment().also { arguments.putString("OFFERS_ID_KEY", id) }
            "news" -> NewsDetailFragment().also { arguments.putString("NEWS_ID_KEY", id) }
            "movie" -> MovieDetailFragment().also { arguments.putString("MOVIE_ID", id) }
            "store", "restaurant" -> StoreDetailFragment().also {
                arguments.putString("STORE_ID", id)
                // The list target is derived from the detail target, so the store screen gets the
                // same kind of argument as the list screens.
                arguments.putString(StoreListFragment.TARGET, RetailerTypeEnum.getTargetByType(target))
            }
            "service" -> ServiceDetailsFragment().also { arguments.putString("id", id) }
            "smartArt" -> SmartArtDetailFragment().also { arguments.putString(SmartArtDetailFragment.ARTWORK_ID, id) }
            else -> null
        }
    }

    private fun openAccountScreen(fragment: URFragment) {
        if (isUserConnected()) {
            changeMainFragment(fragment, false, true)
        } else {
            openLogin()
        }
    }

    private fun openLogin() {
        // The LOGIN_REQUEST code routes the result to onActivityResult's bookmark and URL
        // handling.
        startActivityForResult(Intent(this, LoyaltyActivity::class.java).putExtra("prehomeReason", "prehomeLogin"), LOGIN_REQUEST)
    }

    /**
     * Shows a new home page in place of the whole stack, e.g. after the lexical changed.
     */
    fun showHomePageView(animation: Boolean) {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack entry,
        // and the Immediate form does it before the next line runs.
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The screen the pop brought back is replaced at once: without its entry slide, its view
        // leaves with it instead of being drawn as it goes.
        currentFragment?.view?.clearAnimation()
        // Tab, label and screen are all reset together, so the home tab is the one selected and no
        // list title survives.
        currentTabItem = R.id.tab_bar_home
        currentMenuLabel = null
        changeMainFragment(HomePageFragment(), animation, false)
    }

    fun getCurrentMenuLabel(): String? = currentMenuLabel

    // ------------------------------------------------------------------
    // Toolbar
    // ------------------------------------------------------------------

    fun getToolbar(): Toolbar = binding.containerToolbar

    fun getMallTitle(): TextView = binding.toolbarTitle

    fun getToolbarState(): ToolbarState = toolbarState

    override fun setActionBarTitle(title: String?) {
        binding.toolbarTitle.text = title
    }

    fun hideToolbar() {
        binding.toolbarLayout.visibility = View.GONE
    }

    /** Not while a home page is current: a home page that goes away must not undo the new one's. */
    fun restoreToolBar() {
        if (currentFragment is HomePageFragment) {
            return
        }
        binding.toolbarLayout.visibility = View.VISIBLE
        setToolbarTransparency(255)
        removeToolbarOverlay()
    }

    /** alpha from 0 (see-through) to 255 (opaque). */
    fun setToolbarTransparency(alpha: Int) {
        // mutate() gives this view its own drawable state, so the alpha does not change other
        // views that share the same background; a null background is skipped.
        binding.toolbarLayout.background?.mutate()?.alpha = alpha
    }

    fun setToolbarOverlay() {
        setContentBelowToolbar(false)
    }

    fun removeToolbarOverlay() {
        setContentBelowToolbar(true)
    }

    private fun setContentBelowToolbar(below: Boolean) {
        // Only the flag changes here; screens read it back through getToolbarState.
        toolbarState.isOverlay = !below
    }

    /** The profile icon leads to the account. */
    fun setProfileIcon(context: Context?, toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_profile)
        // The first tap opens the account and then turns the icon back into a back button, so the
        // profile behaviour lasts for one tap.
        toolbar.setNavigationOnClickListener {
            openAccountScreen(AccountFragment())
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    // ------------------------------------------------------------------
    // Banners and overlays
    // ------------------------------------------------------------------

    /** The current screen shows the banner. */
    fun showBookmarkedBanner(bookmarkType: String?) {
        (currentFragment as? URContainerFragment)?.showBookmarkedBanner(bookmarkType)
    }

    fun showErrorView() {
        binding.loader.visibility = View.GONE
        // The loader is hidden before the toast, so an error never leaves the spinner showing.
        Toast.makeText(this, getString("error_webservice"), Toast.LENGTH_LONG).show()
    }

    fun hideErrorView() {
        binding.loader.visibility = View.GONE
    }

    /** Draws the screen's content into the blur image shown behind the overlay. */
    fun setBlurredBackground(target: View) {
        val content = binding.containerMainLayout
        // A view that has not been laid out yet has no size to draw, so no blur is shown.
        if (content.width == 0 || content.height == 0) {
            return
        }
        // The bitmap is a quarter of the content size and the canvas is scaled to match, so the
        // whole content fits. Example: 1080 by 1920 content gives a 270 by 480 bitmap, which the
        // image view scales back up.
        val bitmap = Bitmap.createBitmap(content.width / 4, content.height / 4, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(0.25f, 0.25f)
        content.draw(canvas)
        binding.blurImage.setImageBitmap(bitmap)
        binding.blurImage.visibility = View.VISIBLE
    }

    // ------------------------------------------------------------------
    // Navigation events and results
    // ------------------------------------------------------------------

    @Subscribe
    fun onNavEvent(event: NavEvent.GoServiceDetailsEvent) {
        // Each detail event carries a ready-made arguments bundle and opens its screen with
        // animation.
        changeMainFragment(ServiceDetailsFragment().apply { arguments = event.serviceDetailsArgsBundle }, true, true)
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.GoMovieDetailsEvent) {
        changeMainFragment(MovieDetailFragment().apply { arguments = event.movieDetailsArgsBundle }, true, true)
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.GoNewsDetailsEvent) {
        changeMainFragment(NewsDetailFragment().apply { arguments = event.newsDetailsArgsBundle }, true, true)
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.GoStoreListFromCategory) {
        changeMainFragment(AlphabeticalListFragment().apply { arguments = event.alphabeticalListFragmentBundle }, true, true)
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.GoLogin) {
        // Same log-in request as openLogin, with the origin of the event added.
        startActivityForResult(Intent(this, LoyaltyActivity::class.java)
            .putExtra("prehomeReason", "prehomeLogin").putExtra("ORIGIN", event.origin), LOGIN_REQUEST)
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.GoRegister) {
        startActivityForResult(Intent(this, LoyaltyActivity::class.java)
            .putExtra("prehomeReason", "prehomeRegister"), REGISTER_REQUEST)
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.GoAuthForBookmarkWithResult) {
        // The bookmark travels as JSON; onActivityResult saves whatever the result returns under
        // the bookmarkToSave extra.
        startActivityForResult(Intent(this, LoyaltyActivity::class.java)
            .putExtra("prehomeReason", event.prehomeReason).putExtra("ORIGIN", event.origin)
            .putExtra("bookmarkToSave", event.bookmarkJsonStr), LOGIN_REQUEST)
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.ShowBookmark) {
        showBookmarkedBanner(event.bookmarkOriginType)
    }

    /**
     * The account's "see more" and "Scan your receipts" post the home page's loyalty events, which
     * the home page takes only while it shows: elsewhere they open what it opens. The banner shows
     * to a premium member who scans, whom the home page sends to the premium screen (programme
     * version 2) or to the account.
     */
    @Subscribe
    fun onNavEvent(event: NavEvent.GoFIDprogramIntroduction) {
        if (currentFragment !is HomePageFragment) {
            HomePageFragment.goFIDprogramDiscovery(this)
        }
    }

    @Subscribe
    fun onNavEvent(event: NavEvent.GoFID) {
        // Every condition must hold; otherwise the event does nothing here.
        if (currentFragment !is HomePageFragment && ProxyClient.getLoyaltyConfig()?.version == 2
            && ProxyClient.getLoyaltyConfig()?.premium?.transactionConnect?.externalRegistration != null) {
            Analytics.getInstance(this).accountEventBanner("scan_ticket")
            startActivity(Intent(this, LoyaltyPremiumActivity::class.java)
                .putExtra("loyalty_premium_source", "edition").putExtra("ORIGIN", "Account"))
        }
    }

    /**
     * After log-in or sign-up, the bookmark that asked for it is saved; a loyalty screen may send
     * back the URL of where to go.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result neither saves a bookmark nor routes a URL.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The bookmark is saved only after a log-in or sign-up that left a user set.
        if ((requestCode == LOGIN_REQUEST || requestCode == REGISTER_REQUEST) && isUserConnected()) {
            data?.getStringExtra("bookmarkToSave")?.let { saveBookmark(Gson().fromJson(it, Bookmark::class.java)) }
        }
        // A returned URL is routed for every request code.
        data?.data?.let { goToURL(it.toString(), true) }
    }

    private fun saveBookmark(bookmark: Bookmark) {
        // On failure only the error toast shows; the user's bookmarks are left unchanged.
        mDataManager.createBookmark(bookmark).subscribe(object : Subscriber<OrchestratorResponse<*>>() {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                showErrorView()
            }

            override fun onNext(response: OrchestratorResponse<*>) {
                // Only status 201 updates the user; any other status does nothing and shows no
                // error.
                if (response.status == 201) {
                    ContainerActivity.getUser()?.addBookmark(bookmark)
                    // The updated user is stored, so it keeps the new bookmark.
                    UBSharedPreferencesHelper.setConnectedUser(ContainerActivity.getUser())
                    showBookmarkedBanner(bookmark.type)
                }
            }
        })
    }
}
