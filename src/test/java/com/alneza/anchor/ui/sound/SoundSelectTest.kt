/*
 * Covers MineSoundSelectActivity: picking a catalogue voice from the home screen, previewing its
 * sample, confirming it back to MainActivity, and filtering with the category chips. Both tests
 * read the screen through names, which sees only rows attached to the RecyclerView, and both wait
 * with idleUntil for the server's lists to arrive.
 */
package com.alneza.anchor.ui.sound

import com.alneza.anchor.idleUntil
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.ui.main.MainActivity
import app.ui.sound.SoundPlayerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** The voice picker against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class SoundSelectTest {
    @get:Rule val rule = ServerRule()


    /**
     * Only attached children are read, so rows scrolled out of view are missed; mapNotNull skips
     * rows that lack the name view.
     */
    private fun names(rv: RecyclerView) = (0 until rv.childCount).mapNotNull {
        rv.getChildAt(it).findViewById<TextView>(R.id.tv_sound_name)?.text?.toString()
    }

    @Test
    fun picksAndPlaysAVoiceAndTheHomeScreenShowsIt() {
        rule.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_select_voice).performClick()
        // The intent is kept so the picker is built with the same extras the home screen sent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MineSoundSelectActivity::class.java.name, intent.component!!.className)
        val act = Robolectric.buildActivity(MineSoundSelectActivity::class.java, intent).setup().get()
        val voices = act.findViewById<RecyclerView>(R.id.recyclerview_sound)
        idleUntil { names(voices).isNotEmpty() }
        assertEquals("知性女声", names(voices)[0])
        val row = voices.findViewHolderForAdapterPosition(0)!!.itemView
        val play = row.findViewById<View>(R.id.btn_player)
        // The play button stays hidden until its row is selected.
        assertEquals(View.GONE, play.visibility)
        row.performClick()
        // Looked up again on each poll, because selecting the row can rebind its holder.
        fun player() = voices.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.btn_player)
        idleUntil { player()?.visibility == View.VISIBLE }
        val selected = player()!!
        // The sample plays (the shadow player knows the sample's address), and a second tap pauses it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((voices.adapter as SoundPlayerAdapter).getItem(0).styleAudioUrl),
            ShadowMediaPlayer.MediaInfo(5000, 0))
        selected.performClick()
        // Only the drawable's source resource is checked: icon_main_sound_type after the first
        // tap, icon_sound_voice_player after the second.
        idleUntil { shadowOf(selected.drawable).createdFromResId == R.mipmap.icon_main_sound_type }
        selected.performClick()
        idleUntil { shadowOf(selected.drawable).createdFromResId == R.mipmap.icon_sound_voice_player }

        act.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(act.isFinishing)
        // Idling lets the home screen apply the chosen voice before its label is read.
        ShadowLooper.idleMainLooper()
        assertEquals("知性女声", main.findViewById<TextView>(R.id.tv_sound_type).text.toString())
    }

    @Test
    fun categoriesFilterTheVoicesAndMyVoicesSendsTheExclusiveFilter() {
        rule.login()
        val act = Robolectric.buildActivity(MineSoundSelectActivity::class.java).setup().get()
        val types = act.findViewById<RecyclerView>(R.id.recyclerview_type)
        val voices = act.findViewById<RecyclerView>(R.id.recyclerview_sound)
        idleUntil { names(voices).isNotEmpty() }
        // Each chip is cast straight to TextView, so a chip with any other root view fails here.
        val chips = (0 until types.childCount).map { (types.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("全部", "我的音色", "女声", "男声"), chips.take(4))
        // The fourth chip narrows the list to these three voices, in this order.
        types.getChildAt(3).performClick()
        idleUntil { names(voices) == listOf("沉稳男声", "阳光男声", "客服男声") }
        // "My voices" asks for the user's own clones only (none yet): the catalogue voices go away.
        types.getChildAt(1).performClick()
        // Waits on itemCount rather than names, since an empty list has no children to read.
        idleUntil { voices.adapter!!.itemCount == 0 }
        // The clone block opens the protocol screen (no draft kept); the toolbar action opens my clones.
        act.findViewById<View>(R.id.layout_sound_create).performClick()
        assertEquals(SoundCloneProtocolActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // Found through the decor view because the action lives in the toolbar, outside the
        // content layout.
        act.window.decorView.findViewById<View>(R.id.text).performClick()
        assertEquals(MineSoundGenerateActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }
}
