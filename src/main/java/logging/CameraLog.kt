package logging

import android.util.Log

object CameraLog {

	fun error(tag: String, message: String, error: Throwable?) {
		Log.e(tag, message, error)
	}
}
