package C6

import tasks.TaskSource

// A messaging request; b settles its result.
class P_2(@JvmField val b: TaskSource<Any?> = TaskSource())
