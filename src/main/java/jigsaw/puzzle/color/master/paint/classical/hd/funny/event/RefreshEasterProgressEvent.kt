package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

//复活节刷新进度
class RefreshEasterProgressEvent
