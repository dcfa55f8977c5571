package com.dallavan.android.bean.mine;

import java.util.List;

/**
 * Medals of the user: how many are had and waiting, and each medal's icons (iconPre is the URL prefix).
 */
public class MedalsBean {
    private int have;
    private int wait;
    private String iconPre;
    private List<MedalBean> medals;

    public int getHave() {
        return have;
    }

    public int getWait() {
        return wait;
    }

    public String getIconPre() {
        return iconPre;
    }

    public List<MedalBean> getMedals() {
        return medals;
    }

    /**
     * status 2 shows icon_a, any other status icon_g.
     */
    public static class MedalBean {
        private int status;
        private String icon_a;
        private String icon_g;

        public int getStatus() {
            return status;
        }

        public String getIcon_a() {
            return icon_a;
        }

        public String getIcon_g() {
            return icon_g;
        }
    }
}
