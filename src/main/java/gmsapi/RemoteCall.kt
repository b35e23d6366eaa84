package gmsapi

interface RemoteCall {
	fun invokeRemote(client: Any?, completion: Any?)
}
