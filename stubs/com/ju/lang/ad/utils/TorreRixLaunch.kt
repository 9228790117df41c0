// Stand-in for the maker's account pages (logout, agreement, policy, feedback): each opens TorreRixPageActivity.
package com.ju.lang.ad.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object TorreRixLaunch {
    fun openLogoutPage(activity: Activity?) {
        activity?.let { open(it, "logout") }
    }

    fun launchAgreementPage(context: Context) {
        open(context, "agreement")
    }

    fun launchPolicyPage(context: Context) {
        open(context, "policy")
    }

    fun launchUserFeedBackActivity(context: Context) {
        open(context, "feedback")
    }

    private fun open(context: Context, page: String) {
        context.startActivity(
            Intent(context, TorreRixPageActivity::class.java)
                .putExtra("page", page)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
