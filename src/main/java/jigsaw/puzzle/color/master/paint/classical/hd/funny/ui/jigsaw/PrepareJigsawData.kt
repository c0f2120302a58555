/*
 * Prepares a JigsawFragment's state before the puzzle is shown. It collects finished ids, reads
 * flags and counters from AppSpUtil, and derives level, maximum zoom and a random challenge
 * duration from the row count. The level set in the rows switch is part of the preference keys
 * read right after it, so that switch must come first. It then loads this id's record, reports the
 * entry, builds the view on the main thread and saves progress info with the resulting piece
 * count.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.FileUtil
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  准备拼图所需相关数据
 */
internal suspend fun JigsawFragment.prepareJigsawData(enterTopicKey: String?, svgName: String?) {
    context?.let { FileUtil.checkImageCacheCount(it) }
    userJigsawManager.getAll()?.forEach {
        if (it.imageId.length != 32) {
            finishedIds.add(it.imageId)
        }
    }
    isNewUser = App.isNewUser
    // The saved is_edge_group_open value wins, and edge_group_open_default is only the fallback
    // used when no saved value exists.
    isGroupOpen = AppSpUtil.getIntance().getBoolean(
        "is_edge_group_open",
        AppSpUtil.getIntance().getBoolean("edge_group_open_default", false)
    )
    val maxZoomValue = Ref.FloatRef().apply { element = 1f }
    // Gives 900 to 1140: nextInt(5) returns 0 to 4, then 15 is added and the sum is multiplied by
    // 60.
    videoTime = Random().nextInt(5).let { 15 + it }.times(60)//看视频的时间
    // Row counts other than 6, 8, 10, 12, 15 and 20 leave level and challengeDuration unchanged
    // and keep the maximum zoom at 1f.
    when (rows) {//行数
        6 -> {
            level = 1
            maxZoomValue.element = 1.5f
            challengeDuration = 158 + Random().nextInt(22)//2分38秒+(0~22秒)
        }
        8 -> {
            level = 2
            maxZoomValue.element = 2.0f
            challengeDuration = 324 + Random().nextInt(399)//5分24秒+(0~6分39秒)
        }
        10 -> {
            level = 3
            maxZoomValue.element = 2.5f
            challengeDuration = 1022 + Random().nextInt(806)//17分2秒+(0~13分26秒)
        }
        12 -> {
            level = 4
            maxZoomValue.element = 3.0f
            challengeDuration = 1724 + Random().nextInt(1662)//28分44秒+(0~27分42秒)
        }
        15 -> {
            level = 5
            maxZoomValue.element = 3.5f
            challengeDuration = 3585 + Random().nextInt(3447)//59分45秒+(0~57分27秒)
        }
        20->{
            level = 6
            maxZoomValue.element = 4.0f
            // Gives a duration from 4916 to 19922.
            challengeDuration = 4916 + Random().nextInt(15007)
        }
    }
    // Each key joins level and id, so the reward flags are kept per level and image, e.g. level 2
    // gives is_progress_reward_showed2 + id + 1.
    isProgressRewarded1 = AppSpUtil.getIntance().getBoolean("is_progress_reward_showed" + level + id + "1", false)
    isProgressRewarded2 = AppSpUtil.getIntance().getBoolean("is_progress_reward_showed" + level + id + "2", false)
    isProgressRewarded3 = AppSpUtil.getIntance().getBoolean("is_progress_reward_showed" + level + id + "3", false)
    finishedCount = AppSpUtil.getIntance().getInt("finished_count", 0)
    isUnlockMysteryShowed = AppSpUtil.getIntance().getBoolean("is_unlock_mystery_showed", false)
    // This is read before the write below, so the check at the simplify tip still sees the value
    // from before this visit.
    val enteredHighLevel = AppSpUtil.getIntance().getBoolean("entered_high_level", false)
    if (level >= 3 && !enteredHighLevel) {
        AppSpUtil.getIntance().putBoolean("entered_high_level", true)
    }
    isSimplifyTurnOffConfirmed = AppSpUtil.getIntance().getBoolean("is_simplify_turn_off_confirm", false)

    // id must not be null here or this call throws.
    val userJigsaw = userJigsawManager.queryById(id!!)

    userJigsawManager.updateTs(id)
    if (!isChallenge) {
        // In challenge mode timeContSeconds is not restored from the saved record.
        timeContSeconds = userJigsaw?.timeCount ?: 0//已累积的时间
    }
    if (rows >= 10 && !enteredHighLevel && !isChallenge) {
        if (!intentBean.isShowBonusReward) {
            isShowSimplifyTip = true//显示简化指引
        }
    }
    AppSpUtil.getIntance().putBoolean("enter_jigsaw_level" + level, true)
    //数据上报
    if (intentBean.isSpecial) {
        reportType = "special"
    }
    dailyPath = intentBean.dailyPath
    DataReportUtil.getInstance().reportImageEnterEvent(
        source,
        enterTopicKey ?: "",
        intentBean.categoryKey,
        id,
        level,
        reportType,
        dailyPath,
        intentBean.isSecretImg,//是不是彩蛋
        intentBean.isCollectionType,//是否是合集类
        intentBean.isNew,
        intentBean.remoteSource,
        isToday,
        intentBean.itemType,
        intentBean.itemId
    )
    // View setup runs on the main thread, and the code after this block resumes on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        //显示拼图
        showJigsawAfterLoad(svgName, maxZoomValue)
    }
    // This is read only after showJigsawAfterLoad has built the view.
    val piecesCount = rootView.contentLayout.fixedCount
    // svgName and imgPath must not be null here or this call throws.
    saveProcessInfo(piecesCount,id,svgName!!,rows,imgPath!!,thumbnail,source,enterTopicKey)
}
