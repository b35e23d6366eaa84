package playapi

import android.os.Binder
import android.os.Parcel
import tasks.TaskSource

/**
 * The remote side calls back with a parcel holding one Int, the status; successCode settles the
 * task with a null result, any other status fails it.
 */
class CallbackBinder(private val successCode: Int, private val source: TaskSource<Any?>) : Binder() {

	override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
		val status = data.readInt()
		if (status == successCode) {
			source.trySetResult(null)
		} else {
			source.trySetException(IllegalStateException("Status $status"))
		}
		return true
	}
}
