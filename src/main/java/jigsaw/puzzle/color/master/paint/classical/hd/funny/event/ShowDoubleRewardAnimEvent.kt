package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

//显示双倍奖励动画
class ShowDoubleRewardAnimEvent
