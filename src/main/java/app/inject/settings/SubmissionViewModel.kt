/*
 * Exposes the Vermoeden submission status source as a public property and adds no logic of its
 * own.
 */
package app.inject.settings

import androidx.lifecycle.ViewModel
import app.di2.VermoedenSubmissionStatusSource

class SubmissionViewModel(val vermoedenSubmissionRepo: VermoedenSubmissionStatusSource) : ViewModel()
