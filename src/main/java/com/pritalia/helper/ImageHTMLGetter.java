package com.pritalia.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text (img tags) with Glide. Each image starts empty and is drawn
 * once loaded, scaled down to the width of the TextView; the text is then set again so that it is
 * laid out with the image.
 */
public class ImageHTMLGetter implements Html.ImageGetter {

    private final Activity mActivity;
    private final TextView mTextView;

    public ImageHTMLGetter(Activity activity, TextView textView) {
        mActivity = activity;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        // No load is started for a finishing activity or a null source; the image then stays
        // empty.
        if (mActivity == null || mActivity.isFinishing() || source == null) {
            return urlDrawable;
        }
        Glide.with(mActivity).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                // Before layout maxWidth is 0 or less, and the bitmap keeps its own size.
                if (maxWidth > 0 && width > maxWidth) {
                    // Multiplied first to keep integer precision: 1200 x 800 into 600 gives 600 x
                    // 400.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                Drawable drawable = new BitmapDrawable(mActivity.getResources(), bitmap);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // Html lays the span out from the returned drawable's bounds, which were empty
                // until now.
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the view lay out the new size.
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Drops the bitmap Glide is about to reuse, so it is no longer drawn.
                urlDrawable.drawable = null;
            }
        });
        return urlDrawable;
    }

    /**
     * The drawable handed to Html: empty until its image is loaded.
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
