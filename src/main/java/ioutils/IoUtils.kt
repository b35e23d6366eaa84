package ioutils

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object IoUtils {

	fun readToString(stream: InputStream) = stream.readBytes().toString(Charsets.UTF_8)

	fun closeQuietly(closeable: Closeable?, message: String) {
		try {
			closeable?.close()
		} catch (e: IOException) {
			Log.e("FirebaseCrashlytics", message, e)
		}
	}
}
