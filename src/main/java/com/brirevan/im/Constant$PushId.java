package com.brirevan.im;

public class Constant$PushId {
    public static final String PUBLIC_ACCOUNT_NOTICE = "40001001" + Constant.USER_SUFFIX;// 通知公告
    public static final String PUBLIC_ACCOUNT_CLASSALBUMS = "40001002" + Constant.USER_SUFFIX;// 班级圈
    public static final String PUBLIC_ACCOUNT_TIMETABLE = "40001003" + Constant.USER_SUFFIX;// 课程表
    public static final String PUBLIC_ACCOUNT_ATTANCE = "40001004" + Constant.USER_SUFFIX;// 考勤
    public static final String PUBLIC_ACCOUNT_PERFOMANCE = "40001005" + Constant.USER_SUFFIX;// 成绩
    public static final String PUBLIC_ACCOUNT_RECIPE = "40001006" + Constant.USER_SUFFIX;// 食谱
    public static final String PUBLIC_ACCOUNT_JOIN_APPLY = "40001007" + Constant.USER_SUFFIX;// 入园申请
    public static final String PUBLIC_ACCOUNT_WORK = "40001008" + Constant.USER_SUFFIX;// 作业
    public static final String PUBLIC_ACCOUNT_CLASS_MEMBER = "99999999" + Constant.USER_SUFFIX;// 整个班级成员群的id
}
