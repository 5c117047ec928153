/*
 * Runs the start-up sync and reports progress through initializationStatus, a MediatorLiveData
 * that always carries the same mutable InitializeState. The reports source sets isReady. A user
 * without an activation token counts as user- and vermoeden-synced at once, while a registered
 * user goes through onUserRegisteredInitialization. Sources only deliver while
 * initializationStatus has an active observer.
 */
package com.gartalor.view.initialize

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.municipality.toMunicipalities
import app.di2.ReportLookup
import app.di2.LorbeVioDataSource
import app.di2.UserSessionRepository
import app.initialize.FullSyncObserver
import app.initialize.InitialSyncObserver
import app.initialize.InitializeState
import com.gartalor.model.User
import javax.inject.Inject

class InitializeViewModel @Inject constructor(
    private val municipalitiesRepo: ReportLookup,
    private val lorbeVioRepo: LorbeVioDataSource,
    private val userRepo: UserSessionRepository,
) : ViewModel() {
    val initializationStatus = MediatorLiveData<InitializeState>()

    val initializationState = InitializeState()

    fun startInitialization() {
        if (initializationState.isStarted) {
            return // already started
        }

        if (initializationState.isReady
            && initializationState.isUserSynced
            && initializationState.isVermoedenSynced) {
            return // already done
        }

        // Set before any source is added, so a call made while sources are still pending returns
        // at the first guard.
        initializationState.isStarted = true

        val user = userRepo.user
        val hasActivationToken = user.hasActivationToken()

        val reportsLiveData = municipalitiesRepo.reports

        initializationStatus.addSource(reportsLiveData, Observer { result ->
            initializationState.isReady = result.isSyncFinished
            // The reports source is dropped once sync is finished, so later emissions cannot set
            // isReady back to false.
            if (initializationState.isReady) {
                initializationStatus.removeSource(reportsLiveData)
                publishStatus()
            }
        })

        if (hasActivationToken) {
            onUserRegisteredInitialization(user)
        } else {
            initializationState.isUserSynced = true
            initializationState.isVermoedenSynced = true
            publishStatus()
        }
    }

    fun onUserRegisteredInitialization(user: User) {
        // Example: if the user's municipalities convert to an empty list, the user is marked
        // synced at once; otherwise isUserSynced is not set here and the fetch goes to
        // InitialSyncObserver.
        fun onCompleteUserLorbeVio() {
            val municipalities = userRepo.user.municipalities.run { toMunicipalities() }

            if (municipalities.isEmpty()) {
                initializationState.isUserSynced = true
                publishStatus()
            } else {
                val lorbeVioLiveData = lorbeVioRepo.fetchLorbeVio(municipalities)

                initializationStatus.addSource(lorbeVioLiveData, InitialSyncObserver(this, lorbeVioLiveData))
            }
        }
        if (user.isCitizen()) {
            initializationState.isVermoedenSynced = true
            publishStatus()

            onCompleteUserLorbeVio()
        } else {
            val waterBoardsUserLiveData = userRepo.userLiveData
            // For non-citizens the LorbeVio step is handed to FullSyncObserver as a callback
            // instead of being called here.
            initializationStatus.addSource(waterBoardsUserLiveData, FullSyncObserver(this, waterBoardsUserLiveData, ::onCompleteUserLorbeVio))
        }
    }

    /**
     * Uses value rather than postValue, so it must be called on the main thread; observers receive
     * the same state object each time.
     */
    fun publishStatus() {
        initializationStatus.value = initializationState
    }
}
