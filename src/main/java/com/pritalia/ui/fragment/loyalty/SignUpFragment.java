/*
 * Runs a four-step sign-up inside one layout. showStep shows one step container at a time and sets
 * the big button, and the step it records decides what that button and Back do. Step 1 checks the
 * fields and copies them into the UserAuthentication from the arguments. It then either starts a
 * registration that waits for an e-mailed code or creates the account in one request. Every
 * request goes through the inner Call subscriber, which hides the progress indicator and routes
 * the response by status class, and a successful creation stores the session before the
 * confirmation step.
 */
package com.pritalia.ui.fragment.loyalty;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pritalia.R;
import com.pritalia.databinding.FragmentSignUpEmailValidationFormBinding;
import com.pritalia.databinding.FragmentSignUpFormBinding;
import com.pritalia.databinding.FragmentSignUpInterstitialEmailValidationFormBinding;
import com.pritalia.databinding.ViewSignupStep1Binding;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.UserRegistrationStep1;
import com.pritalia.datas.bean.UserRegistrationStep1ResendCode;
import com.pritalia.datas.bean.UserRegistrationStep2;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.RegistrationTermsActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;

/**
 * Sign-up form of LoyaltyActivity (destination signUpFragment), opened by the log-in or sign-up
 * screen with the account to create ("user_temp", a UserAuthentication: an e-mail and password, or
 * a Facebook or Google token, with the names they give) and its origin ("ORIGIN"). Its steps, as
 * the progress bar shows them: 1 the customer's details and consents; 2 "check your mailbox"; 3
 * the e-mail validation code; 4 the confirmation. An e-mail account of a centre with e-mail
 * validation is made in the orchestrator's three steps (details, code, creation); any other in one
 * call. The new customer is then logged in, and the confirmation's button leaves LoyaltyActivity.
 */
public class SignUpFragment extends URFragment {

    private static final Logger LOGGER = Logger.getLogger(SignUpFragment.class);
    /**
     * Used twice: the date picker first opens this many years back, and submitDetails refuses any
     * birth date later than today minus this many years.
     */
    private static final int MIN_AGE = 16;

    private FragmentSignUpFormBinding binding;
    private FragmentSignUpInterstitialEmailValidationFormBinding mailboxBinding;
    private FragmentSignUpEmailValidationFormBinding codeBinding;
    private UserAuthentication account;
    /**
     * Null until a date is picked; a null birth date passes the age check and is sent as null.
     */
    private Calendar birthDate;
    /**
     * Set only by showStep; the big button and overrideBackPressed read it to choose their action.
     */
    private int step;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_sign_up_form;
    }

    @Override
    protected void afterSetContentView() {
        // Read once and pushed into all three bindings, so each layout can change with it.
        boolean westfield = configuration().getDetails().isWestfield();
        binding = FragmentSignUpFormBinding.bind(getMainLayout());
        // Both extra layouts are attached into their containers in the main form at once, so later
        // showStep only toggles those containers.
        mailboxBinding = FragmentSignUpInterstitialEmailValidationFormBinding.inflate(getLayoutInflater(), (ViewGroup) binding.signupFormStep2, true);
        codeBinding = FragmentSignUpEmailValidationFormBinding.inflate(getLayoutInflater(), (ViewGroup) binding.signupFormStep3, true);
        binding.setIsWestfield(westfield);
        mailboxBinding.setIsWestfield(westfield);
        codeBinding.setIsWestfield(westfield);
        // Applies the flag now rather than on the next frame, before showStep sets the
        // visibilities below.
        binding.executePendingBindings();
        mailboxBinding.executePendingBindings();
        codeBinding.executePendingBindings();
        // The arguments must carry "user_temp": the form is prefilled from it, and every later
        // request reads or writes it.
        account = (UserAuthentication) requireArguments().getSerializable("user_temp");
        if (getActivity() != null) {
            getActivity().setTitle(getString("signup_title"));
        }

        ViewSignupStep1Binding form = binding.signupFormStep1;
        form.signupFormFirstname.setText(account.getFirstName());
        form.signupFormLastname.setText(account.getLastName());
        form.signupFormBirthday.setOnClickListener(v -> pickBirthDate());
        form.legalConsentFullTermOfUse.setText(Utils.fromHtml("<u>" + getString("signup_terms_read") + "</u>"));
        form.legalConsentFullTermOfUse.setOnClickListener(v -> startActivity(new Intent(getActivity(), RegistrationTermsActivity.class)));
        // showStep hides this button on steps 2 and 3, so the else branch runs only from the
        // confirmation step.
        binding.signupFormBigbutton.setOnClickListener(v -> {
            if (step == 1) {
                submitDetails();
            } else {
                ((LoyaltyActivity) requireActivity()).backToContainerActivity();
            }
        });
        mailboxBinding.emailValidationCta.setOnClickListener(v -> openMailbox());
        mailboxBinding.emailValidationSendCode.setOnClickListener(v -> resendCode());
        // No request here; resending a code also ends on step 3.
        mailboxBinding.emailValidationContinue.setOnClickListener(v -> showStep(3));
        codeBinding.emailValidationValidate.setOnClickListener(v -> validateCode());
        codeBinding.emailValidationSendNewCode.setOnClickListener(v -> resendCode());
        // Submitting the details again starts the registration over with its first call.
        codeBinding.emailValidationSignup.setOnClickListener(v -> showStep(1));
        // Closes the notice box that resendCode shows.
        codeBinding.validationBoxClose.setOnClickListener(v -> codeBinding.validationBoxContainer.setVisibility(View.GONE));
        codeBinding.validationBoxContainer.setVisibility(View.GONE);
        showStep(1);
    }

    private static ConfigurationData configuration() {
        return ProxyClient.INSTANCE.getAppConfiguration();
    }

    private void showStep(int step) {
        this.step = step;
        // The progress bar takes the step number itself, 1 to 4.
        binding.signupProgressbar.setProgress(step);
        binding.signupFormStep1.getRoot().setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.signupFormStep2.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        binding.signupFormStep3.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        binding.signupFormConfirmation.setVisibility(step == 4 ? View.VISIBLE : View.GONE);
        // Shown on steps 1 and 4 only, labelled as next on 1 and as done on 4.
        binding.signupFormBigbutton.setVisibility(step == 1 || step == 4 ? View.VISIBLE : View.GONE);
        binding.signupFormBigbutton.setText(getString(step == 4 ? "signup_done_button" : "signup_next"));
    }

    /**
     * Back from the e-mail validation returns to the details; once the account is made, Back
     * leaves logged in.
     */
    @Override
    public boolean overrideBackPressed() {
        if (step == 4) {
            ((LoyaltyActivity) requireActivity()).backToContainerActivity();
            return true;
        }
        if (step > 1) {
            showStep(1);
            return true;
        }
        // On step 1 Back is left to the activity.
        return false;
    }

    private void pickBirthDate() {
        // shown is birthDate itself when a date exists, which is why the years are subtracted only
        // from a fresh Calendar; the picker thus reopens on the picked date.
        Calendar shown = birthDate != null ? birthDate : Calendar.getInstance();
        if (birthDate == null) {
            shown.add(Calendar.YEAR, -MIN_AGE);
        }
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // A fresh Calendar keeps the current time of day; only year, zero-based month and day
            // come from the picker.
            birthDate = Calendar.getInstance();
            birthDate.set(year, month, day);
            // The field shows day/month/year for reading, while the request gets yyyy-MM-dd.
            binding.signupFormStep1.signupFormBirthday.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(birthDate.getTime()));
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String text(EditText field) {
        // Trimmed, so a field of only spaces counts as empty.
        return field.getText().toString().trim();
    }

    /**
     * Checks the details, showing every error, then sends them.
     */
    private void submitDetails() {
        ViewSignupStep1Binding form = binding.signupFormStep1;
        String firstName = text(form.signupFormFirstname);
        String lastName = text(form.signupFormLastname);
        String phone = text(form.signupFormPhone);
        Calendar adult = Calendar.getInstance();
        // adult is today minus sixteen years; a birth date one day later than that is after it and
        // refused.
        adult.add(Calendar.YEAR, -MIN_AGE);
        boolean oldEnough = birthDate == null || !birthDate.after(adult);
        String phoneRegex = configuration().getDetails().getPhoneNumberRegex();
        // Phone is optional: empty passes, no configured pattern lets any number pass, and
        // otherwise matches must cover the whole string.
        boolean phoneValid = phone.isEmpty() || StringUtils.isEmpty(phoneRegex) || phone.matches(phoneRegex);
        boolean terms = form.signupFormAcceptTermsofuse.isChecked();
        // All errors are set before the single check below so every field shows its state at once;
        // null clears an earlier error.
        form.signupFormFirstnameLayout.setError(firstName.isEmpty() ? getString("signup_error_mandatory") : null);
        form.signupFormLastnameLayout.setError(lastName.isEmpty() ? getString("signup_error_mandatory") : null);
        form.signupFormBirthdayLayout.setError(oldEnough ? null : getString("signup_error_age"));
        form.errorFieldPhone.setVisibility(phoneValid ? View.GONE : View.VISIBLE);
        form.errorLegalConsentIntroTermOfUse.setVisibility(terms ? View.GONE : View.VISIBLE);
        if (firstName.isEmpty() || lastName.isEmpty() || !oldEnough || !phoneValid || !terms) {
            return;
        }
        account.setFirstName(firstName);
        account.setLastName(lastName);
        // Null when neither radio button is checked.
        String gender = form.signupFormSexeFemale.isChecked() ? "female" : form.signupFormSexeMale.isChecked() ? "male" : null;
        // Locale.US keeps the digits ASCII whatever the device locale is.
        String birth = birthDate != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDate.getTime()) : null;
        String phoneNumber = phone.isEmpty() ? null : phone;
        boolean ads = form.signupFormAcceptAds.isChecked();
        // This also makes optinCommercial non-null; the one-call path below sends this whole
        // account.
        account.setDetails(gender, birth, phoneNumber, ads);

        // Call.onNext and Call.onError hide it again.
        showProgress();
        // The three-step path is taken only for an e-mail account with the feature on; social
        // accounts, or the feature off, use one call.
        if (OriginEnum.EMAIL.getLabel().equals(account.getOrigin()) && configuration().getFeatures().getHasEmailValidation()) {
            UserRegistrationStep1 registration = new UserRegistrationStep1(configuration().getLoyalty().getFidCenterId(),
                    account.getEmail(), account.getPassword(), account.getOrigin());
            registration.setDetails(gender, firstName, lastName, birth, phoneNumber, ads);
            mDataManager.customerSignUpStep1(registration).subscribe(new Call<CognitoAuthentication>() {
                @Override
                void answered(OrchestratorResponse<CognitoAuthentication> response) {
                    // The response body is not used; success only moves to the mailbox step.
                    showStep(2);
                }
            });
        } else {
            mDataManager.customerSignUp(account).subscribe(new Call<CognitoAuthentication>() {
                @Override
                void answered(OrchestratorResponse<CognitoAuthentication> response) {
                    created(response.getResponse());
                }
            });
        }
    }

    private void openMailbox() {
        try {
            // Opens the mail app category as a new task; when no app handles it, the error is only
            // logged and the screen stays.
            startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            LOGGER.e("no e-mail app", e);
        }
    }

    private void resendCode() {
        showProgress();
        mDataManager.customerSignUpStep1ResendCode(new UserRegistrationStep1ResendCode(account.getEmail())).subscribe(new Call<Void>() {
            @Override
            void answered(OrchestratorResponse<Void> response) {
                // Reached from step 2 or 3; an old code error is cleared and the notice box tells
                // the user a code was sent.
                showStep(3);
                codeBinding.validationCodeLayout.setError(null);
                codeBinding.validationBoxContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The code gives the reference of the registration, with which the account is made.
     */
    private void validateCode() {
        String code = text(codeBinding.validationCodeInput);
        // An empty code is refused locally without any request.
        codeBinding.validationCodeLayout.setError(code.isEmpty() ? getString("signup_error_code_empty") : null);
        if (code.isEmpty()) {
            return;
        }
        showProgress();
        mDataManager.customerSignUpStep2(new UserRegistrationStep2(account.getEmail(), code)).subscribe(new Call<CognitoAuthentication>() {
            @Override
            void answered(OrchestratorResponse<CognitoAuthentication> response) {
                // The reference comes from the info map under "registration"; when info is not a
                // map it is null, and String.valueOf sends the text "null".
                Object registration = response.getInfo() instanceof Map ? ((Map<?, ?>) response.getInfo()).get("registration") : null;
                // Shown again because the outer Call's onNext hid it before calling answered.
                showProgress();
                // The reference goes with the whole account, whose details submitDetails has set.
                mDataManager.customerSignUpStep3(String.valueOf(registration), account).subscribe(new Call<CognitoAuthentication>() {
                    @Override
                    void answered(OrchestratorResponse<CognitoAuthentication> made) {
                        created(made.getResponse());
                    }
                });
            }

            @Override
            void refused(OrchestratorResponse<CognitoAuthentication> response) {
                // A wrong code is shown on the field; every other refusal gets the default
                // handling.
                if ("CodeMismatchException".equals(response.getErrorCode())) {
                    codeBinding.validationCodeLayout.setError(getString("signup_error_code"));
                } else {
                    super.refused(response);
                }
            }
        });
    }

    /**
     * The new customer is logged in, as by a log-in.
     */
    private void created(CognitoAuthentication authentication) {
        // Stores the session, then sets the customer and access token that ContainerActivity keeps
        // statically.
        UBSharedPreferencesHelper.connectUser(authentication, requireContext());
        ContainerActivity.setUser(authentication.getCustomer());
        ContainerActivity.setToken(authentication.getTokens().getAccessToken());
        // On the first sign-in or sign-up the flag is recorded and the home banner animation is
        // marked as shown.
        if (mDataManager.firstSignInOrUp()) {
            mDataManager.setFirstSignInOrUp();
            HomePageFragment.bannerAnimationHasBeenShown = true;
        }
        showStep(4);
    }

    /**
     * A sign-up call: a 2xx status is answered, any other refused with the service's message.
     */
    private abstract class Call<T> extends Subscriber<OrchestratorResponse<T>> {
        /**
         * Empty: all work is done in onNext or onError.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            LOGGER.e("sign-up", e);
            mServiceProxy.sendTechnicalErrorLogs("signUp", account.getEmail());
            showWebServiceError();
        }

        @Override
        public void onNext(OrchestratorResponse<T> response) {
            hideProgress();
            // Integer division picks the status class, e.g. 201 / 100 = 2 is answered and 409 /
            // 100 = 4 is refused.
            if (response.getStatus() / 100 == 2) {
                answered(response);
            } else {
                refused(response);
            }
        }

        abstract void answered(OrchestratorResponse<T> response);

        /**
         * Default refusal: logs the response and shows its status and message; validateCode
         * overrides it for a wrong code.
         */
        void refused(OrchestratorResponse<T> response) {
            mServiceProxy.sendOrchestratorLogs(response, account.getEmail(), "signUp");
            showWebServiceError(response.getStatus(), response.getErrorMessage());
        }
    }
}
