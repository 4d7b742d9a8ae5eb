/*
 * Lists the stored calculation history and lets the user reopen, leave or wipe it. onCreate reads
 * every row of the ls table in ls.db into records. It hands that list to a HistoryAdapter for the
 * ListView and then wires three handlers. Tapping a row sends that row's expression, result and
 * flag to MainActivity and finishes the activities held in ActivityStack. The exit button only
 * finishes this screen, and the clear button asks before deleting rows and closing.
 */
package com.example.fincal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.calc.ActivityStack;
import app.calc.BaseActivity;
import app.calc.HistoryAdapter;
import app.calc.HistoryDbHelper;
import app.calc.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public class LsActivity extends BaseActivity {

    /**
     * Filled once in onCreate and shared by the adapter and the item listener, so a list position
     * maps straight onto an index in this list.
     */
    public List<HistoryItem> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ls);

        //历史表达式与计算结果存储在本地
        HistoryDbHelper historyDbHelper = new HistoryDbHelper(LsActivity.this,"ls.db",null,1);

        //历史数据加载加载到ListView控件中
        SQLiteDatabase db = historyDbHelper.getWritableDatabase();
        Cursor cursor = db.query("ls", null, null, null, null, null, null);
        // Walking from the last row back to the first puts rows into records in reverse query
        // order; on an empty table moveToLast returns false and records stays empty, so the list
        // shows nothing.
        if (cursor.moveToLast()) {
            do{
                HistoryItem item = new HistoryItem
                        (cursor.getString(cursor.getColumnIndex("sr")),
                         cursor.getString(cursor.getColumnIndex("jg")),
                         cursor.getInt(cursor.getColumnIndex("fl")));
                records.add(item);
            }while (cursor.moveToPrevious());
        }
        cursor.close();
        // The helper is closed once loading ends, so the clear handler below opens a helper of its
        // own.
        historyDbHelper.close();

        HistoryAdapter adapter = new HistoryAdapter(LsActivity.this, R.layout.lsitem, records);
        ListView listView = findViewById(R.id.lslv);
        listView.setAdapter(adapter);

        //设置点击监听，当点击ListView子项时把相应历史记录的数据（运算表达式，运算结果等数据）传给主页MainActivity展示
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes records directly because the adapter was built on this same
                // list.
                HistoryItem it=records.get(position);

                Intent intent=new Intent(LsActivity.this,MainActivity.class);
                intent.putExtra("s1",it.expression);
                intent.putExtra("s2",it.result);
                // The flag travels as s3; MainActivity reads it as the page index to show,
                // defaulting to 0.
                intent.putExtra("s3",it.flag);
                startActivity(intent);

                //finish所有活动，直接回到主页
                for (Activity activity:ActivityStack.activities) {
                    if (!activity.isFinishing()){
                        activity.finish();
                    }
                }
                // Clearing waits until after the loop, because removing entries while the for-each
                // walks the list would throw ConcurrentModificationException.
                ActivityStack.activities.clear();
            }
        });

        //设置退出按钮点击事件，点击退出按钮时退出历史详情页面，回到主页
        Button lsbu=findViewById(R.id.lsbu);
        lsbu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置清空按钮点击事件，点击清空按钮时弹出对话框，确定是否清空历史记录
        Button lsbu1=findViewById(R.id.lsbu1);

        //弹出对话框信息
        lsbu1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(LsActivity.this);
                builder.setTitle("清空");
                builder.setMessage("确定要清空历史数据吗?");

                //设置取消按钮，点击取消按钮时取消清空历史数据操作
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                //设置确定按钮，点击确定按钮时清空历史数据操作
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HistoryDbHelper historyDbHelper = new HistoryDbHelper(LsActivity.this,"ls.db",null,1);
                        // Deletes the rows whose sr column is not the empty string, then closes
                        // the helper and this screen rather than redrawing the list in place.
                        SQLiteDatabase db = historyDbHelper.getWritableDatabase();
                        //执行删除历史数据操作
                        db.delete("ls","sr!=?",new String[]{""});
                        historyDbHelper.close();
                        //退出历史活动
                        finish();
                    }
                });
                builder.show();
            }
        });
    }
}
