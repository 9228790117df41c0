package unnamed

/** A transit card read over NFC: its number and its balance in yuan. */
data class NfcCardInfo(val cardNumber: String, val balance: String)
