package F

// The failure of request a.
class e_2(@JvmField val a: Int, @JvmField val b: A.m0_2)
