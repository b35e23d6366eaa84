package A

// The capture's exception.
class m0_2(message: String, cause: Throwable?) : Exception(message, cause)
