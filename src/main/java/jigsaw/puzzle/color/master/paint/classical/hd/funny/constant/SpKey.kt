/*
 * Holds the string keys for small saved values: flags, counters, timestamps, cached user info,
 * daily state and the sound, vibration and edge-grouping settings. Each constant is only a key;
 * the value's type and default are decided wherever it is read or written. Keys must stay unique
 * and keep their spelling, since a changed string no longer reaches data saved under the old one.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.constant

object SpKey {
    /**
     * 首次安装时的版本号
     */
    const val VERSION_CODE_FIRST_INSTALL = "version_code_first_install"

    const val KEY_RECEIVED = "key_received"

    const val KEY_DIFFICULTY_ROWS = "difficulty_rows"

    const val LOSE_BACK_VIDEO_COUNT = "lose_back_video_count"
    /**
     * Its value ends in _ts, which marks a timestamp; it sits next to the video count above.
     */
    const val LAST_BACK_VIDEO_DIALOG_SHOW_TS = "last_back_video_dialog_show_ts"

    /*进入拼图页面后存储的拼图图片信息*/
    const val KEY_PROCESS_IMG_INFO = "process_img_info"

    /*进入拼图页面不同创建拼图的方式*/
    const val KEY_JIGSAW_ORIGIN_PARAMS = "jigsaw_origin_params"

    /*用户数据是否已同步*/
    const val KEY_IS_USER_DATA_SYNCED = "is_user_data_synced"
    /**
     * Its value differs from KEY_IS_USER_DATA_SYNCED only by the today_ part, so the two flags are
     * stored apart.
     */
    const val KEY_IS_TODAY_USER_DATA_SYNCED = "is_today_user_data_synced"

    /*用户信息缓存*/
    const val KEY_USER_ID = "user_id"
    const val KEY_USER_NAME = "user_name"
    const val KEY_USER_HEADER = "user_header"
    const val KEY_IS_DAILY_ENTER = "is_daily_enter"
    const val KEY_IS_EDGE_GROUP_OPEN = "is_edge_group_open"
    const val KEY_EDGE_GROUP_OPEN_DEFAULT = "edge_group_open_default"
    /**
     * The stored key contains first, which the constant's name leaves out; only the value counts
     * when the entry is looked up.
     */
    const val KEY_IS_DAILY_IMAGE_FINISHED = "is_daily_image_first_finished"
    const val KEY_IS_FIRST_PIECE_DRAG = "is_first_piece_drag"

    /*pop float缓存的key*/
    const val IS_MATCH_HEADER_CLICKED = "is_match_header_clicked"
    const val IS_GAME_FLOAT_SHOWED = "is_game_float_showed"

    //今日每日图片id
    const val KEY_DAILY_TODAY_IMG_ID = "daily_today_img_id"

    //每日礼物是否已领取
    const val KEY_IS_DAILY_GIFT_RECEIVED = "is_daily_gift_received"

    //是否签到
    const val KEY_IS_SING_TODAY = "is_sing_today"

    /**
     * Its value keeps a key_ prefix that the neighbouring values drop.
     */
    const val KEY_DIFF_LEVEL_SKIP = "key_diff_level_skip"

    const val KEY_IS_SOUND_OPEN = "is_sound_open"
    const val KEY_IS_VIBRATION_OPEN = "is_vibration_open"

    /*是否已经点击了每日谜题的tab*/
    const val KEY_IS_DAILY_TAB_CLICKED = "is_daily_tab_clicked"
    const val KEY_NEW_COLLECTION_DOT_SHOWED = "new_collection_dot_showed"
    const val COLLECTION_LAST_SHOW_DATA = "collection_last_show_data"
    /**
     * The six ach_ keys are aligned and each holds a separate achievement entry.
     */
    const val KEY_ACH_PUZZLE     = "ach_puzzle"
    const val KEY_ACH_MATCH      = "ach_match"
    const val KEY_ACH_SPEED      = "ach_speed"
    const val KEY_ACH_CHECK_IN   = "ach_check_in"
    const val KEY_ACH_CREATE     = "ach_create"
    const val KEY_ACH_MONTHLY_CHALLENGE = "ach_monthly_challenge"

    /*发现不同*/
    const val KEY_FLOAT_LIBRARY_MYSTERY_MSG_COUNT = "float_library_mystery_msg_count"
    const val KEY_FLOAT_LIBRARY_MYSTERY_MSG_SHOWED = "float_library_mystery_msg_showed"
    const val DIFF_ALL_LEVEL_FINISHED = "diff_all_level_finished"
    const val DIFF_LEVEL_COUNT = "diff_level_count"
    const val DIFF_PIECE_OPTIMIZATION = "diff_piece_optimization"
    const val KEY_IS_PROGRESS_REWARD_SHOWED = "is_progress_reward_showed"
    /**
     * Its value names a count of subscription dialog shows.
     */
    const val SUBS_DIALOG_SHOW_COUNT = "subs_dialog_show_count"

    /**
     * 今日图库奖励是否已展示
     */
    const val KEY_IS_TODAY_LIBRARY_REWARD_SHOWED = "is_today_library_reward_showed"

    /**
     * 增加一个量级的过渡难度
     */
    const val KEY_CHALLENGE_DIFFICULTY_LEVEL_NORMAL = "challenge_difficulty_level_normal"
}
