package com.renlevex.visiomoveessential.interfaces;

/** Control over the views the map shows. */
public interface VMEViewControlInterface {

    void setSelectorViewVisible(boolean aSelectorViewVisible);

    boolean getSelectorViewVisible();
}
