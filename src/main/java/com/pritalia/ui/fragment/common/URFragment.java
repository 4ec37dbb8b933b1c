/*
 * Base of the app's screens, whose fragment callbacks run in a fixed order that subclasses rely
 * on. onAttach fills the three injected fields. onCreateView inflates and keeps the layout.
 * onViewCreated then calls afterSetContentView, and by then findViewById already searches that
 * kept layout. The loader and the error view belong to the hosting activity, so their helpers do
 * nothing when no activity, or no matching view, is there.
 */
package com.pritalia.ui.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.BarcodeHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.webservice.service.ServiceProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import javax.inject.Inject;

/**
 * Base of every screen: inflates getMainLayoutId(), then, once it is the fragment's view, hands
 * over to afterSetContentView();
 * injects the data layer from its URActivity; receives the EventBus events it subscribes to while
 * started.
 */
public abstract class URFragment extends Fragment {

    /**
     * Null until onAttach has run, so a subclass must not use the injected fields from its
     * constructor or field initialisers.
     */
    @Inject
    protected DataManager mDataManager;

    @Inject
    protected ServiceProxy mServiceProxy;

    @Inject
    protected BarcodeHelper mBarcodeHelper;

    private View mMainLayout;

    public abstract int getMainLayoutId();

    protected abstract void afterSetContentView();

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be a URActivity or the cast throws ClassCastException; injection runs
        // again on each attach.
        super.onAttach(context);
        ((URActivity) context).activityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it early and return the container instead of
        // the layout.
        mMainLayout = inflater.inflate(getMainLayoutId(), container, false);
        return mMainLayout;
    }

    /**
     * The screen sets itself up once its layout is the fragment's view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterSetContentView();
    }

    public View getMainLayout() {
        return mMainLayout;
    }

    /**
     * Searches only this screen's layout, so views of the activity are not found, and calling it
     * before onCreateView fails because no layout is kept yet.
     */
    protected <T extends View> T findViewById(int id) {
        return getMainLayout().findViewById(id);
    }

    /**
     * Screens without any @Subscribe method are not registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the class has no @Subscribe method; catching that lets such screens
        // start normally.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethod) {
            // nothing to receive
        }
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so no event reaches a stopped screen.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The lexical text of the key, formatted with the arguments.
     */
    public String getString(String key, Object... args) {
        return URApplication.Companion.getInstance().getString(key, args);
    }

    public void showLoader() {
        setLoaderVisibility(View.VISIBLE);
    }

    public void removeLoader() {
        setLoaderVisibility(View.GONE);
    }

    public void showProgress() {
        showLoader();
    }

    public void hideProgress() {
        removeLoader();
    }

    private void setLoaderVisibility(int visibility) {
        // Looked up in the activity's view, so one loader serves the screens hosted there.
        View loader = getActivity() != null ? getActivity().findViewById(R.id.loader) : null;
        if (loader != null) {
            loader.setVisibility(visibility);
        }
    }

    protected void showErrorView() {
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).showErrorView();
        }
    }

    protected void hideErrorView() {
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).hideErrorView();
        }
    }

    public void showWebServiceError() {
        showWebServiceError(0, null);
    }

    public void showWebServiceError(int code) {
        showWebServiceError(code, null);
    }

    /**
     * Tells the user that a call failed; the message, when given, replaces the generic one.
     */
    public void showWebServiceError(int code, String message) {
        // A detached fragment has no context for the toast, so nothing is shown and the loader is
        // left as it is.
        if (getContext() == null) {
            return;
        }
        removeLoader();
        // A code above zero is appended: code 503 with no message gives the generic text followed
        // by " (503)", while code 0 shows the text alone.
        String text = message != null ? message : getString("error_webservice");
        Toast.makeText(getContext(), code > 0 ? text + " (" + code + ")" : text, Toast.LENGTH_LONG).show();
    }

    public boolean overrideBackPressed() {
        return false;
    }

    public boolean showSearchIcon() {
        return true;
    }

    protected Bundle getAnalyticsActivityExtra() {
        return null;
    }

    /**
     * The runtime class's simple name, so each subclass reports its own name without overriding.
     */
    protected String getAnalyticsFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * Closes the whole hosting activity, not just this screen.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
