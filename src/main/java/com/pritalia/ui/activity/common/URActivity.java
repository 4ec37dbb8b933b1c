package com.pritalia.ui.activity.common;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.injection.component.ActivityComponent;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.webservice.service.ServiceProxy;

import javax.inject.Inject;

/**
 * Base of the app's activities: lays out getMainLayoutId(), injects the data layer, and swaps the
 * screen's fragment in R.id.container_content.
 */
public abstract class URActivity extends AppCompatActivity {

    /**
     * Set in onCreate, after setContentView; null before then.
     */
    @Inject
    protected DataManager mDataManager;

    @Inject
    protected ServiceProxy mServiceProxy;

    private ActivityComponent mActivityComponent;
    private boolean mActionBarSearchingMode;

    /**
     * Layout set by onCreate before injection and before any subclass code after super.onCreate.
     */
    public abstract int getMainLayoutId();

    public abstract void onChangeMainFragment(boolean animation);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainLayoutId());
        activityComponent().inject(this);
    }

    public ActivityComponent activityComponent() {
        // Built once per activity, on first use. Adapters can therefore inject from it even before
        // onCreate has run.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(URApplication.Companion.get(this).getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * The lexical text of the key, formatted with the arguments.
     */
    public String getString(String key, Object... args) {
        return URApplication.Companion.get(this).getString(key, args);
    }

    public void changeMainFragment(URFragment fragment, boolean animation) {
        changeMainFragment(fragment, animation, true);
    }

    /**
     * Shows the fragment in place of the current one; addToBackStack keeps the current one to come
     * back to. Over a screen that is itself on the back stack, the change is always kept, so that
     * Back leaves the new screen.
     */
    public void changeMainFragment(URFragment fragment, boolean animation, boolean addToBackStack) {
        // The keyboard of the leaving screen would otherwise stay up.
        hideSoftKeyboard();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animation) {
            transaction.setCustomAnimations(R.anim.push_in_right, R.anim.push_out_left, R.anim.push_in_left, R.anim.push_out_right);
        }
        transaction.replace(R.id.container_content, fragment);
        // With no current fragment the first screen is never added to the back stack, so Back from
        // it leaves the activity instead of showing an empty container.
        if ((addToBackStack || getSupportFragmentManager().getBackStackEntryCount() > 0) && getCurrentFragment() != null) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // Allowed after onSaveInstanceState, at the cost that the change may be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss();
        // The commit is asynchronous, so the new fragment may not be attached yet when subclasses
        // hear of it.
        onChangeMainFragment(animation);
    }

    public URFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_content);
        return fragment instanceof URFragment ? (URFragment) fragment : null;
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    public boolean getActionBarSearchingMode() {
        return mActionBarSearchingMode;
    }

    public void setActionBarSearchingMode(boolean searchingMode) {
        mActionBarSearchingMode = searchingMode;
    }

    /**
     * The current screen may take the press for itself first.
     */
    @Override
    public void onBackPressed() {
        URFragment current = getCurrentFragment();
        // A screen that returns true keeps the activity from popping or finishing.
        if (current != null && current.overrideBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
