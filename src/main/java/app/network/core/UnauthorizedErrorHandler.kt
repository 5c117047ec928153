/*
 * Converts failures into NetworkResponse values. For calls that require authentication, a 401 also
 * deactivates every active municipality of the stored user. The 401 check reads the throwable's
 * message, so only errors whose text contains HTTP 401 trigger it.
 */
package app.network.core

import com.gartalor.http.errors.Unauthorized
import com.gartalor.http.response.NetworkResponse
import com.gartalor.http.response.Response
import com.gartalor.model.UserMunicipality
import app.database.UserStorage
import type.ActivationType

class UnauthorizedErrorHandler(private val userStorage: UserStorage) : ErrorHandler {

    override fun <T> toErrorResponse(throwable: Throwable, connectionParams: RefreshOptions): NetworkResponse<T> {
        // 401 handling applies only to calls that require authentication; otherwise the throwable passes through
        // unchanged.
        val throwable2 = if (connectionParams.requiresAuthentication) {
            // Matching ignores case, so a message such as http 401 Unauthorized also counts, while
            // a null message never matches.
            if (throwable.message?.contains("HTTP 401", ignoreCase = true) == true) {
                // The request was unauthorized.
                val user = userStorage.getUser()
                val municipalities =
                    user.municipalities.map {
                        if (it.activationStatus == ActivationType.ACTIVE) {
                            // deactivate municipality.
                            UserMunicipality(it.municipality, ActivationType.DEACTIVATED, it.role, it.reportingGroup)
                        } else {
                            it
                        }
                    }
                // The user is saved before the Unauthorized error is returned, so later reads of
                // the stored user already see the deactivated memberships.
                user.municipalities = municipalities
                userStorage.saveUser(user)
                // Inform that the request was unauthorized.
                Unauthorized(throwable)
            } else {
                throwable
            }
        } else {
            throwable
        }
        return NetworkResponse.fromThrowable(throwable2)
    }

    override fun <T> onErrorResponse(response: Response<T>) {
    }
}
