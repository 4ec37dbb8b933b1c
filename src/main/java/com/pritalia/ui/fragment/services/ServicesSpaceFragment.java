/*
 * Extends ServicesSpaceAbstractFragment, which supplies mlist, mactivity, the action bar
 * containers and servicesSpace. One ListView shows two lists: entries (an optional SERVICES_PLUS
 * marker, then the services added by loadServicesSpace's subscriber) followed by retailers, which
 * ServicesSpacesViewModel loads when a CATEGORY_ID is given. The click listener picks the next
 * screen from the row's type. loadServicesSpace and spaceId are static and take their inputs as
 * parameters; ServicesPlusFragment calls spaceId. The subscriber touches entries and the adapter
 * only when its fragment is a ServicesSpaceFragment.
 */
package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.helper.Logger;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.viewmodel.ServicesSpacesViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * The services space: a parallax picture header under a see-through toolbar, its call and
 * meet-me actions (ServicesSpaceAbstractFragment), then Services Plus (when the centre has it), the
 * space's services, each opening its link buttons, and the stores and restaurants of its category.
 * Arguments: "SERVICES_SPACE_ID" (the space, by default the centre's id) and "CATEGORY_ID" (the
 * retailers' main category; none lists no retailer).
 */
public class ServicesSpaceFragment extends ServicesSpaceAbstractFragment {
    /**
     * Static, so the static loadServicesSpace can log through it.
     */
    private static final Logger LOGGER = Logger.getLogger(ServicesSpaceFragment.class);

    public static final String SERVICES_SPACE_ID = "SERVICES_SPACE_ID";
    public static final String CATEGORY_ID = "CATEGORY_ID";

    /** The rows before the retailers: SERVICES_PLUS, then the space's services. */
    private final List<Object> entries = new ArrayList<>();
    /**
     * A marker compared by identity (==), so no other row can equal it.
     */
    private static final Object SERVICES_PLUS = new Object();
    /**
     * Filled only by the view model observer; it stays empty when no CATEGORY_ID is given.
     */
    private final List<CenterRetailer> retailers = new ArrayList<>();
    private RetailersAdapter adapter;
    /**
     * Kept so onDestroyView can stop the space request.
     */
    private Subscriber<ServicesSpace> spaceCall;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_space;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // headerHeight is a base-class field, set here in onCreate, which runs before the view is
        // created.
        headerHeight = getResources().getDimensionPixelSize(R.dimen.services_space_header_height);
    }

    @Override
    public String getTitle(Context context) {
        return getString("menu.services.space");
    }

    @Override
    protected void afterSetContentView() {
        // mlist and mactivity, used just below, are base-class fields.
        super.afterSetContentView();
        adapter = new RetailersAdapter();
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition resolves the position through the ListView's own adapter, so any
            // header views are accounted for. Rows of other types match no branch and are ignored.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof CenterRetailer && mactivity != null) {
                StoreDetailFragment fragment = new StoreDetailFragment();
                Bundle data = new Bundle();
                data.putString("STORE_ID", ((CenterRetailer) item).getId());
                // The target is derived from the retailer's type name.
                data.putString(StoreListFragment.TARGET, RetailerTypeEnum.getTargetByType(((CenterRetailer) item).getTypeName()));
                fragment.setArguments(data);
                mactivity.changeMainFragment(fragment, true, true);
            } else if (item instanceof ServicesSpaceService && mactivity != null) {
                ServicesSpaceButtonsFragment fragment = new ServicesSpaceButtonsFragment();
                Bundle data = new Bundle();
                // The service travels as a Serializable under the "services" key.
                data.putSerializable("services", (ServicesSpaceService) item);
                fragment.setArguments(data);
                mactivity.changeMainFragment(fragment, true, true);
            } else if (item == SERVICES_PLUS && mactivity != null) {
                ServicesPlusFragment fragment = new ServicesPlusFragment();
                Bundle data = new Bundle();
                // The same id resolution is passed on, so Services Plus opens for this same space.
                data.putString(SERVICES_SPACE_ID, spaceId(getArguments()));
                fragment.setArguments(data);
                mactivity.changeMainFragment(fragment, true, true);
            }
        });
        // The fragment and its entries list can outlive a view. Clearing here stops a recreated
        // view from showing the marker and services twice.
        entries.clear();
        // The features flag is read only when a configuration exists.
        if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasServicesPlus()) {
            entries.add(SERVICES_PLUS);
        }

        // The request starts after entries is reset, so the services land after the marker.
        spaceCall = loadServicesSpace(this, mDataManager, getArguments());

        // Without a category, no view model is created and no retailer rows are added.
        String categoryId = getArguments() != null ? getArguments().getString(CATEGORY_ID) : null;
        if (categoryId != null) {
            ServicesSpacesViewModel viewModel = ViewModelProviders.of(this).get(ServicesSpacesViewModel.class);
            // stores and restaurants come as one list
            viewModel.getRetailersLiveData().observe(getViewLifecycleOwner(), list -> {
                // A null list leaves the previous retailers in place.
                if (list != null) {
                    retailers.clear();
                    retailers.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            });
            // The load starts after the observer is attached, so its result is observed.
            viewModel.loadRetailersByCategory(categoryId);
        }
    }

    /**
     * Loads the space of the arguments' SERVICES_SPACE_ID (by default the centre's id) and adds its
     * actions to the header's and the sticky action bars.
     */
    static Subscriber<ServicesSpace> loadServicesSpace(ServicesSpaceAbstractFragment fragment, DataManager dataManager, Bundle arguments) {
        // If no id resolves, no request is made, but the subscriber is still returned so the
        // caller can unsubscribe it the same way.
        String spaceId = spaceId(arguments);
        Subscriber<ServicesSpace> call = new Subscriber<ServicesSpace>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("services space failed", e);
                fragment.showWebServiceError();
            }

            @Override
            public void onNext(ServicesSpace space) {
                // The result is dropped when it has no services area or the fragment has no
                // activity.
                if (space == null || space.getServicesArea() == null || fragment.getActivity() == null) {
                    return;
                }
                fragment.servicesSpace = space;
                if (space.getServicesArea().getActions() != null) {
                    // The same actions fill both containers: the one in the header and the sticky
                    // one.
                    fragment.setActionsBar(space.getServicesArea().getActions(), fragment.mactionsBarContainer);
                    fragment.setActionsBar(space.getServicesArea().getActions(), fragment.mstickyActionsBarContainer);
                }
                // Services are appended after any SERVICES_PLUS marker, giving the order: marker,
                // services, then retailers.
                if (fragment instanceof ServicesSpaceFragment && space.getServices() != null) {
                    ((ServicesSpaceFragment) fragment).entries.addAll(space.getServices());
                    ((ServicesSpaceFragment) fragment).adapter.notifyDataSetChanged();
                }
            }
        };
        if (spaceId != null) {
            dataManager.getServicesSpace(spaceId).subscribe(call);
        }
        return call;
    }

    /** The arguments' SERVICES_SPACE_ID, by default the centre's id. */
    static String spaceId(Bundle arguments) {
        // Arguments without the key fall back to the centre id from the app configuration. With no
        // arguments and no configuration, the result is null.
        String spaceId = arguments != null ? arguments.getString(SERVICES_SPACE_ID) : null;
        if (spaceId == null && ProxyClient.INSTANCE.getAppConfiguration() != null) {
            spaceId = ProxyClient.INSTANCE.getAppConfiguration().getDetails().getCenterId();
        }
        return spaceId;
    }

    @Override
    public void onDestroyView() {
        // spaceCall is null when afterSetContentView never ran.
        if (spaceCall != null) {
            spaceCall.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Under the header, the entries as text rows, then the retailer rows (StoreItemView).
     */
    private class RetailersAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // For example, 1 marker, 3 services and 5 retailers give 9 rows.
            return entries.size() + retailers.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions below entries.size() are entries; the rest index retailers from 0. With 4
            // entries, position 4 is retailers[0].
            return position < entries.size() ? entries.get(position) : retailers.get(position - entries.size());
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            // A non-retailer item is either SERVICES_PLUS or a ServicesSpaceService; the cast
            // below depends on entries holding only these two kinds.
            if (!(item instanceof CenterRetailer)) {
                // The adapter declares a single view type, so convertView may be either row kind;
                // it is reused only when it is already a TextView.
                TextView row = convertView instanceof TextView ? (TextView) convertView
                        : (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                row.setText(item == SERVICES_PLUS ? getString("services_space_services_plus") : ((ServicesSpaceService) item).getTitle());
                return row;
            }
            // Likewise, a StoreItemView is reused only when convertView is one; otherwise a new
            // one is built.
            StoreItemView view = convertView instanceof StoreItemView ? (StoreItemView) convertView : new StoreItemView(parent.getContext(), mactivity);
            view.bind((CenterRetailer) item, position, 0);
            return view;
        }
    }
}
