/*
 * List adapter that shows each UnitItem as one row, putting its name and symbol into two text
 * views of the layout passed to the constructor.
 */
package app.calc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.fincal.R;

import java.util.List;

public class ItemAdapter extends ArrayAdapter<UnitItem> {
    public int resourceId;
    public ItemAdapter(Context context, int textViewResourceId,
                       List<UnitItem> objects){
        super(context,textViewResourceId,objects);
        // The layout id is kept because getView inflates each row itself.
        resourceId = textViewResourceId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        UnitItem item = getItem(position);
        // Passing the parent with false takes layout params from the list without attaching the
        // row, which the list does itself.
        View view = LayoutInflater.from(getContext()).inflate(resourceId,parent,false);
        TextView nameView = view.findViewById(R.id.cdl);
        TextView symbolView = view.findViewById(R.id.cdr);
        nameView.setText(item.name);
        symbolView.setText(item.symbol);
        return view;
    }
}
