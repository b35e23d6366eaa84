package M2

// A load event's info.
class q
