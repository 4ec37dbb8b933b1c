package com.pritalia.ui.fragment.account.temptingBlock;

import com.google.gson.annotations.SerializedName;
import com.pritalia.ui.activity.ContainerActivity;

/**
 * A block of the account page that invites the user to complete the profile. It is stored per
 * customer (UserPreferencesHelper) and stops showing once the user has dismissed or validated it.
 */
public class TemptingBlock {

    /**
     * Gson stores blocks under these field names, so renaming them loses the blocks already saved.
     */
    @SerializedName("type")
    private TemptingBlockTypeEnum type;

    @SerializedName("done")
    private boolean done;

    /**
     * A new block starts not done.
     */
    public TemptingBlock(TemptingBlockTypeEnum type) {
        this.type = type;
    }

    public TemptingBlockTypeEnum getType() {
        return type;
    }

    /**
     * The commercial opt-in is not offered to a user who has already opted in.
     */
    public boolean canShow() {
        // done is checked first. The user is read only for the commercial opt-in, and then
        // ContainerActivity.getUser() must not be null.
        return !done && !(type == TemptingBlockTypeEnum.COMMERCIAL_OPTIN && ContainerActivity.getUser().isOptinCommercial());
    }

    /**
     * Records that the user dismissed or validated this block.
     */
    public void setDone() {
        this.done = true;
    }
}
