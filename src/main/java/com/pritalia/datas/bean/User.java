package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loyalty customer as returned by the orchestrator. The same object is sent back as the body of a
 * customer patch and stored as JSON in the preferences, so the LPE data cached on it survives a
 * restart.
 */
public class User {

    private String customerId;
    private String email;
    private String firstName;
    private String lastName;
    private String companyName;
    private String phone;
    private String licensePlate;
    private String barCode;
    private String origin;
    private String centerId;
    /**
     * The JSON key is isVIP and the field is vip. The annotation keeps the key fixed, so users
     * already stored in the preferences still read back.
     */
    @SerializedName("isVIP")
    private boolean vip;
    /**
     * This flag comes from isPremium. The separate premium object below holds balance and
     * threshold, and setPremium(boolean) changes only this flag.
     */
    @SerializedName("isPremium")
    private boolean premiumMember;
    private Premium premium;
    private boolean optinPush;
    private boolean optinLoyalty;
    private boolean optinCommercial;
    private boolean optinSMS;
    private List<Bookmark> fidBookmarks;
    /**
     * These two fields only cache LPE data. They are written wherever the user is serialized,
     * including the patch body.
     */
    private List<LPECustomerMessagesResponse.LPECustomerMessage> lpeCustomerMessages;
    private LPECustomerResponse lpeCustomer;

    /**
     * Every field stays null, false or 0 until deserialization or a setter fills it.
     */
    public User() {
    }

    /**
     * Premium (cashback) state of the customer. Balance and threshold are refreshed from the LPE
     * customer call.
     */
    public static class Premium {
        private boolean scan;
        /**
         * Ints default to 0, so before the first refresh both the balance and the threshold read
         * as 0.
         */
        private int balance;
        private int threshold;

        public boolean isScan() {
            return scan;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getThreshold() {
            return threshold;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * First and last name separated by a space; a missing part is left out, so the result has no
     * stray spaces and is empty when both are missing.
     */
    public String getFullName() {
        // Example: firstName " Ann " and a null lastName give "Ann", while "Ann" and "Lee" give
        // "Ann Lee". A part made only of whitespace counts as missing.
        StringBuilder fullName = new StringBuilder();
        if (firstName != null && !firstName.trim().isEmpty()) {
            fullName.append(firstName.trim());
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            // The space is added only after a non-empty first name, so a lone last name has no
            // leading space.
            if (fullName.length() > 0) {
                fullName.append(' ');
            }
            fullName.append(lastName.trim());
        }
        return fullName.toString();
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCenterId() {
        return centerId;
    }

    public boolean isVIP() {
        return vip;
    }

    public boolean isPremium() {
        return premiumMember;
    }

    public void setPremium(boolean premium) {
        this.premiumMember = premium;
    }

    public Premium getPremium() {
        return premium;
    }

    public boolean isOptinPush() {
        return optinPush;
    }

    public void setOptinPush(boolean optinPush) {
        this.optinPush = optinPush;
    }

    public boolean isOptinLoyalty() {
        return optinLoyalty;
    }

    public void setOptinLoyalty(boolean optinLoyalty) {
        this.optinLoyalty = optinLoyalty;
    }

    public boolean isOptinCommercial() {
        return optinCommercial;
    }

    public void setOptinCommercial(boolean optinCommercial) {
        this.optinCommercial = optinCommercial;
    }

    public boolean isOptinSMS() {
        return optinSMS;
    }

    public void setOptinSMS(boolean optinSMS) {
        this.optinSMS = optinSMS;
    }

    /**
     * May be null, because unlike getFidBookmarks no empty list is put in its place.
     */
    public List<LPECustomerMessagesResponse.LPECustomerMessage> getLpeCustomerMessages() {
        return lpeCustomerMessages;
    }

    /**
     * Callers remove handled messages from the list afterwards, so it must be a mutable list.
     */
    public void setLpeCustomerMessages(List<LPECustomerMessagesResponse.LPECustomerMessage> lpeCustomerMessages) {
        this.lpeCustomerMessages = lpeCustomerMessages;
    }

    public void setLpeCustomer(LPECustomerResponse lpeCustomer) {
        this.lpeCustomer = lpeCustomer;
    }

    /**
     * Never null: a user without bookmarks gives an empty list.
     */
    public List<Bookmark> getFidBookmarks() {
        // The new list is kept on the user, so adding to the returned list changes the user.
        if (fidBookmarks == null) {
            fidBookmarks = new ArrayList<>();
        }
        return fidBookmarks;
    }

    /**
     * True when a bookmark with this sitecore id exists, whatever its type.
     */
    public boolean isBookmarked(String id) {
        // Reads the field rather than getFidBookmarks, so a check never creates the list.
        if (id == null || fidBookmarks == null) {
            return false;
        }
        for (Bookmark bookmark : fidBookmarks) {
            // Calling equals on id accepts a bookmark whose sitecore id is null.
            if (id.equals(bookmark.getSitecoreId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the bookmark unless one with the same sitecore id is already there.
     */
    public void addBookmark(Bookmark bookmark) {
        // A bookmark whose sitecore id is null is always added, because isBookmarked(null) is
        // false.
        if (bookmark == null || isBookmarked(bookmark.getSitecoreId())) {
            return;
        }
        // getFidBookmarks creates the list on the first add.
        getFidBookmarks().add(bookmark);
    }

    /**
     * Removes every bookmark with this sitecore id.
     */
    public void removeBookmark(String id) {
        // A null list means there is nothing to remove, and the list is not created.
        if (id == null || fidBookmarks == null) {
            return;
        }
        // Removal goes through the iterator. Removing through the list inside a for-each would
        // throw ConcurrentModificationException.
        Iterator<Bookmark> iterator = fidBookmarks.iterator();
        while (iterator.hasNext()) {
            if (id.equals(iterator.next().getSitecoreId())) {
                iterator.remove();
            }
        }
    }
}
