/*
 * Holds the descriptive data of one document entry: its picture, id, name, two kinds of type
 * value, its group, which sides it has and the obverse and reverse flash flags. It only stores and
 * returns values and checks none of them.
 */
package com.talbetro.vddocumentcapture.other;

import android.graphics.drawable.Drawable;

public class VDDocument {

    private Drawable mDrawable;
    /**
     * The id and name start empty, the flags start false and the other fields start null.
     */
    private String mID = "";
    private VDEnums.VDDocumentType mDocumentEnum;
    private VDEnums.VDDocumentTypeTravel mDocumentType;
    private VDGroup country;
    /**
     * The flags are boxed Booleans, so the setters accept null, and callers that unbox such a
     * getter result then throw.
     */
    private Boolean hasObverse = false;
    private Boolean hasReverse = false;
    private String documentName = "";

    private Boolean mObverseWithFlash = false;
    private Boolean mReverseWithFlash = false;

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    /**
     * The group is stored in the field named country, and getGroup and setGroup are its only
     * accessors.
     */
    public VDGroup getGroup() {
        return country;
    }

    public void setGroup(VDGroup country) {
        this.country = country;
    }

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public VDEnums.VDDocumentType getDocumentEnum() {
        return mDocumentEnum;
    }

    public void setDocumentEnum(VDEnums.VDDocumentType mDocumentEnum) {
        this.mDocumentEnum = mDocumentEnum;
    }

    public VDEnums.VDDocumentTypeTravel getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentType(VDEnums.VDDocumentTypeTravel mDocumentType) {
        this.mDocumentType = mDocumentType;
    }

    public String getName() {
        return documentName;
    }

    public void setName(String documentName) {
        this.documentName = documentName;
    }

    public Boolean hasObverse() {
        return hasObverse;
    }

    public void setObverse(Boolean hasObverse) {
        this.hasObverse = hasObverse;
    }

    public Boolean hasReverse() {
        return hasReverse;
    }

    public void setReverse(Boolean hasReverse) {
        this.hasReverse = hasReverse;
    }

    public Boolean getReverseWithFlash() {
        return mReverseWithFlash;
    }

    public void setReverseWithFlash(Boolean mReverseWithFlash) {
        this.mReverseWithFlash = mReverseWithFlash;
    }

    public Boolean getObverseWithFlash() {
        return mObverseWithFlash;
    }

    public void setObverseWithFlash(Boolean mObverseWithFlash) {
        this.mObverseWithFlash = mObverseWithFlash;
    }

    /**
     * Omits the name, drawable, document enum and flash flags.
     */
    @Override
    public String toString() {
        // A group not yet set shows as null.
        return "[Id: " + mID + ", document type: " + mDocumentType + " and country: " + country + ", has obverse: " + hasObverse + ", has reverse: " + hasReverse + "]";
    }


}
