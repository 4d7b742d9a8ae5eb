/*
 * Tests the 实用 tab and its four input screens for area, volume, BMI and temperature. Each
 * calculation taps an icon, types values into the dialog it opens through Screens.enter, and reads
 * the result view. The area and volume screens also show a picture of the chosen shape. Results
 * are rounded to 8 places and switch to exponent form from 1e10. A value that is not a number
 * shows the toast 请输入数字 and leaves the result empty.
 */
package com.example.fincal;

import static com.example.fincal.Screens.enter;
import static com.example.fincal.Screens.open;
import static com.example.fincal.Screens.picture;
import static com.example.fincal.Screens.tap;
import static com.example.fincal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 实用 tab and its area, volume, BMI and temperature screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Each call starts a fresh MainActivity, selects page 2 and opens the tool through its entry
     * view.
     */
    public static <T extends Activity> T tool(int entry, Class<T> screen) {
        return open(Screens.tab(Screens.main(null), 2), entry, screen);
    }

    /** Taps the icon, fills its dialog, and checks the result text and picture. */
    public static void shape(Activity screen, int icon, int result, int picture, String expected, int drawable, String... values) {
        tap(screen, icon);
        enter(values);
        assertEquals(expected, text(screen, result));
        assertEquals(drawable, picture(screen, picture));
    }

    @Test
    public void menuOpensEachTool() {
        MainActivity main = Screens.tab(Screens.main(null), 2);
        int[] entries = {R.id.thcl, R.id.thcl1, R.id.thcl2, R.id.thcl3, R.id.thcl4, R.id.thcl5};
        Class<?>[] screens = {mjActivity.class, tjActivity.class, scActivity.class, wdActivity.class, sdActivity.class, cdActivity.class};
        // Entries and screens are paired by index, and open fails if a tap starts any other class.
        for (int i = 0; i < entries.length; i++) open(main, entries[i], screens[i].asSubclass(Activity.class));
    }

    @Test
    public void areaOfEachShape() {
        mjActivity mj = tool(R.id.thcl, mjActivity.class);
        // A value of 2 gives 12.56, which is 3.14 × 2 × 2, so the screen computes with 3.14.
        shape(mj, R.id.mjyx, R.id.mjz, R.id.mjx, "12.56", R.drawable.yx, "2");
        // The values 3, 5 and 4 give (3+5) × 4 ÷ 2 = 16.
        shape(mj, R.id.mjtx, R.id.mjz, R.id.mjx, "16", R.drawable.tx, "3", "5", "4");
        shape(mj, R.id.mjzf, R.id.mjz, R.id.mjx, "2.25", R.drawable.zf, "1.5");
        shape(mj, R.id.mjsj, R.id.mjz, R.id.mjx, "12", R.drawable.sj, "6", "4");
        shape(mj, R.id.mjpx, R.id.mjz, R.id.mjx, "10", R.drawable.px, "2.5", "4");
        shape(mj, R.id.mjcf, R.id.mjz, R.id.mjx, "21", R.drawable.cf, "3", "7");
        // rounding to 8 places; from 1e10 the exponent form
        shape(mj, R.id.mjsj, R.id.mjz, R.id.mjx, "0.16666667", R.drawable.sj, "1", "0.333333333");
        // 3.14 × 100000² is 3.14e10, past 1e10, so the result is shown in exponent form.
        shape(mj, R.id.mjyx, R.id.mjz, R.id.mjx, "3.14E+10", R.drawable.yx, "100000");
        // 9999999999 is just under 1e10, so it stays in plain form.
        shape(mj, R.id.mjcf, R.id.mjz, R.id.mjx, "9999999999", R.drawable.cf, "9999999999", "1");
        tap(mj, R.id.mjfh);
        assertTrue(mj.isFinishing());
    }

    @Test
    public void volumeOfEachSolid() {
        tjActivity tj = tool(R.id.thcl1, tjActivity.class);
        // 3 gives 113.04, which is 4 ÷ 3 × 3.14 × 27.
        shape(tj, R.id.tjqt, R.id.tjz, R.id.tjx, "113.04", R.drawable.qt, "3");
        // 2 and 3 give 12.56, which is 3.14 × 4 × 3 ÷ 3. yz with the same values gives 37.68,
        // without the ÷ 3.
        shape(tj, R.id.tjyzt, R.id.tjz, R.id.tjx, "12.56", R.drawable.yzt, "2", "3");
        shape(tj, R.id.tjzft, R.id.tjz, R.id.tjx, "3.375", R.drawable.zft, "1.5");
        shape(tj, R.id.tjyz, R.id.tjz, R.id.tjx, "37.68", R.drawable.yz, "2", "3");
        shape(tj, R.id.tjslz, R.id.tjz, R.id.tjx, "8", R.drawable.slz, "6", "4");
        shape(tj, R.id.tjcft, R.id.tjz, R.id.tjx, "24", R.drawable.cft, "2", "3", "4");
        // 1000 × 1000 × 12000 is 1.2e10, which already takes exponent form.
        shape(tj, R.id.tjcft, R.id.tjz, R.id.tjx, "1.2E+10", R.drawable.cft, "1000", "1000", "12000");
        tap(tj, R.id.tjfh);
        assertTrue(tj.isFinishing());
    }

    @Test
    public void bmiIndexAndAdvice() {
        scActivity sc = tool(R.id.thcl2, scActivity.class);
        // Height is in centimetres: 70 ÷ 1.75² is 22.857142857…, shown as 22.85714286. With a
        // height of 100 the index equals the weight, so those rows fix the bounds: 18.4 gets the
        // 偏瘦 advice, 18.5 the standard one and 25 the 偏胖 one.
        String[][] cases = {
            // who, height, weight, index, advice
            {"boy", "175", "70", "22.85714286", "靓仔，你的身材很标准，请继续保持!"},
            {"boy", "100", "18.4", "18.4", "靓仔,你的身材偏瘦,请注意补充营养!"},
            {"boy", "100", "25", "25", "靓仔,你的身材偏胖，注意要多运动!"},
            {"girl", "100", "18.5", "18.5", "靓女，你的身材很标准，请继续保持!"},
            {"girl", "160", "40", "15.625", "靓女,你的身材偏瘦,请注意补充营养!"},
            {"girl", "160", "70", "27.34375", "靓女,你的身材偏胖，注意要多运动!"},
        };
        for (String[] c : cases) {
            // The same screen is reused, so each case picks boy or girl before its dialog opens.
            tap(sc, c[0].equals("boy") ? R.id.scboy : R.id.scgirl);
            enter(c[1], c[2]);
            assertEquals(c[3], text(sc, R.id.sczsz));
            assertEquals(c[4], text(sc, R.id.scjgz));
        }
        tap(sc, R.id.scfh);
        assertTrue(sc.isFinishing());
    }

    @Test
    public void temperatureBothWays() {
        wdActivity wd = tool(R.id.thcl3, wdActivity.class);
        tap(wd, R.id.wdtv);
        // wdtv takes Fahrenheit, and 212 ℉ is 100 ℃.
        enter("212");
        assertEquals("华氏度(℉):212=摄氏度(℃):100", text(wd, R.id.wdtv2) + text(wd, R.id.wdss) + text(wd, R.id.wdwd1)
                + text(wd, R.id.wdtv3) + text(wd, R.id.wdhs));
        tap(wd, R.id.wdtv1);
        // wdtv1 takes Celsius, so 37 ℃ is 98.6 ℉, and the labels swap to match.
        enter("37");
        assertEquals("摄氏度(℃):37=华氏度(℉):98.6", text(wd, R.id.wdtv2) + text(wd, R.id.wdss) + text(wd, R.id.wdwd1)
                + text(wd, R.id.wdtv3) + text(wd, R.id.wdhs));
        tap(wd, R.id.wdtv);
        // (100 − 32) × 5 ÷ 9 is 37.777…, rounded to 8 places.
        enter("100");
        assertEquals("37.77777778", text(wd, R.id.wdhs));
        // signed and fractional values can be typed
        tap(wd, R.id.wdtv);
        enter("98.6");
        assertEquals("37", text(wd, R.id.wdhs));
        tap(wd, R.id.wdtv1);
        // −40 is the same on both scales.
        enter("-40");
        assertEquals("-40", text(wd, R.id.wdhs));
        tap(wd, R.id.wdfh);
        assertTrue(wd.isFinishing());
    }

    @Test
    public void notANumberShowsToastAndChangesNothing() {
        mjActivity mj = tool(R.id.thcl, mjActivity.class);
        tjActivity tj = tool(R.id.thcl1, tjActivity.class);
        scActivity sc = tool(R.id.thcl2, scActivity.class);
        wdActivity wd = tool(R.id.thcl3, wdActivity.class);
        // Each case lists a screen, an icon, a result view and the field values. An empty field, a
        // lone point and a lone minus are each rejected, even when the other fields hold numbers.
        Object[][] cases = {
            {mj, R.id.mjtx, R.id.mjz, new String[] {"3", "", "4"}},
            {mj, R.id.mjyx, R.id.mjz, new String[] {"."}},
            {tj, R.id.tjyz, R.id.tjz, new String[] {"2", "-"}},
            {sc, R.id.scgirl, R.id.sczsz, new String[] {"", "50"}},
            {wd, R.id.wdtv1, R.id.wdhs, new String[] {""}},
        };
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            // Resetting first makes the toast checked here come from this case alone.
            ShadowToast.reset();
            tap(screen, (Integer) c[1]);
            enter((String[]) c[3]);
            assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
            assertEquals("", text(screen, (Integer) c[2]));
        }
    }
}
