/*
 * Connects JavaScript in a WebView to native actions. The deactivation, feedback and agreement
 * methods pass the call to PageHandler.pageActionListener, do nothing when it is null, and ignore
 * their JSON argument. getPheadString returns the request header as JSON text with the version
 * name added. The image method saves a Base64 picture and shows the result in a toast.
 */
package com.branevan.audit

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.ju.lang.ad.utils.TorreRixCommonUtil
import com.torrerix.audit.TorreRixAuditSdk
import com.torrerix.audit.utils.TorreRixAuditImageUtil
import com.branevan.audit.api.PageHandler
import org.json.JSONObject
import unnamed.StringDecoder

class TorreRixWebInterface {

    /**
     * 注销账户
     */
    @JavascriptInterface
    fun deactivatingAccount(jsonObject: JSONObject) {
        PageHandler.pageActionListener?.logout()
    }

    /**
     * 用户反馈
     */
    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        PageHandler.pageActionListener?.launchFeedbackPage()
    }

    /**
     * 打开隐私协议
     */
    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject) {
        PageHandler.pageActionListener?.launchPrivacyPolicy()
    }

    /**
     * 打开用户协议
     */
    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject) {
        PageHandler.pageActionListener?.launchUserProtocol()
    }

    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject?): String {
        val header = TorreRixCommonUtil.requestHeader
        // When no listener is set the value is null, and JSONObject.put then removes this key
        // rather than adding it.
        header.put(StringDecoder.huren(""),PageHandler.pageActionListener?.versionName)
        return header.toString()
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {
        // Nothing is decoded, saved or shown when the permission check returns false.
        if (TorreRixAuditImageUtil.requestSaveImagePermission()) {
            // getString throws JSONException when the key is absent, which ends the call before
            // any save.
            val bitmap = TorreRixAuditImageUtil.base64ToBitmap(jsonObject.getString(StringDecoder.huren("")))
            val activity = TorreRixAuditSdk.instance.getActivity()
            // 提示文案取决于保存结果
            val message = StringDecoder.huren(if (TorreRixAuditImageUtil.saveBitmap(activity, bitmap)) "" else "")
            // The toast is skipped when the SDK has no current activity, though saveBitmap has
            // already been called with that null activity.
            activity?.let {
                Toast.makeText(it, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
