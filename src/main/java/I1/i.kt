package I1

// Settles its future once: a with a value, b with an exception, c as cancelled.
class i<T>(@JvmField val d: l_2<T>) {
    fun a(value: T) = d.set(value)

    fun b(error: Throwable) = d.setException(error)

    fun c() = d.cancel(false)
}
