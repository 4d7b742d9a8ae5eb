/*
 * Click listener that opens a fixed activity class from a fragment: each click builds an explicit
 * Intent from the fragment's current context and the target class, then starts it through the
 * fragment.
 */
package app.calc;

import android.content.Intent;
import android.view.View;

public class ActivityLauncher implements View.OnClickListener{
    public final MineFragment fragment;
    public final Class target;
    public ActivityLauncher(MineFragment fragment,Class activity){
        this.fragment=fragment;
        this.target=activity;
    }
    public void onClick(View v){
        Intent intent=new Intent(fragment.getContext(),target);//第二个参数为自己配合startActivity跳转到的页面(xxxActivity类)
        fragment.startActivity(intent);//传递一个参构建的Intent(target)来启动显示xxxActivity页面
    }
}
