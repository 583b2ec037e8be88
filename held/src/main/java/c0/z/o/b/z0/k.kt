/*
 * Wraps a reflected Method so it can be called through h, reporting the method's return type and
 * the parameter types held in c. Nested class a always calls the method on its fixed receiver d
 * and declares no parameter types; nested class b takes the receiver from the first argument.
 */
package c0.z.o.b.z0

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class k(
    @JvmField val b: Method,
    @JvmField val c: List<Type>

) : h {
    @JvmField
    val a_4: Type = b.returnType
    override fun k(): Member? = null
    final override fun i(): Type = a_4
    final override fun j(): List<Type> = c

    internal class a(
        unboxMethod: Method,
        @JvmField val d: Any?

    ) : k(unboxMethod, listOf()), g {
        override fun a(args: Array<*>): Any? {
            a0.a.e0.a.y(this, args)
            return this.b.invoke(d, *args)
        }
    }

    internal class b(
        unboxMethod: Method

    ) : k(unboxMethod, a0.a.e0.a.c2(unboxMethod.declaringClass)) {
        /**
         * With exactly one argument, such as [receiver], the method is invoked on that receiver
         * with an empty parameter list.
         */
        override fun a(args: Array<*>): Any? {
            a0.a.e0.a.y(this, args)
            // The first argument is the receiver; the rest are passed to the method.
            val result = this.b.invoke(
                args[0],
                *if (args.size <= 1)
                    arrayOf<Any?>() else
                    args.copyOfRange(1, args.size))
            return result
        }
    }
}
