/*
 * Shows the connected customer's points history as a list. afterSetContentView binds the layout,
 * attaches the TimelineAdapter, wires the scan and claim controls, and then calls loadTimeline,
 * which asks the data manager for the timeline by customer id. The subscriber fills the adapter on
 * success or shows the server error cell. onDestroyView unsubscribes it and clears binding, which
 * is why every callback checks binding for null before it touches a view. The scan and claim
 * controls are shown only to a premium user, while the timeline loads for any user who has a
 * customer id.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.databinding.FragmentHistoryPointBinding;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETimeline;
import com.pritalia.datas.bean.LPE.LPETimelineEvent;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Subscriber;

/**
 * Points history of the connected customer: the loyalty timeline (newest event first) from the
 * loyalty engine, with the buttons to scan the loyalty activities and to claim missing points
 * (both open LoyaltyPremiumActivity). Opened from the account screen, without arguments.
 */
public class HistoryPointFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(HistoryPointFragment.class);

    private FragmentHistoryPointBinding binding;
    /**
     * The adapter is created with the fragment instance and reused by every new view; each load
     * replaces its whole list.
     */
    private final TimelineAdapter adapter = new TimelineAdapter();
    /**
     * The subscriber is kept so that onDestroyView can unsubscribe a request that is still running
     * when the view goes away.
     */
    private Subscriber<LPEResponse<LPETimeline>> timelineCall;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_history_point;
    }

    @Override
    public String getTitle(Context context) {
        return getString("history_point_title");
    }

    @Override
    protected void afterSetContentView() {
        // bind attaches to the main layout that is already inflated; it must run before any
        // binding field below is used.
        binding = DataBindingUtil.bind(getMainLayout());

        binding.historyPointTimelineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.historyPointTimelineRecyclerView.setAdapter(adapter);

        binding.timelineScanActivityButton.setOnClickListener(v -> openLoyaltyPremium("scan_activities"));
        binding.timelineLink.setText(getString("history_point_claim_text"));
        binding.timelineLinkButton.setText(getString("history_point_claim_cta"));
        binding.timelineLinkButton.setOnClickListener(v -> openLoyaltyPremium("claim"));
        binding.timelineEmptyText.setText(getString("history_point_empty"));

        User user = ContainerActivity.getUser();
        // A null user counts as not premium, which hides both premium controls.
        boolean premium = user != null && user.isPremium();
        binding.timelineScanActivityButton.setVisibility(premium ? View.VISIBLE : View.GONE);
        binding.timelineLinkLayout.setVisibility(premium ? View.VISIBLE : View.GONE);

        // The timeline is fetched on every new content view, so a recreated view asks the server
        // again.
        loadTimeline(user);
    }

    private void openLoyaltyPremium(String source) {
        Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        // Only two values are ever passed: "scan_activities" from the scan button and "claim" from
        // the claim button.
        intent.putExtra("loyalty_premium_source", source);
        startActivity(intent);
    }

    /**
     * Asks the loyalty engine for the customer's events; a failure shows the server error cell.
     */
    private void loadTimeline(User user) {
        // Both state cells are reset first, so a reload never shows a stale error or empty message
        // next to new rows.
        binding.errorServer.setVisibility(View.GONE);
        binding.timelineEmpty.setVisibility(View.GONE);
        // Without a customer id there is nothing to request, so the empty message shows and no
        // loader or request is started.
        if (user == null || StringUtils.isEmpty(user.getCustomerId())) {
            binding.timelineEmpty.setVisibility(View.VISIBLE);
            return;
        }
        showLoader();
        timelineCall = new Subscriber<LPEResponse<LPETimeline>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("timeline failed", e);
                removeLoader();
                // binding is null once onDestroyView has run, and the error cell is then left
                // alone.
                if (binding != null) {
                    binding.errorServer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(LPEResponse<LPETimeline> response) {
                // The loader is removed before the binding check, so it is taken down whatever
                // happens next.
                removeLoader();
                if (binding == null) {
                    return;
                }
                // No response, or any status other than 200, is handled like a failure and shows
                // the server error cell.
                if (response == null || response.getStatus() != 200) {
                    binding.errorServer.setVisibility(View.VISIBLE);
                    return;
                }
                // A missing result gives null events; setEvents turns that into an empty list, and
                // the empty message then appears.
                List<LPETimelineEvent> events = response.getResult() != null ? response.getResult().getEvents() : null;
                // The first name is what personalize formats into each banner title and message.
                adapter.setEvents(events, user.getFirstName());
                binding.timelineEmpty.setVisibility(Utils.isEmptyList(events) ? View.VISIBLE : View.GONE);
            }
        };
        mDataManager.getTimelineByCustomerId(user.getCustomerId()).subscribe(timelineCall);
    }

    @Override
    public void onDestroyView() {
        if (timelineCall != null) {
            // This stops callbacks from a request still in flight; binding is cleared afterwards,
            // so any late callback sees null.
            timelineCall.unsubscribe();
        }
        binding = null;
        super.onDestroyView();
    }

    /**
     * Rows of cell_history_point_event: picto, title, message, date and points.
     */
    private static class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.EventViewHolder> {
        /**
         * This list is never null, because setEvents replaces null with an empty list, so
         * getItemCount can always call size().
         */
        private List<LPETimelineEvent> events = new ArrayList<>();
        private String firstName;

        void setEvents(List<LPETimelineEvent> events, String firstName) {
            this.events = events != null ? events : new ArrayList<>();
            this.firstName = firstName != null ? firstName : "";
            // The whole list is redrawn; no per-item change events are sent.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_history_point_event, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
            LPETimelineEvent event = events.get(position);
            Context context = holder.itemView.getContext();
            if (StringUtils.isNotEmpty(event.getPicto())) {
                ImageUtils.loadImageIntoView(context, holder.picto, event.getPicto());
            } else {
                // The picto is cleared explicitly, because a recycled row would otherwise keep the
                // picto of the event it showed before.
                holder.picto.setImageDrawable(null);
            }
            holder.title.setText(Utils.fromHtml(personalize(event.getBannerTitle())));
            holder.message.setText(Utils.fromHtml(personalize(event.getBannerMessage())));
            holder.date.setText(formatDate(event.getDate()));
            Integer amount = event.getAmount();
            // Positive amounts get a plus sign: 50 shows "+50" and -20 shows "-20". Zero shows "0"
            // and null shows nothing.
            holder.amount.setText(amount == null ? "" : (amount > 0 ? "+" + amount : String.valueOf(amount)));
        }

        private String personalize(String text) {
            // Every % not followed by a digit is doubled so that String.format prints it as a
            // literal, and only numbered placeholders take the first name. For example, "Hi %1$s,
            // 10% off" becomes "Hi %1$s, 10%% off" and prints the name followed by ", 10% off". A
            // bare %s is printed as "%s".
            return text == null ? "" : String.format(text.replaceAll("%(?!\\d)", "%%"), firstName);
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        static class EventViewHolder extends RecyclerView.ViewHolder {
            final ImageView picto;
            final TextView title;
            final TextView message;
            final TextView date;
            final TextView amount;

            EventViewHolder(View itemView) {
                super(itemView);
                picto = itemView.findViewById(R.id.history_point_event_picto);
                title = itemView.findViewById(R.id.history_point_event_title);
                message = itemView.findViewById(R.id.history_point_event_message);
                date = itemView.findViewById(R.id.history_point_event_date);
                amount = itemView.findViewById(R.id.history_point_event_amount);
            }
        }
    }

    /**
     * The event's date in the device's medium format; a date that can't be read is shown as is.
     */
    private static String formatDate(String isoDate) {
        if (isoDate == null) {
            return "";
        }
        // Only the exact form is read: date, 'T', time with milliseconds and a literal Z. A
        // timestamp without the millisecond part fails to parse and is shown as received.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Z is matched as plain text, so the UTC zone has to be set here. The output uses the
        // device's default zone, which can move the shown day.
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(parser.parse(isoDate));
        } catch (ParseException e) {
            return isoDate;
        }
    }
}
