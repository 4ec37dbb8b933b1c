/*
 * Stores offer state in a private SharedPreferences file: the IDs of burned offers, kept as one
 * semicolon-joined string, and a flag telling whether navigation should return to favorites.
 * Writes use apply, so they are committed asynchronously.
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OfferPreferencesHelper {

    private static final String OFFERS_BURNED = "burntOffers";
    private static final String BACK_TO_FAVORITES = "backToFavorites";
    private static final String PREF_FILE_NAME = "com.pritalia.zoetermeer";
    private static final String OFFERS_BOOKMARKED = "myOffers";

    private final SharedPreferences mPref;

    @Inject
    public OfferPreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean isOfferBurned(final String offerId) {
        return getBurnedOffersIds().contains(offerId);
    }

    public ArrayList<String> getBurnedOffersIds() {
        // Splitting on ";" rebuilds the list. An unset preference gives "", which splits into a
        // single empty string, and an ID containing ";" comes back as two entries.
        return new ArrayList<>(Arrays.asList(mPref.getString(OFFERS_BURNED, "").split(";")));
    }

    /**
     * Appends without checking for duplicates, then rewrites the whole stored string.
     */
    public void addBurnedOfferId(String offerId) {
        List<String> offers = getBurnedOffersIds();
        offers.add(offerId);
        updateBurnedOffersIds(offers);
    }

    public void updateBurnedOffersIds(List<String> offersIds) {
        mPref.edit().putString(OFFERS_BURNED, StringUtils.join(";", offersIds)).apply();
    }

    public void updateGoBackToFavorite(boolean goback) {
        mPref.edit().putBoolean(BACK_TO_FAVORITES, goback).apply();
    }

    public boolean shouldGoBackToFavorite() {
        return mPref.getBoolean(BACK_TO_FAVORITES, false);
    }

    public void removeShouldGoBackToFavorite() {
        remove(BACK_TO_FAVORITES);
    }

    /**
     * Removes every key in this file, the burned IDs and the favorites flag alike.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}
