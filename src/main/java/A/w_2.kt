package A

// The camera system's scheduler; e() drops the work scheduled in a.
class w_2 {
    @JvmField val a = ArrayList<Runnable>()

    fun e() = a.clear()
}
