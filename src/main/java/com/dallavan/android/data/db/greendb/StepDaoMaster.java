package com.dallavan.android.data.db.greendb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import f.a.a.l.g;
import f.a.a.n.d_2;

/**
 * StepBeanDao is the only DAO registered, so createAllTables and dropAllTables touch just that one
 * table.
 */
public class StepDaoMaster extends f.a.a.b_2 {
    /**
     * Version of the database schema.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(f.a.a.l.a_2 db, boolean ifNotExists) {
        StepBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(f.a.a.l.a_2 db, boolean ifExists) {
        StepBeanDao.dropTable(db, ifExists);
    }

    /**
     * Opens a session through a {@link StepDevOpenHelper}, which drops all tables on upgrade.
     */
    public static StepDaoSession newDevSession(Context context, String name) {
        StepDevOpenHelper helper = new StepDevOpenHelper(context, name);
        f.a.a.l.a_2 db = helper.g();
        StepDaoMaster daoMaster = new StepDaoMaster(db);
        return daoMaster.c();
    }

    public StepDaoMaster(SQLiteDatabase db) {
        this(new g(db));
    }

    public StepDaoMaster(f.a.a.l.a_2 db) {
        super(db, SCHEMA_VERSION);
        e(StepBeanDao.class);
    }

    @Override
    public StepDaoSession c() {
        // c() and d() differ only in the d_2 value passed on, and c() fixes it to d_2.Session.
        return new StepDaoSession(a, d_2.Session, c);
    }

    @Override
    public StepDaoSession d(d_2 type) {
        return new StepDaoSession(a, type, c);
    }

    /**
     * Open helper that creates the tables of the current schema version.
     */
    public static abstract class StepOpenHelper extends f.a.a.l.b_2 {
        public StepOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public StepOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void h(f.a.a.l.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so if STEP_BEAN_V3 already exists the CREATE TABLE fails rather than
            // being skipped.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static class StepDevOpenHelper extends StepOpenHelper {
        public StepDevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public StepDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Every stored StepRecord is lost here, whatever the two versions are, because nothing is
         * migrated.
         */
        @Override
        public void j(f.a.a.l.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come before h(db). h() creates the table without IF NOT EXISTS, so
            // recreating over the old table would fail. ifExists true keeps a missing table from
            // raising an error.
            dropAllTables(db, true);
            h(db);
        }
    }

}
