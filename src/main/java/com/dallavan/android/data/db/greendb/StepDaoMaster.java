package com.dallavan.android.data.db.greendb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * StepBeanDao is the only DAO registered, so createAllTables and dropAllTables touch just that one
 * table.
 */
public class StepDaoMaster extends AbstractDaoMaster {
    /**
     * Version of the database schema.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        StepBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        StepBeanDao.dropTable(db, ifExists);
    }

    /**
     * Opens a session through a {@link StepDevOpenHelper}, which drops all tables on upgrade.
     */
    public static StepDaoSession newDevSession(Context context, String name) {
        StepDevOpenHelper helper = new StepDevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        StepDaoMaster daoMaster = new StepDaoMaster(db);
        return daoMaster.newSession();
    }

    public StepDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public StepDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(StepBeanDao.class);
    }

    @Override
    public StepDaoSession newSession() {
        // The two newSession methods differ only in the scope type; this one fixes it to Session.
        return new StepDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public StepDaoSession newSession(IdentityScopeType type) {
        return new StepDaoSession(db, type, daoConfigMap);
    }

    /**
     * Open helper that creates the tables of the current schema version.
     */
    public static abstract class StepOpenHelper extends DatabaseOpenHelper {
        public StepOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public StepOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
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
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come before onCreate(db). onCreate() creates the table without IF NOT
            // EXISTS, so recreating over the old table would fail. ifExists true keeps a missing
            // table from raising an error.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
