package d5

object D_2 {
    // The failed result that a call's callback gets.
    fun a(error: Throwable): Result<Any?> = Result.failure(error)
}
