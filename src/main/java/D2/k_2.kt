package D2

// The analytics state.
class k_2 {
    @JvmField var n: t2.G_2? = null
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var v = 0
}
