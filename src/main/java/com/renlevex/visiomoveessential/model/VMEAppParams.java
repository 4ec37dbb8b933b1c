package com.renlevex.visiomoveessential.model;

/** The application parameters of the map. */
public class VMEAppParams {
}
