package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

//首页广告条去广告点击
class MainPageRemoveAdsEvent
