package windowlayout

import java.lang.reflect.Method

class ListenerSubscription(private val removeMethod: Method, private val obj: Any, private val listener: Any) {

	fun unsubscribe() {
		removeMethod.invoke(obj, listener)
	}
}
