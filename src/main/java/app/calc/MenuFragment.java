/*
 * Shows a menu of six tappable rows. Each row, looked up by id in the inflated layout, starts its
 * paired activity through an explicit Intent built from the fragment's context. bindNavigation
 * needs rootView, so it can only run after inflation in onCreateView.
 */
package app.calc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.fincal.R;
import com.example.fincal.cdActivity;
import com.example.fincal.mjActivity;
import com.example.fincal.scActivity;
import com.example.fincal.sdActivity;
import com.example.fincal.tjActivity;
import com.example.fincal.wdActivity;

public class MenuFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmentth, container, false);
        bindNavigation(R.id.thcl, mjActivity.class);
        bindNavigation(R.id.thcl1, tjActivity.class);
        bindNavigation(R.id.thcl2, scActivity.class);
        bindNavigation(R.id.thcl3, wdActivity.class);
        bindNavigation(R.id.thcl4, sdActivity.class);
        bindNavigation(R.id.thcl5, cdActivity.class);

        return rootView;
    }

    /**
     * 列表绑定，两个参数，前id，后Activity.class。
     */
    public void bindNavigation(int id, Class targetActivity) {
        // Each call builds a separate listener that holds its own target class. The Intent it
        // sends carries no extras.
        ConstraintLayout constraintLayout = rootView.findViewById(id);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), targetActivity);
                startActivity(intent);
            }
        };
        constraintLayout.setOnClickListener(listener);
    }
}
