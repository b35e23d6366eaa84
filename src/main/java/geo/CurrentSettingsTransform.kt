package geo

import config.Settings
import config.SettingsTransform
import org.json.JSONObject
import timing.TimeSource

// Settings version 3.
class CurrentSettingsTransform(val tag: Int) : SettingsTransform {

	override fun parse(timeSource: TimeSource, json: JSONObject): Settings {
		val cacheDuration = json.getInt("cache_duration")
		return Settings(json.getInt("settings_version"), cacheDuration, timeSource.currentTimeMillis() + cacheDuration * 1000L)
	}
}
