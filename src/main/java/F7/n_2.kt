package F7

// A channel error: A its code, B its message, C its details.
class n_2(@JvmField val A: String, @JvmField val B: String?, @JvmField val C: Any?) : Throwable(B)
