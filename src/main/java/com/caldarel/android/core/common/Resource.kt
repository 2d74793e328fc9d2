/*
 * Every status comes from a factory or the public constructor; the factories leave message null
 * except for error, and data may be null under any status.
 */
package com.caldarel.android.core.common

/**
 * The outcome of a load handed from interactors and repositories to view models: its status, the
 * data (may be null even on success) and, for an error, the message to show.
 */
class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    /**
     * True for a load that worked, with or without items.
     */
    val isSuccess: Boolean
        get() = status == Status.SUCCESS || status == Status.EMPTY

    /**
     * LOADING has no factory here, so a loading value is built with the constructor. EMPTY still
     * counts as a success through isSuccess.
     */
    enum class Status {
        SUCCESS,
        ERROR,
        EMPTY,
        LOADING
    }

    companion object factory {

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> empty(data: T?): Resource<T> = Resource(Status.EMPTY, data, null)

        /**
         * A page of items: EMPTY when there are none, else SUCCESS.
         */
        fun <T> create(items: List<T>): Resource<List<T>> =
            if (items.isEmpty()) empty(items) else success(items)

        /**
         * The create-prefixed functions only forward to success, error and empty, so both
         * spellings give identical values.
         */
        fun <T> createSuccess(data: T?): Resource<T> = success(data)

        fun <T> createError(message: String?, data: T?): Resource<T> = error(message, data)

        fun <T> createEmpty(data: T?): Resource<T> = empty(data)
    }
}
