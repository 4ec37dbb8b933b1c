/*
 * Holds a card's number, balance string, expiry, and activated and blocked flags, and formats them
 * for display. The expiry setter and the String setters for the flags normalise raw values.
 * getCardValidity then derives a calendar date from the normalised expiry. Two cards are equal
 * when their numbers match.
 */
package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CardInfo implements Serializable {
    private String cardNumber;
    private String realTimeBalance;
    private String cardExpiryDate;
    private boolean activated = false;
    private boolean blocked = false;

    public CardInfo() {

    }

    public CardInfo(String cardNumber, String realTimeBalance, String cardExpiryDate, boolean activated, boolean blocked) {
        this.cardNumber = cardNumber;
        this.realTimeBalance = realTimeBalance;
        this.cardExpiryDate = cardExpiryDate;
        this.activated = activated;
        this.blocked = blocked;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Keeps the first six and the last characters from index 13 onward, and masks the rest.
     * Example: "1234567890123456" gives "1234 56XX XXXX X456".
     */
    public String getCardNumberEscaped() {
        if (this.cardNumber != null && this.cardNumber.length() >= 16) {
            String formattedCardNumber = "";
            formattedCardNumber = this.cardNumber.substring(0, 4) + " " + this.cardNumber.substring(4, 6);
            formattedCardNumber += "XX XXXX X";
            formattedCardNumber += this.cardNumber.substring(13);
            return formattedCardNumber;
        }
        else {
            // A null number, or one shorter than 16 characters, has no masked form.
            return null;
        }
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getRealTimeBalance() {
        return realTimeBalance;
    }

    public void setRealTimeBalance(String realTimeBalance) {
        this.realTimeBalance = realTimeBalance;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        // A null argument is ignored, so the previous expiry stays.
        if (cardExpiryDate != null) {
            if (cardExpiryDate.length() == 4) {
                // Four characters are read as MMYY: "0826" becomes "08/2026". Any other length is
                // stored as given.
                this.cardExpiryDate = cardExpiryDate.substring(0, 2) + "/20" + cardExpiryDate.substring(2);
            } else {
                this.cardExpiryDate = cardExpiryDate;
            }
        }
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setActivated(String activated) {
        if (activated != null) {
            // Boolean.parseBoolean is true only for "true", ignoring case; any other text gives
            // false.
            this.activated = Boolean.parseBoolean(activated);
        } else {
            this.activated = false;
        }
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setBlocked(String blocked) {
        if (blocked != null) {
            this.blocked = Boolean.parseBoolean(blocked);
        } else {
            this.blocked = false;
        }
    }

    /**
     * The balance is treated as minor units, with the last two digits after a comma: "12345" gives
     * "123,45". A null balance gives "".
     */
    public String getRealTimeBalanceFormatted() {
        String realTimeBalanceFormatted = "";
        if (this.realTimeBalance != null) {
            String beforeComma = "0";
            // At two characters or fewer the integer part is "0": "45" gives "0,45", "5" gives
            // "0,5", and "" gives "0,".
            if (this.realTimeBalance.length() > 2) {
                beforeComma = this.realTimeBalance.substring(0, this.realTimeBalance.length() - 2);
            }
            realTimeBalanceFormatted = beforeComma
                    + "," + this.realTimeBalance.substring(Math.max(0, this.realTimeBalance.length() - 2), this.realTimeBalance.length());
        }
        return realTimeBalanceFormatted;
    }

    public Calendar getCardValidity() {
        // Starts at the current date and time. It is returned as is when the expiry is missing,
        // too short, or fails to parse.
        GregorianCalendar cal = new GregorianCalendar();
        try {
            if (cardExpiryDate != null && cardExpiryDate.length() > 2) {
                // Expects the "MM/YYYY" form that setCardExpiryDate produces.
                int month = Integer.parseInt(cardExpiryDate.substring(0, 2));
                int year = Integer.parseInt(cardExpiryDate.substring(3));
                // Calendar months count from zero, so "08/2026" sets 1 September 2026. Subtracting
                // 18 months then gives 1 March 2025. The time of day stays at the current time.
                cal.set(year, month, 1);
                cal.add(Calendar.MONTH, -18);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardInfo cardInfo = (CardInfo) o;

        // Only the card number decides equality, and hashCode uses the same field.
        return cardNumber != null ? cardNumber.equals(cardInfo.cardNumber) : cardInfo.cardNumber == null;
    }

    @Override
    public int hashCode() {
        return cardNumber != null ? cardNumber.hashCode() : 0;
    }
}
