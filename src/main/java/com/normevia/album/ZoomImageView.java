/*
 * ImageView that draws one bitmap itself through a Matrix, with pinch zoom and one-finger panning.
 * onTouchEvent sets a mode and updates scale, deltas or the zoom center, then invalidates; onDraw
 * picks the routine by mode. Each draw stores the resulting offset and scaled size, which the next
 * touch and draw build on. Scale stays between the fitted minScale and 4 times it; while unzoomed,
 * the parent may intercept touches.
 */
package com.normevia.album;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calrilio.piqiu.App;

public class ZoomImageView extends ImageView {

	private Matrix matrix = new Matrix();
	private Bitmap bitmap;
	/**
	 * -1 means no previous pointer position; ACTION_MOVE reseeds from the current point when both
	 * are -1.
	 */
	private float lastX = -1;
	private float lastY = -1;
	private float downX = -1;
	private float downY = -1;
	private float scale;
	/**
	 * False until drawInitial has run with a bitmap; until then touches are not handled.
	 */
	private boolean ready = false;
	private double lastSpan;
	/**
	 * 1 initial fit, 2 zoom in, 3 zoom out, 4 drag; any other value redraws with the existing
	 * matrix.
	 */
	private int mode = 1;
	private float centerX;
	private float centerY;
	private float deltaX;
	private float deltaY;
	private int viewWidth;
	private int viewHeight;
	/**
	 * Displayed image size in view pixels, as left by the last draw.
	 */
	private float imageWidth;
	private float imageHeight;
	/**
	 * Position of the image's top-left corner in view pixels.
	 */
	private float offsetX;
	private float offsetY;
	/**
	 * Ratio of current to previous finger span for the latest zoom step.
	 */
	private float scaleFactor;
	/**
	 * Fit scale from drawInitial, used as the lower bound and as the "unzoomed" test.
	 */
	private float minScale;
	private Context context;
	/**
	 * Set by a single-finger down while unzoomed, cleared when a second finger lands.
	 */
	private boolean isClick;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Straight-line distance between the first two pointers, e.g. 30 and 40 px apart gives 50.
	 */
	private double getFingerDistance(MotionEvent event) {
		float disX = Math.abs(event.getX(0) - event.getX(1));
		float disY = Math.abs(event.getY(0) - event.getY(1));
		return Math.sqrt(disX * disX + disY * disY);
	}

	private void drawZoomed(Canvas canvas) {
		if (null != bitmap) {
			matrix.reset();
			matrix.postScale(scale, scale);

			float finalImageWidth = bitmap.getWidth() * scale;
			float finalImageHeight = bitmap.getHeight() * scale;

			float finalTransX;
			float finalTransY;
			// An image narrower than the view is centered horizontally and ignores the pinch
			// center; the width compared is the one from the previous draw.
			if (imageWidth < viewWidth) {
				finalTransX = (viewWidth - finalImageWidth) / 2f;
			} else {
				// Scaling about the pinch center: offset -100, center 500 and factor 1.2 give -120
				// - 100 = -220.
				finalTransX = (offsetX * scaleFactor) + (centerX * (1 - scaleFactor));
				// Clamped so no gap opens at either edge: offset stays at most 0 and at least
				// viewWidth minus the scaled width.
				if (finalTransX > 0) {
					finalTransX = 0;
				} else if ((viewWidth - finalTransX) > finalImageWidth) {
					finalTransX = (viewWidth - finalImageWidth);
				}
			}
			if (imageHeight < viewHeight) {
				finalTransY = (viewHeight - finalImageHeight) / 2f;
			} else {
				finalTransY = (offsetY * scaleFactor) + (centerY * (1 - scaleFactor));
				if (finalTransY > 0) {
					finalTransY = 0;
				} else if ((viewHeight - finalTransY) > finalImageHeight) {
					finalTransY = (viewHeight - finalImageHeight);
				}
			}

			matrix.postTranslate(finalTransX, finalTransY);

			// Stored so the next zoom step and any drag continue from this position and size.
			offsetX = finalTransX;
			offsetY = finalTransY;

			imageWidth = finalImageWidth;
			imageHeight = finalImageHeight;

			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	private void drawDragged(Canvas canvas) {
		matrix.reset();

		// The deltas were already zeroed in onTouchEvent on any axis where moving would expose an
		// edge.
		float finalTransX = offsetX + deltaX;
		float finalTransY = offsetY + deltaY;

		matrix.postScale(scale, scale);
		matrix.postTranslate(finalTransX, finalTransY);

		offsetX = finalTransX;
		offsetY = finalTransY;

		if (null != bitmap) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	private void updateCenter(MotionEvent event) {
		float x1 = event.getX(0);
		float y1 = event.getY(0);
		float x2 = event.getX(1);
		float y2 = event.getY(1);
		// Pinch center is the midpoint of the first two pointers.
		centerX = (x1 + x2) / 2f;
		centerY = (y1 + y2) / 2f;
	}

	private void drawInitial(Canvas canvas) {
		if (null != bitmap) {
			ready = true;
			matrix.reset();
			int imageWidth = bitmap.getWidth();
			int imageHeight = bitmap.getHeight();
			// Fits by the dimension that overflows more: a 2000x1500 image in 1080x1920 scales by
			// 0.54 to 1080x810, with translateY (1920 - 810) / 2 = 555.
			if (imageWidth > viewWidth || imageHeight > viewHeight) {
				if (imageWidth - viewWidth > imageHeight - viewHeight) {
					float actualScale = viewWidth / (imageWidth * 1f);
					matrix.postScale(actualScale, actualScale);
					float translateY = (viewHeight - (imageHeight * actualScale)) / 2f;
					matrix.postTranslate(0, translateY);
					offsetY = translateY;
					minScale = actualScale;
					scale = actualScale;
				} else {
					float actualScale = viewHeight / (imageHeight * 1f);
					matrix.postScale(actualScale, actualScale);
					float translateX = (viewWidth - (imageWidth * actualScale)) / 2f;
					matrix.postTranslate(translateX, 0);
					offsetX = translateX;
					minScale = actualScale;
					scale = actualScale;
				}

				this.imageWidth = imageWidth * minScale;
				this.imageHeight = imageHeight * minScale;
			} else {
				// An image that fits is drawn at natural size and centered; minScale 1 lets it
				// zoom up to 4x.
				float imageOffsetX = (viewWidth - bitmap.getWidth()) / 2f;
				float imageOffsetY = (viewHeight - bitmap.getHeight()) / 2f;
				matrix.postTranslate(imageOffsetX, imageOffsetY);
				offsetX = imageOffsetX;
				offsetY = imageOffsetY;
				minScale = 1;
				scale = 1;

				this.imageWidth = imageWidth;
				this.imageHeight = imageHeight;
			}

			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		int height = origin.getHeight();
		int width = origin.getWidth();
		if (width <= 0 || height <= 0) {
			return null;
		}
		// The height argument is replaced to keep the aspect ratio: 2000x1500 at width 1080 gives
		// height 810.
		newHeight = (newWidth * height) / width;
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBM = origin;
		try {
			// On OutOfMemoryError the original bitmap is returned unscaled.
			newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		} catch (OutOfMemoryError e) {

		}
		return newBM;
	}

	public void setBitmap(Bitmap bit, Activity mActivity) {
		bitmap = bit;
		int displayWidth = ((WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		int displayHeigth = ((WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
		// Scaled to the display width before drawing; invalidate redraws in the current mode.
		bitmap = scaleBitmap(bitmap, displayWidth, displayHeigth);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		switch (mode) {
		case 1:
			drawInitial(canvas);
			break;
		case 2:
		case 3:
			drawZoomed(canvas);
			break;
		case 4:
			drawDragged(canvas);
			break;
		default:
			if (null != bitmap) {
				canvas.drawBitmap(bitmap, matrix, null);
			}
			break;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Size is captured only when layout changes, and the draw routines read it.
		if (changed) {
			viewWidth = getWidth();
			viewHeight = getHeight();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ready) {
			// Exact float comparison works because zoom-out clamps scale to exactly minScale.
			if (minScale==scale) {// 未缩放时允许父控件拦截事件，缩放后不允许
				getParent().requestDisallowInterceptTouchEvent(false);
			}else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_UP:
				if (minScale==scale) {
					// A single-finger tap that moved under 10 px on each axis returns false,
					// leaving the event unconsumed.
					if (event.getPointerCount() == 1&&isClick) {
						if (Math.abs(event.getX()-downX)<10&&Math.abs(event.getY()-downY)<10) {
							// 单击时不消费事件
							return false;
						}
					}
				}
				lastX = -1;
				lastY = -1;
				break;

			case MotionEvent.ACTION_MOVE:
			// CANCEL is handled like a move.
			case MotionEvent.ACTION_CANCEL:
				if (event.getPointerCount() == 1) {
					float currentX = event.getX();
					float currentY = event.getY();
					if (lastX == -1 && lastY == -1) {
						lastX = currentX;
						lastY = currentY;
					}

					mode = 4;

					deltaX = currentX - lastX;
					deltaY = currentY - lastY;

					float transX = offsetX + deltaX;
					float transY = offsetY + deltaY;

					// Zeroing a delta blocks panning past an edge without snapping: offsetX -5
					// with deltaX +20 gives transX 15, so horizontal movement stops and the offset
					// stays -5.
					if (transX > 0) {
						deltaX = 0;
					} else if ((viewWidth - transX) > imageWidth) {
						deltaX = 0;
					}

					if (transY > 0) {
						deltaY = 0;
					} else if ((viewHeight - transY) > imageHeight) {
						deltaY = 0;
					}

					invalidate();

					lastX = currentX;
					lastY = currentY;
				} else if (event.getPointerCount() == 2) {
					updateCenter(event);
					double currentSpan = getFingerDistance(event);
					// A growing span means zoom in (mode 2), otherwise zoom out (mode 3).
					if (currentSpan > lastSpan) {
						mode = 2;
					} else {
						mode = 3;
					}
					// A step is applied only when there is room in that direction, and lastSpan
					// moves forward only then.
					if ((mode == 2 && scale < (4 * minScale)) || (mode == 3 && scale > minScale)) {
						// A span going from 200 to 240 gives a factor of 1.2, turning scale 0.54
						// into 0.648.
						scaleFactor = (float) (currentSpan / lastSpan);
						scale = scale * scaleFactor;

						// Clamped to the range minScale to 4 times minScale.
						if (scale > (4 * minScale)) {
							scale = (4 * minScale);
						} else if (scale < minScale) {
							scale = minScale;
						}

						invalidate();

						lastSpan = currentSpan;
					}
				}
				break;

			case MotionEvent.ACTION_DOWN:
				// Tap tracking starts only when the image is not zoomed.
				if (event.getPointerCount() == 1&&minScale==scale) {
					isClick = true;
					downX = event.getX();
					downY = event.getY();
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				if (event.getPointerCount() == 2) {
					// Sets the baseline span for the first pinch step and stops the gesture from
					// counting as a tap.
					lastSpan = getFingerDistance(event);
					isClick = false;
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// A count of 2 during POINTER_UP means one finger remains; clearing the last
				// position keeps the image from jumping when panning resumes.
				if (event.getPointerCount() == 2) {
					lastX = -1;
					lastY = -1;
				}
				break;
			}
			// Once ready, every event except the short tap above is consumed.
			return true;
		}
		return false;
	}
}
