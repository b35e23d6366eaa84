// Stand-in for Play services' LocationAvailability.
package com.google.android.gms.location

// D is the location status; 1000 and above means location is unavailable.
class LocationAvailability(@JvmField val D: Int)
