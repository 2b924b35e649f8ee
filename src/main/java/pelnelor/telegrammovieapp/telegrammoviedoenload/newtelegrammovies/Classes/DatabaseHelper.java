/*
 * Stores favourite groups in a local SQLite database as rows of name, link and category text, kept
 * in a favourites table created on first open. Callers add, check and delete entries by their
 * link, and read every row back through a cursor whose column order follows the create statement.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {



    public static final String DB_Name = "groupLinks.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade when an existing database is
     * opened.
     */
    public static final int version = 1;
    public static final String Table_Name1 = "favourites";
    public static final String Table_Name2 = "recent";
    public static final String column1 = "name";
    public static final String column2 = "link";
    public static final String column3="category";
    public static final String T2column1 = "name";
    public static final String T2column2 = "path";

    public DatabaseHelper(Context context) {
        super(context, DB_Name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order name, link, category matters because readers fetch values by index 0, 1
        // and 2.
        db.execSQL("CREATE TABLE " + Table_Name1 + " (" + column1 + " VARCHAR, " + column2 + " VARCHAR, "+ column3 + " VARCHAR " + ")");
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping and recreating the table discards every stored favourite whenever the version
        // changes.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Table_Name1);
        onCreate(sqLiteDatabase);
    }
    public boolean checkIfFavouritePresent(String link) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // LIKE with no wildcards added matches the whole link, ignoring ASCII letter case, but a %
        // or _ inside the link still acts as a wildcard.
        Cursor cursor = sqLiteDatabase.query(Table_Name1, new String[]{column2}, column2 + " LIKE ? ", new String[]{link}, null, null, null);
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public void addToFavourites(String name, String link,String category) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(column1, name);
        contentValues.put(column2, link);
        contentValues.put(column3,category);
        // The table has no uniqueness constraint, so adding one link twice stores two rows, and
        // removeFromFavourites then deletes both.
        sqLiteDatabase.insert(Table_Name1, null, contentValues);
    }

    public void removeFromFavourites(String link) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(Table_Name1, column2 + " LIKE ? ", new String[]{link});

    }
    public Cursor getAllFavourites(){
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        // The caller owns the returned cursor and must close it.
        return sqLiteDatabase.rawQuery("SELECT * FROM "+Table_Name1,null,null);
    }



}
