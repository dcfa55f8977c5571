/*
 * Base type for the person rows of a list. It holds the person fields (relationship, name, message
 * and ID card data) and one product offer with its extra products. It has only the default
 * constructor, so every field is false, 0 or null until a setter runs. AllowPeople and
 * NotAllowPeople extend it but declare their own private fields of the same names, and their
 * overriding getters read those copies rather than the fields here.
 */
package com.dallavan.android.bean.people;

import com.dallavan.android.bean.ExtraProds;

import java.util.List;

public class PeopleList {
    /**
     * These fields are private, so subclasses cannot reach them directly. A subclass either goes
     * through these accessors or redeclares fields of its own.
     */
    private boolean hasMainCard;
    private boolean allow;
    private int relationshipCode;//关系代码
    private String relationship;//关系名称
    private String name;//姓名

    private String message;//提示消息
    private boolean hasCard;
    private String idCard;
    private boolean idCardStatus;
    private int ID;//被保人ID

    private int productID;
    private String productTarget;
    private String productSologan;
    private double productBaseMoney;
    private int productType;
    /**
     * Kept by reference. getExtraProds hands back the same list, so changes made through it affect
     * this record.
     */
    private List<ExtraProds> extraProds;

    public List<ExtraProds> getExtraProds() {
        return extraProds;
    }

    public int getID() {
        return ID;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public double getProductBaseMoney() {
        return productBaseMoney;
    }

    public int getProductID() {
        return productID;
    }

    public String getProductSologan() {
        return productSologan;
    }

    public String getProductTarget() {
        return productTarget;
    }

    public int getProductType() {
        return productType;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getRelationshipCode() {
        return relationshipCode;
    }

    public boolean isAllow() {
        return allow;
    }

    public boolean isHasCard() {
        return hasCard;
    }

    public boolean isHasMainCard() {
        return hasMainCard;
    }

    public boolean isIdCardStatus() {
        return idCardStatus;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public void setExtraProds(List<ExtraProds> extraProds) {
        this.extraProds = extraProds;
    }

    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }

    public void setHasMainCard(boolean hasMainCard) {
        this.hasMainCard = hasMainCard;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardStatus(boolean idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductBaseMoney(double productBaseMoney) {
        this.productBaseMoney = productBaseMoney;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setProductSologan(String productSologan) {
        this.productSologan = productSologan;
    }

    public void setProductTarget(String productTarget) {
        this.productTarget = productTarget;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRelationshipCode(int relationshipCode) {
        this.relationshipCode = relationshipCode;
    }
}
