package A7

// Receives the reply to a channel message.
interface c_2<T> {
    fun o(response: T)
}
