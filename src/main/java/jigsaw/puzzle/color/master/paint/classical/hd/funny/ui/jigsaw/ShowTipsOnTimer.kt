/*
 * Sets the tips interval to 30 and starts the hint icon animation.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

private fun JigsawFragment.showTipsOnTimer(){
    showTipsAnimInterval = 30
    showTipsAnim(rootView.ivHint, 1f, .8f, 5, 1000)
}
