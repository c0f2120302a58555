package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

//显示进度奖励
class ShowJigsawProgressRewardEvent
