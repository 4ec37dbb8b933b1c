/*
 * Shows one service of the centre and lets the user act on it. onCreate asks the
 * ServiceDetailViewModel to load the service named by the "id" argument. afterSetContentView wires
 * the click listeners and observes the LiveData, and each emission reaches showService, which
 * stores the service, fills or hides every section and sets the title. The stored service is the
 * state the other methods share: onResume, getTitle and the click handlers all read it, and they
 * do nothing or fall back while it is null. The member buttons depend on both the service's
 * eligibility and the session, so showButtons runs after each load and again on every resume.
 */
package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentServiceDetailsBinding;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.ServiceDetailViewModel;
import com.prinedor.proxyclient.model.remote.CenterServiceDetailInformation;

/**
 * One service of the centre: logo, name, eligibility, text, price, position and contact. A
 * service for members is used with the member's card, or asks the user to sign up or in. Argument
 * "id": the service id.
 */
public class ServiceDetailsFragment extends URContainerFragment {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so the loaded service outlives a
     * recreated view.
     */
    private ServiceDetailViewModel serviceDetailViewModel;

    /**
     * Set in afterSetContentView; every view access goes through it, so nothing may touch the
     * views before that.
     */
    private FragmentServiceDetailsBinding binding;

    /**
     * Null until the first non-null emission reaches showService; a later null emission keeps the
     * previous value.
     */
    private CenterServiceDetailInformation service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceDetailViewModel = ViewModelProviders.of(this).get(ServiceDetailViewModel.class);
        // With no arguments or no "id", no load is requested.
        String serviceId = getArguments() != null ? getArguments().getString("id") : null;
        if (serviceId != null) {
            serviceDetailViewModel.loadServiceDetail(serviceId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from log-in, the buttons follow the session.
        if (service != null) {
            showButtons();
        }
    }

    @Override
    public String getTitle(Context context) {
        // HTML tags are filtered out of the title; a null or empty title falls back to the
        // parent's title, e.g. before the service has loaded.
        if (service != null && StringUtils.isNotEmpty(service.getTitle())) {
            return StringUtils.filterHtml(service.getTitle());
        }
        return super.getTitle(context);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_service_details;
    }

    @Override
    protected void afterSetContentView() {
        // Must run before the listeners below, which all go through binding.
        binding = FragmentServiceDetailsBinding.bind(getMainLayout());

        // One listener for the pin, the button and the link, so all three open the same map.
        View.OnClickListener goToPlan = v -> goToPlan();
        binding.fabPositionPin.setOnClickListener(goToPlan);
        binding.servicePositionButton.setOnClickListener(goToPlan);
        binding.servicePositionLink.setOnClickListener(goToPlan);
        binding.serviceContactPhone.setOnClickListener(v -> call());
        binding.serviceContactEmail.setOnClickListener(v -> sendEmail());
        // The request code is what tells the sign-up result apart from the log-in result when
        // LoyaltyActivity returns.
        binding.serviceSignUpButton.setOnClickListener(v -> openLoyalty("prehomeRegister", ContainerActivity.REGISTER_REQUEST));
        binding.serviceSignInButton.setOnClickListener(v -> openLoyalty("prehomeLogin", ContainerActivity.LOGIN_REQUEST));
        binding.serviceUseButton.setOnClickListener(v -> useService());

        // The loader shows only when nothing is cached; after the view is recreated the ViewModel
        // still holds the service, and the observer receives it at once.
        if (serviceDetailViewModel.getServiceDetailLiveData().getValue() == null) {
            showLoader();
        }
        // Observed with the view's lifecycle, so observers are dropped when the view is destroyed
        // and do not pile up on the next afterSetContentView.
        serviceDetailViewModel.getServiceDetailLiveData().observe(getViewLifecycleOwner(), this::showService);
        serviceDetailViewModel.getStatus().observe(getViewLifecycleOwner(), state -> {
            // Only ERROR is handled here; other states change nothing on screen.
            if (State.ERROR.equals(state)) {
                showErrorView();
            }
        });
    }

    private void showService(CenterServiceDetailInformation service) {
        // The loader is removed before the null check, so a null emission still ends the loading
        // state.
        removeLoader();
        if (service == null) {
            return;
        }
        this.service = service;
        // Called after the field is set, so getTitle reads the new service rather than falling
        // back.
        setTitle(getTitle(getActivity()));

        binding.setIsPremium(service.getVip());
        // A null title shows as empty text instead of passing null to fromHtml.
        binding.serviceName.setText(Utils.fromHtml(service.getTitle() != null ? service.getTitle() : ""));
        ImageUtils.loadImageIntoView(getActivity(), binding.serviceLogo, service.getVisualOn(), 0, R.drawable.services);

        boolean forMembers = isForMembers();
        binding.serviceLoyalty.setVisibility(forMembers ? View.VISIBLE : View.GONE);
        if (forMembers) {
            // The label is the eligibility's own name, set only when the section is shown.
            binding.serviceLoyaltyLabel.setText(service.getEligibility().getName());
        }

        if (StringUtils.isNotEmpty(service.getContent())) {
            binding.serviceDescriptionLayout.setVisibility(View.VISIBLE);
            // Trimmed before HTML parsing; LinkMovementMethod makes the links in the text
            // clickable.
            binding.serviceDescriptionTextView.setText(Utils.fromHtml(service.getContent().trim()));
            binding.serviceDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.serviceDescriptionLayout.setVisibility(View.GONE);
        }

        binding.servicePriceContainer.setVisibility(StringUtils.isNotEmpty(service.getPrice()) ? View.VISIBLE : View.GONE);
        binding.servicePrice.setText(service.getPrice());

        // Level and zone, e.g. "Level 0, All"; the map buttons need a place.
        boolean hasPlace = Utils.isNotEmptyList(service.getLocations());
        // Stays null when neither level nor zone is given. For example, zone "All" with an empty
        // level skips the first branch and gives just "All".
        String position = null;
        if (StringUtils.isNotEmpty(service.getLevel()) && StringUtils.isNotEmpty(service.getZone())) {
            position = getString(R.string.services_details_position, service.getLevel(), service.getZone());
        } else if (StringUtils.isNotEmpty(service.getZone())) {
            position = service.getZone();
        } else if (StringUtils.isNotEmpty(service.getLevel())) {
            position = service.getLevel();
        }
        // The section shows when there is either a text or a place, but the three map controls
        // show only with a place, so a text-only position offers no way to the map.
        binding.servicePositionContainer.setVisibility(position != null || hasPlace ? View.VISIBLE : View.GONE);
        binding.servicePosition.setText(position != null ? position : "");
        binding.servicePositionButton.setVisibility(hasPlace ? View.VISIBLE : View.GONE);
        binding.servicePositionLink.setVisibility(hasPlace ? View.VISIBLE : View.GONE);
        binding.fabPositionPin.setVisibility(hasPlace ? View.VISIBLE : View.GONE);

        // A phone number is hidden on a device that cannot place calls, even when the service has
        // one; an e-mail only needs to be non-empty.
        boolean hasPhone = StringUtils.isNotEmpty(service.getPhone()) && Utils.deviceCanTelephone(getActivity());
        boolean hasEmail = StringUtils.isNotEmpty(service.getEmail());
        binding.serviceContactContainer.setVisibility(hasPhone || hasEmail ? View.VISIBLE : View.GONE);
        binding.serviceContactPhone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        binding.serviceContactPhone.setText(service.getPhone());
        binding.serviceContactEmail.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
        binding.serviceContactEmail.setText(service.getEmail());

        // Runs after the service is stored, since isForMembers reads the field.
        showButtons();

        Bundle bundle = new Bundle();
        bundle.putString("serviceId", service.getId());
        // The screen name ends with the service's generic name, so each service is its own screen
        // in the analytics; the id travels in the bundle under "serviceId".
        Analytics.getInstance(getContext()).screenView("services/details/" + service.getGenericName(), "services", bundle);
    }

    private boolean isForMembers() {
        // A null eligibility counts as open to everyone; any code other than ALL's marks a
        // members' service.
        return service.getEligibility() != null && service.getEligibility().getCode() != EligibilityType.ALL.getCode();
    }

    /**
     * A service for members: a signed-in member uses it with the card, anyone else is asked to
     * sign up or in.
     */
    private void showButtons() {
        boolean forMembers = isForMembers();
        // Read from ContainerActivity's static session each time, so a log-in made elsewhere shows
        // here on the next resume.
        boolean connected = ContainerActivity.isUserConnected();
        // Not for members: all three buttons are hidden. For members and connected: only Use. For
        // members and not connected: Sign up and Sign in.
        binding.serviceUseButton.setVisibility(forMembers && connected ? View.VISIBLE : View.GONE);
        binding.serviceSignUpButton.setVisibility(forMembers && !connected ? View.VISIBLE : View.GONE);
        binding.serviceSignInButton.setVisibility(forMembers && !connected ? View.VISIBLE : View.GONE);
    }

    private void goToPlan() {
        // Repeats the visibility rule, so a click with no service or no place does nothing.
        if (service == null || !Utils.isNotEmptyList(service.getLocations())) {
            return;
        }
        Analytics.getInstance(getContext()).mapGeoLocation("service", service.getGenericName());
        VMEContainerFragment fragment = new VMEContainerFragment();
        Bundle args = new Bundle();
        // All the locations go to the map fragment as one string under "MAP_PLACE_KEY".
        args.putString("MAP_PLACE_KEY", StringUtils.getLocationString(service.getLocations()));
        fragment.setArguments(args);
        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    private void call() {
        if (service == null || StringUtils.isEmpty(service.getPhone())) {
            return;
        }
        Analytics.getInstance(getContext()).callUsage("service", service.getGenericName());
        // ACTION_DIAL only opens the dialer prefilled, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // The number is put after "tel:" as stored, with no encoding.
        callIntent.setData(Uri.parse("tel:" + service.getPhone()));
        startActivity(callIntent);
    }

    private void sendEmail() {
        if (service == null || StringUtils.isEmpty(service.getEmail())) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        // The address is encoded so that its characters stay intact inside the mailto URI.
        sendIntent.setData(Uri.parse("mailto:" + Uri.encode(service.getEmail())));
        // Starts only when some app can handle the intent, because startActivity would otherwise
        // throw ActivityNotFoundException; with no mail app the tap does nothing.
        if (sendIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(sendIntent);
        }
    }

    private void openLoyalty(String reason, int requestCode) {
        Intent redirection = new Intent(getActivity(), LoyaltyActivity.class);
        // The reason tells LoyaltyActivity which flow the user chose.
        redirection.putExtra("prehomeReason", reason);
        if (getActivity() != null) {
            // Started from the activity, so the result and its request code reach the host's
            // onActivityResult, not this fragment's.
            getActivity().startActivityForResult(redirection, requestCode);
            // Slide-up entrance, with the current screen held still.
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }

    /**
     * The member shows the loyalty card to use the service.
     */
    private void useService() {
        ((ContainerActivity) getActivity()).changeMainFragment(new BarcodeFragment(), true);
    }
}
