package t

import A.s0_2

// The capture that takes the images; a_2 is its pending request, settled once by z or E.
class w0_2 {
    @JvmField var a_2: F.o_2? = null

    fun z(image: s0_2) {
        a_2?.b = image
        a_2 = null
    }

    fun E(error: F.e_2) {
        a_2?.c = error
        a_2 = null
    }
}
