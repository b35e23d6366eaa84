package tasks

import s5.j_2

/**
 * Settles its task once, with a result or an exception; later calls return false.
 */
class TaskSource<T> {

	val task = j_2<T>()

	fun trySetResult(result: T?) = settle(result, null)

	// The messaging request's name for trySetResult.
	fun d(result: T?) = trySetResult(result)

	fun trySetException(e: Exception) = settle(null, e)

	private fun settle(result: T?, e: Exception?): Boolean = synchronized(task) {
		if (task.a) {
			return false
		}
		task.b = result
		task.c = e
		task.a = true
		return true
	}
}
