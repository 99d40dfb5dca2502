package com.zt.commonlib.base

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneza.anchor.utils.pagelayout.PagerGridLayoutManager
import com.alneza.anchor.utils.recorderlib.recorder.RecordConfig
import com.alneza.anchor.utils.recorderlib.recorder.RecorderStates
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import recorderlib.AudioRecorder
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScratchMoreCheck {
    @Test
    fun recorder() {
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val r = AudioRecorder.getInstance()
        r.init(BaseApplication.instance, true)
        r.setConfig(RecordConfig(RecordConfig.AudioFormat.WAV, 16, 2, 48000))
        val states = mutableListOf<Any>()
        var out: File? = null
        r.setStateListener(object : listener.RecordStateListener {
            override fun onStateChanged(state: RecorderStates.RecordState) { states += state }
            override fun onError(msg: String) { states += "err:$msg" }
        })
        r.setRecordFinishedListener { out = it }
        r.startRecording()
        Thread.sleep(300)
        r.stopRecording()
        for (i in 0..20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        println("states=$states file=$out size=${out?.length()}")
        val b = out!!.readBytes()
        println(String(b, 0, 4) + " " + String(b, 8, 4) + " datasize=" + ((b[40].toInt() and 255) or ((b[41].toInt() and 255) shl 8) or ((b[42].toInt() and 255) shl 16)))
        assertEquals(RecorderStates.RecordState.IDLE, r.state)
    }

    @Test
    fun pager() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        activity.setContentView(rv, ViewGroup.LayoutParams(400, 300))
        val lm = PagerGridLayoutManager(1, 1, 1)
        lm.setScrollEnabled(false)
        val events = mutableListOf<String>()
        lm.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSelected(pageIndex: Int) { events += "sel$pageIndex" }
            override fun onPageCountChanged(count: Int) { events += "count$count" }
        })
        rv.layoutManager = lm
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) = object : RecyclerView.ViewHolder(TextView(p.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, i: Int) { (h.itemView as TextView).text = "item$i" }
            override fun getItemCount() = 5
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 300)
        shadowOf(Looper.getMainLooper()).idle()
        println("events=$events children=${rv.childCount} first=${(rv.getChildAt(0) as TextView).text} w=${rv.getChildAt(0).width}")
        lm.moveToNextPage()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)); rv.layout(0,0,400,300)
        println("events=$events children=${rv.childCount} first=${(rv.getChildAt(0) as TextView).text} left=${rv.getChildAt(0).left}")
        assertFalse(rv.canScrollHorizontally(1))
    }
}
