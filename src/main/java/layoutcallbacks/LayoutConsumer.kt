package layoutcallbacks

fun interface LayoutConsumer {

	fun accept(value: Any?)
}
