/*
 * When invoked, selects the citizen user type on the observer's fragment if result is true.
 * Otherwise it observes the view model's pilotGroups through a SingleShotObserver that wraps
 * RegistrationUserTypeResponseObserver.
 */
package com.gartalor.view.registration

import app.inject.profile.CitizenButtonObserver
import app.inject.profile.RegistrationUserTypeResponseObserver
import app.device.listeners.SingleShotObserver
import com.gartalor.model.UserType

class CitizenButtonClick(private val observer: CitizenButtonObserver, private val result: Boolean) : () -> Unit {
    override fun invoke() {
        observer.fragment.also {
            if(this.result) {
                it.selectUserType(UserType.CITIZEN)
            } else {
                with(it.chooseUserTypeViewModel) {
                    // The fragment itself is the lifecycle owner here.
                    pilotGroups.observe(it, SingleShotObserver( pilotGroups, RegistrationUserTypeResponseObserver(it)))
                }
            }
        }

    }
}
