package F7

// The instance-manager API; a is its registrar.
class c_2(@JvmField val a: a_2)
