/*
 * Offers one extra hint or partition tool as a dialog built on BottomDialogBase, with all setup
 * done in the init block. The tool is bought either with diamonds or by watching a rewarded ad.
 * isHint picks the icon, the name, the ad placement, and which counter and EventBus refresh event
 * a purchase touches. Button labels are set once at construction from the diamond total and ad
 * readiness, and each click checks both again before acting.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.fenlazo.ad.AdManager

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil

import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n")
class ToolsPurchaseDialog(context: FragmentActivity, isHint: Boolean) :
    BottomDialogBase(context) {

    /**
     * Diamond cost of one tool. The coin label below writes the same number as literal text, so
     * both change together.
     */
    private val TOOL_DIAMOND_PRICE = 30

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_tools_purchase, null, false)
        setContentView(view)

        // The !! makes a view id missing from the layout fail at construction.
        val ivTool = view.findViewById<ImageView>(R.id.iv_tool)!!
        val ivCoinLeft = view.findViewById<ImageView>(R.id.iv_coin_left)!!
        val ivAdRight = view.findViewById<ImageView>(R.id.iv_ad_right)!!
        val tvToolName = view.findViewById<TextView>(R.id.tv_tool_name)!!
        val tvCoin = view.findViewById<TextView>(R.id.tv_coin)!!
        val tvAd = view.findViewById<TextView>(R.id.tv_ad)!!
        val rlCoin = view.findViewById<View>(R.id.rl_coin)!!
        val rlAd = view.findViewById<View>(R.id.rl_ad)!!
        rlCoin.setBackgroundResource(R.drawable.btn_tools_coin)
        // Serves both as the placement queried from AdManager and as the branch key inside the
        // reward callback.
        val placementId: String
        // Example: with 29 diamonds the coin button shows the store text and hides the coin icon.
        // With 30 or more it shows the price.
        if (DiamondUtil.getTotalDiamond() >= TOOL_DIAMOND_PRICE) {
            tvCoin.text = "30 " + context.resources.getString(R.string.coins)
            ivCoinLeft.visibility = View.VISIBLE
        } else {
            tvCoin.text = " " + context.resources.getString(R.string.store)
            ivCoinLeft.visibility = View.GONE
        }

        if (isHint) {
            ivTool.setImageResource(R.drawable.ic_tools_hint_purchase)
            tvToolName.text = context.resources.getString(R.string.autofill_tool)
            placementId = "hint"
        } else {
            ivTool.setImageResource(R.drawable.ic_tools_partition_purchase)
            tvToolName.text = context.resources.getString(R.string.partition_tool)
            placementId = "partition"
        }

        // Ad readiness is read only here. If an ad becomes ready later, the label keeps the
        // loading text, though a click checks readiness again.
        if (AdManager.getInstance().canShow(placementId)) {
            tvAd.text = context.resources.getString(R.string.ad_short)
            ivAdRight.visibility = View.VISIBLE
            rlAd.setBackgroundResource(R.drawable.btn_tools_ad)
        } else {
            tvAd.text = context.resources.getString(R.string.ad_loading)
            ivAdRight.visibility = View.GONE
            rlAd.setBackgroundResource(R.drawable.btn_tools_gray)
        }


        rlCoin.setOnClickListener {
            // The total is read again at click time because it may have changed since the label
            // was set. With too few diamonds, StoreActivity is opened with the items and
            // tools_purchase arguments instead.
            if (DiamondUtil.getTotalDiamond() >= TOOL_DIAMOND_PRICE) {
                // The price is passed as a negative number, and the coin click report is sent only
                // on this path.
                DiamondUtil.consumeDiamond(-TOOL_DIAMOND_PRICE)
                DataReportUtil.getInstance().reportJigsawCoinPurchaseClickEvent()

                if (isHint) {
                    // Calls the same counter methods with 1 that the reward callback below uses
                    // for each tool.
                    TipsUtil.consumeTips((1))
                    EventBus.getDefault().post(RefreshTipEvent())
                } else {
                    SimplifyAccountUtil.consume(1)
                    EventBus.getDefault().post(RefreshSimplifyCountEvent())
                }
            } else {
                StoreActivity.startActivity(context, "items", "tools_purchase")
            }
            // Dismisses on both branches, including after opening the store.
            dismiss()
        }

        rlAd.setOnClickListener {
            // When no ad is ready the click does nothing and the dialog stays open.
            if (AdManager.getInstance().canShow(placementId)) {
                MyAdHelper.showRewardAd(context, placementId) {

                    // Branches on placementId, which isHint already set to match. Only this path
                    // reports a purchase success, with video as the source.
                    if (placementId == "hint") {
                        TipsUtil.consumeTips((1))
                        EventBus.getDefault().post(RefreshTipEvent())
                        DataReportUtil.getInstance().reportHintPurchaseSuccessEvent("video")
                    } else {
                        SimplifyAccountUtil.consume(1)
                        EventBus.getDefault().post(RefreshSimplifyCountEvent())
                        DataReportUtil.getInstance().reportPartPurchaseSuccessEvent("video")
                    }
                }
                // The dialog closes right after the ad is requested, without waiting for the
                // reward callback.
                dismiss()
            }
        }
    }

    /**
     * Returns the same diamond cost that the buttons check and charge.
     */
    fun getToolPrice(): Int {
        return TOOL_DIAMOND_PRICE
    }
}
