package A

// An image from the reader.
interface s0_2
