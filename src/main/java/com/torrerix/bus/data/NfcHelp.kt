/*
 * An immutable pair of title and content text.
 */
package com.torrerix.bus.data

data class NfcHelp(
    val title: String,
    val content: String
)
