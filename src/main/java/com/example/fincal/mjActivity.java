/*
 * Offers six plane-shape area calculators: circle, trapezoid, square, triangle, parallelogram and
 * rectangle. Tapping a shape's image opens an AlertDialog with one to three number inputs. The
 * inputs are stored in the shared fields ed1, ed2 and ed3 so that the confirm listener can read
 * them later. On confirm the inputs are parsed as doubles and the shape's formula is applied.
 * setResult then shows the rounded area in mjz and the shape's picture in mjx. Text that fails to
 * parse only raises a short toast and leaves the previous result on screen.
 */
package com.example.fincal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.calc.BaseActivity;

import java.math.BigDecimal;

public class mjActivity extends BaseActivity {
    /**
     * Shows the picture of the shape whose area was computed last; setResult sets it together with
     * mjz.
     */
    public ImageView mjx;
    /**
     * Each dialog reassigns these fields when it opens, so at confirm time they hold the inputs of
     * the most recently opened dialog. Only the trapezoid dialog assigns ed3.
     */
    public EditText ed1;
    public EditText ed2;
    public EditText ed3;
    /**
     * Receives the formatted area text from setResult.
     */
    public TextView mjz;
    /**
     * Tapping this view finishes the activity and returns to the previous screen.
     */
    public TextView mjfh;
    /**
     * This is an overload with a (Double, int) signature, so it sits beside Activity's result-code
     * setResult methods rather than replacing them. The value passes through String.valueOf, so
     * the BigDecimal gets the double's short decimal form. It is then rounded half-up to 8
     * decimals and trailing zeros are stripped; a triangle with base 4 and height 3 gives 6.0,
     * which is shown as "6".
     */
    public void setResult(Double num,int id){
        // An infinite or NaN area makes String.valueOf return "Infinity" or "NaN". The BigDecimal
        // constructor then throws NumberFormatException, which every caller's catch turns into the
        // input-error toast.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
        // Below 1e10 the plain form is used. At or above it toString can switch to exponent
        // notation, so an area of 2e10 is shown as "2E+10".
        if(num<10000000000L) {
            mjx.setImageResource(id);
            mjz.setText(bigDecimal.setScale(8, bigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        }
        else {
            mjx.setImageResource(id);
            mjz.setText(bigDecimal.setScale(8,bigDecimal.ROUND_HALF_UP).stripTrailingZeros().toString());
        }
    }
    /**
     * Short toast shown whenever a field cannot be parsed as a number.
     */
    public void showInputError(){
        Toast.makeText(this,"请输入数字",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below can find its views.
        setContentView(R.layout.activity_mj);
        // These three views are kept in fields because setResult and the back listener use them
        // after onCreate returns.
        mjz = findViewById(R.id.mjz);
        mjx = findViewById(R.id.mjx);
        mjfh = findViewById(R.id.mjfh);
        mjfh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                mjActivity.this.finish();
            }
        });
        // The six shape images are only needed to attach listeners, so they stay local.
        ImageView mjyx;
        ImageView mjtx;
        ImageView mjzf;
        ImageView mjsj;
        ImageView mjpx;
        ImageView mjcf;
        mjyx = findViewById(R.id.mjyx);
        mjyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh EditText is built on every tap because an Android view can have only one
                // parent. Reusing one still attached to an earlier dialog would fail. Reassigning
                // ed1 also points the confirm listener at this dialog's input.
                ed1 = new EditText(mjActivity.this);
                // The decimal flag lets a radius such as 1.5 be typed.
                ed1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ed1.setHint("请输入半径");
                // The cancel button has a null listener, so it only dismisses the dialog; only the
                // confirm button computes anything.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mjActivity.this).setView(ed1).setTitle("圆形(π取3.14)").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                                String strr = ed1.getText().toString();
                                // Empty or non-numeric text throws NumberFormatException here and
                                // jumps straight to the toast, so no result is written.
                                Double r = Double.parseDouble(strr);
                                // The formula uses 3.14 for π, as the dialog title says; a radius
                                // of 2 gives 2 × 3.14 × 2 = 12.56.
                                Double t = r*3.14*r;
                                setResult(t,R.drawable.yx);
                        }catch (NumberFormatException e){
                            showInputError();
                        }}
                });
                builder.show();
            }
        });
        mjtx = findViewById(R.id.mjtx);
        mjtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trapezoid inflates a three-field layout, and its fields become ed1, ed2 and
                // ed3 for the top base, the bottom base and the height.
                View tview1 = LayoutInflater.from(mjActivity.this).inflate(R.layout.ted,null);
                ed1 = tview1.findViewById(R.id.teded);
                ed2 = tview1.findViewById(R.id.teded1);
                ed3 = tview1.findViewById(R.id.teded2);
                ed1.setHint("请输入上底");
                ed2.setHint("请输入下底");
                ed3.setHint("请输入高");
                androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(mjActivity.this).setView(tview1).setTitle("梯形").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try{
                                // All three parses sit in one try, so a single bad field aborts
                                // the whole calculation and no partial result is shown.
                                String stc = ed1.getText().toString();
                                String std = ed2.getText().toString();
                                String stg = ed3.getText().toString();
                                Double c = Double.parseDouble(stc);
                                Double d = Double.parseDouble(std);
                                Double g = Double.parseDouble(stg);
                                // The area is (top + bottom) × height / 2; top 2, bottom 4 and
                                // height 3 give 6 × 3 / 2 = 9.
                                Double s = (c+d)*g/2;
                                setResult(s,R.drawable.tx);
                        }catch(NumberFormatException e){
                            showInputError();
                        }}
                });
                builder1.show();
            }
        });
        mjzf = findViewById(R.id.mjzf);
        mjzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is built per tap for the same single-parent reason as the circle's input.
                ed1 = new EditText(mjActivity.this);
                ed1.setHint("请输入边长");
                // Square side uses the same decimal keypad as the circle radius.
                ed1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(mjActivity.this).setView(ed1).setTitle("正方形").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       try {
                               String stb = ed1.getText().toString();
                               Double b = Double.parseDouble(stb);
                               // A side of 1.5 gives 2.25, which is exact in a double and shown as
                               // "2.25".
                               Double w = b*b;
                               setResult(w,R.drawable.zf);
                       }catch(NumberFormatException e){
                           showInputError();
                       }}
                });
                builder2.show();
            }
        });
        mjsj = findViewById(R.id.mjsj);
        mjsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The triangle, parallelogram and rectangle share a two-field layout. Each tap
                // inflates a fresh copy and rebinds ed1 and ed2 to it.
                View tview2 = LayoutInflater.from(mjActivity.this).inflate(R.layout.twoed,null);
                ed1 = tview2.findViewById(R.id.twoed);
                ed2 = tview2.findViewById(R.id.twoed1);
                ed1.setHint("请输入底");
                ed2.setHint("请输入高");
                androidx.appcompat.app.AlertDialog.Builder builder3 = new androidx.appcompat.app.AlertDialog.Builder(mjActivity.this).setView(tview2).setTitle("三角形").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       try {
                               String strd = ed1.getText().toString();
                               String strgg = ed2.getText().toString();
                               Double d = Double.parseDouble(strd);
                               Double g = Double.parseDouble(strgg);
                               // The area is base × height / 2; base 4 and height 3 give 6.
                               Double h = d*g/2;
                               setResult(h,R.drawable.sj);
                       }catch(NumberFormatException e){
                           showInputError();
                       }}
                });
                builder3.show();
            }
        });
        mjpx = findViewById(R.id.mjpx);
        mjpx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View tview3 = LayoutInflater.from(mjActivity.this).inflate(R.layout.twoed,null);
                ed1 = tview3.findViewById(R.id.twoed);
                ed2 = tview3.findViewById(R.id.twoed1);
                ed1.setHint("请输入底");
                ed2.setHint("请输入高");
                androidx.appcompat.app.AlertDialog.Builder builder4 = new androidx.appcompat.app.AlertDialog.Builder(mjActivity.this).setView(tview3).setTitle("平行四边形").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       try{
                               String stf = ed1.getText().toString();
                               String strh = ed2.getText().toString();
                               Double f = Double.parseDouble(stf);
                               Double h = Double.parseDouble(strh);
                               // The area is base × height, the same product as the triangle but
                               // without halving.
                               Double p = f*h;
                               setResult(p,R.drawable.px);
                       }catch(NumberFormatException e){
                           showInputError();
                       }}
                });
                builder4.show();
            }
        });
        mjcf = findViewById(R.id.mjcf);
        mjcf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View tview4 = LayoutInflater.from(mjActivity.this).inflate(R.layout.twoed,null);
                ed1 = tview4.findViewById(R.id.twoed);
                ed2 = tview4.findViewById(R.id.twoed1);
                ed1.setHint("请输入长");
                ed2.setHint("请输入宽");
                androidx.appcompat.app.AlertDialog.Builder buildder5 = new androidx.appcompat.app.AlertDialog.Builder(mjActivity.this ).setView(tview4).setTitle("长方形").setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            String b = ed1.getText().toString();
                           String strk = ed2.getText().toString();
                           Double l = Double.parseDouble(b);
                           Double k = Double.parseDouble(strk);
                           // The area is length × width. A 20 by 30 rectangle gives 600, which
                           // stripTrailingZeros holds as 6E+2; toPlainString prints it back as
                           // "600", which is why the plain form is used below 1e10.
                           Double c = l*k;
                           setResult(c,R.drawable.cf);
                       }catch(NumberFormatException e){
                           showInputError();
                       }}
                });
                buildder5.show();
            }
        });
    }
}
