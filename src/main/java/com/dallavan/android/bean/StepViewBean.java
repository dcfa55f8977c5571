/*
 * Describes one step of a progress display: a description, the step's own state and the state of
 * the step before it, with STEP_COMPLETED and STEP_UNDO as the named values.
 */
package com.dallavan.android.bean;

public class StepViewBean {

    /**
     * These are the only two named values; a state that is never set stays 0, which matches
     * neither.
     */
    static public final int STEP_COMPLETED = 1;
    static public final int STEP_UNDO = -1;

    public StepViewBean() {
    }

    public StepViewBean(final String stateDescription) {
        this.name = stateDescription;
    }

    /**
     * Only preStatus is given here, so state stays 0.
     */
    public StepViewBean(final String stateDescription, final int preStatus) {
        this.name = stateDescription;
        this.preStatus = preStatus;
    }

    /**
     * The third argument goes into preStatus, and the second goes into state.
     */
    public StepViewBean(final String stateDescription, final int state, final int stateNumber) {
        this.name = stateDescription;
        this.state = state;
        this.preStatus = stateNumber;
    }

    public String getName() {
        return this.name;
    }

    public int getPreStatus() {
        return this.preStatus;
    }

    public int getState() {
        return this.state;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPreStatus(final int preStatus) {
        this.preStatus = preStatus;
    }

    public void setState(final int state) {
        this.state = state;
    }

    private String name;//阶段描述
    private int state;//步骤状态（完成与否）
    private int preStatus;//前一步骤状态（完成与否）
}
