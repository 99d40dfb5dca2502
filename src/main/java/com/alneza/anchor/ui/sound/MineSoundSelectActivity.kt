/*
 * Screen for picking a voice: a horizontal strip of voice categories filters a paged vertical list
 * of voices, and the confirm button posts the chosen voice over EventBus and closes. Categories
 * arrive through the view model's styleList. The first category is selected and a pull-to-refresh
 * is started, whose listener calls loadSounds(true). loadSounds sends the current page and
 * selected category to the view model, and the soundList observer replaces or appends items and
 * then advances page. Playback is stopped before each load, when a different voice is picked, and
 * on destroy.
 */
package com.alneza.anchor.ui.sound

import app.ui.sound.DrawStyleTypeAdapter
import app.ui.sound.SoundPlayerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import com.alneza.anchor.R
import com.alneza.anchor.bean.DrawStyleBean
import com.alneza.anchor.ui.sound.viewmodel.MineSoundSelectViewModel
import com.zt.commonlib.base.BaseActivity
import app.databinding.ActivityMineSoundSelectBinding
import decoration.GridDividerDecoration
import dialog.ActionSheetDialog
import event.EventMessage
import helper.SoundCloneDataHelper
import org.greenrobot.eventbus.EventBus

class MineSoundSelectActivity :
    BaseActivity<MineSoundSelectViewModel, ActivityMineSoundSelectBinding>() {

    //音色类型Adapter
    private val styleAdapter: DrawStyleTypeAdapter by lazy {
        DrawStyleTypeAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                //切换音色类型重置到第一页
                if (styleAdapter.selectedStyle.drawStyleId != styleAdapter.getItem(position).drawStyleId) {
                    styleAdapter.selectedStyle = styleAdapter.getItem(position)
                    loadSounds(true)
                }
            }
        }
    }
    //音色Adapter
    private val soundAdapter: SoundPlayerAdapter by lazy {
        SoundPlayerAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                if (selectedStyle.drawStyleId != getItem(position).drawStyleId) {
                    stopPlayback()
                    selectedStyle = getItem(position)
                }
            }
            // Reaching the end asks for the next page, whose number the soundList observer has
            // already advanced.
            loadMoreModule.setOnLoadMoreListener {
                loadSounds(false)
            }
        }
    }

    /**
     * Next page to request: a refresh resets it to 1 and every soundList result increments it, so
     * a refresh loads page 1 and the following load-more loads page 2.
     */
    private var page = 1 //请求音色类型对应的音色分页使用

    override fun layoutId(): Int = R.layout.activity_mine_sound_select

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_sound))
        //音色类型
        mBinding.typeRecyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            layoutManager = linearLayoutManager
            adapter = styleAdapter
            addItemDecoration(
                GridDividerDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setOrientation(LinearLayoutManager.HORIZONTAL)
                    .setSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                    .setPadding(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .build()
            )
            itemAnimator = null
        }
        //音色类型对应的音色
        mBinding.soundRecyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            adapter = soundAdapter
            addItemDecoration(
                GridDividerDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setOrientation(LinearLayoutManager.VERTICAL)
                    .setSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                    .setPadding(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                    .setEdgePadding(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .build()
            )
            itemAnimator = null
        }

        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            loadSounds(true)
        }
        //声音克隆
        mBinding.soundCreateLayout.setOnClickListener {
            // When saved clone data is left over, a dialog offers two paths: the first callback
            // resumes the unfinished clone, and the second clears the saved data and starts over
            // from the protocol screen.
            if (SoundCloneDataHelper.getUnfinishedClone(mContext) != null) {
                ActionSheetDialog.ActionSheetDialogBuilder(mContext)
                    .setConfirm(
                        getString(R.string.text_dialog_hint_title),
                        getString(R.string.text_toast_has_un_finish_clone),
                        getString(R.string.text_btn_cancel),
                        getString(R.string.text_btn_continue),
                        {
                            SoundCloneCreationActivity.start(mContext)
                        }, {
                            SoundCloneDataHelper.clear(mContext)
                            SoundCloneProtocolActivity.start(mContext)
                        },
                        false
                    ).show()
            } else {
                SoundCloneProtocolActivity.start(mContext)
            }
        }
        //选择音色
        mBinding.confirmButton.setOnClickListener {
            // Only a non-null, non-zero voice id is sent. With null or 0 the button does nothing
            // and the screen stays open.
            if (soundAdapter.selectedStyle.drawStyleId != null) {
                if (soundAdapter.selectedStyle.drawStyleId == 0L) return@setOnClickListener
                // The selected voice is posted with event code 196609 for listeners elsewhere,
                // then the screen closes.
                EventBus.getDefault().post(
                    EventMessage<DrawStyleBean>(
                        196609,
                        soundAdapter.selectedStyle
                    )
                )
                finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForImageView(mActivity, mBinding.rootImage)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Category loading starts here, and all later loading follows from the styleList observer.
        viewModel.requestSoundTypes()
    }

    override fun initListener(bundle: Bundle?) {
        viewModel.styleList.observe(this) {
            styleAdapter.setList(it)
            if (!it.isNullOrEmpty()) {
                // The first entry is the "全部" entry that the view model inserts at index 0.
                // autoRefresh fires the refresh listener, which loads page 1 for it.
                styleAdapter.selectedStyle = it[0]
                mBinding.refreshLayout.autoRefresh()
            }
        }
        viewModel.soundList.observe(this) {
            // Page 1 replaces the list. Later pages are appended: an empty page ends load-more,
            // while a non-empty one lets it trigger again. A failure with code -1 also arrives
            // here as an empty list.
            if (page == 1) {
                soundAdapter.setList(it)
            } else {
                soundAdapter.addData(it!!)
                if (it.isEmpty()) {
                    soundAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    soundAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // The page advances after every response, including empty ones.
            page++
        }
    }

    /**加载音色类型对应的音色*/
    private fun loadSounds(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        // Playback is stopped before every reload, whether it comes from a refresh, a category
        // switch or a load-more.
        soundAdapter.stopPlayback()
        viewModel.requestSoundList(page, styleAdapter.selectedStyle)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.zt.commonlib.R.menu.menu_1, menu)
        val menuItem = menu?.findItem(com.zt.commonlib.R.id.item_1)
        // The options menu gets a text action view whose click opens MineSoundGenerateActivity.
        menuItem?.setActionView(R.layout.view_toolbar_action_view_text)
        val view = menuItem?.actionView?.findViewById<TextView>(R.id.text)
        view?.run {
            text = resources.getString(R.string.text_title_sound_clone)
            setOnClickListener {
                MineSoundGenerateActivity.start(mContext)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // This also ends the pull-to-refresh indicator whenever the base class dismisses its
        // loading state.
        mBinding.refreshLayout.finishRefresh()
    }

    override fun finish() {
        super.finish()
        // Closing plays the slide-down animation, matching the slide-in used by start.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    override fun onDestroy() {
        soundAdapter?.stopPlayback()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MineSoundSelectActivity::class.java)
            context.startActivity(intent)
            // The enter animation is applied only when the screen is launched from a BaseActivity.
            if (context is BaseActivity<*, *>) {
                context.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_down
                )
            }
        }
    }
}
