package checks

object Checks {

	fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
