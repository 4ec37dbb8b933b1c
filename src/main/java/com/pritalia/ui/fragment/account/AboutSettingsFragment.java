/*
 * Builds the About screen once its layout is set. afterSetContentView fills in the app name and
 * the device information, adds browser rows for the configured links, picks the legal mentions for
 * the current language and wires the contact button to an e-mail. All the configuration comes from
 * ProxyClient's app configuration, and each part is skipped or hidden when its data is missing.
 * The same information text shown on screen is appended to the e-mail body.
 */
package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ConfigurationData;
import com.prinedor.proxyclient.model.remote.Links;
import com.prinedor.proxyclient.model.remote.Text;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * About the app: the application and device information, the centre's website, terms of use and
 * privacy policy, its legal mentions in the current language, and an e-mail to the centre with
 * the application information.
 */
public class AboutSettingsFragment extends URContainerFragment {

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_about_settings;
    }

    @Override
    public String getTitle(Context context) {
        return getString("about_title");
    }

    @Override
    protected void afterSetContentView() {
        TextView appName = findViewById(R.id.about_settings_app_name);
        TextView infos = findViewById(R.id.about_settings_infos);
        LinearLayout links = findViewById(R.id.about_settings_links);
        TextView legal = findViewById(R.id.about_settings_legal);
        Button contact = findViewById(R.id.about_settings_contact);

        appName.setText(getResources().getString(R.string.pritalia_app_name));
        infos.setText(getInfosText());

        ConfigurationData configuration = ProxyClient.INSTANCE.getAppConfiguration();
        Links configLinks = configuration != null ? configuration.getLinks() : null;
        // Without a configuration or links, no rows are added and the legal text keeps its layout
        // value. Rows appear in the order terms of use, privacy policy, website, each only if its
        // url is not empty.
        if (configLinks != null) {
            addLink(links, getString("about_terms_of_use"), configLinks.getTermsOfUse());
            addLink(links, getString("about_privacy_policy"), configLinks.getPrivacyPolicy());
            addLink(links, getString("about_website"), configLinks.getWebsite());
            legal.setText(getLegalMentions(configLinks.getLegalMentions()));
        }

        // The button shows only when the configuration holds a non-empty e-mail; otherwise GONE
        // removes it from the layout.
        if (configuration != null && configuration.getDetails() != null && StringUtils.isNotEmpty(configuration.getDetails().getEmail())) {
            contact.setText(getString("about_contact"));
            contact.setOnClickListener(v -> sendEmail(configuration.getDetails().getEmail()));
        } else {
            contact.setVisibility(View.GONE);
        }
    }

    /**
     * One line a piece of information, groups set apart by an empty line.
     */
    private String getInfosText() {
        LinkedHashMap<String, Integer> appInfos = AppInfosUtils.getApplicationInfos(getActivity());
        StringBuilder text = new StringBuilder();
        for (String line : appInfos.keySet()) {
            // A value of 0 starts a new group, so an empty line goes before that line unless it is
            // the first one. For keys App 0, Version 1, Device 0 the text becomes App, Version, an
            // empty line, then Device.
            if (appInfos.get(line) == 0 && text.length() > 0) {
                text.append("\n");
            }
            text.append(line).append("\n");
        }
        // trim drops the newline left after the last line.
        return text.toString().trim();
    }

    /**
     * A row that opens the url in the browser; none for an empty url.
     */
    private void addLink(LinearLayout container, String label, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.cell_about_settings_link, container, false);
        row.setText(label);
        row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        container.addView(row);
    }

    /**
     * The legal mentions of the app's language, else the first ones.
     */
    private String getLegalMentions(List<Text> mentions) {
        if (mentions == null || mentions.isEmpty()) {
            return "";
        }
        // Each mention's key is compared with this language string, ignoring case; with no match
        // the first entry is used.
        String language = LocaleUtils.getString(LocaleUtils.getLocale());
        for (Text mention : mentions) {
            if (language.equalsIgnoreCase(mention.getKey())) {
                return mention.getValue();
            }
        }
        return mentions.get(0).getValue();
    }

    /**
     * An e-mail to the centre, its body ending with the application information.
     */
    private void sendEmail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto address leaves the handling to e-mail apps. The address is
        // encoded so that characters special in a URI stay part of it.
        emailIntent.setData(Uri.parse("mailto:" + Uri.encode(email)));
        // The two leading newlines leave room above the information for the user's own message.
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + getInfosText());
        startActivity(Intent.createChooser(emailIntent, getString("about_questions_send_email")));
    }
}
