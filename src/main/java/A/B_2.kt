package A

import java.util.concurrent.Executor

// The camera system: n its scheduler, a its camera repository, d its executor.
class B_2(@JvmField val n: w_2, @JvmField val a: y_2, @JvmField val d: Executor)
