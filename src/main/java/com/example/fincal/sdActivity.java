/*
 * Converts a speed typed on an on-screen keypad between four units: m/s, km/h, multiples of 3e8
 * m/s, and mach at 340.3 m/s. The source and target units are held as indexes 0 to 3. Tapping
 * either unit panel starts sdqhActivity with extras that say which side was tapped and give the
 * other side's current index. onCreate reads the indexes from the extras of the Intent that
 * started this activity. Each digit press appends to inputView, reparses the whole text and
 * rewrites resultView, converting through m/s as the common base.
 */
package com.example.fincal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calc.BaseActivity;

import java.math.BigDecimal;

public class sdActivity extends BaseActivity {
    public TextView fromUnitName;
    public TextView inputView;
    public TextView toUnitName;
    public TextView fromUnitSymbol;
    public TextView resultView;
    public TextView toUnitSymbol;
    public ConstraintLayout fromUnitLayout;
    public ConstraintLayout toUnitLayout;
    /**
     * The index codes are 0 for m/s, 1 for km/h, 2 for multiples of 3e8 m/s and 3 for mach. The
     * defaults match the fallbacks onCreate uses when no extras are present.
     */
    public int fromUnitIndex = 0;
    public int toUnitIndex = 1;
    /**
     * These three values are recomputed on every digit press, and baseValue holds the input
     * expressed in m/s.
     */
    public Double inputValue;
    public Double baseValue;
    public Double convertedValue;
    public static sdActivity currentInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd);
        fromUnitName = findViewById(R.id.sdtv);
        inputView = findViewById(R.id.sdtv2);
        fromUnitSymbol = findViewById(R.id.sdtv3);
        toUnitName = findViewById(R.id.sdtv4);
        resultView = findViewById(R.id.sdtv6);
        toUnitSymbol = findViewById(R.id.sdtv7);
        fromUnitLayout = findViewById(R.id.sdcl);
        toUnitLayout = findViewById(R.id.sdcl1);
        currentInstance = this;
        fromUnitLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(sdActivity.this, sdqhActivity.class);
                // Extra "c" is 0 for the source panel and 1 for the target panel. Extra "cc"
                // passes along the index of the side that is not being changed.
                intent.putExtra("c", 0);
                intent.putExtra("cc", toUnitIndex);
                startActivity(intent);
            }
        });
        toUnitLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(sdActivity.this, sdqhActivity.class);
                intent.putExtra("c", 1);
                intent.putExtra("cc", fromUnitIndex);
                startActivity(intent);
            }
        });
        // Extra "c" decides which side "s" sets. With 0, "s" is the source and "cc" the target;
        // with 1 it is the reverse. Without extras "c" defaults to 0, and the defaults 0 and 1
        // give m/s to km/h.
        if (getIntent() != null) {
            if (getIntent().getIntExtra("c", 0) == 0) {
                fromUnitIndex = getIntent().getIntExtra("s", 0);
                toUnitIndex = getIntent().getIntExtra("cc", 1);
            }
            if (getIntent().getIntExtra("c", 0) == 1) {
                toUnitIndex = getIntent().getIntExtra("s", 1);
                fromUnitIndex = getIntent().getIntExtra("cc", 0);
            }
        }
        // Each index maps to a name and a symbol. An index outside 0 to 3 matches none of these
        // ifs and leaves the layout's own text.
        if (fromUnitIndex == 0) {
            fromUnitName.setText("米/秒");
            fromUnitSymbol.setText("m/s");
        }
        if (fromUnitIndex == 1) {
            fromUnitName.setText("千米/小时");
            fromUnitSymbol.setText("km/h");
        }
        if(fromUnitIndex==2){
            fromUnitName.setText("光速");
            fromUnitSymbol.setText("c");
        }
        if(fromUnitIndex==3){
            fromUnitName.setText("马赫");
            fromUnitSymbol.setText("mach");
        }
        if (toUnitIndex == 0) {
            toUnitName.setText("米/秒");
            toUnitSymbol.setText("m/s");
        }
        if (toUnitIndex == 1) {
            toUnitName.setText("千米/小时");
            toUnitSymbol.setText("km/h");
        }
        if (toUnitIndex == 2){
            toUnitName.setText("光速");
            toUnitSymbol.setText("c");
        }
        if (toUnitIndex == 3){
            toUnitName.setText("马赫");
            toUnitSymbol.setText("mach");
        }
        bindDigitButton(R.id.sd7, "7");
        bindDigitButton(R.id.sd8, "8");
        bindDigitButton(R.id.sd9, "9");
        bindDigitButton(R.id.sd4, "4");
        bindDigitButton(R.id.sd5, "5");
        bindDigitButton(R.id.sd6, "6");
        bindDigitButton(R.id.sd1, "1");
        bindDigitButton(R.id.sd2, "2");
        bindDigitButton(R.id.sd3, "3");
        bindDigitButton(R.id.sd0, "0");
        Button button_dot = findViewById(R.id.sdd);
        Button button_clear = findViewById(R.id.sdc);
        // Clearing empties both views but leaves the numeric fields alone; the next digit press
        // recomputes from the text only.
        button_clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inputView.setText("");
                resultView.setText("");
            }
        });
        button_dot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String old = inputView.getText().toString();
                // The dot button does nothing on empty input, and never adds a second dot
                // anywhere in the input.
                if (!old.equals("")) {
                    if (old.contains(".")) {
                    } else
                        inputView.append(".");
                }
            }
        });
    }

    /**
     * Attaches a listener that appends the digit and reconverts the entire input text, so the
     * result follows every keystroke. The dot button does not reconvert, but "12." and "12" parse
     * to the same value anyway.
     */
    public void bindDigitButton(int id, final String digit) {
        Button n = findViewById(id);
        n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.append(digit);
                try {
                    // Leading zeros are accepted: typing 0 then 7 gives "07", which parses as 7.
                    inputValue = Double.parseDouble(inputView.getText().toString());
                    // Convert the input to m/s first, then to the target unit
                    if (fromUnitIndex == 0)
                        baseValue = inputValue;
                    // For example, 1 mach is 340.3 m/s, and converting that to km/h gives 340.3 ×
                    // 3.6 = 1225.08 after 8-decimal rounding, which also hides any double error.
                    if (fromUnitIndex == 1)
                        baseValue = inputValue / 3.6;
                    // 10e7 is 1e8, so one unit here is 3e8 m/s.
                    if (fromUnitIndex == 2)
                        baseValue = inputValue * 3 * (10e7);
                    if (fromUnitIndex == 3)
                        baseValue=inputValue*340.3;

                    if (toUnitIndex == 0)
                        convertedValue = baseValue;
                    if (toUnitIndex == 1)
                        convertedValue = baseValue * 3.6;
                    if (toUnitIndex == 2)
                        convertedValue = baseValue / 3 / (10e7);
                    if (toUnitIndex == 3)
                        convertedValue = baseValue / 340.3;
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(convertedValue));
                    // Values of 1e10 or more use toString and can print in exponent form. With
                    // source index 2 and target m/s, an input of 2 shows "600000000", but 100
                    // gives 3e10 and shows "3E+10".
                    if (convertedValue < 10000000000L) {
                        resultView.setText(bigDecimal.setScale(8, bigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    } else {
                        resultView.setText(bigDecimal.setScale(8, bigDecimal.ROUND_HALF_UP).stripTrailingZeros().toString());
                    }
                } catch (Exception e) {
                    // Any exception is only printed to the log, and resultView keeps its previous
                    // text.
                    e.printStackTrace();
                }
            }
        });
    }
}
