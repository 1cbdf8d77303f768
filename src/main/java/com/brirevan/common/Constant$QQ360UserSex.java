package com.brirevan.common;

/**
 * Despite the Role in their names, these constants describe sex.
 */
public enum Constant$QQ360UserSex {
  QQ360UserRoleFeMale(0), //0 女
  QQ360UserRoleMale(1);   //1 男
  private int value;
  private Constant$QQ360UserSex(int value){
  	this.value=value;
  }
    public static Constant$QQ360UserSex valueOf(int value){
    switch(value){
        case 0: return QQ360UserRoleFeMale;
        case 1: return QQ360UserRoleMale;
        // Any unknown code is read as female.
        default: return QQ360UserRoleFeMale;
    }
  }
  public int value(){
    return this.value;
  }
}
