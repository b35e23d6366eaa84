package I1

import com.google.common.util.concurrent.AbstractFuture
import java.util.concurrent.Executor

// A future; a(listener, executor) runs the listener on the executor once it is done.
class l_2<T> : AbstractFuture<T>() {
    fun a(listener: Runnable, executor: Executor) = addListener(listener, executor)

    public override fun set(value: T) = super.set(value)

    public override fun setException(throwable: Throwable) = super.setException(throwable)
}
