/*
 * Wraps a Uri callback as a function object that forwards each call unchanged.
 */
package com.gartalor.view.selreNor

import android.net.Uri

internal class ScaledPhotoUriHandler(private val callback: (Uri) -> Unit) : (Uri) -> Unit {
  override fun invoke(uri: Uri) = callback(uri)
}
