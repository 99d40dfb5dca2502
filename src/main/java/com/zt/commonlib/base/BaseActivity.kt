/*
 * Ties a screen to its view model. The type arguments, found by reflection, choose the binding
 * mode and the view model class, and ViewModelFactory builds the model. The model's UIChange
 * LiveData then drive toasts, the loading dialog, the status dialogs and refresh stops. It also
 * owns the EventBus registration and a progress-bar dialog, and releases both in onDestroy.
 * Picture picking runs from withPermission through PictureSelector to ImageResult, which calls
 * onImageSelected.
 */
package com.zt.commonlib.base

import image.PictureCompressEngine
import image.PictureLoaderEngine
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.maning.mndialoglibrary.MProgressBarDialog
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MStatusDialog
import com.maning.mndialoglibrary.config.MDialogConfig
import com.zt.commonlib.R
import permission.PermissionDescriptionProviderImpl
import org.greenrobot.eventbus.EventBus
import util.ToastUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The base of every screen. In onCreate it sets the layout (a binding when DB is a generated
 * binding class), makes the view model of the first type argument, sets up the toolbar and the
 * status bar, follows the view model's UI events, then calls initData, initView and initListener in
 * that order (initView may read what initData set). The first resume calls lazyLoadData, every later
 * one lazyResumeData.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Reading it when the layout was set without a binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DB

    lateinit var viewModel: VM

    val mContext: Context
        get() = this

    val mActivity: AppCompatActivity
        get() = this

    /** The layout's R.id.toolbar, if it has one. */
    var toolbar: Toolbar? = null
        private set

    private var toolbarTitleView: TextView? = null

    private var progressDialog: MProgressBarDialog? = null

    /**
     * Cleared by the first onResume, which sends that call to lazyLoadData and every later one to
     * lazyResumeData.
     */
    private var firstResume = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initListener(savedInstanceState: Bundle?)

    abstract fun initData(savedInstanceState: Bundle?)

    /** True registers the screen with EventBus from onCreate to onDestroy. */
    open fun useEventBus(): Boolean = false

    /** Screens whose top image runs under the status bar offset it here (after the layout is set). */
    open fun initStatusBar() {}

    /** The first resume: the screen's first data load. */
    open fun lazyLoadData() {}

    /** Every resume after the first. */
    open fun lazyResumeData() {}

    /** A list load ended: screens with a refresh layout stop it here. */
    open fun dismissRefreshLoading() {}

    /** The pictures picked by selectImageCamera or selectImageGallery; paths[i] belongs to list[i]. */
    open fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DB's class, or null when a subclass passes a type variable, which also leads to the
        // plain layout.
        val bindingClass = typeArgument(1)
        if (bindingClass != null && bindingClass != ViewDataBinding::class.java &&
            ViewDataBinding::class.java.isAssignableFrom(bindingClass)
        ) {
            mBinding = DataBindingUtil.setContentView(this, layoutId())
            // Lets LiveData used in the layout's binding expressions update the views and stop
            // with the screen's lifecycle.
            mBinding.lifecycleOwner = this
        } else {
            // DB is ViewDataBinding itself: a plain layout, and mBinding stays unset.
            setContentView(layoutId())
        }
        // The view model must exist before it observes the lifecycle and before observeUiChange
        // reads its events.
        initViewModel()
        lifecycle.addObserver(viewModel)
        // Runs after the content is set, since it looks the toolbar up in the layout.
        initToolbar()
        initStatusBar()
        observeUiChange()
        // EventBus rejects a second registration of the same object, hence the check.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData(savedInstanceState)
        initView(savedInstanceState)
        initListener(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            lazyLoadData()
        } else {
            lazyResumeData()
        }
    }

    override fun onDestroy() {
        // Unregisters whenever registered, including when a subclass registered itself without
        // useEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Runs before super so the dialog's window does not outlive the activity.
        dismissProgressDialog()
        super.onDestroy()
    }

    /** The title goes to the toolbar's own title view when the layout has one. */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        toolbarTitleView?.text = title
    }

    @JvmOverloads
    open fun showLoading(msg: String = "") {
        // An empty text is passed on as null.
        MProgressDialog.showProgress(this, msg.ifEmpty { null })
    }

    open fun dismissLoading() {
        MProgressDialog.dismissProgress()
    }

    /** A short-lived dialog with the "done" icon; block runs when it closes, however it closes. */
    @JvmOverloads
    open fun showSuccessMsgDialog(msg: String?, block: (() -> Unit)? = null) {
        showStatusDialog(msg, R.mipmap.mn_icon_dialog_ok, block)
    }

    @JvmOverloads
    open fun showErrorMsgDialog(msg: String?, block: (() -> Unit)? = null) {
        showStatusDialog(msg, R.mipmap.mn_icon_dialog_error, block)
    }

    /** A bar at current of total (in percent) with message; recreate starts a new dialog. */
    open fun showProgressDialog(recreate: Boolean, current: Int, total: Int, message: String) {
        if (recreate || progressDialog == null) {
            progressDialog?.dismiss()
            progressDialog = MProgressBarDialog.Builder(this).setStyle(1).build()
        }
        // Computed in Long so large counts do not overflow, e.g. current 3 of total 8 gives 300 /
        // 8 = 37. A total of 0 or less gives 0, and other results are held to 0..100.
        val percent = if (total > 0) (current.toLong() * 100 / total).toInt().coerceIn(0, 100) else 0
        progressDialog?.showProgress(percent, message, true)
    }

    open fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    fun getDimensionById(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

    /** Takes one photo (after the camera permission); the result arrives in onImageSelected. */
    fun selectImageCamera() {
        withPermission(Manifest.permission.CAMERA) {
            PictureSelector.create(this@BaseActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(PictureCompressEngine())
                .isOriginalControl(true)
                .forResult(ImageResult(this@BaseActivity))
        }
    }

    /** Picks up to max pictures from the album; the result arrives in onImageSelected. */
    fun selectImageGallery(max: Int) {
        // From TIRAMISU on, album pictures need READ_MEDIA_IMAGES in place of
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        withPermission(permission) {
            PictureSelector.create(this@BaseActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureLoaderEngine.create())
                .setCompressEngine(PictureCompressEngine())
                .setMaxSelectNum(max)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .forResult(ImageResult(this@BaseActivity))
        }
    }

    /** Runs [granted] once [permission] is granted; otherwise says that it is missing. */
    private fun withPermission(permission: String, granted: () -> Unit) {
        XXPermissions.with(this)
            .permission(permission)
            .interceptor(PermissionDescriptionProviderImpl())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // allGranted is false when only part of the request was granted; then the
                    // toast shows and granted does not run.
                    if (allGranted) granted() else ToastUtils.show("当前暂无权限")
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtils.show("当前暂无权限")
                }
            })
    }

    /** Hands picked pictures on to onImageSelected, each by its compressed path if any. */
    private class ImageResult(private val activity: BaseActivity<*, *>) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // An empty result counts as a failed pick, and onImageSelected is not called.
            if (result.isEmpty()) {
                ToastUtils.show("选择图片失败")
                return
            }
            val paths = result.map { if (it.compressPath.isNullOrEmpty()) it.realPath else it.compressPath }
            activity.onImageSelected(paths, result)
        }

        override fun onCancel() {}
    }

    private fun showStatusDialog(msg: String?, icon: Int, block: (() -> Unit)?) {
        // The dismiss listener runs block whether the dialog timed out or was closed.
        val config = MDialogConfig.Builder().setOnDialogDismissListener { block?.invoke() }.build()
        MStatusDialog(this, config).show(msg, resources.getDrawable(icon, theme))
    }

    private fun initViewModel() {
        @Suppress("UNCHECKED_CAST")
        val modelClass = (typeArgument(0) as? Class<VM>) ?: BaseViewModel::class.java as Class<VM>
        // ViewModelProvider returns the model already stored for this activity and class, so the
        // factory runs only when none exists yet, e.g. not again after a rotation.
        viewModel = ViewModelProvider(this, ViewModelFactory()).get(modelClass)
    }

    /** The layout's toolbar becomes the action bar (for options menus) with a back arrow. */
    private fun initToolbar() {
        val tb = findViewById<Toolbar>(R.id.toolbar) ?: return
        toolbar = tb
        toolbarTitleView = tb.findViewById(R.id.toolbarTitle)
        // Only a window without an action bar takes the toolbar, since setSupportActionBar throws
        // when the theme already supplies one.
        if (supportActionBar == null) {
            setSupportActionBar(tb)
        }
        // With its own title view the toolbar's built-in title would show the text twice.
        supportActionBar?.setDisplayShowTitleEnabled(toolbarTitleView == null)
        tb.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // A tap on the back arrow acts like the system back.
        tb.setNavigationOnClickListener { onBackPressed() }
    }

    private fun observeUiChange() {
        with(viewModel.uiChange) {
            toastEvent.observe(this@BaseActivity) { ToastUtils.show(it) }
            // A null loading text is shown as an empty one.
            showLoadingEvent.observe(this@BaseActivity) { showLoading(it ?: "") }
            dismissLoadingEvent.observe(this@BaseActivity) { dismissLoading() }
            loadFinishedEvent.observe(this@BaseActivity) {
                dismissLoading()
                dismissRefreshLoading()
            }
            // Null messages open no dialog.
            errorMsgEvent.observe(this@BaseActivity) { msg -> msg?.let { showErrorMsgDialog(it) } }
            successMsgEvent.observe(this@BaseActivity) { msg -> msg?.let { showSuccessMsgDialog(it) } }
            result.observe(this@BaseActivity) { ToastUtils.show(it) }
        }
    }

    /** The class given as type argument index of BaseActivity, wherever it sits in the hierarchy. */
    private fun typeArgument(index: Int): Class<*>? {
        // Starts at the concrete subclass and climbs the hierarchy.
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == BaseActivity::class.java) {
                // Take class A : B() and class B : BaseActivity<M, D>(). A's superclass B is not
                // parameterized, so the loop climbs to B, whose superclass BaseActivity<M, D>
                // gives M for index 0.
                return type.actualTypeArguments[index] as? Class<*>
            }
            // Reaching Object, whose superclass is null, ends the loop with null.
            val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return null
            type = raw.genericSuperclass
        }
        return null
    }
}
