/*
 * Function object whose invoke always returns null; EMPTY has arity zero.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class NullFunction(arity: Int) : Lambda<Any?>(arity), () -> Any? {

	companion object {
		@JvmField val EMPTY = NullFunction(0)
	}

	override fun invoke(): Any? {
		return null
	}
}
