package s5

// A task, settled once by its tasks.TaskSource: a is whether it is complete, b its result and
// c the exception it failed with.
class j_2<T> {
    @JvmField var a: Boolean = false
    @JvmField var b: T? = null
    @JvmField var c: Exception? = null

    fun l(): T? {
        if (c != null) {
            throw IllegalStateException(c)
        }
        return b
    }
}
