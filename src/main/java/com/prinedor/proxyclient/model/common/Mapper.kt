package com.prinedor.proxyclient.model.common

import io.reactivex.Flowable

/**
 * Implemented by inheriting classes to provide data mapping
 * between Remote model classes and UI classes.
 *
 * @param T      remote model type
 * @param E      ui model type
 */
abstract class Mapper<T, E> {

    /** Maps a remote model to UI model. */
    abstract fun mapFrom(from: T): E

    /** Maps a remote model to a [Flowable] of UI model. */
    fun Flowable(from: T): Flowable<E> = Flowable.fromCallable { mapFrom(from) }

    /** Maps a list of remote models to a [Flowable] of UI model list. */
    fun Flowable(from: List<T>): Flowable<List<E>> = Flowable.fromCallable { from.map { item -> mapFrom(item) } }

}
