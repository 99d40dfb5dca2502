/*
 * Thin typed wrappers over one private SharedPreferences file. The getters take a default, and the
 * setters write through apply.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.zt.commonlib.base.BaseApplication

/**
 * The app's one key-value store (login state, cached user info, flags), kept in the
 * application's SharedPreferences.
 */
object PrefsHelper {
    private const val FILE_NAME = "app_prefs"

    /**
     * Looked up on every access through BaseApplication.instance, so it works only once that
     * instance exists.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    /**
     * apply updates memory at once and writes to disk in the background; a read right after sees
     * the new value.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()
}
