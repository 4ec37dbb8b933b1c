/*
 * Base for the services-space screens. It puts a header with a parallax image above a list, fills
 * action bars with call and map buttons, and switches between the action bar inside the header and
 * a sticky copy pinned under the toolbar as the list scrolls. onCreate picks the header layout.
 * afterSetContentView then binds the views, inflates the header and installs the scroll listener.
 * The pause, resume and destroy callbacks reset the bars and the toolbar overlay. Behaviour
 * differs by whether the instance is a ServicesSpaceFragment or a ServicesSpaceInfoFragment, which
 * several methods check with instanceof.
 */
package com.pritalia.ui.fragment.services;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.datas.bean.ServicesSpaceArea;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.widget.ParallaxScrollListView;
import com.prinedor.proxyclient.ProxyClient;

import java.util.List;

public abstract class ServicesSpaceAbstractFragment extends URContainerFragment {

    @BindView(R.id.services_space_list)
    ParallaxScrollListView mlist;

    @BindView(R.id.services_space_actions_sticky_wrapper)
    LinearLayout mstickyActionsBarWrapper;

    @BindView(R.id.services_space_actions_sticky_container)
    LinearLayout mstickyActionsBarContainer;

    /**
     * Action bar inside the inflated header, looked up in afterSetContentView, so it is null
     * before that runs; the scroll listener and onPause toggle it against the sticky wrapper.
     */
    protected LinearLayout mactionsBarContainer;
    protected FrameLayout  mactionsBarWrapper;

    /**
     * Read only when an action button is clicked, so it must be set by then; nothing here assigns
     * it.
     */
    protected ServicesSpace servicesSpace;

    protected int headerLayoutId;

    protected View mheader;

    /**
     * Passed to the list as the parallax image height in afterSetContentView and not assigned
     * here; the local of the same name in onScroll shadows it.
     */
    protected int headerHeight;

    /**
     * Toggled by toBottom and toTop: toBottom clears isWaitingAnimation if it is set and otherwise
     * sets isHidden, and toTop only does work while isHidden is true.
     */
    private boolean isHidden;

    private boolean isWaitingAnimation;

    /**
     * Set in onScroll from the scroll position, from 0 up to 255, and only stored here.
     */
    protected int alphaValue;

    private int statusBarHeight;

    @Nullable
    protected ContainerActivity mactivity;

    @Override
    public int getMainLayoutId () {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // headerLayoutId stays 0 for any other subclass; afterSetContentView inflates it, so it
        // must hold a real layout by then.
        if(this instanceof ServicesSpaceFragment ) {
            headerLayoutId = R.layout.services_space_header;
        } else if(this instanceof ServicesSpaceInfoFragment ){
            headerLayoutId = R.layout.services_space_info_header;
        }
    }

    @Override
    protected void afterSetContentView () {
        ButterKnife.bind(this, getMainLayout());

        // Cast without a check, so the host activity must be a ContainerActivity.
        mactivity = (ContainerActivity) getActivity();

        // The list screen starts with a fully transparent toolbar over the header, the info screen
        // with an opaque one.
        if(this instanceof ServicesSpaceFragment ) {
            mactivity.setToolbarTransparency(0);
        } else if(this instanceof ServicesSpaceInfoFragment ){
            mactivity.setToolbarTransparency(255);
        }

        // Inflated without a parent and then added as the list's first header view, so it scrolls
        // with the items.
        mheader = getActivity().getLayoutInflater().inflate(headerLayoutId, null);
        TextView header_title = (TextView)mheader.findViewById(R.id.services_space_header_title);

        if(header_title!=null){
            header_title.setText(getString("menu.services.space"));
            // A flag in the app configuration's details switches the title to another text
            // appearance.
            if(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()){
                TextViewCompat.setTextAppearance(header_title, R.style.WFhomeCenterName);
            }
        }

        mactionsBarWrapper = (FrameLayout)mheader.findViewById(R.id.services_space_actions_wrapper);
        mactionsBarContainer = (LinearLayout)mheader.findViewById(R.id.services_space_actions_container);

        // ===== Parallax
        mlist.addHeaderView(mheader);
        ImageView imageView = (ImageView)mheader.findViewById(R.id.services_space_header_image);

        mlist.setParallaxImageView(imageView);
        // The image's grandparent is given as the parallax container, so the header layout must
        // keep that nesting.
        mlist.setParallaxImageContainer((View) imageView.getParent().getParent());

        mlist.setmImageViewHeight(headerHeight);

        // The toolbar is laid over the content and its background alpha set to 0.
        if (mactivity != null) {
            mactivity.setToolbarOverlay();
            mactivity.getToolbar().getBackground().setAlpha(0);
        }
        changeFixedHeader();

        statusBarHeight = 0;
        // The status bar height is looked up only on Lollipop and later, where it pads the sticky
        // bar below the status bar. On older versions, or if the resource id is missing, it stays
        // 0 in the scroll threshold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0)
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            mstickyActionsBarWrapper.setPadding(0,statusBarHeight,0,0);
        }
    }

    /**
     * Adds one button per enabled action whose id is the call or the meet-me action; other ids add
     * nothing. Weight 1 with MATCH_PARENT makes the buttons share the container's width equally.
     * Each action id must not be null, since equals is called on it.
     */
    public void setActionsBar(List<ServicesSpaceArea.ServicesSpaceActions>actions, LinearLayout container){
        for(ServicesSpaceArea.ServicesSpaceActions action : actions){
            if(action.isEnable()){
                ImageButton imageButton = new ImageButton(getActivity());
                imageButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if(this instanceof ServicesSpaceFragment ) {
                    imageButton.setBackgroundColor(Color.TRANSPARENT);
                } else if(this instanceof ServicesSpaceInfoFragment ){
                    imageButton.setBackgroundColor(Color.WHITE);
                }

                if(action.getActionId().equals(ServicesSpaceArea.ACTION_CALL)){
                    imageButton.setImageResource(R.drawable.phone_60px);
                    // The number is read at click time, taking the services area's number first
                    // and then the app configuration's phone. If both are empty, the button hides
                    // itself instead of dialing.
                    imageButton.setOnClickListener(v -> {
                        String phoneNumber = servicesSpace.getServicesArea().getPhoneNumber();
                        if(StringUtils.isEmpty(phoneNumber)){
                            phoneNumber = ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPhone();
                        }
                        if(StringUtils.isEmpty(phoneNumber)){
                            imageButton.setVisibility(View.GONE);
                        }else {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + phoneNumber));
                            getActivity().startActivity(callIntent);
                        }
                    });
                    container.addView(imageButton);
                }
                else if(action.getActionId().equals(ServicesSpaceArea.ACTION_MEETME)){

                    imageButton.setImageResource(R.drawable.geolocalisation_60px);
                    imageButton.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        // The map fragment gets the area's place id under MAP_PLACE_KEY and
                        // replaces the main fragment; without an activity reference the click does
                        // nothing.
                        bundle.putString("MAP_PLACE_KEY", servicesSpace.getServicesArea().getPlaceId());

                        VMEContainerFragment vmeContainerFragment=new VMEContainerFragment();
                        vmeContainerFragment.setArguments(bundle);

                        if(mactivity != null){
                            mactivity.changeMainFragment(vmeContainerFragment,true, true);
                        }
                    });
                    container.addView(imageButton);
                }
            }
        }
    }


    private void changeFixedHeader(){
        mlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the ServicesSpaceFragment reacts to scroll state: settling to idle calls
                // toTop, and any other state calls toBottom.
                if( ServicesSpaceAbstractFragment.this instanceof ServicesSpaceFragment) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        toTop();
                    } else {
                        toBottom();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nothing changes while the activity is in search mode.
                if(mactivity!=null && !mactivity.getActionBarSearchingMode()) {
                    float headerTop = mheader.getTop();
                    float headerHeight = mheader.getHeight();

                    // With the header first and its top at -300 px, this is 0 * height + 300 =
                    // 300. At later first positions the product term adds whole header heights.
                    float headerVisibleHeight = mlist.getFirstVisiblePosition() * headerHeight - headerTop;
                    float toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
                    float actionsBarHeight = getResources().getDimensionPixelOffset(R.dimen.services_space_actions_height);
                    float alphaWidth = headerHeight - headerTop;

                    // alphaWidth is 0 when the header's height equals its top, for example both 0
                    // before layout; the block is skipped to avoid dividing by zero.
                    if (alphaWidth != 0) {
                        // With height 800 and top -300: alphaWidth = 1100, min(1100, max(0, 300 +
                        // 300)) = 600, 600 / 1100 ≈ 0.545, so alphaValue = 139.
                        float alphaPer = Math.min(alphaWidth, Math.max(0, headerVisibleHeight - headerTop)) / alphaWidth;
                        alphaValue = (int) (255 * alphaPer);
                        // With height 800, a 150 px toolbar, a 200 px action bar and a 75 px
                        // status bar, a visible part of 300 gives 725 < 800, so the inline bar
                        // stays. At 400 the sum is 825, so the sticky bar shows and the header's
                        // bar turns invisible but keeps its space. The visibility checks stop
                        // repeated switching on every scroll event.
                        if ((mstickyActionsBarWrapper.getVisibility() != View.VISIBLE)
                                && (headerVisibleHeight + toolbarHeight + actionsBarHeight + statusBarHeight >= headerHeight)) {
                            mstickyActionsBarWrapper.setVisibility(View.VISIBLE);
                            mactionsBarContainer.setVisibility(View.INVISIBLE);
                        } else if ((mstickyActionsBarWrapper.getVisibility() != View.GONE)
                                && (headerVisibleHeight + toolbarHeight + actionsBarHeight + statusBarHeight < headerHeight)) {
                            mstickyActionsBarWrapper.setVisibility(View.GONE);
                            mactionsBarContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only while hidden, builds a 1000 ms wait and a 250 ms slide from one own-height below back
     * into place, offset by 1000 ms, and groups them in an AnimationSet. The wait's listener sets
     * isWaitingAnimation on start and clears both flags on end.
     */
    protected void toTop(){
        if(isHidden){
            Animation anim= new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            anim.setDuration(250);
            anim.setStartOffset(1000);
            anim.setFillBefore(true);
            anim.setFillAfter(true);

            Animation waitAnim= new TranslateAnimation(0,0,0,0);
            waitAnim.setDuration(1000);
            waitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isWaitingAnimation=true;
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    isWaitingAnimation=false;
                    isHidden=false;
                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
            });

            AnimationSet animSet=new AnimationSet(true);
            animSet.addAnimation(waitAnim);
            animSet.addAnimation(anim);

        }
    }

    /**
     * A call during the wait only clears isWaitingAnimation. Otherwise, if not yet hidden, it
     * marks the bar hidden and builds a 250 ms slide down by its own height that keeps its end
     * position.
     */
    protected void toBottom(){
        if(isWaitingAnimation){
            isWaitingAnimation=false;
        }else if(!isHidden){
            isHidden = true;
            Animation anim= new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f);
            anim.setDuration(250);
            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen restores the header's own action bar, matching onResume, which
        // scrolls the list back to the top.
        mstickyActionsBarWrapper.setVisibility(View.GONE);
        mactionsBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mactivity != null) {
            mactivity.setToolbarOverlay();
            // The activity's toolbar state is kept in step with the overlay.
            mactivity.getToolbarState().isOverlay = true;
            mlist.setSelection(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mactivity != null) {
            // The toolbar ends opaque and no longer overlaid once this view is gone.
            mactivity.removeToolbarOverlay();
            mactivity.getToolbarState().isOverlay = false;
            mactivity.setToolbarTransparency(255);
        }
    }
}
