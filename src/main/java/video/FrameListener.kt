package video

interface FrameListener {
	fun notifyFrameRendered()
}
