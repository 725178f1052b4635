/*
 * Serves fragments to a view pager from two parallel lists, fragments and titles, which
 * addFragment fills together. Only the current fragment is resumed.
 */
package com.brilevia.gallery.root.adaptor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class WhatsAppStatusPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        // Each added fragment gets an empty argument Bundle.
        fragment.arguments = Bundle()
        mFragmentList.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }
}
