package videosession

class EncoderSession {

	var failed = false
		private set

	fun handleConfigurationFailure() {
		failed = true
	}
}
