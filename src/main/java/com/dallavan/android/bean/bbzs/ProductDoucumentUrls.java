/*
 * Holds eight string fields, each set and returned through a plain accessor with no checks or
 * defaults, so any of them is null until it is set. toString builds a one-line summary by joining
 * the fields from article to jkcn in name='value' form inside braces.
 */
package com.dallavan.android.bean.bbzs;

public class ProductDoucumentUrls {

    private String article;
    private String detail;
    private String target;
    private String userQA;
    private String annual;
    private String desc;
    private String jkcn;

    private String fwsm;

    public String getAnnual() {
        return annual;
    }

    public String getArticle() {
        return article;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }

    public String getFwsm() {
        return fwsm;
    }

    public String getJkcn() {
        return jkcn;
    }

    public String getTarget() {
        return target;
    }

    public String getUserQA() {
        return userQA;
    }

    public void setAnnual(String annual) {
        this.annual = annual;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFwsm(String fwsm) {
        this.fwsm = fwsm;
    }

    public void setJkcn(String jkcn) {
        this.jkcn = jkcn;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUserQA(String userQA) {
        this.userQA = userQA;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the literal text null, so an unset article
        // prints as article='null' rather than failing.
        return "ProductDoucumentUrls{" +
                "article='" + article + '\'' +
                ", detail='" + detail + '\'' +
                ", target='" + target + '\'' +
                ", userQA='" + userQA + '\'' +
                ", annual='" + annual + '\'' +
                ", desc='" + desc + '\'' +
                ", jkcn='" + jkcn + '\'' +
                '}';
    }
}
