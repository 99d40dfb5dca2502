/*
 * Collects a new feedback entry and submits it through FeedBackListViewModel.addFeedBack: a type
 * chosen from four tabs, a text description and up to MAX_IMAGE_COUNT uploaded images. The
 * launching "position" extra preselects a tab and, for index 3, switches the title. Picked images
 * come back through onImageSelected and are uploaded one after another with UploadFileManager. The
 * returned strings are added to imageAdapter, whose list starts as a single empty "add" slot, and
 * getImagesString joins its non-empty entries for the request. When resultEvent fires, a success
 * dialog posts an EventBus message and closes the screen.
 */
package com.alneza.anchor.ui.feedback

import adapter.FeedBackTypeAdapter
import adapter.ImageUploadAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.blankj.utilcode.util.ScreenUtils
import com.luck.picture.lib.entity.LocalMedia
import com.alneza.anchor.R
import com.alneza.anchor.network.UploadFileManager
import com.alneza.anchor.ui.feedback.viewmodel.FeedBackListViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.CommDialogTakePhoto
import app.databinding.ActivityFeedbackNewBinding
import decoration.GridDividerDecoration
import dialog.ActionSheetDialog
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import util.ToastUtils

class FeedBackNewActivity: BaseActivity<FeedBackListViewModel,ActivityFeedbackNewBinding>() {

    /**
     * Holds the tab index from the "position" extra, which is assigned in initData. initView reads
     * it for the title and the preselected tab, so the extra only takes effect if initData runs
     * before initView.
     */
    private var position: Int = 0

    /**
     * The item width is the screen width minus 20dp on each side. MAX_IMAGE_COUNT is passed twice,
     * and the adapter gets a callback returning the current joined string from getImagesString.
     * Taps on non-empty image cells do nothing.
     */
    private val imageAdapter by lazy {
        ImageUploadAdapter(ScreenUtils.getScreenWidth()-getDimensionById(com.zt.commonlib.R.dimen.dp_20) * 2,MAX_IMAGE_COUNT,MAX_IMAGE_COUNT,
            { getImagesString() })
            .also { imageAdapter ->
                imageAdapter.setAdapterAnimation(AlphaInAnimation())
                // An empty item is the "add image" slot
                imageAdapter.setOnItemClickListener{ adapter, view, i ->
                        when {
                            TextUtils.isEmpty(adapter.data[i] as CharSequence?) -> {
                                // size - 1 counts uploaded images and excludes the empty slot.
                                // With 3 images plus the slot, size is 4 and 4 - 3 = 1 remains, so
                                // the picker opens. With 4 images plus the slot, 4 - 4 = 0 < 1, so
                                // the max-selected toast is shown.
                                when((MAX_IMAGE_COUNT - (adapter.data.size - 1))< 1) {
                                    true -> {
                                        ToastUtils.show(resources.getString(R.string.text_toast_select_max))
                                    }
                                    false -> {
                                        ActionSheetDialog.ActionSheetDialogBuilder(mContext)
                                            .asCustom(CommDialogTakePhoto(mContext,
                                                {
                                                    selectImageCamera()
                                                },
                                                {
                                                    // The gallery is limited to the slots still free.
                                                    // From the camera-or-gallery dialog, the camera path
                                                    // takes no count.
                                                    selectImageGallery(MAX_IMAGE_COUNT - (adapter.data.size-1))
                                                }))
                                            .show()
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                }
                // The list starts with one empty string, the "add image" cell that the click
                // listener opens the picker from.
                imageAdapter.setNewInstance(mutableListOf(""))


            }
    }

    /**
     * The tab order matters. Index 3 is the write-off tab, which initView checks to switch the
     * title, and the selected index is used to read the type string on submit.
     */
    private val tabAdapter by lazy {
        FeedBackTypeAdapter().also {tabAdapter ->
            tabAdapter.setList(arrayListOf(
                resources.getString(R.string.text_feedback_tab_dysfunction),
                resources.getString(R.string.text_feedback_tab_suggestion),
                resources.getString(R.string.text_feedback_tab_complaint),
                resources.getString(R.string.text_feedback_tab_write_off)
            ))

            // Selection is changed only by tapping. Until a tab is tapped or preselected,
            // getSelectedPosition is expected to be -1, which the submit check rejects.
            tabAdapter.setOnItemClickListener { adapter, view, position ->
                tabAdapter.setSelectedPosition(position)
            }
        }
    }

    // Joins the image list into a comma-separated string
    private fun getImagesString() : String {
        // This gives the same result as joinToString(",") over the uploaded images, leaving out the
        // empty add slot. For example, ["a","b",""] gives "a,b", and an empty list gives "".
        val images = imageAdapter.data.filter { it.isNotEmpty() }
        return when {
            images.isEmpty() -> {
                ""
            }
            else -> {
                StringBuilder().apply {
                    // A comma is appended after every item except the last, so ["a","b"] builds
                    // "a," and then "a,b".
                    for (index in  0 until images.size) {
                        when(index < images.size-1) {
                            true -> {
                                append("${images[index]}"+",")
                            }
                            false -> {
                                append(images[index])
                            }
                        }
                    }
                }.toString()
            }
        }
    }


    override fun layoutId(): Int = R.layout.activity_feedback_new

    override fun initView(savedInstanceState: Bundle?) {
        // The write-off title is used only when position is 3. Every other value, including the
        // default 0, gets the normal new-feedback title.
        when(position) {
            3 -> {
                setTitle(resources.getString(R.string.text_title_feedback_write_off))
            }
            else -> {
                setTitle(resources.getString(R.string.text_title_feedback_new))
            }
        }

        mBinding.recyclerViewContact.run {
            layoutManager = GridLayoutManager(mContext,4)
            addItemDecoration(GridDividerDecoration.Builder(layoutManager as GridLayoutManager, context)
                .setDividerColor(0)
                .setEdgeSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                .setVerticalSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                .setHorizontalSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                .build())

            // The selected position is set before the adapter is attached, so the initial bind
            // already shows the preselected tab.
            tabAdapter.setSelectedPosition(position)
            adapter = tabAdapter
        }
        mBinding.recyclerViewImages.run {
            layoutManager = GridLayoutManager(mContext,4)
            adapter = imageAdapter
            addItemDecoration(GridDividerDecoration.Builder(layoutManager as GridLayoutManager, context)
                .setDividerColor(0)
                .setVerticalSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                .build())
        }



    }

    override fun initListener(savedInstanceState: Bundle?) {

        // The view model reports a successful submit through resultEvent. The callback on the
        // success dialog is what broadcasts and closes the screen.
        viewModel.resultEvent.observe(this, Observer {
            showSuccessMsgDialog(resources.getString(R.string.text_feedback_success),
                {
                    // An EventMessage with code 528400 and an empty payload is posted on the
                    // default EventBus before finish().
                    EventBus.getDefault().post(
                        EventMessage(528400, "")
                    )
                    finish()
                }
            )
        })

        // Tapping tvTitle submits the form. Checks run in order: a type must be selected, then the
        // trimmed text must be non-empty, then it must have at least 10 characters; each failure
        // shows its own toast and stops.
        mBinding.tvTitle.setOnClickListener {
            when {
                tabAdapter.getSelectedPosition() == -1 -> {
                    ToastUtils.show(resources.getString(R.string.text_feedback_please_type))
                }
                else -> {
                    when(TextUtils.isEmpty(mBinding.edContent.text.toString().trim().toString())) {
                        true -> {
                            ToastUtils.show(resources.getString(R.string.text_feedback_please_issus))
                        }
                        false -> {
                            // Length is counted after trimming, so "  too short  " counts as 9
                            // characters and is rejected.
                            when(mBinding.edContent.text.toString().trim().toString().length < 10) {
                                true -> {
                                    ToastUtils.show(resources.getString(R.string.text_feedback_please_content))
                                }
                                false -> {
                                    // The description sent is "#type#" followed by the untrimmed
                                    // text. For example, the suggestion tab plus "App crashes on
                                    // start" becomes "#<suggestion text>#App crashes on start",
                                    // and the image string is sent as built by getImagesString.
                                    try {
                                        viewModel.addFeedBack(
                                            tabAdapter.data[tabAdapter.getSelectedPosition()] as String,
                                            "#${tabAdapter.data[tabAdapter.getSelectedPosition()]}#" + mBinding.edContent.text,
                                            getImagesString()
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // Any exception raised while building or sending the
                                        // request, such as the cast of the tab entry, is logged
                                        // and shown as a wrong-type toast instead of propagating.
                                        ToastUtils.show(resources.getString(R.string.text_feedback_please_correct_type))
                                    }

                                }
                            }
                        }
                    }
                }
            }

        }

        mBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter shows the raw, untrimmed character count against 200, so "abc"
                    // displays "3/200".
                    mBinding.tvSubmit.text  = "${s.toString().length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The default is 0, which selects the first tab and the normal title.
        position = intent.getIntExtra("position",0)

    }



    /**
     * The progress dialog opens at 0 of list.size, and uploads run one path at a time. On success,
     * all returned strings are added to imageAdapter before the dialog closes. An error closes the
     * dialog and shows an error message, and each progress callback updates the dialog to
     * progress/maxSize.
     */
    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        showProgressDialog(true,0,list.size,"${resources.getString(R.string.text_toast_upload_schedule)}:0")
        UploadFileManager.get().uploadSequential(paths,{
            imageAdapter.addImages(it)
            getImagesString()
            dismissProgressDialog()
            showSuccessMsgDialog(resources.getString(R.string.text_toast_upload_success))

        },{
            dismissProgressDialog()
            showErrorMsgDialog(resources.getString(R.string.text_toast_upload_error))
        },{ progress, maxSize ->
            showProgressDialog(false, progress.toInt(),maxSize.toInt(),
                "${resources.getString(R.string.text_toast_upload_schedule)}:$progress/$maxSize")
        })

    }

    companion object {
        /**
         * This single limit caps both how many images the adapter holds and how many the picker
         * may return.
         */
        const val MAX_IMAGE_COUNT = 4
        /**
         * position selects the preselected tab and title; 3 opens the screen in write-off mode.
         */
        fun start(context: Context,position: Int) {
            val intent = Intent(context, FeedBackNewActivity::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent);
        }

    }
}
