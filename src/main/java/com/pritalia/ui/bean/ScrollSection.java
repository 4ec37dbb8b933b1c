package com.pritalia.ui.bean;

/**
 * A section header row of an alphabetic list: its title, whether it is a custom (highlighted)
 * section, and whether it also hosts the sign-in block.
 */
public class ScrollSection {
    private String section;
    private boolean custom;
    private boolean placeHolderForSignInBlock;

    /**
     * AlphabeticListAdapter builds one of these for each header. The sign-in flag comes from the
     * first item of the section.
     */
    public ScrollSection(String section, boolean custom, boolean placeHolderForSignInBlock) {
        this.section = section;
        this.custom = custom;
        this.placeHolderForSignInBlock = placeHolderForSignInBlock;
    }

    public String getSection() {
        return section;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isPlaceHolderForSignInBlock() {
        return placeHolderForSignInBlock;
    }
}
