/*
 * Shows a service's buttons as a list. Each row displays a button's icon and title, and tapping a
 * row asks the ContainerActivity to open that button's URL under the service's title. The service
 * is read from the fragment arguments in onCreate, before afterSetContentView binds the list and
 * sets an adapter that reads the buttons list.
 */
package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.BoutonEspaceService;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;

import java.util.List;

/**
 * Displays information about a given space service
 *
 */
public class ServicesSpaceButtonsFragment extends URContainerFragment {
    
    @BindView(R.id.services_space_info_list)
    ListView mlist;

    private List<BoutonEspaceService> buttons;
    private ServicesSpaceService service;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null and hold the service under "services". buttons is only
        // taken when the service is non-null, while getCount and getTitle read both without
        // checks.
        service = (ServicesSpaceService)getArguments().getSerializable("services");

        if(service!=null){
            buttons = service.getButtons();
        }
    }


    @Override
    protected void afterSetContentView () {
        ButterKnife.bind(this, getMainLayout());


        mlist.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return buttons.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView (final int position, View view, ViewGroup parent) {
                // We reuse an existing view, otherwise we need
                // to inflate it
                final BoutonEspaceService button = buttons.get(position);
                // A recycled row is refilled, and only a null view causes inflation.
                if(view==null){
                    view = getActivity().getLayoutInflater().inflate(R.layout.services_space_info_button, null);
                }

                ImageView icon = (ImageView)view.findViewById(R.id.services_space_button_icon);
                TextView text = (TextView)view.findViewById(R.id.services_space_button_text);

                ImageUtils.loadImageIntoView(getActivity(), icon, button.getIcon());
                text.setText(button.getTitle());

                // The listener is set again on every bind, so a recycled row opens its current
                // button's URL.
                view.setOnClickListener( v ->
                    ((ContainerActivity)getActivity()).goToURL(button.getUrl(), service.getTitle(),true)
                );

                return view;
            }

        });
    }

    @Override
    public int getMainLayoutId () {
        return R.layout.fragment_services_space_info_list;
    }

    @Override
    public String getTitle (Context context) {
        return service.getTitle();
    }

}
