/*
 * Turns touch events on an ImageView into changes to one Matrix and applies that matrix to the
 * view after every event. At the start of a gesture it saves the current matrix. Each move
 * rebuilds the matrix from that copy plus the total offset or scale since the start, so changes
 * within one gesture never compound. One finger starts a drag, a second finger far enough away
 * starts a zoom about the midpoint, and lifting any finger ends both.
 */
package com.zenmetix.myplayschoolapp.ProjectConfig;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the picture of an ImageView with the matrix scale type: one finger drags it, two fingers
 * pinch to zoom it about the point between them.
 */
public class Touch implements View.OnTouchListener {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /** Fingers closer than this, in pixels, are too near to measure a pinch. */
    private static final float MIN_SPACING = 10f;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private int mode = NONE;
    private float oldDist = 1f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Saving here means every move starts from the matrix as it was at finger-down.
                // For example, a press at (100, 100) moved to (130, 80) translates by (30, -20),
                // however many moves came in between.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // If the second finger lands too close, mode stays as it was, so the pinch is
                // ignored and the first finger keeps dragging.
                if (oldDist > MIN_SPACING) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Once either finger lifts, mode is NONE, so a remaining finger does not drag
                // until a new ACTION_DOWN arrives.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > MIN_SPACING) {
                        matrix.set(savedMatrix);
                        // The scale is relative to the spacing at second-finger-down. Fingers 100
                        // px apart that spread to 200 px give a scale of 2 about the saved
                        // midpoint.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        view.setImageMatrix(matrix);
        // Returning true consumes every event, which the view needs in order to keep receiving the
        // moves that follow ACTION_DOWN.
        return true;
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
