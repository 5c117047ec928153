package com.gartalor.view.selreNor

import android.os.Bundle
import android.view.View
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.network.core.ConnectivityChecker
import app.selrenor.SelreNorPagerAdapter
import app.selrenor.SelreNorViewModel
import app.selrenor.ViewPagerOwner
import com.gartalor.R
import com.gartalor.view.BaseActivity
import dagger.android.AndroidInjection

/**
 * Hosts the create-report pages (basic info, photos, summary) in a pager that only moves when a
 * page calls updatePages.
 */
class SelreNorActivity : BaseActivity(), ViewPagerOwner {

    internal lateinit var connectivityChecker: ConnectivityChecker

    lateinit var viewModelFactory: ProviderFactory<SelreNorViewModel>

    private val viewPager get() = findViewById<CustomViewPager>(R.id.view_pager)

    override fun getLayoutId(): Int = R.layout.activity_create_vermoeden

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The pages take constructor arguments, so the fragment manager must build them through
        // this factory, also when it restores them in super.onCreate.
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(SelreNorBasicInfoEditFragment::class) { SelreNorBasicInfoEditFragment(viewModelFactory) }
            registerFragment(SelreNorPhotoFragment::class) { SelreNorPhotoFragment(viewModelFactory) }
            registerFragment(SelreNorSummaryFragment::class) { SelreNorSummaryFragment(viewModelFactory) }
        }
        super.onCreate(savedInstanceState)
        viewPager.adapter = SelreNorPagerAdapter(supportFragmentManager, viewModelFactory)
    }

    /**
     * Called by a page once its input is stored: shows the next page.
     */
    override fun updatePages() {
        viewPager.currentItem = viewPager.currentItem + 1
    }

    /**
     * Back goes to the previous page; on the first page, or with an overlay shown, it behaves as
     * in every other screen.
     */
    override fun onBackPressed() {
        if (getCurrentOverlay()?.visibility != View.VISIBLE && viewPager.currentItem > 0) {
            viewPager.currentItem = viewPager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A report that is left (sent, or abandoned) is not continued next time.
        if (isFinishing) viewModelFactory.create(SelreNorViewModel::class.java).selreNorRepo.clearState()
    }
}
