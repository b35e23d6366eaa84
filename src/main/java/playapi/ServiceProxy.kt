package playapi

typealias ServiceProxy = binder.BinderProxy
