/*
 * Bundles the error handler, logger and connectivity check that network code needs.
 */
package app.network.core

interface NetworkDependencies {
    val errorHandler: ErrorHandler
    val logger: Logger
    val connectivity: Connectivity
}
