package E8

// A deferred value; t(handler) runs the handler when it completes.
interface k0_2 {
    fun t(handler: (Throwable?) -> Unit)
}
