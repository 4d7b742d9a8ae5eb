/*
 * Implements the calculator screen. Buttons append symbols to the upper expression view; the
 * equals button evaluates that text, shows the formatted value in the lower view and stores the
 * pair in the history database. evaluate works by splitting the string recursively: it first
 * collapses the last parenthesised group into its value, then splits at +, a subtraction, × and ÷
 * in that order, so operators tried later bind tighter. formatResult turns the double into display
 * text and maps a NumberFormatException to "error".
 */
package app.calc;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.fincal.R;

import java.math.BigDecimal;

public class CalcFragment extends Fragment {

    public View rootView;
    public TextView expressionView;
    public TextView resultView;

    /**
     * Read from the view on each call, so it reflects every append and delete made by the button
     * handlers.
     */
    public String getExpression() {
        return expressionView.getText().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned first because bindButton and the lookups below search for views
        // inside it.
        rootView = inflater.inflate(R.layout.fragmentfirst, container, false);
        expressionView = rootView.findViewById(R.id.firtv);
        resultView = rootView.findViewById(R.id.firtv1);
        try {
            if (getActivity().getIntent() != null) {
                Intent intent = getActivity().getIntent();
                // Extras s1 and s2 are applied only when s3 is 0; without s3 the default of 2
                // leaves both views as inflated. Any exception while reading the intent is
                // swallowed.
                int mode = intent.getIntExtra("s3", 2);//mode为0时替换上TextView文本
                if (mode == 0) {
                    expressionView.setText(intent.getStringExtra("s1"));//上TextView内容
                    resultView.setText(intent.getStringExtra("s2"));//下TextView内容
                }
            }
        } catch (Exception e) {
        }
        // Each symbol is appended exactly as evaluate parses it, so multiply and divide use the ×
        // and ÷ characters, not * and /.
        bindButton(R.id.zk, "(");
        bindButton(R.id.yk, ")");
        bindButton(R.id.add, "+");
        bindButton(R.id.qi, "7");
        bindButton(R.id.ba, "8");
        bindButton(R.id.jiu, "9");
        bindButton(R.id.sub, "-");
        bindButton(R.id.si, "4");
        bindButton(R.id.wu, "5");
        bindButton(R.id.liu, "6");
        bindButton(R.id.ch, "×");
        bindButton(R.id.yi, "1");
        bindButton(R.id.er, "2");
        bindButton(R.id.san, "3");
        bindButton(R.id.cu, "÷");
        bindButton(R.id.li, "0");
        bindButton(R.id.di, ".");
        Button equal = rootView.findViewById(R.id.de);
        Button clear = rootView.findViewById(R.id.C);
        Button delete = rootView.findViewById(R.id.x);
        equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty expression skips evaluation and the insert, but the copy below still
                // runs.
                if (getExpression().length() > 0) {
                    resultView.setText(formatResult(getExpression()));
                    // The helper is opened and closed on each press; the row keeps the expression
                    // as sr, the formatted result (possibly "error") as jg, and fl as 0.
                    HistoryDbHelper dbHelper = new HistoryDbHelper(getContext(), "ls.db", null, 1);//打开历史记录数据库
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("sr", expressionView.getText().toString());
                    values.put("jg", resultView.getText().toString());
                    values.put("fl", 0);
                    db.insert("ls", null, values);//保存数据
                    dbHelper.close();
                }
                // Copying the result back lets the next key continue from it: after "1+2" and
                // equals, the expression reads 3. An "error" result is copied too, and evaluating
                // it later fails to parse and gives "error" again.
                expressionView.setText(resultView.getText().toString());
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressionView.setText("");
                resultView.setText("");
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check keeps substring from getting an end index of -1 on an empty
                // expression.
                if (getExpression().length() > 0)
                    expressionView.setText(getExpression().substring(0, getExpression().length() - 1));
            }
        });
        return rootView;
    }

    /**
     * text is final so the anonymous listener can capture it; each press appends it to the
     * expression.
     */
    public void bindButton(int id, final String text) {
        Button button = rootView.findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressionView.append(text);
            }
        });
    }

    /**
     * Returns the value of expression or throws NumberFormatException when a piece fails to parse,
     * such as the empty right operand of "5+" or a lone "."; each branch rewrites or splits the
     * string and recurses until only a number remains.
     */
    public double evaluate(String expression) {
        int index;
        index = expression.lastIndexOf("(");
        // The last "(" opens an innermost group, since any "(" after it would have been found
        // instead.
        if (index != -1) {
            // A digit before "(" means implicit multiplication: "2(3)" is rewritten as "2×(3)".
            if (index != 0 && (Character.isDigit(expression.charAt(index - 1)))) {
                return evaluate(expression.substring(0, index) + '×' + expression.substring(index));
            } else {
                int index1 = expression.indexOf(")", index);
                // An unmatched "(" is reported as a parse failure, so the screen shows "error".
                if (index1 == -1) throw new NumberFormatException();
                // A digit after ")" is handled the same way: "(3)2" becomes "(3)×2".
                if (index1 != -1 && index1 != expression.length() - 1 && Character.isDigit(expression.charAt(index1 + 1)))
                    return evaluate(expression.substring(0, index1 + 1) + '×' + expression.substring(index1 + 1));
                // The inner value is spliced back as a double string: "(1+2)×4" becomes "3.0×4",
                // and a negative or tiny value splices in as "-3.0" or "1.0E-5" for the sign rules
                // below.
                return evaluate(expression.substring(0, index) + evaluate(expression.substring(index + 1, index1)) + expression.substring(index1 + 1));
            }
        }

        // Plus binds loosest, so splitting at the first "+" is correct: "5-3+1" splits into "5-3"
        // and "1", giving 3.
        index = expression.indexOf("+");
        if (index != -1) {
            // Sign cleanups before splitting: "a+-b" becomes "a-b", a leading "+5" becomes "0+5",
            // and "a-+b" becomes "a-b".
            if (index != expression.length() - 1 && expression.charAt(index + 1) == '-')
                return evaluate(expression.substring(0, index) + '-' + expression.substring(index + 2));
            if (index == 0) return evaluate('0' + expression);
            if (index != 0 && expression.charAt(index - 1) == '-')
                return evaluate(expression.substring(0, index - 1) + '-' + expression.substring(index + 1));
            return evaluate(expression.substring(0, index)) + evaluate(expression.substring(index + 1));
        }

        // Splitting at the last "-" keeps subtraction left-associative: "5-3-1" is (5-3)-1 = 1.
        // A "-" right after × or ÷ is a sign, and one after E an exponent's sign from a spliced
        // double such as 1.0E-5, so the split looks further left for a real subtraction.
        index = expression.lastIndexOf("-");
        while (index > 0 && (expression.charAt(index - 1) == '×' || expression.charAt(index - 1) == '÷'
                || expression.charAt(index - 1) == 'E'))
            index = expression.lastIndexOf("-", index - 1);
        if (index != -1) {
            // A leading minus gets a zero in front: "-2×3" becomes "0-2×3", which gives -6.
            if (index == 0) return evaluate('0' + expression);

            // A double minus turns into plus: "5--3" becomes "5+3".
            if (index != 0 && expression.charAt(index - 1) == '-')
                return evaluate(expression.substring(0, index - 1) + '+' + expression.substring(index + 1));
            // The loop above leaves only a subtraction here; with none, a sign after × or ÷
            // falls through to the multiply and divide cases.
            if (index != 0 && expression.charAt(index - 1) != '×' && expression.charAt(index - 1) != '÷')
                return evaluate(expression.substring(0, index)) - evaluate(expression.substring(index + 1));
        }
        // The right side may still hold ÷: "6×4÷2" is 6×(4÷2) = 12, and "8÷4×2" splits at × into
        // (8÷4)×2 = 4.
        index = expression.indexOf("×");
        if (index != -1) {
            // The sign moves to the front: "2×-3" becomes "-2×3"; no subtraction is left of ×.
            if (index != expression.length() - 1 && expression.charAt(index + 1) == '-')
                return evaluate('-' + expression.substring(0, index) + '×' + expression.substring(index + 2));
            return evaluate(expression.substring(0, index)) * evaluate(expression.substring(index + 1));

        }
        // The last ÷ keeps division left-associative: "8÷4÷2" is (8÷4)÷2 = 1. Dividing by zero
        // yields an infinite or NaN double, not an exception.
        index = expression.lastIndexOf("÷");
        if (index != -1) {
            if (index != expression.length() - 1 && expression.charAt(index + 1) == '-')
                return evaluate('-' + expression.substring(0, index) + '÷' + expression.substring(index + 2));
            return evaluate(expression.substring(0, index)) / evaluate(expression.substring(index + 1));
        }
        // Only a bare number should be left here; anything else, including an empty string, throws
        // NumberFormatException.
        return Double.parseDouble(expression);
    }

    public String formatResult(String expression) {
        double v = 0;
        BigDecimal dv;
        try {
            v = evaluate(expression);
            // The double goes through its string form; an Infinity or NaN from division by zero is
            // not a valid BigDecimal string, so this throws NumberFormatException and the result
            // is "error".
            dv = new BigDecimal(String.valueOf(v));
        } catch (NumberFormatException e) {
            return "error";
        }
        // Rounds to ten decimal places: 1÷3 gives 0.3333333333, while 2.5 pads to 2.5000000000 and
        // is stripped back to 2.5 below.
        dv = dv.setScale(10, BigDecimal.ROUND_HALF_UP);
        // Values of 1e16 or more use toString, which keeps scientific form: 1e16 shows as 1E+16.
        if (v >= 10000000000000000D) return dv.stripTrailingZeros().toString();
        // A zero that still prints with ten decimal places after stripping is shown as "0".
        if (dv.stripTrailingZeros().toPlainString().equals("0.0000000000"))
            return "0";
        return dv.stripTrailingZeros().toPlainString();
    }
}
