/*
 * Checks that the main screen's tab layout and view pager stay in step in both directions. It also
 * checks that the s3 intent extra chooses the first page shown.
 */
package com.example.fincal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's four tabs and pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndPagerFollowEachOther() {
        MainActivity main = Screens.main(null);
        String[] titles = {"标准", "科学", "实用", "我的"};
        assertEquals(4, main.tabLayout.getTabCount());
        assertEquals(4, main.viewPager.getAdapter().getCount());
        // Each tab's custom view must hold its title text and a non-null icon drawable.
        for (int i = 0; i < 4; i++) {
            TextView title = main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabtv);
            ImageView icon = main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabim);
            assertEquals(titles[i], title.getText().toString());
            assertNotNull(icon.getDrawable());
        }
        assertEquals(0, main.viewPager.getCurrentItem());

        // Selecting a tab moves the pager, and page 2's views, such as thcl, are then in the view
        // hierarchy.
        Screens.tab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.thcl));

        main.viewPager.setCurrentItem(3);
        // Moving the pager directly selects the matching tab once the queued main-looper work has
        // run.
        Screens.idle();
        assertEquals(3, main.tabLayout.getSelectedTabPosition());
        assertNotNull(main.findViewById(R.id.micl));
    }

    @Test
    public void extraS3SelectsThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // An s3 of 1 opens on page 1 and also selects tab 1.
        MainActivity main = Screens.main(intent.putExtra("s3", 1));
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
    }
}
