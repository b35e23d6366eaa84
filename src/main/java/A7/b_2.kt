package A7

// Handles a channel message and sends its reply.
interface b_2<T> {
    fun d(message: T, reply: A0.s_2)
}
