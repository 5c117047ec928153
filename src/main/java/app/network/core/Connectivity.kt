/*
 * Abstracts the question of whether the device currently has network access.
 */
package app.network.core

interface Connectivity {
    fun isConnected(): Boolean
}
