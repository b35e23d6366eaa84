package A

import I1.i
import I1.l_2

// The camera repository: a its lock, b its cameras by id, c the cameras being released, d the
// future of releasing them all and e that future's completer.
class y_2 {
    @JvmField val a = Any()
    @JvmField val b = LinkedHashMap<String, z_2>()
    @JvmField val c = HashSet<z_2>()
    @JvmField var d: l_2<Any?>? = null
    @JvmField var e: i<Any?>? = null
}
