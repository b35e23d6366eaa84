package t2

// Metadata.
class D_2
