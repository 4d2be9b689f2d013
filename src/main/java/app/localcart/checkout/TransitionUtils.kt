/*
 * Groups stateless helpers: hash combiners of the form (hash + a) * b, string builders that return
 * either a String or the builder, checks that throw a NullPointerException when given 0, and small
 * forwarding calls. The null-parameter check builds its message with concatFiveStrings.
 */
package app.localcart.checkout

import android.os.Bundle
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import kotlin.jvm.internal.l_2

// Shared helpers for string building, hash combining and null-parameter failures.
object TransitionUtils {

    /**
     * Both l_2.f calls run before the lookup, so either can end the call first; only s4 is looked
     * up in the bundle.
     */
    fun hasBundleKey(bundle: Bundle, s1: String, s2: String, s3: String, s4: String): Boolean {
        l_2.f(s1, bundle)
        l_2.f(s3, s2)
        return bundle.containsKey(s4)
    }

    /**
     * Int arithmetic wraps on overflow. For example, combineIntHash(5, 0, 31) gives (5 + 0) * 31 =
     * 155, since an Int hashes to itself, and combineBooleanHash(0, 31, true) gives 1231 * 31 =
     * 38161.
     */
    fun combineDoubleHash(p1: Double, p2: Int, p3: Int): Int {
        return (p1.hashCode() + p2) * p3
    }

    fun combineFloatHash(f: Float, i: Int, f2: Int): Int {
        return (f.hashCode() + i) * f2
    }

    fun combineIntHash(i: Int, i2: Int, i3: Int): Int {
        return (i.hashCode() + i2) * i3
    }

    fun combineStringHash(i: Int, i2: Int, str: String): Int {
        return (str.hashCode() + i) * i2
    }

    fun combineBooleanHash(i: Int, i2: Int, z: Boolean): Int {
        return (z.hashCode() + i) * i2
    }

    fun combineLongHash(b: Long, i: Int, i2: Int): Int {
        return (b.hashCode() + i) * i2
    }

    /**
     * value only reaches t3.a_2.b; the returned a3.e_2 is built with no arguments.
     */
    fun createNamedSpec(value: String): a3.e_2 {
        t3.a_2.b(value)
        return a3.e_2()
    }

    /**
     * The string comes first despite the parameter order: concatIntString(3, "n=") gives "n=3",
     * and concatIntStringString(2, "a", "b") gives "a2b".
     */
    fun concatIntString(i: Int, str: String): String {
        return StringBuilder(str).append(i).toString()
    }

    fun concatIntStringString(i: Int, str: String, str2: String): String {
        return StringBuilder(str).append(i).append(str2).toString()
    }

    fun concatTwoStrings(str: String, str2: String): String {
        return StringBuilder(str).append(str2).toString()
    }

    fun concatThreeStrings(str: String, str2: String, str3: String): String {
        return StringBuilder(str).append(str2).append(str3).toString()
    }

    /**
     * These append helpers change the caller's builder and return its whole contents, not just the
     * appended part.
     */
    fun appendFloatAndChar(sb: StringBuilder, f: Float, c: Char): String {
        sb.append(f)
        sb.append(c)
        return sb.toString()
    }

    fun appendIntAndChar(sb: StringBuilder, i: Int, c: Char): String {
        sb.append(i)
        sb.append(c)
        return sb.toString()
    }

    fun appendLongAndChar(sb: StringBuilder, j: Long, c: Char): String {
        sb.append(j)
        sb.append(c)
        return sb.toString()
    }

    fun appendStringAndChar(sb: StringBuilder, str: String, c: Char): String {
        sb.append(str)
        sb.append(c)
        return sb.toString()
    }

    fun appendTwoStrings(sb: StringBuilder, str: String, str2: String): String {
        sb.append(str)
        sb.append(str2)
        return sb.toString()
    }

    /**
     * The list is appended through its toString, so [1, 2] with ';' adds "[1, 2];".
     */
    fun appendListAndChar(sb: StringBuilder, list: List<*>, c: Char): String {
        sb.append(list)
        sb.append(c)
        return sb.toString()
    }

    fun appendBooleanAndChar(sb: StringBuilder, z: Boolean, c: Char): String {
        sb.append(z)
        sb.append(c)
        return sb.toString()
    }

    /**
     * Returns the builder rather than a String so callers can keep appending, as
     * throwNullParameter does.
     */
    fun concatFiveStrings(str: String, str2: String, str3: String, str4: String, str5: String): StringBuilder {
        return StringBuilder(str).append(str2).append(str3).append(str4).append(str5)
    }

    /**
     * Any nonzero i returns without effect.
     */
    fun throwIfNullArgument(i: Int) {
        if (i == 0) {
            NullPointerException().also {
                l_2.j(it, l_2::class.java.getName())
                throw it
            }
        }
    }

    /**
     * j0 runs before b on the same s1.
     */
    fun applyAndSetSlot(i: Int, s1: j1.s, i2: Int, g: u2.g) {
        s1.j0(i)
        s1.b(i2, g)
    }

    fun throwNullParameter(i: Int, paramName: String) {
        if (i == 0) {
            // The reported frame is the first one after the frames of the checking class.
            val stackTrace = Thread.currentThread().stackTrace
            val name = l_2::class.java.getName()
            var index = 0
            while (stackTrace[index].className != name) {
                index++
            }
            while (stackTrace[index].className == name) {
                index++
            }
            val element = stackTrace[index]
            // The message reads, for example, "Parameter specified as non-null is null: method
            // Foo.bar, parameter id".
            NullPointerException(
                concatFiveStrings(
                    "Parameter specified as non-null is null: method ",
                    element.className,
                    ".",
                    element.methodName,
                    ", parameter ",
                ).append(paramName).toString(),
            ).also {
                l_2.j(it, l_2::class.java.getName())
                throw it
            }
        }
    }

    /**
     * Wraps the code and message in an NCError and passes it with o2 to the handler's onResult.
     */
    fun notifyError(errorCode: Int, errorMessage: String, handler: OperationHandler<Any>, o2: Any?) {
        handler.onResult(o2, NCError(errorCode, errorMessage))
    }

    fun appendDuration(j: Long, sb: StringBuilder, str: String) {
        // The cast to Any makes append take the Object overload, so it writes the result's
        // toString.
        sb.append(c2.t_2.i(j) as Any)
        sb.append(str)
    }

    fun resetAndSetTime(w: a5.w_2, j: Long) {
        // w.e().k() runs before z sets the time.
        w.e().k()
        w.z(j)
    }

    /**
     * Unlike the other append helpers, this one returns nothing.
     */
    fun appendFourStrings(sb: StringBuilder, str: String, str2: String, str3: String, str4: String) {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
    }
}
