package A

import android.util.Log

object u_2 {
    fun e(vararg parts: Any?) = parts.joinToString("")

    // Reports and logs that making the proxy of this type for this instance failed.
    fun i(error: Throwable, type: String, instance: Any?) {
        d5.D_2.a(error)
        Log.e("PigeonProxyApiRegistrar", "Failed to create new Dart proxy instance of $type: $instance. $error")
    }

    fun l(code: String, message: String, details: String?, type: String, instance: Any?) =
        i(F7.n_2(code, message, details), type, instance)
}
