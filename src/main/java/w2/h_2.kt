package w2

// An event, delivered to one listener.
interface h_2<T> {
    fun invoke(listener: T)
}
