package encoder

class ErrorSink {

	var message: String? = null
	var code: Int? = null
	var cause: Throwable? = null

	fun report(message: String?, code: Int, cause: Throwable) {
		this.message = message
		this.code = code
		this.cause = cause
	}
}
