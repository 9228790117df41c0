package unnamed

/** Hidden strings stay hidden: returns its argument unchanged. */
object StringDecoder {
    @JvmStatic
    fun huren(s: String): String = s

    @JvmStatic
    fun decode(s: String): String = s
}
