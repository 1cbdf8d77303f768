package com.brirevan.common;

public enum Constant$QQ360AblumsLikeStatus {
	QQ360AblumsLikeStatusUnlike(0),//未喜欢
	QQ360AblumsLikeStatusliked(1),//已喜欢
;
	private int value;
	private Constant$QQ360AblumsLikeStatus(int value){
		this.value = value;	
	}
    /**
     * An unknown code is treated as not liked.
     */
    public static Constant$QQ360AblumsLikeStatus valueOf(int value){
        switch(value){
            case 0: return QQ360AblumsLikeStatusUnlike;
            case 1: return QQ360AblumsLikeStatusliked;
                default: return QQ360AblumsLikeStatusUnlike;                      
        }
    }
    public int value(){
        return this.value;
    }
}
