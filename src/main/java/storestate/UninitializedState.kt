package storestate

class UninitializedState private constructor() : StoreState(-1) {

	companion object {
		@JvmField
		val INSTANCE = UninitializedState()
	}
}
