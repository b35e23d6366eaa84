package F7

// The call whose reply arrives; B the instance.
class v_2(@JvmField val B: Any?)
