/*
 * Drives the standard calculator, page 0 of MainActivity, by tapping its keys under Robolectric
 * and reading its two display views and the history rows in ls.db. It also checks the evaluator
 * directly by passing expression strings to formatResult. rows() is shared with the other test
 * classes and reads the same database the app writes to.
 */
package com.example.fincal;

import static com.example.fincal.Screens.tap;
import static com.example.fincal.Screens.text;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import app.calc.CalcFragment;
import app.calc.HistoryDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The standard calculator, and the rules of its evaluator. */
@RunWith(RobolectricTestRunner.class)
public class CalcFragmentTest {

    /** The rows in ls.db, oldest first, as "sr=jg fl". */
    public static String rows(MainActivity main) {
        // Opens a separate helper on the database the app writes to. The cursor and the helper are
        // both closed before returning, so each call reads the table as it is at that moment.
        HistoryDbHelper helper = new HistoryDbHelper(main, "ls.db", null, 1);
        Cursor c = helper.getReadableDatabase().rawQuery("select sr, jg, fl from ls order by id", null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) s.append(c.getString(0)).append('=').append(c.getString(1)).append(' ').append(c.getInt(2)).append(';');
        c.close();
        helper.close();
        return s.toString();
    }

    @Test
    public void keysEvaluateSaveAndEdit() {
        MainActivity main = Screens.main(null);
        // These keys build 7+2×(3.5) and then evaluate it: 2×3.5 is 7, and adding 7 gives 14. The
        // result is shown in both views and saved with fl 0.
        tap(main, R.id.qi, R.id.add, R.id.er, R.id.ch, R.id.zk, R.id.san, R.id.di, R.id.wu, R.id.yk, R.id.de);
        assertEquals("14", text(main, R.id.firtv1));
        assertEquals("14", text(main, R.id.firtv));
        assertEquals("7+2×(3.5)=14 0;", rows(main));

        // Keys typed after a result continue from it, so the saved row begins with 14. The key
        // tapped just before x is missing from the row. 14÷4-1 gives 2.5.
        tap(main, R.id.cu, R.id.si, R.id.sub, R.id.li, R.id.x, R.id.yi, R.id.de);
        assertEquals("2.5", text(main, R.id.firtv1));
        assertEquals("7+2×(3.5)=14 0;14÷4-1=2.5 0;", rows(main));

        tap(main, R.id.C);
        assertEquals("", text(main, R.id.firtv));
        assertEquals("", text(main, R.id.firtv1));
        // Evaluating or deleting on an empty display adds no row.
        tap(main, R.id.de, R.id.x);
        assertEquals("7+2×(3.5)=14 0;14÷4-1=2.5 0;", rows(main));

        // An unclosed group, (2, shows error in both views.
        tap(main, R.id.zk, R.id.er, R.id.de);
        assertEquals("error", text(main, R.id.firtv1));
        assertEquals("error", text(main, R.id.firtv));
    }

    @Test
    public void evaluatorRules() {
        CalcFragment calc = (CalcFragment) Screens.main(null).fragments.get(0);
        String[][] cases = {
            // signs
            {"5--2", "7"}, {"5+-2", "3"}, {"5-+2", "3"}, {"+5", "5"}, {"-4+1", "-3"}, {"2×-3", "-6"}, {"6÷-2", "-3"},
            {"5-2×-3", "11"}, {"6-4÷-2", "8"},
            // implicit × around parentheses, nesting
            {"2(3)", "6"}, {"(1+2)3", "9"}, {"((2+3)×(4-1))", "15"},
            // precedence and left associativity
            {"2+3×4", "14"}, {"10-3-2", "5"}, {"8÷4÷2", "1"}, {"8÷2×4", "16"},
            // rounding to 10 places, large results in exponent form
            {"1÷3", "0.3333333333"}, {"2÷3", "0.6666666667"}, {"0.1+0.2", "0.3"}, {"0.00000000001", "0"},
            {"100000000×100000000×10", "1E+17"},
            // errors: division by zero, unclosed group, dangling operator
            {"1÷0", "error"}, {"(2", "error"}, {"3+", "error"}, {"3..1", "error"},
        };
        // The expression is the assertion message, so a failure names its case.
        for (String[] c : cases) assertEquals(c[0], c[1], calc.formatResult(c[0]));
    }
}
