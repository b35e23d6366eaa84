package F7

// The instance-manager API's call context.
class b_2(@JvmField val a: c_2)
