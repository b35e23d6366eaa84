package c5

import com.google.common.util.concurrent.MoreExecutors

object M4_2 {
    // Runs each task directly.
    fun a() = MoreExecutors.directExecutor()
}
