/*
 * Reads a bus card over NFC and saves it. On each resume it checks the NFC state and shows a
 * prompt when it is not 1. Both the launching intent and later intents go to NfcHelper, and when
 * the helper accepts one, a timed progress animation starts. The helper's callback waits three
 * seconds. It then either saves the card through BusCardViewModel and moves on to
 * BusCardListActivity, or hides the progress when no card info came back. A feed ad also loads
 * into the page.
 */
package com.torrerix.bus.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.torrerix.bus.databinding.ActivityAddBusCardBinding
import com.torrerix.bus.viewmodel.BusCardViewModel
import com.branevan.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.game.base.nfc.NfcHelper
import com.obraren.game.base.ui.BaseActivity
import unnamed.NfcCardInfo
import unnamed.StringDecoder

class AddBusCardActivity : BaseActivity<ActivityAddBusCardBinding>(), View.OnClickListener {

    /**
     * Created lazily, so the ViewModelProvider lookup waits until first use, after the activity
     * exists; the ViewModel is scoped to this activity.
     */
    private val viewModel: BusCardViewModel by lazy {
        ViewModelProvider(this).get(BusCardViewModel::class.java)
    }

    private val nfcHelper = NfcHelper()
    /**
     * Last value from NfcHelper.checkNfcState: 1 hides the prompt, 0 makes the prompt button
     * launch an intent, and any other value leaves the prompt visible but only toasts on click.
     */
    private var nfcState: Int = 0
    /**
     * Kept so hideProgress and onDestroy can cancel an animation still running.
     */
    private var progressAni: ValueAnimator? = null

    // Animates the progress from 90 to 100, then resets the progress views
    private val progressRunnable = Runnable {
        // Runs one second after showProgress puts the bar at 90; the bar then climbs to 100 over
        // three seconds, and reaching 100 calls hideProgress, which toasts and resets the views.
        progressAni = ValueAnimator.ofInt(90, 100).apply {
            duration = 3000
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progressBar.progress = value
                if (value >= 100) {
                    hideProgress()
                }
            }
            start()
        }
    }

    override fun createViewBinding(): ActivityAddBusCardBinding {
        return ActivityAddBusCardBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        binding.btnBack.setOnClickListener(this)
        binding.tvNfcOpen.setOnClickListener(this)
        binding.progressBar.setType(1)

        // The launching intent is handled here as well as in onNewIntent, so a card read that
        // started the activity is not missed.
        initData()
        handlerNfcData(intent)

        BusinessAdLoader.loadFeedAd(this, binding.adContainer, StringDecoder.decode(""))
    }

    private fun initData() {
        viewModel.getAllBusCard()
    }

    @SuppressLint("")
    private fun showProgress() {
        binding.tvNfcState.text = StringDecoder.decode("")
        binding.tvDesc.text = StringDecoder.decode("")
        binding.progressBar.visibility = View.VISIBLE
        binding.tvPbHint.visibility = View.VISIBLE
        // Starts at 90 and stays there for one second before progressRunnable animates the last
        // tenth.
        binding.progressBar.progress = 90
        binding.progressBar.postDelayed(progressRunnable, 1000)
    }

    private fun hideProgress() {
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
        // Cancelling the animator and the pending runnable together stops a later update or
        // delayed start from driving the bar again after the views are reset.
        progressAni?.cancel()
        binding.progressBar.removeCallbacks(progressRunnable)
        binding.progressBar.visibility = View.GONE
        binding.tvPbHint.visibility = View.GONE
        binding.progressBar.progress = 0
        binding.tvNfcState.text = StringDecoder.decode("")
        binding.tvDesc.text = StringDecoder.decode("")
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v) {
            binding.btnBack -> finish()
            binding.tvNfcOpen -> if (nfcState == 0) {
                startActivity(Intent(StringDecoder.decode("")))
            } else {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
            }
        }
        // Click tracking runs after every click, including the one that finishes the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the prompt reflects NFC changes made while the activity was
        // paused.
        checkNfcState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation and any pending runnable so neither touches the views after
        // destruction.
        progressAni?.cancel()
        binding.progressBar.removeCallbacks(progressRunnable)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents delivered to the running activity take the same path as the launch intent.
        handlerNfcData(intent)
    }

    private fun checkNfcState() {
        nfcState = nfcHelper.checkNfcState(this)
        if (nfcState == 1) {
            binding.tvNfcHint.visibility = View.GONE
            binding.tvNfcOpen.visibility = View.GONE
        } else {
            binding.tvNfcHint.visibility = View.VISIBLE
            binding.tvNfcOpen.visibility = View.VISIBLE
        }
    }

    private fun handlerNfcData(intent: Intent?) {
        intent?.let {
            // handleNfcIntent returns true when it takes the intent, and only then is progress
            // shown; the read result reaches the lambda as a nullable NfcCardInfo.
            if (nfcHelper.handleNfcIntent(it) { cardInfo: NfcCardInfo? ->
                    binding.ivGuide.postDelayed({
                        if (isDestroyed) {
                            return@postDelayed
                        }
                        if (cardInfo != null) {
                            // Saves the card number and balance, then opens BusCardListActivity
                            // with a boolean extra set to true and closes this screen, so back
                            // does not return here.
                            viewModel.createBusCard(cardInfo.cardNumber, cardInfo.balance)
                            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                            val intent = Intent(this, BusCardListActivity::class.java)
                            intent.putExtra(StringDecoder.decode(""), true)
                            startActivity(intent)
                            finish()
                        } else {
                            // With no card info, the animation is stopped and the progress views
                            // are reset, leaving the activity open for another attempt.
                            progressAni?.cancel()
                            hideProgress()
                        }
                    }, 3000)
                }) {
                showProgress()
            }
        }
    }

}
