package binder

import android.os.IBinder
import android.os.Parcel

class BinderProxy(private val remote: IBinder, val descriptor: String) {

	fun obtainParcel(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

	fun transact(parcel: Parcel, code: Int) {
		remote.transact(code, parcel, null, 0)
		parcel.recycle()
	}

	fun sendTransaction(parcel: Parcel, code: Int) = transact(parcel, code)
}
