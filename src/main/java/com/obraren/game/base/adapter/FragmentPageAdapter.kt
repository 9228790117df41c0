/*
 * Feeds ViewPager2 one page per tab, returning the fragment held in each BottomTabData.
 */
package com.obraren.game.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obraren.game.base.data.BottomTabData

class FragmentPageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: MutableList<BottomTabData>
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * The page count follows the list's size; changing the list calls for an adapter notify.
     */
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].fragment
}
