/*
 * Maps StepRecord objects to rows of the STEP_BEAN_V3 SQLite table through greenDAO's AbstractDao,
 * with a Long primary key taken from recordId. createTable and dropTable issue the schema
 * statements. bindValues writes an entity's twenty fields into a prepared statement at parameters
 * 1 to 20, and readEntity builds or refreshes an entity from cursor columns offset to offset+19.
 * The column order in createTable, the bind indexes, the cursor offsets and the Property ordinals
 * all follow one sequence, so a column that is added or moved must be changed in every one of
 * them. After an insert the base class passes the new row id to updateKeyAfterInsert, which stores
 * it on the entity.
 */
package com.dallavan.android.data.db.greendb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallavan.android.step.model.StepRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StepBeanDao extends AbstractDao<StepRecord, Long> {

    /**
     * Must match the table name written as a literal in createTable and dropTable, which do not
     * read this constant.
     */
    public static final String TABLENAME = "STEP_BEAN_V3";

    public StepBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * StepDaoSession uses this constructor, passing itself together with the config it cloned and
     * gave an identity scope.
     */
    public StepBeanDao(DaoConfig config, StepDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of raising an error;
        // StepOpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each trailing comment gives the column's 0-based position and the StepRecord field it
        // holds; position n is bound at parameter n+1 and read at cursor offset+n. Because _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, a NULL id on insert makes SQLite assign a new id that
        // is not reused. The int and boolean columns are NOT NULL and readEntity reads them
        // without null checks, while the TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_BEAN_V3\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"NOW_TIME\" INTEGER NOT NULL ," + // 1: typeCode
                "\"QC_USED\" INTEGER NOT NULL ," + // 2: isSynced
                "\"BT_USED\" INTEGER NOT NULL ," + // 3: isDeleted
                "\"BW_USED\" INTEGER NOT NULL ," + // 4: isUploaded
                "\"YW_USED\" INTEGER NOT NULL ," + // 5: isHidden
                "\"TODAY\" TEXT," + // 6: title
                "\"STEP\" INTEGER NOT NULL ," + // 7: stepCount
                "\"QC_STEP\" INTEGER NOT NULL ," + // 8: duration
                "\"BT_STEP\" INTEGER NOT NULL ," + // 9: distance
                "\"BW_STEP\" INTEGER NOT NULL ," + // 10: goal
                "\"YW_STEP\" INTEGER NOT NULL ," + // 11: minutes
                "\"QC_JUAN_MONEY\" TEXT," + // 12: dateText
                "\"BT_JUAN_MONEY\" TEXT," + // 13: deviceName
                "\"BW_JUAN_MONEY\" TEXT," + // 14: note
                "\"YW_JUAN_MONEY\" TEXT," + // 15: location
                "\"QC_DUI_MONEY\" TEXT," + // 16: label
                "\"BT_DUI_MONEY\" TEXT," + // 17: comment
                "\"BW_DUI_MONEY\" TEXT," + // 18: tag
                "\"YW_DUI_MONEY\" TEXT);"); // 19: summary
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing, and
        // StepDevOpenHelper.onUpgrade passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_BEAN_V3\"";
        db.execSQL(sql);
    }

    @Override
    public boolean hasKey(StepRecord entity) {
        // A null recordId marks an entity that has no row yet, since the id is only set by
        // updateKeyAfterInsert or when it is read back from _id.
        return entity.getRecordId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StepRecord entity) {
        // Clearing comes first because null String fields are skipped rather than bound. On a
        // reused statement those slots would otherwise keep the previous entity's values instead
        // of becoming NULL.
        stmt.clearBindings();

        // A null recordId leaves parameter 1 NULL, so SQLite picks the _id on insert; a set id is
        // written as given.
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getTypeCode());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.isSynced() ? 1L : 0L);
        stmt.bindLong(4, entity.isDeleted() ? 1L : 0L);
        stmt.bindLong(5, entity.isUploaded() ? 1L : 0L);
        stmt.bindLong(6, entity.isHidden() ? 1L : 0L);

        // When title is null, parameter 7 stays NULL and the TODAY column stores NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        // The int fields are always bound, which matches the NOT NULL constraint on STEP through
        // YW_STEP.
        stmt.bindLong(8, entity.getStepCount());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getDistance());
        stmt.bindLong(11, entity.getGoal());
        stmt.bindLong(12, entity.getMinutes());

        // The String fields from here to parameter 20 follow the same rule as title: each is bound
        // when non-null and otherwise left NULL by clearBindings.
        String dateText = entity.getDateText();
        if (dateText != null) {
            stmt.bindString(13, dateText);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(14, deviceName);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(16, location);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(17, label);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(18, comment);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(20, summary);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StepRecord entity) {
        // Mirrors the first bindValues index for index on the other statement type, so any column
        // change must be made in both.
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getTypeCode());
        stmt.bindLong(3, entity.isSynced() ? 1L : 0L);
        stmt.bindLong(4, entity.isDeleted() ? 1L : 0L);
        stmt.bindLong(5, entity.isUploaded() ? 1L : 0L);
        stmt.bindLong(6, entity.isHidden() ? 1L : 0L);

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        stmt.bindLong(8, entity.getStepCount());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getDistance());
        stmt.bindLong(11, entity.getGoal());
        stmt.bindLong(12, entity.getMinutes());

        String dateText = entity.getDateText();
        if (dateText != null) {
            stmt.bindString(13, dateText);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(14, deviceName);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(16, location);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(17, label);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(18, comment);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(20, summary);
        }
    }

    @Override
    public Long getKey(StepRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public StepRecord readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code reads rows
        // that start at column 0 or later; for example, with offset 3 stepCount comes from cursor
        // column 10. isNull keeps a NULL _id as a null Long instead of a number, and the TEXT
        // columns get the same check.
        StepRecord entity = new StepRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
                cursor.getInt(offset + 1), // typeCode
                cursor.getShort(offset + 2) != 0, // isSynced
                cursor.getShort(offset + 3) != 0, // isDeleted
                cursor.getShort(offset + 4) != 0, // isUploaded
                cursor.getShort(offset + 5) != 0, // isHidden
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
                cursor.getInt(offset + 7), // stepCount
                cursor.getInt(offset + 8), // duration
                cursor.getInt(offset + 9), // distance
                cursor.getInt(offset + 10), // goal
                cursor.getInt(offset + 11), // minutes
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dateText
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // note
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // location
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // label
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // comment
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tag
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // summary
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepRecord entity, int offset) {
        // Overwrites every field in place from the offsets the first readEntity uses. recordId is
        // set to null when _id is NULL.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeCode(cursor.getInt(offset + 1));
        entity.setSynced(cursor.getShort(offset + 2) != 0);
        entity.setDeleted(cursor.getShort(offset + 3) != 0);
        entity.setUploaded(cursor.getShort(offset + 4) != 0);
        entity.setHidden(cursor.getShort(offset + 5) != 0);
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStepCount(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setDistance(cursor.getInt(offset + 9));
        entity.setGoal(cursor.getInt(offset + 10));
        entity.setMinutes(cursor.getInt(offset + 11));
        entity.setDateText(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNote(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLocation(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLabel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setComment(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSummary(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepRecord entity, long rowId) {
        // Writing the new row id back lets later update and delete calls find the row by key, and
        // the same value is returned to the base class.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset without building an entity; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that StepRecord rows may be changed after insert.
        return true;
    }

    /**
     * Properties of entity StepRecord with their column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name, and its ordinal equals the column's position in createTable. Only id is
         * flagged as the key, mapped to _id. Queries build conditions from these, e.g.
         * Properties.step.eq(...) compares the STEP column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Position 1 (NOW_TIME) is the slot that bindValues and readEntity fill from typeCode, so
         * the property names here differ from the StepRecord accessors.
         */
        public final static Property nowTime = new Property(1, int.class, "nowTime", false, "NOW_TIME");
        public final static Property qcUsed = new Property(2, boolean.class, "qcUsed", false, "QC_USED");
        public final static Property btUsed = new Property(3, boolean.class, "btUsed", false, "BT_USED");
        public final static Property bwUsed = new Property(4, boolean.class, "bwUsed", false, "BW_USED");
        public final static Property ywUsed = new Property(5, boolean.class, "ywUsed", false, "YW_USED");
        /**
         * TODAY, at position 6, is the nullable column that bindValues fills from title.
         */
        public final static Property today = new Property(6, String.class, "today", false, "TODAY");
        public final static Property step = new Property(7, int.class, "step", false, "STEP");
        public final static Property qcStep = new Property(8, int.class, "qcStep", false, "QC_STEP");
        public final static Property btStep = new Property(9, int.class, "btStep", false, "BT_STEP");
        public final static Property bwStep = new Property(10, int.class, "bwStep", false, "BW_STEP");
        public final static Property ywStep = new Property(11, int.class, "ywStep", false, "YW_STEP");
        public final static Property qcJuanMoney = new Property(12, String.class, "qcJuanMoney", false, "QC_JUAN_MONEY");
        public final static Property btJuanMoney = new Property(13, String.class, "btJuanMoney", false, "BT_JUAN_MONEY");
        public final static Property bwJuanMoney = new Property(14, String.class, "bwJuanMoney", false, "BW_JUAN_MONEY");
        public final static Property ywJuanMoney = new Property(15, String.class, "ywJuanMoney", false, "YW_JUAN_MONEY");
        public final static Property qcDuiMoney = new Property(16, String.class, "qcDuiMoney", false, "QC_DUI_MONEY");
        public final static Property btDuiMoney = new Property(17, String.class, "btDuiMoney", false, "BT_DUI_MONEY");
        public final static Property bwDuiMoney = new Property(18, String.class, "bwDuiMoney", false, "BW_DUI_MONEY");
        public final static Property ywDuiMoney = new Property(19, String.class, "ywDuiMoney", false, "YW_DUI_MONEY");
    }

}
