/*
 * Runs a calculator screen: buttons append tokens to the input view, and the equals button hands
 * that text to evaluate, which rewrites the string step by step and calls itself until a plain
 * number can be parsed. The steps run in a fixed order: percent, π, e, implicit multiplication,
 * innermost parentheses, functions, powers, then splits at +, -, × and ÷. Each step therefore only
 * sees text that the earlier steps have already cleared of their forms. formatResult rounds the
 * double for display, and the equals handler stores input and result as a history row.
 * updateNegativeFlag must run before evaluate, because the power step reads negativeStart.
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

public class CalculatorFragment extends Fragment {
    /**
     * Looked up in onCreateView; every listener and getInput depend on them being set there first.
     */
    public TextView input, output;
    public View rootView;
    /**
     * Set by updateNegativeFlag from the whole input, but read only by the ^ step, for a minus at
     * index 0 of whatever substring evaluate is working on.
     */
    public int negativeStart = 0;//0:表达式不以负号开头

    /**
     * 递归计算表达式的值。
     */
    public double evaluate(String expr) {


        // Each branch finds one form, rewrites the string and recurses, so a branch repeats until
        // its form is gone. Precedence comes from branch order and from splitting at the loosest
        // operator first. A digit after % gets a ×; otherwise % becomes ÷100. Example: 50%2
        // becomes 50%×2, then 50÷100×2, which gives 1.
        int t0 = expr.indexOf("%");//百分号
        if (t0 != -1) {
            if (t0 != expr.length() - 1 && isNumeric(expr.charAt(t0 + 1))) {
                String p = expr.substring(0, t0 + 1);
                String i = expr.substring(t0 + 1);
                expr = p + "×" + i;
                return evaluate(expr);
            }
            String p = expr.substring(0, t0);
            String i = expr.substring(t0 + 1);
            expr = p + "÷" + "100" + i;
            return evaluate(expr);
        }
        // A number on either side of π gets a ×, so 2π becomes 2×π; a lone π is then replaced by
        // the text of Math.PI.
        int t8 = expr.indexOf("π");//圆周率
        if (t8 != -1) {
            if (t8 != 0 && isNumeric(expr.charAt(t8 - 1))) {
                String p = expr.substring(0, t8);
                String i = expr.substring(t8);
                expr = p + "×" + i;
                return evaluate(expr);
            }
            if (t8 != expr.length() - 1 && isNumeric(expr.charAt(t8 + 1))) {
                String p = expr.substring(0, t8 + 1);
                String i = expr.substring(t8 + 1);
                expr = p + "×" + i;
                return evaluate(expr);
            }
            String p = expr.substring(0, t8);
            String i = expr.substring(t8 + 1);
            expr = p + String.valueOf(Math.PI) + i;
            return evaluate(expr);
        }
        // Same scheme for lowercase e with Math.E; numbers spliced in by Double.toString write
        // their exponent as uppercase E, so they are not matched here.
        int t9 = expr.indexOf("e");//自然常数
        if (t9 != -1) {
            if (t9 != 0 && isNumeric(expr.charAt(t9 - 1))) {
                String p = expr.substring(0, t9);
                String i = expr.substring(t9);
                expr = p + "×" + i;
                return evaluate(expr);
            }
            if (t9 != expr.length() - 1 && isNumeric(expr.charAt(t9 + 1))) {
                String p = expr.substring(0, t9 + 1);
                String i = expr.substring(t9 + 1);
                expr = p + "×" + i;
                return evaluate(expr);
            }
            String p = expr.substring(0, t9);
            String i = expr.substring(t9 + 1);
            expr = p + String.valueOf(Math.E) + i;
            return evaluate(expr);
        }
        // The branches above leave no π or e, so here only a digit or dot right before a
        // function's first letter triggers the ×, e.g. 2sin(1) becomes 2×sin(1). Only the first
        // occurrence of each letter is checked; a result of 0 means no insertion.
        int t11 = findImplicitMultiply(expr, "s");//隐含乘号，s为sin
        if (t11 != 0) {
            String p = expr.substring(0, t11);
            String i = expr.substring(t11);
            expr = p + "×" + i;
            return evaluate(expr);
        }
        int t12 = findImplicitMultiply(expr, "c");//c为cos
        if (t12 != 0) {
            String p = expr.substring(0, t12);
            String i = expr.substring(t12);
            expr = p + "×" + i;
            return evaluate(expr);
        }
        int t13 = findImplicitMultiply(expr, "t");//t为tan
        if (t13 != 0) {
            String p = expr.substring(0, t13);
            String i = expr.substring(t13);
            expr = p + "×" + i;
            return evaluate(expr);
        }
        int t14 = findImplicitMultiply(expr, "l");//l为lg/ln
        if (t14 != 0) {
            String p = expr.substring(0, t14);
            String i = expr.substring(t14);
            expr = p + "×" + i;
            return evaluate(expr);
        }


        // The last ( has no ( after it, so its group is innermost, and the first ) after it closes
        // that group.
        int t1 = expr.lastIndexOf("(");//获取最后一个左括号的位置
        if (t1 != -1) {
            // Only a digit counts here, not a dot: 2(3) becomes 2×(3).
            if (t1 != 0 && Character.isDigit(expr.charAt(t1 - 1))) {
                String p = expr.substring(0, t1);
                String i = expr.substring(t1);
                expr = p + "×" + i;
                return evaluate(expr);
            }
            int t2 = expr.indexOf(")", t1);//获取从最后一个左括号位置开始的右括号位置
            // An unclosed group throws, which formatResult shows as error.
            if (t2 == -1) {
                throw new NumberFormatException();
            } else if (t2 != -1 && t2 != expr.length() - 1 && Character.isDigit(expr.charAt(t2 + 1))) {
                String p = expr.substring(0, t2 + 1);
                String i = expr.substring(t2 + 1);
                expr = p + "×" + i;
                return evaluate(expr);
            }
            // The group's value is spliced back as Double.toString text, leaving a function name
            // joined to its argument (sin(0.5) becomes sin0.5). A digit after the ) is caught on
            // the next pass: (1)(2) becomes (1)2.0, then (1)×2.0.
            double v = evaluate(expr.substring(t1 + 1, t2));//括号内的值
            String p = expr.substring(0, t1);
            String i = expr.substring(t2 + 1);
            expr = p + v + i;
            return evaluate(expr);
        }


        // The name is keyed on its last two letters, so p stops one character before them to drop
        // the s. findNumberEnd measures the argument from t3+2, and name plus argument are
        // replaced by the value; Math.sin works in radians. The os and an branches below follow
        // the same scheme for cos and tan.
        int t3 = expr.indexOf("in");//sin
        if (t3 != -1) {
            int z = findNumberEnd(expr, t3);
            String p = expr.substring(0, t3 - 1);
            String i = expr.substring(t3 + 2, t3 + 2 + z);
            double v = Math.sin(Double.parseDouble(i));
            String ii = expr.substring(t3 + 2 + z);
            expr = p + String.valueOf(v) + ii;
            return evaluate(expr);
        }
        int t4 = expr.indexOf("os");//cos
        if (t4 != -1) {
            int z = findNumberEnd(expr, t4);
            String p = expr.substring(0, t4 - 1);
            String i = expr.substring(t4 + 2, t4 + 2 + z);
            double v = Math.cos(Double.parseDouble(i));
            String ii = expr.substring(t4 + 2 + z);
            expr = p + String.valueOf(v) + ii;
            return evaluate(expr);
        }
        int t5 = expr.indexOf("an");//tan
        if (t5 != -1) {
            int z = findNumberEnd(expr, t5);
            String p = expr.substring(0, t5 - 1);
            String i = expr.substring(t5 + 2, t5 + 2 + z);
            double v = Math.tan(Double.parseDouble(i));
            String ii = expr.substring(t5 + 2 + z);
            expr = p + String.valueOf(v) + ii;
            return evaluate(expr);
        }


        // lg and ln use both letters as the key, so p keeps everything before t6; lg is base 10,
        // ln the natural log, e.g. lg100 becomes 2.0.
        int t6 = expr.indexOf("lg");//lg
        if (t6 != -1) {
            int z = findNumberEnd(expr, t6);
            String p = expr.substring(0, t6);
            String i = expr.substring(t6 + 2, t6 + 2 + z);
            double v = Math.log10(Double.parseDouble(i));
            String ii = expr.substring(t6 + 2 + z);
            expr = p + String.valueOf(v) + ii;
            return evaluate(expr);
        }
        int t7 = expr.indexOf("ln");//ln
        if (t7 != -1) {
            int z = findNumberEnd(expr, t7);
            String p = expr.substring(0, t7);
            String i = expr.substring(t7 + 2, t7 + 2 + z);
            double v = Math.log(Double.parseDouble(i));
            String ii = expr.substring(t7 + 2 + z);
            expr = p + String.valueOf(v) + ii;
            return evaluate(expr);
        }


        // Example 2^3+1: the backward scan counts one base character, and findNumberEnd(expr,
        // t20-1) measures the exponent from t20+1. The string becomes 8.0+1. An exponent may carry
        // its own minus, so 2^-1 gives 0.5. A trailing ^ throws.
        int t20 = expr.indexOf("^");//乘方
        if (t20 != -1) {
            if (t20 == expr.length() - 1) {
                throw new NumberFormatException();
            }
            int countNumbers;
            if (t20 != 0) {
                countNumbers = 0;
                // A minus joins the base only as a sign: not after a digit, and at index 0 only
                // while negativeStart is 0. Input -2^2 has flag 1, so the base is 2 and the result
                // is -4. Input (-2)^2 turns into -2.0^2 with flag 0 and gives 4.0.
                int index = t20 - 1 - countNumbers;//从^前一字符向前查找
                while (index >= 0 && (isNumeric(expr.charAt(index)) || expr.charAt(index) == '-')) {
                    if (expr.charAt(index) == '-') {
                        if (index != 0 && isNumeric(expr.charAt(index - 1))//当前减号不为起始且前一字符为数
                                || (index == 0 && negativeStart != 0)//当前减号为起始且字符串首位负号存在
                        ) {
                            //减号不属于这个数
                        } else {//负号属于这个数
                            countNumbers++;
                        }
                        break;//遇到负号后停止
                    } else if (!isNumeric(expr.charAt(index))) {
                        //遇到其它非数字字符后，立即停止，这个数字已经走完了。
                        break;
                    }
                    countNumbers++;
                    index--;
                }
            } else {
                // With ^ at index 0 the base text is empty, and Double.parseDouble throws
                // NumberFormatException.
                countNumbers = 0;
            }

            int z = findNumberEnd(expr, t20 - 1);
            String p = expr.substring(0, t20 - countNumbers);
            String i = expr.substring(t20 - countNumbers, t20);//^符号前面的数
            double v = Double.parseDouble(i);
            String ii = expr.substring(t20 + 1, t20 + 1 + z);//^符号后面的数
            double vi = Double.parseDouble(ii);
            String iii = expr.substring(t20 + 1 + z);
            double result = Math.pow(v, vi);
            expr = p + String.valueOf(result) + iii;
            return evaluate(expr);
        }


        // Addition is split first, so it binds loosest: 2+3×4 becomes evaluate(2) + evaluate(3×4).
        // Sign pairs are folded before splitting: +- and -+ become -, and a leading + gets a 0 in
        // front.
        int t15 = expr.indexOf("+");//加法，均含两个数及中间符号
        if (t15 != -1) {
            if (t15 != expr.length() - 1 && expr.charAt(t15 + 1) == '-') {
                String p = expr.substring(0, t15);
                String i = expr.substring(t15 + 2);
                expr = p + "-" + i;
                return evaluate(expr);
            }
            if (t15 == 0) {
                expr = "0" + expr;
                return evaluate(expr);
            }
            if (t15 != 0 && expr.charAt(t15 - 1) == '-') {//- +
                String p1 = expr.substring(0, t15 - 1);
                String p2 = expr.substring(t15 + 1);
                expr = p1 + "-" + p2;
                return evaluate(expr);
            }
            double v1 = evaluate(expr.substring(0, t15));
            double v2 = evaluate(expr.substring(t15 + 1));
            return v1 + v2;
        }


        // lastIndexOf makes subtraction left-associative: 5-3-1 splits at the last minus into
        // (5-3)-1, which gives 1.
        int t16 = expr.lastIndexOf("-");//减法，均含两个数及中间符号
        // A minus right after × or ÷ is the sign of a negative operand, so the split looks further
        // left for a real subtraction.
        while (t16 > 0 && (expr.charAt(t16 - 1) == '×' || expr.charAt(t16 - 1) == '÷')) {
            t16 = expr.lastIndexOf("-", t16 - 1);
        }
        if (t16 != -1) {
            // A leading minus becomes 0-…, e.g. -4 becomes 0-4.
            if (t16 == 0) {
                expr = "0" + expr;
                return evaluate(expr);
            }
            // A spliced result such as 1.0E-5 would otherwise split at its exponent minus. z
            // counts the exponent digits, the loop walks w back over the mantissa's digits and
            // dots, and that slice is rewritten with toPlainString: 1.0E-5 becomes 0.000010.
            if (t16 != 0 && expr.charAt(t16 - 1) == 'E') {//科学计数法转为普通小数
                int z = findNumberEnd(expr, t16 - 1);
                int ii;
                int c = 0;
                int w = t16 - 2 - c;
                while (isNumeric(expr.charAt(w))) {
                    // The mantissa reaches index 0, so everything up to the end of the exponent is
                    // converted.
                    if (w == 0) {
                        ii = t16 + z + 1;
                        String p3 = expr.substring(0, ii);
                        BigDecimal aa3;
                        aa3 = new BigDecimal(p3);
                        return evaluate(aa3.toPlainString() + expr.substring(ii));
                    }
                    c++;
                    w = t16 - 2 - c;
                }
                // w stopped on the first character outside the number; stepping forward lands on
                // the mantissa's first character.
                w++;
                String p = expr.substring(0, w);
                ii = t16 + z + 1;
                String p2 = expr.substring(w, ii);
                BigDecimal aa;
                aa = new BigDecimal(p2);
                return evaluate(p + aa.toPlainString() + expr.substring(ii));
            }
            // A double minus becomes plus, e.g. 5--2 becomes 5+2.
            if (t16 != 0 && expr.charAt(t16 - 1) == '-') {//- -
                String p1 = expr.substring(0, t16 - 1);
                String p2 = expr.substring(t16 + 1);
                expr = p1 + "+" + p2;
                return evaluate(expr);
            }
            // The loop above leaves only a subtraction here; with none, a minus right after × or ÷
            // falls through to the × and ÷ handling below.
            if (t16 != 0 && expr.charAt(t16 - 1) != '×' && expr.charAt(t16 - 1) != '÷') {//前一字符为×或÷时是负数，交给乘除处理
                String p = expr.substring(0, t16);
                String i = expr.substring(t16 + 1);
                double v1 = evaluate(p);
                double v2 = evaluate(i);
                return v1 - v2;
            }
        }


        // This splits at the first ×, and both sides recurse, so ÷ on the right binds inside it:
        // 8×4÷2 is 8×(4÷2).
        int t17 = expr.indexOf("×");//乘法，含两个数及中间符号
        if (t17 != -1) {
            // A minus right after × is moved to the front: "3×-2" becomes "-3×2", which the
            // leading-minus rule then handles; no subtraction is left of ×.
            if (t17 != expr.length() - 1 && expr.charAt(t17 + 1) == '-') {//乘以负数时把负号移到最前
                String negative = "-" + expr.substring(0, t17) + "×";
                String p2 = expr.substring(t17 + 2);
                expr = negative + p2;
                return evaluate(expr);
            }
            double v1 = evaluate(expr.substring(0, t17));
            double v2 = evaluate(expr.substring(t17 + 1));
            return v1 * v2;
        }


        // Reached only when no × remains. lastIndexOf makes division left-associative: 8÷4÷2 is
        // (8÷4)÷2, which gives 1.
        int t18 = expr.lastIndexOf("÷");//除法(检测反序，含两个数及中间符号)
        if (t18 != -1) {
            // 6÷-2 becomes -6÷2, as in the × branch.
            if (t18 != expr.length() - 1 && expr.charAt(t18 + 1) == '-') {//除以负数时把负号移到最前
                String negative = "-" + expr.substring(0, t18) + "÷";
                String p = expr.substring(t18 + 2);
                expr = negative + p;
                return evaluate(expr);
            }
            double v1 = evaluate(expr.substring(0, t18));
            double v2 = evaluate(expr.substring(t18 + 1));
            return v1 / v2;//除数为0时得到Infinity
        }



        // Nothing but a number should remain; any other text throws NumberFormatException, which
        // formatResult turns into error.
        return Double.parseDouble(expr);
    }

    public String getInput() {
        return input.getText().toString();
    }


    /**
     * 计算从t+2处开始的数字串长度（含负号、小数点与科学计数法）
     */
    public int findNumberEnd(String expr, int t) {
        // Counts characters starting at t+2. Callers pass the index of a two-letter function key,
        // or t20-1 for an exponent. A leading minus counts, digits and dots extend the count, and
        // an E adds two for itself and its sign. Examples: sin0.5+1 with t=1 gives 3, and lg1.0E-7
        // with t=0 gives 6.
        int zg = 0;
        if (expr.charAt(t + 2) == '-') {
            zg = 1;
        }
        int z = zg;//带上负号也算数字
        if (t != expr.length() - 2) {
            while (t + 2 + z <= expr.length() - 1) {
                if (isNumeric(expr.charAt(t + 2 + z))) {
                    z++;
                } else if (expr.charAt(t + 2 + z) == 'E') {//科学计数法，跳过E及其后的符号
                    z += 2;
                } else {
                    break;
                }
            }
        }
        return z;
    }


    /**
     * 检测数字字符,with '.'
     */
    public boolean isNumeric(char c) {
        return Character.isDigit(c) || c == '.';//字符是数字
    }


    /**
     * 查找需要补乘号的函数位置，没有则返回0。
     */
    public int findImplicitMultiply(String expr, String fun) {
        // Returns 0 both for no match and for a match at index 0; the second case needs no ×
        // anyway.
        int m = expr.indexOf(fun);
        if (m > 0 && (expr.charAt(m - 1) == '.' || expr.charAt(m - 1) == 'π' || expr.charAt(m - 1) == 'e' || Character.isDigit(expr.charAt(m - 1)))) {
            return m;
        }
        return 0;
    }


    /**
     * 全局设定Fragment中各组件、监听。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmentse, container, false);
        input = rootView.findViewById(R.id.setv);
        output = rootView.findViewById(R.id.setv1);

        /**
         * 按Intent中的数据恢复输入与结果。
         */
        try {
            if (getActivity().getIntent() != null) {
                Intent intent = getActivity().getIntent();
                // s1 and s2 restore input and output only when s3 is 1. A missing s3 defaults to
                // 2, so a plain launch leaves both views as laid out. Any exception during restore
                // is ignored.
                int flag = intent.getIntExtra("s3", 2);
                if (flag == 1) {
                    input.setText(intent.getStringExtra("s1"));
                    output.setText(intent.getStringExtra("s2"));
                }
            }
        } catch (Exception e) {
        }


        //按键输入
        bindInsertButton(R.id.sezk, "(");
        bindInsertButton(R.id.seyk, ")");
        bindInsertButton(R.id.seadd, "+");
        bindInsertButton(R.id.seqi, "7");
        bindInsertButton(R.id.seba, "8");
        bindInsertButton(R.id.sejiu, "9");

        bindInsertButton(R.id.sesub, "-");
        bindInsertButton(R.id.sesi, "4");
        bindInsertButton(R.id.sewu, "5");
        bindInsertButton(R.id.seliu, "6");

        bindInsertButton(R.id.sech, "×");
        bindInsertButton(R.id.seyi, "1");
        bindInsertButton(R.id.seer, "2");
        bindInsertButton(R.id.sesan, "3");

        bindInsertButton(R.id.secu, "÷");
        bindInsertButton(R.id.seli, "0");
        bindInsertButton(R.id.sedi, ".");

        // Function buttons insert the name with an opening parenthesis. The parenthesis step then
        // leaves the name joined directly to its argument value, which the function branches
        // expect.
        bindInsertButton(R.id.sesin, "sin(");
        bindInsertButton(R.id.secos, "cos(");
        bindInsertButton(R.id.setan, "tan(");
        bindInsertButton(R.id.sepi, "π");
        bindInsertButton(R.id.sex2, "^2");

        bindInsertButton(R.id.sexn, "^");
        // ^(1÷2) is a square root through Math.pow: 9^(1÷2) becomes 9^0.5, which gives 3.0. ^(1÷
        // leaves the root degree and the closing ) for the user to type.
        bindInsertButton(R.id.segh, "^(1÷2)");
        bindInsertButton(R.id.seghn, "^(1÷");
        bindInsertButton(R.id.selg, "lg(");
        bindInsertButton(R.id.seln, "ln(");
        bindInsertButton(R.id.see, "e");
        bindInsertButton(R.id.sebf, "%");

        //绑定设置按钮点击监听器。
        Button button1 = rootView.findViewById(R.id.sede);
        Button button2 = rootView.findViewById(R.id.seC);
        Button button3 = rootView.findViewById(R.id.sex);

        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty input skips evaluation and history. The output text is still copied into
                // input below, so the next calculation starts from the last result.
                if (getInput().length()>0) {
                    // Must precede formatResult, because evaluate's ^ step reads the flag.
                    updateNegativeFlag(getInput());//记录表达式是否以负号开头
                    output.setText(formatResult(getInput()));
                    // Each tap opens a helper on ls.db, inserts one row with the input, the shown
                    // result (which may be error) and fl=1, and then closes it.
                    HistoryDbHelper dbHelper = new HistoryDbHelper(getContext(), "ls.db", null, 1);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("sr", input.getText().toString());
                    values.put("jg", output.getText().toString());
                    values.put("fl", 1);
                    db.insert("ls", null, values);
                    dbHelper.close();
                }
                input.setText(output.getText().toString());
            }
        };
        button1.setOnClickListener(listener1);


        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                input.setText("");
                output.setText("");
            }
        };
        button2.setOnClickListener(listener2);


        View.OnClickListener listener3 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String in = getInput();
                int l = getInput().length();
                // Deletes whole function tokens: lg( and ln( as three characters, and other
                // endings n( or s( (sin(, tan(, cos() as four. ln( is tested first because it also
                // ends in n(. Otherwise one character is removed, and empty input is left as is.
                if (l >= 3 && (in.substring(l - 3).equals("lg(") || in.substring(l - 3).equals("ln("))) {
                    input.setText(in.substring(0, l - 3));
                } else if (l >= 3 && (in.substring(l - 2).equals("n(") || in.substring(l - 2).equals("s("))) {
                    input.setText(in.substring(0, l - 4));
                } else if (l > 0) {
                    input.setText(in.substring(0, l - 1));
                }
            }
        };
        button3.setOnClickListener(listener3);
        return rootView;
    }

    /**
     * 按键绑定
     */
    public void bindInsertButton(int id, String symbol) {
        // append always adds the symbol at the end of the input text.
        Button button = rootView.findViewById(id);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                input.append(symbol);
            }
        };
        button.setOnClickListener(listener);
    }


    /**
     * 辅助方法：标记表达式是否以负号开头。
     */
    public void updateNegativeFlag(String input) {
        // Resetting first keeps a previous run's flag from leaking into this evaluation.
        negativeStart = 0;//每次计算前重置
        if (input.length() > 0 && input.charAt(0) == '-') {
            negativeStart = 1;
        }
    }


    /**
     * 辅助方法：关于精确小数。
     */
    public String formatResult(String expr) {
        //定义返回值
        double result;
        String resultFormatted;
        try {
            result = evaluate(expr);
            // The double's decimal text avoids BigDecimal(double)'s binary expansion. An infinite
            // or NaN result, e.g. from ÷0, makes this constructor throw NumberFormatException, so
            // it also shows error.
            BigDecimal aa = new BigDecimal(String.valueOf(result));
            int sc = 10;


            // Rounds half-up to 10 decimal places: 0.30000000000000004 becomes 0.3000000000 and
            // displays as 0.3, and 2÷3 displays as 0.6666666667.
            aa = aa.setScale(sc, BigDecimal.ROUND_HALF_UP);
            // From 10^16 up, toString can use exponent notation, e.g. 1E+16, instead of a long
            // digit string.
            if (result >= Math.pow(10, 16)) {
                resultFormatted = aa.stripTrailingZeros().toString();//大数用科学计数法显示
            } else if (aa.stripTrailingZeros().toPlainString().equals("0.0000000000")) {
                resultFormatted = "0";
            } else {
                resultFormatted = aa.stripTrailingZeros().toPlainString();
            }
        } catch (NumberFormatException e) {
            resultFormatted = "error";
        }
        return resultFormatted;
    }
}
