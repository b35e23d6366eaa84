package v2

// Cues.
class c_2
