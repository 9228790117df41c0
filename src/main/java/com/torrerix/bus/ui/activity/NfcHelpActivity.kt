/*
 * Shows a vertical list of ten NFC help entries, each a title and content pair, and opens a detail
 * screen for the tapped entry. onViewInflate wires up the back button, the layout manager and the
 * adapter, then calls initData to fill that adapter. onItemClick reads the entry at the tapped
 * position from the same adapter and passes its title and content on as intent extras.
 */
package com.torrerix.bus.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torrerix.bus.data.NfcHelp
import com.torrerix.bus.databinding.ActivityNfcHelpBinding
import com.torrerix.bus.ui.adapter.NfcHelpAdapter
import com.obraren.game.base.ui.BaseActivity
import unnamed.StringDecoder

/**
 * NFC 帮助列表
 */
class NfcHelpActivity : BaseActivity<ActivityNfcHelpBinding>(), OnItemClickListener {
    /**
     * Created in onViewInflate, so initData and onItemClick may only run after it; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var helperAdapter: NfcHelpAdapter

    private fun initData() {
        // Entries keep this fixed order, so list index equals the position that onItemClick later
        // receives.
        val list = mutableListOf<NfcHelp>().apply {
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
            add(NfcHelp(StringDecoder.decode(""), StringDecoder.decode("")))
        }
        // setList replaces the adapter's data, so running initData again would not duplicate
        // entries.
        helperAdapter.setList(list)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = helperAdapter.getItem(position)
        val intent = Intent(this, NfcHelpDetailActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), item.title)
        intent.putExtra(StringDecoder.decode(""), item.content)
        startActivity(intent)
    }

    override fun onViewInflate() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        helperAdapter = NfcHelpAdapter()
        helperAdapter.setOnItemClickListener(this)
        binding.rvList.adapter = helperAdapter
        // Must come after helperAdapter is assigned, because initData writes into it.
        initData()
    }

    override fun createViewBinding(): ActivityNfcHelpBinding {
        return ActivityNfcHelpBinding.inflate(layoutInflater)
    }

}
