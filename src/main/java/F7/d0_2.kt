package F7

import I1.i

// Hands the completer to the camera repository in payload.
class d0_2(@JvmField val kind: Int, @JvmField val payload: Any?) : I1.j_2<Any?> {
    override fun k(completer: i<Any?>): Any {
        (payload as A.y_2).e = completer
        return "CameraRepository-deinit"
    }
}
