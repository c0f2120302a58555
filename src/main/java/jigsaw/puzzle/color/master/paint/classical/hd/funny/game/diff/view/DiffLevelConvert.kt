/*
 * Copies a level between its DiffImageBean form and its DiffLevelBean database form, in both
 * directions. Only id, collectionId and the resource string carry over, stored as zipResource on
 * the database side. Every other field of the new object keeps whatever its no-argument
 * constructor gives it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DiffLevelBean

class DiffLevelConvert {
    companion object {
        fun convert2DbBean(bean: DiffImageBean): DiffLevelBean {
            val diffLevelBean = DiffLevelBean()
            diffLevelBean.id = bean.id
            diffLevelBean.zipResource = bean.resource
            diffLevelBean.collectionId = bean.collectionId
            return diffLevelBean
        }

        fun convert2ImageBean(levelBean: DiffLevelBean): DiffImageBean {
            val bean = DiffImageBean()
            bean.id = levelBean.id
            bean.resource = levelBean.zipResource
            bean.collectionId = levelBean.collectionId
            return bean
        }
    }
}
