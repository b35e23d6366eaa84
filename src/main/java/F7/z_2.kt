package F7

// Keeps strong references to instances by identifier.
class z_2 {
    @JvmField val a = HashMap<Long, Any>()

    // Removes the strong reference kept for the identifier; throws when there is none.
    fun a(api: b_2, identifier: Long): Any =
        synchronized(a) { a.remove(identifier) }
            ?: throw IllegalStateException("No strong reference for identifier: $identifier")
}
