/*
 * Groups the navigation events, one nested class per page, each carrying the data that page needs
 * as a Bundle or strings. GoFIDprogramIntroduction and GoRegister carry none. The classes are
 * nested, not inner, so each is created without a NavEvent instance.
 */
package com.pritalia.event

import android.os.Bundle

/**
 * Navigation events for opening the different pages of the Nav Graph.
 */
class NavEvent {
    class GoFID(val test: String?)

    class GoFIDprogramIntroduction

    class GoServiceDetailsEvent(val serviceDetailsArgsBundle: Bundle)

    class GoMovieDetailsEvent(val movieDetailsArgsBundle: Bundle)

    class GoNewsDetailsEvent(val newsDetailsArgsBundle: Bundle)

    class GoStoreListFromCategory(val alphabeticalListFragmentBundle: Bundle)

    class GoLogin(
        val origin: String
    )

    class GoRegister

    class GoAuthForBookmarkWithResult(
        val prehomeReason: String,
        val origin: String,
        val bookmarkJsonStr: String
    )

    class ShowBookmark(val bookmarkOriginType: String)

    /**
     * refreshToken is nullable, so a receiver must handle a missing token.
     */
    class ConnectSSO(val refreshToken: String?)
}
