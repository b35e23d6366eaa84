package callbacks

interface EventCallback {
	fun onError(error: Throwable)
}
