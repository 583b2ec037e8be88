/*
 * Implements h as a placeholder whose call always throws UnsupportedOperationException, and which
 * reports no member, no parameter types and a void return type.
 */
package c0.z.o.b.z0

import java.lang.reflect.Member
import java.lang.reflect.Type

internal object l : h {
    override fun a(args: Array<*>): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }

    override fun k(): Member? = null

    override fun j(): List<Type> = emptyList<Type>()

    override fun i(): Type = Void.TYPE
}
