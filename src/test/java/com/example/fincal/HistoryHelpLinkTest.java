/*
 * Tests the three entries of the 我的 tab: the history list, the help screen and the external link.
 * mainWithTwoRows leaves one history row from each calculator, fl 0 from the standard one and fl 1
 * from the scientific one. The history tests check order, reopening and clearing on that known
 * pair.
 */
package com.example.fincal;

import static com.example.fincal.CalcFragmentTest.rows;
import static com.example.fincal.Screens.open;
import static com.example.fincal.Screens.tap;
import static com.example.fincal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The entries of the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class HistoryHelpLinkTest {

    /** Computes 1+1 on the standard and 2^2 on the scientific calculator, then opens 我的. */
    public static MainActivity mainWithTwoRows() {
        MainActivity main = Screens.main(null);
        // 1+1 is saved first, then 2^2 after switching to page 1, so rows() lists them in that
        // order.
        tap(main, R.id.yi, R.id.add, R.id.yi, R.id.de);
        Screens.tab(main, 1);
        tap(main, R.id.seer, R.id.sex2, R.id.sede);
        return Screens.tab(main, 3);
    }

    public static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // The two text views are joined with nothing between them.
        return ((TextView) row.findViewById(R.id.ittv)).getText() + "" + ((TextView) row.findViewById(R.id.ittv1)).getText();
    }

    @Test
    public void historyListsNewestFirstAndReopensItsCalculator() {
        MainActivity main = mainWithTwoRows();
        LsActivity ls = open(main, R.id.micl, LsActivity.class);
        ListView list = ls.findViewById(R.id.lslv);
        assertEquals(2, list.getAdapter().getCount());
        // The list shows the newest row first, the reverse of the table's id order.
        assertEquals("2^2=4", row(list, 0));
        assertEquals("1+1=2", row(list, 1));

        for (int position = 0; position < 2; position++) {
            // Tapping a row finishes both the history screen and the old main screen, and it
            // restarts MainActivity. The page that opens follows the row's fl, so position 0 (2^2)
            // opens page 1 and position 1 opens page 0.
            shadowOf(list).performItemClick(position);
            Intent next = shadowOf(ls).getNextStartedActivity();
            assertTrue(main.isFinishing());
            assertTrue(ls.isFinishing());
            MainActivity reopened = Screens.main(next);
            assertEquals(1 - position, reopened.viewPager.getCurrentItem());
            // The chosen expression and its result are restored on that page only; the other
            // page's display stays empty.
            if (position == 0) {
                assertEquals("2^2", text(reopened, R.id.setv));
                assertEquals("4", text(reopened, R.id.setv1));
                assertEquals("", text(reopened, R.id.firtv));
            } else {
                assertEquals("1+1", text(reopened, R.id.firtv));
                assertEquals("2", text(reopened, R.id.firtv1));
                assertEquals("", text(reopened, R.id.setv));
            }
        }
    }

    @Test
    public void historyButtonsCloseAndClear() {
        MainActivity main = mainWithTwoRows();
        LsActivity ls = open(main, R.id.micl, LsActivity.class);
        tap(ls, R.id.lsbu);
        assertTrue(ls.isFinishing());

        ls = open(main, R.id.micl, LsActivity.class);
        tap(ls, R.id.lsbu1);
        // lsbu1 asks for confirmation first. 取消 leaves both the screen and the rows as they were.
        Screens.answer("取消");
        assertFalse(ls.isFinishing());
        assertEquals("1+1=2 0;2^2=4 1;", rows(main));
        tap(ls, R.id.lsbu1);
        // 确定 deletes every row and closes the screen, and a history screen opened afterwards lists
        // nothing.
        Screens.answer("确定");
        assertTrue(ls.isFinishing());
        assertEquals("", rows(main));

        ls = open(main, R.id.micl, LsActivity.class);
        assertEquals(0, ((ListView) ls.findViewById(R.id.lslv)).getAdapter().getCount());
    }

    @Test
    public void helpShowsTextAndClosesOnTap() {
        MainActivity main = Screens.tab(Screens.main(null), 3);
        bzActivity help = open(main, R.id.micl1, bzActivity.class);
        assertFalse(text(help, R.id.bztv).isEmpty());
        // Tapping the text itself closes the help screen.
        tap(help, R.id.bztv);
        assertTrue(help.isFinishing());
    }

    @Test
    public void linkOpensTheBrowserOrDoesNothing() {
        MainActivity main = Screens.tab(Screens.main(null), 3);
        tap(main, R.id.micl2);
        // The link goes out as an ACTION_VIEW intent carrying the help page address.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://notes.example/help/note", view.getDataString());

        // with no app that can open it, the tap is swallowed
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric refuse intents that no activity resolves. The
        // tap must then start nothing and leave the main screen open.
        tap(main, R.id.micl2);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
