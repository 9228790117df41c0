/*
 * Exposes methods to JavaScript running in a WebView through @JavascriptInterface, and each method
 * takes a JSONObject from the page. Four of them ignore that argument and only open an app page:
 * logout, agreement, privacy or feedback. One decodes a base64 image and saves it, and one returns
 * request-header JSON with a version value added.
 */
package com.torrerix.bus.ui.fragment

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.ju.lang.ad.utils.TorreRixCommonUtil
import com.ju.lang.ad.utils.TorreRixLaunch
import com.torrerix.audit.TorreRixAuditSdk
import com.torrerix.audit.utils.TorreRixAuditImageUtil
import com.branevan.audit.api.PageHandler
import com.obraren.game.base.consts.GlobalConfig
import org.json.JSONObject
import unnamed.StringDecoder

class WebInterface {
    /**
     * Decodes a base64 image from the given object and saves it to the photo album.
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {
        // If the permission check returns false, nothing is saved and no toast is shown.
        if (TorreRixAuditImageUtil.requestSaveImagePermission()) {
            val imageUrl = jsonObject.getString(StringDecoder.huren(""))
            val bitmap = TorreRixAuditImageUtil.base64ToBitmap(imageUrl)
            val activity = TorreRixAuditSdk.getInstance().activity
            // The toast text depends on whether saveBitmap reports success.
            val result = StringDecoder.huren(if (TorreRixAuditImageUtil.saveBitmap(activity, bitmap)) "" else "")
            if(activity!=null) Toast.makeText(activity, result, Toast.LENGTH_LONG).show()
        }
    }

    @JavascriptInterface
    fun deactivatingAccount(jsonObject: JSONObject) {
        TorreRixLaunch.openLogoutPage(ActivityUtils.getTopActivity())
    }

    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject?): String {
        val data = TorreRixCommonUtil.requestHeader
        // With org.json, putting a null value removes the key, so there is no version entry when
        // pageActionListener is null.
        data.put(StringDecoder.huren(""), PageHandler.pageActionListener?.versionName)
        return data.toString()
    }

    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject) {
        TorreRixLaunch.launchAgreementPage(GlobalConfig.APPLICATION)
    }

    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject) {
        TorreRixLaunch.launchPolicyPage(GlobalConfig.APPLICATION)
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        TorreRixLaunch.launchUserFeedBackActivity(GlobalConfig.APPLICATION)
    }
}
