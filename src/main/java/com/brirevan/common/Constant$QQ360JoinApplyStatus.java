package com.brirevan.common;

public enum Constant$QQ360JoinApplyStatus {
  QQ360JoinApplyStatusUnknown(-1),
  QQ360JoinApplyStatusWating(0), //等待
  QQ360JoinApplyStatusAccept(1), //全部同意
  QQ360JoinApplyStatusReject(2), //全部拒绝
  QQ360JoinApplyStatusRevocation(3), //撤销
  QQ360JoinApplyStatusFirstReject(4), //老教师拒绝
  QQ360JoinApplyStatusFirstAccept(5); //老教师同意
  
  /**
   * The -1 default is always overwritten by the constructor. The value -1 belongs only to
   * QQ360JoinApplyStatusUnknown.
   */
  private int value=-1;
  private Constant$QQ360JoinApplyStatus(int value) {
  	this.value=value;
  }
  /**
   * Any code outside 0 to 5 maps to Unknown, not to a real status, so callers can detect bad
   * input.
   */
  public static Constant$QQ360JoinApplyStatus valueOf(int value){
    switch(value){
        case 0: return QQ360JoinApplyStatusWating;
        case 1: return QQ360JoinApplyStatusAccept;
        case 2: return QQ360JoinApplyStatusReject;
        case 3: return QQ360JoinApplyStatusRevocation;
        case 4: return QQ360JoinApplyStatusFirstReject;
        case 5: return QQ360JoinApplyStatusFirstAccept;
        default: return QQ360JoinApplyStatusUnknown;                      
    }
  }

  public int getValue() {
    return value;
  }
}
