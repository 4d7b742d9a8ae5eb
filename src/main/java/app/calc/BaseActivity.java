/*
 * Base activity that puts each instance into ActivityStack while it exists and asks for dark
 * status-bar icons.
 */
package app.calc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add here pairs with the remove in onDestroy, so a destroyed instance leaves the
        // list.
        ActivityStack.activities.add(this);
        View decorView = getWindow().getDecorView();
        // OR-ing keeps any flags already set on the decor view.
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//使状态栏的文字和图标为灰色
        decorView.setSystemUiVisibility(option);//设置系统UI元素的可见性

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }
}
