/*
 * Fills a list with history entries. Each row is inflated from the layout id given to the
 * constructor and shows the entry's expression followed by = in one text view and its result in
 * the other.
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

/**
 * 自定义适配器。
 */
public class HistoryAdapter extends ArrayAdapter<HistoryItem> {
    public int resourceId;

    public HistoryAdapter(Context context, int textViewResourceId, List<HistoryItem> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryItem item = getItem(position);
        // A new row view is inflated for every position; convertView is not reused.
        View view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        TextView textView1=view.findViewById(R.id.ittv);
        TextView textView2=view.findViewById(R.id.ittv1);
        textView1.setText(item.expression+"=");
        textView2.setText(item.result);
        return view;
    }
}
