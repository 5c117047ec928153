/*
 * Wraps a result as a status, optional data, a message and an optional throwable, normally built
 * through the companion factories. error, fromThrowable and errorWithDifferentDataType all produce
 * the ERROR status, and fromThrowable first gets its message from nonNullMessage. Equality checks
 * the runtime class, so a subclass such as NetworkResponse only matches instances of its own
 * class.
 */
package com.gartalor.http.response

import kotlin.reflect.KClass

open class Response<out T>(
        val status: Status,
        val data: T?,
        val message: String,
        val throwable: Throwable? = null
) {

    companion object {
        fun <T> loading(data: T? = null): Response<T> = Response(Status.LOADING, data, "Loading...")

        fun <T> success(data: T?, message: String = "Response success"): Response<T> =
            Response(Status.SUCCESS, data, message)

        fun <T> error(errorMessage: String, data: T? = null, throwable: Throwable? = null): Response<T> =
                Response(Status.ERROR, data, errorMessage, throwable)

        fun <T> fromThrowable(
                throwable: Throwable,
                data: T? = null
        ): Response<T> = error(nonNullMessage(throwable), data, throwable)

        @JvmStatic
        fun nonNullMessage(throwable: Throwable): String = "${throwable.message ?: "Unknown error: throwable message null"}"

        fun <T, O> errorWithDifferentDataType(
                response: Response<T>,
                data: O? = null
        ): Response<O> = error(errorMessage = response.message, data = data, throwable = response.throwable)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response<*>) return false
        if (other::class.java != this::class.java) return false

        if (status != other.status) return false
        if (data != other.data) return false
        if (message != other.message) return false
        // Throwables are compared by message only, so two different exception types with the same
        // message count as equal.
        if (throwable?.message != other.throwable?.message) return false

        return true
    }

    /**
     * True only for ERROR whose throwable is exactly this class; subclasses do not match.
     */
    fun <T : Throwable> failedWith(exceptionType: KClass<T>): Boolean {
        return status == Status.ERROR && this.throwable?.let { it::class == exceptionType } == true
    }

    /**
     * The throwable is left out, but equal objects still get equal hashes, because equals only
     * adds a further check on top of these fields.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        return result
    }

    fun isSuccess(): Boolean =
        status == Status.SUCCESS

    override fun toString(): String =
            "Response status: $status, message: $message, "
}
