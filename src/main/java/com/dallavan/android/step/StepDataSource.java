/*
 * Storage contract for step records: bulk and single saves, a plain insert, lookup by a string key
 * and deletion, with each write reporting success as a boolean.
 */
package com.dallavan.android.step;

import com.dallavan.android.step.model.StepRecord;

import java.util.List;

/**
 * Main entry point for accessing step data.
 */
public interface StepDataSource {
    boolean saveAll(List<StepRecord> records);

    boolean save(StepRecord record);

    boolean insert(StepRecord record);

    List<StepRecord> queryByKey(String key);

    boolean deleteStepRecord(StepRecord record);
}
