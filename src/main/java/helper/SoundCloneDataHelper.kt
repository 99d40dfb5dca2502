/*
 * saveDraft writes the form as one JSON text under a single key. loadDraft and getUnfinishedClone
 * read it back, and clear removes it. Each new save replaces the previous draft.
 */
package helper

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alneza.anchor.bean.SoundCloneStyleBean
import prefs.PrefsHelper

/**
 * Keeps the one unfinished voice clone (see [SoundCloneDraft]) as JSON in the app's store, so it
 * can be resumed later. The context parameters are the callers'; the store needs none.
 */
object SoundCloneDataHelper {
    private const val KEY_DRAFT = "sound_clone_draft"

    fun saveDraft(
        context: Context,
        audioName: String?,
        description: String?,
        soundSex: Int?,
        styleList: List<SoundCloneStyleBean>
    ) {
        val draft = SoundCloneDraft(audioName, description, soundSex, styleList)
        // The draft is serialized through its getters.
        PrefsHelper.putString(KEY_DRAFT, JSON.toJSONString(draft))
    }

    /** The saved draft, or null when there is none (or it cannot be read). */
    fun loadDraft(context: Context): SoundCloneDraft? {
        val json = PrefsHelper.getString(KEY_DRAFT)
        // An empty text stands for nothing saved.
        if (json.isEmpty()) return null
        return try {
            JSON.parseObject(json, SoundCloneDraft::class.java)
        } catch (e: Exception) {
            // Unreadable JSON counts as no draft but stays stored until the next save or clear.
            null
        }
    }

    /** The unfinished clone to offer for resuming: the saved draft, or null. */
    fun getUnfinishedClone(context: Context): SoundCloneDraft? = loadDraft(context)

    fun clear(context: Context) {
        PrefsHelper.remove(KEY_DRAFT)
    }
}
