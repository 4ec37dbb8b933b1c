/*
 * Buffers statistics JSON in a local SQLite table and uploads it in batches by HTTP POST. logData
 * stores each record with a seconds timestamp and calls scheduleSendData, which posts
 * mSendStatsRunnable after mSendDelayMillis unless a send is already pending. The runnable reads
 * every row into one form-encoded body plus a list of their ids, and transferData hands the body
 * to sendData, which posts it on a new thread and reports the outcome on the main looper. Success
 * deletes the sent rows and restores the one-minute delay; failure switches to fifteen minutes,
 * reschedules, and prunes rows older than a week.
 */
package com.renlevex.visiomoveessential.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.utils.VMECryptography;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * SQLiteOpenHelper extension used  to persist stat logs and send them to a stats server, for
 * statistic processing.
 * Local data stored is transferred if connection is established.
 */
@Instrumented
public class VMEStatisticsHelper extends SQLiteOpenHelper {

    private static final String TAG = BuildConfig.DEBUG ? VMEStatisticsHelper.class.getSimpleName() : "VisioMoveEssential";
    // table information
    private static final String kDatabaseName = "statData.db";
    private static final int kDatabaseVersion = 1;

    private static final String kStatTable = "stats";
    private static final String kColumnId = "id";
    private static final String kColumnData = "data";
    private static final String kColumnTimeStamp = "tm";

    private static final String kStatTableCreate = "CREATE TABLE stats (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, tm INTEGER);";

    // time information
    private static final long kOldLogMillis = 7 * 24 * 60 * 60 * 1000;    // 7x24x60x60x1000: week  ->  7 days * 24 hours * 60min * 60sec * 1000 ms
    private static final long kLongDelayMillis = 15 * 60 * 1000;            // 15x60x1000: 15min -> 15 min * 60 sec * 1000ms
    private static final long kShortDelayMillis = 60 * 1000;                // 60x1000: 1min -> 1 min * 60sec * 1000ms

    // server information: the base URL is the setting (system property) endpoint.stats
    private static final String kServerUrl = System.getProperty("endpoint.stats", "http://localhost:8080/stats/") + "SDKStatLogger.php";
    private static final String kServerKeyCompress = "compress";
    private static final String kServerKeyLog = "log";
    private static final String kServerKeyHash = "hash";
    private static final String kServerKeyTimeStampSec = "sdk_timestamp";

    // data members
    private SQLiteDatabase mDB;
    /**
     * Single shared instance, created lazily under the class lock in getInstance.
     */
    private static VMEStatisticsHelper mInstance = null;
    private Runnable mSendStatsRunnable = null;
    /**
     * Wait before the next upload: one minute at start and after a successful upload, fifteen
     * minutes after a failed one. It is read at the moment scheduleSendData posts.
     */
    private long mSendDelayMillis = kShortDelayMillis;
    /**
     * Non-null only while a send is pending. scheduleSendData uses it to avoid posting twice, and
     * the send runnable clears it after running.
     */
    private Handler mSendStatsHandler = null;


    /** Method used to access SingleTon, if needed will create instance */
    static synchronized public VMEStatisticsHelper getInstance(Context context) {
        // The first caller's Context is the one the database helper is built with; contexts passed
        // later are ignored.
        if (mInstance == null) {
            mInstance = new VMEStatisticsHelper(context);
        }
        return mInstance;
    }

    /** Constructor used to initialize object and open helper database */
    private VMEStatisticsHelper(Context ctx) {
        super(ctx, kDatabaseName, null, kDatabaseVersion);
        openDB();
        // set cookie policy
        CookieHandler.setDefault(new CookieManager());

        mSendStatsRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder urlParameters = new StringBuilder();
                StringBuilder transferredRowIdList = new StringBuilder();
                // When the table is empty nothing is sent, but the handler is still cleared, so
                // the next logData call can schedule again.
                if (readAndEncodeData(urlParameters, transferredRowIdList)) {
                    transferData(urlParameters.toString(), transferredRowIdList.toString());
                }
                // transferData only starts the upload thread, so this runs before the result
                // arrives, and a later logData may schedule another send in the meantime.
                mSendStatsHandler = null;
            }
        };
    }

    /** Releases used resources  */
    private void dispose() {
        // Cancels any pending send and closes the database. After this, mDB is closed and the
        // runnable is gone, so this must be the last call on the instance.
        if (mSendStatsHandler != null) {
            mSendStatsHandler.removeCallbacksAndMessages(null);
            mSendStatsHandler = null;
        }
        mSendStatsRunnable = null;
        closeDB();
    }

    /** Open SQLite database */
    private void openDB() {
        // If the database cannot be opened for writing, it is opened read-only. Later inserts and
        // deletes then fail with SQLException, which their callers catch and log.
        try {
            // throws SQLiteException when fails
            mDB = this.getWritableDatabase();
        } catch (SQLiteException ex) {
            // open read-only
            mDB = this.getReadableDatabase();
        }
    }

    /** Close used database */
    private void closeDB() {
        mDB.close();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) db, kStatTableCreate);
        } else {
            db.execSQL(kStatTableCreate);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Version update from " + oldVersion + " to " +
                newVersion + ", old data will be deleted ");

        // Dropping the table discards any records not yet uploaded before onCreate recreates the
        // table.
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) db, "DROP TABLE IF EXISTS " + kStatTable);
        } else {
            db.execSQL("DROP TABLE IF EXISTS " + kStatTable);
        }
        onCreate(db);
    }

    /**
     * logs to local persistence (sqlite)
     *
     * @param jsonData JSONObject with statistic information
     */
    public void logData(JSONObject jsonData) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Logging data");
        }
        ContentValues cv = new ContentValues();
        // Stored as JSON text, so each row's data column holds one object that readAndEncodeData
        // later joins into an array.
        String jsonString = jsonData instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) jsonData) : jsonData.toString();
        cv.put(kColumnData, jsonString);

        // Seconds, the same unit deleteOldData compares against.
        cv.put(kColumnTimeStamp, System.currentTimeMillis() / 1000);

        try {
            // Only a successful insert triggers an upload. scheduleSendData ignores the call if a
            // send is already pending.
            long result = mDB instanceof SQLiteDatabase ? SQLiteInstrumentation.insertOrThrow((SQLiteDatabase) mDB, kStatTable, null, cv) : mDB.insertOrThrow(kStatTable, null, cv);
            if (result == -1) {
                if (BuildConfig.DEBUG) {
                    Log.w(TAG, "Error inserting record ");
                }

            } else {
                scheduleSendData();
            }

        } catch (SQLException ex) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "exception: " + ex.getLocalizedMessage());
            }
        }
    }

    /** Delete logs older than 7 days */
    private void deleteOldData() {
        try {
            // Cutoff in seconds: (now in ms minus 604,800,000) / 1000, which is now in seconds
            // minus 604,800.
            Long oldTimestamp = (System.currentTimeMillis() - kOldLogMillis) / 1000;
            String query = kColumnTimeStamp + " < '" + oldTimestamp + "'";

            int result = mDB instanceof SQLiteDatabase ? SQLiteInstrumentation.delete((SQLiteDatabase) mDB, kStatTable, query, null) : mDB.delete(kStatTable, query, null);
            if (result == -1) {
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, "problem deleting rows ");
                }
            }
        }
        catch (SQLException ex) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "SQL exception: " + ex.getLocalizedMessage());
            }
        }
    }

    /** Reads stored logs and encodes them as data to be sent to server */
    private boolean readAndEncodeData(StringBuilder postData, StringBuilder rowIdList) {
        boolean result = false;
        if (postData != null && rowIdList != null) {
            // "where 1" is true for every row, so the whole table is read in one batch.
            String query = "select * from " + kStatTable + " where 1";
            Cursor c = mDB instanceof SQLiteDatabase ? SQLiteInstrumentation.rawQuery((SQLiteDatabase) mDB, query, null) : mDB.rawQuery(query, null);

            if (c != null && c.getCount() != 0) {
                c.moveToFirst();

                String data = "[";
                // The list starts with id 0 so each real id can be appended after a comma.
                // AUTOINCREMENT ids start at 1, so 0 matches no row. Rows 3 and 5 give "0,3,5".
                String rowId = "0";
                int idx = 0;
                while (!c.isAfterLast()) {
                    // separate rows
                    if (idx > 0) {
                        data += ",";
                    }
                    // Each stored value is a JSON object, so joining them with commas inside
                    // brackets gives a JSON array such as "[{...},{...}]".
                    data += c.getString(c.getColumnIndex(kColumnData));

                    // collect row id
                    rowId += "," + c.getString(c.getColumnIndex(kColumnId));

                    idx++;
                    c.moveToNext();
                }
                c.close();

                data += "]";

                rowIdList.append(rowId);

                // generate hash based on data
                String dataMod = data + "<STATS_HASH_SALT>";
                String hash = VMECryptography.encryptX(dataMod);

                try {
                    Long timeStamp = System.currentTimeMillis() / 1000;

                    // Form body with four fields: log (the JSON array), hash, compress (always
                    // "false") and sdk_timestamp (seconds). Every key and value is URL-encoded as
                    // UTF-8.
                    String urlParameters = URLEncoder.encode(kServerKeyLog, "UTF-8") + "=" + URLEncoder.encode(data, "UTF-8") + "&"
                            + URLEncoder.encode(kServerKeyHash, "UTF-8") + "=" + URLEncoder.encode(hash, "UTF-8") + "&"
                            + URLEncoder.encode(kServerKeyCompress, "UTF-8") + "=" + URLEncoder.encode("false", "UTF-8") + "&"
                            + URLEncoder.encode(kServerKeyTimeStampSec, "UTF-8") + "=" + URLEncoder.encode(timeStamp.toString(), "UTF-8");

                    postData.append(urlParameters);
                    result = true;

                } catch (UnsupportedEncodingException ex) {
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, "exception: " + ex.getLocalizedMessage());
                    }
                }
            }
        }

        return result;
    }

    public void transferData(String data, String rowIds) {
        final String dataFinal = data;
        final String rowIdsFinal = rowIds;
        // The callback runs on the main thread and decides what happens to the rows that were
        // sent.
        sendData(dataFinal, new Callback() {
            @Override
            public void callback(boolean lSuccessFinal) {
                if (lSuccessFinal)
                {
                    // Only the ids read for this batch are deleted, so rows logged while the
                    // upload was in flight stay for the next send.
                    deleteRows(rowIdsFinal);
                    mSendDelayMillis = kShortDelayMillis;
                } else {
                    // After a failure the rows are kept and retried in fifteen minutes, while rows
                    // a week old or more are pruned so records stop piling up while the server
                    // cannot be reached.
                    mSendDelayMillis = kLongDelayMillis;
                    scheduleSendData();
                    deleteOldData();                // delete data stored 7 days or more.
                }
            }
        });
    }


    /** Remove sent rows from database */
    private boolean deleteRows(String rowIds) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Deleting rows");
        }
        boolean result = true;
        try {
            // rowIds comes from readAndEncodeData, so "0,3,5" gives the clause id IN (0,3,5).
            String query = kColumnId + " IN (" + rowIds + ")";
            int statResult = mDB instanceof SQLiteDatabase ? SQLiteInstrumentation.delete((SQLiteDatabase) mDB, kStatTable, query, null) : mDB.delete(kStatTable, query, null);

            if (statResult == -1) {
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, "problem deleting rows ");
                }
                result = false;
            }
        } catch (SQLException ex) {
            result = false;
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "SQL exception: " + ex.getLocalizedMessage());
            }
        }

        return result;
    }

    /** Upload data to server, this code runs on a background thread so it doesn't freeze the UI*/
    private void sendData(String url, final Callback callback) {
        Runnable sendRunnable = new Runnable() {
            @Override
            public void run() {
                if (BuildConfig.DEBUG) {
                    Log.i(TAG, "Sending data");
                }
                boolean lSuccess = false;
                HttpURLConnection connection = null;
                try {
                    URL queryUrl = new URL(kServerUrl);
                    connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(queryUrl.openConnection());

                    try {
                        connection.setRequestMethod("POST");            //set http mode to POST
                        connection.setDoOutput(true);
                        OutputStream os = connection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
                        writer.write(url);
                        writer.flush();

                        // Only HTTP 200 counts as success. Any other code, or an exception in
                        // either try block, leaves lSuccess false.
                        int responseCode = connection.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            lSuccess = true;
                        }
                    } catch (Exception ex) {
                        if (BuildConfig.DEBUG) {
                            Log.d(TAG, "exception: " + ex.getLocalizedMessage());
                        }
                    }
                } catch (Exception ex) {
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, "exception: " + ex.getLocalizedMessage());
                    }
                }
                final boolean lSuccessFinal = lSuccess;
                // Posting to the main looper makes the callback, and with it the row deletion and
                // rescheduling, run on the main thread rather than the network thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.callback(lSuccessFinal);
                                }
                            }
                        }
                );
                
            }
        };

        // Each upload gets its own thread, and sendData returns at once.
        Thread sendThread = new Thread(sendRunnable);
        sendThread.start();
    }

    /** Interface used to inform of processing result through callback */
    interface Callback {
        void callback(boolean status);
    }

    /** Post send action to handler (thread), extracting values from DB and sending them to server */
    private void scheduleSendData() {
        if (mSendStatsHandler == null) {
            if (BuildConfig.DEBUG) {
                Log.i(TAG, "scheduleSendData: " + mSendDelayMillis);
            }
            // new Handler() binds to the calling thread's Looper, so logData must be called on a
            // thread that has one. The send runnable then runs on that same thread.
            mSendStatsHandler = new Handler();
            mSendStatsHandler.postDelayed(mSendStatsRunnable, mSendDelayMillis);
        }
    }
}
