package com.prinedor.proxyclient.model.remote;

import java.io.Serializable;

/**
 * Base of the models that lists sort by a display name.
 */
public abstract class SortableObject implements Serializable {

    /**
     * Null until setSortableName is called or the payload carries it.
     */
    private String sortableName;

    public String getSortableName() {
        return sortableName;
    }

    public void setSortableName(String sortableName) {
        this.sortableName = sortableName;
    }
}
