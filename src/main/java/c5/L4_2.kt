package c5

import I1.i
import I1.j_2
import I1.l_2

object L4_2 {
    // Makes a future and hands its completer to the resolver.
    fun <T> a(resolver: j_2<T>): l_2<T> {
        val future = l_2<T>()
        resolver.k(i(future))
        return future
    }
}
