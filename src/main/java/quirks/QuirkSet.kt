package quirks

class QuirkSet(private val quirks: List<Any>) {

	fun get(type: Class<*>) = quirks.firstOrNull(type::isInstance)
}
