package videotasks

import android.view.Surface
import video.VideoEventDispatcher

class RenderedFirstFrameTask(private val dispatcher: VideoEventDispatcher, private val surface: Surface?, private val time: Long) : Runnable {

	override fun run() = dispatcher.listener.onRenderedFirstFrame(surface, time)
}
