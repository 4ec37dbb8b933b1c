package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.helper.Logger;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.fragment.common.URContainerFragment;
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
 * meet-me actions (ServicesSpaceAbstractFragment), and the stores and restaurants of its category.
 * Arguments: "SERVICES_SPACE_ID" (the space, by default the centre's id) and "CATEGORY_ID" (the
 * retailers' main category; none lists no retailer).
 */
public class ServicesSpaceFragment extends ServicesSpaceAbstractFragment {
    private static final Logger LOGGER = Logger.getLogger(ServicesSpaceFragment.class);

    public static final String SERVICES_SPACE_ID = "SERVICES_SPACE_ID";
    public static final String CATEGORY_ID = "CATEGORY_ID";

    private final List<CenterRetailer> retailers = new ArrayList<>();
    private RetailersAdapter adapter;
    private Subscriber<ServicesSpace> spaceCall;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_space;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.services_space_header_height);
    }

    @Override
    public String getTitle(Context context) {
        return getString("menu.services.space");
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        adapter = new RetailersAdapter();
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof CenterRetailer && mactivity != null) {
                StoreDetailFragment fragment = new StoreDetailFragment();
                Bundle data = new Bundle();
                data.putString("STORE_ID", ((CenterRetailer) item).getId());
                data.putString(StoreListFragment.TARGET, "stores");
                fragment.setArguments(data);
                mactivity.changeMainFragment(fragment, true, true);
            }
        });

        spaceCall = loadServicesSpace(this, mDataManager, getArguments());

        String categoryId = getArguments() != null ? getArguments().getString(CATEGORY_ID) : null;
        if (categoryId != null) {
            ServicesSpacesViewModel viewModel = ViewModelProviders.of(this).get(ServicesSpacesViewModel.class);
            // stores and restaurants come one list after the other
            viewModel.getRetailersLiveData().observe(getViewLifecycleOwner(), list -> {
                if (list != null) {
                    retailers.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            });
            viewModel.loadRetailersByCategory(categoryId);
        }
    }

    /**
     * Loads the space of the arguments' SERVICES_SPACE_ID (by default the centre's id) and adds its
     * actions to the header's and the sticky action bars.
     */
    static Subscriber<ServicesSpace> loadServicesSpace(ServicesSpaceAbstractFragment fragment, DataManager dataManager, Bundle arguments) {
        String spaceId = arguments != null ? arguments.getString(SERVICES_SPACE_ID) : null;
        if (spaceId == null && ProxyClient.INSTANCE.getAppConfiguration() != null) {
            spaceId = ProxyClient.INSTANCE.getAppConfiguration().getDetails().getCenterId();
        }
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
                if (space == null || space.getServicesArea() == null || fragment.getActivity() == null) {
                    return;
                }
                fragment.servicesSpace = space;
                if (space.getServicesArea().getActions() != null) {
                    fragment.setActionsBar(space.getServicesArea().getActions(), fragment.mactionsBarContainer);
                    fragment.setActionsBar(space.getServicesArea().getActions(), fragment.mstickyActionsBarContainer);
                }
            }
        };
        if (spaceId != null) {
            dataManager.getServicesSpace(spaceId).subscribe(call);
        }
        return call;
    }

    @Override
    public void onDestroyView() {
        if (spaceCall != null) {
            spaceCall.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Retailer rows (StoreItemView) under the header.
     */
    private class RetailersAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return retailers.size();
        }

        @Override
        public Object getItem(int position) {
            return retailers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StoreItemView view = convertView instanceof StoreItemView ? (StoreItemView) convertView : new StoreItemView(parent.getContext(), mactivity);
            view.bind(retailers.get(position), position, 0);
            return view;
        }
    }
}
