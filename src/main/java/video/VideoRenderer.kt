package video

import android.view.Surface

class VideoRenderer(var displaySurface: Surface?, val eventDispatcher: VideoEventDispatcher) {

	var firstFrameRendered = false
	var droppedInputBuffers = 0
	var droppedOutputBuffers = 0

	fun updateDroppedBufferCounters(input: Int, output: Int) {
		droppedInputBuffers += input
		droppedOutputBuffers += output
	}
}
