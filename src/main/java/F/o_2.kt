package F

// A capture request: a its id, b the image it got, c its failure.
class o_2(@JvmField val a: Int) {
    @JvmField var b: A.s0_2? = null
    @JvmField var c: e_2? = null
}
