/*
 * briretix.thrift  -- a main file: `thrift --gen java` generates its types
 *
 * The types and services of Java package com.briretix.thrift.gen, except
 * the four in briretix_deps.thrift. The types kept as Java source come from
 * briretix_existing.thrift (include only, not regenerated without -r).
 *
 * The code only compares enum constants by identity / getValue() equality.
 */
namespace java com.briretix.thrift.gen

include "briretix_existing.thrift"

// ---------------------------------------------------------------- enums

// Login.java:243,245  productDetail.java:369,371  (`te.code == TErrorCode.X`)
enum TErrorCode {
  TUSERSERVICE_NO_SUCH_USER = 1,
  TUSERSERVICE_ORG_MISMATCH = 2,
  MALL_PRODUCT_OVER_BUY = 3,
  MALL_PRODUCT_SOLD_OUT = 4,
  ACCESS_TOKEN_INVALID = 5         // the access token was handed out by no login
}

// Login.java:215 UNKNOWN; forgetPwdFragment.java:91,92,116 STUDENT, TEACHER
enum TUserType {
  UNKNOWN = 0,
  STUDENT = 1,
  TEACHER = 2
}

// Login.java:217 TDeviceType.ANDROID
enum TDeviceType {
  ANDROID = 1
}

// qadetaillistAdapter.java:107 `detail.getType() == TQAType.QA_TYPE_ANSWER.getValue()`;
// values from p403recorder(_n).java: detail.type = 1 for a reply, 0 for a new question,
// quoteListFragment.java:146 detail.type = 1 for a quoted answer.
enum TQAType {
  QA_TYPE_QUESTION = 0,
  QA_TYPE_ANSWER = 1
}

// lessDetail.java:249 `xfiles.get(i).getType() == XFileType.ORG_FILE.getValue()`,
// else-branch reads XFile.videofile
enum XFileType {
  ORG_FILE = 0,
  VIDEO_FILE = 1                   // the else branch
}

// ---------------------------------------------------------------- exception

// Login.java:241-245, productDetail.java:367-371: `e instanceof TBriretixException`,
// public field `te.code` of type TErrorCode
exception TBriretixException {
  1: TErrorCode code
}

// ---------------------------------------------------------------- user

// Login.java:216 `new TLoginInfo(BriretixProp.getApp_ver(), "", TDeviceType.ANDROID, Build.MODEL)`
// -> all-fields constructor: declaration order and non-optional fields matter.
struct TLoginInfo {
  1: string appVersion,
  2: string deviceId,              // "" is passed
  3: TDeviceType deviceType,
  4: string deviceModel            // Build.MODEL
}

// Used: setEmail (modifyEmailFragment.java:67), setMobile (modifyPhoneFragment.java:68),
// setName (userFragmentHT.java:144), public field avatarUrl (userFragment.java:110,
// userFragmentHT.java:195). The other fields mirror TStudent and are what the
// App class needs for a teacher (app.getUserId() int, getToken(), getUserLoginName(),
// getSchool() shown in userFragmentT.java:45).
struct TTeacher {
  1: i32 myid,
  2: string loginName,
  3: string name,
  4: string email,
  5: string mobile,
  6: string school,
  7: string avatarUrl,
  8: string access_token
}

// Login.java:223 `app.setUserInfo((TUserTypeReturn) result)`, from which App
// exposes isTeacher()/getUserInfo() (TStudent or TTeacher).
struct TUserTypeReturn {
  1: TUserType userType,
  2: briretix_existing.TStudent student,
  3: TTeacher teacher
}

// ---------------------------------------------------------------- groups (classes)

struct TGroup {
  1: i32 myid,                     // p403recorder.java:811 public field; studentFragment.java:96 getMyid() -> int param
  2: string groupName,             // askClassAdapter.java:114, myClassAdapter.java:101, classCategoryAdapter.java:109
  3: string groupRemarks,          // myClassAdapter.java:104
  4: i32 teacherId,                // p403recorder.java:808 -> TQAThread.teacherId
  5: string teacherName,           // p403recorder.java:809, myClassAdapter.java:102
  6: string activeBegin,           // myClassAdapter.java:103 (string concat)
  7: string activeEnd,             // myClassAdapter.java:103
  8: i32 questionPerDay,           // ask.java:149, askClassAdapter.java:75, myClassAdapter.java:107
  9: i32 questionAskedToday,       // ask.java:149, myClassAdapter.java:108
  10: i32 questionTotal,           // ask.java:145, askClassAdapter.java:75, myClassAdapter.java:108
  11: i32 questionAskedTotal,      // ask.java:145, myClassAdapter.java:108
  12: string createAt              // classCategoryAdapter.java:70 compareTo
}

// ---------------------------------------------------------------- Q&A

struct TQAThread {
  1: i32 myid,                     // DataService.java:74 int subtraction as compare() result; qaDetail.java:77 (Integer) param
  2: i32 studentId,                // p403recorder.java:807 = getIntExtra(...)
  3: string studentName,           // answerAdapter.java:114, qadetaillistAdapter.java:112
  4: string studentAvatarUrl,      // qadetaillistAdapter.java:111, answerDetailFragment.java:122
  5: i32 teacherId,                // p403recorder.java:808
  6: string teacherName,           // p403recorder.java:809, qadetaillistAdapter.java:109
  7: string teacherAvatarUrl,      // qadetaillistAdapter.java:108
  8: i32 groupId,                  // p403recorder.java:811 = group.myid
  9: string topic,                 // p403recorder.java:810, qaDetail.java:52, answerAdapter.java:113
  10: i32 status,                  // Main.java:135 bit 1 / bit 4, qaDetail.java:116, DataService.java:131
  11: string createAt,             // answerDetailFragment.java:119
  12: string updateAt              // DataService.java:70,194 (String), answerAdapter.java:115
}

struct TQAThreadDetail {
  1: TQAThread qaThread,                      // p403recorder.java:683 public field; getQaThread() everywhere
  2: briretix_existing.TQADetail qaDetail,    // p403recorder.java:684 public field; answerDetailFragment.java:121
  3: i32 answerNum                            // p403recorder.java:682 = 0
}

// ---------------------------------------------------------------- messages

struct TMessage {
  1: i64 myid,                     // msgAdapter.java:54 setMyid(-1) chained, :96 getItemId, msgFragment.java:47 id -> (Long)
  // Java getter must be getFrom() (msgAdapter.java:124) but `from` is a reserved
  // word for the Thrift 0.17 compiler; capital `From` yields getFrom()/setFrom().
  2: string From,
  3: string content,               // msgAdapter.java:125
  4: string createAt               // msgAdapter.java:50,113,123 substring
}

// ---------------------------------------------------------------- org files / videos

struct TOrgFile {
  1: string fileName,              // lessDetail.java:295, 251
  2: string remoteName,            // lessDetail.java:296, 252
  3: i32 duration,                 // lessDetail.java:294, 250 (/60, %60)
  4: string createdBy              // lessDetail.java:304
}

struct TOrgFileGroup {
  1: i32 myid,                     // lesslistAdapter.java:166 array index %3; lessDetail.java:137 (Integer) param
  2: string groupName,             // lessDetail.java:91, lesslistAdapter.java:156
  3: string groupRemarks,          // lessDetail.java:289
  4: string cover_image,           // lessDetail.java:92, lesslistAdapter.java:148
  5: i32 fileCount,                // lessDetail.java:97
  6: string org_name,              // lessDetail.java:98
  7: string createAt,              // lesslistAdapter.java:75
  8: string bindDate               // lesslistAdapter.java:75 TextUtils.isEmpty
}

struct TVideoFile {
  1: string title,                 // lessDetail.java:121,231, lesslistAdapter.java:157
  2: string video_description,     // lessDetail.java:225
  3: string thumbnail_url,         // lessDetail.java:122, lesslistAdapter.java:149
  4: i32 duration,                 // lessDetail.java:230
  5: string _3rd_party_id,         // lessDetail.java:232 get_3rd_party_id()
  6: string createAt,              // lesslistAdapter.java:79
  7: string bindDate               // lesslistAdapter.java:79
}

struct TVideoFileGroup {
  1: i32 myid,                     // lesslistAdapter.java:167 array index; lessDetail.java:189 (Integer) param
  2: string groupName,
  3: string groupRemarks,
  4: string cover_image,
  5: i32 fileCount,
  6: string org_name,
  7: string createAt,
  8: string bindDate
}

struct TVideoFileResult {
  1: list<TVideoFile> video_list   // lessFragment.java:285
}

struct VideofileGroupTotalAndList {
  1: list<TVideoFileGroup> videofilegroupList   // lessFragment.java:86
}

// ---------------------------------------------------------------- xfiles

struct XFile {
  1: i32 type,                     // lessDetail.java:249 compared with XFileType.ORG_FILE.getValue() (so i32, not the enum)
  2: TOrgFile orgfile,             // lessDetail.java:250 public field
  3: TVideoFile videofile          // lessDetail.java:254 public field
}

struct XFileGroup {
  1: string myid,                  // lessDetail.java:163 -> DynamicClient casts (String)params[1]
  2: string groupName,             // lessDetail.java:111
  3: string groupRemarks,          // lessDetail.java:244
  4: string cover_image,           // lessDetail.java:112
  5: i32 fileCount,                // lessDetail.java:117
  6: string org_name,              // lessDetail.java:118
  7: i64 createAt,                 // lesslistAdapter.java:81 TimeUtil.format(long?, ...)
  8: i64 bindDate                  // lesslistAdapter.java:81 `0l == getBindDate()`
}

struct XFileGroupTotalAndList {
  1: list<XFileGroup> filegroupList   // lessFragment.java:98
}

// ---------------------------------------------------------------- assignments

struct TAssignmentFile {
  1: i32 myid,                     // assDetailListAdapter.java:116 array index %3
  2: string fileName,              // assDetailListAdapter.java:124, assDetailFragment.java:50
  3: string remoteName,            // assDetailFragment.java:51
  4: string thumbnailUrl,          // assDetailListAdapter.java:112
  5: string updateAt               // assDetailListAdapter.java:50 compareTo
}

// ---------------------------------------------------------------- services
// Every method declares TBriretixException so that a server-side TBriretixException
// reaches callback.error() as itself (required by Login.java and productDetail.java).

// URL /briretix/thrift/qa  (DynamicClient codes 0..4, QAClient)
service TQAService {
  list<TQAThreadDetail> getThreadDetailInc(1: string time, 2: i32 count, 3: string token)
      throws (1: TBriretixException e),
  list<briretix_existing.TQADetail> getQADetailByThreadId(1: i32 threadId, 2: string token)
      throws (1: TBriretixException e),
  TQAThreadDetail createQADetailAndQAThread(1: TQAThreadDetail threadDetail, 2: string token)
      throws (1: TBriretixException e),
  bool updateThreadStauts(1: i32 threadId, 2: i32 status, 3: string token)
      throws (1: TBriretixException e),
  briretix_existing.TQADetail createQADetail(1: briretix_existing.TQADetail detail, 2: string token)
      throws (1: TBriretixException e)
}

// URL /briretix/thrift/orgfilegroup  (codes 0x1008, 0x1009, 0x100A, 0x100B, 0x100C)
service TOrgFileGroupService {
  list<TOrgFileGroup> getOrgFileGroupByUser(1: string token)
      throws (1: TBriretixException e),
  list<TOrgFile> getOrgFilesByOrgFileGroupId(1: i32 groupId, 2: string token)
      throws (1: TBriretixException e),
  TVideoFileResult getUserBoughtVideo(1: string token, 2: string keyword, 3: string orderBy,
                                      4: i32 page, 5: i32 pageSize)
      throws (1: TBriretixException e),
  VideofileGroupTotalAndList paged_getBoughtVideoFileGroupXX(1: string token, 2: string keyword,
                                                             3: i32 offset, 4: i32 limit)
      throws (1: TBriretixException e),
  list<TVideoFile> getVideoFilesByGroupId(1: string token, 2: i32 groupId)
      throws (1: TBriretixException e)
}

// URL /briretix/thrift/file  (code 0x3001)
service TFileService {
  string uploadFileToDir(1: string ext, 2: string dir, 3: binary data, 4: string token)
      throws (1: TBriretixException e)
}

// URL /briretix/thrift/user  (codes 0x4000..0x4006)
service TUserServiceM {
  TUserTypeReturn strictLogin(1: string loginName, 2: string pwdMd5, 3: TUserType userType,
                              4: TLoginInfo loginInfo, 5: i32 orgId)
      throws (1: TBriretixException e),
  briretix_existing.TStudent student_doUpdate(1: briretix_existing.TStudent student, 2: string token)
      throws (1: TBriretixException e),
  bool student_updatepassword(1: i32 myid, 2: string newPwdMd5, 3: string token)
      throws (1: TBriretixException e),
  bool reset_password(1: TUserType userType, 2: string loginName, 3: string email, 4: string lang)
      throws (1: TBriretixException e),
  bool bind_device(1: string deviceToken, 2: string token)
      throws (1: TBriretixException e),
  TTeacher teacher_doUpdate(1: TTeacher teacher, 2: string token)
      throws (1: TBriretixException e),
  bool teacher_updatepassword(1: i32 myid, 2: string newPwdMd5, 3: string token)
      throws (1: TBriretixException e)
}

// URL /briretix/thrift/group  (codes 0x2001..0x2003)
service TGroupServiceM {
  list<TGroup> getGroupByStudent(1: i32 studentId, 2: string token)
      throws (1: TBriretixException e),
  list<TGroup> getGroupByTeacher(1: i32 teacherId, 2: string token)
      throws (1: TBriretixException e),
  list<briretix_existing.TStudent> getStudentByGroup(1: i32 groupId, 2: string token)
      throws (1: TBriretixException e)
}

// URL /briretix/thrift/message  (codes 0x5001, 0x5002)
service TMessageService {
  list<TMessage> getInBoxMessageIncByMaxId(1: i64 maxId, 2: i32 count, 3: string token)
      throws (1: TBriretixException e),
  bool delInBoxMessage(1: i64 messageId, 2: string token)
      throws (1: TBriretixException e)
}

// URL /briretix/thrift/assignmentfilegroup  (codes 0x6001, 0x6002)
service TAssignmentFileGroupService {
  list<briretix_existing.TAssignmentFileGroup> getAssignmentFileGroupByUser(1: string token)
      throws (1: TBriretixException e),
  list<TAssignmentFile> getAssignmentFilesByGroupId(1: i32 groupId, 2: string token)
      throws (1: TBriretixException e)
}

// URL /briretix/thrift/xfilegroup  (codes 0x7000, 0x7001)
service XFileGroupService {
  XFileGroupTotalAndList getXFileGroupByStudent(1: string token, 2: string keyword,
                                                3: i32 offset, 4: i32 limit)
      throws (1: TBriretixException e),
  list<XFile> getXFileByGroup(1: string token, 2: string groupId)
      throws (1: TBriretixException e)
}
