package com.pritalia.ui.common

/**
 * Loading state of a list or a screen's data.
 */
enum class State {
    /**
     * Any new constant must be handled in every exhaustive when over State.
     */
    LOADING,
    DONE,
    ERROR
}
