package settingsdefaults

import config.Settings
import config.SettingsTransform
import org.json.JSONObject
import timing.TimeSource

// For settings versions of unknown format: only the version is read, the rest are defaults.
class DefaultSettingsTransform(val tag: Int) : SettingsTransform {

	override fun parse(timeSource: TimeSource, json: JSONObject) =
		Settings(json.getInt("settings_version"), 3600, timeSource.currentTimeMillis() + 3600 * 1000L)
}
