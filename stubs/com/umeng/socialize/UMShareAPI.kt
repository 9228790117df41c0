// Stand-in for UMeng share: asks the PackageManager whether WeChat or Alipay is installed.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Reports an app installed if PackageManager finds its package; no context gives false.
 */
class UMShareAPI private constructor(private val context: Context?) {
    fun isInstall(activity: Activity?, media: SHARE_MEDIA): Boolean {
        val pm = (activity ?: context)?.packageManager ?: return false
        val pkg = when (media) {
            SHARE_MEDIA.WEIXIN -> "com.tencent.mm"
            SHARE_MEDIA.ALIPAY -> "com.eg.android.AlipayGphone"
        }
        return try {
            pm.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        fun get(context: Context?) = UMShareAPI(context)
    }
}
