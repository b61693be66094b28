/*
 * Draws a booster icon in grayscale and overlays a colored pie wedge of the same icon, sized by
 * progress/maxProgress and sweeping clockwise from the left. A small corner badge shows a lock
 * until progress reaches its maximum, then shows the counter text. XML attributes choose the type,
 * icon, maximum, badge drawables and text color. Completion is published through the completed
 * LiveData, and restoreProgress can fill the wedge step by step.
 */
package com.aldatra.core.view.booster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.aldatra.brain.over.R
import kotlinx.coroutines.delay
import kotlin.jvm.JvmOverloads

class BoosterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    /**
     * Read only when the icon bitmap is first built at the first draw, so changes made after that
     * have no visible effect.
     */
    var iconResId: Int = 0
    private var textColorRes: Int = 0
    private var blockedCircleResId: Int = 0
    private var emptyCircleResId: Int = 0

    /**
     * Set only when XML attributes are present; reading it on a view built without attributes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var boosterType: BoosterViewType
        private set

    /**
     * A new value is stored whenever it is at most maxProgress. completed becomes
     * true only when progress equals maxProgress exactly, and is never reset here.
     */
    var progress: Int = 0
        set(value) {
            if (value <= maxProgress) {
                field = value
                invalidate()
            }
            // This tests the stored field, so a rejected value above the maximum still posts true
            // again once progress is full. LiveData's setValue must run on the main thread.
            if (field == maxProgress) {
                completed.value = true
                invalidate()
            }
        }

    /**
     * Lowering the maximum does not clamp progress or update completed.
     */
    var maxProgress: Int = 6
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Has no initial value; onDraw treats null as locked.
     */
    val completed: MutableLiveData<Boolean> = MutableLiveData()

    var smallCircleText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /** The boosters left, shown in the small circle; none left shows a plus. */
    var counter: Int = 0
        set(value) {
            field = value
            // Goes through the smallCircleText setter, which redraws: 3 shows "3".
            smallCircleText = if (value == 0) "+" else value.toString()
        }

    /** The opacity of the small circle's text. */
    var counterAlpha: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** True once the booster is unlocked, its progress full. */
    val enabledFlow: LiveData<Boolean>
        get() = completed

    /** Fills the unlock ring up to its maximum, a step at a time. */
    suspend fun restoreProgress() {
        // With maximum 6 and progress 0 this takes six steps of 30 ms; the last step marks
        // completion. The function should be called on the main thread because the progress setter
        // updates LiveData.
        while (progress < maxProgress) {
            progress += 1
            delay(PROGRESS_STEP_MS)
        }
    }

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.BoosterView, 0, 0)
            // An id that matches no BoosterViewType, including the default 1 when the attribute is
            // absent and no type has that id, throws IllegalArgumentException.
            val typeId = typedArray.getInt(R.styleable.BoosterView_boosterType, 1)
            boosterType = BoosterViewType.values().firstOrNull { type ->
                type.id == typeId
            } ?: throw IllegalArgumentException()
            // An explicit icon attribute overrides the per-type default.
            iconResId = when (boosterType) {
                BoosterViewType.Back -> typedArray.getResourceId(
                    R.styleable.BoosterView_icon, R.drawable.ic_booster_rewards_back
                )
                BoosterViewType.Clean -> typedArray.getResourceId(
                    R.styleable.BoosterView_icon, R.drawable.ic_booster_rewards_clean
                )
            }
            maxProgress = typedArray.getInt(R.styleable.BoosterView_maxProgress, 6)
            emptyCircleResId = typedArray.getResourceId(
                R.styleable.BoosterView_emptyCircleSrc, R.drawable.ic_booster_small_circle
            )
            blockedCircleResId = typedArray.getResourceId(
                R.styleable.BoosterView_blockedCircleSrc, R.drawable.ic_booster_small_lock
            )
            // This must be read before the second init block, which runs later in declaration
            // order and uses it for the text paint.
            textColorRes = typedArray.getResourceId(R.styleable.BoosterView_android_textColor, android.R.color.black)
            typedArray.recycle()
        }
    }

    /**
     * This uses width and height, so it must first be accessed after layout; createScaledBitmap
     * rejects a zero size.
     */
    private val greenCircleBitmap: Bitmap by lazy {
        Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(resources, iconResId), width, height, true
        )
    }

    private val bitmapPaint = Paint()
    /**
     * Saturation 0 removes all color, which gives the locked look.
     */
    private val grayscalePaint = Paint().apply {
        val cm = ColorMatrix()
        cm.setSaturation(0F)
        val filter = ColorMatrixColorFilter(cm)
        colorFilter = filter
    }
    /**
     * The shader maps the colored icon from the origin, so any shape drawn with this paint reveals
     * the icon's pixels there.
     */
    private val greenProgressPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            shader = BitmapShader(
                greenCircleBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
            )
        }
    }

    private val emptySmallCircleInfoDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, emptyCircleResId)
    }
    private val blockedSmallCircleInfoDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, blockedCircleResId)
    }
    private val smallCircleSize: Int

    private val circlePath = Path()
    private val textPaint: Paint

    /**
     * This runs after the XML init block and after the property initializers above it.
     */
    init {
        smallCircleSize = resources.getDimensionPixelOffset(R.dimen.small_circle_size)
        val smallCircleTextSize = resources.getDimensionPixelOffset(R.dimen.small_circle_text_size)

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, textColorRes)
            textSize = smallCircleTextSize.toFloat()
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val grayBitmap = greenCircleBitmap
        // The whole icon is drawn gray first; the colored wedge is then painted over it.
        canvas.drawBitmap(grayBitmap, 0F, 0F, grayscalePaint)

        val radius = height / 2f
        circlePath.addCircle(width.toFloat(), height.toFloat(), radius, Path.Direction.CW)

        val cx = width / 2f
        val rectangle = RectF()
        // This is a square of side 2 × radius centered at (cx, cx); it matches the icon only when
        // width equals height.
        rectangle.set(cx - radius, cx - radius, cx + radius, cx + radius)
        // Starting at 180° (the left edge), the arc sweeps clockwise. With maximum 6 and progress
        // 2 the sweep is 120°, and useCenter makes it a pie wedge.
        canvas.drawArc(rectangle, 180f, ((360f / maxProgress) * progress), true, greenProgressPaint)


        val greenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas.drawBitmap(greenBitmap, 0F, 0F, bitmapPaint)

        // The badge's bottom-right corner sits at the view's corner: width 120 and size 40 give
        // left and top at 80.
        val startSmallCircle = width - smallCircleSize
        if (completed.value == true) {
            emptySmallCircleInfoDrawable?.setBounds(startSmallCircle, startSmallCircle, width, height)
            emptySmallCircleInfoDrawable?.draw(canvas)

            textPaint.textAlign = Paint.Align.CENTER
            // Maps 0–1 to 0–255; for example, 0.5 becomes 127.
            textPaint.alpha = (counterAlpha * 255).toInt()
            // Subtracting the average of ascent and descent from the badge center y moves the
            // baseline so the glyphs center vertically; CENTER alignment centers them
            // horizontally.
            canvas.drawText(
                smallCircleText, width.toFloat() - smallCircleSize / 2f, (height - (smallCircleSize / 2f))
                    .minus((textPaint.ascent() + textPaint.descent()) / 2f), textPaint
            )
        } else {
            blockedSmallCircleInfoDrawable?.setBounds(
                startSmallCircle, startSmallCircle, width, height
            )
            blockedSmallCircleInfoDrawable?.draw(canvas)
        }
    }

    private companion object {
        const val PROGRESS_STEP_MS = 30L
    }
}
