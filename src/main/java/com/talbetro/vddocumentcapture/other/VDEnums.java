package com.talbetro.vddocumentcapture.other;

import java.util.HashMap;
import java.util.Map;

/**
 * Only nests the capture enums; it has no fields or methods of its own, so it carries no state.
 */
public class VDEnums {
    /**
     * Specify the format of a travel document.
     */
    public enum VDDocumentTypeTravel {
        TD1,    /**< TD1 Format*/
        TD2,    /**< TD2 Format*/
        TD3,    /**< TD3 Format*/
        /**
         * The comma after the last constant is legal Java, so a new format can be appended after
         * this line without editing it.
         */
        TD_AT_DL,
    }
    /**
     * Specify the side of the document to capture and whether the flash is used.
     */
    public enum VDCaptureType {
        VD_OBVERSE_WITHOUT_FLASH,               /**<An obverse side the document without flash*/
        VD_OBVERSE_WITH_FLASH,                  /**<An obverse side the document with flash is on*/
        VD_REVERSE_WITHOUT_FLASH,               /**<An reverse side the document without flash*/
        VD_REVERSE_WITH_FLASH,                  /**<An reverse side the document with flash is on*/
        /**
         * Passports have only this obverse, no-flash entry. There is no passport constant for the
         * reverse side or for capture with the flash on.
         */
        VD_OBVERSE_PASSPORT_WITHOUT_FLASH       /**<An obverse side of a passport without flash*/
    }
    /**
     * Specify the type of a document.
     * Each document corresponds to a number.
     */
    public enum VDDocumentType {
        /**
         * @brief VD_ERROR_DOCUMENT error document
         */
        VD_ERROR_DOCUMENT(0),
        /**
         * @brief VD_SPAIN_DNI_20 Spain DNI.v20
         */
        VD_SPAIN_DNI_20(1),
        /**
         * @brief VD_SPAIN_DNI_30 Spain DNI.v30
         */
        VD_SPAIN_DNI_30(2),
        /**
         * @brief VD_SPAIN_NIE_2011 Spain NIE 2011
         */
        VD_SPAIN_NIE_2011(3),
        /**
         * @brief VD_MEXICO_IFE_C Mexico IFE Type C
         */
        VD_MEXICO_IFE_C(5),
        /**
         * @brief VD_MEXICO_IFE_D Mexico IFE Type D
         */
        VD_MEXICO_IFE_D(6),
        /**
         * @brief VD_MEXICO_IFE_E Mexico IFE Type E
         */
        VD_MEXICO_IFE_E(7),
        /**
         * @brief VD_SPAIN_NIE_2010 Spain NIE 2010
         */
        VD_SPAIN_NIE_2010(10),
        /**
         * @brief VD_PASSPORT Passport
         */
        VD_PASSPORT(11),
        /**
         * @brief VD_MALAYSIA_2001 Malaysia 2001
         */
        VD_MALAYSIA_2001(12),
        /**
         * @brief VD_ARGENTINA_2009 Argentina 2009
         */
        VD_ARGENTINA_2009(13),
        /**
         * @brief VD_ARGENTINA_2012 Argentina 2012
         */
        VD_ARGENTINA_2012(14),
        /**
         * @brief VD_PERU_2013 Perú 2013
         */
        VD_PERU_2013(20),
        /**
         * @brief VD_PE_IDCARD_2007 Perú DNI 2007
         */
        VD_PE_IDCARD_2007(21),
        /**
         * @brief VD_CO_IDCARD_2000 Colombia 3.0
         */
        VD_CO_IDCARD_2000(22),
        /**
         * @brief VD_CO_RESIDENCEPERMIT_2016 Colombia Residence permit
         */
        VD_CO_RESIDENCEPERMIT_2016(23),
        /**
         * @brief VD_PE_IDCARD_2020 Perú DNI 2020
         */
        VD_PE_IDCARD_2020(24),
        /**
         * @brief VD_CL_IDCARD_2002 Chille IDCARD 2002
         */
        VD_CL_IDCARD_2002(30),
        /**
         * @brief VD_CL_IDCARD_2013 Chille IDCARD 2013
         */
        VD_CL_IDCARD_2013(31),
        /**
         * @brief VD_VE_IDCARD_2011 Venezuela IDCARD
         */
        VD_VE_IDCARD_2011(40),
        /**
         * @brief VD_PY_IDCARD_2007 Paraguay IDCARD 2007
         */
        VD_PY_IDCARD_2007(50),
        /**
         * @brief VD_PY_IDCARD_2009 Paraguay IDCARD 2009
         */
        VD_PY_IDCARD_2009(51),
        /**
         * @brief VD_PT_IDCARD_2015 Portugal IDCARD 2015
         */
        VD_PT_IDCARD_2015(60),
        /**
         * @brief VD_PT_DRIVINGLICENSE_2013 Portugal DL 2013
         */
        VD_PT_DRIVINGLICENSE_2013(61),
        /**
         * @brief VD_DE_IDCARD_2007 Germany IDCARD 2007
         */
        VD_DE_IDCARD_2007(70),
        /**
         * @brief VD_DE_IDCARD_2010 Germany IDCARD 2010
         */
        VD_DE_IDCARD_2010(71),
        /**
         * @brief VD_DE_DRIVINGLICENSE_2004 Germany DL 2004
         */
        VD_DE_DRIVINGLICENSE_2004(72),
        /**
         * @brief VD_DE_DRIVINGLICENSE_2013 Germany DL 2013
         */
        VD_DE_DRIVINGLICENSE_2013(73),
        /**
         * @brief VD_BE_IDCARD_2008 Belgium IDCard 2008
         */
        VD_BE_IDCARD_2008(80),
        /**
         * @brief VD_BE_IDCARD_2010 Belgium IDCard 2010
         */
        VD_BE_IDCARD_2010(81),
        /**
         * @brief VD_BE_DRIVINGLICENSE_2010 Belgium DL 2010
         */
        VD_BE_DRIVINGLICENSE_2010(82),
        /**
         * @brief VD_BE_DRIVINGLICENSE_2013 Belgium DL 2013
         */
        VD_BE_DRIVINGLICENSE_2013(83),
        /**
         * @brief VD_FI_IDCARD_2011 Finland IDCard 2011
         */
        VD_FI_IDCARD_2011(90),
        /**
         * @brief VD_FI_IDCARD_2017 Finland IDCard 2017
         */
        VD_FI_IDCARD_2017(91),
        /**
         * @brief VD_FI_DRIVINGLICENSE_2010 Finland DL 2010
         */
        VD_FI_DRIVINGLICENSE_2010(92),
        /**
         * @brief VD_FI_DRIVINGLICENSE_1992 Finland DL 1992
         */
        VD_FI_DRIVINGLICENSE_1992(93),
        /**
         * @brief VD_FI_DRIVINGLICENSE_2013 Finland DL 2013
         */
        VD_FI_DRIVINGLICENSE_2013(94),
        /**
         * @brief VD_FR_IDCARD_1994 France IDCard 1994
         */
        VD_FR_IDCARD_1994(100),
        /**
         * @brief VD_FR_DRIVINGLICENSE_2013 France DL 2013
         */
        VD_FR_DRIVINGLICENSE_2013(101),
        /**
         * @brief VD_NL_IDCARD_2011 Netherlands IDCARD 2011
         */
        VD_NL_IDCARD_2011(110),
        /**
         * @brief VD_NL_IDCARD_2014 Netherlands IDCard 2014
         */
        VD_NL_IDCARD_2014(111),
        /**
         * @brief VD_NL_DRIVINGLICENSE_2013 Netherlands DL 2013
         */
        VD_NL_DRIVINGLICENSE_2013(112),
        /**
         * @brief VD_NL_DRIVINGLICENSE_2014 Netherlands DL 2014
         */
        VD_NL_DRIVINGLICENSE_2014(113),
        /**
         * @brief VD_NL_DRIVINGLICENSE_2006 Netherlands DL 2006
         */
        VD_NL_DRIVINGLICENSE_2006(114),
        /**
         * @brief VD_IT_IDCARD_2004 Italy IDCARD 2004
         */
        VD_IT_IDCARD_2004(120),
        /**
         * @brief VD_IT_IDCARD_2016 Italy IDCard 2016
         */
        VD_IT_IDCARD_2016(121),
        /**
         * @brief VD_IT_DRIVINGLICENSE_2000 Italy DL 2000
         */
        VD_IT_DRIVINGLICENSE_2000(122),
        /**
         * @brief VD_IT_DRIVINGLICENSE_2013 Italy DL 2013
         */
        VD_IT_DRIVINGLICENSE_2013(123),
        /**
         * @brief VD_IT_IDCARD_2017 Italy IDCard 2017
         */
        VD_IT_IDCARD_2017(124),
        /**
         * @brief VD_CH_IDCARD_2003  Swiss IDCARD 2003
         */
        VD_CH_IDCARD_2003(130),
        /**
         * @brief VD_CH_DRIVINGLICENSE_2003 Switzerland DL 2003
         */
        VD_CH_DRIVINGLICENSE_2003(131),
        /**
         * @brief VD_AT_IDCARD_2002 Austria IDCARD 2002
         */
        VD_AT_IDCARD_2002(140),
        /**
         * @brief VD_AT_DRIVINGLICENSE_2006 Austria DL 2006
         */
        VD_AT_DRIVINGLICENSE_2006(141),
        /**
         * @brief VD_AT_DRIVINGLICENSE_2014 Austria DL 2014
         */
        VD_AT_DRIVINGLICENSE_2014(142),
        /**
         * @brief VD_AT_IDCARD_2010 Austria IDCard 2010
         */
        VD_AT_IDCARD_2010(143),
        /**
         * @brief VD_AT_DRIVINGLICENSE_2004 Austria DL 2004
         */
        VD_AT_DRIVINGLICENSE_2004(144),
        /**
         * @brief VD_AT_RESIDENCEPERMIT_2011 Austria Residence Permit 2011
         */
        VD_AT_RESIDENCEPERMIT_2011(145),
        /**
         * @brief VD_AT_RESIDENCEPERMIT_2005 Austria Residence Permit 2005
         */
        VD_AT_RESIDENCEPERMIT_2005(146),
        /**
         * @brief VD_PL_IDCARD_2001 Poland IDCARD 2001
         */
        VD_PL_IDCARD_2001(150),
        /**
         * @brief VD_PL_IDCARD_2015 Poland IDCard 2015
         */
        VD_PL_IDCARD_2015(151),
        /**
         * @brief VD_PL_DRIVINGLICENSE_1999 Poland DL 1999
         */
        VD_PL_DRIVINGLICENSE_1999(152),
        /**
         * @brief VD_PL_DRIVINGLICENSE_2013 Poland DL 2013
         */
        VD_PL_DRIVINGLICENSE_2013(153),
        /**
         * @brief VD_PL_DRIVINGLICENSE_2004 Poland DL 2004
         */
        VD_PL_DRIVINGLICENSE_2004(154),
        /**
         * @brief VD_RO_IDCARD_2009 Romania IDCARD 2009
         */
        VD_RO_IDCARD_2009(160),
        /**
         * @brief VD_RO_DRIVINGLICENSE_2013 Romania DL 2013
         */
        VD_RO_DRIVINGLICENSE_2013(161),
        /**
         * @brief VD_SE_IDCARD_2012 Sweden IDCARD 2012
         */
        VD_SE_IDCARD_2012(170),
        /**
         * @brief VD_SE_DRIVINGLICENSE_2016 Sweden DL 2016
         */
        VD_SE_DRIVINGLICENSE_2016(171),
        /**
         * @brief VD_BG_IDCARD_2006 Bulgaria ID 2006
         */
        VD_BG_IDCARD_2006(180),
        /**
         * @brief VD_BG_IDCARD_2010 Bulgaria IDCARD 2010
         */
        VD_BG_IDCARD_2010(181),
        /**
         * @brief VD_BG_DRIVINGLICENSE_2013 Bulgaria DL 2013
         */
        VD_BG_DRIVINGLICENSE_2013(182),
        /**
         * @brief VD_BG_DRIVINGLICENSE_2002 Bulgaria DL 2002
         */
        VD_BG_DRIVINGLICENSE_2002(183),
        /**
         * @brief VD_HR_IDCARD_2003 Croatia IDCARD 2003
         */
        VD_HR_IDCARD_2003(190),
        /**
         * @brief VD_HR_IDCARD_2015 Croatia IDCARD 2015
         */
        VD_HR_IDCARD_2015(191),
        /**
         * @brief VD_HR_DRIVINGLICENSE_2013 Croatia DL 2013
         */
        VD_HR_DRIVINGLICENSE_2013(192),
        /**
         * @brief VD_HU_IDCARD_2000 Hungary IDCARD 2000
         */
        VD_HU_IDCARD_2000(200),
        /**
         * @brief VD_HU_IDCARD_2015 Hungary IDCARD 2015
         */
        VD_HU_IDCARD_2015(201),
        /**
         * @brief VD_HU_DRIVINGLICENSE_2013 Hungary DL 2013
         */
        VD_HU_DRIVINGLICENSE_2013(202),
        /**
         * @brief VD_GB_DRIVINGLICENSE_2015 Great Britian DL 2015
         */
        VD_GB_DRIVINGLICENSE_2015(210),
        /**
         * @brief VD_GB_DRIVINGLICENSE_2007 Great Britian DL 2007
         */
        VD_GB_DRIVINGLICENSE_2007(211),
        /**
         * @brief VD_GB_DRIVINGLICENSE_1998 Great Britian DL 1998
         */
        VD_GB_DRIVINGLICENSE_1998(212),
        /**
         * @brief VD_GB_DRIVINGLICENSE_2014 Great Britian DL 2014
         */
        VD_GB_DRIVINGLICENSE_2014(213),
        /**
         * @brief VD_GB_DRIVINGLICENSE_PL_2015 Great Britian DL with photo 2015
         */
        VD_GB_DRIVINGLICENSE_PL_2015(225),
        /**
         * @brief VD_GB_DRIVINGLICENSE_PL_2007 Great Britian DL with photo 2007
         */
        VD_GB_DRIVINGLICENSE_PL_2007(223),
        /**
         * @brief VD_GB_DRIVINGLICENSE_PL_1998 Great Britian DL with photo 1998
         */
        VD_GB_DRIVINGLICENSE_PL_1998(222),
        /**
         * @brief VD_GB_DRIVINGLICENSE_PL_2014 Great Britian DL with photo 2014
         */
        VD_GB_DRIVINGLICENSE_PL_2014(224),
        /**
         * @brief VD_IE_PASSPORT_2015 Ireland Passpot 2015
         */
        VD_IE_PASSPORT_2015(220),
        /**
         * @brief VD_IE_DRIVINGLICENSE_2013 Ireland DL 2013
         */
        VD_IE_DRIVINGLICENSE_2013(221),
        /**
         * @brief VD_DK_DRIVINGLICENSE_1997 Denmark DL 1997
         */
        VD_DK_DRIVINGLICENSE_1997(230),
        /**
         * @brief VD_DK_DRIVINGLICENSE_2013 Denmark DL 2013
         */
        VD_DK_DRIVINGLICENSE_2013(231),
        /**
         * @brief VD_IS_DRIVINGLICENSE_2001 Iceland DL 2001
         */
        VD_IS_DRIVINGLICENSE_2001(240),
        /**
         * @brief VD_IS_DRIVINGLICENSE_2013 Iceland DL 2013
         */
        VD_IS_DRIVINGLICENSE_2013(241),
        /**
         * @brief VD_NO_DRIVINGLICENSE_1998 Norway DL 1998
         */
        VD_NO_DRIVINGLICENSE_1998(250),
        /**
         * @brief VD_NO_DRIVINGLICENSE_2007 Norway DL 2007
         */
        VD_NO_DRIVINGLICENSE_2007(251),
        /**
         * @brief VD_NO_DRIVINGLICENSE_2013 Norway DL 2013
         */
        VD_NO_DRIVINGLICENSE_2013(252),
        /**
         * @brief VD_CZ_IDCARD_2003 Czech Republic IDCARD 2003
         */
        VD_CZ_IDCARD_2003(260),
        /**
         * @brief VD_CZ_IDCARD_2014 Czech Republic IDCARD 2014
         */
        VD_CZ_IDCARD_2014(261),
        /**
         * @brief VD_CZ_DRIVINGLICENSE_2013 Czech Republic DL 2013
         */
        VD_CZ_DRIVINGLICENSE_2013(262),
        /**
         * @brief VD_SK_IDCARD_2015 Slovak IDCARD 2015
         */
        VD_SK_IDCARD_2015(270),
        /**
         * @brief VD_SK_DRIVINGLICENSE_2008 Slovak DL 2008
         */
        VD_SK_DRIVINGLICENSE_2008(271),
        /**
         * @brief VD_SK_DRIVINGLICENSE_2013 Slovak DL 2013
         */
        VD_SK_DRIVINGLICENSE_2013(272),
        /**
         * @brief VD_UA_IDCARD_2016 Ukraine IDCARD 2016
         */
        VD_UA_IDCARD_2016(280),
        /**
         * @brief VD_CY_IDCARD_2008 Cyprus IDCARD 2008
         */
        VD_CY_IDCARD_2008(290),
        /**
         * @brief VD_CY_IDCARD_2015 Cyprus IDCARD 2015
         */
        VD_CY_IDCARD_2015(291),
        /**
         * @brief VD_CY_DRIVINGLICENSE_2015 Cyprus DL 2015
         */
        VD_CY_DRIVINGLICENSE_2015(292),
        /**
         * @brief VD_SI_IDCARD_1998 Slovenia IDCARD 1998
         */
        VD_SI_IDCARD_1998(300),
        /**
         * @brief VD_SI_DRIVINGLICENSE_2013 Slovenia DL 2013
         */
        VD_SI_DRIVINGLICENSE_2013(301),
        /**
         * @brief VD_SI_DRIVINGLICENSE_2009 Slovenia DL 2009
         */
        VD_SI_DRIVINGLICENSE_2009(302),
        /**
         * @brief VD_GR_DRIVINGLICENSE_2013 Greece DL	2013
         */
        VD_GR_DRIVINGLICENSE_2013(311),
        /**
         * @brief VD_ES_DRIVINGLICENSE_2013 Spain DL 2013 FRONT + PHOTO
         */
        VD_ES_DRIVINGLICENSE_2013(320),
        /**
         * @brief VD_ES_IDCARD_2015 Spain IDCARD 2015
         */
        VD_ES_IDCARD_2015(321),
        /**
         * @brief VD_ES_IDCARD_2006 Spain DNI	IDCARD 2006
         */
        VD_ES_IDCARD_2006(322),
        /**
         * @brief VD_ES_RESIDENCEPERMIT_2010 Spain NIE Residence Permit 2010
         */
        VD_ES_RESIDENCEPERMIT_2010(323),
        /**
         * @brief VD_ES_RESIDENCEPERMIT_2011 Spain NIE Residence Permit	2011
         */
        VD_ES_RESIDENCEPERMIT_2011(324),
        /**
         * @brief VD_ES_DRIVINGLICENSE_2004 Spain DL 2004 FRONT
         */
        VD_ES_DRIVINGLICENSE_2004(325),
        /**
         * @brief VD_ES_RESIDENCEPERMIT_2020 Spain RP 2020
         */
        VD_ES_RESIDENCEPERMIT_2020(326),
        /**
         * @brief VD_EE_IDCARD_2011 Estonia ID Card	2011
         */
        VD_EE_IDCARD_2011(330),
        /**
         * @brief VD_EE_DRIVINGLICENSE_2004 Estonia DL 2004
         */
        VD_EE_DRIVINGLICENSE_2004(331),
        /**
         * @brief VD_EE_DRIVINGLICENSE_2013 Estonia DL 2013
         */
        VD_EE_DRIVINGLICENSE_2013(332),
        /**
         * @brief VD_LV_IDCARD_2012 Latvia ID Card 2012
         */
        VD_LV_IDCARD_2012(340),
        /**
         * @brief VD_LT_IDCARD_2002 Lithuania ID Card 2002
         */
        VD_LT_IDCARD_2002(350),
        /**
         * @brief VD_LT_IDCARD_2009 Lithuania	ID Card	2009
         */
        VD_LT_IDCARD_2009(351),
        /**
         * @brief VD_BA_IDCARD_2003 Bosnia and Herzegovina	ID Card	2003
         */
        VD_BA_IDCARD_2003(360),
        /**
         * @brief VD_BA_IDCARD_2013 Bosnia and Herzegovina	ID Card	2013
         */
        VD_BA_IDCARD_2013(361),
        /**
         * @brief VD_ME_IDCARD_2008 Montenegro ID Card 2008
         */
        VD_ME_IDCARD_2008(370),
        /**
         * @brief VD_LI_IDCARD_1995 Liechtenstein ID Card 1995
         */
        VD_LI_IDCARD_1995(380),
        /**
         * @brief VD_LI_IDCARD_2009 Liechtenstein ID 2009
         */
        VD_LI_IDCARD_2009(381),
        /**
         * @brief VD_LI_DRIVINGLICENSE_2003 Liechtenstein DL 2003
         */
        VD_LI_DRIVINGLICENSE_2003(382),
        /**
         * @brief VD_AL_IDCARD_2009 Albania ID 2009
         */
        VD_AL_IDCARD_2009(390),
        /**
         * @brief VD_MD_IDCARD_2015 Moldava ID 2015
         */
        VD_MD_IDCARD_2015(400),
        /**
         * @brief VD_MK_IDCARD_2007 Macedonia ID 2007
         */
        VD_MK_IDCARD_2007(410),
        /**
         * @brief VD_RS_IDCARD_2008 Serbia ID 2008
         */
        VD_RS_IDCARD_2008(420),
        /**
         * @brief VD_MC_IDCARD_2009 Monaco ID 2009
         */
        VD_MC_IDCARD_2009(430),
        /**
         * @brief VD_LU_IDCARD_2014 Luxembourg ID 2014
         */
        VD_LU_IDCARD_2014(440),
        /**
         * @brief VD_LU_DRIVINGLICENSE_2013 Luxembourg DL 2013
         */
        VD_LU_DRIVINGLICENSE_2013(441),
        /**
         * @brief VD_MT_IDCARD_2002 Malta ID 2002
         */
        VD_MT_IDCARD_2002(450),
        /**
         * @brief VD_MT_IDCARD_2014 Malta ID 2014
         */
        VD_MT_IDCARD_2014(451),
        /**
         * @brief VD_MT_DRIVINGLICENSE_2003 Malta DL 2003
         */
        VD_MT_DRIVINGLICENSE_2003(452),
        /**
         * @brief VD_MT_DRIVINGLICENSE_2013 Malta DL 2013
         */
        VD_MT_DRIVINGLICENSE_2013(453),
        /**
         * @brief VD_LV_DRIVINGLICENSE_2004 Latvia DL 2004
         */
        VD_LV_DRIVINGLICENSE_2004(460),
        /**
         * @brief VD_LV_DRIVINGLICENSE_2013 Latvia DL 2013
         */
        VD_LV_DRIVINGLICENSE_2013(461),
        /**
         * @brief VD_LT_DRIVINGLICENSE_2016 Lithuania DL 2016
         */
        VD_LT_DRIVINGLICENSE_2016(470),
        /**
         * @brief VD_LT_DRIVINGLICENSE_2007 Lithuania DL 2007
         */
        VD_LT_DRIVINGLICENSE_2007(471),
        /**
         * @brief VD_BY_DRIVINGLICENSE_2010 Belarus DL 2010
         */
        VD_BY_DRIVINGLICENSE_2010(480),
        /**
         * @brief VD_AD_DRIVINGLICENSE_1990 Andorra DL 1990
         */
        VD_AD_DRIVINGLICENSE_1990(490),
        /**
         * @brief VD_US_SC_DRIVINGLICENSE_2018 UNITED STATES DL South Carolina 2018
         */
        VD_US_SC_DRIVINGLICENSE_2018(500),
        /**
         * @brief VD_US_SC_DRIVINGLICENSE_2011 UNITED STATES DL South Carolina 2011
         */
        VD_US_SC_DRIVINGLICENSE_2011(501),
        /**
         * @brief VD_US_LA_DRIVINGLICENSE_2016 UNITED STATES DL Louisiana 2016
         */
        VD_US_LA_DRIVINGLICENSE_2016(510),
        /**
         * @brief VD_US_LA_DRIVINGLICENSE_2014 UNITED STATES DL Louisiana 2014
         */
        VD_US_LA_DRIVINGLICENSE_2014(511),
        /**
         * @brief VD_US_LA_DRIVINGLICENSE_2011 UNITED STATES DL Louisiana 2011
         */
        VD_US_LA_DRIVINGLICENSE_2011(511),
        /**
         * @brief VD_US_AR_DRIVINGLICENSE_2016 UNITED STATES DL Arkansas 2016
         */
        VD_US_AR_DRIVINGLICENSE_2016(520),
        /**
         * @brief VD_US_AR_DRIVINGLICENSE_2018 UNITED STATES DL Arkansas 2018
         */
        VD_US_AR_DRIVINGLICENSE_2018(521),
        /**
         * @brief VD_US_GA_DRIVINGLICENSE_2012 UNITED STATES DL Georgia 2012
         */
        VD_US_GA_DRIVINGLICENSE_2012(530),
        /**
         * @brief VD_US_GA_DRIVINGLICENSE_2007 UNITED STATES DL Georgia 2007
         */
        VD_US_GA_DRIVINGLICENSE_2007(531),
        /**
         * @brief VD_US_NC_DRIVINGLICENSE_2017 UNITED STATES DL North Carolina 2017
         */
        VD_US_NC_DRIVINGLICENSE_2017(540),
        /**
         * @brief VD_US_NC_DRIVINGLICENSE_2007 UNITED STATES DL North Carolina 2007
         */
        VD_US_NC_DRIVINGLICENSE_2007(541),
        /**
         * @brief VD_US_CO_DRIVINGLICENSE_2016 UNITED STATES DL Colorado 2016
         */
        VD_US_CO_DRIVINGLICENSE_2016(550),
        /**
         * @brief VD_US_CO_DRIVINGLICENSE_2011 UNITED STATES DL Colorado 2011
         */
        VD_US_CO_DRIVINGLICENSE_2011(551),
        /**
         * @brief VD_US_AZ_DRIVINGLICENSE_2016 UNITED STATES DL Arizona 2016
         */
        VD_US_AZ_DRIVINGLICENSE_2016(560),
        /**
         * @brief VD_US_AZ_DRIVINGLICENSE_2004 UNITED STATES DL Arizona 2004
         */
        VD_US_AZ_DRIVINGLICENSE_2004(561),
        /**
         * @brief VD_US_AZ_DRIVINGLICENSE_1996 UNITED STATES DL Arizona 1996
         */
        VD_US_AZ_DRIVINGLICENSE_1996(562),
        /**
         * @brief VD_US_AZ_DRIVINGLICENSE_1990 UNITED STATES DL Arizona 1990
         */
        VD_US_AZ_DRIVINGLICENSE_1990(563),
        /**
         * @brief VD_US_MS_DRIVINGLICENSE_2017 UNITED STATES DL Mississippi 2017
         */
        VD_US_MS_DRIVINGLICENSE_2017(570),
        /**
         * @brief VD_US_MS_DRIVINGLICENSE_2001 UNITED STATES DL Mississippi 2001
         */
        VD_US_MS_DRIVINGLICENSE_2001(571),
        /**
         * @brief VD_US_AL_DRIVINGLICENSE_2013 UNITED STATES DL Alabama 2013
         */
        VD_US_AL_DRIVINGLICENSE_2013(580),
        /**
         * @brief VD_US_AL_IDCARD_2013 UNITED STATES IDCARD Alabama 2013
         */
        VD_US_AL_IDCARD_2013(581),
        /**
         * @brief VD_US_KS_DRIVINGLICENSE_2017 UNITED STATES DL Kansas 2017
         */
        VD_US_KS_DRIVINGLICENSE_2017(590),
        /**
         * @brief VD_US_KS_DRIVINGLICENSE_2004 UNITED STATES DL Kansas 2004
         */
        VD_US_KS_DRIVINGLICENSE_2004(591),
        /**
         * @brief VD_US_OK_DRIVINGLICENSE_2018 UNITED STATES DL Oklahoma 2018
         */
        VD_US_OK_DRIVINGLICENSE_2018(600),
        /**
         * @brief VD_US_TX_DRIVINGLICENSE_2016 UNITED STATES DL Texas 2016
         */
        VD_US_TX_DRIVINGLICENSE_2016(610),
        /**
         * @brief VD_US_TX_IDCARD_2016 UNITED STATES ID Card Texas 2016
         */
        VD_US_TX_IDCARD_2016(611),
        /**
         * @brief VD_US_NM_DRIVINGLICENSE_2016 UNITED STATES DL New Mexico 2016
         */
        VD_US_NM_DRIVINGLICENSE_2016(620),
        /**
         * @brief VD_US_NM_DRIVINGLICENSE_2014 UNITED STATES DL New Mexico 2014
         */
        VD_US_NM_DRIVINGLICENSE_2014(620),
        /**
         * @brief VD_US_CA_DRIVINGLICENSE_2018 UNITED STATES DL California 2018
         */
        VD_US_CA_DRIVINGLICENSE_2018(630),
        /**
         * @brief VD_US_NV_DRIVINGLICENSE_2014 UNITED STATES DL Nevada 2014
         */
        VD_US_NV_DRIVINGLICENSE_2014(640),
        /**
         * @brief VD_US_FL_DRIVINGLICENSE_2017 UNITED STATES DL Florida 2017
         */
        VD_US_FL_DRIVINGLICENSE_2017(650),
        /**
         * @brief VD_US_CT_DRIVINGLICENSE_2017 UNITED STATES DL Connecticut 2017
         */
        VD_US_CT_DRIVINGLICENSE_2017(670),
        /**
         * @brief VD_US_HI_DRIVINGLICENSE_2012 UNITED STATES DL Hawaii 2012
         */
        VD_US_HI_DRIVINGLICENSE_2012(690),
        /**
         * @brief VD_US_HI_DRIVINGLICENSE_2018 UNITED STATES DL Hawaii 2018
         */
        VD_US_HI_DRIVINGLICENSE_2018(691),
        /**
         * @brief VD_US_ME_DRIVINGLICENSE_2011 UNITED STATES DL Maine 2011
         */
        VD_US_ME_DRIVINGLICENSE_2011(760),
        /**
         * @brief VD_US_IL_DRIVINGLICENSE_2016 UNITED STATES DL Illinois 2016
         */
        VD_US_IL_DRIVINGLICENSE_2016(710),
        /**
         * @brief VD_US_IL_DRIVINGLICENSE_2007 UNITED STATES DL Illinois 2007
         */
        VD_US_IL_DRIVINGLICENSE_2007(711),
        /**
         * @brief VD_US_ID_DRIVINGLICENSE_2010 UNITED STATES DL Idaho 2010
         */
        VD_US_ID_DRIVINGLICENSE_2010(720),
        /**
         * @brief VD_US_ID_DRIVINGLICENSE_2017 UNITED STATES DL Idaho 2017
         */
        VD_US_ID_DRIVINGLICENSE_2017(721),
        /**
         * @brief VD_US_ID_DRIVINGLICENSE_2004 UNITED STATES DL Idaho 2004
         */
        VD_US_ID_DRIVINGLICENSE_2004(722),
        /**
         * @brief VD_US_MD_DRIVINGLICENSE_2016 UNITED STATES DL Maryland 2016
         */
        VD_US_MD_DRIVINGLICENSE_2016(770),
        /**
         * @brief VD_US_MD_DRIVINGLICENSE_2013 UNITED STATES DL Maryland 2013
         */
        VD_US_MD_DRIVINGLICENSE_2013(771),
        /**
         * @brief VD_US_MI_DRIVINGLICENSE_2017 UNITED STATES DL Michigan 2017
         */
        VD_US_MI_DRIVINGLICENSE_2017(780),
        /**
         * @brief VD_US_TN_DRIVINGLICENSE_2012 UNITED STATES DL Tennessee 2012
         */
        VD_US_TN_DRIVINGLICENSE_2012(730),
        /**
         * @brief VD_US_TN_DRIVINGLICENSE_2003 UNITED STATES DL Tennessee 2003
         */
        VD_US_TN_DRIVINGLICENSE_2003(731),
        /**
         * @brief VD_US_DC_DRIVINGLICENSE_2017 UNITED STATES DL 2017
         */
        VD_US_DC_DRIVINGLICENSE_2017(740),
        /**
         * @brief VD_US_MA_DRIVINGLICENSE_2018 UNITED STATES DL 2018
         */
        VD_US_MA_DRIVINGLICENSE_2018(790),
        /**
         * @brief VD_US_MA_DRIVINGLICENSE_2010 UNITED STATES DL 2010
         */
        VD_US_MA_DRIVINGLICENSE_2010(791),
        /**
         * @brief VD_US_AK_DRIVINGLICENSE_2014 UNITED STATES DL 2014
         */
        VD_US_AK_DRIVINGLICENSE_2014(750),
        /**
         * @brief VD_US_AK_DRIVINGLICENSE_2018 UNITED STATES DL 2018
         */
        VD_US_AK_DRIVINGLICENSE_2018(751),
        /**
         * @brief VD_US_AK_DRIVINGLICENSE_2005 UNITED STATES DL 2005
         */
        VD_US_AK_DRIVINGLICENSE_2005(752),
        /**
         * @brief VD_US_IN_DRIVINGLICENSE_2010 UNITED STATES DL 2010
         */
        VD_US_IN_DRIVINGLICENSE_2010(810),
        /**
         * @brief VD_US_IN_DRIVINGLICENSE_2017 UNITED STATES DL 2017
         */
        VD_US_IN_DRIVINGLICENSE_2017(811),
        /**
         * @brief VD_US_NE_DRIVINGLICENSE_2013 UNITED STATES DL 2013
         */
        VD_US_NE_DRIVINGLICENSE_2013(830),
        /**
         * @brief VD_US_NH_DRIVINGLICENSE_2017 UNITED STATES DL 2017
         */
        VD_US_NH_DRIVINGLICENSE_2017(850),
        /**
         * @brief VD_US_NH_DRIVINGLICENSE_2006 UNITED STATES DL 2006
         */
        VD_US_NH_DRIVINGLICENSE_2006(851),
        /**
         * @brief VD_US_NY_DRIVINGLICENSE_2017 UNITED STATES DL 2017
         */
        VD_US_NY_DRIVINGLICENSE_2017(860),
        /**
         * @brief VD_US_NY_DRIVINGLICENSE_2008 UNITED STATES DL 2008
         */
        VD_US_NY_DRIVINGLICENSE_2008(860),
        /**
         * @brief VD_US_OH_DRIVINGLICENSE_2018 UNITED STATES DL 2018
         */
        VD_US_OH_DRIVINGLICENSE_2018(880),
        /**
         * @brief VD_US_OH_DRIVINGLICENSE_2014 UNITED STATES DL 2014
         */
        VD_US_OH_DRIVINGLICENSE_2014(881),
        /**
         * @brief VD_US_OH_DRIVINGLICENSE_2013 UNITED STATES DL 2013
         */
        VD_US_OH_DRIVINGLICENSE_2013(882),
        /**
         * @brief VD_US_WV_DRIVINGLICENSE_2013 UNITED STATES DL 2013
         */
        VD_US_WV_DRIVINGLICENSE_2013(890),
        /**
         * @brief VD_US_WV_DRIVINGLICENSE_2005 UNITED STATES DL 2005
         */
        VD_US_WV_DRIVINGLICENSE_2005(891),
        /**
         * @brief VD_US_UT_DRIVINGLICENSE_2016 UNITED STATES DL 2016
         */
        VD_US_UT_DRIVINGLICENSE_2016(900),
        /**
         * @brief VD_US_UT_DRIVINGLICENSE_2006 UNITED STATES DL 2006
         */
        VD_US_UT_DRIVINGLICENSE_2006(901),
        /**
         * @brief VD_MX_IDCARD_2013 Mexico ID 2013
         */
        VD_MX_IDCARD_2013(900),
        /**
         * @brief VD_MX_IDCARD_2014 Mexico ID 2014
         */
        VD_MX_IDCARD_2014(901),
        /**
         * @brief VD_MX_IDCARD_2008 Mexico ID 2008
         */
        VD_MX_IDCARD_2008(902),
        /**
         * @brief VD_MX_IDCARD_2019 Mexico ID 2019
         */
        VD_MX_IDCARD_2019(903),
        /**
         * @brief VD_AR_IDCARD_2009 Argentina DNI 2009
         */
        VD_AR_IDCARD_2009(910),
        /**
         * @brief VD_AR_IDCARD_2012 Argentina DNI 2012
         */
        VD_AR_IDCARD_2012(911),
        /**
         * @brief VD_US_SD_DRIVINGLICENSE_2010 UNITED STATES DL 2010
         */
        VD_US_SD_DRIVINGLICENSE_2010(921),
        /**
         * @brief VD_US_WI_DRIVINGLICENSE_2015 UNITED STATES DL 2015
         */
        VD_US_WI_DRIVINGLICENSE_2015(930),
        /**
         * @brief VD_US_WI_DRIVINGLICENSE_2005 UNITED STATES DL 2005
         */
        VD_US_WI_DRIVINGLICENSE_2005(931),
        /**
         * @brief VD_US_PA_DRIVINGLICENSE_2017 UNITED STATES DL 2017
         */
        VD_US_PA_DRIVINGLICENSE_2017(940),
        /**
         * @brief VD_US_PA_DRIVINGLICENSE_2011 UNITED STATES DL 2011
         */
        VD_US_PA_DRIVINGLICENSE_2011(941),
        /**
         * @brief VD_US_VT_DRIVINGLICENSE_2014 UNITED STATES DL 2014
         */
        VD_US_VT_DRIVINGLICENSE_2014(950),
        /**
         * @brief VD_US_VT_DRIVINGLICENSE_2018 UNITED STATES DL 2018
         */
        VD_US_VT_DRIVINGLICENSE_2018(951),
        /**
         * @brief VD_US_VA_DRIVINGLICENSE_2018 UNITED STATES DL 2018
         */
        VD_US_VA_DRIVINGLICENSE_2018(960),
        /**
         * @brief VD_US_VA_IDCARD_2018 UNITED STATES ID Card 2018
         */
        VD_US_VA_IDCARD_2018(960),
        /**
         * @brief VD_US_WY_DRIVINGLICENSE_2014 UNITED STATES DL 2014
         */
        VD_US_WY_DRIVINGLICENSE_2014(970),
        /**
         * @brief VD_US_RI_DRIVINGLICENSE_2018 UNITED STATES DL 2018
         */
        VD_US_RI_DRIVINGLICENSE_2018(1000),
        /**
         * @brief VD_US_WA_DRIVINGLICENSE_2017 UNITED STATES DL 2017
         */
        VD_US_WA_DRIVINGLICENSE_2017(1010),
        /**
         * @brief VD_US_WA_DRIVINGLICENSE_2019 UNITED STATES DL 2019
         */
        VD_US_WA_DRIVINGLICENSE_2019(1011),
        /**
         * @brief VD_US_WA_DRIVINGLICENSE_2010 UNITED STATES DL 2010
         */
        VD_US_WA_DRIVINGLICENSE_2010(1012),
        /**
         * @brief VD_US_MO_DRIVINGLICENSE_2012 UNITED STATES DL 2012
         */
        VD_US_MO_DRIVINGLICENSE_2012(1020),
        /**
         * @brief VD_US_MO_DRIVINGLICENSE_2004 UNITED STATES DL 2004
         */
        VD_US_MO_DRIVINGLICENSE_2004(1021),
        /**
         * @brief VD_US_MT_DRIVINGLICENSE_2000 UNITED STATES DL 2000
         */
        VD_US_MT_DRIVINGLICENSE_2000(1030),
        /**
         * @brief VD_US_MT_DRIVINGLICENSE_2008 UNITED STATES DL 2008
         */
        VD_US_MT_DRIVINGLICENSE_2008(1031),
        /**
         * @brief VD_GT_IDCARD_2009 Guatemala ID 2009
         */
        VD_GT_IDCARD_2009(1040),
        /**
         * @brief VD_AU_WA_DRIVINGLICENSE_2014 AUSTRALIA DL 2014
         */
        VD_AU_WA_DRIVINGLICENSE_2014(1120),
        /**
         * @brief VD_AU_TAS_DRIVINGLICENSE_2015 AUSTRALIA DL 2015
         */
        VD_AU_TAS_DRIVINGLICENSE_2015(1130),
        /**
         * @brief VD_AU_QLD_DRIVINGLICENSE_2016 AUSTRALIA DL 2016
         */
        VD_AU_QLD_DRIVINGLICENSE_2016(1140),
        /**
         * @brief VD_AU_QLD_DRIVINGLICENSE_2011 AUSTRALIA DL 2011
         */
        VD_AU_QLD_DRIVINGLICENSE_2011(1150),
        /**
         * @brief VD_AU_NT_DRIVINGLICENSE_2006 AUSTRALIA DL 2006
         */
        VD_AU_NT_DRIVINGLICENSE_2006(1160),
        /**
         * @brief VD_AU_NSW_DRIVINGLICENSE_2013 AUSTRALIA DL 2013
         */
        VD_AU_NSW_DRIVINGLICENSE_2013(1170),
        /**
         * @brief VD_AU_SA_DRIVINGLICENSE_2014 AUSTRALIA DL 2014
         */
        VD_AU_SA_DRIVINGLICENSE_2014(1180),
        /**
         * @brief VD_AU_VIC_DRIVINGLICENSE_2009 AUSTRALIA DL 2009
         */
        VD_AU_VIC_DRIVINGLICENSE_2009(1190),
        /**
         * @brief VD_AU_ACT_DRIVINGLICENSE_2011 AUSTRALIA DL 2011
         */
        VD_AU_ACT_DRIVINGLICENSE_2011(1200),
        /**
         * @brief VD_AU_WA_DRIVINGLICENSE_2011 AUSTRALIA DL 2011
         */
        VD_AU_WA_DRIVINGLICENSE_2011(1210),
        /**
         * @brief VD_CA_AB_DRIVINGLICENSE_2009 CANADA DL 2009
         */
        VD_CA_AB_DRIVINGLICENSE_2009(1220),
        /**
         * @brief VD_CA_AB_IDCARD_2018 CANADA ID CARD 2018
         */
        VD_CA_AB_IDCARD_2018(1221),
        /**
         * @brief VD_CA_QC_DRIVINGLICENSE_2015 CANADA DL 2015
         */
        VD_CA_QC_DRIVINGLICENSE_2015(1250),
        /**
         * @brief VD_CA_SK_DRIVINGLICENSE_2016 CANADA DL 2016
         */
        VD_CA_SK_DRIVINGLICENSE_2016(1260),
        /**
         * @brief VD_CA_SK_IDCARD_2014 CANADA ID Card 2014
         */
        VD_CA_SK_IDCARD_2014(1261),
        /**
         * @brief VD_CA_YT_DRIVINGLICENSE_2010 CANADA DL 2010
         */
        VD_CA_YT_DRIVINGLICENSE_2010(1270),
        /**
         * @brief VD_CA_PE_DRIVINGLICENSE_2017 CANADA DL 2017
         */
        VD_CA_PE_DRIVINGLICENSE_2017(1280),
        /**
         * @brief VD_CA_ON_DRIVINGLICENSE_2007 CANADA DL 2007
         */
        VD_CA_ON_DRIVINGLICENSE_2007(1290),
        /**
         * @brief VD_CA_ON_IDCARD_2011 CANADA ID Card 2011
         */
        VD_CA_ON_IDCARD_2011(1291),
        /**
         * @brief VD_CA_NU_DRIVINGLICENSE_2009 CANADA DL 2009
         */
        VD_CA_NU_DRIVINGLICENSE_2009(1300),
        /**
         * @brief VD_CA_MB_DRIVINGLICENSE_2014 CANADA DL 2014
         */
        VD_CA_MB_DRIVINGLICENSE_2014(1310),
        /**
         * @brief VD_CA_NS_DRIVINGLICENSE_2017 CANADA DL 2017
         */
        VD_CA_NS_DRIVINGLICENSE_2017(1360),
        /**
         * @brief VD_CA_NB_DRIVINGLICENSE_2017 CANADA DL 2017
         */
        VD_CA_NB_DRIVINGLICENSE_2017(10307),
        /**
         * @brief VD_UY_IDCARD_1999 Uruguay ID Card 1999
         */
        VD_UY_IDCARD_1999(1341),
        /**
         * @brief VD_UY_IDCARD_2015 Uruguay ID Card 2015
         */
        VD_UY_IDCARD_2015(1340),
        /**
         * @brief VD_TR_IDCARD_2016 Turkey ID Card 2016
         */
        VD_TR_IDCARD_2016(1350),
        /**
         * @brief VD_RU_DRIVINGLICENSE_2011 Russia DL 2011
         */
        VD_RU_DRIVINGLICENSE_2011(1390),
        /**
         * @brief VD_US_CT_DRIVINGLICENSE_2009 UNITED STATES DL Connecticut 2009
         */
        VD_US_CT_DRIVINGLICENSE_2009(1380),
        /**
         * @brief VD_US_KS_DRIVINGLICENSE_2012 UNITED STATES DL Kansas 2012
         */
        VD_US_KS_DRIVINGLICENSE_2012(1410),
        /**
         * @brief VD_US_DE_DRIVINGLICENSE_2010 UNITED STATES DL Delaware 2010
         */
        VD_US_DE_DRIVINGLICENSE_2010(1420),
        /**
         * @brief VD_US_IA_DRIVINGLICENSE_2013 UNITED STATES DL Iowa 2013
         */
        VD_US_IA_DRIVINGLICENSE_2013(1430),
        /**
         * @brief VD_US_IA_DRIVINGLICENSE_2018 UNITED STATES DL Iowa 2018
         */
        VD_US_IA_DRIVINGLICENSE_2018(1431),
        /**
         * @brief VD_US_FL_DRIVINGLICENSE_2010 UNITED STATES DL Florida 2010
         */
        VD_US_FL_DRIVINGLICENSE_2010(1440),
        /**
         * @brief VD_US_CA_DRIVINGLICENSE_2008 UNITED STATES DL California 2008
         */
        VD_US_CA_DRIVINGLICENSE_2008(1450),
        /**
         * @brief VD_US_RI_DRIVINGLICENSE_2008 UNITED STATES DL Rhode Island 2008
         */
        VD_US_RI_DRIVINGLICENSE_2008(1460),
        /**
         * @brief VD_US_WI_DRIVINGLICENSE_2012 UNITED STATES DL Wisconsin 2012
         */
        VD_US_WI_DRIVINGLICENSE_2012(1470),
        /**
         * @brief VD_US_MN_DRIVINGLICENSE_2004 UNITED STATES DL Minessota 2004
         */
        VD_US_MN_DRIVINGLICENSE_2004(1481),
        /**
         * @brief VD_US_MN_DRIVINGLICENSE_2018 UNITED STATES DL Minessota 2018
         */
        VD_US_MN_DRIVINGLICENSE_2018(1480),
        /**
         * @brief VD_PL_IDCARD_2019 POLAND ID Card 2019
         */
        VD_PL_IDCARD_2019(1490),
        /**
         * @brief VD_NZ_DRIVINGLICENSE_2007 New Zealand DL 2007
         */
        VD_NZ_DRIVINGLICENSE_2007(1500),
        /**
         * @brief VD_SE_DRIVINGLICENSE_2013 Sweden DL 2013
         */
        VD_SE_DRIVINGLICENSE_2013(1510),
        /**
         * @brief VD_PT_DRIVINGLICENSE_1999 Portugal DL 1999
         */
        VD_PT_DRIVINGLICENSE_1999(1520),
        /**
         * @brief VD_CA_NT_DRIVINGLICENSE_2005 Canada DL 2005
         */
        VD_CA_NT_DRIVINGLICENSE_2005(1530),
        /**
         * @brief VD_CA_NB_IDCARD_2020 Canada ID Card 2020
         */
        VD_CA_NB_IDCARD_2020(1540),
        /**
         * @brief VD_CA_NL_DRIVINGLICENSE_2017 Canada DL 2017
         */
        VD_CA_NL_DRIVINGLICENSE_2017(1540),
        /**
         * @brief VD_CA_BC_DRIVINGLICENSE_2013 Canada DL 2013
         */
        VD_CA_BC_DRIVINGLICENSE_2013(1550),
        /**
         * @brief VD_CA_BC_IDCARD_2009 Canada ID Card 2009
         */
        VD_CA_BC_IDCARD_2009(1551),
        /**
         * @brief VD_CA_BC_IDCARD_2013 CA ID Card 2013
         */
        VD_CA_BC_IDCARD_2013(1552),
        /**
         * @brief VD_CN_IDCARD_2004 China ID Card 2004
         */
        VD_CN_IDCARD_2004(1560),
        /**
         * @brief VD_BR_DRIVINGLICENSE_2017 Brazil DL 2017
         */
        VD_BR_DRIVINGLICENSE_2017(1581),
        /**
         * @brief VD_BR_DRIVINGLICENSE_2019 Brazil DL 2019
         */
        VD_BR_DRIVINGLICENSE_2019(1580),
        /**
         * @brief VD_BR_IDCARD_2014 Brazil ID 2014
         */
        VD_BR_IDCARD_2014(1582),
        /**
         * @brief VD_US_DE_DRIVINGLICENSE_2018 Unites States DL Delaware 2018
         */
        VD_US_DE_DRIVINGLICENSE_2018(1570),
        /**
         * @brief VD_US_KY_DRIVINGLICENSE_2019 Unites States DL Kentucky 2019
         */
        VD_US_KY_DRIVINGLICENSE_2019(1592),
        /**
         * @brief VD_US_KY_DRIVINGLICENSE_2012 Unites States DL Kentucky 2012
         */
        VD_US_KY_DRIVINGLICENSE_2012(1593),
        /**
         * @brief VD_US_NJ_DRIVINGLICENSE_2011 Unites States DL New Jersey 2011
         */
        VD_US_NJ_DRIVINGLICENSE_2011(1602),
        /**
         * @brief VD_US_OR_DRIVINGLICENSE_2018 Unites States DL Oregon 2018
         */
        VD_US_OR_DRIVINGLICENSE_2018(1612),
        /**
         * @brief VD_US_OR_DRIVINGLICENSE_2007 Unites States DL Oregon 2007
         */
        VD_US_OR_DRIVINGLICENSE_2007(1613),
        /**
         * @brief VD_US_ND_DRIVINGLICENSE_2018 Unites States DL North Dakota 2018
         */
        VD_US_ND_DRIVINGLICENSE_2018(1612),
        /**
         * @brief VD_US_ND_DRIVINGLICENSE_2006 Unites States DL North Dakota 2006
         */
        VD_US_ND_DRIVINGLICENSE_2006(1613),
        /**
         * @brief VD_PA_IDCARD_2010 Panama ID 2010
         */
        VD_PA_IDCARD_2010(1700),
        /**
         * @brief VD_MY_IDCARD_2012 Malaysia ID Card 2012
         */
        VD_MY_IDCARD_2012(1701),
        /**
         * @brief VD_DO_IDCARD_1998 Dominican Republic ID 1998
         */
        VD_DO_IDCARD_1998(1702),
        /**
         * @brief VD_DO_IDCARD_2014 Dominican Republic ID 2014
         */
        VD_DO_IDCARD_2014(1703),
        /**
         * @brief VD_US_IDCARD_MILITARYRS_1993 Unites States ID Military card 1993
         */
        VD_US_IDCARD_MILITARYRS_1993(1614),
        /**
         * @brief VD_US_IDCARD_MILITARYRT_1993 Unites States ID Military card 1993
         */
        VD_US_IDCARD_MILITARYRT_1993(1615),
        /**
         * @brief VD_US_IDCARD_MILITARYRR_1993 Unites States ID Military card 1993
         */
        VD_US_IDCARD_MILITARYRR_1993(1616),
        /**
         * @brief VD_PH_DRIVINGLICENSE_2017 Phillippines DL 2017
         */
        VD_PH_DRIVINGLICENSE_2017(1704),
        /**
         * @brief VD_PH_IDCARD_2011 Phillippines ID Card 2011
         */
        VD_PH_IDCARD_2011(1706),
        /**
         * @brief VD_PH_IDCARD_2015 Phillippines ID Card 2015
         */
        VD_PH_IDCARD_2015(1707),
        /**
         * @brief VD_PH_IDCARD_2016 Phillippines ID Card 2016
         */
        VD_PH_IDCARD_2016(1708),
        /**
         * @brief VD_PH_IDCARD_PO_2016 Phillippines ID Card 2016
         */
        VD_PH_IDCARD_PO_2016(1709),
        /**
         * @brief VD_SG_IDCARD_2011 SINGAPORE ID Card 2011
         */
        VD_SG_IDCARD_2011(1724),
        /**
         * @brief VD_IT_HEALTHCARD_2004 Italy Health Card 2004
         */
        VD_IT_HEALTHCARD_2004(1726),
        /**
         * @brief VD_CO_IDCARD_2020 COLOMBIA ID Card 2020
         */
        VD_CO_IDCARD_2020(1723),
        /**
         * @brief VD_US_RESIDENCEPERMIT_2017 UNITED STATES Residence Permit 2017
         */
        VD_US_RESIDENCEPERMIT_2017(1724),
        /**
         * @brief VD_NO_IDCARD_2020 NORWAY ID CARD 2020
         */
        VD_NO_IDCARD_2020(1730),
        /**
         * @brief VD_ES_IDCARD_2021 SPAIN ID CARD 2021
         */
        VD_ES_IDCARD_2021(1731),
        /**
         * @brief VD_ES_RESIDENCEPERMIT_2007 Spain RP 2007
         */
        VD_ES_RESIDENCEPERMIT_2007(1750),
        /**
         * @brief VD_AT_RESIDENCEPERMIT_2020 AUSTRIA RP 2020
         */
        VD_AT_RESIDENCEPERMIT_2020(1752),
        /**
         * @brief VD_RU_IDCARD_2007 RUSSIA ID Card 2007
         */
        VD_RU_IDCARD_2007(1732),
        /**
         * @brief VD_AT_IDCARD_2021 AT ID Card 2021
         */
        VD_AT_IDCARD_2021(1758),
        /**
         * fromInt matches these two, like every constant, by their number and not by their
         * position. Declaration order only starts to matter when a number is used by more than one
         * constant; see the static block below.
         */
        VD_XX_XX_XXXX(9000),
        /**
         * Keep a new constant's number unused by all other constants if fromInt is to return that
         * exact constant. A repeated number is resolved in favour of whichever constant is
         * declared first.
         */
        VD_XX_PASSPORT_YYYY(9001),

        /**
         * This lone semicolon ends the constant list. Every field, constructor and method of the
         * enum must come after it, and new constants must be inserted before it.
         */
        ;
        /**
         * The external document code, which is separate from Enum.ordinal(). It is private and
         * assigned only in the constructor, so each constant's number is fixed once the class is
         * loaded.
         */
        private int mValue;
        /**
         * Runs once per constant during class initialization, before any of the enum's other
         * static fields are set. Java forbids reading non-constant static fields of the enum from
         * here, which is why constants are registered in intToTypeMap by the static block and not
         * in this constructor. The argument is unrelated to declaration position: VD_MEXICO_IFE_C
         * has Enum.ordinal() 4 but is built with 5, and later constants such as
         * VD_US_ME_DRIVINGLICENSE_2011 (760) are declared ahead of smaller numbers such as 710.
         */
        private VDDocumentType(int value) {mValue = value;}
        /**
         * converts a VDDocumentType entry to its respective number
         * @return number of the VDDocumentType entry
         */
        public int getOrdinal() {return mValue; }
        /**
         * Must stay declared above the static block that fills it. Static initializers run top to
         * bottom, and the block reads this field. The map is written only while the class is being
         * initialized, which the JVM finishes before another thread can use the class. Concurrent
         * fromInt calls afterwards therefore only read a fully built map.
         */
        private static final Map<Integer, VDDocumentType> intToTypeMap = new HashMap<Integer, VDDocumentType>();
        static {
            // values() yields constants in declaration order, and a number already in the map
            // keeps its entry. When two constants share a number, fromInt therefore returns the
            // one declared first. With the numbers above, 511 gives
            // VD_US_LA_DRIVINGLICENSE_2014, 620 gives VD_US_NM_DRIVINGLICENSE_2016 and 860 gives
            // VD_US_NY_DRIVINGLICENSE_2017. 900 and 901 give the VD_US_UT constants, not
            // VD_MX_IDCARD_2013 and VD_MX_IDCARD_2014. 960 gives VD_US_VA_DRIVINGLICENSE_2018 and
            // 1540 gives VD_CA_NB_IDCARD_2020. 1612 and 1613 give the VD_US_OR constants, not
            // VD_US_ND, and 1724 gives VD_SG_IDCARD_2011. For the later constant of each pair,
            // fromInt(x.getOrdinal()) does not return x. Reordering the declarations changes which
            // constant of a pair wins.
            for (VDDocumentType type : VDDocumentType.values()) {
                // mValue is boxed to an Integer key. A repeated number is skipped without any
                // error or log.
                if (!intToTypeMap.containsKey(type.mValue))
                    intToTypeMap.put(type.mValue, type);
            }
        }
        /**
         * returns VDDocumentType entry for the respective number
         * @return VDDocumentType entry of the number given
         */
        public static VDDocumentType fromInt(int i) {
            // The int is boxed for the lookup, and a number with no entry yields null here.
            VDDocumentType type = intToTypeMap.get(i);
            // Any number not used by a constant maps to VD_ERROR_DOCUMENT, the same result as
            // passing 0 itself. Examples are 4, 8, 9, negative values and anything above the used
            // codes, so a caller cannot tell an unknown code from an explicit 0.
            if (type == null)
                return VD_ERROR_DOCUMENT;
            // Both branches return a constant, so fromInt never returns null.
            return type;
        }
        /**
         * values() builds a new array on every call, while this field is created once, after the
         * map, and shared. Only the reference is final: any caller can overwrite its elements, and
         * every other reader would see the change. Java allows this field and the values() method
         * to share a name.
         */
        public static final VDDocumentType[] values = VDDocumentType.values();
    }
}
