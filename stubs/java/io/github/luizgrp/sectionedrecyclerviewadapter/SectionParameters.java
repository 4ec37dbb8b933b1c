/*
 * A stand-in for the sectionedrecyclerviewadapter library, which is not served here. Written from
 * the app's callers: only the members they use.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/**
 * The layouts of a section's rows: its items (required), its header and its empty state (each
 * optional; a section without a header layout has no header row).
 */
public final class SectionParameters {

    final int itemResourceId;
    final Integer headerResourceId;
    final Integer emptyResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
        this.emptyResourceId = builder.emptyResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only item, header and empty layouts here; the library's builder also takes footer, loading
     * and failed layouts.
     */
    public static final class Builder {

        private Integer itemResourceId;
        private Integer headerResourceId;
        private Integer emptyResourceId;

        private Builder() {
        }

        public Builder itemResourceId(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public Builder emptyResourceId(@LayoutRes int emptyResourceId) {
            this.emptyResourceId = emptyResourceId;
            return this;
        }

        /**
         * @throws IllegalStateException when no item layout was given
         */
        public SectionParameters build() {
            if (itemResourceId == null) {
                throw new IllegalStateException("A section needs an item layout");
            }
            return new SectionParameters(this);
        }
    }
}
