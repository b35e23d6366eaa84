package windowlayout

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.jvm.internal.ClassReference
import layoutcallbacks.LayoutConsumer

/**
 * Behind a dynamic Consumer proxy: accept hands the value, cast to the type, to the callback;
 * equals, hashCode and toString answer for the proxy itself.
 */
class ConsumerHandler<T>(private val type: ClassReference, private val callback: LayoutConsumer) : InvocationHandler {

	override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
		"accept" -> callback.accept(type.jClass.cast(args!![0]))
		"equals" -> proxy === args!![0]
		"hashCode" -> System.identityHashCode(proxy)
		"toString" -> "Consumer proxy for $callback"
		else -> throw UnsupportedOperationException(method.name)
	}
}
