package com.pritalia.ui.bean;

import android.graphics.drawable.Drawable;

/**
 * One page of the login incitation pager: an image, a title, a subtitle and an optional
 * background image.
 */
public class LoginIncitationPageBean {
    /**
     * A resource id, whereas the background is already a Drawable.
     */
    private int imageResource;
    private String title;
    private String subtitle;
    private Drawable backgroundImage;

    /**
     * Values are stored as given and nothing is checked, so the title and subtitle may be null.
     */
    public LoginIncitationPageBean(int imageResource, String title, String subtitle, Drawable backgroundImage) {
        this.imageResource = imageResource;
        this.title = title;
        this.subtitle = subtitle;
        this.backgroundImage = backgroundImage;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Null when the page has no background image.
     */
    public Drawable getBackgroundImage() {
        return backgroundImage;
    }
}
