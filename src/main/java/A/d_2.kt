package A

import I1.i

// Kind 22: camera c's release is done; the last one completes repository a's future. Other
// kinds complete completer c with null.
class d_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (b) {
            22 -> {
                val repository = a as y_2
                synchronized(repository.a) {
                    repository.c.remove(c)
                    if (repository.c.isEmpty()) {
                        repository.e?.a(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }
            else -> (c as i<Any?>).a(null)
        }
    }
}
