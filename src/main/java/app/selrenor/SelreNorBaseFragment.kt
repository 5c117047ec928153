/*
 * Base for the report wizard pages. onAttach takes the overlay handler and the pager owner from
 * the host. onCreate then builds the view model from the injected factory, and onStart calls
 * setupViews each time. The lateinit fields are filled in that order, so subclasses may use them
 * in setupViews but not before onCreate has run.
 */
package app.selrenor

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler

abstract class SelreNorBaseFragment(
  internal val selreNorVMF: ProviderFactory<SelreNorViewModel>
) : Fragment() {
  internal lateinit var fullScreenOverlay: ResponseHandler

  internal lateinit var viewPagerOwner: ViewPagerOwner

  internal lateinit var selreNorViewModel: SelreNorViewModel

  abstract fun setupViews()

  internal fun resetViewPager() {
    viewPagerOwner.updatePages()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host must implement both ResponseHandler and ViewPagerOwner; if it lacks either,
    // attaching throws.
    when (context) {
      is ResponseHandler -> {
        fullScreenOverlay = context
      }
      else -> throw IllegalArgumentException("$context does not implement this interface")
    }

    when (context) {
      is ViewPagerOwner -> {
        viewPagerOwner = context
      }
      else -> throw IllegalArgumentException("$context does not implement this interface")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The model is scoped to this fragment.
    selreNorViewModel =
      ViewModelProvider(this, selreNorVMF)[SelreNorViewModel::class.java]
  }

  override fun onStart() {
    super.onStart()

    // This runs on every start, not only the first, so setupViews may run several times on one
    // fragment.
    setupViews()
  }
}
