/*
 * Store record mapped by Gson from the serialized names, plus state the app sets after loading:
 * favorite flag, list section and scroll marker, priority, offers, news and an establishment flag.
 * compareTo orders stores by upper-cased name. Equality inherited from WSBean is by id. The
 * overload equals(Store) also compares ids but does not replace equals(Object).
 */
package com.pritalia.datas.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Store extends WSVisioBean implements Comparable<Store> {
    @SerializedName("content") protected String mContent;
    @SerializedName("phone") protected String mPhone;
    @SerializedName("url") protected String mUrl;
    @SerializedName("schedules") protected List<String> mSchedules;
    @SerializedName("areaLevel") protected String mAreaLevel;
    @SerializedName("area") protected String mArea;
    @SerializedName("visuals") protected List<String> mVisuals;
    @SerializedName("logo") protected String mLogo;
    @SerializedName("idRetailer") protected String mIdRetailer;
    @SerializedName("retailerName") protected String mRetailerName;
    /**
     * Nested stores of the same type, deserialized recursively by Gson.
     */
    @SerializedName("relatedStores") protected List<Store> mRelatedStores;
    @SerializedName("categories") protected List<Category> mCategories;
    @SerializedName("templateId") protected String mTemplateId;
    @SerializedName("newStore") protected boolean mNewStore;

    /**
     * These fields have no SerializedName. Gson still fills one if the JSON has a key equal to the
     * exact field name.
     */
    protected boolean mIsFavorite;
    protected String mSectionName;
    protected String mSectionScroll;
    private int mPriority;

    private List<Offer> mOffers;
    private List<News> mNews;

    /**
     * Stays false until setEstablishment is called.
     */
    private boolean isEstablishment = false;

    public Store() {
        super();
    }

    public Store(String id) {
        super(id);
    }

    /* Setters */

    public void setIsFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
    }

    public void setNewStore(boolean newStore) {
        mNewStore = newStore;
    }

    public void setAreaLevel(String areaLevel) {
        this.mAreaLevel = areaLevel;
    }

    public void setOffers(List<Offer> offers) {
        this.mOffers = offers;
    }

    public void setNews(List<News> news) {
        this.mNews = news;
    }

    public void setLogo(String logo) {
        this.mLogo = logo;
    }

    public void setEstablishment(boolean isEstablishment) {
        this.isEstablishment = isEstablishment;
    }

    public void setSectionName(String categoryName) {
        this.mSectionName = categoryName;
    }

    public void setSectionScrolled(String s){
        this.mSectionScroll = s;
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    /*Getters*/

    public String getContent() {
        return mContent;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getUrl() {
        return mUrl;
    }

    public List<String> getSchedules() {
        return mSchedules;
    }

    public String getAreaLevel() {
        return mAreaLevel;
    }

    public String getArea() {
        return mArea;
    }

    public List<String> getVisuals() {
        return mVisuals;
    }

    public String getLogo() {
        return mLogo;
    }

    public String getIdRetailer() {
        return mIdRetailer;
    }

    public String getRetailerName() {
        return mRetailerName;
    }

    public List<Store> getRelatedStores() {
        return mRelatedStores;
    }

    public List<Category> getCategories() {
        return mCategories;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public List<Offer> getOffers() {
        return mOffers;
    }

    public List<News> getNews() {
        return mNews;
    }

    public boolean isEstablishment() {
        return isEstablishment;
    }

    public boolean isNewStore() {
        return mNewStore;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public String getSectionScrolled(){
        return mSectionScroll;
    }

    public int getPriority() {
        return mPriority;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    /**
     * Both store names are upper-cased, so ordering is case-insensitive. A
     * null name on either store throws.
     */
    @Override
    public int compareTo(@NonNull Store o) {
        return name.toUpperCase().compareTo(o.getName().toUpperCase());
    }

    /**
     * This is an overload, not an override, so collections and hash lookups still use
     * WSBean.equals(Object). It throws NullPointerException when this id or o is null.
     */
    public boolean equals(Store o) {
        return id.equals(o.getId());
    }
}
