/*
 * Subclasses supply the database name, version, create statements and table names. An inner
 * SQLiteOpenHelper runs the create statements when the file has no tables yet. With auto set, a
 * version change drops the listed tables and recreates them. Callers pair open with close: the
 * first open puts the writable database in the shared field and the last close releases the
 * helper, so insert, update and count must run between the two. insert and update build their SQL
 * from table and column names and pass every value and where argument through bind.
 */
package com.lordero.radio40boilerplate;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * SQLite helper that subclasses fill with their tables. Every value goes in as a bound parameter.
 * With auto set, a version change drops the tables named by getTableNames and creates them anew.
 * open and close are counted, so tasks on several threads can share one instance.
 */
public abstract class BaseDatabase {

    /**
     * Set by the first open and used by insert, update and count; it is null until open has run.
     */
    protected SQLiteDatabase database;
    private final SQLiteOpenHelper helper;
    /**
     * Number of open calls not yet matched by close, guarded by the lock the two synchronized
     * methods share.
     */
    private int openCount;

    /**
     * getDatabaseName and getVersion run here, inside the super constructor, so subclass versions
     * must not read subclass instance fields, which are not yet set.
     */
    protected BaseDatabase(Context context, final boolean auto) {
        helper = new SQLiteOpenHelper(context, getDatabaseName(), null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                BaseDatabase.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With auto false a version change leaves the existing tables as they are and runs
                // no create statements.
                if (auto) {
                    // IF EXISTS lets the drop go through even for a listed table that was never
                    // created.
                    for (String table : getTableNames()) {
                        db.execSQL("DROP TABLE IF EXISTS " + table);
                    }
                    // The tables come back empty from getCreateStatements, so the rows held before
                    // the version change are gone.
                    BaseDatabase.this.onCreate(db);
                }
            }
        };
    }

    protected abstract String[] getCreateStatements();

    protected abstract String[] getTableNames();

    public abstract String getDatabaseName();

    public abstract int getVersion();

    /**
     * One column of a CREATE TABLE statement: its name and its type with any constraints.
     */
    public static class Column {
        final String name;
        final String type;

        public Column(BaseDatabase database, String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * For example createTable("t", name TEXT, url TEXT UNIQUE) gives CREATE TABLE t (name TEXT,
     * url TEXT UNIQUE); names and types are joined in as text, not bound.
     */
    protected String createTable(String name, Column... columns) {
        String[] definitions = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            definitions[i] = columns[i].name + " " + columns[i].type;
        }
        return "CREATE TABLE " + name + " (" + TextUtils.join(", ", definitions) + ")";
    }

    public synchronized void open() {
        // Post-increment: only the call that finds the count at zero opens the database, and later
        // calls only add to the count.
        if (openCount++ == 0) database = helper.getWritableDatabase();
    }

    public synchronized void close() {
        // A close with no pending open is ignored, so the count never drops below zero; only the
        // call that brings it to zero closes the helper.
        if (openCount > 0 && --openCount == 0) helper.close();
    }

    /**
     * Runs the statements in the order the array gives them, both on first creation and after an
     * auto drop.
     */
    public void onCreate(SQLiteDatabase db) {
        for (String statement : getCreateStatements()) {
            db.execSQL(statement);
        }
    }

    /**
     * Returns the new row's id, or -1 when the row breaks a constraint.
     */
    public int insert(String table, String[] columns, Object[] values) {
        // One ? mark per column: columns {name, url} give INSERT INTO t (name, url) VALUES (?, ?).
        String[] marks = new String[columns.length];
        Arrays.fill(marks, "?");
        SQLiteStatement statement = database.compileStatement("INSERT INTO " + table + " ("
                + TextUtils.join(", ", columns) + ") VALUES (" + TextUtils.join(", ", marks) + ")");
        try {
            bind(statement, values, null);
            // The new rowid comes back as a long and is narrowed to int.
            return (int) statement.executeInsert();
        } catch (SQLException e) {
            // A constraint failure arrives as an SQLException and becomes -1; the finally block
            // still closes the statement.
            return -1;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the number of rows changed.
     */
    public int update(String table, String[] columns, Object[] values, String where, String[] whereArgs) {
        // Joining with "=?, " and adding a last "=?" turns columns {a, b} into SET a=?, b=?; where
        // is appended as text and its own ? marks take whereArgs.
        SQLiteStatement statement = database.compileStatement("UPDATE " + table + " SET "
                + TextUtils.join("=?, ", columns) + "=?" + (where == null ? "" : " WHERE " + where));
        try {
            bind(statement, values, whereArgs);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * Counts the rows of table that match where, filling its ? marks from whereArgs; a null where
     * counts every row. The long result is narrowed to int.
     */
    public int count(String table, String where, String[] whereArgs) {
        return (int) DatabaseUtils.queryNumEntries(database, table, where, whereArgs);
    }

    private static void bind(SQLiteStatement statement, Object[] values, String[] whereArgs) {
        for (int i = 0; i < values.length; i++) {
            // Parameter slots start at 1, so value i goes to slot i + 1; bindObjectToProgram picks
            // the bind call by the value's type.
            DatabaseUtils.bindObjectToProgram(statement, i + 1, values[i]);
        }
        if (whereArgs != null) {
            for (int i = 0; i < whereArgs.length; i++) {
                // Where arguments continue after the values: with two values and one where
                // argument, that argument binds at slot 3.
                statement.bindString(values.length + i + 1, whereArgs[i]);
            }
        }
    }
}
