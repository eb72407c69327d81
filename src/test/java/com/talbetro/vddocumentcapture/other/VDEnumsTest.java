package com.talbetro.vddocumentcapture.other;

import static org.junit.Assert.assertEquals;

import com.talbetro.vddocumentcapture.other.VDEnums.VDDocumentType;

import org.junit.Test;

public class VDEnumsTest {

    @Test
    public void fromIntFindsTheConstantOfANumber() {
        assertEquals(VDDocumentType.VD_MEXICO_IFE_C, VDDocumentType.fromInt(5));
        assertEquals(5, VDDocumentType.VD_MEXICO_IFE_C.getOrdinal());
        assertEquals(VDDocumentType.VD_XX_PASSPORT_YYYY, VDDocumentType.fromInt(9001));
    }

    @Test
    public void aSharedNumberGivesTheLaterConstant() {
        assertEquals(VDDocumentType.VD_US_LA_DRIVINGLICENSE_2011, VDDocumentType.fromInt(511));
        assertEquals(VDDocumentType.VD_MX_IDCARD_2013, VDDocumentType.fromInt(900));
    }

    @Test
    public void anUnusedNumberGivesTheErrorDocument() {
        assertEquals(VDDocumentType.VD_ERROR_DOCUMENT, VDDocumentType.fromInt(4));
        assertEquals(VDDocumentType.VD_ERROR_DOCUMENT, VDDocumentType.fromInt(-1));
    }
}
