package C2

// Decoder counters.
class f_2(@JvmField val g: Int, @JvmField val e: Int)
