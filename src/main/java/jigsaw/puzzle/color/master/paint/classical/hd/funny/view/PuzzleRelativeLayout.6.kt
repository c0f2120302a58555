package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Vibrator
import android.util.Log
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PieceFrameBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import listener.PieceActionListener

class PuzzleRelativeLayout : ConstraintLayout, TouchListener.OnActionCallBackListener, PieceActionListener,
    ScaleGestureDetector.OnScaleGestureListener {
    private val showPieceAnim = ValueAnimator()
    private val hidePieceAnim = ValueAnimator()
    private var ivLeft = 40
    private var ivTop = 0
    private var rows = 0
    private var scale = 0f
    private var maxPieceWidth: Float = 0f
    private var maxPieceHeight: Float = 0f
    private var mainScope: LifecycleCoroutineScope? = null
    private var inPoolPieceList: ArrayList<PuzzlePiece> = ArrayList()
    private var pathList = ArrayList<MyPathBean>()
    private var pathRectList = ArrayList<RectF>()
    private lateinit var jsonMap: HashMap<String, PieceFrameBean>

    private fun splitBitmap(bitmap: Bitmap): ArrayList<PuzzlePiece> {
        // rows must be positive: this division runs before the try, so rows of 0 throws out of the
        // method instead of returning an empty list.
        val rectWidth = initedWidth / rows
        val imagePieceList = ArrayList<PuzzlePiece>(rows * rows)
        val fileName = "piece/atlas-${rows * rows}.webp"
        val atlasBitmap: Bitmap?
        try {
            val options = BitmapFactory.Options()
            // originScale is both the decode sample size and the divisor for every frame
            // coordinate, so it must be at least 1; 0 divides by zero, the catch swallows it and
            // the result is an empty list.
            options.inSampleSize = originScale
            val tempTime = System.currentTimeMillis()
            atlasBitmap = BitmapFactory.decodeStream(context.assets.open(fileName), null, options)
            if(atlasBitmap==null){
                return ArrayList()
            }

            Log.d("splitbitmap---", "decodeStream ${System.currentTimeMillis()-tempTime}")

            val pieceCount = rows * rows
            for (i in 0 until pieceCount) {
                val pieceFrameKey = "jigsaw-${pathList[i].index + 1}"
                // A missing frame entry stops the loop and returns only the pieces built so far,
                // so the result can hold fewer than rows * rows pieces.
                val frameBean = jsonMap[pieceFrameKey] ?: return imagePieceList
                val piecCord = Bitmap.createBitmap(frameBean.w / originScale, frameBean.h / originScale, Bitmap.Config.ARGB_8888)
                val tempCanvas = Canvas(piecCord)
                val paint: Paint? = Paint()
                paint!!.color = Color.BLACK
                paint.style = Paint.Style.FILL //实心
                paint.isFilterBitmap = true
                paint.isAntiAlias = true
                paint.isDither = true
                bitmap.density = atlasBitmap.density
                val rectPath: Path? = pathList[i].path
                val bound: RectF = pathRectList[i]
                val matrix: Matrix = Matrix()
                val dx = -bound.left
                val dy = -bound.top
                matrix.postTranslate(dx, dy)

                // transform() shifts the shared path in place, so the path stored on the piece is
                // already in piece-local coordinates; running the split again over the same
                // pathList would shift it a second time.
                rectPath?.transform(matrix)//包含负片误差，需要对path轨迹进行修正
                tempCanvas.drawPath(rectPath!!, paint)
                // Order matters: the black path fill comes first so that SRC_IN keeps image pixels
                // only inside the piece outline.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                //在tempCanvas，源文件不变，只是画出来其中部分,左闭右开
                tempCanvas.drawBitmap(
                    bitmap, Rect(
                        frameBean.sx / originScale,
                        frameBean.sy / originScale,
                        frameBean.sx / originScale + frameBean.sw / originScale,
                        frameBean.sy / originScale + frameBean.sh / originScale
                    ),
                    Rect(0, 0, frameBean.w / originScale, frameBean.h / originScale), paint
                )
                // The xfermode is cleared so the atlas overlay draws over the whole piece bitmap
                // rather than being masked by the outline.
                paint.setXfermode(null)
                tempCanvas.drawBitmap(
                    atlasBitmap, Rect(
                        frameBean.x / originScale,
                        frameBean.y / originScale,
                        frameBean.x / originScale + frameBean.w / originScale,
                        frameBean.y / originScale + frameBean.h / originScale
                    ),
                    Rect(0, 0, frameBean.w / originScale, frameBean.h / originScale), null
                )
                val imagePiece = PuzzlePiece(context)
                imagePiece.piece = piecCord
                imagePiece.setImageBitmap(piecCord)
                //设置碎片初始坐标
                val tempX = frameBean.sx / originScale * scale + ivLeft
                val tempY = frameBean.sy / originScale * scale + ivTop
                //保存碎片位置坐标
                imagePiece.xCord = tempX
                imagePiece.yCord = tempY
                //保存碎片宽高
                imagePiece.pieceWidth = frameBean.sw.toFloat()/originScale
                imagePiece.pieceHeight = frameBean.sh.toFloat()/originScale
                //设置图片编号
                imagePiece.imgIndex = pathList[i].index
                imagePiece.path = pathList[i].path!!
                imagePiece.rect = pathRectList[i]
                //设置碎片id
                imagePiece.id = pathList[i].index + 10
                //设置碎片最大宽高
                if (maxPieceHeight < imagePiece.pieceHeight) {
                    maxPieceHeight = imagePiece.pieceHeight
                }
                if (maxPieceWidth < imagePiece.pieceWidth) {
                    maxPieceWidth = imagePiece.pieceWidth
                }
                //设置碎片是否是边界碎片
                val cols = imagePiece.imgIndex % rows
                val rowss = imagePiece.imgIndex / rows
                if (cols == rows - 1 || rowss == rows - 1 || cols == 0 || rowss == 0) {
                    imagePiece.isEdge = true
                }
                //左边
                val leftBounceWidth = rectWidth / 4
                if (frameBean.sx  <= cols * rectWidth - leftBounceWidth) {
                    imagePiece.isLeftBulge = true
                }
                //右边
                if ((frameBean.sx + frameBean.sw ) > (cols + 1) * rectWidth + leftBounceWidth) {
                    imagePiece.isRightBulge = true
                }
                //上边
                if (frameBean.sy  <= rowss * rectWidth  - leftBounceWidth) {
                    imagePiece.isTopBulge = true
                }
                //下边
                if ((frameBean.sy + frameBean.sh  ) > (rowss + 1) * rectWidth  + leftBounceWidth) {
                    imagePiece.isBottomBulge = true
                }
                //设置碎片页布局参数
                val imagePieceLayoutParams = LayoutParams(
                    (imagePiece.pieceWidth * scale).toInt(),
                    (imagePiece.pieceHeight * scale).toInt()
                )
                imagePiece.layoutParams = imagePieceLayoutParams
                imagePieceList.add(imagePiece)
            }
            // Both bitmaps are recycled only when the loop completes, so the caller must not draw
            // the source bitmap after a full split.
            bitmap.recycle()
            atlasBitmap.recycle()
            return imagePieceList
        } catch (e: Exception) {
            return ArrayList()
        }

    }

    private fun splitBitmap2(bitmap: Bitmap): ArrayList<PuzzlePiece> {
        val rectWidth = initedWidth / rows
        val imagePieceList = ArrayList<PuzzlePiece>(rows * rows)
        val fileName = "piece/atlas-${rows * rows}.webp"
        try {
            val options = BitmapFactory.Options()
            options.inSampleSize = originScale
            //使用BitmapRegionDecoder，每次选择一部分
            val inputStream = context.assets.open(fileName)

            val tempTime = System.currentTimeMillis()
            // Each piece's atlas area is decoded separately here, instead of decoding the whole
            // atlas once.
            val decoder: BitmapRegionDecoder? = BitmapRegionDecoder.newInstance(
                inputStream,
                false
            )
            Log.d("splitbitmap---", "initDecoder ${System.currentTimeMillis()-tempTime}")


            val pieceCount = rows * rows
            for (i in 0 until pieceCount) {
                val pieceFrameKey = "jigsaw-${pathList[i].index + 1}"
                val frameBean = jsonMap[pieceFrameKey] ?: return imagePieceList
                val assistRect = Rect(
                    frameBean.x / originScale,
                    frameBean.y / originScale,
                    frameBean.x / originScale + frameBean.w / originScale,
                    frameBean.y / originScale + frameBean.h / originScale
                )
                val tempTime = System.currentTimeMillis()
                // When the decoder or the region is null, the !! on the density below throws, and
                // the catch returns an empty list.
                val c_gallery_test = if(decoder!=null) decoder.decodeRegion(
                    assistRect,
                    null
                ) else null
                Log.d("splitbitmap---", "decodeRegion ${System.currentTimeMillis()-tempTime}")
                //不可变的Bitmap，无法作为canvas的bitmap
                val startTime = System.currentTimeMillis()
                val piecCord = Bitmap.createBitmap(
                    frameBean.w / originScale,
                    frameBean.h / originScale,
                    Bitmap.Config.ARGB_8888
                )

                val tempCanvas = Canvas(piecCord)

                val paint: Paint? = Paint()
                paint!!.color = Color.BLACK
                paint.style = Paint.Style.FILL //实心
                paint.isFilterBitmap = true
                paint.isAntiAlias = true
                paint.isDither = true

                bitmap.density = c_gallery_test?.density!!

                val rectPath = pathList[i].path
                val bound = pathRectList[i]
                //去除负片误差
                val matrix = Matrix()
                val dx = 0f-bound.left
                val dy = 0f-bound.top
                matrix.postTranslate(dx, dy)
                rectPath?.transform(matrix)//包含负片误差，需要对path轨迹进行修正
                tempCanvas.drawPath(rectPath!!, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                //在tempCanvas，源文件不变，只是画出来其中部分,左闭右开
                tempCanvas.drawBitmap(
                    bitmap, Rect(
                        frameBean.sx / originScale,
                        frameBean.sy / originScale,
                        frameBean.sx / originScale + frameBean.sw / originScale,
                        frameBean.sy / originScale + frameBean.sh / originScale
                    ),
                    Rect(0, 0, frameBean.w / originScale, frameBean.h / originScale), paint
                )
                paint.setXfermode(null)
                // A null source rect draws the whole decoded region, scaled into the piece bounds.
                tempCanvas.drawBitmap(
                    c_gallery_test!!,
                    null,
                    Rect(0, 0, frameBean.w/originScale,  frameBean.h /originScale),
                    null
                )

                val imagePiece = PuzzlePiece(context)
                imagePiece.piece = piecCord
                imagePiece.setImageBitmap(piecCord)
                //设置碎片初始坐标
                val tempX = frameBean.sx/originScale * scale+ ivLeft
                val tempY = frameBean.sy/originScale* scale+ ivTop
                //保存碎片位置坐标
                imagePiece.xCord = tempX
                imagePiece.yCord = tempY
                //保存碎片宽高
                imagePiece.pieceWidth = frameBean.sw.toFloat()/originScale
                imagePiece.pieceHeight = frameBean.sh.toFloat()/originScale
                //设置图片编号
                imagePiece.imgIndex = pathList[i].index
                imagePiece.path = pathList[i].path!!
                imagePiece.rect = pathRectList[i]
                //设置碎片id
                imagePiece.id = pathList[i].index+10
                //设置碎片最大宽高
                if (maxPieceHeight < imagePiece.pieceHeight) {
                    maxPieceHeight = imagePiece.pieceHeight
                }
                if (maxPieceWidth < imagePiece.pieceWidth) {
                    maxPieceWidth = imagePiece.pieceWidth
                }
                //设置碎片是否是边界碎片
                val cols = imagePiece.imgIndex%rows
                val rowss = imagePiece.imgIndex/rows
                if(cols ==rows-1||rowss ==rows-1 || cols==0 || rowss==0){
                    imagePiece.isEdge=true
                }
                //左边
                val leftBounceWidth = rectWidth/4
                if (frameBean.sx  <=
                    cols * rectWidth - leftBounceWidth) {
                    imagePiece.isLeftBulge = true
                }
                //右边
                if ((frameBean.sx + frameBean.sw ) > (cols + 1) * rectWidth + leftBounceWidth) {
                    imagePiece.isRightBulge = true
                }
                //上边
                if (frameBean.sy <=
                    rowss *  rectWidth -leftBounceWidth) {
                    imagePiece.isTopBulge = true
                }
                //下边
                if ((frameBean.sy + frameBean.sh ) > (rowss + 1) * rectWidth  + leftBounceWidth) {
                    imagePiece.isBottomBulge = true
                }

                //设置碎片页布局参数
                val imagePieceLayoutParams =
                    LayoutParams(
                        (imagePiece.pieceWidth * scale).toInt(),
                        (imagePiece.pieceHeight * scale).toInt()
                    )
                imagePiece.layoutParams = imagePieceLayoutParams
                imagePieceList.add(imagePiece)

                Log.d("splitbitmap---", "other  ${System.currentTimeMillis()-startTime}")
            }
        } catch (e: Exception) {
            return ArrayList()
        }
        return imagePieceList
    }

    private fun showCenterPieces() {
        val tempPieceList = mutableListOf<PuzzlePiece>()
        for (puzzlePiece in inPoolPieceList) {
            if(puzzlePiece.isHide==true){
                // The flag is cleared before the fade starts, so these pieces already count as
                // shown while they fade in.
                puzzlePiece.isHide = false
                tempPieceList.add(puzzlePiece)
            }
        }
        if(tempPieceList.size>0){
            // Both animators are cancelled first so a running hide fade cannot overwrite the alpha
            // this show fade sets.
            showPieceAnim.cancel()
            hidePieceAnim.cancel()
            showPieceAnim.duration = 500
            showPieceAnim.removeAllUpdateListeners()
            showPieceAnim.addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                for (puzzlePiece in tempPieceList) {
                    puzzlePiece.alpha = alpha
                }
            }
            showPieceAnim.start()
        }
    }

    private fun showCleanAnim(puzzlePieces:List<PuzzlePiece>){
        if(puzzlePieces.isEmpty()) return
        // Runs from 2 down to 1 over 300 ms.
        val cleanAniam = ValueAnimator.ofFloat(2f, 1f)
        cleanAniam.addUpdateListener { animation ->
            for (puzzlePiece in puzzlePieces) {
                changeLight(puzzlePiece, animation.animatedValue as Float)
            }
        }
        val set = AnimatorSet()
        set.play(cleanAniam)
        set.duration = 300
        set.addListener(object : AnimatorListenerAdapter() {})
        set.start()
    }
    private fun showFixedAudio(soundId:Long){
        // Does nothing while mainScope is null.
        mainScope?.launch(Dispatchers.Default) { fixedAudioBlock(soundId,this@PuzzleRelativeLayout) }
    }
    fun showVibrate() {
        try {
            // Get instance of Vibrator from current Context
            val  vibrator=getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                // Vibrate for 20 milliseconds
                if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
                    val effect = com.iabtcf.decoder.a_2.c()
                    if(effect!=null)  vibrator.vibrate(effect)
                }else vibrator.vibrate(20)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun sortAndBring2Front() {
        // false sorts before true, so pieces that are not hidden come first and, within each
        // group, unselected ones come before selected ones.
        inPoolPieceList.sortWith(compareBy<PuzzlePiece> { it.isHide }.thenBy {
            it.isSelected
        })
        // Each bringToFront puts that piece above all earlier ones, so the last piece in the
        // sorted list draws topmost.
        for (puzzlePiece in inPoolPieceList) {
            puzzlePiece.bringToFront()
        }
    }

    /**
     * Orders pieces ring by ring from the outside inward; within a ring they keep their order in
     * dataList. With rows 4, ring 0 is every index in row or column 0 or 3, and ring 1 is 5, 6, 9
     * and 10.
     */
    private fun spiralSort(dataList: List<PuzzlePiece>): List<PuzzlePiece> {
        val spiralList = mutableListOf<PuzzlePiece>()
        if(dataList.isEmpty()) return spiralList
        // 当前圈的起始与结束行列
        var top1 = 0
        var bottom1 = rows - 1
        // Flags from an earlier call are reset first, so no piece is skipped.
        dataList.forEach {
            it.isSpiralSorted = false
        }
        // 由外向内逐圈遍历，直到遍历完所有元素
        while (true) {
            Log.d("spiralSort", "第 $top1 圈  ， startIndex $top1,endIndex $bottom1")

            for (puzzlePiece in dataList) {
                val left = puzzlePiece.imgIndex % rows
                val top = puzzlePiece.imgIndex / rows
                // Stops the loop once the rings run past the grid, for example when dataList holds
                // indices outside rows * rows.
                if (top1 < 0 || bottom1 < 0) return spiralList
                if((left==top1||left==bottom1||top==top1||top==bottom1) && !puzzlePiece.isSpiralSorted){
                    Log.d("spiralSort", "index ${puzzlePiece.imgIndex}")
                    puzzlePiece.isSpiralSorted=true
                    spiralList.add(puzzlePiece)
                    // Returning as soon as every piece is placed keeps the outer while loop finite
                    // for a full grid.
                    if(spiralList.size == dataList.size) return spiralList
                }

            }

            // 更新边界
            top1++
            bottom1--
        }
    }

    internal fun startFlickerAnim(view: ImageView?){
        if(view==null) return
        // A null view is ignored; the value runs from 2 to 1 over 300 ms.
        val flickerAniam = ValueAnimator.ofFloat(2f, 1f)
        flickerAniam.addUpdateListener { animation -> changeLight(view, animation.animatedValue as Float) }
        val set = AnimatorSet()
        set.play(flickerAniam)
        set.duration = 300
        set.addListener(object : AnimatorListenerAdapter() {})
        set.start()
    }

    private var originScale = 0
    internal var initedWidth = 0
}
