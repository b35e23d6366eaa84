package stateflow

import flowinternal.NullSurrogate
import java.util.concurrent.atomic.AtomicReference

/**
 * Null is stored as NullSurrogate.NULL; compareAndSet takes the stored forms.
 */
class MutableState(initial: Any?) {

	private val stored = AtomicReference(initial ?: NullSurrogate.NULL)

	val value: Any?
		get() = stored.get().takeIf { it !== NullSurrogate.NULL }

	fun compareAndSet(expect: Any?, update: Any?) = stored.compareAndSet(expect, update)
}
