/*
 * Reads a prebuilt SQLite file shipped in the app's assets. CopyDataBaseFromAsset writes the file
 * to the app's database path, and openDataBase opens that copy read-only into the shared db field.
 * The two query methods then read categories and jokes through db. The order copy, open, query is
 * required: before openDataBase, db is null.
 */
package com.jp.hindijokes.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper {

    private static final String DATABASE_NAME = "hindijokes.db";
    Context ctx;
    SQLiteDatabase db;

    public SqlLiteDbHelper(Context context) {
        ctx = context;
    }

    public void CopyDataBaseFromAsset() throws IOException {
        File file = ctx.getDatabasePath(DATABASE_NAME);
        // Creates the databases folder, which may not exist on a fresh install. Without it, the
        // FileOutputStream could not create the file.
        file.getParentFile().mkdirs();
        InputStream in = ctx.getAssets().open(DATABASE_NAME);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each chunk of up to 1024 bytes is
        // written exactly as read.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public void openDataBase() {
        db = SQLiteDatabase.openDatabase(ctx.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public ArrayList<CatagoryList> getCategory() {
        ArrayList<CatagoryList> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT id, name FROM category", null);
        while (cursor.moveToNext()) {
            list.add(new CatagoryList(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    public ArrayList<String> getJokes(int catId) {
        ArrayList<String> list = new ArrayList<>();
        // The id is bound as a ? argument rather than pasted into the SQL. An id with no jokes
        // gives an empty list.
        Cursor cursor = db.rawQuery("SELECT joke FROM jokes WHERE catid = ?", new String[]{String.valueOf(catId)});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
