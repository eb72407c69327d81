/*
 * Holds a document group's name, ISO code and matching ValiDasGroup, built either directly or by
 * looking the ISO code up through VDDocumentsDB. Equality and hashing both use all three fields.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;

import com.talbetro.lang.Objects;
import com.talbetro.vdlibraryimageprocessing.VDDocumentsDB;
import com.talbetro.vdlibraryimageprocessing.ValiDasGroup;

public class VDGroup {
    private ValiDasGroup mValiDasGroup;
    private String mIsoCode;
    private String mName;

    public VDGroup() {
        mValiDasGroup = null;
        mIsoCode = null;
        mName = null;
    }

    public VDGroup(String name, String isoCode, ValiDasGroup group) {
        mIsoCode = isoCode;
        mName = name;
        mValiDasGroup = group;
    }

    public static VDGroup VDGroupWithIsoCode(Context context, String isoCode)
    {
        VDGroup country = new VDGroup();
        country.mIsoCode = isoCode;

        // If no group has this id, the name and group stay null and only the ISO code is set.
        ValiDasGroup group = VDDocumentsDB.getGroupWithId(context, isoCode);
        if(group != null)
        {
            country.mValiDasGroup = group;
            // The name is copied from the group's id.
            country.mName = group.getId();
        }
        return country;
    }

    public String getIsoCode() {
        return mIsoCode;
    }

    public String getName() {
        return mName;
    }

    public ValiDasGroup getValiDasGroup() {
        return mValiDasGroup;
    }

    /**
     * The group takes part in equals and hashCode, so changing it on an instance held in a
     * hash-based collection can make that instance unfindable.
     */
    public void setValiDasGroup(ValiDasGroup group) {
        this.mValiDasGroup = group;
    }

    public String toString() {
        return "Country -> name: " + this.mName + ", iso code: " + this.mIsoCode;
    }

    public int hashCode() {
        // A null field hashes as an empty string. Each step multiplies the running value by 7187
        // before adding the next field's hash, and int overflow simply wraps.
        return (((26297233 + ((this.mName == null) ? "" : this.mName).hashCode())*7187 +	((this.mIsoCode == null) ? "" : this.mIsoCode).hashCode())*7187 + ((this.mValiDasGroup == null) ? "" : this.mValiDasGroup).hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        VDGroup other = (VDGroup)obj;

        if(!Objects.equals(this.mName, other.mName) || !Objects.equals(this.mIsoCode, other.mIsoCode)
                || !Objects.equals(this.mValiDasGroup, other.mValiDasGroup)) {
            return false;
        }

        return true;
    }
}
