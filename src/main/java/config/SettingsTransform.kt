package config

import org.json.JSONObject
import timing.TimeSource

interface SettingsTransform {

	fun parse(timeSource: TimeSource, json: JSONObject): Settings
}
