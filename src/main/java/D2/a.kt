package D2

// The analytics event time.
class a
