/*
 * Callback interface with one method, close, that takes no arguments and returns nothing.
 */
package app.inject.graph

interface CloseListener {
    fun close()
}
