/*
 * Converts a typed length from one of 17 units to another and shows the result while the user
 * types. bindKey wires each digit button to append its digit and recompute. The input is turned
 * into metres by sourceIndex, then from metres into the target unit by targetIndex, and the
 * rounded value is shown. The chosen units arrive through the launch intent's c, s and cc extras.
 * Tapping either unit row opens cdqhActivity, which starts a fresh cdActivity with the new pair
 * and finishes this one through the static instance.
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

//长度计算活动界面
public class cdActivity extends BaseActivity {

    public TextView sourceNameView;
    public TextView sourceSymbolView;
    public TextView inputView;
    public TextView targetNameView;
    public TextView targetSymbolView;
    public TextView resultView;
    public ConstraintLayout sourceUnitLayout;
    public ConstraintLayout targetUnitLayout;

    /**
     * Both indexes run 0 to 16 in the order of the setSourceUnit and setTargetUnit calls, which is
     * also the index order of the list in cdqhActivity.
     */
    public int sourceIndex = 0;//记录被计算转化单位
    public int targetIndex = 1;//记录被转化生成的相应单位

    //输入文本，基准转化值，与最后结果值
    public Double inputValue,baseValue,resultValue;

    /**
     * Set in onCreate to the newest instance, so cdqhActivity can finish the screen it replaces.
     */
    public  static cdActivity instance;

    //绑定键盘，用于点击键盘相应的键实现文本的插入与转化
    public void bindKey(int id, String text) {
        Button button = findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The digit is appended before parsing, so the whole text shown is converted;
                // typing 1 then 2 converts 12.
                inputView.append(text);

                try {
                    inputValue = Double.parseDouble(inputView.getText().toString());

                    //先把输入值换算成以米为单位的基准值
                    if (sourceIndex==0){baseValue=inputValue;}
                    if (sourceIndex==1){baseValue=inputValue/100;}
                    if (sourceIndex==2){baseValue=inputValue*1000;}
                    if (sourceIndex==3){baseValue=inputValue/10;}
                    if (sourceIndex==4){baseValue=inputValue/1000;}
                    if (sourceIndex==5){baseValue=inputValue*Math.pow(10,-6);}
                    if (sourceIndex==6){baseValue=inputValue*Math.pow(10,-9);}
                    if (sourceIndex==7){baseValue=inputValue*Math.pow(10,-12);}
                    if (sourceIndex==8){baseValue=inputValue*9.46*Math.pow(10,15);}
                    if (sourceIndex==9){baseValue=inputValue*0.914;}
                    if (sourceIndex==10){baseValue=inputValue*0.3048;}
                    if (sourceIndex==11){baseValue=inputValue*0.0254;}
                    if (sourceIndex==12){baseValue=inputValue*1609.34;}
                    if (sourceIndex==13){baseValue=inputValue*1852;}
                    if (sourceIndex==14){baseValue=inputValue*500;}
                    if (sourceIndex==15){baseValue=inputValue*3.33;}
                    if (sourceIndex==16){baseValue=inputValue*0.333;}

                    //再把基准值换算成目标单位的结果
                    if (targetIndex==0){resultValue=baseValue;}
                    if (targetIndex==1){resultValue=baseValue*100;}
                    if (targetIndex==2){resultValue=baseValue/1000;}
                    if (targetIndex==3){resultValue=baseValue*10;}
                    if (targetIndex==4){resultValue=baseValue*1000;}
                    if (targetIndex==5){resultValue=baseValue/Math.pow(10,-6);}
                    if (targetIndex==6){resultValue=baseValue/Math.pow(10,-9);}
                    if (targetIndex==7){resultValue=baseValue/Math.pow(10,-12);}
                    if (targetIndex==8){resultValue=baseValue/9.46/Math.pow(10,15);}
                    if (targetIndex==9){resultValue=baseValue/0.914;}
                    if (targetIndex==10){resultValue=baseValue/0.3048;}
                    if (targetIndex==11){resultValue=baseValue/0.0254;}
                    if (targetIndex==12){resultValue=baseValue/1609.34;}
                    if (targetIndex==13){resultValue=baseValue/1852;}
                    if (targetIndex==14){resultValue=baseValue/500;}
                    if (targetIndex==15){resultValue=baseValue/3.33;}
                    if (targetIndex==16){resultValue=baseValue/0.333;}

                    // Building from String.valueOf keeps the digits the double prints, not its
                    // full binary expansion.
                    BigDecimal bigDecimal=new BigDecimal(String.valueOf(resultValue));
                    // Both branches round half-up to 8 decimal places and drop trailing zeros;
                    // they differ only in text form. At 1e10 or above, toString can use exponent
                    // form, so 1 ly to m shows 9.46E+15. Below it, toPlainString writes plain
                    // digits, so 1 ft to m shows 0.3048.
                    if (resultValue>=1.0e10) {
                        BigDecimal bigDecimal1=bigDecimal.setScale(8,BigDecimal.ROUND_HALF_UP);

                        //去除结果中无意义的零
                        String s=bigDecimal1.stripTrailingZeros().toString();
                        resultView.setText(s);
                    }else{
                        // Values under 0.000000005 round away to zero, so 1 pm shown in km reads
                        // 0.
                        BigDecimal bigDecimal1=bigDecimal.setScale(8,BigDecimal.ROUND_HALF_UP);
                        String s=bigDecimal1.stripTrailingZeros().toPlainString();
                        resultView.setText(s);
                    }

                }catch (Exception e){
                    // A failure is only printed to the log, and the result text keeps its last
                    // value.
                    e.printStackTrace();
                }
            }
        });
    }

    //设置被转化的单位
    public void setSourceUnit(String name, String symbol, int index) {
        // Each of the 17 calls in onCreate passes its own index, so only the call matching
        // sourceIndex writes the labels; an index outside 0 to 16 leaves the views unchanged.
        if (sourceIndex == index) {
            sourceNameView.setText(name);
            sourceSymbolView.setText(symbol);
        }
    }

    //设置被转化单位转化之后生成的单位
    public void setTargetUnit(String name, String symbol, int index) {
        if (targetIndex == index) {
            targetNameView.setText(name);
            targetSymbolView.setText(symbol);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cd);

        sourceNameView = findViewById(R.id.cdtv);//被转化单位名称的控件
        sourceSymbolView = findViewById(R.id.cdtv3);//被转化单位符号的控件
        inputView = findViewById(R.id.cdtv2);//被转化单位的输入框
        targetNameView = findViewById(R.id.cdtv4);//被转化生成的单位名称的控件
        targetSymbolView = findViewById(R.id.cdtv7);//被转化生成的单位符号的控件
        resultView = findViewById(R.id.cdtv6);//结果展示控件
        sourceUnitLayout = findViewById(R.id.cdcl);
        targetUnitLayout = findViewById(R.id.cdcl1);
        instance=this;

        //设置被转化的单位的点击事件，用于实现由相应的被转化的单位选项转到显示长度被转化单位的活动，以实现单位的更改
        sourceUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cdActivity.this, cdqhActivity.class);
                intent.putExtra("c",0);
                // c 0 marks the source row as the one to change, and the current target index
                // travels as cc so the new screen keeps it.
                intent.putExtra("cc",targetIndex);
                startActivity(intent);
            }
        });

        //设置被转化后生成的单位的点击事件，用于实现由相应的被转化后生成的单位选项转到显示长度被转化单位的活动，以实现单位的更改
        targetUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cdActivity.this, cdqhActivity.class);
                // Mirror of the source row: c is 1, and the current source index is carried in cc.
                intent.putExtra("c",1);
                intent.putExtra("cc",sourceIndex);
                startActivity(intent);
            }
        });

        //接收长度单位列表活动界面传过来的标志数据，判断更改的是被转化的单位还是转化成的单位
        if (getIntent()!=null){
            // A plain launch has none of these extras, so c reads 0 and the defaults give source 0
            // (m) and target 1 (cm), matching the field initialisers. With c 0, s is the new
            // source and cc the kept target; with c 1 the roles swap.
            if(getIntent().getIntExtra("c",0)==0){
                sourceIndex = getIntent().getIntExtra("s", 0);
                targetIndex = getIntent().getIntExtra("cc",1);

            }
            if(getIntent().getIntExtra("c",0)==1){
                targetIndex = getIntent().getIntExtra("s",1);
                sourceIndex = getIntent().getIntExtra("cc",0);

            }
        }

        //设置被转化的源长度单位和被转化生成的长度单位的名称（中文名）与符号（英文）
        setSourceUnit("米", "m", 0);
        setSourceUnit("厘米", "cm", 1);
        setSourceUnit("千米", "km", 2);
        setSourceUnit("分米", "dm", 3);
        setSourceUnit("毫米", "mm", 4);
        setSourceUnit("微米", "um", 5);
        setSourceUnit("纳米", "nm", 6);
        setSourceUnit("皮米", "pm", 7);
        setSourceUnit("光年", "ly", 8);
        setSourceUnit("码", "yd", 9);
        setSourceUnit("英尺", "ft", 10);
        setSourceUnit("英寸", "inch", 11);
        setSourceUnit("英里", "mile", 12);
        setSourceUnit("海里", "n mile", 13);
        setSourceUnit("里", "li", 14);
        setSourceUnit("丈", "zhang", 15);
        setSourceUnit("尺", "chi", 16);

        setTargetUnit("米", "m", 0);
        setTargetUnit("厘米", "cm", 1);
        setTargetUnit("千米", "km", 2);
        setTargetUnit("分米", "dm", 3);
        setTargetUnit("毫米", "mm", 4);
        setTargetUnit("微米", "um", 5);
        setTargetUnit("纳米", "nm", 6);
        setTargetUnit("皮米", "pm", 7);
        setTargetUnit("光年", "ly", 8);
        setTargetUnit("码", "yd", 9);
        setTargetUnit("英尺", "ft", 10);
        setTargetUnit("英寸", "inch", 11);
        setTargetUnit("英里", "mile", 12);
        setTargetUnit("海里", "n mile", 13);
        setTargetUnit("里", "li", 14);
        setTargetUnit("丈", "zhang", 15);
        setTargetUnit("尺", "chi", 16);

        //标准键盘数字键与小数点键
        bindKey(R.id.cd7, "7");
        bindKey(R.id.cd8, "8");
        bindKey(R.id.cd9, "9");
        bindKey(R.id.cd4, "4");
        bindKey(R.id.cd5, "5");
        bindKey(R.id.cd6, "6");
        bindKey(R.id.cd1, "1");
        bindKey(R.id.cd2, "2");
        bindKey(R.id.cd3, "3");
        bindKey(R.id.cd0, "0");
        // The point key is not bound through bindKey, so appending a point does not recompute; the
        // result updates on the next digit.
        Button button=findViewById(R.id.cdd);

        Button button2=findViewById(R.id.cdc);

        //设置清空键点击事件，点击清空键执行将被转化单元的输入文本框文本和计算的结果文本清空
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the text is cleared; sourceIndex, targetIndex and the stored inputValue,
                // baseValue and resultValue keep their values.
                inputView.setText("");
                resultView.setText("");
            }
        });

        //设置小数点键点击事件，按点击键盘小数点键时在当前文本最后输入小数点“.”
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = inputView.getText().toString();
                // A point is refused on empty input or when the input already has one.
                if (text.equals("") || text.contains(".")) {
                } else {
                    inputView.append(".");
                }
            }
        });
    }
}
