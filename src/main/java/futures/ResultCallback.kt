package futures

interface ResultCallback {
	fun accept(value: Any?)
	fun onError(error: Throwable)
}
