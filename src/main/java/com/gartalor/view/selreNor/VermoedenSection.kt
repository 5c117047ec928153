/*
 * Inflates the report section layout into itself and fills its title, subtitle and icon from XML
 * attributes. It can also turn the title into a clickable info entry. Clicks reach whatever
 * onInfoIconClicked holds at click time, so that handler can be assigned after construction.
 */
package com.gartalor.view.selreNor

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.support.base.general.util.ViewUtils
import com.gartalor.R

class VermoedenSection(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

  init {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.report_section, this, true)
    val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VermoedenSection, 0, 0)
    // Attribute indices within R.styleable.VermoedenSection
    val title = typedArray.getString(3)
    val subTitle = typedArray.getString(2)
    val icon = typedArray.getDrawable(1)
    val hasInfoIcon = typedArray.getBoolean(0, false)

    val titleTextView = findViewById<TextView>(R.id.vermoeden_section_title)
    titleTextView.text = title
    val subtitleTextView = findViewById<TextView>(R.id.vermoeden_section_subtitle)
    subtitleTextView.text = subTitle
    findViewById<ImageView>(R.id.vermoeden_section_icon).apply {
      setImageDrawable(icon)
    }
    setInfoIconEnabled(hasInfoIcon)

    val subTitleView = findViewById<TextView>(R.id.vermoeden_section_subtitle)
    // A missing subtitle attribute leaves the text empty, so the subtitle takes no space instead
    // of showing a blank line.
    if (subTitleView.text.isEmpty()) {
      subTitleView.visibility = GONE
    } else {
      subTitleView.visibility = VISIBLE
    }
    // Recycled only after every attribute has been read; the array must not be used afterwards.
    typedArray.recycle()
  }

  /**
   * setInfoIconEnabled is called from init before this initializer runs, but only the click lambda
   * reads this value, and only when clicked.
   */
  var onInfoIconClicked: () -> Unit = {}

  fun setInfoIconEnabled(hasInfoIcon: Boolean) {
    val titleTextView = findViewById<TextView>(R.id.vermoeden_section_title)
    ViewUtils.setInfoIcon(titleTextView, hasInfoIcon, R.drawable.ic_info_primary)

    // The click action is attached only when the info icon is enabled.
    if (hasInfoIcon) {
      findViewById<TextView>(R.id.vermoeden_section_title).apply {
        ViewUtils.setClickAction(this, onClicked = {
          onInfoIconClicked()
        })
      }
    }
  }

  val title: TextView get() {
    return findViewById(R.id.vermoeden_section_title)
  }

  val subtitle: TextView get() {
    return findViewById(R.id.vermoeden_section_subtitle)
  }

}
