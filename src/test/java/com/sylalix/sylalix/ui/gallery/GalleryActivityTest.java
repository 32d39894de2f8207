/*
 * Robolectric test for GalleryActivity, which shows a four-column grid of thumbnails and opens
 * PhotoActivity at the tapped photo. photos() builds five photo URLs on the test server, with the
 * suffix telling the small set from the full-size set; PhotoActivityTest uses it too, so it is
 * package-private and static.
 */
package com.sylalix.sylalix.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class GalleryActivityTest extends BackendTest {

    static ArrayList<String> photos(String suffix) {
        ArrayList<String> urls = new ArrayList<>();
        // URLs are numbered 1 to 5 on the test server's base URL, with the suffix placed before
        // the extension.
        for (int i = 1; i <= 5; i++) urls.add(server().baseUrl() + "photo/r1-" + i + suffix + ".png");
        return urls;
    }

    // job 94
    @Test
    public void thumbnailOpensTheViewerAtIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putStringArrayListExtra("key.photos", photos(""))
                .putStringArrayListExtra("key.small.photos", photos("s"));
        GalleryActivity a = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        RecyclerView grid = a.findViewById(R.id.recycler_view);
        // Thumbnails are bound asynchronously, so the test waits until all five grid cells exist.
        waitFor(() -> grid.getChildCount() == 5);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Position 4 is the fifth and last photo, and that position is passed on to the viewer as
        // its index.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(4, viewer.getIntExtra("key.index", -1));
        // The viewer gets the full-size URLs, not the small ones shown in the grid.
        assertEquals(photos(""), viewer.getStringArrayListExtra("key.photos"));
    }
}
