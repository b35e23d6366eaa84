package t2

// A player value that the analytics state keeps.
class G_2
