package F7

// The call whose reply arrives; B the instance.
class w_2(@JvmField val B: Any?)
