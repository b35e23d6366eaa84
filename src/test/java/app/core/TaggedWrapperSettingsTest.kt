/*
 * Tests reading and parsing cached settings. readCachedSettings loads
 * com.crashlytics.settings.json from the FileStore directory. A missing or malformed file gives
 * null and a log line rather than an exception. parseSettings builds settings whose expiry comes
 * from the injected clock. An object without a version throws JSONException.
 */
package app.core

import java.io.File
import java.nio.file.Files
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import storage.FileStore
import timing.TimeSource

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperSettingsTest {

	private val dir = Files.createTempDirectory("settings").toFile()
	private val file = File(dir, "com.crashlytics.settings.json")
	/**
	 * The clock is fixed at 1000 ms, so expiry is exact: 1000 + 60 * 1000 = 61000.
	 */
	private val parser = TaggedWrapper(27, TimeSource { 1000L })

	@Test
	fun readCachedSettingsReadsTheFile() {
		file.writeText("{\"settings_version\":3}")
		assertEquals(3, TaggedWrapper(FileStore(dir)).readCachedSettings()!!.getInt("settings_version"))
	}

	@Test
	fun parseSettingsReadsVersion3() {
		val settings = parser.parseSettings(JSONObject("{\"settings_version\":3,\"cache_duration\":60}"))
		assertEquals(3, settings.settingsVersion)
		assertEquals(60, settings.cacheDuration)
		assertEquals(61_000L, settings.expiresAtMillis)
	}

	@Test
	fun settingsErrorPaths() {
		val wrapper = TaggedWrapper(FileStore(dir))
		// The temp directory is new for each test instance, so the file does not exist yet.
		assertNull(wrapper.readCachedSettings())
		file.writeText("{")
		assertNull(wrapper.readCachedSettings())
		val settings = parser.parseSettings(JSONObject("{\"settings_version\":2,\"cache_duration\":60}"))
		// Version 2 has no transform, so the 60 in the JSON is ignored for a 3600 s default, and
		// expiry is 1000 + 3600 * 1000 = 3601000.
		assertEquals(3600, settings.cacheDuration)
		assertEquals(3_601_000L, settings.expiresAtMillis)
		// An empty object has no settings_version, and this is the one case here that throws
		// instead of logging.
		assertThrows(JSONException::class.java) { parser.parseSettings(JSONObject()) }
		val messages = ShadowLog.getLogs().map { it.msg }
		assertTrue("Failed to fetch cached settings" in messages)
		assertTrue(messages.any { it.startsWith("Could not determine SettingsJsonTransform for settings version 2") })
	}
}
