/*
 * Drives the three-page report form held in a ViewPager (basic info, photos, summary) under
 * Robolectric in native graphics mode, where the test expects photo thumbnails to get real
 * drawables. Page views are reached through ReportDriver.onPage with the page's fragment type,
 * because the same id can sit on more than one page; certainty_bar is on both the form and the
 * summary. One test follows a professional from form to summary, adding two photos and deleting
 * one. The other checks that the first page marks one bad field per tap of Next, in a fixed order.
 */
package com.gartalor

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.selrenor.ThumbnailPhotoView
import com.gartalor.ReportDriver.onPage
import com.gartalor.model.ReportingGroup
import com.gartalor.view.custom.PhotoContainer
import com.gartalor.view.selreNor.MunicipalityDropdown
import com.gartalor.view.selreNor.SelreNorActivity
import com.gartalor.view.selreNor.SelreNorBasicInfoEditFragment
import com.gartalor.view.selreNor.SelreNorPhotoFragment
import com.gartalor.view.selreNor.SelreNorPhotoPreviewActivity
import com.gartalor.view.selreNor.SelreNorSummaryFragment
import com.gartalor.view.selreNor.VermoedenSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateReportTest {
    @Test
    fun professionalFillsTheFormAddsTwoPhotosDeletesOneAndSeesTheSummary() {
        // The dropdown lists these districts in the order given, and the first one is found
        // preselected.
        AppDriver.activatedProfessional("pim.create@example.org", districts = arrayOf(
            "Voorbeeldstad" to ReportingGroup("rg-vs-1", "Wijkteam Centrum"),
            "Testdorp" to ReportingGroup("rg-td-noord", "Team Noord")))
        val report = ReportDriver.open()
        val pager = report.findViewById<ViewPager>(R.id.view_pager)
        // A function rather than a cached view, so each call looks the view up again. This matters
        // after the first page's view is rebuilt further down.
        fun <T : View> form(id: Int): T = report.onPage<SelreNorBasicInfoEditFragment, T>(id)

        // The municipality: the favourite is preselected; Testdorp is chosen, with its types.
        val dropdown = form<MunicipalityDropdown>(R.id.municipality_dropdown)
        assertEquals(listOf("Voorbeeldstad", "Testdorp"), (0 until dropdown.adapter.count).map { dropdown.adapter.getItem(it) })
        assertEquals("Voorbeeldstad", dropdown.selectedItem)
        // Index 1 is Testdorp in the list just checked. The settle lets the screen reload the
        // group label and the signal types for it.
        dropdown.setSelection(1)
        AppDriver.settle(1000)
        assertEquals("Meldgroep: Team Noord", form<TextView>(R.id.reporting_group).text.toString())
        val chips = form<ViewGroup>(R.id.signal_types_list)
        // One radio chip per signal type, in the order shown. Index 1, Drugshandel, is the one
        // tapped below.
        assertEquals(listOf("Overlast", "Drugshandel", "Woonfraude"), (0 until chips.childCount).map { (chips.getChildAt(it) as RadioButton).text.toString() })

        // The info icon shows the types with their descriptions.
        form<VermoedenSection>(R.id.signal_types_section).title.performClick()
        AppDriver.settle(1000)
        val overlay = AppDriver.texts(report.findViewById<View>(R.id.full_screen_overlay_container))
        // The overlay's texts serve as the failure message, so a failing run prints what was
        // found.
        assertTrue(overlay.toString(), overlay.containsAll(listOf("Overlast", "Geluids- of andere overlast", "Drugshandel", "Handel in verdovende middelen", "Woonfraude")))
        report.findViewById<Button>(R.id.signal_type_overlay_primary_button).performClick()
        AppDriver.settle(300)
        // An empty list means the overlay shows no text once it is closed.
        assertEquals(listOf<String>(), AppDriver.texts(report.findViewById<View>(R.id.full_screen_overlay_container)))

        (chips.getChildAt(1) as RadioButton).performClick()
        form<EditText>(R.id.address).setText("Dorpsstraat")
        form<EditText>(R.id.house_number).setText("12")
        form<EditText>(R.id.house_addition).setText("b")
        form<EditText>(R.id.city).setText("Testdorp")
        form<EditText>(R.id.date_picker).performClick()
        // The month is given as 3 and shown as 03, so it is not zero-based. The field reads
        // day-month-year, three spaces, then hours and minutes.
        ReportDriver.pickDateTime(2024, 3, 14, 21, 30)
        assertEquals("14-03-2024   21:30", form<EditText>(R.id.date_picker).text.toString())
        form<EditText>(R.id.description).setText("Een busje dat 's nachts laadt")
        form<SeekBar>(R.id.certainty_bar).progress = 80
        form<Button>(R.id.next_create_vermoeden).performClick()
        AppDriver.settle(500)
        assertEquals(1, pager.currentItem)

        // Without a frequency, the summary has no line for it. Back on the first page, whose view is
        // built anew, the frequency is added and the form goes on.
        report.onPage<SelreNorPhotoFragment, Button>(R.id.button_go_to_summary).performClick()
        AppDriver.settle(500)
        // The frequency line is hidden, not left empty, when no frequency was given.
        assertTrue(!report.onPage<SelreNorSummaryFragment, TextView>(R.id.frequency_summary).isShown)
        repeat(2) { report.onBackPressed(); AppDriver.settle(300) }
        assertEquals(0, pager.currentItem)
        form<CheckBox>(R.id.frequency_checkbox).performClick()
        // not_sure appears on the summary as "Weet ik niet".
        form<RadioButton>(R.id.not_sure).performClick()
        form<Button>(R.id.next_create_vermoeden).performClick()
        AppDriver.settle(500)
        assertEquals(1, pager.currentItem)

        // Two photos from the image picker; the first is deleted in its preview.
        val photos = report.onPage<SelreNorPhotoFragment, PhotoContainer>(R.id.photos_list)
        val first = ReportDriver.photo("first")
        val second = ReportDriver.photo("second")
        for (photo in listOf(first, second)) {
            // The add tile is the last child, and the loop relies on it staying last after each
            // thumbnail is added.
            photos.getChildAt(photos.childCount - 1).performClick()
            ReportDriver.answerPicker(report, photo)
        }
        // Recomputed on each call, because the container's children change as photos come and go.
        // Only ThumbnailPhotoView children count, which leaves out the add tile.
        val thumbnails = { (0 until photos.childCount).map { photos.getChildAt(it) }.filterIsInstance<ThumbnailPhotoView>() }
        // Images load after the picker is answered, so the assertions wait until every thumbnail
        // has a drawable.
        AppDriver.settle { thumbnails().all { it.findViewById<ImageView>(R.id.rounded_image_view).drawable != null } }
        assertEquals(listOf(first, second), thumbnails().map { it.photo.uri })
        assertTrue(thumbnails().all { it.findViewById<ImageView>(R.id.rounded_image_view).drawable != null })

        thumbnails()[0].findViewById<View>(R.id.rounded_image_view).performClick()
        // Tapping a thumbnail opens its preview as the next activity.
        val preview = AppDriver.next(report) as SelreNorPhotoPreviewActivity
        preview.findViewById<View>(R.id.photo_preview_delete).performClick()
        AppDriver.settle(300)
        assertTrue(preview.isFinishing)
        // Deleting in the preview finishes it and removes the thumbnail from the report's
        // container, leaving only the second photo.
        assertEquals(listOf(second), thumbnails().map { it.photo.uri })

        // The summary shows what was entered, with the anonymous and feedback choices.
        report.onPage<SelreNorPhotoFragment, Button>(R.id.button_go_to_summary).performClick()
        AppDriver.settle(1000)
        assertEquals(2, pager.currentItem)
        fun <T : View> summary(id: Int): T = report.onPage<SelreNorSummaryFragment, T>(id)
        // Texts come in tree order. The house number and addition are separate texts, and take(18)
        // stops at the Foto's heading, so the photos and later parts are checked separately.
        assertEquals(listOf("Overzicht", "Gemeente", "Testdorp", "Meldgroep: Team Noord", "Wat wil je melden?", "Drugshandel",
            "Adres", "Dorpsstraat", "12", "b", "Testdorp", "Wanneer heb je het gezien?", "14-03-2024   21:30",
            "Weet ik niet", "Wat heb je gezien?", "Een busje dat 's nachts laadt", "Hoe zeker ben je?", "Foto's"),
            AppDriver.texts(report.supportFragmentManager.fragments.filterIsInstance<SelreNorSummaryFragment>().single().requireView()).take(18))
        // The certainty set on the form reaches the summary's own bar.
        assertEquals(80, summary<SeekBar>(R.id.certainty_bar).progress)
        val summaryPhotos = summary<PhotoContainer>(R.id.photos_list_summary)
        assertEquals(listOf(second), (0 until summaryPhotos.childCount).map { (summaryPhotos.getChildAt(it) as ThumbnailPhotoView).photo.uri })
        assertTrue(summary<CheckBox>(R.id.anonymous_checkbox).isShown)
        assertTrue(summary<CheckBox>(R.id.feedback_checkbox).isShown)
        // Feedback is already checked without any tap in this test.
        assertTrue(summary<CheckBox>(R.id.feedback_checkbox).isChecked)
    }

    @Test
    fun firstPageMarksEachMissingOrWrongFieldInItsOrder() {
        // A citizen rather than a professional, so the form opens with the anonymous-reporting
        // overlay, which is closed before the form is used.
        AppDriver.activatedCitizen()
        val report = ReportDriver.open()
        val pager = report.findViewById<ViewPager>(R.id.view_pager)
        fun <T : View> form(id: Int): T = report.onPage<SelreNorBasicInfoEditFragment, T>(id)
        // A citizen is first told about reporting anonymously.
        assertEquals("Anoniem melden", report.findViewById<TextView>(R.id.overlay_title).text.toString())
        report.findViewById<Button>(R.id.overlay_primary_button).performClick()
        AppDriver.settle(300)

        // A field counts as marked when its end drawable (index 2 of left, top, right, bottom) is
        // set. The signal-type section marks its subtitle instead.
        val marked = {
            listOf(R.id.address, R.id.house_number, R.id.city, R.id.description, R.id.date_picker, R.id.frequency_checkbox,
                R.id.email, R.id.name, R.id.phone).filter { form<TextView>(it).compoundDrawables[2] != null } +
                listOfNotNull(R.id.signal_types_section.takeIf { form<VermoedenSection>(it).subtitle.compoundDrawables[2] != null })
        }
        fun next(expected: Int) {
            form<Button>(R.id.next_create_vermoeden).performClick()
            AppDriver.settle(300)
            // single fails unless exactly one field is marked. Ids are compared by entry name, so
            // a failure reads as names rather than numbers.
            assertEquals(report.resources.getResourceEntryName(expected), marked().map { report.resources.getResourceEntryName(it) }.single())
            // Any marked field keeps the pager on the first page.
            assertEquals(0, pager.currentItem)
        }

        next(R.id.signal_types_section)
        (form<ViewGroup>(R.id.signal_types_list).getChildAt(0) as RadioButton).performClick()
        next(R.id.address)
        form<EditText>(R.id.address).setText("Kade")
        next(R.id.house_number)
        form<EditText>(R.id.house_number).setText("99999999999")
        // An eleven-digit house number is still marked.
        next(R.id.house_number)
        form<EditText>(R.id.house_number).setText("7")
        next(R.id.city)
        form<EditText>(R.id.city).setText("Voorbeeldstad")
        next(R.id.description)
        form<EditText>(R.id.description).setText("Iets gezien")
        form<EditText>(R.id.date_picker).performClick()
        ReportDriver.pickDateTime(2099, 1, 1, 12, 0)
        // A 2099 date is marked, while the 2024 date set next passes.
        next(R.id.date_picker)
        form<EditText>(R.id.date_picker).performClick()
        ReportDriver.pickDateTime(2024, 1, 1, 12, 0)
        form<CheckBox>(R.id.frequency_checkbox).performClick()
        // Ticking the frequency box without choosing a frequency marks the box.
        next(R.id.frequency_checkbox)
        form<RadioButton>(R.id.weekly).performClick()
        next(R.id.email)
        form<EditText>(R.id.email).setText("burger@example.org")
        next(R.id.name)
        form<EditText>(R.id.name).setText("Bea Burger")
        form<EditText>(R.id.phone).setText("geen nummer")
        // A phone with letters is marked; the digits set next pass.
        next(R.id.phone)
        form<EditText>(R.id.phone).setText("0612345678")
        form<Button>(R.id.next_create_vermoeden).performClick()
        AppDriver.settle(300)
        assertEquals(listOf<Int>(), marked())
        // With nothing marked, Next moves on to the photo page.
        assertEquals(1, pager.currentItem)
    }
}
