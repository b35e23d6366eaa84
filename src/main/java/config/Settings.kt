package config

// The cache duration is in seconds; the settings expire at expiresAtMillis.
class Settings(val settingsVersion: Int, val cacheDuration: Int, val expiresAtMillis: Long)
