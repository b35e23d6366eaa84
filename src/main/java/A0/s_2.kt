package A0

// The reply that the Flutter engine hands in.
interface s_2 {
    fun o(reply: Any?)
}
