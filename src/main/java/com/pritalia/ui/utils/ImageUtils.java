package com.pritalia.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.pritalia.helper.Utils;

/**
 * Glide wrappers that load a remote image into an ImageView. A drawable id of 0 means none.
 */
public class ImageUtils {

    public static void loadImageIntoView(Context context, ImageView imageView, String url) {
        loadImageIntoView(context, imageView, url, 0, 0, null);
    }

    /**
     * placeholder is shown while loading, and stays when the load fails.
     */
    public static void loadImageIntoView(Context context, ImageView imageView, String url, @DrawableRes int placeholder) {
        loadImageIntoView(context, imageView, url, placeholder, 0, null);
    }

    /**
     * error is shown when the load fails or the url is null.
     */
    public static void loadImageIntoView(Context context, ImageView imageView, String url, @DrawableRes int placeholder,
                                         @DrawableRes int error) {
        loadImageIntoView(context, imageView, url, placeholder, error, null);
    }

    /**
     * The listener sees the result before Glide sets it on the view.
     */
    public static void loadImageIntoView(Context context, ImageView imageView, String url, @DrawableRes int placeholder,
                                         @DrawableRes int error, RequestListener<Drawable> listener) {
        // A fragment without a host passes a null context; the view's own context is used then.
        Context glideContext = context != null ? context : imageView.getContext();
        // Glide ties the request to glideContext's lifecycle. into() replaces any earlier request
        // on this view, so a reused view ends up with its last url only.
        RequestBuilder<Drawable> request = Glide.with(glideContext)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error));
        if (listener != null) {
            request = request.listener(listener);
        }
        request.into(imageView);
    }

    public static int convertDiptoPix(int dp, Context context) {
        return Utils.convertDpToPixels(dp, context.getResources());
    }

    /**
     * Sets the view's height so that it keeps the refWidth x refHeight ratio at its current width.
     * A view not laid out yet is resized once it has a width.
     */
    public static void resizeImageViewHeight(final ImageView imageView, final int refWidth, final int refHeight) {
        if (imageView.getWidth() > 0) {
            setHeightFromWidth(imageView, refWidth, refHeight);
        } else {
            // post runs after the pending layout pass, when the width is normally known.
            imageView.post(() -> setHeightFromWidth(imageView, refWidth, refHeight));
        }
    }

    private static void setHeightFromWidth(ImageView imageView, int refWidth, int refHeight) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // If there is still no width after the post, the height is left as it is and there is no
        // further retry.
        if (params == null || imageView.getWidth() == 0) {
            return;
        }
        // Multiplies before dividing to keep integer precision: a width of 1080 with a 16x9
        // reference gives 1080 * 9 / 16 = 607. refWidth must not be 0.
        params.height = imageView.getWidth() * refHeight / refWidth;
        imageView.setLayoutParams(params);
    }
}
