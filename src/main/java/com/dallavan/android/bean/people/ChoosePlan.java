/*
 * Plain mutable record of one selectable plan tier: its slogan, target, type, base amount, ID,
 * selection flag and yearly payment. It has only the default constructor, so every value comes
 * from the setters.
 */
package com.dallavan.android.bean.people;

public class ChoosePlan {

    private String sologan;
    private String target;
    private int type;
    private double baseMoney;
    private int ID;
    private boolean isCheck;
    /**
     * Defaults to 0.0 until setAnnualMoney is called and is never derived from baseMoney here.
     */
    private double annualMoney;//选中档次的年缴费

    /**
     * Lists every field for logging. The int type is printed inside quotes, so type 3 appears as
     * type='3'.
     */
    @Override
    public String toString() {
        return "ChoosePlan{" +
                "sologan='" + sologan + '\'' +
                ", target='" + target + '\'' +
                ", type='" + type + '\'' +
                ", baseMoney=" + baseMoney +
                ", ID=" + ID +
                ", isCheck=" + isCheck +
                ", annualMoney=" + annualMoney +
                '}';
    }

    public double getAnnualMoney() {
        return annualMoney;
    }

    public void setAnnualMoney(double annualMoney) {
        this.annualMoney = annualMoney;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public int getID() {
        return ID;
    }

    public String getSologan() {
        return sologan;
    }

    public String getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBaseMoney(double baseMoney) {
        this.baseMoney = baseMoney;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setSologan(String sologan) {
        this.sologan = sologan;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(int type) {
        this.type = type;
    }
}
