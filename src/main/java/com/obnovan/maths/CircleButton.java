/*
 * Draws an ImageView as a translucent ring with a filled disc inside it, both in one colour taken
 * from the circleColor attribute or from a later setColor call. init creates the two paints and
 * the stroke width once, at construction. onSizeChanged derives the centre and radii from the view
 * size, and onDraw paints the ring, then the disc, then the image on top. setPressed switches the
 * fill to a slightly lighter colour while pressed, and setAnimationProgress grows the ring's
 * radius and redraws.
 */
package com.obnovan.maths;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class CircleButton extends ImageView {
    
	private int color = Color.BLACK;
    private Paint fillPaint;
    private Paint strokePaint;
    private float animationProgress;
    private int pressedColor;
    private int centerX;
    private int centerY;
    private int outerRadius;
    private int innerRadius;
    private int strokeWidth;

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    /**
     * Adds a to each RGB channel, capped at 255, and keeps alpha as it is; with a = 10, a red of
     * 250 becomes 255 and a red of 100 becomes 110.
     */
    private int adjustColor(int color, int a) {
        return Color.argb(Math.min(255, Color.alpha(color)), Math.min(255, Color.red(color) + a),
                Math.min(255, Color.green(color) + a), Math.min(255, Color.blue(color) + a));
    }
    
    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setClickable(true);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The default stroke width is 4dp; circleStrokeWidth overrides it when present.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());

        int color = Color.BLACK;

        if (attrs != null) {

            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);

            color = attr.getColor(R.styleable.CircleButton_circleColor, Color.BLACK);
            strokeWidth = (int) attr.getDimension(R.styleable.CircleButton_circleStrokeWidth,
                    strokeWidth);

            attr.recycle();

        }
        
        setColor(color);

        // Runs after the attributes are read, so a circleStrokeWidth value is the width actually
        // used.
        strokePaint.setStrokeWidth(strokeWidth);
    }
    
    public float getAnimationProgress() {
        return animationProgress;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn first, so the disc on the next line covers its inner part;
        // super.onDraw draws the image last, on top of both.
        canvas.drawCircle(centerX, centerY, innerRadius + animationProgress, strokePaint);
        canvas.drawCircle(centerX, centerY, outerRadius - strokeWidth, fillPaint);
        super.onDraw(canvas);
    }
    
    private void onPressed() {
    }

    private void onReleased() {
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;
        outerRadius = Math.min(w, h) / 2;
        // For a 100px square view with a 4px stroke, outerRadius is 50, innerRadius is 50 - 4 - 2
        // = 44, and onDraw fills a disc of radius 46.
        innerRadius = outerRadius - strokeWidth - strokeWidth / 2;
    }

    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }
    
    public void setColor(int color) {
        this.color = color;
        this.pressedColor = adjustColor(color, 10);
        fillPaint.setColor(this.color);
        strokePaint.setColor(this.color);
        // Comes after setColor because Paint.setColor also replaces the alpha; 75 of 255 keeps the
        // ring translucent while the fill stays opaque.
        strokePaint.setAlpha(75);
        invalidate();
    }
    
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // fillPaint is only assigned in init, so a call before init has run would otherwise fail
        // here.
        if (fillPaint != null) {
            fillPaint.setColor(pressed ? pressedColor : color);
        }

        if (pressed) {
            onPressed();
        } else {
            onReleased();
        }
    }

}
