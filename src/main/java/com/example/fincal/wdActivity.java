/*
 * Converts temperatures between Fahrenheit and Celsius. One text view opens a dialog for a
 * Fahrenheit value, the other for a Celsius value. Confirming parses the text, converts it, rounds
 * to 8 decimal places and fills a result row of two unit labels, the entered text, the converted
 * value and an equals sign. wdtv2 and wdss always hold the entered side and wdtv3 and wdhs the
 * converted side, so each direction writes the unit labels the other way round. A value that fails
 * to parse shows a toast and leaves the row as it was.
 */
package com.example.fincal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.calc.BaseActivity;

import java.math.BigDecimal;

public class wdActivity extends BaseActivity {
    /**
     * Result-row views written by both confirm handlers; wdwd1 only ever receives "=".
     */
    public TextView backBtn;
    public TextView wdtv2;
    public TextView wdtv3;
    public TextView wdss;
    public TextView wdhs;
    public TextView wdwd1;
    public EditText fourEditText;

    /**
     * Toast asking for a number, shown when parsing fails.
     */
    public void showInputError(){
        Toast.makeText(this, "请输入数字", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wd);

        TextView tv = findViewById(R.id.wdtv);
        TextView tv1 = findViewById(R.id.wdtv1);
        wdtv2 = findViewById(R.id.wdtv2);
        wdtv3 = findViewById(R.id.wdtv3);
        wdss = findViewById(R.id.wdss);
        wdhs = findViewById(R.id.wdhs);
        wdwd1 = findViewById(R.id.wdwd1);
        backBtn = findViewById(R.id.wdfh);

        // The back control only finishes this screen.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fourEditText = new EditText(wdActivity.this);
                // The signed flag lets negative temperatures be typed; an empty field still throws
                // in parseDouble.
                fourEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                AlertDialog.Builder hsDialog = new AlertDialog.Builder(wdActivity.this);
                hsDialog.setTitle("请输入华氏度(℉)");
                hsDialog.setView(fourEditText);
                hsDialog.setNegativeButton("取消", null);
                hsDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String hs = fourEditText.getText().toString();
                            Double fs = Double.parseDouble(hs);
                            // (F − 32) / 1.8: 212 gives 100, and 98.6 gives 37 once rounded to 8
                            // places.
                            Double ss = (fs - 32) / 1.8;
                            BigDecimal a = new BigDecimal(String.valueOf(ss));
                            a = a.setScale(8, BigDecimal.ROUND_HALF_UP);
                            wdtv2.setText("华氏度(℉):");
                            wdtv3.setText("摄氏度(℃):");
                            // The typed text is shown as entered, not the parsed number, so "050"
                            // stays "050".
                            wdss.setText(hs);
                            // Always plain notation here, unlike the volume screen, so large
                            // results print every digit.
                            wdhs.setText(a.stripTrailingZeros().toPlainString());
                            wdwd1.setText("=");
                        } catch (NumberFormatException e) {
                            showInputError();
                        }
                    }
                });
                hsDialog.show();
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fourEditText = new EditText(wdActivity.this);
                fourEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                AlertDialog.Builder sdDialog = new AlertDialog.Builder(wdActivity.this);
                sdDialog.setTitle("请输入摄氏度(℃)");
                sdDialog.setView(fourEditText);
                sdDialog.setNegativeButton("取消", null);
                sdDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String sd = fourEditText.getText().toString();
                            Double ss = Double.parseDouble(sd);
                            // C × 1.8 + 32: 100 gives 212 and −40 gives −40.
                            Double hs = (ss * 1.8) + 32;
                            BigDecimal a = new BigDecimal(String.valueOf(hs));
                            a = a.setScale(8, BigDecimal.ROUND_HALF_UP);
                            // Labels swap relative to the Fahrenheit handler so the left label
                            // always names the unit that was entered.
                            wdtv3.setText("华氏度(℉):");
                            wdtv2.setText("摄氏度(℃):");
                            wdss.setText(sd);
                            wdhs.setText(a.stripTrailingZeros().toPlainString());
                            wdwd1.setText("=");
                        } catch (NumberFormatException e) {
                            showInputError();
                        }
                    }
                });
                sdDialog.show();
            }
        });
    }
}
