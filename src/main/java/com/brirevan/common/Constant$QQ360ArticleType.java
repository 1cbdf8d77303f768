package com.brirevan.common;

/**
 * Codes start at 2 and are not in declaration order, so ordinal() never equals the code. Use
 * value() instead.
 */
public enum Constant$QQ360ArticleType {
	QQ360ArticleTypeNotice(3),//班级通知
	QQ360ArticleTypeTimetable(5),//课程表;
	QQ360ArticleTypePerformance(2),//宝贝表现
	QQ360ArticleTypeWork(4),//班级作业
	QQ360ArticleTypeRecipe(6),//食谱
;
	private int value;
	private Constant$QQ360ArticleType(int value){
		this.value = value;	
	}
    public static Constant$QQ360ArticleType valueOf(int value){
        switch(value){
            case 2: return QQ360ArticleTypePerformance;
            case 3: return QQ360ArticleTypeNotice;
            case 4: return QQ360ArticleTypeWork;
            case 5: return QQ360ArticleTypeTimetable;
            case 6: return QQ360ArticleTypeRecipe;
                // Any unknown code, including 0 and 1, is read as a class notice.
                default: return QQ360ArticleTypeNotice;                      
        }
    }
    public int value(){
        return this.value;
    }
}
