/*
 * Edits one part of the connected customer's profile. afterSetContentView reads the part from the
 * arguments, caches the session user, shows only that part's section and prefills it, and loads
 * the companies when needed. save checks the input for the chosen part, then either sends a
 * password change or patches a copy of the user. A successful patch replaces both the session user
 * and the stored user with the server's reply. Every success ends in done, and every failure goes
 * to showError; the loader is removed on both paths.
 */
package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.datas.bean.Company;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserChangePassword;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Edits one part of the connected customer's profile, chosen by the argument "TYPE"
 * (Type.getName()): the details (first name, last name, phone), the password, the company of a
 * worker (from the centre's companies) or the licence plate. Saving patches the customer (or
 * changes the password) and goes back.
 */
public class EditProfileFragment extends URContainerFragment {
    /**
     * Logs the failures of the three server calls.
     */
    private static final Logger LOGGER = Logger.getLogger(EditProfileFragment.class);
    /**
     * A new password shorter than this is refused before any call; for example, 7 characters fail
     * and 8 pass.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    /**
     * The part of the profile being edited; getName() is the value of the "TYPE" argument.
     */
    public enum Type {
        DETAILS("details"),
        PASSWORD("password"),
        COMPANY("company"),
        LICENSE_PLATE("license_plate");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** DETAILS for an unknown name. */
        static Type getByName(String name) {
            // The match is exact and case-sensitive. A null name never matches, so it also gives
            // DETAILS.
            for (Type type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return DETAILS;
        }
    }

    /**
     * Stays DETAILS until afterSetContentView reads the arguments. getTitle reads this field, so
     * its title follows the argument only after that has run.
     */
    private Type type = Type.DETAILS;
    /**
     * Read once from ContainerActivity. save patches a copy of it, and it is not refreshed after a
     * successful patch.
     */
    private User user;
    /**
     * Kept in the same order as the spinner rows, so the spinner's selected position indexes this
     * list directly.
     */
    private final List<Company> companies = new ArrayList<>();

    private EditText firstName;
    private EditText lastName;
    private EditText phone;
    private EditText oldPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private Spinner company;
    private EditText licensePlate;
    private TextView error;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public String getTitle(Context context) {
        switch (type) {
            case PASSWORD:
                return getString("edit_profile_password_title");
            case COMPANY:
                return getString("edit_profile_company_title");
            case LICENSE_PLATE:
                return getString("edit_profile_license_plate_title");
            default:
                return getString("edit_profile_details_title");
        }
    }

    @Override
    protected void afterSetContentView() {
        // Without arguments, or without "TYPE", the part stays DETAILS.
        if (getArguments() != null) {
            type = Type.getByName(getArguments().getString("TYPE", Type.DETAILS.getName()));
        }
        user = ContainerActivity.getUser();

        firstName = findViewById(R.id.edit_profile_first_name);
        lastName = findViewById(R.id.edit_profile_last_name);
        phone = findViewById(R.id.edit_profile_phone);
        oldPassword = findViewById(R.id.edit_profile_old_password);
        newPassword = findViewById(R.id.edit_profile_new_password);
        confirmPassword = findViewById(R.id.edit_profile_confirm_password);
        company = findViewById(R.id.edit_profile_company);
        licensePlate = findViewById(R.id.edit_profile_license_plate);
        error = findViewById(R.id.edit_profile_error);

        firstName.setHint(getString("edit_profile_first_name"));
        lastName.setHint(getString("edit_profile_last_name"));
        phone.setHint(getString("edit_profile_phone"));
        oldPassword.setHint(getString("edit_profile_old_password"));
        newPassword.setHint(getString("edit_profile_new_password"));
        confirmPassword.setHint(getString("edit_profile_confirm_password"));
        licensePlate.setHint(getString("edit_profile_license_plate"));

        // All fields are looked up and hinted whatever the part, but only the chosen part's
        // section is shown.
        findViewById(R.id.edit_profile_details).setVisibility(type == Type.DETAILS ? View.VISIBLE : View.GONE);
        findViewById(R.id.edit_profile_password).setVisibility(type == Type.PASSWORD ? View.VISIBLE : View.GONE);
        company.setVisibility(type == Type.COMPANY ? View.VISIBLE : View.GONE);
        licensePlate.setVisibility(type == Type.LICENSE_PLATE ? View.VISIBLE : View.GONE);

        // Fields are prefilled from the session user. The password fields always start empty.
        if (user != null) {
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());
            phone.setText(user.getPhone());
            licensePlate.setText(user.getLicensePlate());
        }
        if (type == Type.COMPANY) {
            loadCompanies();
        }

        Button save = findViewById(R.id.edit_profile_save);
        save.setText(getString("edit_profile_save"));
        save.setOnClickListener(v -> save());
    }

    private void loadCompanies() {
        showLoader();
        // The loader is removed on both onError and onNext, so it never stays up after a reply.
        mDataManager.getCompaniesList().subscribe(new Subscriber<OrchestratorResponse<List<Company>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("companies failed", e);
                removeLoader();
                showError(getString("edit_profile_error"));
            }

            @Override
            public void onNext(OrchestratorResponse<List<Company>> response) {
                removeLoader();
                // Only a 200 with a body is used. A fragment that has lost its context is treated
                // as a failure too, since the spinner adapter needs one.
                if (response.getStatus() != HttpURLConnection.HTTP_OK || response.getResponse() == null || getContext() == null) {
                    showError(getString("edit_profile_error"));
                    return;
                }
                companies.clear();
                companies.addAll(response.getResponse());
                List<String> names = new ArrayList<>();
                // Defaults to the first row when the user's company is missing or not in the list.
                // For example, with companies A, B, C and a user in B, current becomes 1.
                int current = 0;
                for (Company item : companies) {
                    if (user != null && item.getName() != null && item.getName().equals(user.getCompanyName())) {
                        // names.size(), read before the add, is the index that this company is
                        // about to take.
                        current = names.size();
                    }
                    names.add(item.getName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                company.setAdapter(adapter);
                company.setSelection(current);
            }
        });
    }

    private void save() {
        // Any error from a previous attempt is hidden before the new checks run.
        error.setVisibility(View.GONE);
        if (user == null) {
            showError(getString("edit_profile_error"));
            return;
        }
        // A password change does not touch the user object, so it skips the copy and patch.
        if (type == Type.PASSWORD) {
            changePassword();
            return;
        }
        // The customer is patched as a whole (opt-ins included), from a copy, so the session's
        // user only changes once the server has taken the new values.
        User patched = new Gson().fromJson(new Gson().toJson(user), User.class);
        switch (type) {
            case COMPANY:
                // The position is -1 when the spinner has no rows, for example after the company
                // list failed to load, so an empty list is refused here.
                if (company.getSelectedItemPosition() < 0 || company.getSelectedItemPosition() >= companies.size()) {
                    showError(getString("edit_profile_error_company"));
                    return;
                }
                patched.setCompanyName(companies.get(company.getSelectedItemPosition()).getName());
                break;
            case LICENSE_PLATE:
                // The plate is trimmed and upper-cased in the default locale, so " ab-123 "
                // becomes "AB-123". An empty plate is allowed.
                patched.setLicensePlate(licensePlate.getText().toString().trim().toUpperCase());
                break;
            default:
                // DETAILS is the default case. First and last names must be non-blank after
                // trimming, while the phone may be empty.
                if (StringUtils.isEmpty(firstName.getText().toString().trim()) || StringUtils.isEmpty(lastName.getText().toString().trim())) {
                    showError(getString("edit_profile_error_name"));
                    return;
                }
                patched.setFirstName(firstName.getText().toString().trim());
                patched.setLastName(lastName.getText().toString().trim());
                patched.setPhone(phone.getText().toString().trim());
                break;
        }
        showLoader();
        mDataManager.patchCustomer(patched).subscribe(new Subscriber<OrchestratorResponse<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("patchCustomer failed", e);
                removeLoader();
                showError(getString("edit_profile_error"));
            }

            @Override
            public void onNext(OrchestratorResponse<User> response) {
                removeLoader();
                // Only a 200 with a body counts as success; any other reply is logged through
                // mServiceProxy with the user's email. The server's error message is shown when it
                // has one.
                if (response.getStatus() != HttpURLConnection.HTTP_OK || response.getResponse() == null) {
                    mServiceProxy.sendOrchestratorLogs(response, user.getEmail(), "patchCustomer");
                    showError(StringUtils.isNotEmpty(response.getErrorMessage()) ? response.getErrorMessage() : getString("edit_profile_error"));
                    return;
                }
                User updated = response.getResponse();
                // The session and stored user become the object the server returned, not the local
                // copy.
                ContainerActivity.setUser(updated);
                UBSharedPreferencesHelper.setConnectedUser(updated);
                done();
            }
        });
    }

    private void changePassword() {
        // The new password is not trimmed, so spaces count toward the length; the old one is sent
        // as typed.
        String newValue = newPassword.getText().toString();
        if (newValue.length() < MIN_PASSWORD_LENGTH) {
            // This message is an Android string resource formatted with the minimum length, unlike
            // the keyed getString texts used elsewhere.
            showError(getResources().getString(R.string.edit_profile_error_password_length, MIN_PASSWORD_LENGTH));
            return;
        }
        if (!newValue.equals(confirmPassword.getText().toString())) {
            showError(getString("edit_profile_error_password_match"));
            return;
        }
        showLoader();
        mDataManager.customerChangePassword(new UserChangePassword(oldPassword.getText().toString(), newValue))
                .subscribe(new Subscriber<OrchestratorResponse<Void>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LOGGER.e("customerChangePassword failed", e);
                        removeLoader();
                        showError(getString("profile_password_change_error"));
                    }

                    @Override
                    public void onNext(OrchestratorResponse<Void> response) {
                        removeLoader();
                        // Any 2xx status passes through integer division: 204 / 100 is 2, while
                        // 400 / 100 is 4 and fails.
                        if (response.getStatus() / 100 != 2) {
                            showError(StringUtils.isNotEmpty(response.getErrorMessage()) ? response.getErrorMessage() : getString("profile_password_change_error"));
                            return;
                        }
                        done();
                    }
                });
    }

    private void showError(String message) {
        // Before afterSetContentView has found the error view, messages are silently dropped.
        if (error != null) {
            error.setText(message);
            error.setVisibility(View.VISIBLE);
        }
    }

    private void done() {
        // If the fragment is detached, there is no toast and no back navigation.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), getString("edit_profile_saved"), Toast.LENGTH_SHORT).show();
        // Going back leaves this screen once the change is saved.
        getActivity().onBackPressed();
    }
}
