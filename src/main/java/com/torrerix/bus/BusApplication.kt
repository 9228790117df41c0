/*
 * Application start-up that wires global state before any screen runs. onCreate stores the
 * application in GlobalConfig first, because resource lookups and KVUtil users read it from there.
 * Next it initialises the utility library and the LingDongSdk data provider and widget launch
 * class. Last, it installs the PageHandler listener, which routes page actions to TorreRixLaunch.
 */
package com.torrerix.bus

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.branevan.audit.api.PageHandler
import com.ju.lang.ad.utils.TorreRixLaunch
import com.obraren.game.base.consts.GlobalConfig
import com.obraren.game.commongamenew.data.LingDongDataProviderImpl
import com.torrerix.audit.TorreRixAuditSdk
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.widget.LingDongWidgetModule

class BusApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        GlobalConfig.APPLICATION = this
        Utils.init(this)
        LingDongSdk.dataProvider = LingDongDataProviderImpl(this)
        LingDongWidgetModule.instance.launchClazz = MainActivity::class.java
        PageHandler.pageActionListener = object : PageHandler.PageActionListener {
            override fun logout() {
                // Logout opens from the current top activity, which may be null.
                TorreRixLaunch.openLogoutPage(TorreRixAuditSdk.getInstance().activity)
            }

            override fun launchFeedbackPage() {
                TorreRixLaunch.launchUserFeedBackActivity(this@BusApplication)
            }

            override fun launchPrivacyPolicy() {
                TorreRixLaunch.launchPolicyPage(this@BusApplication)
            }

            override fun launchUserProtocol() {
                TorreRixLaunch.launchAgreementPage(this@BusApplication)
            }

            override val versionName: String?
                get() = packageManager.getPackageInfo(packageName, 0).versionName
        }
    }
}
