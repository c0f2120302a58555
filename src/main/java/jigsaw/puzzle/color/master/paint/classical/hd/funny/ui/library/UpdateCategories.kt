package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData

/**
 * Rebuilds the category tabs from [data], leaving out the collection category.
 */

 fun LibraryFragment.updateCategories(data: CategoryData) {
     categoryList.clear()
     for (bean in data.categoryList) {
         // The list is cleared first so a repeated call does not add the same categories twice.
         if("COLLECTION" != bean.key){
             categoryList.add(bean)
         }
     }
     initMagicIndicator(categoryList)
 }
