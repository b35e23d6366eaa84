package I1

// Attaches the completer of a future; the return value only labels the operation.
interface j_2<T> {
    fun k(completer: i<T>): Any
}
