/*
 * Start-up passes its settings straight to ActivityRegistry.register, and nothing else happens
 * here.
 */
package startup

import config.InitConfig
import registry.ActivityRegistry

/** Takes the app's start-up settings; called once from Application.onCreate. */
object AppInitializer {
    fun init(config: InitConfig) {
        ActivityRegistry.register(config)
    }
}
