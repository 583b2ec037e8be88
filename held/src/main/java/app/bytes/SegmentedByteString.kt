/*
 * Represents one byte string whose bytes are spread over several byte arrays, described by a
 * directory of cumulative end offsets and per-array start positions. Every operation walks the
 * segments in order and turns a logical offset into an index within one segment array, using the
 * two halves of the directory. The text forms base64, hex, lowercase and toString first copy
 * everything into a flat ByteString. Hashing, digests, comparisons and writes into a Buffer read
 * the segments in place. The superclass is built with the empty string's data, so all content
 * comes from segments and directory.
 */
package app.bytes

import java.security.MessageDigest

class SegmentedByteString(

        /** Byte arrays holding this string's data, one per segment. */
        @field:Transient val segments: Array<ByteArray>,

        /**
         * The first half holds the end offset of each segment within this string; the second half
         * holds the position where each segment's data starts in its byte array.
         */
        @field:Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    /**
     * Builds a new flat ByteString from a full copy on each access; serialization and the text
     * methods go through it.
     */
    val byteString: ByteString
        get() = ByteString(toByteArray())

    override fun base64(): String = byteString.base64()

    override fun hex(): String = byteString.hex()

    override fun toAsciiLowercase(): ByteString = byteString.toAsciiLowercase()

    /**
     * Copies each segment's slice into one array in order. Example: segments of sizes 3 and 5
     * starting at positions 2 and 0 give directory [3, 8, 2, 0]. Segment 0 copies its bytes 2..4
     * to result 0..2, and segment 1 copies its bytes 0..4 to result 3..7.
     */
    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var segmentOffset = 0
        var i = 0
        val segmentCount = segments.size
        while (i < segmentCount) {
            // The start position sits in the second half at segmentCount + i. directory[i] is the
            // cumulative end, so subtracting the previous end gives this segment's length.
            val segmentPos = directory[segmentCount + i]
            val nextSegmentOffset = directory[i]
            val segment = segments[i]
            val segmentSize = nextSegmentOffset - segmentOffset
            segment.copyInto(result, segmentOffset, segmentPos, segmentPos + segmentSize)
            segmentOffset += segmentSize
            i++
        }
        return result
    }

    override fun internalArray(): ByteArray = toByteArray()

    /**
     * Appends the range from offset up to offset + byteCount to the buffer as new Segment nodes
     * over the segment arrays, one node per segment touched. The loop starts at the index returned
     * by segment(s) and moves one segment on each pass.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var s = offset
        val e = offset + byteCount
        var i = segment(s)

        while (s < e) {
            val segmentOffset = if (i == 0) 0 else directory[i - 1]
            val segmentSize = directory[i] - segmentOffset
            val segmentPos = directory[segments.size + i]

            // The last pass stops at e, so only part of the final segment may be taken; the first
            // pass starts inside its segment at s - segmentOffset.
            val segmentReadEnd = minOf(e, segmentOffset + segmentSize)
            val segmentReadStart = segmentPos + (s - segmentOffset)
            val segmentReadByteCount = segmentReadEnd - s

            // The flags mark the node as shared and not owned.
            val needle = Segment(segments[i],
                    pos = segmentReadStart,
                    limit = segmentReadStart + segmentReadByteCount,
                    shared = true,
                    owner = false)

            // An empty buffer gets the node as a one-element circular list that points to itself;
            // otherwise pushing after head.prev adds it at the tail.
            when (val head = buffer.head) {
                null -> {
                    needle.prev = needle
                    needle.next = needle.prev
                    buffer.head = needle.next
                }
                else -> head.prev!!.push(needle)
            }
            s += segmentReadByteCount
            i++
        }

        // The buffer's size is raised once, after all nodes are linked.
        buffer.size += byteCount.toLong()
    }

    /**
     * The last cumulative end offset is the total length, so at least one segment is needed. With
     * directory [3, 8, 2, 0] this is 8.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    /**
     * After the bounds check, segmentOffset holds the segment index, despite its name. pos is
     * rebased to that segment's logical start and shifted by its array start. With [3, 8, 2, 0],
     * pos 4 falls in segment 1, which begins at 3 and starts at position 0, so segments[1][1] is
     * returned.
     */
    override fun getByte(pos: Int): Byte {
        checkOffsetAndCount(size.toLong(), pos.toLong(), 1L)
        val segmentOffset = segment(pos)
        val segmentPos = if (segmentOffset == 0) 0 else directory[segmentOffset - 1]
        val segmentIndex = directory[segments.size + segmentOffset]
        return segments[segmentOffset][pos - segmentPos + segmentIndex]
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        var prevS = offset
        var otherRemoteOffset = otherOffset
        // Only this string's range is checked here; the other string's bounds are left to its own
        // rangeEquals.
        if (prevS < 0 || prevS > size - byteCount) return false
        val endIndex = prevS + byteCount
        var i = segment(prevS)
        while (prevS < endIndex) {
            val segmentOffset = if (i == 0) 0 else directory[i - 1]
            val segmentSize = directory[i] - segmentOffset
            val segmentPos = directory[segments.size + i]

            // Absolute position of the end of the data of this segment we're trying to read.
            val segmentReadEnd = minOf(endIndex, segmentOffset + segmentSize)
            val segmentReadStart = segmentPos + (prevS - segmentOffset)

            val segmentReadByteCount = (segmentReadEnd - prevS).toInt()

            // Each piece of this string is compared against the matching run of other, and both
            // offsets advance by the piece length; the first mismatch returns false.
            if (!other.rangeEquals(
                            offset = otherRemoteOffset,
                            other = segments[i],
                            otherOffset = segmentReadStart,
                            byteCount = segmentReadByteCount)) {
                return false
            }

            otherRemoteOffset += segmentReadByteCount
            prevS += segmentReadByteCount
            i++
        }
        return true
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        var pos = offset
        var otherRemoteOffset = otherOffset
        // Both ranges must lie inside their arrays; a negative offset or a range running past the
        // end yields false instead of an exception.
        if (pos < 0 || pos > size - byteCount ||
                otherRemoteOffset < 0 || otherRemoteOffset > other.size - byteCount) {
            return false
        }
        val endIndex = pos + byteCount
        var i = segment(pos)
        while (pos < endIndex) {
            val segmentOffset = if (i == 0) 0 else directory[i - 1]
            val segmentSize = directory[i] - segmentOffset
            val segmentPos = directory[segments.size + i]

            // Absolute position of the end of the data of this segment we're trying to read.
            val segmentReadEnd = minOf(endIndex, segmentOffset + segmentSize)

            val segmentReadStart = segmentPos + (pos - segmentOffset)
            val segmentReadByteCount = segmentReadEnd - pos

            if (!arrayRangeEquals(
                            a = segments[i],
                            aOffset = segmentReadStart,
                            b = other,
                            bOffset = otherRemoteOffset,
                            byteCount = segmentReadByteCount)) {
                return false
            }

            otherRemoteOffset += segmentReadByteCount
            pos += segmentReadByteCount
            i++
        }
        return true
    }

    /**
     * Feeds each segment slice to the named MessageDigest in order, so the result matches the
     * digest of the flat bytes; an unknown algorithm name makes getInstance throw.
     */
    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var offset = 0
        val segmentCount = segments.size
        for (s in 0..segmentCount - 1) {
            val segmentPos = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            digest.update(segments[s], segmentPos, nextSegmentOffset - offset)
            offset = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    /**
     * Returns the cached hash when it is non-zero. Otherwise it starts from 1, applies 31 * result
     * + byte over all bytes in order, and stores the result. A string whose hash works out to 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hash
        if (result != 0) return result
        result = 1
        var offset = 0
        val segmentCount = segments.size
        for (s in 0..segmentCount - 1) {
            val segmentPos = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            var i = segmentPos
            val limit = segmentPos + (nextSegmentOffset - offset)
            while (i < limit) {
                result = 31 * result + segment[i]
                i++
            }
            offset = nextSegmentOffset
        }
        this.hash = result
        return result
    }

    /**
     * Any ByteString of the same size with equal content counts as equal, whatever its segment
     * layout.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ByteString ->
                (other.size == size && rangeEquals(0, other, 0, size))
            else -> false
        }
    }

    override fun toString(): String = byteString.toString()

    /** Serializes as a plain [ByteString]. */
    private fun writeReplace(): Any = byteString
}
