/*
 * Shows the 17 length units as a list and, on a tap, reopens the length converter with the chosen
 * unit. The c and cc extras it was started with are passed back unchanged beside the picked index
 * s. From them, cdActivity knows which side changed and what the other side was.
 */
package com.example.fincal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.calc.BaseActivity;
import app.calc.UnitItem;
import app.calc.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class cdqhActivity extends BaseActivity {

    public List<UnitItem> units = new ArrayList<>();

    /**
     * Index is the unit index sent back to cdActivity, so this list must keep the same order as
     * there.
     */
    public void addUnit(String name, String symbol, int index) {
        UnitItem item = new UnitItem(name, symbol, index);
        units.add(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdqh);

        //单位名称（中文）与符号（英文）元素列表
        addUnit("米", "m", 0);
        addUnit("厘米", "cm", 1);
        addUnit("千米", "km", 2);
        addUnit("分米", "dm", 3);
        addUnit("毫米", "mm", 4);
        addUnit("微米", "um", 5);
        addUnit("纳米", "nm", 6);
        addUnit("皮米", "pm", 7);
        addUnit("光年", "ly", 8);
        addUnit("码", "yd", 9);
        addUnit("英尺", "ft", 10);
        addUnit("英寸", "inch", 11);
        addUnit("英里", "mile", 12);
        addUnit("海里", "n mile", 13);
        addUnit("里", "li", 14);
        addUnit("丈", "zhang", 15);
        addUnit("尺", "chi", 16);

        //创建适配器对象，将添加的数据添加进去
        ItemAdapter adapter = new ItemAdapter(cdqhActivity.this, R.layout.cqitem, units);
        ListView listView = findViewById(R.id.cqlv);
        listView.setAdapter(adapter);

        //设置点击监听，当单击了某一项时，把相应单位的序号index传到长度计算界面
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnitItem unit = units.get(position);

                Intent intent=new Intent(cdqhActivity.this, cdActivity.class);
                // c and cc are echoed from the incoming intent, so the converter learns which side
                // was being changed and keeps the other side's index.
                intent.putExtra("c",getIntent().getIntExtra("c",0));
                intent.putExtra("cc",getIntent().getIntExtra("cc",0));
                intent.putExtra("s",unit.index);
                startActivity(intent);

                // The old converter is finished through its static instance and this picker closes
                // too, leaving the new converter with the updated units on top.
                cdActivity.instance.finish();
                finish();
            }
        });
    }
}
