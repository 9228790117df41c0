/*
 * Holds one app-wide listener that pages call for logout, feedback, policy and agreement screens,
 * and the version name.
 */
package com.branevan.audit.api

object PageHandler {
    var pageActionListener: PageActionListener? = null

    interface PageActionListener {
        fun logout()
        fun launchFeedbackPage()
        fun launchPrivacyPolicy()
        fun launchUserProtocol()
        val versionName: String?
    }
}
