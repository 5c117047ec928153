/*
 * Supplies the three report wizard pages to a ViewPager, and every page gets the same view model
 * factory. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
 * state.
 */
package app.selrenor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.di.factory.ProviderFactory
import com.gartalor.view.selreNor.SelreNorBasicInfoEditFragment
import com.gartalor.view.selreNor.SelreNorPhotoFragment
import com.gartalor.view.selreNor.SelreNorSummaryFragment

class SelreNorPagerAdapter(
  fm: FragmentManager,
  private val viewModelFactory: ProviderFactory<SelreNorViewModel>
) :
  FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  // The report is filled in three steps: the basic info, the photos and the summary.
  override fun getCount(): Int = 3

  /**
   * FragmentPagerAdapter calls this only when it has no fragment yet for a position. Any position
   * other than 0 or 1 yields the summary page.
   */
  override fun getItem(position: Int): Fragment = when (position) {
    0 -> SelreNorBasicInfoEditFragment(viewModelFactory)
    1 -> SelreNorPhotoFragment(viewModelFactory)
    else -> SelreNorSummaryFragment(viewModelFactory)
  }
}
