package A

// An image reader that counts in C, under the lock A, the images made available to it, and hands
// the newest image to its consumer B.
class x0_2(@JvmField val B: (s0_2) -> Unit) {
    @JvmField val A = Any()
    @JvmField var C = 0

    fun e(reader: G.n0_2) {
        reader.acquireLatestImage()?.let(B)
    }
}
