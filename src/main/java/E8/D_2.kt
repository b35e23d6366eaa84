package E8

import kotlinx.coroutines.CompletableDeferred

// The deferred: a holds its value, exception or cancellation.
class D_2(@JvmField val a: CompletableDeferred<Any?> = CompletableDeferred()) : k0_2 {
    override fun t(handler: (Throwable?) -> Unit) {
        a.invokeOnCompletion(handler)
    }
}
