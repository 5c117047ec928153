/*
 * Fills a summary screen from the shared view model. onViewCreated attaches one observer per
 * LiveData, bound to the view lifecycle, and each observer writes into a widget reached through
 * Kotlin synthetic properties. The user's verification status is read once there and, together
 * with pushEnabled, decides which contact section and feedback checkbox show. observeLorbeVio adds
 * an observer on the chosen municipality's report that can turn push off. The next button hands
 * navigation to a SummaryNavigationObserver on pushEnabled.
 */
package com.gartalor.view.selreNor

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.gartalor.R
import com.gartalor.model.Frequency
import com.gartalor.model.Municipality
import com.gartalor.view.custom.overlay.OverlayNotification

import app.selrenor.ConsumeTouchListener
import app.selrenor.SelreNorViewModel
import app.selrenor.FeedbackCheckedListener
import app.selrenor.SummaryNavigationObserver
import app.di.factory.ProviderFactory
import app.common.platform.ui.view.extensions.setOnClickAction
import app.util.setVisible
import app.municipality.SignalType
import kotlinx.android.synthetic.main.fragment_create_vermoeden_summary.*

class SelreNorSummaryFragment(
        selreNorVMF: ProviderFactory<SelreNorViewModel>)
    : SelreNorBasicInfoFragment(selreNorVMF) {

    override val layoutResId = R.layout.fragment_create_vermoeden_summary

    // Returns null before the view is created or after it is destroyed.
    override fun getChildView(id: Int): View? = view?.findViewById(id)

    // The summary only shows what the observers write, so there is nothing to set up per start.
    override fun setupViews() {}

    // Ignores the full lorbeVio list and offers a one-item list holding only the current type;
    // choosing it first marks feedback checked, then sets the type.
    override fun showLorbeVio(lorbeVio: List<SignalType>, currentSignalType: SignalType) {
        // the summary only offers the currently chosen signal type
        arrayListOf(currentSignalType).run {
            signal_types_list.setLorbeVio(this, currentSignalType) { type ->
                selreNorViewModel.setFeedbackChecked(); selreNorViewModel.setSignalType(type)
            }
        }
    }

    override fun observeLorbeVio(chosenMunicipality: Municipality) {
        super.observeLorbeVio(chosenMunicipality)
        selreNorViewModel.run {
            // The owner is the fragment, not its view, so this observer stays until the fragment
            // is destroyed, and each call adds another.
            municipalityRepo.getReportById(chosenMunicipality.name).observe(this@SelreNorSummaryFragment, Observer {
                val capabilities = it.capabilities
                val isVerified = isUserVerified()
                // The flag comes from citizens.anonymous for a verified user and from
                // professionals.anonymous otherwise; when it is false, push is turned off.
                val municipalityAllowsNotVerifiedSignals = if (isUserVerified()) capabilities.citizens.anonymous
                else capabilities.professionals.anonymous
                if (!municipalityAllowsNotVerifiedSignals) {
                    setPushEnabled(false)
                }
                // Both widgets show only for an unverified user whose flag is true; for example,
                // an unverified user with professionals.anonymous false sees neither.
                my_info_section.setVisible(!isVerified && municipalityAllowsNotVerifiedSignals)
                anonymous_checkbox.setVisible(!isVerified && municipalityAllowsNotVerifiedSignals)
            })
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        observeViewModel()
        button_next.setOnClickAction {
            // Each click registers a SummaryNavigationObserver on pushEnabled; LiveData hands it
            // the current value once the view lifecycle is active.
            selreNorViewModel.pushEnabled.observe(viewLifecycleOwner, SummaryNavigationObserver(this@SelreNorSummaryFragment))
        }
        certainty_bar.setOnTouchListener(ConsumeTouchListener)
        address.isEnabled = false
        house_number.isEnabled = false
        house_addition.isEnabled = false
        city.isEnabled = false

        // Read once here; the observers below keep this value even after the anonymous checkbox
        // writes selreNorRepo.isVerified.
        val isVerified = selreNorViewModel.isUserVerified()
        anonymous_checkbox.setOnCheckedChangeListener { _, checked ->
            selreNorViewModel.selreNorRepo.isVerified.value = checked
        }

        selreNorViewModel.selectedMunicipality.observe(viewLifecycleOwner, Observer {
            municipality_section.apply {
                // A verified user gets the name as the title with the subtitle hidden; an
                // unverified user gets the name in the shown subtitle, and the title stays as it
                // was.
                if (isVerified) {
                    title.text = it.name
                } else {
                    subtitle.text = it.name
                }
                subtitle.setVisible(!isVerified)
            }

            reporting_group.text = selreNorViewModel.getMunicipalityName(it, requireContext())
        })

        selreNorViewModel.receiveFeedback.observe(viewLifecycleOwner, Observer {
            feedback_checkbox.apply {
                val checked = it
                if (isChecked != checked) {
                    isChecked = checked
                }
                // Skips the check animation so the box appears already in its new state.
                jumpDrawablesToCurrentState()
            }
            // The listener is attached after the state is applied and replaced on each emission.
            // The first value is therefore set with no listener, while later changes reach the
            // previous one.
            feedback_checkbox.setOnCheckedChangeListener(FeedbackCheckedListener(this@SelreNorSummaryFragment))
        })
        selreNorViewModel.photos.observe(viewLifecycleOwner, Observer {
            val hasPhotos = it.isNotEmpty()
            photos_section_container.setVisible(hasPhotos)
            // An empty list only hides the container; the photo list keeps what it last showed,
            // and taps on photos do nothing.
            if (hasPhotos) {
                photos_list_summary.setPhotos(it) { }
            }
        })

        selreNorViewModel.feedbackEnabled.observe(viewLifecycleOwner, Observer {
            address_estimated_location_summary.setVisible(it)
        })

        selreNorViewModel.frequency.observe(viewLifecycleOwner, Observer {
            // Each known frequency shows the line with its text and returns. Any other value falls
            // through and hides the line.
            frequency_summary.visibility = View.VISIBLE
            when (it) {
                Frequency.DAILY -> {
                    frequency_summary.text = getString(R.string.daily)
                    return@Observer
                }
                Frequency.WEEKLY -> {
                    frequency_summary.text = getString(R.string.weekly)
                    return@Observer
                }
                Frequency.NOT_SURE -> {
                    frequency_summary.text = getString(R.string.multiple_occurences)
                    return@Observer
                }
                else -> {}
            }
            frequency_summary.visibility = View.GONE
        })

        selreNorViewModel.pushEnabled.observe(viewLifecycleOwner, Observer {
            my_info_section_container_summary.setVisible(!it && isVerified)
            // Push on and verified hides both the container and the checkbox. Push on and
            // unverified shows the checkbox disabled, unchecked and struck through. Push off and
            // verified shows both.
            feedback_checkbox.setVisible(it.not().or(isVerified.not()))
            if (isVerified.not()) {
                feedback_checkbox.apply {
                    isEnabled = !it
                    if (it) {
                        isChecked = false
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }
                }
            }
        })

        selreNorViewModel.name.observe(viewLifecycleOwner, Observer {
            name_summary.text = it
        })

        selreNorViewModel.email.observe(viewLifecycleOwner, Observer {
            email_summary.text = it.address
        })

        selreNorViewModel.phoneNumber.observe(viewLifecycleOwner, Observer {
            phone_summary.text = it.number
            phone_summary.setVisible(it.number.isNotEmpty())
        })

        // Opens an overlay about reporting anonymously; its skip button calls hideProgress on
        // fullScreenOverlay.
        my_info_section.onInfoIconClicked = {

            val overlayNotification = OverlayNotification(
                    requireContext(),
                    getString(R.string.report_anonymous),
                    getString(R.string.report_anonymous_subtitle),
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_person_anonymous))

            val buttonText = getString(R.string.skip)
            overlayNotification.primaryButtonText = buttonText
            overlayNotification.primaryButtonClick = {
                fullScreenOverlay.hideProgress()
            }
            fullScreenOverlay.showOverlay(overlayNotification)
        }
    }
}
