/*
 * A centred consent popup that presents the terms-of-service and privacy-policy texts and lets the
 * user accept them or leave the app. Each of the two titles is drawn in the primary colour and
 * made tappable in both text blocks. Tapping a title loads institution data through AppViewModel
 * and opens the matching URL in SystemWebViewActivity. A toggle row flips the isAgreed flag, which
 * gates the confirm button: only then is the popup dismissed and consentCall run. Cancel exits the
 * whole app.
 */
package com.alneza.anchor.dialog

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.CenterPopupView
import com.alneza.anchor.R
import com.alneza.anchor.ui.app.AppViewModel
import com.alneza.anchor.ui.web.SystemWebViewActivity
import util.ToastUtils
import spannable.addClickSpan
import spannable.addColorSpan
import spannable.makeLinkClickable

class DialogPolicy(context: Context, val consentCall: (() -> Unit)?) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_policy
    }

    /**
     * Lazy, so the lookup is deferred until first use inside onCreate, after the popup has
     * inflated dialog_policy; resolving it earlier would search a view tree without these ids.
     */
    private val tvPolicyContent by lazy {
        findViewById<TextView>(R.id.tv_policy_content)
    }

    private val btnSure by lazy {
        findViewById<TextView>(R.id.btn_policy_sure)
    }

    private val btnCancel by lazy {
        findViewById<TextView>(R.id.btn_policy_cancel)
    }

    private val tvAgree by lazy {
        findViewById<TextView>(R.id.tv_agree)
    }

    private val ivAgree by lazy {
        findViewById<ImageView>(R.id.iv_agree)
    }

    private val btnAgree by lazy {
        findViewById<LinearLayout>(R.id.btn_agree)
    }

    /**
     * Starts false, so the confirm button refuses until the user taps the agree row once; flipped
     * only by btnAgree.
     */
    private var isAgreed = false

    override fun onCreate() {
        super.onCreate()
        // The two titles are both format arguments of the content template and the targets passed
        // to addClickSpan/addColorSpan, so they have to be the same strings for the spans to line
        // up with the inserted text.
        val weiTuo = context.getString(R.string.app_terms_service)
        val yinsiQuan = context.getString(R.string.app_privacy_policy)
        val contentText = context.getString(
            R.string.text_policy_content,
            weiTuo,
            yinsiQuan
        )
        val spannableString =
            SpannableString(contentText).apply {
                addClickSpan(weiTuo,object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Institution data is requested on every tap rather than cached here, and
                        // the page opens only when the callback delivers it; the terms link reads
                        // serviceProtocolUrl.
                        AppViewModel.getInstance().loadSzrOemInstitution{
                            SystemWebViewActivity.start(
                                context,
                                it.serviceProtocolUrl.toString(),
                                context.getString(R.string.app_terms_service2)
                            )
                        }
                    }
                })
                addColorSpan(weiTuo,ColorUtils.getColor(R.color.colorPrimary))
                addClickSpan(yinsiQuan,object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Same flow as the terms link, but it reads privacyProtocolUrl and uses
                        // the second privacy title as the page title.
                        AppViewModel.getInstance().loadSzrOemInstitution{
                            SystemWebViewActivity.start(
                                context,
                                it.privacyProtocolUrl.toString(),
                                context.getString(R.string.app_privacy_policy2)
                            )
                        }
                    }
                })
                addColorSpan(yinsiQuan,ColorUtils.getColor(R.color.colorPrimary))
            }

        tvPolicyContent.text = spannableString
        tvPolicyContent.makeLinkClickable()

        // The second block uses text_policy_content2 with the same two titles; the identical
        // formatted text is reused as the toast shown when confirming without agreement.
        val agreeText = context.getString(
            R.string.text_policy_content2,
            weiTuo,
            yinsiQuan
        )
        val agreeSpannable =
            SpannableString(agreeText).apply {
                addClickSpan(weiTuo,object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppViewModel.getInstance().loadSzrOemInstitution{
                            SystemWebViewActivity.start(
                                context,
                                it.serviceProtocolUrl.toString(),
                                context.getString(R.string.app_terms_service2)
                            )
                        }
                    }
                })
                addColorSpan(weiTuo,ColorUtils.getColor(R.color.colorPrimary))
                addClickSpan(yinsiQuan,object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppViewModel.getInstance().loadSzrOemInstitution{
                            SystemWebViewActivity.start(
                                context,
                                it.privacyProtocolUrl.toString(),
                                context.getString(R.string.app_privacy_policy2)
                            )
                        }
                    }
                })
                addColorSpan(yinsiQuan,ColorUtils.getColor(R.color.colorPrimary))
            }

        tvAgree.text = agreeSpannable
        tvAgree.makeLinkClickable()

        btnSure.setOnClickListener {
            // Dismisses first and then runs the optional callback; a null consentCall just closes
            // the popup.
            if (isAgreed) {
                dismiss()
                consentCall?.invoke()
            } else {
                ToastUtils.show(context.getString(R.string.text_policy_content2, weiTuo, yinsiQuan))
            }
        }
        btnCancel.setOnClickListener {
            // Declining does not just close the popup, it ends the whole application.
            AppUtils.exitApp()
        }
        btnAgree.setOnClickListener {
            // Toggles the flag and swaps the check icon in the same branch, so the picture always
            // matches isAgreed.
            if (isAgreed) {
                isAgreed = false
                ivAgree.setImageResource(R.drawable.icon_check_unagree)
            } else {
                isAgreed = true
                ivAgree.setImageResource(R.drawable.icon_check_agree)
            }
        }
    }
}
