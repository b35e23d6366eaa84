package F7

// The registrar; c is its instance manager.
class a_2(@JvmField val c: z_2)
