/*
 * Tests the speed and length converter screens. Every unit change goes through a chooser screen:
 * the converter and the chooser both finish, and a new converter starts. chooseSpeed and
 * chooseLength therefore return the new instance, and the tests reassign it before reading any
 * views. sd and cd flatten six text views into one string, so a single assertion covers both unit
 * labels, the input and the result.
 */
package com.example.fincal;

import static com.example.fincal.Screens.open;
import static com.example.fincal.Screens.tap;
import static com.example.fincal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The speed and length converters and their unit choosers. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /** The unit names and symbols shown, then input and result, e.g. "米/秒 m/s|千米/小时 km/h|10=36". */
    public static String sd(sdActivity sd) {
        return text(sd, R.id.sdtv) + " " + text(sd, R.id.sdtv3) + "|" + text(sd, R.id.sdtv4) + " " + text(sd, R.id.sdtv7)
                + "|" + text(sd, R.id.sdtv2) + "=" + text(sd, R.id.sdtv6);
    }

    public static String cd(cdActivity cd) {
        return text(cd, R.id.cdtv) + " " + text(cd, R.id.cdtv3) + "|" + text(cd, R.id.cdtv4) + " " + text(cd, R.id.cdtv7)
                + "|" + text(cd, R.id.cdtv2) + "=" + text(cd, R.id.cdtv6);
    }

    /** Taps a unit, then an option of the speed chooser; returns the converter that reopens. */
    public static sdActivity chooseSpeed(sdActivity sd, int unit, int option) {
        sdqhActivity chooser = open(sd, unit, sdqhActivity.class);
        // Speed options are views with ids, so open can tap one and build the converter it starts.
        sdActivity next = open(chooser, option, sdActivity.class);
        // Both the old converter and the chooser must be finishing, so only the returned converter
        // is left to read.
        assertTrue(sd.isFinishing());
        assertTrue(chooser.isFinishing());
        return next;
    }

    public static cdActivity chooseLength(cdActivity cd, int unit, int position) {
        cdqhActivity chooser = open(cd, unit, cdqhActivity.class);
        // Length units sit in a ListView, so the row is clicked by position. The next converter is
        // then built from the intent the chooser started.
        shadowOf((ListView) chooser.findViewById(R.id.cqlv)).performItemClick(position);
        cdActivity next = Robolectric.buildActivity(cdActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        assertTrue(cd.isFinishing());
        assertTrue(chooser.isFinishing());
        return next;
    }

    @Test
    public void speedConvertsAsTypedAndSwitchesUnits() {
        sdActivity sd = ToolsTest.tool(R.id.thcl4, sdActivity.class);
        // 10 m/s is 36 km/h, ten times 3.6. Before any choice is made, the units are 米/秒 and
        // 千米/小时.
        tap(sd, R.id.sd1, R.id.sd0);
        assertEquals("米/秒 m/s|千米/小时 km/h|10=36", sd(sd));
        // Clearing empties the input and the result but keeps both units.
        tap(sd, R.id.sdc);
        assertEquals("米/秒 m/s|千米/小时 km/h|=", sd(sd));

        sd = chooseSpeed(sd, R.id.sdcl, R.id.sqcl1);
        assertEquals("千米/小时 km/h|千米/小时 km/h|=", sd(sd));
        sd = chooseSpeed(sd, R.id.sdcl1, R.id.sqcl);
        tap(sd, R.id.sd3, R.id.sd6);
        assertEquals("千米/小时 km/h|米/秒 m/s|36=10", sd(sd));

        sd = chooseSpeed(sd, R.id.sdcl, R.id.sqcl2);
        sd = chooseSpeed(sd, R.id.sdcl1, R.id.sqcl3);
        // The point tapped before any digit and the second point after 1 are both dropped, so the
        // input reads 1.5.
        tap(sd, R.id.sdd, R.id.sd1, R.id.sdd, R.id.sdd, R.id.sd5);
        assertEquals("光速 c|马赫 mach|1.5=1322362.62121657", sd(sd));
    }

    @Test
    public void lengthConvertsAsTypedAndSwitchesUnits() {
        cdActivity cd = ToolsTest.tool(R.id.thcl5, cdActivity.class);
        tap(cd, R.id.cd1, R.id.cdd, R.id.cd5);
        assertEquals("米 m|厘米 cm|1.5=150", cd(cd));

        cdqhActivity chooser = open(cd, R.id.cdcl, cdqhActivity.class);
        ListView list = chooser.findViewById(R.id.cqlv);
        // The chooser lists 17 units. Its row views are read through the adapter without any
        // click.
        assertEquals(17, list.getAdapter().getCount());
        View row = list.getAdapter().getView(13, null, list);
        assertEquals("海里 n mile", ((TextView) row.findViewById(R.id.cdl)).getText() + " " + ((TextView) row.findViewById(R.id.cdr)).getText());
        // This chooser was opened only for inspection, so it is closed by hand before chooseLength
        // opens its own.
        chooser.finish();

        cd = chooseLength(cd, R.id.cdcl, 13);
        assertEquals("海里 n mile|厘米 cm|=", cd(cd));
        cd = chooseLength(cd, R.id.cdcl1, 2);
        tap(cd, R.id.cd2);
        // 2 n mile at 1.852 km each is 3.704 km.
        assertEquals("海里 n mile|千米 km|2=3.704", cd(cd));
        tap(cd, R.id.cdc);
        assertEquals("海里 n mile|千米 km|=", cd(cd));
    }

    @Test
    public void displaySwitchesToExponentFrom1e10() {
        sdActivity sd = ToolsTest.tool(R.id.thcl4, sdActivity.class);
        sd = chooseSpeed(sd, R.id.sdcl, R.id.sqcl2);
        sd = chooseSpeed(sd, R.id.sdcl1, R.id.sqcl);
        tap(sd, R.id.sd3);
        // 3 c is 900000000 m/s, which is still shown in plain form.
        assertEquals("900000000", text(sd, R.id.sdtv6));
        tap(sd, R.id.sd3, R.id.sd4);
        // 334 c is 1.002×10^11, above 1e10, so the result switches to exponent form.
        assertEquals("1.002E+11", text(sd, R.id.sdtv6));

        cdActivity cd = ToolsTest.tool(R.id.thcl5, cdActivity.class);
        // Positions 8 and 0 are 光年 and 米. 1 ly gives 9.46E+15 m.
        cd = chooseLength(cd, R.id.cdcl, 8);
        cd = chooseLength(cd, R.id.cdcl1, 0);
        tap(cd, R.id.cd1);
        assertEquals("光年 ly|米 m|1=9.46E+15", cd(cd));
        // The input is cleared midway, and the first point tapped after that is dropped, so the
        // input reads 0.000001. 9.46E+15 × 0.000001 is 9460000000, below 1e10, so it stays in
        // plain form.
        tap(cd, R.id.cdd, R.id.cdd, R.id.cdc, R.id.cdd, R.id.cd0, R.id.cdd, R.id.cd0, R.id.cd0, R.id.cd0, R.id.cd0, R.id.cd0, R.id.cd1);
        assertEquals("光年 ly|米 m|0.000001=9460000000", cd(cd));
    }
}
