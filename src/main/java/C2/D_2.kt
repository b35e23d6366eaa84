package C2

// The player; A its playback state.
class D_2(@JvmField val A: a0_2)
