package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

//成就解锁
class AchUnlockedEvent
