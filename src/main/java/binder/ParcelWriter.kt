package binder

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

object ParcelWriter {

	fun writeBinder(parcel: Parcel, binder: IBinder?) = parcel.writeStrongBinder(binder)

	// A parcelable is written as 1 and its fields, or as 0 when it is null.
	fun writeParcelable(parcel: Parcel, value: Parcelable?) {
		if (value == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			value.writeToParcel(parcel, 0)
		}
	}
}
