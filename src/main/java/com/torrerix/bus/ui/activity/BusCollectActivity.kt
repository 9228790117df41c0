/*
 * Shows the user's bookmarked bus lines in a vertical list and lets them delete or open each one.
 * The activity first builds the list and its click handling and subscribes to the view model's
 * busCollectLiveData, then asks the view model to load. Each emitted list either becomes the
 * adapter's data or, when empty, brings up the empty view. Deleting goes through a confirmation
 * dialog that drops the bookmark in the view model and removes the row from the adapter, while
 * tapping a row's content opens BusDetailActivity with that item.
 */
package com.torrerix.bus.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ActivityBusCollectBinding
import com.torrerix.bus.ui.adapter.BusCollectListAdapter
import com.torrerix.bus.ui.dialog.DeleteCollectCheckDialog
import com.torrerix.bus.viewmodel.BusRecordViewModel
import com.branevan.game.business.ad.BusinessAdLoader
import com.obraren.game.base.ui.BaseActivity
import com.obraren.game.base.ui.BaseDialog
import com.obraren.game.base.util.Ext.setChangeTextSizeAndColorAndIcon
import com.obraren.game.base.util.SensorHelper
import unnamed.StringDecoder

class BusCollectActivity : BaseActivity<ActivityBusCollectBinding>() {
    private val recordViewModel= BusRecordViewModel()
    private lateinit var mAdapter: BusCollectListAdapter

    /**
     * initView runs first so the LiveData observer is attached before getCollectData starts the
     * load.
     */
    override fun onViewInflate() {
        initView()

        getCollectData()
    }

    override fun createViewBinding(): ActivityBusCollectBinding {
        return ActivityBusCollectBinding.inflate(LayoutInflater.from(this))
    }

    private fun getCollectData() {
        recordViewModel.getCollectData()
    }

    private fun hideEmptyView() {
        binding.emptyView.visibility=View.GONE
    }

    private fun initView() {
        binding.tvCollection.setChangeTextSizeAndColorAndIcon(getString(R.string.bookmark_bus_lines),
            null,
            null,
            StringDecoder.huren(""),
            ContextCompat.getColor(this,R.color.c_0778FF),
            null,
            false,
            ContextCompat.getColor(this,R.color.c_383838)
        )
        binding.rcyView.layoutManager= LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mAdapter= BusCollectListAdapter()
        mAdapter.addChildClickViewIds(R.id.btn_delete_2)
        binding.rcyView.adapter=mAdapter
        // Both btn_delete_2 and btn_delete lead to the same confirmation flow, while content opens
        // the detail screen.
        mAdapter.addChildClickViewIds(R.id.btn_delete,R.id.content)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.btn_delete_2,R.id.btn_delete->{
                        // The item and position are read when the row is tapped and captured by
                        // the dialog callback, so confirming acts on that row.
                        val item = mAdapter.getItem(position)
                        DeleteCollectCheckDialog(this@BusCollectActivity,StringDecoder.huren("")).apply {
                            dialogCallback = object :BaseDialog.DialogCallback{
                                override fun onConfirm() {
                                    SensorHelper.trackPageClick(StringDecoder.huren(""),StringDecoder.huren(""))
                                    // The bookmark is dropped in the view model and the row is
                                    // removed from the adapter directly, without waiting for a
                                    // reload through busCollectLiveData.
                                    recordViewModel.unCollectBus(item)
                                    mAdapter.removeAt(position)
                                }

                                override fun onCancel() {

                                }

                            }
                        }.show()
                    }
                    R.id.content->{
                        val item = mAdapter.getItem(position)
                        val intent= Intent(this@BusCollectActivity,BusDetailActivity::class.java)
                        // The tapped item is passed to BusDetailActivity as an intent extra under
                        // the key from StringDecoder.huren.
                        intent.putExtra(StringDecoder.huren(""),item)
                        startActivity(intent)
                    }
                }
            }
        })

        binding.btnBack.setOnClickListener {
            finish()
        }
        recordViewModel.busCollectLiveData.observe(this){
            // An empty list only changes view visibility; a non-empty list is copied with
            // toMutableList because the adapter edits its data in place, as removeAt does after a
            // delete.
            if(it.isEmpty()){
                showEmptyView()
            }else{
                hideEmptyView()
                mAdapter.setNewInstance(it.toMutableList())
            }
        }

    }

    private fun showEmptyView() {
        binding.rcyView.visibility=View.GONE
        binding.emptyView.visibility=View.VISIBLE
    }

    private fun showFeedAd() {
        // Loads a feed ad into feedAdContainer, passing a placement string from
        // StringDecoder.huren.
        BusinessAdLoader.loadFeedAd(this, binding.feedAdContainer,StringDecoder.huren(""))
    }
}
