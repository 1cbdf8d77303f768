package com.brirevan.common;

public enum Constant$QQ360SchoolType {
  QQ360SchoolTypeKindergarten(0),
  QQ360SchoolTypePrimarySchool(1);
  
  private int value;
  private Constant$QQ360SchoolType(int value) {
  	this.value=value;
  }
  public static Constant$QQ360SchoolType valueOf(int value){
    switch(value){
        case 0: return QQ360SchoolTypeKindergarten;
        case 1: return QQ360SchoolTypePrimarySchool;
        // Any unknown code is read as kindergarten.
        default: return QQ360SchoolTypeKindergarten;
    }
  }
  public int value(){
    return this.value;
  }   
}
