package com.dallavan.android.data.db.greendb;

import com.dallavan.android.step.model.StepRecord;

import f.a.a.c_2;
import f.a.a.n.d_2;

import java.util.Map;

public class StepDaoSession extends c_2 {

    private final f.a.a.o.a_2 stepBeanDaoConfig;

    private final StepBeanDao stepBeanDao;

    public StepDaoSession(f.a.a.l.a_2 db, d_2 type,
                          Map<Class<? extends f.a.a.a_2<?, ?>>, f.a.a.o.a_2>
                                  daoConfigMap) {
        super(db);
        // A missing entry for StepBeanDao.class makes get() return null, and this line then throws
        // NullPointerException.
        stepBeanDaoConfig = daoConfigMap.get(StepBeanDao.class).clone();
        stepBeanDaoConfig.d(type);
        stepBeanDao = new StepBeanDao(stepBeanDaoConfig, this);
        o(StepRecord.class, stepBeanDao);
    }

    public void clearIdentityScope() {
        stepBeanDaoConfig.a();
    }

    /**
     * Always the same instance, created once in the constructor.
     */
    public StepBeanDao getStepBeanDao() {
        return stepBeanDao;
    }

}
