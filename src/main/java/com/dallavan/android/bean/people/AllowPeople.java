/*
 * Holds one person's record for a list screen, together with one product offer and its extra
 * products, and marks itself as item type 1 for a BaseRecyclerViewAdapterHelper multi-type
 * adapter. It extends PeopleList but keeps its own private copy of every field. Its getters and
 * setters override all of the inherited ones, so reads through a PeopleList reference return the
 * values set here. Unlike NotAllowPeople, it also carries a selection flag that can be changed
 * after construction through setCheck.
 */
package com.dallavan.android.bean.people;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallavan.android.bean.ExtraProds;

import java.util.List;

public class AllowPeople extends PeopleList implements MultiItemEntity {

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
     * Selection state of the list row. Of the two subclasses, only this one has it, and it starts
     * as the value given to the constructor.
     */
    private boolean isCheck;//选中标志位

    /**
     * Person fields come first and product fields last. The order differs from NotAllowPeople's
     * constructor: relationship is fifth here, and isCheck sits between hasMainCard and productID.
     * Because many adjacent parameters share a type, swapped arguments still compile. Nothing is
     * validated, and extraProds is kept as the given reference, so later changes to that list show
     * through getExtraProds.
     */
    public AllowPeople(int ID, String name, boolean allow, String message,
                       String relationship, String idCard, boolean idCardStatus,
                       int relationshipCode, boolean hasCard, boolean hasMainCard, boolean isCheck,
                       int productID, String productTarget, String productSologan,
                       double productBaseMoney, int productType, List<ExtraProds> extraProds) {
        // Only this class's fields are filled. The PeopleList fields of the same names keep their
        // defaults (false, 0 or null), because no superclass setter is called.
        this.ID = ID;
        this.name = name;
        this.allow = allow;
        this.message = message;
        this.relationship = relationship;
        this.idCard = idCard;
        this.idCardStatus = idCardStatus;
        this.relationshipCode = relationshipCode;
        this.hasCard = hasCard;
        this.hasMainCard = hasMainCard;
        this.isCheck = isCheck;

        this.productID = productID;
        this.productTarget = productTarget;
        this.productSologan = productSologan;
        this.productBaseMoney = productBaseMoney;
        this.productType = productType;
        this.extraProds = extraProds;
    }

    /**
     * Overrides PeopleList.getExtraProds, so code holding a PeopleList still reaches this
     * instance's list. It is null if the constructor got null.
     */
    @Override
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

    public boolean isCheck() {
        return isCheck;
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

    public void setCheck(boolean check) {
        isCheck = check;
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

    /**
     * Constant view type 1, which the adapter uses to pick the layout registered for type 1.
     * NotAllowPeople returns 2, so the two kinds of rows can appear in one list.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
