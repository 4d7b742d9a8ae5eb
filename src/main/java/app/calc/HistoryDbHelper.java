package app.calc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns: sr holds the input expression, jg the result and fl a flag that the calculator
        // writes as 0 for the standard and 1 for the scientific one.
        String createhistory = "create table ls(" +
                "id integer primary key autoincrement," +
                "sr text,jg text,fl integer)";
        db.execSQL(createhistory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
