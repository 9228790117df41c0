package com.torrerix.bus

import android.os.Looper
import com.obraren.tools.dao.AppDatabase
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drops the Room singleton so each test gets a database in its own data dir. */
internal fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

/** Idles the main looper (advancing its clock by [stepMs]) while background work (Room, network, NFC) goes on. */
internal fun waitUntil(stepMs: Long = 20, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
    }
}
