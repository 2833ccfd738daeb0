/*
 * Launches each screen of the app from a caller Activity by building an explicit Intent for one
 * target class, copying any arguments into extras under keys from IntentConstant, and starting it.
 * Most methods use startActivity and leave the caller running beneath the new screen. The
 * colleague picker, the person picker and the notice detail use startActivityForResult with codes
 * from IntentRequestCode, so the calling Activity receives the answer in its own onActivityResult.
 * A receiving screen must read each extra with the same key and the same value type written here,
 * or it gets null.
 */
package com.galvavia.school.sys;

import android.app.Activity;
import android.content.Intent;

import com.galvavia.school.HomeActivity;
import com.galvavia.school.LoginActivity;
import com.galvavia.school.activity.AccessoryActivity;
import com.galvavia.school.activity.AttendAbnormalDetailActivity;
import com.galvavia.school.activity.AttendClassDetailActivity;
import com.galvavia.school.activity.AttendDetailActivity;
import com.galvavia.school.activity.AttendHomeActivity;
import com.galvavia.school.activity.AttendStudentHistoryActivity;
import com.galvavia.school.activity.AttendhistoryActivity;
import com.galvavia.school.activity.ChooseColleagueActivity;
import com.galvavia.school.activity.ChoosePersonActivity;
import com.galvavia.school.activity.DocumentDetailActivity;
import com.galvavia.school.activity.DocumentDisposeActivity;
import com.galvavia.school.activity.DocumentFileActivity;
import com.galvavia.school.activity.DocumentListActivity;
import com.galvavia.school.activity.DocumentUnProcessListActivity;
import com.galvavia.school.activity.NoticeAddActivity;
import com.galvavia.school.activity.NoticeDetailActivity;
import com.galvavia.school.activity.NoticeListActivity;
import com.galvavia.school.activity.NoticeUnLockListActivity;
import com.galvavia.school.activity.SendMsgActivity;
import com.galvavia.school.activity.UpdatePasswordActivity;
import com.galvavia.school.activity.WageDetailActivity;
import com.galvavia.school.activity.WageListActivity;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.bean.InformAnnouncementInfo;
import com.galvavia.school.bean.WageInfo;

/**
 * 统一管理页面跳转
 */
public class ActivityNav {

    /**
     * No Intent flags are set and the caller is not finished, so pressing back from the login
     * screen returns to the screen that launched it unless the caller finishes itself.
     */
    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * This also adds no flags, so any screens already on the back stack stay there beneath the
     * home screen.
     */
    public static void startHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }

    public static void startSendMsgActivity(Activity activity) {
        Intent intent = new Intent(activity, SendMsgActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shares REQUEST_CHOOSE_PERSON (2001) with startChoosePersonActivity, so a screen that opens
     * both pickers cannot tell from the request code which one replied and must track that itself.
     */
    public static void startChooseCollleagueActivity(Activity activity){
        Intent intent=new Intent(activity,ChooseColleagueActivity.class);
        // Because the request is made on the Activity, the result goes to that Activity's
        // onActivityResult, not to any Fragment it hosts.
        activity.startActivityForResult(intent,IntentRequestCode.REQUEST_CHOOSE_PERSON);
    }

    public static void startChoosePersonActivity(Activity activity){
        Intent intent=new Intent(activity,ChoosePersonActivity.class);
        activity.startActivityForResult(intent,IntentRequestCode.REQUEST_CHOOSE_PERSON);
    }

    public static void startAccessoryActivity(Activity activity, String loadUrl, String downUrl, String downloadFileName){
        Intent intent=new Intent(activity,AccessoryActivity.class);
        // All three strings are stored as given; a null argument becomes a null extra, which the
        // accessory screen reads back as null.
        intent.putExtra(IntentConstant.LOAD_URL,loadUrl);
        intent.putExtra(IntentConstant.DOWNLOAD_URL,downUrl);
        intent.putExtra(IntentConstant.DOWNLOAD_FILE_NAME,downloadFileName);
        activity.startActivity(intent);
    }

    public static void startDocumentListActivity(Activity activity){
        Intent intent=new Intent(activity,DocumentListActivity.class);
        activity.startActivity(intent);
    }

    public static void startDocumentUnProcessListActivity(Activity activity){
        Intent intent=new Intent(activity,DocumentUnProcessListActivity.class);
        activity.startActivity(intent);
    }
    public static void startDocumentDetailActivity(Activity activity, DocumentInfo docDetail){
        Intent intent=new Intent(activity,DocumentDetailActivity.class);
        // The same DOCUMENT_DETAIL key carries the DocumentInfo to the detail, file and dispose
        // screens, so all three read one bean type under one key.
        intent.putExtra(IntentConstant.DOCUMENT_DETAIL,docDetail);
        activity.startActivity(intent);
    }

    public static void startDocumentFileActivity(Activity activity, DocumentInfo docDetail){
        Intent intent=new Intent(activity,DocumentFileActivity.class);
        intent.putExtra(IntentConstant.DOCUMENT_DETAIL,docDetail);
        activity.startActivity(intent);
    }

    public static void startDocumentDisposeActivity(Activity activity, DocumentInfo docDetail){
        Intent intent=new Intent(activity,DocumentDisposeActivity.class);
        intent.putExtra(IntentConstant.DOCUMENT_DETAIL,docDetail);
        activity.startActivity(intent);
    }

    public static void startNoticeListActivity(Activity activity){
        Intent intent=new Intent(activity,NoticeListActivity.class);
        activity.startActivity(intent);
    }

    public static void startNoticeUnLookListActivity(Activity activity){
        Intent intent=new Intent(activity,NoticeUnLockListActivity.class);
        activity.startActivity(intent);
    }

    public static void startNoticeDetailActivity(Activity activity, InformAnnouncementInfo info){
        Intent intent=new Intent(activity,NoticeDetailActivity.class);
        // The notice is passed under ANNOUCEMENT_INFO, and request code 1201 (REQUEST_NOTICE_LOOK)
        // lets the caller recognise the return from this screen in onActivityResult.
        intent.putExtra(IntentConstant.ANNOUCEMENT_INFO,info);
        activity.startActivityForResult(intent,IntentRequestCode.REQUEST_NOTICE_LOOK);
    }

    public static void startNoticeAddActivity(Activity activity){
        Intent intent=new Intent(activity,NoticeAddActivity.class);
        // Uses plain startActivity, so no result comes back to the caller when a notice is added.
        activity.startActivity(intent);
    }

    public static void startWageListActivity(Activity activity){
        Intent intent=new Intent(activity,WageListActivity.class);
        activity.startActivity(intent);
    }

    /**工资详情*/
    public static void startWageDetailActivity(Activity activity, WageInfo wageInfo) {
        Intent intent = new Intent(activity, WageDetailActivity.class);
        // Stored under WAGE_INFO ("wageInfo"), and the detail screen must read it back with that
        // key.
        intent.putExtra(IntentConstant.WAGE_INFO, wageInfo);
        activity.startActivity(intent);
    }

    public static void startUpdatePwdActivity(Activity activity){
        Intent intent=new Intent(activity,UpdatePasswordActivity.class);
        activity.startActivity(intent);
    }

    //进入考勤首页
    public static void startAttendHomeActivity(Activity activity) {
        // Like the other attendance launchers except the student history one, this passes no
        // extras, so the target screen opens with nothing from the caller.
        Intent intent = new Intent(activity, AttendHomeActivity.class);
        activity.startActivity(intent);
    }

    //进入考勤详情
    public static void startAttendDetialActivity(Activity activity) {
        Intent intent = new Intent(activity, AttendDetailActivity.class);
        activity.startActivity(intent);
    }

    //进入考勤历史
    public static void startAttendHistoryActivity(Activity activity) {
        Intent intent = new Intent(activity, AttendhistoryActivity.class);
        activity.startActivity(intent);
    }

    //进入异常考勤详情
    public static void startAttendAbnormalDetailActivity(Activity activity) {
        Intent intent = new Intent(activity, AttendAbnormalDetailActivity.class);
        activity.startActivity(intent);
    }

    //进入班级考勤详情
    public static void startAttendClassDetailActivity(Activity activity) {
        Intent intent = new Intent(activity, AttendClassDetailActivity.class);
        activity.startActivity(intent);
    }

    //进入历史记录
    public static void startAttendStudentHistoryActivity(Activity activity, String studentName) {
        Intent intent = new Intent(activity, AttendStudentHistoryActivity.class);
        // The student name travels as a plain String under STUDENT_NAME, and a null name is passed
        // through unchanged.
        intent.putExtra(IntentConstant.STUDENT_NAME, studentName);
        activity.startActivity(intent);
    }

}
