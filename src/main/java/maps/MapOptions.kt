package maps

import java.util.BitSet

class MapOptions {

	val flags = BitSet()

	fun setFlag(flagId: Int, enabled: Boolean) = flags.set(flagId, enabled)
}
