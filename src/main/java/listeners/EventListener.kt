package listeners

interface EventListener {
	fun onOutputBufferDropped()
}
