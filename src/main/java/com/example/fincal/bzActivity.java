/*
 * Shows the activity_bz layout and closes itself when the bztv text is tapped, returning to the
 * screen beneath it.
 */
package com.example.fincal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.calc.BaseActivity;

public class bzActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bz);

        //设置文本点击事件，点击时关闭当前页面
        TextView bztv=findViewById(R.id.bztv);
        bztv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
