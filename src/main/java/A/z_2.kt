package A

// A camera device; release() returns the future of its release.
interface z_2 {
    fun release(): I1.l_2<Any?>
}
