/*
 * Follows the gallery from Dashboard through a category list, a photo grid and the slideshow
 * dialog to the full-size image. It checks counts, names, extras and that each image gets a
 * drawable. It then feeds built touch events to the full-size image and checks the drag offsets
 * and pinch scale that Touch writes into the image matrix.
 */
package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

public class GalleryTest extends AppTest {

    @Test
    public void categoryPhotosOpenInSlideshowThenFullSize() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.gallery).performClick();
        EventGallary gallery = next(dashboard, EventGallary.class);
        ListView categories = gallery.findViewById(R.id.gallary_list);
        until(() -> categories.getAdapter() != null);
        assertEquals(2, categories.getAdapter().getCount());
        View first = categories.getAdapter().getView(0, null, categories);
        assertEquals("Diwali party", text(first, R.id.eventname));
        ImageView cover = first.findViewById(R.id.img);
        until(() -> cover.getDrawable() != null);

        categories.performItemClick(null, 0, 0);
        EventGallaryPhotos photos = next(gallery, EventGallaryPhotos.class);
        assertEquals("Welcome Tara", text(photos, R.id.loginname));
        GridView grid = photos.findViewById(R.id.gridView1);
        until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(null, 1, 1);
        // The grid click shows the slideshow under the tag "slideshow". The fragment only exists
        // once its transaction has run on the looper.
        until(() -> photos.getSupportFragmentManager().findFragmentByTag("slideshow") != null);
        ViewPager slides = (ViewPager) ((SlideshowDialogFragment) photos.getSupportFragmentManager()
                .findFragmentByTag("slideshow")).getView();
        // The pager needs a width before its pages have left edges that can be compared with the
        // scroll offset.
        until(() -> slides.getChildCount() > 0 && slides.getWidth() > 0);
        // Clicking the second grid cell opens the slideshow at position 1.
        assertEquals(1, slides.getCurrentItem());
        for (int k = 0; k < slides.getChildCount(); k++) {
            // Only the page whose left edge equals the scroll offset is on screen, so only the
            // current photo is clicked.
            if (slides.getChildAt(k).getLeft() == slides.getScrollX()) {
                slides.getChildAt(k).performClick();
            }
        }
        Intent full = shadowOf(photos).peekNextStartedActivity();
        // The clicked page's URL goes out as "pics", and the whole two-item list as "yourKey".
        assertTrue(full.getStringExtra("pics").endsWith("/images/photo_52.png"));
        assertEquals(2, full.getStringArrayListExtra("yourKey").size());

        FullImageActivity image = next(photos, FullImageActivity.class);
        assertEquals("Welcome Tara", text(image, R.id.loginname));
        ImageView picture = image.findViewById(R.id.full_image_view);
        until(() -> picture.getDrawable() != null);

        // Starting from an identity matrix, a drag from (100, 100) to (130, 80) moves the picture
        // 30 right and 20 up.
        touch(picture, MotionEvent.ACTION_DOWN, 100, 100);
        touch(picture, MotionEvent.ACTION_MOVE, 130, 80);
        touch(picture, MotionEvent.ACTION_UP, 130, 80);
        assertEquals(30f, value(picture, Matrix.MTRANS_X), 0.01f);
        assertEquals(-20f, value(picture, Matrix.MTRANS_Y), 0.01f);

        touch(picture, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index 1 in the action bits marks a second finger down. With the fingers 100
        // px apart, Touch saves the midpoint (150, 100).
        touch(picture, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(picture, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        // The spacing grows from 100 to 200, so the scale is 2. The earlier translation does not
        // change MSCALE_X.
        assertEquals(2f, value(picture, Matrix.MSCALE_X), 0.01f);
    }

    private static float value(ImageView view, int index) {
        float[] values = new float[9];
        // getValues fills all nine entries in row order, so the Matrix index constants point
        // straight into the array.
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    /** Sends a touch with one pointer per x, y pair. */
    private static void touch(View view, int action, float... xy) {
        // Arguments come in x, y pairs. An odd trailing value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int k = 0; k < count; k++) {
            properties[k] = new MotionEvent.PointerProperties();
            // Pointer ids start at 0 and match the pointer indexes that Touch reads through
            // getX(0) and getX(1).
            properties[k].id = k;
            coords[k] = new MotionEvent.PointerCoords();
            coords[k].x = xy[2 * k];
            coords[k].y = xy[2 * k + 1];
        }
        long now = SystemClock.uptimeMillis();
        // dispatchTouchEvent passes the event to the view's touch listener, so Touch handles it as
        // it would a real touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
