/*
 * Builds a bottom-tab home screen in which each of four tab entries pairs a label, a selected
 * icon, an unselected icon and a child fragment. A ViewPager2 shows the fragments through
 * FragmentPageAdapter, and TabLayoutMediator links it to the TabLayout. Each tab gets a custom
 * view whose label weight and icon show whether it is selected. The mediator sets the first look,
 * and a selection listener then swaps it, tells the child fragment it is shown or hidden, and
 * requests an interaction ad. initView runs the whole setup.
 */
package com.obraren.tools

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrerix.bus.R
import com.torrerix.bus.databinding.FragmentContentBinding
import com.torrerix.bus.ui.fragment.BusCode2Fragment
import com.torrerix.bus.ui.fragment.BusRouteFragment
import com.torrerix.bus.ui.fragment.CollectFragment
import com.torrerix.bus.ui.fragment.MyWebFragment
import com.branevan.game.business.ad.BusinessAdLoader
import com.branevan.relaxbaseui.base.BaseFragment
import com.obraren.game.base.adapter.FragmentPageAdapter
import com.obraren.game.base.data.BottomTabData

import unnamed.StringDecoder

/**
 *
 * @description 主页Fragment
 */
class ContentFragment : BaseFragment<FragmentContentBinding>(R.layout.fragment_content) {
    /**
     * Built once when the fragment is constructed, so the same fragment instances serve both the
     * adapter and the listener's onHiddenChanged calls. A list index is both the tab position and
     * the page position.
     */
    private val tabList = buildTab()

    private fun bindViewPage() {
        // With swiping off, pages change only through tab selection, so the listener below sees
        // every page change.
        binding.vpContent.isUserInputEnabled = false
        // A limit equal to the tab count (4) keeps every created page alive, so leaving a tab
        // hides its fragment instead of destroying it.
        binding.vpContent.offscreenPageLimit = tabList.size
        // The pager saves and restores none of its own state.
        binding.vpContent.isSaveEnabled = false
        binding.vpContent.adapter =
            FragmentPageAdapter(childFragmentManager, this.lifecycle, tabList)
        //关联viewpage2和tablayout
        TabLayoutMediator(
            binding.tabGroup, binding.vpContent, true, false
        ) { tab, position ->
            val customView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_bus_bottom_tab, null)
            // Inflated with no parent and attached only as the tab's custom view, so later lookups
            // go through tab.customView.
            tab.customView = customView
            val nameView = tab.customView?.findViewById<TextView>(R.id.tv_name)
            // The first look treats position 0 as selected, matching the pager's start page, so a
            // different start page needs this check and the icon check below changed too.
            nameView?.typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            val data = tabList[position]
            nameView?.text = data.name
            val ivIcon = tab.customView?.findViewById<ImageView>(R.id.iv_icon)
            ivIcon?.setImageResource(if (position == 0) data.selectIcon else data.unselectIcon)
        }.attach()
        binding.tabGroup.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val nameView = tab.customView?.findViewById<TextView>(R.id.tv_name)
                    nameView?.typeface = Typeface.DEFAULT_BOLD
                    val data = tabList[tab.position]
                    val ivIcon = tab.customView?.findViewById<ImageView>(R.id.iv_icon)
                    ivIcon?.setImageResource(data.selectIcon)
                    // Visibility is reported by calling onHiddenChanged directly, not through a
                    // fragment transaction. The ad request that follows runs on every selection,
                    // even when tab is null.
                    data.fragment.onHiddenChanged(false)
                }
                //切换tab的时候加载交互广告
                BusinessAdLoader.loadInteractionAd(requireActivity(), StringDecoder.huren(""))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val nameView = tab.customView?.findViewById<TextView>(R.id.tv_name)
                    nameView?.typeface = Typeface.DEFAULT
                    val data = tabList[tab.position]
                    val ivIcon = tab.customView?.findViewById<ImageView>(R.id.iv_icon)
                    ivIcon?.setImageResource(data.unselectIcon)
                    // Mirrors onTabSelected, restoring the plain font and unselected icon and
                    // marking the fragment hidden.
                    data.fragment.onHiddenChanged(true)
                }
            }

            // Reselecting the current tab changes nothing and requests no ad.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * List order sets the tab order. The last tab reuses a MyWebFragment whose url is set before
     * it is added.
     */
    private fun buildTab(): MutableList<BottomTabData> {
        val value = MyWebFragment()
        value.url = StringDecoder.huren("")
        return mutableListOf(
            BottomTabData(StringDecoder.huren(""), R.mipmap.ic_tab_bus_route_selected, R.mipmap.ic_tab_bus_route_unselect, BusRouteFragment()),
            BottomTabData(StringDecoder.huren(""), R.mipmap.ic_tab_bus_collect_selected, R.mipmap.ic_tab_bus_collect_unselect, CollectFragment()),
            BottomTabData(StringDecoder.huren(""), R.mipmap.ic_tab_bus_code_selected, R.mipmap.ic_tab_bus_code_unselect, BusCode2Fragment()),
            BottomTabData(StringDecoder.huren(""), R.mipmap.ic_tab_bus_mine_selected, R.mipmap.ic_tab_bus_mine_unselect, value)
        )
    }

    /**
     * The only caller of bindViewPage.
     */
    override fun initView() {
        bindViewPage()
    }

    override fun initData() {
    }
}
