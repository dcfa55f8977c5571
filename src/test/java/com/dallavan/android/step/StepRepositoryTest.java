/*
 * Checks that StepRepository writes and reads every StepRecord column through a StepDbOpenHelper
 * that each test opens and tearDown closes. Records are built with distinct values per column and
 * written through the repository. They are then read back by date key through a second repository,
 * or by id through a new DAO session, so the reads come from the table and not from an object
 * already held in a session. assertRecord compares all twenty fields, and byId picks records out
 * of a result without relying on its order.
 */
package com.dallavan.android.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallavan.android.data.db.greendb.StepBeanDao;
import com.dallavan.android.data.db.greendb.StepDaoMaster;
import com.dallavan.android.step.model.StepRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepRepositoryTest {
    /**
     * The date key for records each test expects to read back together; the other day's record
     * must stay out of its results.
     */
    private static final String DAY = "2024-05-01";

    private StepDbOpenHelper helper;
    private StepRepository repository;

    @Before
    public void setUp() {
        // Each test opens its own helper on step-test.db and shares it between the repository
        // under test and the fresh repositories and DAOs used for reading.
        helper = new StepDbOpenHelper(RuntimeEnvironment.getApplication(), "step-test.db");
        repository = new StepRepository(helper);
    }

    @After
    public void tearDown() {
        helper.close();
    }

    // Every value differs from its neighbours; the two boolean patterns together catch any swap.
    private static StepRecord recordA(String day) {
        // The record id is null so that insert or save assigns one; the day argument is the key
        // that queryByKey filters on.
        return new StepRecord(null, 7, true, false, true, false, day, 1001, 1002, 1003, 1004, 1005,
                "a-date", "a-device", "a-note", "a-location", "a-label", "a-comment", "a-tag", "a-summary");
    }

    private static StepRecord recordB(String day) {
        return new StepRecord(null, 8, true, true, false, false, day, 2001, 2002, 2003, 2004, 2005,
                "b-date", "b-device", "b-note", "b-location", "b-label", "b-comment", "b-tag", "b-summary");
    }

    /** A second repository has its own session, so its reads come from the table, not from a cache. */
    private StepRepository freshRepository() {
        return new StepRepository(helper);
    }

    private StepBeanDao freshDao() {
        // A DAO on a new session over the same writable database, so load and refresh read the row
        // rather than an entity the repository's session holds.
        return new StepDaoMaster(helper.getWritableDb()).newSession().getStepBeanDao();
    }

    /**
     * Looks records up by id because queryByKey's order is not relied on; a missing id fails the
     * test.
     */
    private static StepRecord byId(List<StepRecord> records, Long id) {
        for (StepRecord record : records) {
            if (id.equals(record.getRecordId())) {
                return record;
            }
        }
        throw new AssertionError("no record " + id);
    }

    /**
     * Compares every getter, so a column written to or read from the wrong place fails; recordId
     * is compared too, so expected must already carry its assigned id.
     */
    private static void assertRecord(StepRecord expected, StepRecord actual) {
        assertNotNull(actual);
        assertEquals(expected.getRecordId(), actual.getRecordId());
        assertEquals(expected.getTypeCode(), actual.getTypeCode());
        assertEquals(expected.isSynced(), actual.isSynced());
        assertEquals(expected.isDeleted(), actual.isDeleted());
        assertEquals(expected.isUploaded(), actual.isUploaded());
        assertEquals(expected.isHidden(), actual.isHidden());
        assertEquals(expected.getTitle(), actual.getTitle());
        assertEquals(expected.getStepCount(), actual.getStepCount());
        assertEquals(expected.getDuration(), actual.getDuration());
        assertEquals(expected.getDistance(), actual.getDistance());
        assertEquals(expected.getGoal(), actual.getGoal());
        assertEquals(expected.getMinutes(), actual.getMinutes());
        assertEquals(expected.getDateText(), actual.getDateText());
        assertEquals(expected.getDeviceName(), actual.getDeviceName());
        assertEquals(expected.getNote(), actual.getNote());
        assertEquals(expected.getLocation(), actual.getLocation());
        assertEquals(expected.getLabel(), actual.getLabel());
        assertEquals(expected.getComment(), actual.getComment());
        assertEquals(expected.getTag(), actual.getTag());
        assertEquals(expected.getSummary(), actual.getSummary());
    }

    @Test
    public void insertedRecordsReadBackByDateAndByKeyWithEveryColumn() {
        StepRecord a = recordA(DAY);
        StepRecord b = recordB(DAY);
        StepRecord other = recordA("2024-05-02");
        // insert fills the record's id in place, and the lookups below depend on it.
        assertTrue(repository.insert(a));
        assertTrue(repository.insert(b));
        assertTrue(repository.insert(other));
        assertNotNull(a.getRecordId());
        assertNotNull(b.getRecordId());

        List<StepRecord> today = freshRepository().queryByKey(DAY);
        assertEquals(2, today.size());
        assertRecord(a, byId(today, a.getRecordId()));
        assertRecord(b, byId(today, b.getRecordId()));
        // Two records for DAY and one for the other day show the key separates the rows.
        assertEquals(1, freshRepository().queryByKey("2024-05-02").size());

        assertRecord(b, freshDao().load(b.getRecordId()));

        // refresh fills an entity that holds only its id from the row, a second read path besides
        // load.
        StepRecord refreshed = new StepRecord();
        refreshed.setRecordId(a.getRecordId());
        freshDao().refresh(refreshed);
        assertRecord(a, refreshed);
    }

    @Test
    public void saveAllInsertsThenReplacesAndNullTextStaysNull() {
        StepRecord a = recordA(DAY);
        StepRecord b = recordB(DAY);
        // Null text in b must come back as null rather than as empty text, which the final
        // assertion checks.
        b.setNote(null);
        b.setSummary(null);
        assertTrue(repository.saveAll(Arrays.asList(a, b)));
        assertNotNull(a.getRecordId());

        a.setStepCount(4321);
        a.setHidden(true);
        a.setTag("a-tag-2");
        // The second saveAll holds only a: its changed fields replace its row by id, while b stays
        // as stored, so DAY still has 2 records.
        assertTrue(repository.saveAll(Arrays.asList(a)));

        List<StepRecord> today = freshRepository().queryByKey(DAY);
        assertEquals(2, today.size());
        assertRecord(a, byId(today, a.getRecordId()));
        StepRecord readB = byId(today, b.getRecordId());
        assertRecord(b, readB);
        assertNull(readB.getNote());
    }

    @Test
    public void saveUpdatesAStoredRecord() {
        StepRecord a = recordA(DAY);
        assertTrue(repository.insert(a));

        // Loaded through a separate session, so the object passed to save is not the one the
        // repository inserted.
        StepRecord stored = freshDao().load(a.getRecordId());
        stored.setTypeCode(9);
        stored.setSynced(false);
        stored.setDeleted(true);
        stored.setGoal(7777);
        stored.setLocation("a-location-2");
        assertTrue(freshRepository().save(stored));

        assertRecord(stored, freshDao().load(a.getRecordId()));
    }

    @Test
    public void saveStoresANewRecord() {
        StepRecord a = recordA(DAY);
        // save on a record without an id stores it as new and assigns the id that assertRecord
        // compares.
        assertTrue(repository.save(a));

        List<StepRecord> today = freshRepository().queryByKey(DAY);
        assertEquals(1, today.size());
        assertRecord(a, today.get(0));
    }

    @Test
    public void deleteRemovesOnlyThatRecord() {
        StepRecord a = recordA(DAY);
        StepRecord b = recordB(DAY);
        assertTrue(repository.insert(a));
        assertTrue(repository.insert(b));

        // Deleting a leaves b untouched, and loading a's id afterwards returns null.
        assertTrue(repository.deleteStepRecord(a));

        List<StepRecord> today = freshRepository().queryByKey(DAY);
        assertEquals(1, today.size());
        assertRecord(b, today.get(0));
        assertNull(freshDao().load(a.getRecordId()));
    }
}
