package video

import android.view.Surface

fun interface VideoListener {
	fun onRenderedFirstFrame(surface: Surface?, renderTimeMs: Long)
}
