/*
 * Serves ViewPager2 a fixed list of already created fragments, returning the instance at each
 * position and using the list size as the page count.
 */
package com.galrodex.zaldador.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InitFragmentStateAdapter(fragment: Fragment, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
