/*
 * Computes the volume of six solids. Each shape image opens an AlertDialog with one, two or three
 * number fields. Pressing the confirm button parses them, applies the shape's formula (π taken as
 * 3.14 for round solids) and passes the result and the shape's picture to showResult. The EditText
 * fields are instance fields reassigned each time a dialog opens, so a confirm handler reads the
 * fields of the dialog most recently opened. Any field that fails to parse, including an empty
 * one, goes to showInputError and leaves the previous result on screen.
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

import androidx.appcompat.app.AlertDialog;

import app.calc.BaseActivity;

import java.math.BigDecimal;

public class tjActivity extends BaseActivity {

    /**
     * Input fields shared between each shape's open handler and its confirm handler: fourEditText
     * is the first field, sanEditText the second and erEditText the third, used only by the cuboid
     * dialog.
     */
    public EditText fourEditText;
    public EditText sanEditText;
    public EditText erEditText;
    /**
     * tjz shows the formatted volume and tjx the picture of the shape it belongs to.
     */
    public TextView tjz;
    public ImageView tjx;
    public TextView backBtn;


    /**
     * Formats a volume for tjz. String.valueOf gives BigDecimal the double's short decimal form
     * rather than its exact binary value; the result is rounded half-up to 8 decimal places and
     * trailing zeros are removed, so 8.0 shows as 8 and 1/3 as 0.33333333. The picture is set
     * before any formatting. A non-finite value such as an overflowed product makes the BigDecimal
     * constructor throw NumberFormatException, which the caller's catch turns into the input
     * toast.
     */
    public void showResult(Double value, int pic) {
        BigDecimal a = new BigDecimal(String.valueOf(value));
        tjx.setImageResource(pic);
        a = a.setScale(8, BigDecimal.ROUND_HALF_UP);
        // very large results keep scientific notation
        tjz.setText(value >= 10000000000.0 ? a.stripTrailingZeros().toString() : a.stripTrailingZeros().toPlainString());
    }

    /**
     * Toast asking for a number; every confirm handler calls it when parsing fails.
     */
    public void showInputError(){
         Toast.makeText(this, "请输入数字", Toast.LENGTH_SHORT).show();
        }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tj);

        tjz = findViewById(R.id.tjz);
        tjx = findViewById(R.id.tjx);
        // The back control is a TextView whose click only finishes the activity.
        backBtn = findViewById(R.id.tjfh);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // One image per solid; each listener below builds and shows its own dialog.
        ImageView qiu = findViewById(R.id.tjqt);
        ImageView yzt = findViewById(R.id.tjyzt);
        ImageView zft = findViewById(R.id.tjzft);
        ImageView yz = findViewById(R.id.tjyz);
        ImageView slz = findViewById(R.id.tjslz);
        ImageView cft = findViewById(R.id.tjcft);

        qiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fourEditText = new EditText(tjActivity.this);
                fourEditText.setHint("请输入球体半径");
                // Decimal digits without a sign flag, so negative radii can't be typed; an empty
                // field still reaches parseDouble and throws.
                fourEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                AlertDialog.Builder qiuDialog = new AlertDialog.Builder(tjActivity.this);
                qiuDialog.setTitle("球体(π取3.14)");
                qiuDialog.setView(fourEditText);
                qiuDialog.setNegativeButton("取消", null);
                qiuDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Double r = Double.parseDouble(fourEditText.getText().toString());
                            // 12.56 is 4 × 3.14, so this is 4/3·π·r³; r = 3 gives 339.12 / 3 =
                            // 113.04, and showResult's rounding hides any floating-point tail.
                            Double ans = (r * 12.56 * r * r) / 3;
                            // The drawable passed here is shown in tjx beside this result.
                            showResult(ans, R.drawable.qt);
                        } catch (NumberFormatException e) {
                            showInputError();
                        }
                    }
                });
                qiuDialog.show();
            }
        });

        yzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // twoed supplies the two fields; only their hints change, so the same layout
                // serves cone, cylinder and pyramid.
                View viewDialog = LayoutInflater.from(tjActivity.this).inflate(R.layout.twoed, null);
                fourEditText = viewDialog.findViewById(R.id.twoed);
                sanEditText = viewDialog.findViewById(R.id.twoed1);
                fourEditText.setHint("请输入底面圆半径");
                sanEditText.setHint("请输入圆锥的高");
                AlertDialog.Builder yztDialog = new AlertDialog.Builder(tjActivity.this)
                        .setTitle("圆锥(π取3.14)")
                        .setView(viewDialog)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Both texts are read before either is parsed, so a bad value
                                    // in either field gives one toast and no result.
                                    String r = fourEditText.getText().toString();
                                    String h = sanEditText.getText().toString();
                                    Double rr = Double.parseDouble(r);
                                    Double hh = Double.parseDouble(h);
                                    // π r² h / 3; r = 3, h = 4 gives 113.04 / 3 = 37.68.
                                    Double ans = (rr * 3.14 * rr * hh) / 3;
                                    showResult(ans, R.drawable.yzt);
                                } catch (NumberFormatException e) {
                                    showInputError();
                                }
                            }
                        });

                // The negative button has no listener, so it only dismisses the dialog.
                yztDialog.show();
            }
        });
        zft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same one-field dialog pattern as the sphere, with the same decimal-only input
                // type.
                fourEditText = new EditText(tjActivity.this);
                fourEditText.setHint("请输入正方体边长");
                fourEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                AlertDialog.Builder ftDialog = new AlertDialog.Builder(tjActivity.this);
                ftDialog.setTitle("正方体");
                ftDialog.setView(fourEditText);
                ftDialog.setNegativeButton("取消", null);
                ftDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Double l = Double.parseDouble(fourEditText.getText().toString());
                            // Edge cubed: 2 gives 8, shown as 8 after trailing zeros are stripped.
                            Double ans = l * l * l;
                            showResult(ans, R.drawable.zft);
                        } catch (NumberFormatException e) {
                            showInputError();
                        }


                    }
                });
                ftDialog.show();
            }
        });

        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewDialog = LayoutInflater.from(tjActivity.this).inflate(R.layout.twoed, null);
                fourEditText = viewDialog.findViewById(R.id.twoed);
                sanEditText = viewDialog.findViewById(R.id.twoed1);
                // Cylinder reuses the cone's two-field layout and field assignments; only the
                // height hint and the formula differ.
                fourEditText.setHint("请输入底面圆半径");
                sanEditText.setHint("请输入圆柱的高");
                AlertDialog.Builder ysDialog = new AlertDialog.Builder(tjActivity.this)
                        .setTitle("圆柱(π取3.14)")
                        .setView(viewDialog)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    String r = fourEditText.getText().toString();
                                    String h = sanEditText.getText().toString();
                                    Double rr = Double.parseDouble(r);
                                    Double hh = Double.parseDouble(h);
                                    // π r² h without the cone's division; r = 1, h = 2 gives 6.28.
                                    Double ans = rr * 3.14 * rr * hh;
                                    showResult(ans, R.drawable.yz);
                                } catch (NumberFormatException e) {
                                    showInputError();
                                }
                            }
                        });
                ysDialog.show();
            }
        });

        slz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewDialog = LayoutInflater.from(tjActivity.this).inflate(R.layout.twoed, null);
                fourEditText = viewDialog.findViewById(R.id.twoed);
                sanEditText = viewDialog.findViewById(R.id.twoed1);
                // Here the first field is a base area, not a radius, so no π enters the formula.
                fourEditText.setHint("请输入底面积");
                sanEditText.setHint("请输入高");
                AlertDialog.Builder slzDialog = new AlertDialog.Builder(tjActivity.this)
                        .setTitle("三棱锥")
                        .setView(viewDialog)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    String s = fourEditText.getText().toString();
                                    String h = sanEditText.getText().toString();
                                    Double ss = Double.parseDouble(s);
                                    Double hh = Double.parseDouble(h);
                                    // One third of the base area times the height. For example 6 and 4 give 8.
                                    Double ans = ss * hh / 3;
                                    showResult(ans, R.drawable.slz);
                                } catch (NumberFormatException e) {
                                    showInputError();
                                }
                            }
                        });
                slzDialog.show();
            }
        });

        cft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ted holds three fields, taken in order as length, width and height.
                View viewDialog = LayoutInflater.from(tjActivity.this).inflate(R.layout.ted, null);
                fourEditText = viewDialog.findViewById(R.id.teded);
                sanEditText = viewDialog.findViewById(R.id.teded1);
                erEditText = viewDialog.findViewById(R.id.teded2);
                fourEditText.setHint("请输入长");
                sanEditText.setHint("请输入宽");
                erEditText.setHint("请输入高");
                AlertDialog.Builder cftDialog = new AlertDialog.Builder(tjActivity.this)
                        .setTitle("长方体")
                        .setView(viewDialog)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // All three values must parse; one bad field aborts the whole
                                // calculation before showResult.
                                try {
                                    String l = fourEditText.getText().toString();
                                    String w = sanEditText.getText().toString();
                                    String h = erEditText.getText().toString();
                                    Double ll = Double.parseDouble(l);
                                    Double ww = Double.parseDouble(w);
                                    Double hh = Double.parseDouble(h);
                                    // Length × width × height; 2, 3 and 4 give 24.
                                    Double ans = ll * ww * hh;
                                    showResult(ans, R.drawable.cft);
                                } catch (NumberFormatException e) {
                                    showInputError();
                                }
                            }
                        });
                // Each shape builds a new dialog on every tap; nothing is reused between taps.
                cftDialog.show();
            }
        });
    }
}
