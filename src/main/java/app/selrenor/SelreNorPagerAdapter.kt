package app.selrenor

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.di.factory.ProviderFactory

class SelreNorPagerAdapter(
  fm: FragmentManager,
  private val viewModelFactory: ProviderFactory<SelreNorViewModel>
) :
  FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
