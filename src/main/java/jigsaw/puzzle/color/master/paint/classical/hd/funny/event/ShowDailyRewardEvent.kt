package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

//显示每日奖励
class ShowDailyRewardEvent
