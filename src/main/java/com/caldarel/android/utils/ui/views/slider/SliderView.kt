/*
 * Shows two images split by a vertical divider that the user drags sideways; the divider's x sets
 * the width of overlayContainer. A line, plus two arrows until the first drag, is drawn over the
 * images. setUpImages must run before any touch reaches ACTION_UP or ACTION_MOVE, because the
 * touch handler dereferences the block with !!. The divider position and the touched flag are
 * written back into the Block, so binding the same Block again restores the divider instead of
 * recentring it. Gestures that are mostly vertical are handed back to a scrolling ancestor.
 */
package com.caldarel.android.utils.ui.views.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GalleryBinding
import app.binding.TextItemBinding
import app.extensions.showCopyrightAuthors
import app.media.ImageLoader
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.utils.AndroidUtils
import kotlin.math.abs

class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: GalleryBinding = GalleryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Binds to the same root as binding, so both bindings look up views in one inflated hierarchy.
     */
    private val copyrightBinding = TextItemBinding.bind(binding.root)
    private var block: Block? = null

    /**
     * The divider's x in this view's coordinates; updateSliderPosition keeps it equal to
     * block.xPosition.
     */
    private var lineX = 0f
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Adds the absolute distance from the touch-down point on every MOVE, so it grows with the
     * number of events, not just with distance.
     */
    private var horizontalDelta = 0f
    private var dragStartOffset = 0f
    private var dragging = false
    private var showArrows = true

    private val linePaint: Paint
    private val arrowFillPaint: Paint
    private val arrowStrokePaint: Paint

    init {

        // ViewGroups skip onDraw by default, and the divider drawn there would never appear
        // without this.
        setWillNotDraw(false)

        val strokeWidth = AndroidUtils.dpToPx(2f).toFloat()

        linePaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            this.strokeWidth = strokeWidth
        }

        // Half the line width, used as the arrow outline width. For example, at density 3, 2dp is
        // 6px, so arrows get a 3px outline and corners rounded with radius 6px.
        val w = strokeWidth / 2

        arrowFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.strokeWidth = w
            color = Color.YELLOW
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(strokeWidth)
        }

        arrowStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.strokeWidth = w
            color = Color.BLACK
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(strokeWidth)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Pins the left image to the full screen width.
        val params = binding.imageLeft.layoutParams
        params.width = AndroidUtils.getScreenWidth()
        binding.imageLeft.layoutParams = params

        setOnTouchListener { v, event ->
            if (parent != null) {
                val grandParent = parent.parent
                // Null when there is no grandparent; in that case every event is consumed at the
                // final true and nothing else happens.
                val greatGrandParent = if (grandParent != null) {
                    parent.parent.parent
                } else {
                    grandParent
                }
                if (greatGrandParent != null) {

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Stops the scrolling ancestor from stealing the gesture, and
                            // returning true makes the following MOVE and UP events arrive here.
                            greatGrandParent.requestDisallowInterceptTouchEvent(true)
                            touchDownX = event.x
                            touchDownY = event.y
                            horizontalDelta = 0f
                            dragStartOffset = 0f
                            dragging = true
                            return@setOnTouchListener true
                        }
                        MotionEvent.ACTION_UP -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                            greatGrandParent.requestDisallowInterceptTouchEvent(false)
                            if (dragging) {
                                // A drag that ends with UP sets the divider to the lift-off x and
                                // hides the arrows for good.
                                updateSliderPosition(event.x.toInt())
                                showArrows = false
                                block!!.isTouched = true
                            }
                            dragging = false
                            return@setOnTouchListener true
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                            greatGrandParent.requestDisallowInterceptTouchEvent(false)
                            dragging = false
                            return@setOnTouchListener true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            parent.requestDisallowInterceptTouchEvent(true)
                            touchX = event.x
                            touchY = event.y
                            // Worked example: touch-down at (100,100), first MOVE at (104,130):
                            // 4*2=8 is less than 30, so the gesture goes to the parent. A MOVE at
                            // (110,112) instead gives 20, which is not less than 12, so the drag
                            // continues.
                            horizontalDelta += abs(touchX - touchDownX)
                            val verticalDelta = abs(touchY - touchDownY)
                            // Mostly vertical gesture: hand it back to the scrolling parent
                            if (horizontalDelta * 2 < verticalDelta) {
                                parent.requestDisallowInterceptTouchEvent(false)
                                dragging = false
                                // dragging is now false, so the UP that follows will not move the
                                // divider.
                                return@setOnTouchListener false
                            }
                            updateSliderPosition(event.x.toInt())
                            showArrows = false
                            block!!.isTouched = true
                            return@setOnTouchListener true
                        }
                        else -> {
                            return@setOnTouchListener true
                        }
                    }
                }
            }
            true
        }

        // Centres the divider before any block exists; setUpImages later replaces this position.
        updateSliderPosition(AndroidUtils.getScreenWidth() / 2)
    }

    /**
     * Stores x in lineX and the block, and narrows overlayContainer to x pixels; setting
     * layoutParams triggers a new layout. For example, x=540 gives a 540px-wide overlay.
     */
    private fun updateSliderPosition(x: Int) {
        lineX = x.toFloat()
        block?.xPosition = x

        val params = binding.overlayContainer.layoutParams
        params.width = x
        binding.overlayContainer.layoutParams = params
        invalidate()
    }

    /**
     * Draws beneath the children, so the line is covered by the images where they overlap it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLine(canvas)
        if (showArrows) {
            drawArrows(canvas)
        }
    }

    /**
     * Runs after the children are drawn, so this pass puts the line and arrows on top of the
     * images.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawLine(canvas)
        if (showArrows) {
            drawArrows(canvas)
        }
    }

    private fun drawLine(canvas: Canvas) {
        canvas.drawLine(lineX, binding.imageContainer.y, lineX, binding.imageContainer.height.toFloat(), linePaint)
    }

    private fun drawArrows(canvas: Canvas) {
        // The arrows are centred on imageContainer, not on the divider, so they stay put while the
        // line moves. This local lineX shadows the field. Example: container x 0, width 1080,
        // density 3 gives a left tip at 480 and a base at 528, 48px above and below centre.
        val lineX = binding.imageContainer.x + binding.imageContainer.width / 2 - AndroidUtils.dpToPx(20f)
        val lineY = binding.imageContainer.y + binding.imageContainer.height / 2
        val top = binding.imageContainer.x + binding.imageContainer.width / 2 - AndroidUtils.dpToPx(4f)
        val bottomLineY = binding.imageContainer.y + binding.imageContainer.height / 2 - AndroidUtils.dpToPx(16f)
        val bottomLineY2 = binding.imageContainer.y + binding.imageContainer.height / 2 + AndroidUtils.dpToPx(16f)

        val arrowLeft = Path().apply {
            fillType = Path.FillType.EVEN_ODD

            moveTo(lineX, lineY)
            lineTo(top, bottomLineY)
            lineTo(top, bottomLineY2)
            lineTo(lineX, lineY)
            close()
        }

        // Fill first, then stroke, so the black outline sits over the yellow fill.
        canvas.drawPath(arrowLeft, arrowFillPaint)
        canvas.drawPath(arrowLeft, arrowStrokePaint)

        val lineX2 = binding.imageContainer.x + binding.imageContainer.width / 2 + AndroidUtils.dpToPx(20f)

        val top2 = binding.imageContainer.x + binding.imageContainer.width / 2 + AndroidUtils.dpToPx(4f)
        val bottomLineY3 = binding.imageContainer.y + binding.imageContainer.height / 2 - AndroidUtils.dpToPx(16f)
        val bottomLineY4 = binding.imageContainer.y + binding.imageContainer.height / 2 + AndroidUtils.dpToPx(16f)

        val arrowRight = Path().apply {
            fillType = Path.FillType.EVEN_ODD

            moveTo(lineX2, lineY)
            lineTo(top2, bottomLineY3)
            lineTo(top2, bottomLineY4)
            lineTo(lineX2, lineY)
            close()
        }

        canvas.drawPath(arrowRight, arrowFillPaint)
        canvas.drawPath(arrowRight, arrowStrokePaint)
    }

    fun setUpImages(sliderBlock: Block) {
        this.block = sliderBlock

        // A missing size gives an aspect ratio of 0.
        val singleImageAspectRatio = sliderBlock.size?.aspectRatio ?: 0f

        ImageLoader.loadImage(binding.imageLeft, sliderBlock.imageLeft!!, singleImageAspectRatio, true, 0, 0, true, false, false)
        ImageLoader.loadImage(binding.imageRight, sliderBlock.imageRight!!, singleImageAspectRatio, true, 0, 0, true, false, false)

        // An untouched block is recentred and that centre is saved into it, e.g. a 1080px screen
        // gives 540. A touched block keeps its saved xPosition.
        lineX = if (!sliderBlock.isTouched) {
            (AndroidUtils.getScreenWidth() / 2).toFloat().also { sliderBlock.xPosition = it.toInt() }
        } else {
            sliderBlock.xPosition.toFloat()
        }
        updateSliderPosition(lineX.toInt())
        // Arrows appear only until the block has been dragged once.
        showArrows = !sliderBlock.isTouched
        copyrightBinding.copyright.showCopyrightAuthors(sliderBlock.copyright, sliderBlock)
    }
}
