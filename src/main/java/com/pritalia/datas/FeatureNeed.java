/*
 * Describes one feature prompt: the permission kind it concerns, an illustration drawable, a
 * title, a message, and whether the permission is already granted. The constructor is private, so
 * instances come only from the static factories in Builder. Each factory fills the title and
 * message from string resources and picks the illustration from a flag on getDetails() of
 * ProxyClient's app configuration. That configuration must be loaded before any factory runs, or
 * the chained call throws NullPointerException.
 */
package com.pritalia.datas;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.pritalia.R;
import com.prinedor.proxyclient.ProxyClient;

import java.io.Serializable;

public class FeatureNeed implements Serializable {
    private FeatureNeedType mType;
    /**
     * Drawable resource id picked by the factory, not a loaded image.
     */
    private int mImage;
    private String mTitle;
    private String mContent;
    /**
     * Whether the permission is already granted, as passed in by the caller; nothing here checks
     * it.
     */
    private boolean mAllowed;

    private FeatureNeed(FeatureNeedType type, @DrawableRes int image, String title, String content, boolean allowed) {
        this.mType = type;
        this.mImage = image;
        this.mTitle = title;
        this.mContent = content;
        this.mAllowed = allowed;
    }

    public FeatureNeedType getType() {
        return mType;
    }

    public int getImage() {
        return mImage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public boolean isAllowed() {
        return mAllowed;
    }

    /**
     * Prompt kinds. NOTIFICATION_BOOKMARK gets its own illustration pair, while NOTIFICATION and
     * GEONOTIFICATION share the push-screen pair.
     */
    public enum FeatureNeedType {
        BLUETOOTH,
        LOCATION,
        NOTIFICATION,
        NOTIFICATION_BOOKMARK,
        GEONOTIFICATION
    }

    public static class Builder {

        /**
         * Shared by the map and park variants, which differ only in the message. The title is the
         * fixed text "Bluetooth" rather than a string resource.
         */
        private static FeatureNeed bluetooth(Context context, String content, boolean allowed) {
            return new FeatureNeed(FeatureNeedType.BLUETOOTH,
                    ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() ? R.drawable.illustration_bluetooth_westfield : R.drawable.illustration_bluetooth,
                    "Bluetooth",
                    content,
                    allowed);
        }

        public static FeatureNeed bluetoothMap(Context context, boolean allowed) {
            return bluetooth(context, context.getString(R.string.tutorial_permission_bluetooth_smartmap_message), allowed);
        }

        public static FeatureNeed bluetoothPark(Context context, boolean allowed) {
            return bluetooth(context, context.getString(R.string.tutorial_permission_bluetooth_smartpark_message), allowed);
        }

        /**
         * Same pattern as bluetooth, except the title comes from a string resource.
         */
        private static FeatureNeed location(Context context, String content, boolean allowed) {
            return new FeatureNeed(FeatureNeedType.LOCATION,
                    ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() ? R.drawable.illustration_location_westfield : R.drawable.illustration_location,
                    context.getString(R.string.tutorial_permission_location),
                    content,
                    allowed);
        }

        public static FeatureNeed locationMap(Context context, boolean allowed) {
            return location(context, context.getString(R.string.tutorial_permission_geolocation_smartmap_message), allowed);
        }

        public static FeatureNeed locationPark(Context context, boolean allowed) {
            return location(context, context.getString(R.string.tutorial_permission_geolocation_smartpark_message), allowed);
        }

        public static FeatureNeed notification(Context context, String title, String content, boolean allowed) {
            // A null title is replaced by the generic notification title. The type passed on is
            // always NOTIFICATION.
            if (title == null) title = context.getString(R.string.tutorial_permission_notification_title);
            return notification(context, FeatureNeedType.NOTIFICATION, title, content, allowed);
        }

        /**
         * Chooses the illustration pair by type: bookmark notifications use one pair, and every
         * other type uses the push-screen pair.
         */
        public static FeatureNeed notification(Context context, FeatureNeedType type, String title, String content, boolean allowed) {
            // The same default is repeated so that callers of this overload also get a title when
            // they pass null.
            if (title == null) title = context.getString(R.string.tutorial_permission_notification_title);

            if (FeatureNeedType.NOTIFICATION_BOOKMARK.equals(type)) {
                return new FeatureNeed(type,
                        ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() ? R.drawable.illustrations_notif_westfield : R.drawable.illustrations_notif_urw,
                        title,
                        content,
                        allowed);
            } else {
                return new FeatureNeed(type,
                        ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() ? R.drawable.illustrations_push_screen_westfield : R.drawable.notification_background,
                        title,
                        content,
                        allowed);
            }

        }

        /**
         * Both title and message are supplied here, so the null-title default never applies.
         */
        public static FeatureNeed notificationPark(Context context, boolean allowed) {
            return notification(context, context.getString(R.string.tutorial_permission_notification_smartpark_title), context.getString(R.string.tutorial_permission_notification_smartpark_message), allowed);
        }

        public static FeatureNeed notificationParkNewUser(Context context, boolean allowed) {
            return notification(context, context.getString(R.string.tutorial_permission_notification_smartpark_launch_title), context.getString(R.string.tutorial_permission_notification_smartpark_launch_message), allowed);
        }

        public static FeatureNeed geoNotification(Context context, boolean allowed,boolean isWebServeUserFirstLogin) {
            // On a later login the title is an empty string, not null. The default title in
            // notification is therefore skipped and the prompt has an empty title.
            String welcomeMsg = isWebServeUserFirstLogin ? context.getString(R.string.tutorial_permission_notification_welcome) : "";
            return notification(context, FeatureNeedType.GEONOTIFICATION, welcomeMsg, context.getString(R.string.tutorial_permission_notification_geopush_message), allowed);
        }
    }
}
