// Stand-in for the customized PhotoView build the app was made with (uk.co.senab.photoview, with its obfuscated
// names i, j, c_2 and a(float, boolean)): a small zoomable ImageView. At scale 1 the image is shown as the scale
// type asks (centre crop, or fit centre for any other type); pinch and double tap zoom it up to 3 through the image
// matrix; a zoomed image moves by dragging only while drag is allowed; the parent may take a drag at the photo's edge
// (or when not zoomed) only while that is allowed; taps and every scale change go to the listeners.
package uk.co.senab.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoView extends ImageView implements c_2 {

    private static final float MIN_SCALE = 1f, MID_SCALE = 2f, MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private ScaleType fitType; // no initializer: ImageView's constructor may already have set it
    private float scale = MIN_SCALE;
    private boolean allowDrag = true;
    private boolean allowParentIntercept = true;
    private i tapListener;
    private j scaleListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ValueAnimator animator;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (fitType == null) fitType = ScaleType.FIT_CENTER;
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                drag(dx, dy);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                animateTo(scale < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() { return scale; }

    public float getMinimumScale() { return MIN_SCALE; }

    /** Sets the scale about the view's centre, animated or at once. */
    public void a(float newScale, boolean animate) {
        if (animate) {
            animateTo(newScale, getWidth() / 2f, getHeight() / 2f);
        } else {
            zoomTo(newScale, getWidth() / 2f, getHeight() / 2f);
        }
    }

    public void setOnPhotoTapListener(i listener) { tapListener = listener; }

    public void setOnScaleChangeListener(j listener) { scaleListener = listener; }

    @Override
    public void setAllowDrag(boolean allow) { allowDrag = allow; }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allow) { allowParentIntercept = allow; }

    @Override
    public void setScaleType(ScaleType type) {
        if (type != ScaleType.MATRIX) {
            fitType = type;
            update();
        }
    }

    @Override
    public ScaleType getScaleType() { return fitType; }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (animator != null) animator.cancel();
            if (parent != null && (!allowParentIntercept || (allowDrag && scale > MIN_SCALE))) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getPointerCount() > 1 && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true); // a pinch belongs to the photo
        }
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    /** A new image (or none) starts at scale 1. */
    private void reset() {
        if (suppMatrix == null) return; // called from ImageView's constructor, before the fields exist
        if (animator != null) animator.cancel();
        suppMatrix.reset();
        scale = MIN_SCALE;
        update();
    }

    /** Recomputes the scale-1 matrix from the view and image sizes. */
    private void update() {
        if (suppMatrix == null) return;
        Drawable d = getDrawable();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            float s = fitType == ScaleType.CENTER_CROP ? Math.max(vw / dw, vh / dh) : Math.min(vw / dw, vh / dh);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        keepInBounds();
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        setImageMatrix(m);
    }

    /** Where the image is drawn in the view, or null without an image. */
    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        m.mapRect(r);
        return r;
    }

    /** Centres an image smaller than the view and keeps a larger one from leaving a gap at an edge. */
    private void keepInBounds() {
        RectF r = displayRect();
        if (r == null || getWidth() == 0 || getHeight() == 0) return;
        suppMatrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) return (size - (end - start)) / 2f - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }

    private void zoomTo(float target, float focusX, float focusY) {
        target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, target));
        float dScale = target / scale;
        if (target - MIN_SCALE < 0.001f) {
            target = MIN_SCALE;
            suppMatrix.reset();
        } else {
            suppMatrix.postScale(dScale, dScale, focusX, focusY);
        }
        scale = target;
        keepInBounds();
        apply();
        if (scaleListener != null) scaleListener.a(scale, focusX, focusY, dScale);
    }

    private void animateTo(float target, final float focusX, final float focusY) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(scale, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                zoomTo((Float) a.getAnimatedValue(), focusX, focusY);
            }
        });
        animator.start();
    }

    /** Moves a zoomed image; at the edge it is dragged towards, the parent may take the drag if allowed. */
    private void drag(float dx, float dy) {
        if (!allowDrag || scale <= MIN_SCALE || scaleDetector.isInProgress()) return;
        suppMatrix.postTranslate(-dx, -dy);
        keepInBounds();
        apply();
        RectF r = displayRect();
        boolean atEdge = r == null || r.width() <= getWidth()
                || (dx < 0 && r.left >= -0.5f) || (dx > 0 && r.right <= getWidth() + 0.5f);
        if (allowParentIntercept && atEdge && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    private void tap(float x, float y) {
        if (tapListener == null) return;
        RectF r = displayRect();
        if (r != null && r.width() > 0 && r.height() > 0 && r.contains(x, y)) {
            tapListener.a(this, (x - r.left) / r.width(), (y - r.top) / r.height());
        } else {
            tapListener.a();
        }
    }
}
