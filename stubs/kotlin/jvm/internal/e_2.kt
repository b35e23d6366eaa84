// Stand-in for the Kotlin library's class reference (a KClass and its Java class).
package kotlin.jvm.internal

class e_2(val jClass: Class<*>)
