/*
 * Applies a String comparator to generic values by casting both to String.
 */
package app.search.list

import java.util.Comparator

class StringComparator<T>(private val comparator: Comparator<String>) : Comparator<T> {
    override fun compare(o1: T, o2: T) = comparator.compare(o1 as String, o2 as String)
}
