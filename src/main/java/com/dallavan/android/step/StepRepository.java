/*
 * Stores step records through one greenDAO session, opened over a writable database when the
 * repository is created. Saves use insert-or-replace, so a record whose key already exists
 * overwrites that row. saveAll, save and deleteStepRecord turn exceptions into false, while insert
 * and queryByKey let them propagate.
 */
package com.dallavan.android.step;

import com.dallavan.android.step.model.StepRecord;
import com.dallavan.android.data.db.greendb.StepBeanDao;
import com.dallavan.android.data.db.greendb.StepDaoMaster;
import com.dallavan.android.data.db.greendb.StepDaoSession;

import java.util.List;

import javax.inject.Inject;

/**
 * Concrete implementation to access data.
 */
public class StepRepository implements StepDataSource {
    private final StepDaoSession daoSession;

    @Inject
    public StepRepository(StepDbOpenHelper openHelper) {
        // Opening the writable database here makes construction fail if the database cannot be
        // opened; every later call shares this one session.
        StepDaoMaster daoMaster = new StepDaoMaster(openHelper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    @Override
    public boolean saveAll(final List<StepRecord> records) {
        try {
            // runInTx commits only if the loop completes; an exception from any record rolls back
            // the whole batch, which is then reported as false, and an empty list simply returns
            // true.
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (StepRecord record : records) {
                        daoSession.getStepBeanDao().insertOrReplace(record);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean save(StepRecord record) {
        try {
            daoSession.getStepBeanDao().insertOrReplace(record);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean insert(StepRecord record) {
        // Returns false only when the DAO reports -1 as the row id.
        long id = daoSession.getStepBeanDao().insert(record);
        return id != -1;
    }

    @Override
    public List<StepRecord> queryByKey(String key) {
        // Exact match on the today property; returns an empty list when nothing matches.
        return daoSession.queryBuilder(StepRecord.class)
                .where(StepBeanDao.Properties.today.eq(key))
                .list();
    }

    @Override
    public boolean deleteStepRecord(StepRecord record) {
        try {
            daoSession.delete(record);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
