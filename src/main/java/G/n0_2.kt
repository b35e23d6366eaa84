package G

// The image reader; the device hands it in.
interface n0_2 {
    fun acquireLatestImage(): A.s0_2?
}
