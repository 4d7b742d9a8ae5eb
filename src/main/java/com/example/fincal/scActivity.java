/*
 * Computes body-mass index from height in centimetres and weight in kilograms. Tapping the male or
 * female image opens a dialog, and each tap inflates a two-field layout into ed1 and ed2. On
 * confirm the parsed values feed the BMI formula. setResult writes the rounded number to tr, and
 * the listener then writes one of three advice messages to trr. The two branches differ only in
 * the dialog title and the form of address in the messages.
 */
package com.example.fincal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.calc.BaseActivity;

import java.math.BigDecimal;

public class scActivity extends BaseActivity {
    public EditText ed1;
    public EditText ed2;
    public TextView tr;
    public TextView trr;
    public TextView scfh;
    /**
     * Uses the same rounding as the area screen: half-up to 8 decimals with trailing zeros
     * stripped, plain digits below 1e10 and BigDecimal.toString at or above it.
     */
    public void setResult(Double num){
        // A height of 0 makes the BMI infinite, or NaN when the weight is also 0. The constructor
        // then throws NumberFormatException, and the caller's catch shows the toast before trr is
        // touched.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
        if(num<10000000000L) {
            tr.setText(bigDecimal.setScale(8, bigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        }
        else {
            tr.setText(bigDecimal.setScale(8,bigDecimal.ROUND_HALF_UP).stripTrailingZeros().toString());
        }
    }
    public void showInputError(){
        Toast.makeText(this,"请输入数字",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc);
        // tr receives the numeric BMI and trr the advice text.
        tr = findViewById(R.id.sczsz);
        trr = findViewById(R.id.scjgz);
        scfh = findViewById(R.id.scfh);
        scfh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                scActivity.this.finish();
            }
        });
        ImageView scboy;
        ImageView scgirl;
        scboy = findViewById(R.id.scboy);
        scboy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View tview1 = LayoutInflater.from(scActivity.this).inflate(R.layout.twoed,null);
                ed1 = tview1.findViewById(R.id.twoed);
                ed2 = tview1.findViewById(R.id.twoed1);
                ed1.setHint("请输入身高(单位:cm)");
                ed2.setHint("请输入体重(单位:kg)");
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(scActivity.this).setView(tview1).setTitle("男性").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    try{ String sta = ed1.getText().toString();
                    String strb = ed2.getText().toString();
                    Double a = Double.parseDouble(sta);
                    Double b = Double.parseDouble(strb);
                    // BMI from height in cm and weight in kg
                    Double cc = b*10000/a/a;
                    // Height 170 and weight 65 give 650000 / 170 / 170 ≈ 22.4913494809, which is
                    // shown as 22.49134948 and falls in the middle band.
                    setResult(cc);
                    // There are three bands: below 18.5, from 18.5 up to but not including 25, and
                    // 25 or more, which the final else covers.
                    if(cc<18.5){
                        trr.setText("靓仔,你的身材偏瘦,请注意补充营养!");
                    }
                    else if(cc>=18.5&&cc<25){
                        trr.setText("靓仔，你的身材很标准，请继续保持!");
                    }
                    else
                        trr.setText("靓仔,你的身材偏胖，注意要多运动!");
                    }catch(NumberFormatException e){showInputError();
                    }}
                });
                builder.show();
            }
        });
        scgirl = findViewById(R.id.scgirl);
        scgirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View tview1 = LayoutInflater.from(scActivity.this).inflate(R.layout.twoed,null);
                ed1 = tview1.findViewById(R.id.twoed);
                ed2 = tview1.findViewById(R.id.twoed1);
                ed1.setHint("请输入身高(单位:cm)");
                ed2.setHint("请输入体重(单位:kg)");
                androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(scActivity.this).setView(tview1).setTitle("女性").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       try {
                               String str = ed1.getText().toString();
                               String stru = ed2.getText().toString();
                               Double x = Double.parseDouble(str);
                               Double y = Double.parseDouble(stru);
                               // Uses the same formula as the male branch: weight × 10000 /
                               // height², where the 10000 converts centimetres squared into metres
                               // squared.
                               Double i2 = y * 10000 / x / x;
                               setResult(i2);
                               // These are the same three thresholds as the male branch, so any
                               // change to the bands must be made in both listeners.
                               if (i2 < 18.5) {
                                   trr.setText("靓女,你的身材偏瘦,请注意补充营养!");
                               } else if (i2 >= 18.5 && i2 < 25) {
                                   trr.setText("靓女，你的身材很标准，请继续保持!");
                               } else
                                   trr.setText("靓女,你的身材偏胖，注意要多运动!");
                       }catch(NumberFormatException e){showInputError();}}
                });builder1.show();
                    }
                });
    }
}
