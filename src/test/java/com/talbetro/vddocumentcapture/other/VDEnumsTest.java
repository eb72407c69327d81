/*
 * Checks VDDocumentType number lookup. fromInt(5) and VD_MEXICO_IFE_C.getOrdinal() must map to
 * each other, fromInt(511) must give VD_US_LA_DRIVINGLICENSE_2014, and fromInt(4) must fall back
 * to VD_ERROR_DOCUMENT.
 */
package com.talbetro.vddocumentcapture.other;

import static org.junit.Assert.assertEquals;

import com.talbetro.vddocumentcapture.other.VDEnums.VDDocumentType;

import org.junit.Test;

public class VDEnumsTest {

    @Test
    public void fromIntFindsTheConstantOfANumber() {
        assertEquals(VDDocumentType.VD_MEXICO_IFE_C, VDDocumentType.fromInt(5));
        assertEquals(5, VDDocumentType.VD_MEXICO_IFE_C.getOrdinal());
    }

    @Test
    public void aSharedNumberGivesTheEarlierConstant() {
        assertEquals(VDDocumentType.VD_US_LA_DRIVINGLICENSE_2014, VDDocumentType.fromInt(511));
    }

    @Test
    public void anUnusedNumberGivesTheErrorDocument() {
        assertEquals(VDDocumentType.VD_ERROR_DOCUMENT, VDDocumentType.fromInt(4));
    }
}
