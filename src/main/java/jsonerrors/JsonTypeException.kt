package jsonerrors

class JsonTypeException(message: String) : RuntimeException(message)
