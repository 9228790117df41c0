/*
 * Dialog callback: confirming asks the activity's recordViewModel to clear search history, and
 * cancelling does nothing.
 */
package com.torrerix.bus.ui.activity

import com.obraren.game.base.ui.BaseDialog

class ClearSearchHistoryCallback(private val activity: BusSearchActivity) : BaseDialog.DialogCallback {
    override fun onConfirm() {
        activity.recordViewModel.clearSearchHistory()
    }

    override fun onCancel() {
    }
}
