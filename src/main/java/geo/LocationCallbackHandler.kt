package geo

import android.content.Context

class LocationCallbackHandler(val context: Context, val client: LocationClient)
