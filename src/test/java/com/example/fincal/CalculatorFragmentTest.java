package com.example.fincal;

import static com.example.fincal.CalcFragmentTest.rows;
import static com.example.fincal.Screens.tap;
import static com.example.fincal.Screens.text;
import static org.junit.Assert.assertEquals;

import app.calc.CalculatorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scientific calculator, and the rules of its evaluator. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {

    @Test
    public void keysEvaluateSaveAndEdit() {
        // Page 1 is the scientific calculator; its saved rows carry fl 1.
        MainActivity main = Screens.tab(Screens.main(null), 1);
        tap(main, R.id.selg, R.id.seyi, R.id.seli, R.id.seli, R.id.seyk, R.id.seadd, R.id.seer, R.id.sexn, R.id.sesan, R.id.sede);
        assertEquals("10", text(main, R.id.setv1));
        assertEquals("10", text(main, R.id.setv));
        // After equals the result starts the next expression, so these taps evaluate 10% = 0.1 and
        // save it as its own row.
        tap(main, R.id.sebf, R.id.sede);
        assertEquals("0.1", text(main, R.id.setv1));
        assertEquals("lg(100)+2^3=10 1;10%=0.1 1;", rows(main));

        // backspace takes sin( cos( tan( lg( ln( whole, anything else one character
        tap(main, R.id.seC, R.id.sepi, R.id.sex2, R.id.sex, R.id.sex, R.id.sesin, R.id.sex, R.id.seln, R.id.sex,
                R.id.segh, R.id.sex);
        assertEquals("π^(1÷2", text(main, R.id.setv));
        tap(main, R.id.seC, R.id.see, R.id.seghn, R.id.sesan, R.id.seyk, R.id.sede);
        assertEquals("1.3956124251", text(main, R.id.setv1));
    }

    @Test
    public void functionsAndConstants() {
        CalculatorFragment calc = (CalculatorFragment) Screens.main(null).fragments.get(1);
        String[][] cases = {
            {"lg(1000)", "3"}, {"ln(e)", "1"}, {"sin(0)+cos(0)+tan(0)", "1"}, {"cos(π)", "-1"},
            // implicit × before functions and around constants
            {"2lg(100)", "4"}, {"2π", "6.2831853072"}, {"π2", "6.2831853072"}, {"2e", "5.4365636569"},
            // percent: alone, before a number, before an operator
            {"50%", "0.5"}, {"50%2", "1"}, {"50%+1", "1.5"},
            // a minus after × or ÷ is the sign of that operand alone
            {"2-3×-1", "5"}, {"6-4÷-2", "8"},
            // a small value spliced back in exponent form stays a number
            {"(1÷100000)-1", "-0.99999"}, {"sin(0.00001)", "0.00001"},
            {"lg(", "error"}, {"1÷0", "error"},
        };
        for (String[] c : cases) assertEquals(c[0], c[1], calc.formatResult(c[0]));
    }

    @Test
    public void powersAndRoots() {
        MainActivity main = Screens.tab(Screens.main(null), 1);
        // The page is selected first because the key taps below need the scientific page on
        // screen.
        CalculatorFragment calc = (CalculatorFragment) main.fragments.get(1);
        // 2^3^2 gives 64, so ^ groups from the left: (2^3)^2 = 64, not 2^9 = 512.
        String[][] cases = {
            {"2^10", "1024"}, {"9^(1÷2)", "3"}, {"8^(1÷3)", "2"}, {"2^-1", "0.5"}, {"2×3^2", "18"},
            {"2^3^2", "64"}, {"1.5^2", "2.25"}, {"(0-2)^2", "4"}, {"2^", "error"},
        };
        for (String[] c : cases) assertEquals(c[0], c[1], calc.formatResult(c[0]));
        // a minus typed first is not part of the base: -2^2 is -(2^2)
        tap(main, R.id.sesub, R.id.seer, R.id.sex2, R.id.sede);
        assertEquals("-4", text(main, R.id.setv1));
        // the next expression starts without a minus, so a negative base keeps its sign
        tap(main, R.id.seC, R.id.sezk, R.id.seli, R.id.sesub, R.id.seer, R.id.seyk, R.id.sex2, R.id.sede);
        assertEquals("4", text(main, R.id.setv1));
    }
}
