/*
 * Splits a list into consecutive chunks of at most splitItemNum elements, keeping their order. The
 * extension form forwards to the top-level function.
 */
package com.galrodex.zaldador.ext

fun <T> splitList(source: List<T>?, splitItemNum: Int): ArrayList<List<T>> {
    val result = arrayListOf<List<T>>()
    runCatching {
        when {
            // Null or empty input, or a non-positive chunk size, gives an empty result rather than
            // an error.
            source == null || source.isEmpty() || splitItemNum <= 0 -> Unit
            source.size <= splitItemNum -> result.add(source)
            else -> {
                // Ceiling division: 7 items in chunks of 3 give 3 groups, [0,3), [3,6) and [6,7),
                // and only the last may be shorter. Each chunk is a subList view of the source.
                val groupSize = when {
                    source.size % splitItemNum == 0 -> source.size / splitItemNum
                    else -> source.size / splitItemNum + 1
                }
                (0 until groupSize).forEach { index ->
                    result.add(
                        if (index < groupSize - 1) source.subList(
                            index * splitItemNum,
                            (index + 1) * splitItemNum
                        )
                        else source.subList(index * splitItemNum, source.size)
                    )
                }
            }
        }
    }

    return result
}

@JvmName("splitListOf")
fun <T> List<T>?.splitList(splitItemNum: Int): ArrayList<List<T>> = splitList(this, splitItemNum)
