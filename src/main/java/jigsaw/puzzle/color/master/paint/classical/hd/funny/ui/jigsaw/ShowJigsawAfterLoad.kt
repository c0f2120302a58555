/*
 * Builds the puzzle view once the data is ready. Non-VIP users get the ad view. After an error
 * state, the resource-loading flag chooses between initialising the model and the view; otherwise
 * the view is initialised. The zoom limit is then applied, a sign-dialog event may be posted and
 * the recommend list is requested.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ReadyToShowSignDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * 加载完数据后显示拼图内容
 */
internal fun JigsawFragment.showJigsawAfterLoad(
    svgName: String?,
    maxZoomValue: Ref.FloatRef
) {
    if (App.vipLevel < 1) {//假如不是vip
        initAdView()
    }
    App.isJigsawEntered = true
    if (LibraryActivity.isShowErrorStateLayout){//如果是从失败状态进来的
        if (intentBean.isResourceLoading){
            initJigsawModel()
        }else{
            initJigsawView(intentBean, svgName)
        }

    }else{
        initJigsawView(intentBean, svgName)
    }
    rootView.zoomLayout.setMaxZoomValue(maxZoomValue.element)
    if (LibraryActivity.isShowSinDialog){
        EventBus.getDefault().post(ReadyToShowSignDialog())
    }
    getRecommendList()
}
