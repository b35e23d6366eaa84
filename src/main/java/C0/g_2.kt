package C0

import I1.i
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

// Settles the completer as the deferred ended.
class g_2(@JvmField val a: i<Any?>, @JvmField val b: Int, @JvmField val c: E8.k0_2) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> a.a((c as E8.D_2).a.getCompleted())
            is CancellationException -> a.c()
            else -> a.b(cause)
        }
    }
}
