package com.pritalia.ui.fragment.account.temptingBlock;

/**
 * The kinds of tempting block of the account page. A lower priority number wins.
 */
public enum TemptingBlockTypeEnum {
    /**
     * Gson stores an enum by its name in TemptingBlock's "type" field, so renaming a constant
     * loses saved blocks.
     */
    COMMERCIAL_OPTIN(1);

    private final int priority;

    TemptingBlockTypeEnum(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
