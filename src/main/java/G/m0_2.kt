package G

// Told when an image is available on the reader.
interface m0_2 {
    fun b(reader: n0_2)
}
