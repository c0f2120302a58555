/*
 * Mutable data holder for the settings of one puzzle launch, covering image resources, category
 * and collection membership, daily and challenge players, and item identity. Every property has a
 * default, so an instance built with no arguments is usable and callers set only what they need.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import java.io.Serializable

/**
 * Java serialization writes every non-transient property, so the list stored in collectionImages
 * must itself be serializable or writing the object fails.
 */
class JigsawIntentBean : Serializable {
    var id: String = ""
    var cost: Int = 0
    var isHot: Boolean = false
    var resource: String = ""
    var isNew: Boolean = false
    var thumbnail: String = ""
    var isDaily: Boolean = false
    var isToday: Boolean = false
    var onlineDate: String = ""
    var source: String = ""
    var categoryId: String = ""
    var categoryKey: String = ""
    var paymentSource: String = ""
    var rows: Int = 0
    var svgName: String = ""
    var collectionImages: List<String>? = null
    var collectionId: String = ""
    var isCollectionType: Boolean = false
    var collectionRes: String = ""
    var name: String = ""
    var isSecretImg: Boolean = false
    var collectionSource: String = ""
    /**
     * Unlike the other strings, which default to empty, this starts as "past".
     */
    var dailyPath: String = "past"
    var isShowBonusReward: Boolean = false
    var userName: String = ""
    var userHeader: String = ""
    var opponentName: String = ""
    var opponentHeader: String = ""
    /**
     * Both levels start at 1 rather than 0.
     */
    var playerLevel: Int = 1
    var opponentLevel: Int = 1
    var isChallenge: Boolean = false
    var timeCount: Int = 0
    var isResourceLoading: Boolean = false
    /**
     * Defaults to -1, while every other Int property starts at 0 or 1.
     */
    var activity: Int = -1
    var activityIcon: String = ""
    var challengeSource: String = ""
    /**
     * Declared nullable with an empty default, so it may hold null as well as empty.
     */
    var remoteSource: String? = ""
    var isSkipEnterAd: Boolean = false
    var isQuit: Boolean = false
    var isSpecial: Boolean = false
    var magicCollectionId: String? = ""
    var itemType: String = ""
    var itemId: String = ""
    var isAutoUnlockCollection: Boolean = false

    /**
     * Builds text from id through name only, skipping categoryKey and every property declared
     * after name.
     */
    override fun toString(): String {
        return "JigsawIntentBean(id='$id', cost=$cost, isHot=$isHot,"+
               " resource='$resource', isNew=$isNew, thumbnail='$thumbnail', "+
               "isDaily=$isDaily, isToday=$isToday, onlineDate='$onlineDate', "+
               "source='$source', categoryId='$categoryId', paymentSource='$paymentSource', "+
               "rows=$rows, svgName='$svgName', collectionImages=$collectionImages, "+
               "collectionId='$collectionId', isCollectionType=$isCollectionType, "+
               "collectionRes='$collectionRes', name='$name')"
    }

}
