package K

import I1.l_2

class m_2 {
    companion object {
        // A future that is already done, with null.
        @JvmField val C = l_2<Any?>().also { it.set(null) }
    }
}
