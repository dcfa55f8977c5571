/*
 * Holds the record of a person who is shown as item type 2 in a BaseRecyclerViewAdapterHelper
 * multi-type adapter. It has the same person and product fields as AllowPeople but no selection
 * flag. It extends PeopleList yet declares its own private copies of all those fields, and the
 * overriding getters here return these copies. The allow flag is passed in by the caller like any
 * other field; nothing ties it to the item type.
 */
package com.dallavan.android.bean.people;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallavan.android.bean.ExtraProds;

import java.util.List;

public class NotAllowPeople extends PeopleList implements MultiItemEntity {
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
    private List<ExtraProds> extraProds;

    /**
     * The parameter order differs from AllowPeople's: idCard and idCardStatus follow message,
     * relationship comes after hasMainCard, and there is no isCheck, so a call cannot be copied
     * from one class to the other. Every value is stored as given, with no checks, including the
     * extraProds list reference.
     */
    public NotAllowPeople(int ID, String name, boolean allow, String message,
                          String idCard, boolean idCardStatus,
                       int relationshipCode, boolean hasCard, boolean hasMainCard,
                          String relationship, int productID, String productTarget,
                          String productSologan, double productBaseMoney, int productType,
                          List<ExtraProds> extraProds) {
        // Only this class's fields are set; the PeopleList fields of the same names stay at false,
        // 0 or null.
        this.ID = ID;
        this.name = name;
        this.allow = allow;
        this.message = message;
        this.idCard = idCard;
        this.idCardStatus = idCardStatus;
        this.relationshipCode = relationshipCode;
        this.hasCard = hasCard;
        this.hasMainCard = hasMainCard;
        this.relationship = relationship;

        this.productID = productID;
        this.productTarget = productTarget;
        this.productSologan = productSologan;
        this.productBaseMoney = productBaseMoney;
        this.productType = productType;

        this.extraProds = extraProds;
    }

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

    /**
     * Returns whatever the constructor or setAllow stored.
     */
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

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRelationshipCode(int relationshipCode) {
        this.relationshipCode = relationshipCode;
    }

    /**
     * Constant view type 2, distinct from AllowPeople's 1, so the adapter can give these rows a
     * separate layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
