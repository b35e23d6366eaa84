package sessions

// store holds the ids of the entries cached in this session.
class Session(val store: Set<String>)
