package com.brirevan.common;

/**
 * There are no explicit codes here, so ordinal() follows declaration order. Inserting or
 * reordering entries changes those numbers.
 */
public enum Constant$QQ360LocalCacheType {
  QQ360LocalCacheTypeAlbums, //相册
  QQ360LocalCacheTypeClassAlbums, //班级相册
  QQ360LocalCacheTypeNotice, //通知
  QQ360LocalCacheTypeTimetable, //课表
  QQ360LocalCacheTypeWork, //作业
  QQ360LocalCacheTypeRecipe, //食谱
  QQ360LocalCacheTypeClassMember, //班级成员
  QQ360LocalCacheTypeTeacher, //老师离线
  QQ360LocalCacheTypeQQShow,//QQshow离线缓存
}
