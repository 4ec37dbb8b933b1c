/*
 * Shows the centre's FAQ as a list built at runtime. When the view is created, it logs a screen
 * view, fetches the FAQ on an IO thread and renders the result on the main thread into a vertical
 * container. Each category gives a header followed by one cell per question, and a tap on a cell
 * toggles its answer. The faq_error text covers three cases: no endpoint, a failed call and an
 * empty result. The pending call is kept in faqCall and disposed when the view is destroyed.
 */
package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.api.ApiEndpoint;
import com.prinedor.proxyclient.model.remote.CenterFAQ;
import com.prinedor.proxyclient.model.remote.FAQCategory;
import com.prinedor.proxyclient.model.remote.QandA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The centre's FAQ (apps/faq): each category's questions, a tap on a question shows or hides its
 * answer. Argument "fromDiscover" (boolean): opened from a loyalty presentation rather than from
 * the account, which only changes the analytics group.
 */
public class FaqFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(FaqFragment.class);

    /**
     * The in-flight request. It is disposed in onDestroyView so that its callbacks cannot touch
     * views that no longer exist.
     */
    private Disposable faqCall;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_faq;
    }

    @Override
    public String getTitle(Context context) {
        return getString("faq_title");
    }

    @Override
    protected void afterSetContentView() {
        // Missing arguments and a missing flag both count as opened from the account.
        boolean fromDiscover = getArguments() != null && getArguments().getBoolean("fromDiscover", false);
        Analytics.getInstance(getContext()).screenView("faq", fromDiscover ? "discover" : "account");
        loadFaq();
    }

    private void loadFaq() {
        TextView error = findViewById(R.id.faq_error);
        // Hidden up front. Only the failure paths below show it again.
        error.setVisibility(View.GONE);
        ApiEndpoint endpoint = ProxyClient.INSTANCE.getApiEndpoint();
        // Without an endpoint, no request is made. The error shows whatever text the layout gives
        // it, because setText is not called on this path.
        if (endpoint == null) {
            error.setVisibility(View.VISIBLE);
            return;
        }
        showLoader();
        faqCall = endpoint.getCenterFAQ()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Each callback removes the loader before it draws either the list or the
                    // error.
                    removeLoader();
                    showFaq(res.getData());
                }, throwable -> {
                    LOGGER.e("faq failed", throwable);
                    removeLoader();
                    error.setText(getString("faq_error"));
                    error.setVisibility(View.VISIBLE);
                });
    }

    private void showFaq(CenterFAQ faq) {
        LinearLayout container = findViewById(R.id.faq_container);
        // Cleared first, so a redraw never stacks a second copy of the list.
        container.removeAllViews();
        // A null FAQ, or categories that Utils.isEmptyList reports as empty, shows the faq_empty
        // text instead of a list.
        if (faq == null || Utils.isEmptyList(faq.getCategories())) {
            TextView error = findViewById(R.id.faq_error);
            error.setText(getString("faq_empty"));
            error.setVisibility(View.VISIBLE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (FAQCategory category : faq.getCategories()) {
            TextView header = (TextView) inflater.inflate(R.layout.cell_faq_category, container, false);
            header.setText(category.getLabel());
            container.addView(header);
            // A category with null entries still keeps its header, which then has no questions
            // under it.
            if (category.getEntries() == null) {
                continue;
            }
            for (QandA entry : category.getEntries()) {
                View cell = inflater.inflate(R.layout.cell_faq_question, container, false);
                TextView question = cell.findViewById(R.id.faq_question);
                TextView answer = cell.findViewById(R.id.faq_answer);
                question.setText(entry.getQuestion());
                // A null answer becomes an empty string before HTML parsing, so the cell still
                // appears with a blank answer.
                answer.setText(Utils.fromHtml(entry.getAnswer() != null ? entry.getAnswer() : ""));
                // A tap anywhere on the cell flips the answer between VISIBLE and GONE. Its
                // starting state comes from the cell layout.
                cell.setOnClickListener(v -> answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
                container.addView(cell);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Null when no request was started, for example when there was no endpoint.
        if (faqCall != null) {
            faqCall.dispose();
        }
        super.onDestroyView();
    }
}
