/*
 * Singleton database opener built on the step DAO master's helper, using the injected application
 * context and database name; onUpgrade only delegates, so schema upgrades behave exactly as the
 * base helper defines them.
 */
package com.dallavan.android.step;

import android.content.Context;

import com.dallavan.android.data.db.greendb.StepDaoMaster;
import com.dallavan.android.di.ApplicationContext;
import com.dallavan.android.di.DatabaseInfo;

import org.greenrobot.greendao.database.Database;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StepDbOpenHelper extends StepDaoMaster.StepOpenHelper {
    @Inject
    public StepDbOpenHelper(@ApplicationContext Context context, @DatabaseInfo String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
