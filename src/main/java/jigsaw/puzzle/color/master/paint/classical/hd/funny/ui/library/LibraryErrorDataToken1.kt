/*
 * Gson type token whose generic supertype supplies LibraryData as a reflectable Type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import com.google.gson.reflect.TypeToken

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData

class LibraryErrorDataToken1 : TypeToken<LibraryData>()
