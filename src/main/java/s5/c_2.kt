package s5

// Told when a task completes.
interface c_2<T> {
    fun onComplete(task: j_2<T>)
}
