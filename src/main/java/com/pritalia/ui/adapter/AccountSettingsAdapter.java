/*
 * Drives a RecyclerView settings list from an ordered list of items, each a Type, a label and an
 * optional click listener. getItemViewType hands RecyclerView each item's Type code,
 * onCreateViewHolder maps the code back to choose layout and holder, and onBindViewHolder casts
 * the holder by the same code before binding label and listener. The switch row drives fingerprint
 * login: switching on asks for the password, checks it with a login call and stores the email and
 * encrypted password in a private preferences file; switching off clears that file.
 */
package com.pritalia.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.CipherUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class AccountSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Row order is insertion order; position n in RecyclerView is listItems.get(n).
	 */
	private List<SettingsAdapterItem> listItems = new ArrayList<>();
	URActivity mactivity;
	/**
	 * Private file holding the fingerprintEnabled flag and, after a verified password,
	 * fingerprintEmail and the encrypted fingerprintPassword.
	 */
	SharedPreferences fingerprintPreferences;
	@Inject
	DataManager mDataManager;
	@Inject
	protected ServiceProxy mServiceProxy;

	/**
	 * With a null activity nothing is injected and no preferences file is opened, so mactivity,
	 * fingerprintPreferences, mDataManager and mServiceProxy all stay null.
	 */
	public AccountSettingsAdapter(ContainerActivity activity){
		if(activity != null){
			this.mactivity = activity;
            // Injection must come before any bind, since the switch row's login path uses
            // mDataManager and mServiceProxy.
            mactivity.activityComponent().inject(this);
            fingerprintPreferences = mactivity.getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);
		}
	}

	/**
	 * Adds with an empty label and no listener; none of the addItem overloads notify RecyclerView,
	 * so items added after the list is shown need a separate notify call.
	 */
	public void addItem(Type type) {
		SettingsAdapterItem item = new SettingsAdapterItem(type, "");
		listItems.add(item);
	}

	public void addItem(Type type, String label) {
		SettingsAdapterItem item = new SettingsAdapterItem(type, label);
		listItems.add(item);
	}

	public void addItem(Type type, String label, SettingsListener listener) {
		SettingsAdapterItem item = new SettingsAdapterItem(type, label, listener);
		listItems.add(item);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is the code from getItemViewType; for example a SWITCH_SETTING item gives 2,
		// which maps back here to inflate settings_switch.
		Type type = Type.getByCode(viewType);
		if (type != null){
			switch (type) {
			case CATEGORY:
				return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_header, parent, false));
			case SETTING:
				return new SettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_content, parent, false));
			case SWITCH_SETTING:
				return new SwitchSettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch, parent, false));
			case SPACE:
				return new SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_space, parent, false));
			case LINE:
				// LINE reuses the empty SpaceViewHolder and differs only by its layout.
				return new SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_line, parent, false));
			case DISCONNECT:
				return new DisconnectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_disconnect, parent, false));
			case DELETE_ACCOUNT:
				return new DeleteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_delete, parent, false));
			case DELETE_LPV2:
                return new DeletePremiumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_delete_lpv2, parent, false));

			default:

			}
		}
		// Reached when the code matches no Type, as the switch returns for every Type constant.
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Each cast below relies on onCreateViewHolder having built the holder class for this same
		// code; SPACE and LINE rows fall to default and bind nothing.
		Type type = Type.getByCode(getItemViewType(position));
		SettingsAdapterItem item = listItems.get(position);
		if (type != null){
			switch (type) {
			case CATEGORY:
				CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
				categoryViewHolder.bind(item.label);
				break;
			case SETTING:
				SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
				settingViewHolder.bind(item.label, item.listener);
				break;
			case SWITCH_SETTING:
				SwitchSettingViewHolder switchViewHolder = (SwitchSettingViewHolder) holder;
				switchViewHolder.bind(item.label, item.listener);
				break;
			case DISCONNECT:
				DisconnectViewHolder disconnectViewHolder = (DisconnectViewHolder) holder;
				disconnectViewHolder.bind(item.label, item.listener);
				break;
			case DELETE_ACCOUNT:
				DeleteViewHolder deleteViewHolder = (DeleteViewHolder) holder;
				deleteViewHolder.bind(item.label, item.listener);
				break;
            case DELETE_LPV2:
                DeletePremiumViewHolder deletePremiumViewHolder = (DeletePremiumViewHolder) holder;
                deletePremiumViewHolder.bind(item.label, item.listener);
                break;

		default:
			break;
		}
	}
	}

	@Override
	public int getItemCount() {
		return listItems.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the Type code, not a position, so RecyclerView can reuse holders across rows of
		// the same Type.
		return listItems.get(position).type.toInteger();
	}

	/**
	 * Header row: shows only its label and takes no listener.
	 */
	class CategoryViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.label)
		TextView twLabel;

		CategoryViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(String label) {
			twLabel.setText(label);
		}
	}

	class SettingViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.label)
		TextView twLabel;
		/**
		 * Replaced on every bind, so a recycled holder calls the listener of the row it currently
		 * shows.
		 */
		private SettingsListener listener;

		SettingViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(String label, SettingsListener listener) {
			this.listener = listener;
			twLabel.setText(label);
            // Chooses an accessibility description by comparing the shown label with known
            // strings, first match winning; if none matches, the content description is left as it
            // was.
            if (twLabel.getText().equals(itemView.getContext().getString(R.string.profile_edit_details))) {
                itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_edit_profile));
            } else if (twLabel.getText().equals(itemView.getContext().getString(R.string.profile_workers))) {
                itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_edit_company));
            }
            else if (twLabel.getText().equals(itemView.getContext().getString(R.string.profile_unlink_bank))){
                itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_downgrade_account));
            }else if(mactivity != null && twLabel.getText().equals(mactivity.getString("profile.manage.bank"))){
                itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_edit_bank));
            }
		}

		@OnClick(R.id.label)
		public void onClick() {
			if (listener != null)
				listener.onClick();
		}
	}

	class SwitchSettingViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.label)
		TextView mlabel;
		@BindView(R.id.customSwitch)
		SwitchCompat mswitch;
		private SettingsListener listener;

		SwitchSettingViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(String label, SettingsListener listener) {
			this.listener = listener;
			mlabel.setText(label);
            // The switch reflects the stored flag, defaulting to off when the file has no entry.
            mswitch.setChecked(fingerprintPreferences.getBoolean("fingerprintEnabled", false));
			mswitch.setOnCheckedChangeListener((compoundButton, checked) -> {
				// The flag is written before the password is checked; every rollback below calls
				// setChecked(false), which re-enters this listener with checked false and clears
				// the whole file.
				fingerprintPreferences.edit().putBoolean("fingerprintEnabled", checked).apply();
				if (checked && mactivity != null) {
					// Ask for the password and verify it before storing it for fingerprint login
					View checkBoxView = mactivity.getLayoutInflater().inflate(R.layout.dialog_fingerprint_password, null);
                    TextView dialogTitle = checkBoxView.findViewById(R.id.title);
                    dialogTitle.setText(mactivity.getString("fingerprint.password.confirmation.dialog.title"));
                    TextView dialogMessage = checkBoxView.findViewById(R.id.message);
                    dialogMessage.setText(mactivity.getString("fingerprint.password.confirmation.dialog.message"));
                    final EditText input = checkBoxView.findViewById(R.id.password);
                    input.setHint(mactivity.getString("fingerprint.password.confirmation.dialog.input.hint"));
					new AlertDialog.Builder(mactivity)
					.setView(checkBoxView)
					.setPositiveButton("OK", (dialog, which) -> {
                        // Falls back to an empty email when no user or no email is set.
                        String email = (ContainerActivity.getUser() != null) && (StringUtils.isNotEmpty(ContainerActivity.getUser().getEmail())) ?  ContainerActivity.getUser().getEmail() : "";
                        String password = input.getText().toString();
                        UserAuthentication userAuthentication = new UserAuthentication();
                        userAuthentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
                        userAuthentication.setOrigin("email");
                        userAuthentication.setEmail(email);
                        userAuthentication.setPassword(password);
                        // Verifies the typed password by a customer login with the current user's
                        // email.
                        mDataManager.customerLogin(userAuthentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed call unchecks the switch without showing a toast.
                                mswitch.setChecked(false);
                            }

                            @Override
                            public void onNext(OrchestratorResponse<CognitoAuthentication> result) {
                                String message;
                                // Both 200 and 202 count as a verified password; any other status
                                // shows the error text and rolls the switch back.
                                if (result.getStatus() == 200 || result.getStatus() == 202) {
                                    message = mactivity.getString("fingerprint.enabled");
                                    fingerprintPreferences.edit().putString("fingerprintEmail", email).apply();
                                        // The password is stored only after encryption through
                                        // CipherUtils.
                                        String encryptedData = CipherUtils.encrypt(mactivity, password);
                                        fingerprintPreferences.edit().putString("fingerprintPassword", encryptedData).apply();
                                        mServiceProxy.sendLogs(240, "Saving finger print",  ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                                        // User and token are replaced from the response only when
                                        // the password was verified.
                                        ContainerActivity.setUser(result.getResponse().getCustomer());
                                        ContainerActivity.setToken(result.getResponse().getTokens().getAccessToken());
                                } else {
                                    message = mactivity.getString("fingerprint.password.confirmation.error");
                                    mswitch.setChecked(false);
                                }
                                Toast.makeText(mactivity, message, Toast.LENGTH_SHORT).show();
                                // Analytics receives OK once per response, whether or not the
                                // password was accepted.
                                Analytics.getInstance(mactivity).enableTouchID("OK");
                            }
                        });
					})
					.setNegativeButton("Cancel", (dialog, which) -> {
						// dialog.cancel() next also fires the cancel listener, whose second
						// setChecked(false) changes nothing because the switch is already off and
						// so notifies no one.
						mswitch.setChecked(false);
						dialog.cancel();
					})
					.setOnCancelListener(dialog -> mswitch.setChecked(false))
					.show();
				} else {
					// Clearing removes every key in the file, not only the flag: stored email and
					// encrypted password go too.
					fingerprintPreferences.edit().clear().apply();
                    if(mactivity != null){
                        Analytics.getInstance(mactivity).enableTouchID("KO");
                    }
				}
			});
		}
	}

	/**
	 * One row of the list; the two-argument constructor leaves listener null.
	 */
	private class SettingsAdapterItem {
		public String label;
		public Type type;
		public SettingsListener listener;

		SettingsAdapterItem(Type type, String label) {
			this.type = type;
			this.label = label;
		}

		SettingsAdapterItem(Type type, String label, SettingsListener listener) {
			this.type = type;
			this.label = label;
			this.listener = listener;
		}
	}

	/**
	 * Each constant's value is its RecyclerView view type, so codes must stay unique; getByCode
	 * returns the first match.
	 */
	public enum Type {
		CATEGORY			(0),
		SETTING	            (1),
		SWITCH_SETTING	    (2),
		SPACE	            (3),
		LINE	            (4),
		DISCONNECT	        (5),
		DELETE_ACCOUNT	    (6),
		DELETE_LPV2			(7);
		private final int value;

		Type(int value) {
			this.value = value;
		}

		public int toInteger() {
			return this.value;
		}

		/**
		 * Linear search over the eight constants; an unknown code returns null, e.g. getByCode(8)
		 * is null.
		 */
		public static Type getByCode(int code) {
			for (Type statusDeal : Type.values()) {
				if (statusDeal.toInteger() == code)
					return statusDeal;
			}

			return null;
		}
	}

	/**
	 * Used for both SPACE and LINE rows; it binds no views.
	 */
	private class SpaceViewHolder extends RecyclerView.ViewHolder {
		SpaceViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Behaves as a plain setting row, inflated from the settings_disconnect layout.
	 */
	private class DisconnectViewHolder extends AccountSettingsAdapter.SettingViewHolder {
		DisconnectViewHolder(View itemView) {
			super(itemView);
		}
	}

	private class DeleteViewHolder extends AccountSettingsAdapter.SettingViewHolder {
		DeleteViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(String label, SettingsListener listener) {
			// OR-ing the underline flag keeps the label's other paint flags.
			twLabel.setPaintFlags(twLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			super.bind(label, listener);
			// Set after super.bind so this description replaces any chosen from the label text.
			itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_delete_account));
		}
	}

    private class DeletePremiumViewHolder extends AccountSettingsAdapter.SettingViewHolder {
        DeletePremiumViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void bind(String label, SettingsListener listener) {
            // Binds exactly as a plain setting row; only the layout differs.
            super.bind(label, listener);
        }

    }


	/**
	 * onClick carries no data, so each listener must already know which row it belongs to.
	 */
	public interface SettingsListener {
		void onClick();
    }

}
