package com.obraren.game.base.nfc

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.branevan.game.utils.util.KVUtil
import com.obraren.game.base.consts.GlobalConfig
import unnamed.NfcCardInfo
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/** Reads Chinese transit cards (PBOC e-purse) over NFC. */
class NfcHelper {

    /** 1: NFC on, 0: NFC off, -1: no NFC. */
    fun checkNfcState(activity: Activity): Int {
        val adapter = NfcAdapter.getDefaultAdapter(activity) ?: return -1
        return if (adapter.isEnabled) 1 else 0
    }

    /**
     * Starts reading the card of an NFC tag intent and returns true, or returns false for other intents.
     * [callback] gets the card on the main thread, or null when it could not be read.
     */
    fun handleNfcIntent(intent: Intent, callback: (NfcCardInfo?) -> Unit): Boolean {
        val tag = intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as? Tag ?: return false
        val mainHandler = Handler(Looper.getMainLooper())
        executor.execute {
            val info = try {
                readCard(tag)
            } catch (e: Exception) {
                null
            }
            mainHandler.post { callback(info) }
        }
        return true
    }

    /** Keeps the number of the card in use. */
    fun setNfcCardNumber(cardNumber: String) {
        KVUtil.getInstance(GlobalConfig.APPLICATION).putString(KEY_CARD_NUMBER, cardNumber)
    }

    private fun readCard(tag: Tag): NfcCardInfo? {
        val isoDep = IsoDep.get(tag) ?: return null
        isoDep.use {
            it.connect()
            if (SELECT_E_PURSE.none { select -> isOk(it.transceive(select)) }) return null
            val info = it.transceive(READ_PUBLIC_INFO)
            if (!isOk(info) || info.size < 22) return null
            val balance = it.transceive(GET_BALANCE)
            if (!isOk(balance) || balance.size < 6) return null
            val number = info.copyOfRange(10, 20).joinToString("") { b -> "%02X".format(b) }
            val fen = ByteBuffer.wrap(balance, 0, 4).int
            return NfcCardInfo(number, BigDecimal.valueOf(fen.toLong(), 2).toPlainString())
        }
    }

    private fun isOk(response: ByteArray): Boolean =
        response.size >= 2 && response[response.size - 2] == 0x90.toByte() && response[response.size - 1] == 0x00.toByte()

    companion object {
        private const val KEY_CARD_NUMBER = "nfc_card_number"
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "nfc-read").apply { isDaemon = true } }

        /** SELECT by DF name: the transit union e-purse (AID A000000632010105), then the PBOC "1PAY.SYS.DDF01". */
        private val SELECT_E_PURSE = listOf(
            hex("00A4040008A000000632010105"),
            hex("00A404000E315041592E5359532E4444463031")
        )

        /** READ BINARY of the public information file (SFI 0x15); the card number is at bytes 10..19. */
        private val READ_PUBLIC_INFO = hex("00B0950000")

        /** GET BALANCE of the e-purse: 4 bytes, in fen. */
        private val GET_BALANCE = hex("805C000204")

        private fun hex(s: String): ByteArray = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
