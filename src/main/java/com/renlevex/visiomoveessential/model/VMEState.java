/*
 * Lists the states the app moves through, from bundle update and map loading to map browsing,
 * place info, routing and an error state. Through @State, each constant carries the string name
 * the ABAF annotations use for it.
 */
package com.renlevex.visiomoveessential.model;

import com.renlevex.abaf.api.State;
import com.renlevex.abaf.api.StateEnum;

/** The ABAF States */
@StateEnum
public enum VMEState {
    @State(name = "updateBundle")                           UPDATE_BUNDLE,
    @State(name = "loadMap")                                LOAD_MAP,
    @State(name = "loadParameters")                         LOAD_PARAMETERS,
    @State(name = "loadPlaceData")                          LOAD_PLACE_DATA,
    @State(name = "selectDataset")                          SELECT_DATASET,
    @State(name = "map")                                    MAP,
    @State(name = "smartpark")                              SMARTPARK,
    @State(name = "placeInfo")                              PLACE_INFO,
    @State(name = "locatePlace")                            LOCATE_PLACE,
    @State(name = "routeSetup")                             ROUTE_SETUP,
    @State(name = "route")                                  ROUTE,
    @State(name = "error")                                  ERROR
}
