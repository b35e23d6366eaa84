package locationrequest

import android.os.Parcel
import android.os.Parcelable

class LocationRequestData(val intervalMillis: Long) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(intervalMillis)

	override fun describeContents() = 0
}
