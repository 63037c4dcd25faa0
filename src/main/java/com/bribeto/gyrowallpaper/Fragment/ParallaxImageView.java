package com.bribeto.gyrowallpaper.Fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.GyroscopeListener;

public class ParallaxImageView extends ImageView {
    public float parallaxFactor;
    public boolean parallaxEnabled;
    public boolean cropEnabled;
    public float offset;
    public byte orientation;
    public int viewWidth;
    public int viewHeight;
    public int drawableWidth;
    public int drawableHeight;
    public void setGyroscopeObserver(GyroscopeListener gyroscopeObserver) {
        if (gyroscopeObserver != null) {
            if (!gyroscopeObserver.views.contains(this)) {
                gyroscopeObserver.views.addFirst(this);
            }
        }
    }
    public ParallaxImageView(Context context) {
        this(context, null);
        super.setScaleType(ScaleType.CENTER_CROP);
        this.orientation = -1;
        this.parallaxEnabled = true;
        this.cropEnabled = true;
    }
    public ParallaxImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.CENTER_CROP);
        this.orientation = -1;
        this.parallaxEnabled = true;
        this.cropEnabled = true;
    }

    public byte getOrientation() {
        return orientation;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.parallaxEnabled && this.getDrawable() != null) {
            if (this.isInEditMode()) {
                super.onDraw(canvas);
            } else {
                if (this.orientation == 0) {
                    float offsetX = this.offset * this.parallaxFactor;
                    canvas.save();
                    canvas.translate(offsetX, 0.0F);
                    super.onDraw(canvas);
                    canvas.restore();
                } else if (this.orientation == 1) {
                    float offsetY = this.offset * this.parallaxFactor;
                    canvas.save();
                    canvas.translate(0.0F, offsetY);
                    super.onDraw(canvas);
                    canvas.restore();
                }

            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
        if (this.getDrawable() != null) {
            this.drawableWidth = this.getDrawable().getIntrinsicWidth();
            this.drawableHeight = this.getDrawable().getIntrinsicHeight();
            float scaledLength;
            float viewLength;
            if (this.drawableWidth * this.viewHeight >= this.drawableHeight * this.viewWidth) {
                this.orientation = 0;
                scaledLength = this.drawableWidth * ((float)this.viewHeight / this.drawableHeight);
                viewLength = this.viewWidth;
            } else {
                this.orientation = 1;
                scaledLength = this.drawableHeight * ((float)this.viewWidth / this.drawableWidth);
                viewLength = this.viewHeight;
            }
            this.offset = Math.abs((scaledLength - viewLength) * 0.5F);
        }
    }
}
