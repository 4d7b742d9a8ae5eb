/*
 * Builds the menu page: three constraint layouts act as menu rows. Two open app activities through
 * ActivityLauncher, which reads this fragment's context only at click time; the third asks the
 * system to view a web address.
 */
package app.calc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.fincal.LsActivity;
import com.example.fincal.R;
import com.example.fincal.bzActivity;

public class MineFragment extends Fragment{
    public View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragmentmine,container,false);
        ConstraintLayout cl=rootView.findViewById(R.id.micl);
        cl.setOnClickListener(new ActivityLauncher(this,LsActivity.class));//小Menu历史记录
        ConstraintLayout cl1=rootView.findViewById(R.id.micl1);
        cl1.setOnClickListener(new ActivityLauncher(this,bzActivity.class));//小Menu帮助
        ConstraintLayout cl2=rootView.findViewById(R.id.micl2);
        cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The implicit ACTION_VIEW intent lets the system choose an app; if starting it
                // throws, for example when no app can open the address, the exception is caught
                // and the click does nothing.
                try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://notes.example/help/note"));//给当前结点需要跳转到的链接添加一个
                startActivity(intent);
            }catch(Exception e){};
        }
        });
        return rootView;
    }
}
