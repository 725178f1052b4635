package com.brilevia.gallery.root.adaptor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

// Adapter without a fragment manager or pages; every page query fails.
class ClubFilterPagerAdapter protected constructor() :
    FragmentStatePagerAdapter(missingFragmentManager(), 0) {


    /**
     * Any ViewPager given this adapter throws on its first count query.
     */
    override fun getCount(): Int {
        throw NullPointerException()
    }

    override fun getItem(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        throw NullPointerException()
    }
}

// Supplies a null fragment manager, which the superclass only stores.
@Suppress("UNCHECKED_CAST")
private fun <T> missingFragmentManager(): T = null as T
