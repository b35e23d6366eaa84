package geo

fun interface LocationErrorCallback {
	fun onError(code: Int)
}
