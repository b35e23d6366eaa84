package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryCaster {

	// A proxy of the interface whose calls go to the handler; null for a null handler.
	fun <T> cast(type: Class<T>, handler: InvocationHandler?): T? =
		handler?.let { type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), it)) }
}
