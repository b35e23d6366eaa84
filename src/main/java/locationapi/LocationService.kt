package locationapi

typealias LocationService = binder.BinderProxy
