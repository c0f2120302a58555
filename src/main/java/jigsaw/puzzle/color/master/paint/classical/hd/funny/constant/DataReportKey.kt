/*
 * Holds the fixed string names of reported events, plus the parameter name KEY_ID, grouped under
 * short notes by app area: puzzles, purchases, ads, daily puzzles, find-the-difference,
 * achievements, notifications and test-build errors. Every member is a const val, so each string
 * is copied into the code that uses it, and changing a value changes that code without any edit
 * there. The object has no state and no methods, so there is no call order to keep. Nothing here
 * checks that values are unique, so a new key needs a string not already listed.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.constant

/**
 * 数据上报事件key
 */
object DataReportKey {

    /**
     * 冷启动完成，数据上报key
     */
    const val DATA_REPORT_STARTUP_FINISH = "startup_finish"

    //首页-图片展示
    const val DATA_HOME_DATE_SHOW = "home_img_show"
    /**
     * A parameter name, not an event name; its value is the short generic string id, so it must
     * not be reused as an event.
     */
    const val KEY_ID = "id"

    //金币变化
    const val USER_ASSETS = "user_assets"

    //限定入口点击
    const val STORY_COLLECTION_ENTER = "story_collection_enter"

    //难度选择回调
    const val CHOICE_DIFFICULTY_STAY = "choice_difficulty_stay"

    //金币购买
    const val USER_DIAMOND_PURCHASE = "user_diamond_purchase"

    //拼图购买
    const val PURCHASE_CLICK = "app_purchase_click"

    /**
     * Names an error event for the jigsaw recommend flow; it has no note of its own and sits
     * between the purchase keys and the editing keys.
     */
    const val JIGSAW_RECOMMEND_ERROR = "jigsaw_recommend_error"

    //拼图开始编辑
    const val IMAGE_CREATE = "image_create"

    //图片点击
    const val IMAGE_CLICK = "image_click"

    //图片曝光
    const val IMAGE_IMPRESSION = "image_impression"

    //拼图中退出拼图
    const val JIGSAW_SAVED = "jigsaw_saved"

    //拼图完成
    const val JIGSAW_FINISHED = "jigsaw_finished"

    //删除拼图
    const val JIGSAW_DELETED = "jigsaw_deleted"

    //使用拆分拼图道具
    const val PART_USED = "part_used"

    //购买拼图拆分道具成功
    const val PART_PURCHASE_SUCCESS = "part_purchase_success"

    //购买拼图拆分道具失败
    const val PART_PURCHASE_FAILURE = "part_purchase_failure"

    //购买拼图提示道具点击
    const val HINT_PURCHASE_CLICK = "hint_purchase_click"

    //购买拼图提示道具成功
    const val HINT_PURCHASE_SUCCESS = "hint_purchase_success"

    //购买拼图提示道具失败
    const val HINT_PURCHASE_FAILURE = "hint_purchase_failure"

    /**
     * Follows the hint keys without a note; its value is group_used, separate from the part_used
     * item event above.
     */
    const val GROUP_USED = "group_used"

    //合集购买点击
    const val COLLECTION_PURCHASE_CLICK = "collection_purchase_click"


    //金币购买点击
    const val JIGSAW_COIN_PURCHASE_CLICK = "jigsaw_coin_purchase_click"

    //合集购买成功
    const val COLLECTION_PURCHASE_SUCCESS = "collection_purchase_success"

    //合集购买失败
    const val COLLECTION_PURCHASE_FAILURE = "collection_purchase_failure"

    /**
     * Ends in _stay, like CHOICE_DIFFICULTY_STAY, but it is a separate event with its own string.
     */
    const val JIGSAW_PROGRESS_STAY = "jigsaw_progress_stay"

    const val IMAGE_RESTART = "image_restart"

    /**
     * Its value image_delete differs from JIGSAW_DELETED's jigsaw_deleted, so the two stay
     * separate events.
     */
    const val IMAGE_DELETE = "image_delete"

    const val IMAGE_FAVORITE = "image_favorite"

    //历史拼图点击
    const val IMAGE_ENTER = "image_enter"

    //历史拼图退出
    const val IMAGE_EXIT = "image_exit"

    //我的拼图-更多图片-导入其他拼图
    const val MORE_PUZZLE_CLICK = "more_puzzle_click"

    //故事集合页面点击跳转图片完成拼图后的返回页面
    const val COLLECTION_JUMP = "collection_jump"

    //Collection页面点击
    const val COLLECTION_ENTER = "collection_enter"

    //拼图结果页点击,保存
    const val SAVE_CLICK = "save_click"

    //拼图结果页点击,分享
    const val SHARE_CLICK = "share_click"

    //商店页点击提示进入购买
    const val STORE_ENTER = "store_enter"

    //颜色选择
    const val COLOR_CHOOSE = "color_choose"

    //提示使用
    const val HINT_USED = "hint_used"

    //擦使用
    const val CLEAN_USED = "clean_used"

    //眼睛使用
    const val EYE_USED = "eye_used"

    //移除广告点击
    const val REMOVE_ADS_ITEM_CLICK = "remove_ads_item_click"

    //用户中心头像购买成功
    const val AVATAR_PURCHASE_SUCCESSFUL = "avatar_purchase_successful"

    //首次拖动拼图
    const val FIRST_PIECE_DRAG = "first_piece_drag"

    //scheme 跳转类型
    const val SCHEME_URL_CLICK = "scheme_url_click"

    /**
     * Has no note; victory_try is its exact value.
     */
    const val VICTORY_TRY = "victory_try"

    //登陆验证成功
    const val FIREBASE_LOGIN = "firebase_login"

    //进入故事集合界面
    const val BOTTOM_TAB_COLLECTION_CLICK = "bottom_tab_collection_click"

    //触发抽卡机会
    const val DRAW_CHANCE = "draw_chance"

    //抽卡
    const val DRAW_CARDS = "draw_cards"

    /**
     * Has no note and no prefix that ties it to a feature group; the value is failure_retry as
     * written.
     */
    const val FAILURE_RETRY = "failure_retry"

    //底部弹窗导流点击
    const val BANNER_CLICK = "banner_click"

    /**
     * Pairs with BANNER_CLICK above by name but has its own value, banner_add.
     */
    const val BANNER_ADD = "banner_add"

    //章节内部抽盒
    const val BOX_CLAIM = "box_claim"

    /**
     * Has no note; it belongs with the aeo_ image-count keys further down.
     */
    const val AEO_IMAGE_2_DAY_1 = "aeo_image_2_day_1"

    /**
     * Its value drops the underscores that AEO_IMAGE_2_DAY_1 keeps (image3_day2, not
     * image_3_day_2), so the string must be copied exactly and not built from the constant's name.
     */
    const val AEO_IMAGE_3_DAY_2 = "aeo_image3_day2"

    //拼图进度完成率
    const val AEO_FINISH_HIGHLEVEL4_7DAYS = "aeo_finish_highlevel4_7days"
    /**
     * Each aeo_finish key is a separate event whose value mixes a difficulty or count with a day
     * span, such as highlevel3 with 7days or easy3 with 3days.
     */
    const val AEO_FINISH_HIGHLEVEL3_7DAYS = "aeo_finish_highlevel3_7days"
    const val AEO_FINISH_HIGHLEVEL = "aeo_finish_highlevel"
    const val AEO_FINISH_MEDIUM_2 = "aeo_finish_medium_2"
    const val AEO_FINISH_EASY_3 = "aeo_finish_easy_3"
    const val AEO_FINISH_HARD_1 = "aeo_finish_hard_1"
    const val AEO_FINISH_30_7DAYS = "aeo_finish_30_7days"
    const val AEO_FINISH_20_7DAYS = "aeo_finish_20_7days"
    const val AEO_FINISH_EASY3_3DAYS = "aeo_finish_easy3_3days"
    const val AEO_FINISH_MEDIUM2_3DAYS = "aeo_finish_medium2_3days"
    const val AEO_FINISH_HARD1_3DAYS = "aeo_finish_hard1_3days"

    //拼图次数
    const val AEO_IMAGE_80_DAY_0 = "aeo_image_80_day_0"
    /**
     * Like AEO_IMAGE_80_DAY_0, it writes count and day with underscores between every part.
     */
    const val AEO_IMAGE_1_DAY_1 = "aeo_image_1_day_1"

    //进入收藏页面
    const val MAGIC_COLLECTION_ENTER = "magic_collection_enter"

    //奖励领取
    const val MAGIC_COLLECTION_REWARD = "magic_collection_reward"

    //分享
    const val MAGIC_COLLECTION_SHARE = "magic_collection_share"

    //奖励获取
    const val REWARD_ACQUIRE = "reward_acquire"

    /*订阅*/
    //订阅对话框点击
    const val ADS_DIALOG_CLICK = "ads_dialog_click"

    //订阅对话框显示
    const val ADS_DIALOG_SHOW = "ads_dialog_show"

    //广告弹窗展示
    const val INTERSTITIAL_AD_SHOW = "interstitial_ad_show"

    //广告弹窗关闭
    const val INTERSTITIAL_AD_SKIP = "interstitial_ad_skip"
    /**
     * Has no note; it belongs with the interstitial show and skip keys above.
     */
    const val INTERSTITIAL_AD_TIMING = "interstitial_ad_timing"

    //标签点击
    const val CATEGORY_CLICK = "category_click"

    //边缘分组开关
    const val EDGE_GROUP_SWITCH = "edge_group_switch"

    //声音开关
    const val SOUND_SWITCH = "sound_switch"

    //振动开关
    const val VIBRATION_SWITCH = "vibration_switch"

    /*每日谜题*/
    const val DAILY_LIST_ENTER = "daily_list_enter"
    const val DAILY_MYSTERY_GIFT_ENTER = "daily_mystery_gift_enter"
    const val DAILY_MYSTERY_PLAY_CLICK = "daily_mystery_play_click"

    /*发现不同*/
    const val GAME_FIND_DIFF_CLICK = "game_find_diff_click"
    /**
     * Is listed under the find-the-difference group, although its value names the jigsaw match
     * game.
     */
    const val GAME_JIGSAW_MATCH_CLICK = "game_jigsaw_match_click"
    const val DIFF_GAME_ENTER = "diff_game_enter"
    const val DIFF_GAME_RESTART = "diff_game_restart"
    const val DIFF_GAME_SKIP = "diff_game_skip"
    const val DIFF_HINT_USE = "diff_hint_use"
    const val DIFF_LIVE_GET = "diff_live_get"
    const val DIFF_GAME_FINISH = "diff_game_finish"
    const val DIFF_GAME_NEXT_LEVEL_CLICK = "diff_game_next_level_click"
    const val DIFF_GAME_EXIT = "diff_game_exit"

    /*每日成就*/
    const val ACHIEVEMENT_ENTER = "achievement_enter"
    const val ACHIEVEMENT_REWARD_ACQUIRE = "achievement_reward_acquire"

    /*拼图商店*/
    const val LIBRARY_STORE_CLICK = "library_store_click"

    /*新人任务*/
    const val DAILY_GOALS_CLAIM = "daily_goals_claim"
    /**
     * Its value is mixed case, dailyRewards_claim, unlike the lower-case keys around it; string
     * matching is case-sensitive, so it must be kept exactly as written.
     */
    const val DAILY_REWARDS_CLAIM = "dailyRewards_claim"
    const val SIGN_7_REWARD_CLAIM = "sign_7_reward_claim"
    const val EVENT_REWARD_CLAIM = "event_reward_claim"

    /**拼图道具配对*/
    const val MAGIC_ITEM_CLICK = "magic_item_click"
    const val MATCH_CLICK = "match_click"
    const val MATCH_PLAY_CLICK = "match_play_click"
    const val MATCH_START = "match_start"
    const val MATCH_FINISHED = "match_finished"
    const val MATCH_ENTER = "match_enter"
    const val SPECIAL_MISSION_CLAIM = "special_mission_claim"

    /*主页悬浮入口点击、展示次数*/
    const val MAIN_FLOAT_CLICK = "main_float_click"
    const val MAIN_FLOAT_SHOW = "main_float_show"

    /*通知点击*/
    const val NOTIFICATION_CLICK = "notification_click"
    const val NOTIFICATION_SHOW = "notification_show"
    /**
     * Is listed under the notification group, although its value names a difficulty screen.
     */
    const val DIFFICULTY_ENTER = "difficulty_enter"

    /*push原生弹窗展示、点击打开数*/
    const val PUSH_NATIVE_SHOW = "push_native_show"
    const val PUSH_NATIVE_OPEN = "push_native_open"
    /**
     * Follows the push keys without a note; its value is tab_game_click.
     */
    const val TAB_GAME_CLICK = "tab_game_click"

    /**
     * 测试版更新拼图片完成状态异常
     */
    const val TEST_UPDATE_FINISHED_STATE_ERROR = "test_update_finished_state_error"

    /**
     * 测试版更新拼图碎片偏移量异常
     */
    const val TEST_UPDATE_PIECE_OFFSET_ERROR = "test_update_piece_offset_error"
}
