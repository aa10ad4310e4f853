/*
 * Draws a circular progress indicator: a filled disc, a full background ring around it, and over
 * that a gradient arc that starts at the top and sweeps clockwise in proportion to progress out of
 * 100, with a percentage label in the middle. Radius, stroke width and colors are read from XML
 * attributes once in the constructor, and the paints are built from them before any drawing. Each
 * draw recomputes the center from the current size. setProgress stores the value and asks for a
 * redraw.
 */
package com.solrano.dlz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.solrano.dlz.activity.R;

public class CircleProgressBarView extends View {

    private int mXCenter;
    private int mYCenter;

    private int mTotalProgress;
    private int mProgress;

    private int mCircleColor;

    private int mRingBgColor;
    private int mRingColor;

    private float mRadius;

    /**
     * Centre line of the ring stroke, set to mRadius plus half the stroke so the stroke's inner
     * edge meets the disc's edge.
     */
    private float mRingRadius;

    private float mStrokeWidth;

    private Paint mCirclePaint;

    private Paint mRingPaintBg;
    private Paint mRingPaint;

    private Paint mTextPaint;

    private String text;

    private float mTxtHeight, mTxtWidth;

    SweepGradient sweepGradient;
    RectF oval;

    /**
     * Only the XML-inflation constructor exists, and the total is fixed at 100 here, so progress
     * works as a percentage.
     */
    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTotalProgress = 100;

        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled after the reads below; fallback dimensions are in
        // pixels.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBarView, 0, 0);
        mRadius = typedArray.getDimension(R.styleable.CircleProgressBarView_radius, 80);
        mStrokeWidth = typedArray.getDimension(R.styleable.CircleProgressBarView_ringStrokeWidth, 10);
        mCircleColor = typedArray.getColor(R.styleable.CircleProgressBarView_circleColor, 0xffffffff);
        mRingColor = typedArray.getColor(R.styleable.CircleProgressBarView_ringColor, 0xffffffff);
        mRingBgColor = typedArray.getColor(R.styleable.CircleProgressBarView_ringBgColor, 0xffffffff);
        typedArray.recycle();
        // Example: radius 80 and stroke 10 give 85, so the stroke covers radii 80 to 90.
        mRingRadius = mRadius + mStrokeWidth / 2;
    }

    private void initVariable() {
        oval = new RectF();
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);

        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mStrokeWidth);


        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mRingColor);
        // Label size scales with the disc, at half its radius.
        mTextPaint.setTextSize(mRadius / 2);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Full line height; onDraw shifts the baseline down by a quarter of it so the digits sit
        // near the vertical centre.
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on every draw so the shapes follow the view's current size.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;

        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        RectF circle=new RectF();
        circle.left=mXCenter - mRingRadius;
        circle.top=mYCenter - mRingRadius;
        circle.right=mRingRadius*2+(mXCenter - mRingRadius);
        circle.bottom=mRingRadius*2+(mYCenter - mRingRadius);
        canvas.drawArc(circle, 0, 360, false, mRingPaintBg);
        // At zero or below, only the disc and background ring are drawn, with no arc and no label.
        if (mProgress > 0) {
            oval.left = mXCenter - mRingRadius;
            oval.top = mYCenter - mRingRadius;
            oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
            // The gradient is built only once, on the first draw with positive progress, using the
            // centre at that moment.
            if (sweepGradient == null) {
                int[] colors={mRingColor,Color.parseColor("#F65261"),mRingColor};
                // Ring color at the start, the fixed color halfway round, and ring color again at
                // 95 percent of the sweep.
                float[] positions={0,0.5f,0.95f};
                sweepGradient = new SweepGradient(mXCenter,mYCenter, colors, positions);
                Matrix gradientMatrix = new Matrix();
                // SweepGradient starts at 3 o'clock, so rotating by -90 puts its start at the top,
                // where the arc starts.
                gradientMatrix.setRotate(-90,mXCenter,mYCenter);
                sweepGradient.setLocalMatrix(gradientMatrix);
                mRingPaint.setShader(sweepGradient);
            }


            // The float cast avoids integer division; for example, 25 of 100 gives 0.25 × 360 = 90
            // degrees, from 12 to 3 o'clock.
            canvas.drawArc(oval, -90, ((float) mProgress / mTotalProgress) * 360, false, mRingPaint);


            String txt = mProgress + "%";
            mTxtWidth = mTextPaint.measureText(txt, 0, txt.length());
            // The measured width is halved to centre the label horizontally on the view.
            canvas.drawText(txt, mXCenter - mTxtWidth / 2,
                    mYCenter + mTxtHeight / 4, mTextPaint);
        }

    }

    public void setText(String txt) {
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        // postInvalidate schedules the redraw and can be called from a non-UI thread.
        postInvalidate();
    }
}
