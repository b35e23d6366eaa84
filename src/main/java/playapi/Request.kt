package playapi

import android.os.Parcel
import android.os.Parcelable

class Request(val payload: String?) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(payload)

	override fun describeContents() = 0
}
