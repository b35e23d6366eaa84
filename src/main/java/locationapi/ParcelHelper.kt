package locationapi

typealias ParcelHelper = binder.ParcelWriter
