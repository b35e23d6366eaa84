package s5

// Turns a completed task into a result.
interface e_2<T, R> {
    fun then(task: j_2<T>): R
}
