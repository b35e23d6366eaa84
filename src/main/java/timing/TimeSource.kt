package timing

fun interface TimeSource {

	fun currentTimeMillis(): Long
}
