/*
 * Builds a session that holds one StepBeanDao whose DaoConfig is a private copy of the master's,
 * with its own identity scope of the type given. StepDaoMaster.newSession creates it, and
 * clearIdentityScope empties only this session's scope.
 */
package com.dallavan.android.data.db.greendb;

import com.dallavan.android.step.model.StepRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class StepDaoSession extends AbstractDaoSession {

    private final DaoConfig stepBeanDaoConfig;

    private final StepBeanDao stepBeanDao;

    public StepDaoSession(Database db, IdentityScopeType type,
                          Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                                  daoConfigMap) {
        super(db);
        // The map must hold a StepBeanDao entry, which StepDaoMaster's constructor registers.
        // Cloning gives each session its own identity scope, so sessions from one master do not
        // share cached entities.
        stepBeanDaoConfig = daoConfigMap.get(StepBeanDao.class).clone();
        stepBeanDaoConfig.initIdentityScope(type);
        stepBeanDao = new StepBeanDao(stepBeanDaoConfig, this);
        registerDao(StepRecord.class, stepBeanDao);
    }

    public void clearIdentityScope() {
        stepBeanDaoConfig.clearIdentityScope();
    }

    public StepBeanDao getStepBeanDao() {
        return stepBeanDao;
    }

}
