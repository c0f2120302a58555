package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffRegion

/**
 * Gson type token for the difference region map.
 */
class DiffRegionMapType : TypeToken<HashMap<String, DiffRegion>>()
