/*
 * Shows the shopping center's practical information: its name, links to the practical-information
 * sub-menu entries, the regular opening hours and a carousel of exceptional openings or closings.
 * afterSetContentView binds the views, fills the name and sub-menu list from the homepage and menu
 * map, then calls onCenterInfoLoaded. That method asks CenterInfoViewModel to load schedules and
 * observes its LiveData; each emission refreshes the hours list and rebuilds the carousel. The
 * carousel auto-advances through a Timer, which launchCaroussel creates or restarts and
 * onDestroyView cancels. DatesExceptionnellesPagerAdapter turns each exceptional schedule into one
 * HTML-formatted page.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.genericlistadapter.ListBaseAdapter;
import com.pritalia.ui.component.CenterSchedulesItemView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.MenuUtils;
import com.pritalia.ui.utils.ResizeTextView;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.CenterInfoViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterSchedule;
import com.prinedor.proxyclient.model.remote.ExceptionalSchedules;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.RegularSchedules;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CenterInfosFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(CenterInfosFragment.class);

    private Context context;

    @BindView(R.id.infos_pratiques_lv)
    ListView listView;
    @BindView(R.id.infos_pratiques_heures)
    ListView schedule;
    @BindView(R.id.infos_noms_magasins)
    ResizeTextView infos;
    @BindView(R.id.info_pratiques_dates_exceptionnelles_pager)
    ViewPager exceptionalDateViewPager;
    @BindView(R.id.info_pratiques_dates_exceptionnelles_indicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.info_pratiques_dates_exceptionnelles_container)
    LinearLayout exceptionalDateLayout;

    private ListBaseAdapter<CenterSchedulesItemView, RegularSchedules> schedulesAdapter;
    private DatesExceptionnellesPagerAdapter datesPagerAdapter;
    private CenterInfoViewModel centerInfoViewModel;
    private Timer timer;


    @Override
    public String getTitle(Context context) {
        // Uses the name of the "practicalInformation" entry in the menu map as the screen title.
        return (( MainMenuItem) MenuUtils.getMapMenuItem(getContext()).get("practicalInformation")).getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        centerInfoViewModel = ViewModelProviders.of(this).get(CenterInfoViewModel.class);

    }

    @Override
    protected void afterSetContentView() {
        // Must run first: every @BindView field stays null until this binds it to the inflated
        // layout.
        ButterKnife.bind(this, getMainLayout());

        // Starts empty; the schedules observer replaces its data once the view model emits. Only
        // the primary element view is built; the secondary and sign-in views are never provided.
        schedulesAdapter = new ListBaseAdapter<CenterSchedulesItemView, RegularSchedules>(new ArrayList<RegularSchedules>()) {
            @Override
            public CenterSchedulesItemView buildElementView(Context context, Object data) {
                return new CenterSchedulesItemView(context);
            }

            @Override
            public CenterSchedulesItemView buildSecondaryElementView(Context context, Object data) {
                return null;
            }

            @Override
            public CenterSchedulesItemView signInBlockView(Context context) {
                return null;
            }
        };

        schedule.setAdapter(schedulesAdapter);

        Analytics.getInstance(getContext()).screenView("practical_infos", "general information");

        // Kept in a field for the ArrayAdapter below.
        context = getActivity();

        // Get the center data
        String centerName = ProxyClient.INSTANCE.getAppHomepage() != null ?
                ProxyClient.INSTANCE.getAppHomepage().getCenter().getName() :
                getString("pritalia_mall_name");
        infos.setText("" + centerName);

        // The practical information's sub-items (parking, ...) lead to their screens.
        MainMenuItem practicalInformation = MenuUtils.getMapMenuItem(getContext()).get("practicalInformation");
        // Kept parallel to names, so a click's position in the list indexes the matching entry in
        // children.
        List<MainMenuItem> children = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (MainMenuItem item : MenuUtils.getMapMenuItem(getContext()).values()) {
            // Selects entries whose parent id equals the practical-information id; if that entry
            // or its id is missing, nothing matches and the list is hidden.
            if (practicalInformation != null && practicalInformation.getId() != null && practicalInformation.getId().equals(item.getParentId())) {
                children.add(item);
                names.add(item.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Opens the clicked entry's URL through the hosting ContainerActivity.
        listView.setOnItemClickListener((parent, view, position, id) -> ((ContainerActivity) getActivity()).goToURL(children.get(position).getUrl(), true));
        listView.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);

        onCenterInfoLoaded();
    }


    /**
     * Triggers a schedules load, then registers an observer tied to this fragment's lifecycle that
     * redraws the hours list and exceptional-schedules carousel on each emission.
     */
    public void onCenterInfoLoaded() {
        centerInfoViewModel.loadSchedules();
        final Observer<CenterSchedule> schedulesObserver = schedule -> {

            // Mise à jour affichage adapter
            schedulesAdapter.setDatas(schedule.getRegularSchedules());
            schedulesAdapter.notifyDataSetChanged();

            //affichage caroussel horaires exceptionnels
            if (schedule.getExceptionalSchedules() != null && schedule.getExceptionalSchedules().size() >= 1) {


                // With at least one exceptional schedule, a fresh pager adapter is built from that
                // list on every emission.
                exceptionalDateLayout.setVisibility(View.VISIBLE);
                datesPagerAdapter = new DatesExceptionnellesPagerAdapter(schedule.getExceptionalSchedules());

                // Keeps two pages on each side of the current one, so nearby pages are not rebuilt
                // as the carousel advances.
                exceptionalDateViewPager.setOffscreenPageLimit(2);
                exceptionalDateViewPager.setAdapter(datesPagerAdapter);


                exceptionalDateViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        // Any scroll, manual or from the timer, restarts the timer, so the next
                        // automatic move comes a full 3 seconds later.
                        launchCaroussel(true);
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


                // Inside this branch the list has at least one entry, so this condition holds only
                // for exactly one page.
                if ((schedule.getExceptionalSchedules() !=null ? schedule.getExceptionalSchedules().size():0)  <= 1) {
                    // With a single page the dots are hidden, the container's padding removed and
                    // 10 dp padding put on the pager instead; no timer is started, because
                    // launchCaroussel needs more than one page.
                    pageIndicator.setVisibility(View.GONE);
                    //remove margin
                    exceptionalDateLayout.setPadding(0, 0, 0, 0);

                    int padding = ScreenUtils.dpToPx(getContext(), 10);

                    //add padding on viewpager programatically
                    exceptionalDateViewPager.setPadding(padding, padding, padding, padding);


                } else {
                    pageIndicator.setVisibility(View.VISIBLE);
                    // Several pages: the dots follow the pager and the carousel starts without
                    // reset.
                    pageIndicator.setViewPager(exceptionalDateViewPager);
                    launchCaroussel(false);
                }


            } else {
                exceptionalDateLayout.setVisibility(View.GONE);
            }
        };
        centerInfoViewModel.schedulesLiveData.observe(this, schedulesObserver);

    }


    /**
     * Starts the auto-advance timer if none exists or if reset is asked, and only when the adapter
     * has more than one page. A reset cancels the running timer first, so only one timer advances
     * the pager. Every 3000 ms the next page is chosen modulo the count, e.g. with 3 pages,
     * current page 2 goes to (2 + 1) % 3 = 0.
     */
    final void launchCaroussel(boolean reset) {
        if (timer == null || reset) {
            if (datesPagerAdapter !=null && datesPagerAdapter.getCount() > 1) {
                if (reset) {
                    timer.cancel();
                }

                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer runs on its own thread, so the page change is posted to the
                        // pager's UI thread.
                        exceptionalDateViewPager.post(() -> {
                            exceptionalDateViewPager.setCurrentItem((exceptionalDateViewPager.getCurrentItem() + 1) % datesPagerAdapter.getCount(), true);
                        });
                    }
                }, 3000, 3000);
            }
        }
    }

    /**
     * Builds one white, centered TextView per exceptional schedule and hands it to the ViewPager.
     */
    private class DatesExceptionnellesPagerAdapter extends PagerAdapter {

        private List<ExceptionalSchedules> dates = null;

        private DatesExceptionnellesPagerAdapter(List<ExceptionalSchedules> dates) {
            this.dates = dates;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView textView = new TextView(container.getContext());

            ExceptionalSchedules exceptionalDate = dates.get(position);

            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

            // Label is the closing or opening caption, plus the separator and the schedule title
            // when the title is not empty.
            StringBuffer strCarousselEventTitle = new StringBuffer("");
            if (exceptionalDate.getClosing()) {
                strCarousselEventTitle.append(getString("information_exceptional_closings"));
            } else {
                strCarousselEventTitle.append(getString("information_exceptional_openings"));
            }

            if (StringUtils.isNotEmpty(exceptionalDate.getTitle())) {
                strCarousselEventTitle.append(getString("information_exceptional_separator"));
                strCarousselEventTitle.append(exceptionalDate.getTitle());
            }

            StringBuffer standardHoursHtml = new StringBuffer("");
            // Renders as the label, a line break, then the schedule in bold, all inside one
            // paragraph.
            standardHoursHtml.append(strCarousselEventTitle).append("<br/>")
                    .append("<b>").append(exceptionalDate.getSchedule()).append("</b>");

            String htmlText = "<p>" + standardHoursHtml.toString() + "</p>";

            textView.setText(Utils.fromHtml(htmlText));
            container.addView(textView);

            return textView;
        }

        @Override
        public int getCount() {
            return dates != null ? dates.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null)
                container.removeView((View) object);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_infos_pratiques;
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks before the views go away and clears the field, so a later
        // launchCaroussel(false) creates a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }


}
