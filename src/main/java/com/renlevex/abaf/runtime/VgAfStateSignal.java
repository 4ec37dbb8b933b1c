package com.renlevex.abaf.runtime;

/** Broadcast by the state machine on each change of state. */
public class VgAfStateSignal {

    /** The state left, null on the first change. */
    public final Enum<?> mOldState;

    /** The state entered. */
    public final Enum<?> mNewState;

    /**
     * Neither state is checked. aNewState is null when setState is given null.
     */
    public VgAfStateSignal(Enum<?> aOldState, Enum<?> aNewState) {
        mOldState = aOldState;
        mNewState = aNewState;
    }
}
