package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

/**
 * Re-read on every call: 3 on a tablet (App.isTab()), otherwise 2.
 */
internal val spanCount: () -> Int
    get() = { if (App.isTab()) 3 else 2 }
