package d5

// The reply lists of a channel.
object I_2 {
    fun d(result: Any?): List<Any?> = listOf(result)

    fun e(code: String, message: String?, details: Any?): List<Any?> = listOf(code, message, details)
}
