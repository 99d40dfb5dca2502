/*
 * A plain holder of nullable settings. Every field starts null, the app fills them before
 * start-up, and they are read back elsewhere. Readers must handle null, as RequestHelper does by
 * falling back to a default error handler.
 */
package config

import android.app.Activity
import com.zt.commonlib.base.DefaultErrorHandler
import com.zt.commonlib.base.LoginHandler

/** The app's start-up settings, handed to AppInitializer and read back through ActivityRegistry. */
class InitConfig {
    /** The screen to show when the user must log in again. */
    var loginActivity: Class<out Activity>? = null

    /** Turns request failures into the error object; a default one is used when unset. */
    var errorHandler: DefaultErrorHandler? = null

    /** Set by the app; no request reads them. */
    var defaultTimeout: Int? = null
    var retryCount: Int? = null

    /** Clears the login and starts the login screen when the session is gone. */
    var requestFactory: LoginHandler? = null
}
