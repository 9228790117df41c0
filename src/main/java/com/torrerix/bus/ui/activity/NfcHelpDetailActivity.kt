/*
 * Displays one help entry, taking its title and body from two string extras of the launching
 * intent.
 */
package com.torrerix.bus.ui.activity

import com.torrerix.bus.databinding.ActivityNfcHelpDetailBinding
import com.obraren.game.base.ui.BaseActivity
import unnamed.StringDecoder

class NfcHelpDetailActivity : BaseActivity<ActivityNfcHelpDetailBinding>() {
    override fun onViewInflate() {
        // getStringExtra returns null when an extra is absent; the body template would then show
        // the spaces followed by "null".
        val title = intent.getStringExtra(StringDecoder.decode(""))
        val content = intent.getStringExtra(StringDecoder.decode(""))

        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = title
        // 正文前加空格作缩进
        binding.tvDesc.text = "   $content"
    }

    override fun createViewBinding(): ActivityNfcHelpDetailBinding {
        return ActivityNfcHelpDetailBinding.inflate(layoutInflater)
    }

}
