package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a hue/saturation wheel at the centre, with a ring around it and a triangle marker outside
 * the ring. The ring's left half shows the selected colour and its right half picks the value.
 */
public class ColorPicker extends View {

    public int innerRadius;
    public int outerRadius;
    public int triangleRadius;
    public int triangleGap;

    // 0 to 360 indicate the hue; and 0 to 1 for saturation and value.
    public float[] hsv = new float[]{0f, 0f, 1f}; // This is the selected color.

    public RectF outerRect; // outer edge of the value ring
    public RectF innerRect; // inner edge of the value ring

    // These are the paints for the color wheel and the value ring.
    public Paint wheelPaint; // paint for the color wheel
    public Paint huePaint; // paint for the value gradient half-ring
    public Paint selectedPaint; // paint for the half-ring showing the selected color

    public Path outerPath; // left half-ring filled with the selected color
    public Path huePath; // right half-ring with the value gradient

    public Paint borderPaint; // paint for the outline of the hue marker
    public Paint indicatorPaint; // paint for the value marker line
    public Paint trianglePaint; // paint for the color triangle graphic

    public RectF thumbRect; // rectangle for touch indicator of hue;
    public Path trianglePath; // Path for the small triangle marking the value outside the ring
    public Bitmap wheelBitmap; // cached color wheel
    public Matrix rotationMatrix;


    public ColorPicker(Context context) {
        super(context);
        initPaints();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Initialize the paints used in the class for shaders and styles
     */
    public final void initPaints() {

        // paints for stroke/fill
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);

        borderPaint.setARGB(128, 0, 0, 0);

        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(2);

        trianglePaint = new Paint();

        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);

        huePaint = new Paint();
        huePaint.setAntiAlias(true);
        huePaint.setDither(true);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);


        // Paths for picker regions
        outerPath = new Path();
        huePath = new Path();
        trianglePath = new Path();

        // rects for drawing
        outerRect = new RectF();
        innerRect = new RectF();
        thumbRect = new RectF();
    }

    /**
     * Return the current color selected
     * @return int current ARGB value of the color selected
     */
    public int getColor() {
        // hsv holds hue in 0-360 and saturation and value in 0-1. The result is always opaque,
        // because any alpha passed to setColor is dropped by the HSV conversion.
        return Color.HSVToColor(hsv);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // We will use the smallest one
        int resultSize = Math.min(width, height);

        setMeasuredDimension(resultSize, resultSize);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // This replaces hsv with the saved array. The key must match the one used in
            // onSaveInstanceState.
            hsv = bundle.getFloatArray("color");
            // The parent state is taken back out of the Bundle, because View expects its own saved
            // state here, not the Bundle.
            state = bundle.getParcelable("super");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        // A copy: later touches change hsv in place and must not reach the saved state.
        state.putFloatArray("color", hsv.clone());
        state.putParcelable("super", super.onSaveInstanceState());
        return state;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {

        // calculate values that change on resize
        int centerX = w / 2;
        int centerY = h / 2;
        // Worked example for w = 1000: ringHalfWidth 50, border 20, gap 40, availRadius 440. The
        // ring then spans innerRadius 340 to 440, and the wheel radius (outerRadius) is 290.
        int ringHalfWidth = 5 * w / 100;
        int triangleRadiusBorder = 2 * w / 100;

        triangleGap = 4 * w / 100;
        int availRadius = centerX - triangleRadiusBorder - triangleGap;

        triangleRadius = availRadius;
        innerRadius = availRadius - (10 * w / 100);
        outerRadius = innerRadius - ringHalfWidth;


        // set the outer rect
        outerRect.set(
                centerX - availRadius,
                centerY - availRadius,
                centerX + availRadius,
                centerY + availRadius
        );
        // inner edge of the ring
        innerRect.set(
                centerX - innerRadius,
                centerY - innerRadius,
                centerX + innerRadius,
                centerY + innerRadius
        );

        // The bitmap covers only the wheel's diameter. onDraw offsets it by outerRadius to centre
        // it.
        int outerSize = outerRadius * 2;
        // Create an off-screen bitmap for the color wheel.
        Bitmap off = Bitmap.createBitmap(outerSize, outerSize, Bitmap.Config.ARGB_8888);
        // There are 13 stops, 30 degrees apart, starting at hue 180. Hue h therefore lies at
        // screen angle h + 180, so onTouchEvent adds 180 and onDraw negates cos and sin.
        int[] colorWheel = new int[13];
        float[] hsv = new float[3];
        hsv[1] = hsv[2] = 1;
        for (int i = 0; i < colorWheel.length; i++) {
            hsv[0] = (i * 30 + 180) % 360;
            colorWheel[i] = Color.HSVToColor(hsv);
        }
        // The last stop equals the first, so the sweep closes with no seam at 360 degrees.
        colorWheel[colorWheel.length - 1] = colorWheel[0]; // just use the first value
        int outerCenter = outerSize / 2;
        // Draw a sweep gradient as the color wheel.
        Shader sweep = new SweepGradient(
                outerCenter,
                outerCenter,
                colorWheel,
                null
        );
        // White overlay fading to transparent, so colors lose saturation towards the center.
        Shader saturationValueOverlay = new RadialGradient(
                outerCenter,
                outerCenter,
                outerRadius,
                0xFFFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        // This is where we combine both of them to get the right colors.
        Shader both = new ComposeShader(sweep, saturationValueOverlay, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(both);
        // Draw the circle to the bitmap
        Canvas c = new Canvas(off);
        c.drawCircle(outerCenter, outerCenter, outerRadius, wheelPaint);
        wheelBitmap = off;


        // Rotates the value gradient so that it starts at the top
        rotationMatrix = new Matrix();
        // A 270-degree rotation about the view centre moves the gradient start to the top. Black
        // then sits at the top, and the full-value colour sits at the bottom after half a turn.
        rotationMatrix.preRotate(270, w / 2, h / 2);

        // Left half of the ring; both paths are rebuilt from empty on each size change
        outerPath.reset();
        outerPath.arcTo(outerRect, 270, -180);
        outerPath.arcTo(innerRect, 90, 180);

        // Right half of the ring
        huePath.reset();
        huePath.arcTo(outerRect, 270, 180);
        huePath.arcTo(innerRect, 90, -180);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // Draw bitmap with wheel
        canvas.drawBitmap(
                wheelBitmap,
                centerX - outerRadius,
                centerY - outerRadius,
                null
        );

        // Fill the left half of the ring with the selected color.
        selectedPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawPath(outerPath, selectedPaint);


        // A copy with value forced to 1, so the gradient ends at the brightest form of the current
        // hue and saturation.
        float hsvTmp[] = new float[3];
        hsvTmp[0] = hsv[0];
        hsvTmp[1] = hsv[1];
        hsvTmp[2] = 1;
        Shader shader = new SweepGradient(
                centerX, centerY,
                new int[] { 0xFF000000, Color.HSVToColor(hsvTmp), 0xFFFFFFFF },
                null
        );
        shader.setLocalMatrix(rotationMatrix);
        huePaint.setShader(shader);
        canvas.drawPath(huePath, huePaint);

        // Draw a little marker around the current hue.

        float hueCircleRad = 0.075f * outerRadius;
        float areaRad = (hueCircleRad / 2);


        double hueRel = (float) Math.toRadians(hsv[0]);

        // Marker position, mirrored through the center of the wheel.
        float radialX = (int) ((int) (-Math.cos(hueRel) * (hsv[1]) * outerRadius) + centerX - areaRad);
        float radialY = (int) ((int) (-Math.sin(hueRel) * (hsv[1]) * outerRadius) + centerY - areaRad);
        thumbRect.set(radialX, radialY, radialX + hueCircleRad, radialY + hueCircleRad);

        canvas.drawOval(thumbRect, borderPaint);

        // Uses the grey of the inverse value, so the line is light over dark values and dark over
        // bright values.
        indicatorPaint.setColor(Color.HSVToColor(new float[] {0f,0f,1f -hsv[2]}));
        // Value 0 maps to the top (-pi/2), 0.5 to the right and 1 to the bottom, matching the
        // rotated gradient.
        double valueRel = (hsv[2] - .5f) * Math.PI;
        float markerX = (float) Math.cos(valueRel);
        float markerY = (float) Math.sin(valueRel);
        canvas.drawLine(
                centerX + markerX * innerRadius,
                centerY + markerY * innerRadius,
                centerX + markerX * triangleRadius,
                centerY + markerY * triangleRadius,
                indicatorPaint
        );


        // triangleGap is 4% of the width, so it is 0 below a width of 25 and the triangle is
        // skipped.
        if (triangleGap > 0) {

            centerX = getWidth() / 2;
            centerY = getHeight() / 2;

            // The tip sits on the value angle at triangleRadius. The two base corners sit a fixed
            // angle either side of it, further out by triangleGap.
            double markerRel = (hsv[2] - .5f) * Math.PI;
            double tempMarkerRel = (markerRel  + 0.032724923474893676);
            double altMarkerRel = (markerRel  - 0.032724923474893676);

            double x0 = Math.cos(markerRel) * triangleRadius;
            double y0 = Math.sin(markerRel) * triangleRadius;

            double x1 = Math.cos(tempMarkerRel) * (triangleRadius + triangleGap);
            double y1 = Math.sin(tempMarkerRel) * (triangleRadius + triangleGap);

            double x2 = Math.cos(altMarkerRel) * (triangleRadius + triangleGap);
            double y2 = Math.sin(altMarkerRel) * (triangleRadius + triangleGap);

            // The path is reused on every frame, so it is cleared first.
            trianglePath.reset();
            trianglePath.moveTo((float)x0 + centerX, (float)y0 + centerY);
            trianglePath.lineTo((float)x1 + centerX, (float)y1 + centerY);
            trianglePath.lineTo((float)x2 + centerX, (float)y2 + centerY);
            trianglePath.lineTo((float)x0 + centerX, (float)y0 + centerY);

            trianglePaint.setColor(Color.HSVToColor(hsv));
            trianglePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, trianglePaint);

            // The same path is drawn again as a black rounded outline over the fill in the
            // selected colour.
            trianglePaint.setStyle(Paint.Style.STROKE);
            trianglePaint.setStrokeJoin(Paint.Join.ROUND);
            trianglePaint.setColor(0xff000000);

            canvas.drawPath(trianglePath, trianglePaint);
        }
    }

    /**
     * Deal with touches inside the colorpicker view: touches on the color wheel
     * select hue and saturation, touches on the right half of the ring select the value.
     * @param event The motion event describing the on-screen action that was detected
     * @return boolean to indicate whether the event was handled or not
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only down and move change the colour. Every other action goes to View.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                break;

            default:
                return super.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        int dx = x - getWidth() / 2;
        int dy = y - getHeight() / 2;

        double dist = Math.sqrt(dy * dy + dx * dx);
        if(dist <= outerRadius) {

            // atan2 gives -180 to 180 degrees, so adding 180 yields hue 0 to 360. Saturation is
            // distance over wheel radius, clamped to 0-1.
            hsv[0] = (float) (Math.toDegrees(Math.atan2(dy, dx)) + 180.0);
            hsv[1] = Math.max(0.f, Math.min(1.f, (float) (dist / (outerRadius))));

        } else if(x < getWidth() / 2 || !(dist >= innerRadius)) {
            return true;
        } else {
            // Top (-pi/2) gives 0, right gives 0.5 and bottom gives 1. The clamp keeps the result
            // in 0-1.
            hsv[2] = (float) Math.max(0.0, Math.min(1.0, Math.atan2(dy, dx) / Math.PI + 0.5));
        }

        invalidate();
        return true;
    }

    /**
     * Set the color selected in the picker.
     * @param color int representing the ARGB of the desired color
     */
    public void setColor(int color) {
        // This writes into the existing hsv array and does not call invalidate, so the change
        // shows on the next draw.
        Color.colorToHSV(color, hsv);
    }

}
