/*
 * Exercises VipActivity: its carousel of price cards loaded from the server, the pay sheet, and
 * buying a membership that MineActivity then shows. open waits until the price button shows a
 * price, which marks the cards as loaded and one card as centred. pay opens the sheet for that
 * centred card and presses pay, with the method row optional. Toasts and view texts are the only
 * outputs checked.
 */
package com.alneza.anchor.ui.vip

import com.alneza.anchor.idleUntil
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.ui.main.MineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import vipcard.VipCardPriceAdapter
import java.util.concurrent.TimeUnit

/** The price card carousel and paying for a membership (Alipay, wallet). */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    @get:Rule val rule = ServerRule()

    /**
     * The failure message includes the latest toast, since refused payments surface as toasts.
     */
    private fun waitFor(cond: () -> Boolean) =
        idleUntil(message = { "not met in 10 s; toast: " + ShadowToast.getTextOfLatestToast() }, done = cond)

    /**
     * Null when the id is not found under v.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)?.text?.toString()

    private fun open(): VipActivity {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // A "¥" prefix appears once a card is centred and its price has been applied to the
        // button.
        waitFor { text(vip.window.decorView, R.id.tv_open)!!.startsWith("¥") }
        return vip
    }

    /** Opens the pay sheet for the centred card, picks a row (0: none) and pays. */
    private fun pay(vip: VipActivity, row: Int) {
        val decor = vip.window.decorView
        // Idling after the tap lets the pay sheet attach to the decor view before its rows are
        // looked up.
        decor.findViewById<View>(R.id.tv_open).performClick()
        ShadowLooper.idleMainLooper()
        // Row 0 skips choosing a method, which pay uses to test the missing-method refusal.
        if (row != 0) decor.findViewById<View>(row).performClick()
        decor.findViewById<View>(R.id.btn_pay).performClick()
    }

    @Test
    fun cardsLoadAndTheSnappedCardIsHighlightedWithItsDetails() {
        rule.login()
        // My page opens the screen.
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        // On My page the same id tv_open is the entry to VipActivity.
        mine.findViewById<View>(R.id.tv_open).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
        val vip = open()
        val decor = vip.window.decorView
        val list = decor.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as VipCardPriceAdapter
        // The server offers three cards; the first, the monthly one at 29.90, starts centred.
        assertEquals(3, adapter.itemCount)
        assertEquals("月度会员 · 30天", text(decor, R.id.tv_vip_name))
        assertEquals("¥29.90 立即开通", text(decor, R.id.tv_open))
        // The highlight is applied after the carousel settles, so the test waits for it instead of
        // asserting at once.
        waitFor { adapter.selectedDrawables[0] == adapter.checkIconRes }
        // Swipe one card on: the next card snaps to the centre and takes over the highlight and details.
        list.smoothScrollBy(150, 0)
        waitFor { text(decor, R.id.tv_open) == "¥79.90 立即开通" }
        assertEquals("季度会员 · 90天", text(decor, R.id.tv_vip_name))
        assertEquals("开通后90天内畅享会员权益", text(decor, R.id.tv_video_duration))
        waitFor { adapter.selectedDrawables[1] == adapter.checkIconRes }
        // The card that lost the centre goes back to the normal background.
        assertEquals(adapter.normalBackgroundRes, adapter.selectedDrawables[0])
    }

    @Test
    fun payChecksAndRefusedPayments() {
        rule.login()
        // Before the cards load no card is centred: paying only says so.
        val early = Robolectric.buildActivity(VipActivity::class.java).create().get()
        early.findViewById<View>(R.id.tv_open).performClick()
        // The refusal toast is checked without waiting, since it comes straight from the tap.
        assertEquals("请先选择会员套餐", ShadowToast.getTextOfLatestToast())

        val vip = open()
        val decor = vip.window.decorView
        pay(vip, 0)
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())
        // The sheet shows the centred monthly card's price per month.
        assertEquals("29.90/月", text(decor, R.id.tv_vip_money))
        // The balance line fills in after the sheet opens, so it is waited for.
        waitFor { text(decor, R.id.tv_cashier_balance) == "（可用余额：¥0.00）" }
        // Alipay (the stand-in) answers unpaid.
        decor.findViewById<View>(R.id.rl_zfb_pay).performClick()
        decor.findViewById<View>(R.id.btn_pay).performClick()
        // Only the trailing 6001 of the toast is checked.
        waitFor { ShadowToast.getTextOfLatestToast().orEmpty().endsWith("6001") }
        // The wallet holds nothing.
        pay(vip, R.id.rl_cashier_pay)
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足，请选择其他支付方式" }
        // A refused payment leaves the screen open.
        assertTrue(!vip.isFinishing)
    }

    @Test
    fun walletWithBalancePaysAndGrantsTheMembership() {
        // The balance is set on the server before login; 100.0 covers the 79.90 quarterly price.
        rule.server.setBalance("13800138000", 100.0)
        rule.login()
        val vip = open()
        vip.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollBy(150, 0)
        waitFor { text(vip.window.decorView, R.id.tv_open) == "¥79.90 立即开通" }
        pay(vip, R.id.rl_cashier_pay)
        // A successful payment closes the screen.
        waitFor { vip.isFinishing }
        // My page now names the membership bought, and this screen offers a renewal.
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        // A freshly built MineActivity loads the profile again and names the quarterly membership.
        waitFor { text(mine.window.decorView, R.id.tv_vip_name) == "季度会员" }
        assertEquals("立即续费", text(mine.window.decorView, R.id.tv_open))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tv_video_duration).visibility)
        val again = open()
        // The reopened screen centres the first card again, now labelled as a renewal.
        assertEquals("¥29.90 立即续费", text(again.window.decorView, R.id.tv_open))
    }
}
