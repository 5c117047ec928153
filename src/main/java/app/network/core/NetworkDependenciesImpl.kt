/*
 * Plain holder that supplies the three NetworkDependencies members through its constructor.
 */
package app.network.core

class NetworkDependenciesImpl(
    override val connectivity: Connectivity,
    override val errorHandler: ErrorHandler,
    override val logger: Logger)
    : NetworkDependencies
