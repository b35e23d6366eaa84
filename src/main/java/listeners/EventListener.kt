package listeners

interface EventListener {
	fun refresh()
}
