package C2

// The player's playback state; o0 its media metadata.
class a0_2(@JvmField val o0: t2.B_2?)
