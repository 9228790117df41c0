package unnamed

/** Hidden strings stay hidden: returns its argument unchanged. */
object pec {
    @JvmStatic
    fun huren(s: String): String = s
}
