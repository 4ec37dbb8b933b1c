package com.renlevex.abaf.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Gives the name under which the descriptor refers to a state constant. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface State {
    /**
     * The name the descriptor uses for the constant, kept apart from its Java name.
     */
    String name();
}
