/*
 * Base for screens hosted in the container activity. On create it clears overlays left by the
 * previous screen; on resume it sets the action bar title and matches the back arrow and tab bar
 * to the activity. Its helpers drive overlays that live in the activity's layout, not in the
 * fragment's own views: the login incitation pager, the top notification, the map banner, the
 * notices banner, the bookmarked banner and the tutorial overlay. Each view is looked up by id on
 * every call, so every subclass works on the same shared views. Tutorials come from the proxy
 * client's app configuration, and display counters are saved through the data manager. The
 * tutorialOnScreen flag ties the tutorial overlay to this fragment, so pausing hides it and a back
 * press closes it.
 */
package com.pritalia.ui.fragment.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.callback.LoginIncitationCallback;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.service.AnalyticsLocationProvider;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.bean.LoginIncitationPageBean;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.account.bookmark.BookmarkPageFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.search.SearchFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.NotifSwiper;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.widget.CustomBottomNavigationView;
import com.pritalia.ui.widget.Toolbar;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterNotices;
import com.prinedor.proxyclient.model.remote.Text;
import com.prinedor.proxyclient.model.remote.Tutorial;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses get the shared overlay helpers and may override delegateAction and the three
 * animation hooks, which do nothing by default. All helpers reach views through getActivity().
 * Most check for a detached fragment first, but the tutorial and login incitation paths assume an
 * attached ContainerActivity.
 */
public abstract class URContainerFragment extends URFragment {

    /**
     * Read from the "fromMenu" argument in onCreate. Bundle.getBoolean returns false when the key
     * is absent, so screens opened without that argument keep false.
     */
    private boolean mFromMenu = false;


    /**
     * Id of the tab bar item this screen belongs to. Zero or less means the screen has no tab of
     * its own, and onResume then adopts the item stored on ContainerActivity. Subclasses set a
     * positive id to force their own tab.
     */
    protected int currentTabItem = 0;

    /** Whether the shared tutorial overlay shows a tutorial of this screen. */
    private boolean tutorialOnScreen = false;

    /**
     * Runs before the view exists. The activity-level views it touches are looked up with null
     * checks, because an activity may lack the banner or toolbar title.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment takes part in the options menu, so the activity's menu callbacks reach it.
        setHasOptionsMenu(true);

        if (getActivity() != null) {
            // The banner label text is set on every create, so it follows the current getString
            // lookup even if the banner was shown by an earlier screen.
            TextView bannerLabel = getActivity().findViewById(R.id.map_banner_click_store_label);
            if (bannerLabel != null) {
                bannerLabel.setText(getString("map.banner.click.store"));
            }
            TextView tv = getActivity().findViewById(R.id.toolbar_title);
            if (tv != null) {
                tv.setText(getString(R.string.pritalia_mall_name));
            }
        }
        // A notification or map banner still visible from the previous screen would otherwise stay
        // over this one, because both belong to the activity and not to the fragment.
        if (hasNotif()) {
            hideNotif();
        }
        if (hasMapBanner()) {
            hideMapBanner();
        }
        if (getArguments() != null) {
            // Only read when arguments exist; a fragment created without a bundle keeps the
            // field's default of false.
            mFromMenu = getArguments().getBoolean("fromMenu");
        }

        // The cast assumes the host is a URActivity; any other host throws ClassCastException
        // here.
        if (((URActivity) getActivity()).getActionBarSearchingMode()) {
            // refresh action bar buttons
            getActivity().invalidateOptionsMenu();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is taken from the activity's current menu label on every resume, so returning
        // from a child screen restores this screen's label.
        setTitle(getTitle(getActivity()));

        // Toolbar and tab bar handling only applies inside ContainerActivity, and only when the
        // loaded app configuration reports a tab bar. Otherwise the navigation icon and tab
        // selection are left as the activity set them.
        if (getActivity() != null && (getActivity() instanceof ContainerActivity) && (ProxyClient.INSTANCE.getAppConfiguration() != null) && (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar())) {
            Toolbar toolbar = ((ContainerActivity) getActivity()).getToolbar();

            // First handle presence of left button
            if (this instanceof HomePageFragment || this instanceof SearchFragment || this instanceof BarcodeFragment || this instanceof BookmarkFragment || this instanceof BookmarkPageFragment || this instanceof AccountFragment) {
                // These six screen types are top-level tab destinations, so they show no
                // navigation icon. Every other subclass gets the back arrow.
                toolbar.setNavigationIcon(null);
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_action_back);
            }

            // Then determine which icon should be shown in tab bar
            if (currentTabItem > 0) {
                // A positive id is pushed to ContainerActivity's static store, so screens pushed
                // on top with an id of zero take this tab. For example, a screen opened from tab 7
                // with currentTabItem 0 reads 7 back on the next line's branch.
                ContainerActivity.setCurrentTabItem(currentTabItem);
            } else {
                currentTabItem = ContainerActivity.getCurrentTabItem();
            }
            if (currentTabItem > 0) {
                // setUpdateIcon(true) comes before setSelectedItemId, so the custom view refreshes
                // its icons for the selection that follows. Nothing is selected when no positive
                // id was found anywhere.
                CustomBottomNavigationView tabBar = getActivity().findViewById(R.id.tab_bar);
                tabBar.setUpdateIcon(true);
                tabBar.setSelectedItemId(currentTabItem);

            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The error view belongs to the activity, so it is hidden when this fragment pauses so it
        // does not linger over the next fragment. So is this screen's tutorial.
        hideErrorView();
        if (tutorialOnScreen && getActivity() != null) {
            tutorialOnScreen = false;
            getActivity().findViewById(R.id.tuto_container_homepage).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Show title of current fragment
     *
     * @param context activity
     * @return title
     */
    public String getTitle(Context context) {
        // The context parameter is not read. The label comes only from the hosting
        // ContainerActivity, and the result is an empty string when the host is of another type or
        // has no current label, never null.
        String title;

        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ContainerActivity activity = (ContainerActivity) getActivity();
            if (activity.getCurrentMenuLabel() != null) {
                title = activity.getCurrentMenuLabel();

            } else {
                title = "";
            }

        } else {
            title = "";
        }

        return title;
    }

    /**
     * Sets the current's fragment title into the URActivity's action bar
     *
     * @param title
     */
    protected void setTitle(String title) {
        // A detached fragment is skipped silently, so calling this before attach or after detach
        // changes nothing.
        URActivity activity = (URActivity) getActivity();
        if (activity != null) {
            activity.setActionBarTitle(title);
        }
    }

    @Override
    protected void showErrorView() {
        // The loader is removed first, so a spinner does not stay on top of the error view. The
        // call does nothing outside a ContainerActivity.
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            removeLoader();
            ContainerActivity containerActivity = (ContainerActivity) getActivity();
            containerActivity.showErrorView();
        }
    }

    @Override
    protected void hideErrorView() {
        // Only ContainerActivity owns an error view, so other hosts are left unchanged.
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ContainerActivity containerActivity = (ContainerActivity) getActivity();
            containerActivity.hideErrorView();
        }
    }

    /**
     * Let us override the back pressed button thingy
     *
     * @return
     */
    @Override
    public boolean overrideBackPressed() {
        // The overlay counts as open whenever it is not GONE. This includes INVISIBLE, as during
        // the 250 ms start delay of the fade-in in showTutorial. In that case back closes the
        // tutorial and returns true, so the activity does not pop the screen.
        FrameLayout frameTuto = (FrameLayout) getActivity().findViewById(R.id.tuto_container_homepage);
        if (frameTuto != null && frameTuto.getVisibility() != View.GONE) {
            closeTurorial();
            return true;
        }
        return false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // super usually yields null for XML animation resources. nextAnim is then loaded by hand,
        // so a listener can still be attached below. When nextAnim is zero there is no animation,
        // and the three hooks are never called for that transaction.
        Animation a = super.onCreateAnimation(transit, enter, nextAnim);
        if (a == null) {
            // Si aucune animation trouvée, on en lance une nous même 😏
            if (nextAnim != 0) {
                a = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }
        }

        if (a != null) {
            // Forwards the transition's lifecycle to the overridable hooks. Subclasses can wait
            // for the enter animation to end before doing heavy work, such as updating a calendar.
            a.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    URContainerFragment.this.onAnimationStarted();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    URContainerFragment.this.onAnimationEnded();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    URContainerFragment.this.onAnimationRepeated();
                }
            });
        }

        return a;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected Bundle getAnalyticsActivityExtra() {
        // Supplies the geolocation bundle from the shared AnalyticsLocationProvider as extra data
        // for analytics events of this screen.
        return AnalyticsLocationProvider.getInstance().getGeolocBundle();
    }


    public User getUtilisateur() {
        // Reads the user stored statically on ContainerActivity. Every fragment therefore sees the
        // same instance, whichever activity hosts it.
        return ContainerActivity.getUser();
    }

    //------------------------------------
    // Login Incitation
    //------------------------------------

    /**
     * Démarre le mode de l'incitation de login
     *
     * @param list   Liste des pages de pédagogie
     * @param dialog
     */
    protected void showLoginIncitation(List<LoginIncitationPageBean> list, int dialog) {
        // No callback is passed, so the close button only hides the overlay and nothing else is
        // told.
        this.showLoginIncitation(list, dialog, null);
    }

    /**
     * Démarre le mode de l'incitation de login
     *
     * @param list     Liste des pages de pédagogie
     * @param dialog
     * @param listener Listener intercepter le retour de cette popup
     */
    private void showLoginIncitation(final List<LoginIncitationPageBean> list, int dialog, final LoginIncitationCallback listener
    ) {

        // fillAfter keeps the overlay at the slide-up end position once the animation finishes.
        // Without it the view would snap back to its layout position.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        anim.setFillAfter(true);

        // requireNonNull turns a detached fragment into a NullPointerException at this point, not
        // later. The cast below also requires a ContainerActivity host.
        FrameLayout incitationLayout = Objects.requireNonNull(getActivity()).findViewById(R.id.login_incitation);
        // View.setOnClickListener marks the view clickable even with a null listener. Taps on the
        // overlay are then consumed and do not reach the screen beneath.
        incitationLayout.setOnClickListener(null);
        ((ContainerActivity) getActivity()).setBlurredBackground(incitationLayout);
        incitationLayout.setVisibility(View.VISIBLE);
        incitationLayout.startAnimation(anim);

        ViewPager pager = getActivity().findViewById(R.id.login_incitation_pager);
        // The adapter holds the caller's list by reference, so the list must not change size while
        // the pager shows it. Page count is list.size(), and an empty list shows the overlay with
        // no pages.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @NotNull
            @Override
            public Object instantiateItem(@NotNull ViewGroup container, final int position) {
                // Inflated without a parent, then added to the container below. ViewPager owns the
                // page from addView until destroyItem removes it.
                View itemView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.login_incitation_page, null);

                // The background image and the layer are activity views shared by all pages. Each
                // instantiated page overwrites them with its own background settings.
                ImageView background = getActivity().findViewById(R.id.background_image);
                LinearLayout layer = getActivity().findViewById(R.id.layer);
                ImageView image = itemView.findViewById(R.id.login_incitation_image);
                TextView title = itemView.findViewById(R.id.login_incitation_title);
                TextView subtitle = itemView.findViewById(R.id.login_incitation_subtitle);
                LoginIncitationPageBean item = list.get(position);
                image.setImageResource(item.getImageResource());
                title.setText(item.getTitle());
                subtitle.setText(item.getSubtitle());

                // With a background image the layer becomes fully transparent (0x0) so the image
                // shows through. Without one the image is cleared and the layer turns black.
                if (item.getBackgroundImage() != null) {
                    background.setImageDrawable(item.getBackgroundImage());
                    layer.setBackgroundColor(0x0);
                } else {
                    background.setImageDrawable(null);
                    layer.setBackgroundColor(getResources().getColor(R.color.BLACK));
                }

                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
                // Pairs with instantiateItem. The object returned there is the page view itself,
                // which is why isViewFromObject compares by identity.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
                return view == object;
            }
        });

        // The circle indicator is only bound for two or more pages; a single page shows no
        // position dots.
        if (list.size() > 1) {
            CirclePageIndicator indicator = getActivity().findViewById(R.id.login_incitation_circles);
            indicator.setViewPager(pager);
        }

        ImageView close = getActivity().findViewById(R.id.login_incitation_close);
        Button delegate_button = getActivity().findViewById(R.id.login_incitation_ok_button);
        LinearLayout layer = getActivity().findViewById(R.id.layer);


        delegate_button.setText(getString("label.ok"));

        // The overlay is hidden before the listener's onCancel runs, so the callback sees the
        // overlay already sliding away.
        close.setOnClickListener(v -> {
            hideLoginIncitation();
            if (listener != null) {
                listener.onCancel();
            }
        });

        // The OK button defers to delegateAction, which does nothing unless a subclass overrides
        // it. The base class never hides the overlay from this button.
        delegate_button.setOnClickListener(v -> delegateAction());

        // Mode 2 shows the layer and hides OK, leaving only the close cross. Mode 3 shows the
        // layer and OK but hides the cross. Any other value leaves visibilities exactly as the
        // previous display set them.
        switch (dialog) {
            default:
                break;


            case 2:
                layer.setVisibility(View.VISIBLE);
                delegate_button.setVisibility(View.GONE);
                break;

            case 3:
                layer.setVisibility(View.VISIBLE);
                delegate_button.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Hook for the login incitation OK button; the base version does nothing.
     */
    protected void delegateAction() {
    }

    /**
     * Cache la page d'incitation de login s'il y en avait une d'affichée
     */
    public void hideLoginIncitation() {
        // Safe to call when no overlay is showing. It still plays the slide-down on the view and
        // ends with it GONE.
        if (getActivity() != null) {
            ImageView close = getActivity().findViewById(R.id.login_incitation_close);
            // The close listener is removed right away, so taps during the slide-down cannot run
            // hide or onCancel a second time.
            close.setOnClickListener(null);
            final FrameLayout incitationLayout = getActivity().findViewById(R.id.login_incitation);

            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // clearAnimation drops the fillAfter transform before the view goes GONE. The
                    // next slide-up then starts from a clean state.
                    incitationLayout.clearAnimation();
                    incitationLayout.setVisibility(View.GONE);
                }
            });

            incitationLayout.startAnimation(anim);
        }
    }

    //------------------------------------
    // Notification
    //------------------------------------

    /**
     * Affiche la notification pendant une durée indéterminée
     *
     * @param idIcon   Id de l'icône à afficher
     * @param title    Titre de la notif
     * @param subTitle Texte complémentaire du titre
     */
    public void showNotif(int idIcon, String title, String subTitle) {
        // The notification gets no click listener, so taps on it do nothing. The touch listener
        // for swiping is still installed.
        showNotif(idIcon, title, subTitle, null);
    }

    /**
     * Affiche la notification pendant une durée indéterminée
     *
     * @param idIcon   Id de l'icône à afficher
     * @param title    Titre de la notif
     * @param subTitle Texte complémentaire du titre
     */
    protected void showNotif(int idIcon, String title, String subTitle, View.OnClickListener onClickListener) {
        // The subtitle row collapses when subTitle is empty, so a title-only notification takes a
        // single line. The text is still set, so the row is ready if it is shown again.
        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            ImageView imageView = getActivity().findViewById(R.id.notification_image);
            TextView titleView = getActivity().findViewById(R.id.notification_title);
            TextView summaryView = getActivity().findViewById(R.id.notification_subtitle);
            ImageView chevron_notif = getActivity().findViewById(R.id.chevron_notif);

            if (StringUtils.isEmpty(subTitle)) {
                summaryView.setVisibility(View.GONE);
            } else {
                summaryView.setVisibility(View.VISIBLE);
            }

            imageView.setImageResource(idIcon);
            titleView.setText(title);
            summaryView.setText(subTitle);

            titleView.setVisibility(View.VISIBLE);
            notif.setVisibility(View.VISIBLE);
            chevron_notif.setVisibility(View.VISIBLE);

            // The click listener is always replaced. Passing null removes one left by an earlier
            // notification, which would otherwise still act on the new one.
            if (onClickListener != null) {
                notif.setOnClickListener(onClickListener);
            } else {
                notif.setOnClickListener(null);
            }

            // A new NotifSwiper is made on every call, so swipe tracking starts fresh for each
            // notification.
            notif.setOnTouchListener(new NotifSwiper(notif));
        }
    }


    /**
     * Affiche la notification pendant une durée indéterminée (pour le cas d'une seule ligne de texte)
     *
     * @param text Texte à afficher
     */
    protected void showNotif(String text, View.OnClickListener onClickListener) {
        // Single-line variant: the title row is hidden and the text goes into the subtitle view.
        // When text is empty both rows are hidden and only the error icon shows.
        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            ImageView imageView = getActivity().findViewById(R.id.notification_image);
            TextView titleView = getActivity().findViewById(R.id.notification_title);
            TextView summaryView = getActivity().findViewById(R.id.notification_subtitle);
            ImageView chevron_notif = getActivity().findViewById(R.id.chevron_notif);

            if (StringUtils.isEmpty(text)) {
                summaryView.setVisibility(View.GONE);
            } else {
                summaryView.setVisibility(View.VISIBLE);
            }
            // The icon is always the error icon here, whatever the caller shows.
            imageView.setImageResource(R.drawable.ico_notif_error);
            summaryView.setText(text);
            titleView.setVisibility(View.GONE);
            notif.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the chevron still takes its space and the layout width
            // matches the two-line variant.
            chevron_notif.setVisibility(View.INVISIBLE);

            if (onClickListener != null) {
                notif.setOnClickListener(onClickListener);
            } else {
                notif.setOnClickListener(null);
            }
            notif.setOnTouchListener(new NotifSwiper(notif));
        }
    }

    /**
     * Cache la notification
     */
    protected void hideNotif() {
        // clearAnimation and setAnimation(null) come first, so a running or filled-after animation
        // cannot keep the view drawn after it is set GONE.
        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            if (notif != null) {
                notif.clearAnimation();
                notif.setAnimation(null);
                notif.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Permet de savoir si une notification est déjà affiché
     *
     * @return
     */
    private boolean hasNotif() {
        // Only VISIBLE counts. An INVISIBLE notification, or an activity without the view, reports
        // false.
        boolean hasNotif = false;
        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            if (notif != null) {
                hasNotif = notif.getVisibility() == View.VISIBLE;
            }
        }
        return hasNotif;
    }

    //------------------------------------
    // Bannière Map
    //------------------------------------

    /**
     * fr Affiche la bannière pendant une durée infite
     **/
    protected void showMapBanner() {

        if (getActivity() != null) {
            // Unlike hideMapBanner, this assumes both views exist in the activity layout. The
            // cross listener is replaced on every call.
            LinearLayout banner = getActivity().findViewById(R.id.map_banner_click_store);
            ImageView banner_cross = getActivity().findViewById(R.id.map_banner_click_store_cross);
            banner.setVisibility(View.VISIBLE);
            banner_cross.setOnClickListener(view -> {
                // The visibility check makes repeated taps on the cross harmless once the banner
                // is gone.
                if (hasMapBanner()) {
                    hideMapBanner();
                }
            });

        }
    }

    /**
     * fr Cache la bannière
     **/
    public void hideMapBanner() {
        if (getActivity() != null) {
            LinearLayout banner = getActivity().findViewById(R.id.map_banner_click_store);
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        }
    }

    protected boolean hasMapBanner() {
        // Same rule as hasNotif: only VISIBLE returns true, and a missing view or detached
        // fragment returns false.
        boolean hasMapBanner = false;
        if (getActivity() != null) {
            LinearLayout banner = getActivity().findViewById(R.id.map_banner_click_store);
            if (banner != null) {
                hasMapBanner = banner.getVisibility() == View.VISIBLE;
            }
        }
        return hasMapBanner;
    }

    /**
     * Affiche une boite de dialog en cas de choix multiple
     * <p>
     * fr Affiche une boite de dialog en cas de choix multiple
     *
     * @param title   le titre de la boite de dialogue
     * @param choices la liste des options à choisir
     */
    public void showMultiChoicesDialog(String title, Map<String, String> choices) {

        // Labels and values are filled in one pass over the same entry set, so index i in labels
        // matches index i in values. For example, with entries A→u1 and B→u2 iterated in that
        // order, tapping item 1 opens u2. The display order is whatever order the map's entry set
        // returns.
        final String[] labels = new String[choices.size()];
        final List<String> values = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, String> choice : choices.entrySet()) {
            labels[i] = choice.getKey();
            values.add(choice.getValue());
            i++;
        }

        // The negative button has no listener, so it only dismisses the dialog. Picking an item
        // opens its value URL through ContainerActivity, which the listener assumes is still the
        // host.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setNegativeButton(getString("profile_picture_cancel"), null)
                .setItems(labels, (dialog, which) -> {
                    // The 'which' argument contains
                    //  index position of the selected item
                    final String selectedItem = values.get(which);
                    ((ContainerActivity) getActivity()).goToURL(selectedItem, true);
                });

        builder.show();
    }

    /************************** Bottom Nav View Show / Hide **************************/
    protected void showTabBar() {
        // GONE, not INVISIBLE, in hideTabBar releases the bar's space so the content can use the
        // full height. Both methods do nothing when the activity has no tab bar.
        if (getActivity() != null && getActivity().findViewById(R.id.tab_bar) != null) {
            View view = getActivity().findViewById(R.id.tab_bar);
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideTabBar() {
        if (getActivity() != null && getActivity().findViewById(R.id.tab_bar) != null) {
            View view = getActivity().findViewById(R.id.tab_bar);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Display notices and dismiss it
     *
     * @param notices
     */
    public void showNotices(CenterNotices notices) {
        // Content is set as HTML with links, while the title is only converted from HTML. Link
        // colour is forced to white against the coloured banner background.
        if (getActivity() != null) {
            final LinearLayout banner = getActivity().findViewById(R.id.notices_banner);
            final TextView banner_title = getActivity().findViewById(R.id.notices_banner_title);
            final TextView banner_content = getActivity().findViewById(R.id.notices_banner_details);
            ImageButton banner_dismiss = getActivity().findViewById(R.id.notices_banner_close_btn);
            ImageView banner_image = getActivity().findViewById(R.id.notices_banner_image);

            Utils.setTextViewHtml(banner_content, notices.getContent(), getActivity());

            banner_title.setText(Utils.fromHtml(notices.getTitle()));
            banner_content.setLinkTextColor(getContext().getResources().getColor(R.color.WHITE));

            // "emergency" gets the emergency colour and shows the warning image. Any other type
            // falls through the default label into "standard", which takes a brand colour chosen
            // by a configuration details flag and hides the image.
            switch (notices.getType()) {
                case "emergency":
                    banner.setBackgroundColor(getContext().getResources().getColor(R.color.NOTICIES_EMERGENCY_COLOR));
                    banner_image.setVisibility(View.VISIBLE);
                    break;
                default:
                case "standard":
                    if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() && getContext() != null) {
                        banner.setBackgroundColor(getContext().getResources().getColor(R.color.squirrel_dark));
                    } else {
                        banner.setBackgroundColor(getContext().getResources().getColor(R.color.PRITALIA_GREEN));
                    }
                    banner_image.setVisibility(View.GONE);
                    break;

            }

            banner_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The notice id is recorded as already displayed through the data manager
                    // before the banner hides. Whatever reads that flag can then skip the notice
                    // next time.
                    mDataManager.setNoticesAlreadyDisplay(notices.getId());
                    banner.setVisibility(View.GONE);
                }
            });

            banner.setVisibility(View.VISIBLE);
        }
    }

    public void showBookmarkedBanner(String bookmarkTabType) {

        if (getActivity() != null) {
            // The label is only filled while empty, so later calls keep whatever text is already
            // there.
            TextView bookmarked_banner_tv = getActivity().findViewById(R.id.bookmarked_banner_label);
            if (bookmarked_banner_tv != null && StringUtils.isEmpty(bookmarked_banner_tv.getText().toString())) {
                bookmarked_banner_tv.setText(getString("label.bookmarked.banner"));
            }

            LinearLayout bookmarked_banner = getActivity().findViewById(R.id.bookmarked_banner);

            // The background is changed only when the configuration details flag is set. Otherwise
            // the layout's own background stays.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() && getContext() != null) {
                bookmarked_banner.setBackgroundColor(getContext().getResources().getColor(R.color.BLACK));
            }
            // fillAfter holds the last frame until onAnimationEnd hides the banner and clears the
            // animation. Setting VISIBLE after startAnimation makes the banner appear as the
            // animation begins.
            Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up_and_down);
            slideIn.setFillAfter(true);
            slideIn.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bookmarked_banner.setVisibility(View.GONE);
                    bookmarked_banner.clearAnimation();
                }
            });
            bookmarked_banner.startAnimation(slideIn);
            bookmarked_banner.setVisibility(View.VISIBLE);

            // Taps do nothing for users who are not connected. For connected users the banner
            // becomes unclickable first, so a second tap during the slide-down cannot open the
            // bookmarks screen twice.
            bookmarked_banner.setOnClickListener(v -> {
                if ((getActivity() != null) && ContainerActivity.isUserConnected()) {
                    bookmarked_banner.setClickable(false);
                    // The running in-and-out animation is detached, so its end listener does not
                    // fire during the slide-out started below.
                    bookmarked_banner.setAnimation(null);

                    Animation slideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
                    slideOut.setFillAfter(true);
                    slideOut.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bookmarked_banner.setVisibility(View.GONE);
                            bookmarked_banner.clearAnimation();
                        }
                    });
                    bookmarked_banner.startAnimation(slideOut);

                    // The bookmark screen receives the tab type under "BOOKMARK_TAB_TYPE", so it
                    // can open on the matching tab. changeMainFragment is called with true.
                    URContainerFragment bookmarkFragment = new BookmarkFragment();
                    Bundle args = new Bundle();
                    args.putString("BOOKMARK_TAB_TYPE", bookmarkTabType);
                    bookmarkFragment.setArguments(args);
                    ((ContainerActivity) getActivity()).changeMainFragment(bookmarkFragment, true);
                }
            });
        }
    }

    /************************** Tutorials Management **************************/

    public void showTutorials(String currentFragment) {

        // The scan starts at index 0. A null list from the configuration shows nothing and does
        // not close an overlay that is already open.
        List<Tutorial> tutorials = ProxyClient.INSTANCE.getAppConfiguration().getTutorials();
        if (tutorials != null) {
            showTutorials(tutorials, currentFragment, 0);
        }
    }

    private void showTutorials(List<Tutorial> tutorials, String currentFragment, int start) {
        // Walks the tutorials from start, taking the first one that targets currentFragment and is
        // allowed by its delay and repeat counters. Close and CTA handlers call it again with
        // index + 1, so one screen can show several tutorials in turn.
        if (tutorials == null) return;
        // when set, the next target is skipped
        boolean needToDisplaytutorial = false;

        for (int index = start; index < tutorials.size(); index++) {
            // A null currentFragment matches nothing; the loop runs to its end and the overlay is
            // closed.
            if (currentFragment == null) continue;
            Tutorial tuto = tutorials.get(index);
            if (tuto == null) continue;
            List<String> targets = tuto.getTargets();
            for (String target : targets) {
                if (needToDisplaytutorial) {
                    needToDisplaytutorial = false;
                } else {
                    if (currentFragment.equals(target)) {
                        // ok on peut affcher le tuto
                        String idTuto = tuto.getId();
                        // Both counter maps are keyed by tutorial id, read from the data manager
                        // and written back whole after each change. A missing key counts as zero.
                        HashMap<String, Integer> tutoListDelayCounter = mDataManager.getTutorialListDelayCounter();
                        HashMap<String, Integer> tutoListRepeatCounter = mDataManager.getTutorialListRepeatCounter();
                        Integer currentDelayValue = 0;
                        if (tutoListDelayCounter.size() > 0 && tutoListDelayCounter.get(idTuto) != null) {
                            currentDelayValue = tutoListDelayCounter.get(idTuto);
                        }
                        // Delay example: delay 3 and no stored value gives 1, stored and skipped.
                        // The next match gives 2, stored and skipped. The third gives 3, which is
                        // not greater than 3, so the counter resets to 0 and display goes on. The
                        // tutorial thus shows on every third matching visit.
                        currentDelayValue += 1;

                        if (tuto.getDelay() > 0) {
                            if (tuto.getDelay() > currentDelayValue) {
                                // delay's tuto is not reached, we should wait again
                                tutoListDelayCounter.remove(idTuto);
                                tutoListDelayCounter.put(idTuto, currentDelayValue);
                                mDataManager.setTutorialListDelayCounter(tutoListDelayCounter);
                                needToDisplaytutorial = true;
                                // continue moves to this tutorial's next target, not the next
                                // tutorial. The flag set above makes that next target be passed
                                // over.
                                continue;
                            } else if (tuto.getDelay() <= currentDelayValue) {
                                // cytcle is reached, reset cirlce and display tutorial
                                tutoListDelayCounter.remove(idTuto);
                                tutoListDelayCounter.put(idTuto, 0);
                                mDataManager.setTutorialListDelayCounter(tutoListDelayCounter);
                            }
                        }


                        // The repeat counter is read only after the delay check passed. Skipped
                        // visits therefore never use up a repeat.
                        Integer currentRepeatValue = 0;
                        if (tutoListRepeatCounter.size() > 0 && tutoListRepeatCounter.get(idTuto) != null) {
                            currentRepeatValue = tutoListRepeatCounter.get(idTuto);
                        }


                        // Si repeat est infini
                        if (tuto.getRepeat() < 0) {
                            showTutorial(tutorials, currentFragment, index);
                            return;
                        }


                        // vérifier si l'incrément n'est pas à son max
                        if (currentRepeatValue == null || currentRepeatValue > tuto.getRepeat()) {
                            // nothing to do
                        } else {
                            tutoListRepeatCounter.remove(idTuto);
                            tutoListRepeatCounter.put(idTuto, currentRepeatValue + 1);
                            mDataManager.setTutorialListRepeatCounter(tutoListRepeatCounter);
                            showTutorial(tutorials, currentFragment, index);
                            return;
                        }
                    }
                }
            }
        }

        // sinon ferme le tutorial
        closeTurorial();
    }

    private void showTutorial(List<Tutorial> tutorials, String currentFragment, int index) {
        // index comes from the scan, so it is within the list. A null entry returns without
        // touching the overlay.
        Tutorial tuto = tutorials.get(index);
        if (tuto == null) {
            return;
        }

        String tuto_name = tuto.getName() != null ? tuto.getName() : "";
        String limit_tuto_name = "interstitial_" + tuto_name;
        // The screen-view name is "interstitial_" plus the tutorial name, or the bare prefix for a
        // nameless tutorial. The same name is reused in the closing events below.
        Analytics.getInstance(getContext()).screenView(limit_tuto_name, "tutorial");

        final FrameLayout frameTuto = (FrameLayout) getActivity().findViewById(R.id.tuto_container_homepage);
        final RelativeLayout animationTuto = (RelativeLayout) getActivity().findViewById(R.id.tuto_animation_container);
        final TextView title = (TextView) getActivity().findViewById(R.id.tuto_title);
        final TextView body = (TextView) getActivity().findViewById(R.id.tuto_body);
        TextView ok = (TextView) getActivity().findViewById(R.id.tuto_cta);
        ImageView image = (ImageView) getActivity().findViewById(R.id.tuto_image);
        ImageView balls = (ImageView) getActivity().findViewById(R.id.tuto_balls);
        ImageView close = (ImageView) getActivity().findViewById(R.id.tuto_close);
        GradientDrawable drawaableCta = (GradientDrawable) ok.getBackground();


        // Everything starts INVISIBLE so the chained animations can reveal the frame, then the
        // sliding panel, then the button. INVISIBLE keeps the sizes measured, which
        // fromRightTutorial needs to read the panel width.
        frameTuto.setVisibility(View.INVISIBLE);
        animationTuto.setVisibility(View.INVISIBLE);
        ok.setVisibility(View.INVISIBLE);


        // Each text picks the entry for the selected or default language, and falls back to an
        // empty string when that language has no entry.
        Utils.setTextViewHtml(body, getLangTextByLang(tuto.getContent().getText()), getActivity());
        Utils.setTextViewHtml(title, getLangTextByLang(tuto.getTitle().getText()), getActivity());
        ok.setText(getLangTextByLang(tuto.getCta().getText()));

        if (getContext() != null) {
            ImageUtils.loadImageIntoView(getContext(), image, tuto.getImage(), 0);

            // Colours are applied only when the string matches Const.REGEX_RGB_ARGB;
            // Color.parseColor throws IllegalArgumentException on text it cannot parse. A
            // non-matching value keeps the view's current colour, which may be left over from a
            // previous tutorial.
            if (StringUtils.matchesRegex(tuto.getCta().getBorder(), Const.REGEX_RGB_ARGB)) {
                int border = Color.parseColor(tuto.getCta().getBorder());
                // The stroke width is 2 dp converted to pixels for the current display, so the
                // border looks the same across densities.
                drawaableCta.setStroke(ImageUtils.convertDiptoPix(2, getContext()), border);
            }
        }

        if (StringUtils.matchesRegex(tuto.getCta().getBackground(), Const.REGEX_RGB_ARGB)) {
            drawaableCta.setColor(Color.parseColor(tuto.getCta().getBackground()));
        }

        if (StringUtils.matchesRegex(tuto.getBackgroundColor(), Const.REGEX_RGB_ARGB)) {
            balls.setColorFilter(Color.parseColor(tuto.getBackgroundColor()));
        }

        if (StringUtils.matchesRegex(tuto.getTitle().getColor(), Const.REGEX_RGB_ARGB)) {
            title.setTextColor(Color.parseColor(tuto.getTitle().getColor()));
        }
        if (StringUtils.matchesRegex(tuto.getContent().getColor(), Const.REGEX_RGB_ARGB)) {
            body.setTextColor(Color.parseColor(tuto.getContent().getColor()));
        }
        if (StringUtils.matchesRegex(tuto.getCta().getColor(), Const.REGEX_RGB_ARGB)) {
            ok.setTextColor(Color.parseColor(tuto.getCta().getColor()));
        }


        // Closing continues the scan from the next index. A later tutorial for the same fragment
        // may therefore appear straight away; if none does, the overlay closes.
        close.setOnClickListener(v -> {
            int nextIndes = index + 1;
            showTutorials(tutorials, currentFragment, nextIndes);
            Analytics.getInstance(getContext()).tutorialClosing(tuto.getName(), "close", limit_tuto_name);
        });


        // The analytics event is sent before navigation. A CTA with a URL takes the overlay away at
        // once and opens its screen, which shows its own tutorials; without one, the scan goes on.
        ok.setOnClickListener(view -> {
            Analytics.getInstance(getContext()).tutorialClosing(tuto.getName(), "call to action", limit_tuto_name);

            if (tuto.getCta() != null) {
                if (StringUtils.isNotEmpty(tuto.getCta().getUrl())) {
                    tutorialOnScreen = false;
                    frameTuto.setVisibility(View.GONE);
                    ((ContainerActivity) getActivity()).goToURL(tuto.getCta().getUrl(), true);
                    return;
                }
            }

            int nextIndes = index + 1;
            showTutorials(tutorials, currentFragment, nextIndes);
        });

        // Reveal sequence: this fade runs 250 ms after a 250 ms delay. When it ends, the panel
        // slides in from the right after 500 ms over 400 ms, and then the button fades in after
        // 500 ms over 1000 ms.
        ObjectAnimator animator2 = ObjectAnimator
                .ofFloat(frameTuto, "alpha", 0f, 1f);
        // The frame becomes VISIBLE when the fade starts, 250 ms after this call, and not before;
        // only while this screen is the current one.
        tutorialOnScreen = true;
        animator2.setStartDelay(250);
        animator2.setDuration(250);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isResumed()) {
                    frameTuto.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On commence l'animation de la pastille du tutoriel
                if (isResumed()) {
                    // The slide is started only if the fragment is still resumed when the fade
                    // ends. A paused screen thus does not animate the shared panel over another
                    // fragment.
                    fromRightTutorial(animationTuto, ok);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());
        animator2.start();

    }

    private void closeTurorial() {
        // The flag is cleared first, so onPause will not hide the frame again while it is fading
        // out.
        tutorialOnScreen = false;
        RelativeLayout relTuto = (RelativeLayout) getActivity().findViewById(R.id.tuto_animation_container);
        final FrameLayout frameTuto = (FrameLayout) getActivity().findViewById(R.id.tuto_container_homepage);
        // The panel slides right by its own measured width over 500 ms, while the frame fades over
        // 750 ms. Each view becomes GONE only when its own animation ends.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(relTuto, "translationX", 0, relTuto.getMeasuredWidth())
                .setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                relTuto.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator animator2 = ObjectAnimator
                .ofFloat(frameTuto, "alpha", 1f, 0f);
        animator2.setDuration(750);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                frameTuto.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());

        animator2.start();
        // The fade starts first and the slide right after, so both run together.
        animator.start();
    }

    private void fromRightTutorial(RelativeLayout relTuto, TextView ok) {
        // The panel enters from one measured width to the right and ends at its layout position.
        // The duration given here is replaced by the later setDuration(400).
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(relTuto, "translationX", (float) relTuto.getMeasuredWidth(), 0)
                .setDuration(700);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel becomes visible only when the slide actually starts, after its 500 ms
                // delay. It is not seen sitting at its final place before moving.
                relTuto.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On commence l'animation du bouton du tutoriel
                fadeInTutorailButton(ok);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setStartDelay(500);
        animator.setDuration(400);
        animator.start();
    }

    private void fadeInTutorailButton(TextView ok) {
        // The fade starts 500 ms after the slide ends and lasts 1000 ms. The button is made
        // visible at the start, because it was set INVISIBLE in showTutorial.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(ok, "alpha", (float) 0, 1f);
        animator.setStartDelay(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ok.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(1000);
        animator.start();
    }


    private String getLangTextByLang(List<Text> languages) {
        // Returns the value of the first entry whose key equals the selected or default language,
        // or an empty string when no entry matches.
        String lang = UBSharedPreferencesHelper.getSelectedOrDefaultLanguage();

        for (Text e : languages) {
            if (e.getKey().equals(lang)) {
                return e.getValue();
            }
        }
        return "";
    }


    /**
     * Hook called when a fragment transition animation starts. It is only called when
     * onCreateAnimation produced an animation.
     */
    protected void onAnimationStarted() {

    }

    /**
     * Fonction de callback appelée lorsque l'animation est terminée
     * Particulièrement utile lors de la mise à jour du calendrier
     */
    protected void onAnimationEnded() {
    }

    /**
     * Hook called when a fragment transition animation repeats. Like the other two hooks, it does
     * nothing in this class.
     */
    protected void onAnimationRepeated() {

    }
}
