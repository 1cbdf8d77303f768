/*
 * Lookup table that turns each QQ360LocalCacheType constant into a small case number. It is
 * indexed by the constant's ordinal, so code can switch on that number.
 */
package com.brirevan.common.utils;

import com.brirevan.common.Constant;

/**
 * 功能描述: 本地缓存类型的switch索引表
 */
class CacheTypeSwitchMap {
    /**
     * Sized to the enum's constant count at run time, and any slot not set below stays 0. For
     * example, the slot at QQ360LocalCacheTypeWork.ordinal() holds 6.
     */
    static final int[] SWITCH_MAP = new int[Constant.QQ360LocalCacheType.values().length];

    static {
        // Each assignment sits in its own try. A constant that is absent at run time raises
        // NoSuchFieldError, which leaves only its own slot at 0 without stopping the remaining
        // assignments or failing class initialisation.
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeAlbums.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeClassAlbums.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeClassMember.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeNotice.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTimetable.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeWork.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeRecipe.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeQQShow.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTeacher.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
