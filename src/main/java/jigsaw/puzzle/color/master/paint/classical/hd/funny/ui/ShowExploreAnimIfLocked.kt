/*
 * Plays the explore animation only while the daily mystery is not unlocked.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

internal fun LibraryActivity.showExploreAnimIfLocked() {
    if (!LibraryActivity.isDailyMysteryUnlocked) {
        showExploreAnim()
    }
}
