package com.renlevex.abaf.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an inner class of a component that handles the signals of the given class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SignalHandler {
    /**
     * Matched against the exact runtime class of a sent signal, so subclasses of it do not match.
     */
    Class<?> signal();
}
