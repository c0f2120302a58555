/*
 * A Gson type token for parsing JSON into a CategoryData.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import com.google.gson.reflect.TypeToken

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData

 class CategoryDataTypeToken : TypeToken<CategoryData>()
