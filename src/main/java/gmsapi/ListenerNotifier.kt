package gmsapi

interface ListenerNotifier {
	fun checkLocationAvailability(listener: Any?)
}
