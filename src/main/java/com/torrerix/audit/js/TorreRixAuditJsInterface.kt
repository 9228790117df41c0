/*
 * Lets a WebView page save an image: the Base64 string in the JSON argument is decoded and written
 * through TorreRixAuditImageUtil, and a toast on the SDK activity reports the result.
 */
package com.torrerix.audit.js

import android.webkit.JavascriptInterface
import android.widget.Toast

import com.torrerix.audit.TorreRixAuditSdk
import com.torrerix.audit.utils.TorreRixAuditImageUtil

import org.json.JSONObject

import unnamed.StringDecoder

open class TorreRixAuditJsInterface {
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(map: JSONObject) {
        // If the permission is missing, it is only requested here, so nothing is saved and the
        // page must call again.
        if (TorreRixAuditImageUtil.requestSaveImagePermission()) {
            val base64 = map.getString(StringDecoder.huren(""))
            val bitmap = TorreRixAuditImageUtil.base64ToBitmap(base64)
            val activity = TorreRixAuditSdk.getInstance().activity
            val res = if (TorreRixAuditImageUtil.saveBitmap(activity, bitmap)) StringDecoder.huren("") else StringDecoder.huren("")
            activity?.run {
                Toast.makeText(activity, res, Toast.LENGTH_LONG).show()
            }
        }
    }

}
