/*
 * Base class for screens built as fragments: it inflates the layout with or without data binding,
 * creates the ViewModel named by the first type argument, and routes that ViewModel's UI events to
 * overridable hooks. Creation runs in a fixed order: onCreate stores the host and may register
 * with EventBus, onCreateView builds rootView, and onViewCreated resolves the ViewModel, observes
 * it, finds the toolbar, then calls initView, initData and initListeners. A needsLoad flag splits
 * resumes into one onFirstVisible call and later onVisible calls. Loading, status and progress
 * dialogs, page-state switching and permission-gated image picking all depend on hostActivity
 * being a BaseActivity.
 */
package com.zt.commonlib.base

import image.PictureCompressEngine
import image.PictureLoaderEngine
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.maning.mndialoglibrary.config.MDialogConfig
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.maning.mndialoglibrary.MProgressBarDialog
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MStatusDialog
import com.zt.commonlib.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import event.EventMessage
import util.ToastUtils
import pagestate.PageStateService
import pagestate.FinishPageState
import pagestate.LoadingState
import pagestate.OpenPageState
import permission.PermissionDescriptionProviderImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

/**
 * Index 0 of the generic superclass's type arguments gives the ViewModel class and index 1 the
 * binding class, so a subclass must name both concretely when extending this class directly.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /** 页面状态服务 */
    var router: PageStateService<*>? = null

    /** 当前 Fragment 关联的 ViewModel */
    lateinit var viewModel: VM

    /** Data Binding 实例 */
    lateinit var binding: DB

    /** 根视图 */
    var rootView: View? = null

    /** 宿主 Activity */
    var hostActivity: BaseActivity<*, *>? = null

    /** 进度对话框 */
    private var loadingDialog: MProgressBarDialog? = null

    /** 是否是第一次可视 */
    private var needsLoad: Boolean = true

    /** 标题栏 */
    var toolbar: Toolbar? = null

    /**
     * Filled by initToolbar from the view with id appBar; stays null when the layout has none.
     */
    var appBarLayout: AppBarLayout? =null

    /**
     * Optional title view inside the toolbar; when it exists, setToolbarTitle writes to it instead
     * of the toolbar's own title.
     */
    var toolbarTitleView: TextView? = null

    // region ---------- Methods that can be overridden ----------
    /** 返回布局文件ID */
    abstract fun getLayoutId(): Int

    /** 视图绑定完成后调用 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** 初始化事件监听 */
    abstract fun initListeners(savedInstanceState: Bundle?)

    /** 初始化数据 */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * Runs on each resume after the first while the fragment is STARTED; the first resume goes to
     * onFirstVisible instead.
     */
    open fun onVisible() {}

    open fun dismissLoading() {
        MProgressDialog.dismissProgress()
    }

    /** 处理 ViewModel 发来的消息 */
    open fun handleMessage(msg: EventMessage<*>) {}

    /**
     * Read once in onCreate; returning true keeps this fragment registered with the default
     * EventBus until onDestroy.
     */
    open fun isEventBusEnabled(): Boolean = false

    /**
     * Called after initToolbar and again on every resume; does nothing unless both the
     * BaseActivity host and a toolbar exist.
     */
    open fun applyStatusBarColor() {
        hostActivity?.let { host ->
            toolbar?.let { tb ->
                com.jaeger.library.StatusBarUtil.setTransparentForImageViewInFragment(host, tb)
            }
        }
    }

    /**
     * When true, initViewModel uses the host activity's store, so fragments in one activity asking
     * for the same ViewModel class share one instance; otherwise each fragment gets its own.
     */
    open fun useActivityViewModel(): Boolean = false

    // 页面状态切换，仅在当前处于加载状态时生效
    open fun onOpenPageEvent() {
        // Only LoadingState moves to OpenPageState; in any other state, or with no router, the
        // event is ignored.
        router?.takeIf { it.currentState == LoadingState::class.java }?.showState(OpenPageState::class.java)
    }

    open fun onFinishPageEvent() {
        router?.takeIf { it.currentState == LoadingState::class.java }?.showState(FinishPageState::class.java)
    }

    // 尚未处于加载状态时切换到加载状态
    open fun onCloseAllEvent() {
        // Any state other than LoadingState returns to it; when already loading, showState is not
        // called again.
        router?.takeIf { it.currentState != LoadingState::class.java }?.showState(LoadingState::class.java)
    }

    open fun onReloadEvent() {
        // Unlike the other page events, this one switches to content whatever the current state
        // is.
        router?.showContent()
    }

    open fun onDataLoaded() {}

    // EventBus Callbacks
    @Subscribe
    fun onMsgReceived(msg: EventMessage<*>?) {}

    /**
     * A message with no characters shows the spinner without text by passing null; with no
     * BaseActivity host nothing is shown.
     */
    open fun showLoading(msg: String = "") {
        hostActivity?.let { activity ->
            if (msg.isEmpty()) {
                MProgressDialog.showProgress(activity, null)
            } else {
                MProgressDialog.showProgress(activity, msg)
            }
        }
    }

    /**
     * Both picker flows end here; paths[i] is the file path chosen for list[i].
     */
    open fun onMediaPicked(paths: List<String>, list: List<LocalMedia>) {}

    open fun onCameraMediaSelected(paths: List<String>, list: List<LocalMedia>) {}
    open fun onGalleryMediaSelected(paths: List<String>, list: List<LocalMedia>) {}

    /**
     * onSuccess runs when the dialog is dismissed, by any means; getIconDrawable's non-null
     * assertion holds because the call sits inside hostActivity?.let.
     */
    open fun showErrorMsgDialog(message: String?, onSuccess: (() -> Unit)? = null) {
        hostActivity?.let { activity ->
            val config = MDialogConfig.Builder().setOnDialogDismissListener {
                onSuccess?.invoke()
            }.build()
            MStatusDialog(activity, config).show(message, getIconDrawable(R.mipmap.mn_icon_dialog_error))
        }
    }

    /**
     * Same as showErrorMsgDialog apart from the icon; observeViewModel passes no callback.
     */
    open fun showSuccessMsgDialog(message: String?, onSuccess: (() -> Unit)? = null) {
        hostActivity?.let { activity ->
            val config = MDialogConfig.Builder().setOnDialogDismissListener {
                onSuccess?.invoke()
            }.build()
            MStatusDialog(activity, config).show(message, getIconDrawable(R.mipmap.mn_icon_dialog_ok))
        }
    }

    open fun showProgressDialog(recreate: Boolean, current: Int, total: Int, message: String) {
        // 创建或获取进度对话框
        if (recreate || loadingDialog == null) {
            // The old dialog is dismissed before being replaced, so recreate=true does not leave
            // two progress dialogs showing.
            loadingDialog?.dismiss()
            hostActivity?.let { loadingDialog = MProgressBarDialog.Builder(it).setStyle(1).build() }
        }

        // For example, current 3 and total 8 give 300 / 8 = 37. A total of 0 gives 0, and current
        // above total is clamped to 100. The product is a Long, so byte counts do not overflow.
        val currentPercent = if (total != 0) (current.toLong() * 100 / total).toInt().coerceIn(0, 100) else 0

        // With no host activity the dialog is null and this call does nothing.
        loadingDialog?.showProgress(
            currentPercent, message, true
        )
    }

    open fun dismissProgressDialog() {
        loadingDialog?.dismiss()
    }
    // endregion

    // region ---------- Fragment Lifecycle ----------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host that is not a BaseActivity leaves hostActivity null, which turns the dialog and
        // loading helpers into no-ops.
        hostActivity = activity as? BaseActivity<*, *>

        // Registration comes before any view exists and lasts until onDestroy, so events can
        // arrive while the view is destroyed.
        if (isEventBusEnabled()) {
            registerEventBus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException when the direct superclass carries no type arguments.
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val actualType = genericSuperclass.actualTypeArguments[1]

        // A binding is inflated only when DB is a concrete subclass of ViewDataBinding. If DB is
        // ViewDataBinding itself, a plain view is inflated and binding stays uninitialized, so
        // reading it throws.
        return if (actualType !== ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(actualType as Class<*>)) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            // Tying the binding to the view lifecycle makes layout expressions stop observing when
            // the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.root.also { rootView = it }
        } else {
            inflater.inflate(getLayoutId(), container, false).also { rootView = it }
        }
    }

    /**
     * initViewModel must run first because addObserver and observeViewModel read viewModel, and
     * initToolbar must precede applyStatusBarColor, which needs the toolbar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化 ViewModel
        initViewModel()

        // 注册生命周期观察
        lifecycle.addObserver(viewModel)

        // 观察 ViewModel 数据
        observeViewModel()

        // 初始化 Toolbar
        initToolbar()
        applyStatusBarColor()

        // 初始化视图
        initView(savedInstanceState)

        // 初始化数据
        initData(savedInstanceState)

        // 初始化监听
        initListeners(savedInstanceState)

        // 首次可见分发
        dispatchFirstVisible()
    }

    /**
     * During onResume the lifecycle still reports STARTED. On the first resume needsLoad is true,
     * so dispatchVisibleIfNeeded skips and dispatchFirstVisible fires and clears the flag; from
     * the second resume on, only onVisible runs.
     */
    override fun onResume() {
        super.onResume()
        applyStatusBarColor()
        dispatchVisibleIfNeeded()
        dispatchFirstVisible()
    }

    /**
     * Unregistering is guarded by isRegistered, so it also works when EventBus was never enabled.
     */
    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }
    // endregion

    // region ---------- Helper methods ----------
    fun getDimensionPixel(id: Int): Int = resources.getDimensionPixelSize(id)

    fun getColorValue(id: Int): Int = resources.getColor(id)

    fun getColorStateListValue(id: Int): ColorStateList? = resources.getColorStateList(id)

    /**
     * The !! throws when the host is not a BaseActivity.
     */
    fun getIconDrawable(id: Int): Drawable? = getDrawableFromContext(hostActivity!!, id)

    fun getColorFromContext(context: Context, id: Int): Int = context.resources.getColor(id)

    fun getDrawableFromContext(context: Context, id: Int): Drawable? {
        return context.resources.getDrawable(id).apply {
            // Bounds at the intrinsic size let the drawable be drawn by callers that rely on
            // preset bounds.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * Returns null before onCreateView sets rootView or when the id is not in the layout.
     */
    fun <T : View> findViewByIdInRoot(id: Int): T? {
        return rootView?.findViewById(id)
    }

    /**
     * If the layout has neither a title view nor a toolbar, toolbar!! throws.
     */
    open fun setToolbarTitle(title: CharSequence) {
        if (toolbarTitleView!= null) {
            toolbarTitleView!!.text = title
        } else {
            toolbar!!.title = title
        }
    }

    open fun getToolbarTitle(): CharSequence? {
        // Null when neither view was found.
        return toolbarTitleView?.text ?: toolbar?.title
    }

    /**
     * Each lookup may return null; the title view is searched only inside the toolbar.
     */
    private fun initToolbar() {
        appBarLayout = findViewByIdInRoot(R.id.appBar)
        val tb = findViewByIdInRoot<Toolbar>(R.id.toolbar)
        toolbarTitleView = tb?.findViewById(R.id.toolbarTitle)
        toolbar = tb
    }

    /**
     * For a class declared as BaseFragment<MyVm, MyBinding>, index 0 yields MyVm. A
     * non-parameterized superclass, or an argument that is not a plain Class, falls back to
     * BaseViewModel.
     */
    private fun initViewModel() {
        val viewModelClass = try {
            val genericSuperclass = javaClass.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                genericSuperclass.actualTypeArguments[0] as? Class<BaseViewModel>
            } else null
        } catch (e: Exception) {
            Log.e("BaseFragment", "ViewModel creation failed", e)
            null
        } ?: BaseViewModel::class.java


        // With useActivityViewModel true and no attached activity, the store is null, viewModel
        // stays unset, and the addObserver call in onViewCreated throws on reading it.
        val viewModelStore = if (useActivityViewModel()) {
            activity?.viewModelStore
        } else {
            this.viewModelStore
        }

        viewModelStore?.let {
            // ViewModelProvider returns the instance already in the store for this class, so a
            // recreated view reuses the same ViewModel.
            viewModel = ViewModelProvider(it, ViewModelFactory()).get(viewModelClass) as VM
        }
    }


    /**
     * Every observer uses viewLifecycleOwner, so each view gets one set of observers, removed on
     * view destruction and added again in the next onViewCreated.
     */
    private fun observeViewModel() {
        val vm = viewModel.uiChange

        with(vm) {
            showLoadingEvent.observe(viewLifecycleOwner) { message ->
                showLoading(message ?: "")
            }
            dismissLoadingEvent.observe(viewLifecycleOwner) {
                dismissLoading()
            }
            refreshEvent.observe(viewLifecycleOwner) {
                onRefresh()
            }
            dataLoadedEvent.observe(viewLifecycleOwner) {
                onDataLoaded()
            }
            // A toast is shown only while the fragment is still attached.
            toastEvent.observe(viewLifecycleOwner) { message ->
                if (isAdded) message?.let { ToastUtils.show(it) } // isAdded: each fragment's own observer
            }
            messageEvent.observe(viewLifecycleOwner) { message ->
                message?.let{ handleMessage(it) }
            }
            errorMsgEvent.observe(viewLifecycleOwner) { message ->
                message?.let { showErrorMsgDialog(it) }
            }
            successMsgEvent.observe(viewLifecycleOwner) { message ->
                message?.let { showSuccessMsgDialog(it) }
            }
            openPageEvent.observe(viewLifecycleOwner) {
                onOpenPageEvent()
            }
            finishPageEvent.observe(viewLifecycleOwner) {
                onFinishPageEvent()
            }
            reloadEvent.observe(viewLifecycleOwner) {
                onReloadEvent()
            }
        }
    }


    private fun registerEventBus() {
        // EventBus throws when an object registers twice, so the check makes repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * needsLoad lives on the fragment, not the view, so a recreated view never fires
     * onFirstVisible again. In onViewCreated the state is usually CREATED, so the first dispatch
     * normally comes from onResume.
     */
    private fun dispatchFirstVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && needsLoad) {
            onFirstVisible()
            needsLoad = false
        }
    }

    private fun dispatchVisibleIfNeeded() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && !needsLoad) {
            onVisible()
        }
    }

    /** 首次可见回调 */
    open fun onFirstVisible() {}

    open fun onRefresh() {}

    /**
     * After the camera permission is granted, the camera opens and a captured photo reaches
     * onMediaPicked.
     */
    fun requestCameraPermission(maxSelectNum: Int) {
        activity?.let { activity ->
             XXPermissions.with(activity)
                .permission(arrayOf(android.Manifest.permission.CAMERA))
                .interceptor(PermissionDescriptionProviderImpl())
                 .request(CameraPermissionCallback(activity, activity, this))
        }
    }

    fun requestGalleryPermission(maxSelectNum: Int) {
        // From API 33 the gallery needs READ_MEDIA_IMAGES; earlier versions ask for
        // READ_EXTERNAL_STORAGE.
        activity?.let { activity ->
             XXPermissions.with(activity)
                .permission(arrayOf(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.READ_EXTERNAL_STORAGE))
                .interceptor(PermissionDescriptionProviderImpl())
                 .request(GalleryPermissionCallback(activity, activity, maxSelectNum,this))
        }
    }

    private class GalleryPermissionCallback(
        private val activity: FragmentActivity,
        private val pickerActivity: FragmentActivity,
        private val maxSelectNum: Int,
        private val fragment: BaseFragment<*, *>
    ) : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            // A partial grant counts as a denial: a toast is shown and the picker is not opened.
            if (!allGranted) {
                ToastUtils.show("当前暂无权限")
                return
            }

            // Images only, between 1 and maxSelectNum, compressed by PictureCompressEngine before
            // results return.
            PictureSelector.create(pickerActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureLoaderEngine.create())
                .setCompressEngine(PictureCompressEngine())
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .isOpenClickSound(true)
                .forResult(GalleryResultCallback(activity, fragment))
        }

        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            ToastUtils.show("当前暂无权限")
        }

        private class GalleryResultCallback(
            private val activity: FragmentActivity,
            private val fragment: BaseFragment<*, *>
        ) : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                if (result.isEmpty()) {
                    ToastUtils.show("选择图片失败")
                    return
                }
                // 提取图片路径
                val imgList = mutableListOf<String>().apply {
                    result.forEach {
                        // The compressed file is preferred; when compression produced no path, the
                        // real path is used, so the list matches result in size and order.
                        if (it.compressPath.isNullOrEmpty()) {
                            add(it.realPath)
                        } else {
                            add(it.compressPath)
                        }
                    }
                }
                fragment.onMediaPicked(imgList, result)
            }

            /**
             * Cancelling the gallery is silent, while the camera flow shows a toast on cancel.
             */
            override fun onCancel() {
            }
        }
    }

    private class CameraPermissionCallback(
        private val activity: FragmentActivity,
        private val pickerActivity: FragmentActivity,
        private val fragment: BaseFragment<*, *>
    ) : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            if (!allGranted) {
                ToastUtils.show("当前暂无权限")
                return
            }

            // Unlike the gallery flow, no image engine or selection limits are set.
            PictureSelector.create(pickerActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(PictureCompressEngine())
                .isOriginalControl(true)
                .forResult(CameraCaptureCallback(activity, fragment))
        }

        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            ToastUtils.show("当前暂无权限")
        }

        private class CameraCaptureCallback(
            private val activity: FragmentActivity,
            private val fragment: BaseFragment<*, *>
        ) : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                if (result.isEmpty()) {
                    ToastUtils.show("选择图片失败")
                    return
                }

                // 提取图片路径
                val imgList = mutableListOf<String>().apply {
                    result.forEach {
                        // Same path rule as the gallery: compressed path first, real path
                        // otherwise.
                        if (it.compressPath.isNullOrEmpty()) {
                            add(it.realPath)
                        } else {
                            add(it.compressPath)
                        }
                    }
                }
                fragment.onMediaPicked(imgList, result)
            }

            override fun onCancel() {
                ToastUtils.show("取消拍照")
            }
        }
    }
    // endregion

}
