package geo

import android.content.Context
import android.location.LocationManager
import android.os.Build

object LocationServiceCheck {

	// Before API 28 there is no location switch to ask, so location is on when a provider is.
	fun isEnabled(context: Context): Boolean {
		val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) manager.isLocationEnabled
		else manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
	}
}
