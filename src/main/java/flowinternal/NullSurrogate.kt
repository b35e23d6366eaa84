package flowinternal

class NullSurrogate private constructor() {

	companion object {
		@JvmField
		val NULL = NullSurrogate()
	}
}
