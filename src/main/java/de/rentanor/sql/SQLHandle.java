/*
 * Keeps one SQLite table of per-Bluetooth-device settings in a database file under the app's
 * external files directory, reached through static state shared by every caller. getInstance opens
 * or creates the file, adds the Wear column when an existing table lacks it, and creates the table
 * when the probe query fails. All other methods work on the same static db, so getInstance must
 * run before any of them and again after closeDb. Rows are keyed by BTId: createRow inserts
 * defaults, putData changes one column, getData and getAllData read values back, and the Wear
 * lookups map a wear value to its BTId. Several methods catch and drop exceptions, returning
 * empty, null or default results instead.
 */
package de.rentanor.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import de.rentanor.data.Individual_Data;

import java.io.File;
import java.util.ArrayList;

public class SQLHandle {

    private final static String DATABASE_INTEGER = " INTEGER, ";
    private final static String DATABASE_TEXT = " TEXT, ";
    private final static int DATABASE_VERSION = 1;

    private static final String DB_NAME = "DatabaseAutoPlay.db";
    private static final String TABLE_SINGLEBT = "tb_SingleBT";

    public static final String DATABASE_BTNAME = "BTName";
    public static final String DATABASE_BTID = "BTId";
    public static final String DATABASE_APP = "App";
    public static final String DATABASE_PACKAGE = "Package";
    public static final String DATABASE_STARTPLAY = "StartPlay";
    public static final String DATABASE_VOLUME = "Volume";
    public static final String DATABASE_WEAR = "Wear";


    /**
     * Column positions in the order CREATE TABLE declares them, with Wear last whether it was
     * created there or appended by ALTER TABLE. getAllData and getBTID read SELECT * cursors by
     * these positions, and getData's projection lists the columns in the same order, so position 5
     * is Volume in every case.
     */
    public static final int INT_NAME = 0;
    public static final int INT_BTID = 1;
    public static final int INT_APP = INT_NAME + 2;
    public static final int INT_PACKAGE = INT_NAME + 3;
    public static final int INT_STARTPLAY = INT_NAME + 4;
    public static final int INT_VOLUME = INT_NAME + 5;
    public static final int INT_WEAR = INT_NAME + 6;

    /**
     * Overwritten by each getInstance call; getAllData passes the latest one into every
     * Individual_Data.
     */
    private static Context myContext;
    /**
     * Shared by every method; it stays null until an open succeeds. closeDb does not clear it, but
     * it does null ourInstance, which is enough to make the next getInstance reopen the file.
     */
    private static SQLiteDatabase db;

    private static SQLHandle ourInstance = null;

    /**
     * The stored context is replaced on every call. The database is opened only on the first call,
     * after closeDb, or when it could not be opened before. getAllData hands this latest context to
     * each Individual_Data.
     */
    public static SQLHandle getInstance(Context context) {
        myContext = context;
        if (ourInstance == null || db == null) {
            ourInstance = new SQLHandle();
            // getExternalFilesDir(null) is the root of the app-specific external files directory,
            // so the database lives beside the app's other external files.
            File dbFile = new File(context.getExternalFilesDir(null), DB_NAME);
            try {
                // Creates the file when it does not exist yet, leaving an empty database with no
                // table.
                db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                try {
                    // Older databases lack the Wear column; a missing table ends up in the catch below
                    Cursor cursor = db.query(TABLE_SINGLEBT, null, null, null, null, null, null);
                    if (cursor.getColumnIndex(DATABASE_WEAR) == -1) {
                        db.execSQL("ALTER TABLE " + TABLE_SINGLEBT + " ADD " + DATABASE_WEAR + " TEXT;");
                    }
                    cursor.close();
                } catch (Exception e) {
                    // Reached when the probe query throws, as it does on a fresh file that has no
                    // table yet. The table created here already includes Wear, so no ALTER is
                    // needed afterwards.
                    db.execSQL("CREATE TABLE " + TABLE_SINGLEBT +
                            " (" + DATABASE_BTNAME + " TEXT, " + DATABASE_BTID + " TEXT, " + DATABASE_APP + " TEXT, " +
                            DATABASE_PACKAGE + " TEXT, " + DATABASE_STARTPLAY + " INTEGER, " + DATABASE_VOLUME +
                            " INTEGER, " + DATABASE_WEAR +  " TEXT);");
                }
            } catch (SQLiteException ex) {
                // If the open fails, db keeps its previous value, and the new instance is returned
                // anyway; a null db makes the next call try to open again.
                ex.toString();
            }
        }
        return ourInstance;
    }

    private SQLHandle() {
    }

    /**
     * Returns false only when at least one row has this BTId. An empty result, or any exception
     * (including one caused by db being null), yields true.
     */
    public boolean checkIDNew(String bluetoothID) {
        try {
            String iQuery = "select * from " + TABLE_SINGLEBT + " where " +
                    DATABASE_BTID + " = ?";
            Cursor cursor = db.rawQuery(iQuery, new String[]{bluetoothID});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return false;
                } else
                    cursor.close();
            }
        } catch (Exception e) {
            e.toString();
        }
        return true;
    }

    /**
     * lower() is applied only to the stored name, not to the argument. The caller must therefore
     * pass the name in lowercase: a stored "CAR KIT" matches "car kit" but not "Car Kit". Returns
     * the BTId of the first match, or "" when nothing matches or the query fails.
     */
    public String checkNameNew(String bluetoothName) {
        try {
            String iQuery = "select " + DATABASE_BTID + " from " + TABLE_SINGLEBT +
                    " where lower(" + DATABASE_BTNAME + ") = ?";
            Cursor cursor = db.rawQuery(iQuery, new String[]{bluetoothName});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String btID = cursor.getString(0);
                    cursor.close();
                    return btID;
                } else
                    cursor.close();
            }
        } catch (Exception e) {
            e.toString();
        }
        return "";
    }

    /**
     * Removes every row with this BTId; any error is ignored.
     */
    public void deleteBTID(String btID) {
        try {
            String whereClause = DATABASE_BTID + "= ?";
            db.delete(TABLE_SINGLEBT, whereClause, new String[]{btID});
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a row with an empty App, Package and Wear. StartPlay is stored as the text "false",
     * which Boolean.parseBoolean in getAllData reads as false, and Volume as "0". The CREATE TABLE
     * above declares no unique key, so a duplicate BTId is inserted as well; checkIDNew is the
     * check callers can make first.
     */
    public void createRow(String name, String btID) {
        ContentValues values = new ContentValues();
        values.put(DATABASE_BTNAME, name);
        values.put(DATABASE_BTID, btID);
        values.put(DATABASE_APP, "");
        values.put(DATABASE_PACKAGE, "");
        values.put(DATABASE_STARTPLAY, "false");
        values.put(DATABASE_VOLUME, "0");
        values.put(DATABASE_WEAR, "");
        try {
            db.insertOrThrow(TABLE_SINGLEBT, null, values);
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * True when any row's Wear equals destWear, and false when db is null. Query errors are not
     * caught here.
     */
    public boolean checkWearAlreadyUsed(String destWear) {
        if (db != null) {
            Cursor cursor = db.query(TABLE_SINGLEBT, null, DATABASE_WEAR + "=?", new String[]{destWear}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.close();
                    return true;
                }
                cursor.close();
            }
        }
        return false;
    }

    /**
     * column is concatenated into the SQL and must be one of the DATABASE_ column names; only the
     * value and the BTId are bound as parameters. Every row with that BTId is updated.
     */
    public void putData(String destBTID, String column, String data) {
        try {
            db.execSQL("UPDATE " + TABLE_SINGLEBT + " SET " + column + "=?" + " WHERE " + DATABASE_BTID + "=?;",
                    new Object[]{data, destBTID});
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * column is a position in the projection below, normally one of the INT_ constants. The loop
     * visits every matching row, so with duplicate BTIds the last row's value wins. Returns null
     * when no row matches.
     */
    public String getData(String destBTID, int column) {
        Cursor cursor = db.query(TABLE_SINGLEBT, new String[]{DATABASE_BTNAME, DATABASE_BTID, DATABASE_APP,
                DATABASE_PACKAGE, DATABASE_STARTPLAY, DATABASE_VOLUME, DATABASE_WEAR}, DATABASE_BTID + "=?", new String[]{destBTID}, null, null, null, null);
        String value = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    value = cursor.getString(column);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return value;
    }

    /**
     * Builds one Individual_Data per row in cursor order. A Volume that is not an integer string
     * throws NumberFormatException, which the catch swallows; the scan stops there and returns the
     * rows built so far.
     */
    public ArrayList<Individual_Data> getAllData() {
        Individual_Data individual_data;
        int volume;
        String wear;
        ArrayList<Individual_Data> allData = new ArrayList<Individual_Data>();
        try {
            Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_SINGLEBT, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // Reset on each row so that null columns fall back to 0 and "". A null
                        // Wear occurs, for example, in rows that existed before ALTER TABLE added
                        // the column.
                        volume = 0;
                        wear = "";
                        if (cursor.getString(INT_VOLUME) != null)
                            volume = Integer.parseInt(cursor.getString(INT_VOLUME));

                        if (cursor.getString(INT_WEAR) != null)
                            wear = cursor.getString(INT_WEAR);

                        individual_data = new Individual_Data(myContext, cursor.getString(INT_BTID),
                                cursor.getString(INT_NAME), cursor.getString(INT_APP), cursor.getString(INT_PACKAGE),
                                Boolean.parseBoolean(cursor.getString(INT_STARTPLAY)), volume, wear);
                        allData.add(individual_data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.toString();
        }
        return allData;
    }

    /**
     * Returns the BTId of the first row whose Wear equals destWear, or "" when there is no such
     * row or db is null.
     */
    public String getBTID(String destWear) {
        if (db != null) {
            Cursor cursor = db.query(TABLE_SINGLEBT, null, DATABASE_WEAR + "=?", new String[]{destWear}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String btID = cursor.getString(INT_BTID);
                    cursor.close();
                    return btID;
                }
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Clearing ourInstance makes getInstance reopen the file. If db is null, the exception is
     * swallowed and ourInstance stays set, but the null db alone is enough to trigger a reopen.
     */
    public void closeDb() {
        try {
            db.close();
            ourInstance = null;
        } catch (Exception e) {
        }
    }

}
