/*
 * Static helpers for a queuing and booking feature, with no state of their own beyond the proxy
 * client singleton and the system clock. They check whether the remote configuration enables the
 * queue service. They pick one location's queue status or visit out of server lists and convert
 * the app's beans into the proxy client's model types. The booking helpers chain together:
 * getNextAvailableScheduleTime calls getNextAvailableBooking, which calls sortAvailableBooking, so
 * only the earliest slot is considered and only if it falls today. The remaining methods turn wait
 * durations, scheduled dates and HTTP errors into display strings or error objects.
 */
package com.pritalia.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.datas.bean.queue.ErrorResponse;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.ui.utils.DateUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.AvailableBooking;
import com.prinedor.proxyclient.model.remote.QueueStatus;
import com.prinedor.proxyclient.model.remote.QueueVisit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

@Instrumented
public class QueueUtils {

    /**
     * One minute in milliseconds (60,000), the divisor getScheduledWaitStringValue uses to turn a
     * time difference into minutes.
     */
    private static final long minuteInMillies = 60 * 1000l;

    public static boolean isQueueServiceEnabled() {
        try {
            // The flag is read through three chained getters on the configuration; any exception
            // raised while reading them, for instance from a missing nested value, is treated as
            // the service being off.
            return ProxyClient.INSTANCE.getAppConfiguration() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasQueuingService();
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    public static QueueStatus getQueueFromList(List<LocationList> queueList, String storeId) {
        if (queueList != null && storeId != null) {
            // Returns the first entry whose id equals storeId and ignores later duplicates; a null
            // list, a null storeId or no match all give null.
            for (LocationList locationList : queueList) {
                if (storeId.equals(locationList.getId())) {
                    // The bookings come from the location entry, not from its status bean, and are
                    // attached to the converted status.
                    return QueueUtils.fromURWQueueToCardiQueue(locationList.getQueueStatus(), locationList.getAvailableBookings());
                }
            }
        }
        return null;
    }

    @Nullable
    public static QueueVisit getVisitFromList(List<VisitResponseBody> visitList, String storeId) {
        if (visitList != null && storeId != null) {
            for (VisitResponseBody visitResponseBody : visitList) {
                // Matching is on the visit's location id, not on an id of the visit itself; only
                // the first match is converted.
                if (storeId.equals(visitResponseBody.getLocationId())) {
                    return QueueUtils.fromURWVisitToCardiVisit(visitResponseBody);
                }
            }
        }
        return null;
    }


    @Nullable
    public static QueueStatus fromURWQueueToCardiQueue(com.pritalia.datas.bean.queue.QueueStatus urwQueueStatus, List<AvailableBooking> availableBookings) {
        if (urwQueueStatus == null) {
            return null;
        } else {
            // Copies the bean's fields one to one into the proxy client's QueueStatus, in the
            // order its constructor takes them.
            return new QueueStatus(urwQueueStatus.getWait(),
                    urwQueueStatus.getIsBookingOpen(),
                    urwQueueStatus.getIsWaitlistOpen(),
                    urwQueueStatus.getIsWaitlistFull(),
                    urwQueueStatus.getNumWaitingGuests(),
                    urwQueueStatus.getNumWaiting(),
                    urwQueueStatus.getMaxPartySize(),
                    availableBookings);
        }
    }

    @Nullable
    public static QueueVisit fromURWVisitToCardiVisit(VisitResponseBody visitResponseBody) {
        if (visitResponseBody == null) return null;
        return new QueueVisit(visitResponseBody.getScheduled(), visitResponseBody.getDate(), visitResponseBody.getPosition(), visitResponseBody.getEstWaitDuration());
    }

    @Nullable
    public static List<com.pritalia.datas.bean.queue.AvailableBooking> sortAvailableBooking(List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookings) {
        if (availableBookings == null) return null;

        try {
            // Sorts the caller's list in place by ascending date and returns that same list; a
            // null date in any element throws, which is caught and makes the whole result null.
            Collections.sort(availableBookings, (s1, s2) -> s1.getDate().compareTo(s2.getDate()));
            return availableBookings;
        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
        }
        return null;
    }

    @Nullable
    public static com.pritalia.datas.bean.queue.AvailableBooking getNextAvailableBooking(List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookings) {

        List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookingSorted = sortAvailableBooking(availableBookings);

        if (availableBookingSorted == null) return null;

        try {
            // Only the earliest slot is checked: if it falls on today's date it is returned,
            // otherwise null, even when later slots exist. An empty list makes get(0) throw, which
            // also ends as null.
            if (DateUtils.isToday((availableBookingSorted.get(0).getDate()).getTime())) {
                return availableBookingSorted.get(0);
            }
        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
        }
        return null;
    }

    @Nullable
    public static Integer getNextAvailableScheduleTime(List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookings) {

        com.pritalia.datas.bean.queue.AvailableBooking availableBooking = getNextAvailableBooking(availableBookings);

        if (availableBooking == null) return null;
        try {

            Date now = new Date();
            // The absolute difference is used, so a slot 15 minutes in the past gives 15, just as
            // one 15 minutes ahead does. TimeUnit.convert truncates, so 14 min 59 s gives 14.
            long diffInMillisec = Math.abs((availableBooking.getDate()).getTime() - now.getTime());
            long minutes = TimeUnit.MINUTES.convert(diffInMillisec, TimeUnit.MILLISECONDS);
            // The long is widened to float here, so this overload of Math.round returns an int,
            // which is boxed to Integer.
            return Math.round(minutes);
        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
        }
        return null;
    }

    @NonNull
    public static String getWaitStringValueSeconds(Integer wait, String hourString, String minuteString, boolean displayNoWaitingNotification) {
        // Integer division truncates the seconds, so 125 seconds becomes 2 minutes before
        // formatting; a null wait is passed on as null.
        return getWaitStringValueMinutes(wait != null ? Integer.valueOf(wait / 60) : wait, hourString, minuteString, displayNoWaitingNotification);
    }

    @NonNull
    public static String getWaitStringValueMinutes(Integer wait, String hourString, String minuteString, boolean displayNoWaitingNotification) {


        // a null wait gives a single space
        String val = " ";
        String waitString = "";

        if (wait != null) {

            // Negative waits are clamped to zero so they display like no wait.
            Integer value = (wait < 0) ? 0 : wait;

            // With the flag off, a zero wait gives an empty string, whereas a null wait gives the
            // single space set above.
            if (value == 0 && !displayNoWaitingNotification) {
                return "";
            }

            // From 60 minutes up, only whole hours are shown and leftover minutes are dropped,
            // e.g. 135 gives "2 " plus hourString; a null unit string leaves a trailing space.
            if (value > 59) {
                waitString = "" + value / 60;
                waitString += " " + (hourString != null ? hourString : "");
                return waitString;
            } else {
                waitString = "" + value;
                waitString += " " + (minuteString != null ? minuteString : "");
                val = waitString;
            }
        }

        return val;

    }

    @NonNull
    public static String getYourScheduledStringValue(Date date) {
        if (date == null)
            return "";
        // Formats as 24-hour hours and minutes in the default time zone, e.g. 14:05.
        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static boolean isCheckinNow(Date date) {
        if (date == null)
            return false;

        Date now = new Date();

        // Milliseconds from now to the given date, positive while that date still lies ahead.
        long difference = (date.getTime() - now.getTime());

        return difference <= 0; // can be equals to 0 or less
    }

    @NonNull
    public static String getScheduledWaitStringValue(Date date, String hourString, String minuteString) {
        if (date == null)
            return "";

        Date now = new Date();

        long difference = (date.getTime() - now.getTime());

        // A date already reached gives an empty string rather than a zero duration.
        if (difference <= 0) {
            return "";
        } else {

            System.err.println("Dif in millis : " + difference);

            // Convert milliseconds to minutes
            int minutes = (int) Math.ceil(difference / (double) minuteInMillies);

            // Minutes were rounded up, so 90,001 ms gives 2, not 1. Above 59 both parts are shown,
            // e.g. 125 minutes gives "2 " + hourString + " 5 " + minuteString.
            if (minutes > 59) {
                return (minutes / 60) + " " + hourString + " " + (minutes % 60) + " " + minuteString;
            } else {
                return minutes + " " + minuteString;
            }
        }

    }

    @NonNull
    public static List<com.pritalia.datas.bean.queue.AvailableBooking> getAvailableBookingWithEnoughSlots(List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookings, int partySize) {
        if (availableBookings == null) {
            return new ArrayList<>();
        }

        List<com.pritalia.datas.bean.queue.AvailableBooking> filteredList = new ArrayList<>();

        for (com.pritalia.datas.bean.queue.AvailableBooking availableBooking : availableBookings) {
            // Keeps slots whose free spots are at least the party size: a party of 4 keeps slots
            // with 4 or 5 spots but not 3. The kept slots are then sorted by date.
            if (availableBooking.getNumAvailableSpots() >= partySize) {
                filteredList.add(availableBooking);
            }
        }

        return sortAvailableBooking(filteredList);
    }

    @NonNull
    public static ErrorResponse getErrorResponse(Throwable error) {
        try {
            if(error instanceof HttpException){
                Gson gson = new Gson();
                // Only HTTP errors carry a body to parse: it is read as a string and mapped from
                // JSON to ErrorResponse. Reading consumes the body. Any failure, such as a missing
                // body or bad JSON, falls through to an empty ErrorResponse, as does any other
                // kind of Throwable.
                return gson.fromJson(((HttpException) error).response().errorBody().string(), ErrorResponse.class);
            }
        }catch (Exception e){
            // Do nothing
        }
        return new ErrorResponse();

    }
}
