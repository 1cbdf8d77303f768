package com.brirevan.common;

public enum Constant$QQ360AblumsProperty {
	QQ360AblumsPropertyOpen(0),//公开
	QQ360AblumsPropertyUnOpen(1),//不公开;

;
	private int value;
	private Constant$QQ360AblumsProperty(int value){
		this.value = value;	
	}
    public static Constant$QQ360AblumsProperty valueOf(int value){
        switch(value){
            case 0: return QQ360AblumsPropertyOpen;
            case 1: return QQ360AblumsPropertyUnOpen;
                // Any unknown code is read as not public.
                default: return QQ360AblumsPropertyUnOpen;                      
        }
    }
    public int value(){
        return this.value;
    }
}
