/*
 * Checks the web tab's JavaScript bridge and TorreRixWebInterface side by side. Each page call
 * must start TorreRixPageActivity with the matching page extra, and each header from
 * getPheadString must carry the package name, model, SDK level and app version. A separate test
 * saves a small bitmap through TorreRixAuditImageUtil into a registered media output stream, then
 * checks that bytes were written and the stream was closed.
 */
package com.torrerix.bus.ui.fragment

import android.graphics.Bitmap
import android.os.Build
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.branevan.audit.TorreRixWebInterface
import com.ju.lang.ad.utils.TorreRixPageActivity
import com.obraren.tools.ContentFragment
import com.torrerix.bus.BusApplication
import com.torrerix.audit.utils.TorreRixAuditImageUtil
import com.torrerix.bus.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    private val app get() = ApplicationProvider.getApplicationContext<BusApplication>()

    /**
     * The web tab's fragment view is the WebView; Robolectric's ShadowWebView keeps the objects
     * added with addJavascriptInterface, so the one named android is the app's WebInterface.
     */
    private fun launch(): WebInterface {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.supportFragmentManager.fragments.filterIsInstance<ContentFragment>().single()
        val web = content.childFragmentManager.fragments.filterIsInstance<MyWebFragment>().single().view as WebView
        // Clears the startup launches so assertOpens sees only the launch its own call made.
        shadowOf(app).clearNextStartedActivities()
        return shadowOf(web).getJavascriptInterface("android") as WebInterface
    }

    /**
     * Calls with an empty JSON argument, then requires that the next started activity is
     * TorreRixPageActivity carrying the expected page name.
     */
    private fun assertOpens(page: String, call: (JSONObject) -> Unit) {
        call(JSONObject())
        val intent = shadowOf(app).nextStartedActivity
        assertNotNull("no page opened for $page", intent)
        assertEquals(TorreRixPageActivity::class.java.name, intent.component!!.className)
        assertEquals(page, intent.getStringExtra("page"))
    }

    @Test
    fun pageCallsOpenTheirPages() {
        val web = launch()
        assertOpens("logout", web::deactivatingAccount)
        assertOpens("agreement", web::openUserAgreement)
        assertOpens("policy", web::openPrivacyPage)
        assertOpens("feedback", web::userFeedback)
        // Both bridges are expected to open the same pages under the same names.
        val audit = TorreRixWebInterface()
        assertOpens("logout", audit::deactivatingAccount)
        assertOpens("agreement", audit::openUserAgreement)
        assertOpens("policy", audit::openPrivacyPage)
        assertOpens("feedback", audit::userFeedback)
    }

    @Test
    fun headerCarriesDeviceFactsAndAppVersion() {
        val web = launch()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertNotNull(version)
        // Each getPheadString(null) result is a JSON string; both are parsed and checked in the
        // same loop.
        for (header in listOf(web.getPheadString(null), TorreRixWebInterface().getPheadString(null)).map(::JSONObject)) {
            assertEquals(app.packageName, header.getString("packageName"))
            assertEquals(Build.MODEL, header.getString("model"))
            assertEquals(Build.VERSION.SDK_INT, header.getInt("sdkInt"))
            // The version may sit under any key, so any value equal to versionName passes.
            assertTrue(header.keys().asSequence().any { header.get(it) == version })
        }
    }

    @Test
    fun savedImageIsWrittenAndItsStreamClosed() {
        var closed = false
        // Overriding close only records the call, so the written bytes stay readable afterwards.
        val stream = object : ByteArrayOutputStream() {
            override fun close() { closed = true }
        }
        ShadowContentResolver.registerProviderInternal("media", null) // the media store takes the row whatever its columns
        // The stream is registered for row 1 of the external images table, the row saveBitmap's
        // insert is expected to get.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), stream)
        assertTrue(TorreRixAuditImageUtil.saveBitmap(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertTrue(stream.size() > 0)
        assertTrue("image stream left open", closed)
    }
}
