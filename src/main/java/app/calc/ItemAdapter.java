package app.calc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.fincal.R;

import java.util.List;

public class ItemAdapter extends ArrayAdapter<HistoryItem> {
    public int resourceId;
    /**
     * textViewResourceId is the row layout, reused by getView to inflate each row.
     */
    public ItemAdapter(Context context, int textViewResourceId,
                       List<HistoryItem> objects){
        super(context,textViewResourceId,objects);
        resourceId = textViewResourceId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        HistoryItem item = getItem(position);
        // A new row view is inflated on every call, so convertView is never reused.
        View view = LayoutInflater.from(getContext()).inflate(resourceId,parent,false);
        // The row layout must contain cdl and cdr, or setText below fails on null.
        TextView expression = (TextView) view.findViewById(R.id.cdl);
        TextView result =(TextView) view.findViewById(R.id.cdr);
        expression.setText(item.expression);
        result.setText(item.result);
        return view;
    }
}
