package com.brirevan.common;

public enum Constant$QQ360UserRole {
  QQ360UserRoleChildren(0),//小朋友                            
  QQ360UserRoleFather(1),//爸爸
  QQ360UserRoleMother(2),//妈妈
  QQ360UserRoleTeacher(3),//老师                     
  QQ360UserRoleYeye(4),//爷爷 
  QQ360UserRoleNainai(5),//奶奶                      
  QQ360UserRoleWaigong(6),//外公 
  QQ360UserRoleWaipo(7),//外婆                   
  QQ360UserRoleAyi(8),//阿姨 
  QQ360UserRoleShushu(9),//叔叔
  
  ;
  private int value;
  private Constant$QQ360UserRole(int value) {
  	
  	this.value=value;
  }
  /**
   * Codes 0 to 9 map one-to-one. Note that 0 is the child role, not a default.
   */
  public static Constant$QQ360UserRole valueOf(int value){
    switch(value){
        case 0: return QQ360UserRoleChildren;
        case 1: return QQ360UserRoleFather;
        case 2: return QQ360UserRoleMother;
        case 3: return QQ360UserRoleTeacher;
        case 4: return QQ360UserRoleYeye;
        case 5: return QQ360UserRoleNainai;
        case 6: return QQ360UserRoleWaigong;
        case 7: return QQ360UserRoleWaipo;
        case 8: return QQ360UserRoleAyi;
        case 9: return QQ360UserRoleShushu;
        // Any unknown code falls back to the mother role, not to the child role at code 0.
        default: return QQ360UserRoleMother;
    }
  }
  public int value(){
    return this.value;
  }
}
