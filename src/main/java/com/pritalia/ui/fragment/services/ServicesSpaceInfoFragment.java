package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.pritalia.R;
import com.pritalia.datas.bean.ServicesSpace;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * The services space's information desk: its header under an opaque toolbar with the call and
 * meet-me actions as white buttons (ServicesSpaceAbstractFragment). Argument "SERVICES_SPACE_ID"
 * (the space, by default the centre's id).
 */
public class ServicesSpaceInfoFragment extends ServicesSpaceAbstractFragment {

    private Subscriber<ServicesSpace> spaceCall;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_space;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.services_space_info_header_height);
    }

    @Override
    public String getTitle(Context context) {
        return getString("menu.services.space");
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // the list only carries the header
        mlist.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
        spaceCall = ServicesSpaceFragment.loadServicesSpace(this, mDataManager, getArguments());
    }

    @Override
    public void onDestroyView() {
        if (spaceCall != null) {
            spaceCall.unsubscribe();
        }
        super.onDestroyView();
    }
}
