/*
 * Holds the detail data for one product and moves it between Android components as a Parcel. The
 * outer object carries numbers, strings, a nested StatisticBean and a list of strings.
 * writeToParcel flattens them in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. The nested bean follows the same write/read
 * pattern for its nine strings and travels inside the outer parcel as a Parcelable. Both classes
 * declare only a Parcel constructor, so code outside this package or a subclass cannot create one
 * with new except from a Parcel.
 */
package com.dallavan.android.bean.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HelpProductDetail implements Parcelable {

    private int ID;
    private String sologan;
    private StatisticBean statistic;
    private String target;
    private String arrange;
    /**
     * The four amounts baseMoney, maxMoney, onceMaxMoney and aveMoney are doubles and are parceled
     * one after another in exactly this order, between arrange and watchingDays.
     */
    private double baseMoney;

    private double maxMoney;

    private double onceMaxMoney;

    private double aveMoney;
    private String watchingDays;
    /**
     * May be null: writeStringList and createStringArrayList carry a null list through as null,
     * and a non-null list comes back as a new ArrayList holding the same strings in the same
     * order.
     */
    private List<String> features;
    private double annualMoney;
    private String type;

    public double getAnnualMoney() {
        return annualMoney;
    }

    public void setAnnualMoney(double annualMoney) {
        this.annualMoney = annualMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSologan() {
        return sologan;
    }

    public void setSologan(String sologan) {
        this.sologan = sologan;
    }

    public StatisticBean getStatistic() {
        return statistic;
    }

    public void setStatistic(StatisticBean statistic) {
        this.statistic = statistic;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getArrange() {
        return arrange;
    }

    public void setArrange(String arrange) {
        this.arrange = arrange;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(double baseMoney) {
        this.baseMoney = baseMoney;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public double getOnceMaxMoney() {
        return onceMaxMoney;
    }

    public void setOnceMaxMoney(double onceMaxMoney) {
        this.onceMaxMoney = onceMaxMoney;
    }

    public double getAveMoney() {
        return aveMoney;
    }

    public void setAveMoney(double aveMoney) {
        this.aveMoney = aveMoney;
    }

    public String getWatchingDays() {
        return watchingDays;
    }

    public void setWatchingDays(String watchingDays) {
        this.watchingDays = watchingDays;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }


    /**
     * Groups three parallel entries, each made of a title, a number and a des string. Even the
     * number fields are strings, so any arithmetic on them needs parsing by the caller.
     */
    public static class StatisticBean implements Parcelable {

        private String g1Title;
        private String g1Number;
        private String g1des;
        private String g2Title;
        private String g2Number;
        private String g2des;
        private String g3Title;
        private String g3Number;
        private String g3des;

        public String getG1Title() {
            return g1Title;
        }

        public void setG1Title(String g1Title) {
            this.g1Title = g1Title;
        }

        public String getG1Number() {
            return g1Number;
        }

        public void setG1Number(String g1Number) {
            this.g1Number = g1Number;
        }

        public String getG1des() {
            return g1des;
        }

        public void setG1des(String g1des) {
            this.g1des = g1des;
        }

        public String getG2Title() {
            return g2Title;
        }

        public void setG2Title(String g2Title) {
            this.g2Title = g2Title;
        }

        public String getG2Number() {
            return g2Number;
        }

        public void setG2Number(String g2Number) {
            this.g2Number = g2Number;
        }

        public String getG2des() {
            return g2des;
        }

        public void setG2des(String g2des) {
            this.g2des = g2des;
        }

        public String getG3Title() {
            return g3Title;
        }

        public void setG3Title(String g3Title) {
            this.g3Title = g3Title;
        }

        public String getG3Number() {
            return g3Number;
        }

        public void setG3Number(String g3Number) {
            this.g3Number = g3Number;
        }

        public String getG3des() {
            return g3des;
        }

        public void setG3des(String g3des) {
            this.g3des = g3des;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR flag is reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the nine strings in g1, g2, g3 order. The Parcel constructor below must read
            // them in the identical order, because a Parcel has no field names and a shift would
            // put each value into its neighbour's field.
            dest.writeString(this.g1Title);
            dest.writeString(this.g1Number);
            dest.writeString(this.g1des);
            dest.writeString(this.g2Title);
            dest.writeString(this.g2Number);
            dest.writeString(this.g2des);
            dest.writeString(this.g3Title);
            dest.writeString(this.g3Number);
            dest.writeString(this.g3des);
        }

        /**
         * Reads in the same nine-step order used by writeToParcel; a null string written by
         * writeString comes back as null.
         */
        protected StatisticBean(Parcel in) {
            this.g1Title = in.readString();
            this.g1Number = in.readString();
            this.g1des = in.readString();
            this.g2Title = in.readString();
            this.g2Number = in.readString();
            this.g2des = in.readString();
            this.g3Title = in.readString();
            this.g3Number = in.readString();
            this.g3des = in.readString();
        }


        /**
         * Required by the Parcelable contract: the platform looks up this static field to rebuild
         * instances and to allocate typed arrays. newArray returns an array of nulls of the
         * requested size.
         */
        public static final Creator<StatisticBean> CREATOR = new Creator<StatisticBean>() {
            @Override
            public StatisticBean createFromParcel(Parcel source) {
                return new StatisticBean(source);
            }

            @Override
            public StatisticBean[] newArray(int size) {
                return new StatisticBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these thirteen writes is the wire format. The constructor reads them back
        // one by one in the same order and with matching types (int, string, parcelable, double,
        // string list). A new field needs a write here and a read at the same position in the
        // constructor.
        dest.writeInt(this.ID);
        dest.writeString(this.sologan);
        // A null statistic is written as a null marker and read back as null; the flags are passed
        // unchanged to the nested bean's writeToParcel.
        dest.writeParcelable(this.statistic, flags);
        dest.writeString(this.target);
        dest.writeString(this.arrange);
        dest.writeDouble(this.baseMoney);
        dest.writeDouble(this.maxMoney);
        dest.writeDouble(this.onceMaxMoney);
        dest.writeDouble(this.aveMoney);
        dest.writeString(this.watchingDays);
        dest.writeStringList(this.features);
        dest.writeDouble(this.annualMoney);
        dest.writeString(this.type);
    }

    protected HelpProductDetail(Parcel in) {
        this.ID = in.readInt();
        this.sologan = in.readString();
        // The StatisticBean class loader is passed so that readParcelable can find that class's
        // CREATOR while unmarshalling.
        this.statistic = in.readParcelable(StatisticBean.class.getClassLoader());
        this.target = in.readString();
        this.arrange = in.readString();
        this.baseMoney = in.readDouble();
        this.maxMoney = in.readDouble();
        this.onceMaxMoney = in.readDouble();
        this.aveMoney = in.readDouble();
        this.watchingDays = in.readString();
        // The counterpart of writeStringList; it returns null when a null list was written.
        this.features = in.createStringArrayList();
        this.annualMoney = in.readDouble();
        this.type = in.readString();
    }

    /**
     * The platform uses this static field to unparcel this type; createFromParcel just delegates
     * to the protected constructor above.
     */
    public static final Creator<HelpProductDetail> CREATOR = new Creator<HelpProductDetail>() {
        @Override
        public HelpProductDetail createFromParcel(Parcel source) {
            return new HelpProductDetail(source);
        }

        @Override
        public HelpProductDetail[] newArray(int size) {
            return new HelpProductDetail[size];
        }
    };
}
