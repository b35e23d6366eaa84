package timing

object SystemTimeSource : TimeSource {

	override fun currentTimeMillis() = System.currentTimeMillis()
}
