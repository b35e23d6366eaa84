package F7

// The call whose reply arrives; B the identifier.
class y_2(@JvmField val B: Long)
