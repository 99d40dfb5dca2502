/*
 * Keeps the start-up configuration in one place for later readers. It holds defaults until
 * register is called.
 */
package registry

import config.InitConfig

/** Holds the start-up settings for the code that needs them later. */
object ActivityRegistry {
    private var config = InitConfig()

    internal fun register(config: InitConfig) {
        this.config = config
    }

    /** The settings given to AppInitializer, or empty ones before it ran. */
    fun get(): InitConfig = config
}
