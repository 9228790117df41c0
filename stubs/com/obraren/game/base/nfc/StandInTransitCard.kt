// Stand-in for a physical Chinese transit card (PBOC e-purse) held to the phone: it answers the card's APDUs
// and builds a real android.nfc.Tag with IsoDep whose tag service (INfcTag) talks to it, for Robolectric.
// Robolectric's ShadowIsoDep answers transceive itself, so a test shadow must pass IsoDep.transceive on to
// tag.tagService.transceive(tag.serviceHandle, data, true).responseOrThrow (as the real IsoDep does).
package com.obraren.game.base.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Binder
import android.os.Bundle
import java.lang.reflect.Proxy

/** A card with [cardNumber] (20 hex digits) holding [balanceFen] fen; [present] false = taken away from the phone. */
class StandInTransitCard(val cardNumber: String, val balanceFen: Int) {

    @Volatile
    var present = true
    private var selected = false
    private val binder = Binder()

    init {
        require(cardNumber.length == 20 && cardNumber.all { it.isDigit() || it.uppercaseChar() in 'A'..'F' })
    }

    /** The card's answer to one command APDU: data + status word. */
    fun answer(apdu: ByteArray): ByteArray {
        val cmd = apdu.toHex()
        return when {
            cmd == SELECT_TRANSIT_AID -> {
                selected = true
                hex("6F0A8408A000000632010105") + OK
            }
            cmd.startsWith("00A404") -> NOT_FOUND
            cmd.startsWith("00B095") && cmd.length == 10 -> if (selected) publicInfo() + OK else NOT_FOUND
            cmd.startsWith("00B0") -> NOT_FOUND
            cmd == "805C000204" -> if (selected) balance() + OK else NOT_FOUND
            else -> hex("6D00")
        }
    }

    /** The Tag the NFC service would hand over in NfcAdapter.EXTRA_TAG. */
    fun tag(): Tag {
        val tagServiceClass = Class.forName("android.nfc.INfcTag")
        val service = Proxy.newProxyInstance(tagServiceClass.classLoader, arrayOf(tagServiceClass)) { proxy, method, args ->
            when (method.name) {
                "connect", "reconnect" -> if (present) 0 else -1
                "isPresent" -> present
                "isTagUpToDate" -> true
                "getTechList" -> TECH_LIST
                "getMaxTransceiveLength" -> 261
                "transceive" -> transceiveResult(args!![1] as ByteArray)
                "asBinder" -> binder
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "StandInTransitCard($cardNumber)"
                else -> when (method.returnType) {
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    Boolean::class.javaPrimitiveType -> false
                    else -> null
                }
            }
        }
        // Hidden Tag(byte[] id, int[] techList, Bundle[] techListExtras, int serviceHandle, [long cookie,] INfcTag tagService)
        val constructor = Tag::class.java.declaredConstructors.first { it.parameterTypes.lastOrNull() == tagServiceClass }
        constructor.isAccessible = true
        val args = constructor.parameterTypes.map {
            when (it) {
                ByteArray::class.java -> hex(cardNumber.takeLast(8))
                IntArray::class.java -> TECH_LIST
                Array<Bundle>::class.java -> arrayOf(Bundle())
                Int::class.javaPrimitiveType -> 1
                Long::class.javaPrimitiveType -> 0L
                else -> service
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as Tag
    }

    /** The intent of a tag discovered while the app is open. */
    fun intent(): Intent = Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag())

    private fun transceiveResult(apdu: ByteArray): Any {
        val result = Class.forName("android.nfc.TransceiveResult")
            .getConstructor(Int::class.javaPrimitiveType, ByteArray::class.java)
        // TransceiveResult.RESULT_SUCCESS = 0, RESULT_TAGLOST = 2
        return if (present) result.newInstance(0, answer(apdu)) else result.newInstance(2, null)
    }

    // Public information file (SFI 0x15): issuer, type, version, serial number (10 bytes), start/end date, RFU
    private fun publicInfo() = hex("0290000000000000" + "02" + "01" + cardNumber + "20200101" + "20301231" + "0000")

    private fun balance() = byteArrayOf(
        (balanceFen ushr 24).toByte(), (balanceFen ushr 16).toByte(), (balanceFen ushr 8).toByte(), balanceFen.toByte()
    )

    private companion object {
        const val SELECT_TRANSIT_AID = "00A4040008A000000632010105"
        val OK = hex("9000")
        val NOT_FOUND = hex("6A82")
        val TECH_LIST = intArrayOf(3) // TagTechnology.ISO_DEP

        fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }
    }
}
