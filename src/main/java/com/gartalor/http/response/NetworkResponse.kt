/*
 * Mirrors the Response factories but returns NetworkResponse, so callers keep the subclass type.
 * Each factory goes through the one constructor, which passes all four values straight to
 * Response, so status, data, message and throwable behave as in the base class. Because
 * Response.equals compares runtime classes, a NetworkResponse never equals a plain Response with
 * the same fields.
 */
package com.gartalor.http.response

class NetworkResponse<out T>(
    status: Status,
    data: T?,
    message: String,
    throwable: Throwable? = null
): Response<T>(status, data, message, throwable) {
    companion object {
        fun <T> loading(data: T? = null): NetworkResponse<T> = NetworkResponse(Status.LOADING, data, "Loading...")

        fun <T> success(data: T?, message: String = "Response success"): NetworkResponse<T> =
            NetworkResponse(Status.SUCCESS, data, message)

        fun <T> error(
                errorMessage: String,
                data: T? = null,
                throwable: Throwable? = null
        ): NetworkResponse<T> =
            NetworkResponse(Status.ERROR, data, errorMessage, throwable)

        fun <T> fromThrowable(
                throwable: Throwable,
                data: T? = null
        ): NetworkResponse<T> = error(nonNullMessage(throwable), data, throwable)

        /**
         * Only the message and throwable are copied across; the old data is dropped because its
         * type differs, and the new data defaults to null.
         */
        fun <T, O> errorWithDifferentDataType(
                response: Response<T>,
                data: O? = null
        ): NetworkResponse<O> = error(errorMessage = response.message, data = data, throwable = response.throwable)
    }

    override fun toString(): String = super.toString()
}
