package app.util.uuid

import java.io.Serializable

import http.body.c

/**
 * A class that represents an immutable universally unique identifier (UUID).
 * A UUID represents a 128-bit value.
 */
class Uuid : Comparable<Uuid>, Serializable {
    /**
     * Returns the most significant 64 bits of this UUID's 128 bit value.
     */
    val mostBits: Long

    /**
     * Returns the least significant 64 bits of this UUID's 128 bit value.
     */
    val leastBits: Long

    /**
     * Constructs a new `Uuid` using the specified data.  `mostBits` is
     * used for the most significant 64 bits of the UUID and
     * `leastBits` for the least significant 64 bits.
     *
     * @param  mostBits
     * The bits used to construct the `mostBits`
     * @param  leastBits
     * The bits used to construct the `leastBits`
     */
    constructor(mostBits: Long, leastBits: Long) {
        this.mostBits = mostBits
        this.leastBits = leastBits
    }

    override fun compareTo(other: Uuid): Int {
        // Unsigned comparison, so a half of -1 (all bits set) sorts after 1; leastBits decide only
        // when mostBits are equal.
        return if (mostBits != other.mostBits)
                java.lang.Long.compareUnsigned(mostBits, other.mostBits)
            else
                java.lang.Long.compareUnsigned(leastBits, other.leastBits)
    }

    /**
     * Compares this object to the specified object.  The result is `true` if
     * and only if the argument is not null, is a `Uuid` object and
     * contains the same value, bit for bit, as this `Uuid`.
     *
     * @param  other
     * The object to be compared
     *
     * @return  `true` if the objects are the same; `false` otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)   //  comparing to self
            return true
        // Equality is bit for bit on both halves, consistent with compareTo returning 0.
        if (other !is Uuid)
            return false
        val id = other
        return mostBits == id.mostBits &&
            leastBits == id.leastBits
    }

    /**
     * Returns a hash code for this `Uuid`.
     *
     * @return  A hash code value for this `Uuid`
     */
    override fun hashCode(): Int {
        // Equal UUIDs give equal hashes; the two halves are folded with xor, then Long.hashCode
        // folds the high and low 32 bits.
        val hilo = mostBits xor leastBits
        return hilo.hashCode()
    }

    override fun toString(): String {
        // 36 bytes hold 32 characters plus four dashes; dashes at 8, 13, 18 and 23 leave groups of
        // 8, 4, 4, 4 and 12 characters.
        val buf = ByteArray(36)
        c.n(mostBits, buf, 0, 0, 4)
        buf[8] = '-'.code.toByte()
        c.n(mostBits, buf, 9, 4, 6)
        buf[13] = '-'.code.toByte()
        c.n(mostBits, buf, 14, 6, 8)
        buf[18] = '-'.code.toByte()
        c.n(leastBits, buf, 19, 0, 2)
        buf[23] = '-'.code.toByte()
        c.n(leastBits, buf, 24, 2, 8)

        return String(buf, u7.a_2.a)
    }

    companion object {
        // The nil UUID, with all 128 bits zero
        @JvmField
        val NIL = Uuid(0, 0)
    }
}
