package M2

// A media load's data; a its type.
class v_2(@JvmField val a: Int)
