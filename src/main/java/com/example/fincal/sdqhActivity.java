/*
 * Shows four tappable options. Tapping one starts sdActivity with the "c" and "cc" int extras
 * copied from this screen's own intent (0 when absent) and "s" set to the option's index. It then
 * finishes the running sdActivity through its static currentInstance and closes this screen, so
 * only the new sdActivity remains.
 */
package com.example.fincal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calc.BaseActivity;

public class sdqhActivity extends BaseActivity {
    public void bindOption(int id,int index){
        ConstraintLayout layout=findViewById(id);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(sdqhActivity.this,sdActivity.class);
                intent.putExtra("c",sdqhActivity.this.getIntent().getIntExtra("c",0));
                intent.putExtra("cc",sdqhActivity.this.getIntent().getIntExtra("cc",0));
                intent.putExtra("s",index);
                sdqhActivity.this.startActivity(intent);
                // close the running instance before the new one takes its place
                sdActivity.currentInstance.finish();
                sdqhActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdqh);
        // bindOption needs the layout inflated first; indices run 0 to 3 in option order.
        bindOption(R.id.sqcl,0);
        bindOption(R.id.sqcl1,1);
        bindOption(R.id.sqcl2,2);
        bindOption(R.id.sqcl3,3);
    }
}
