/*
 * Holds one student record as a Thrift struct of 33 numbered fields and converts it to and from
 * Thrift protocols, either as a field-tagged stream or as a compact tuple led by a presence
 * bitmap. Six primitive fields record whether they were set in one shared bit byte, while the
 * string, enum and nested-struct fields count as set whenever they are non-null. The read and
 * write methods look up a scheme factory by the protocol's scheme class and hand the struct to a
 * fresh standard or tuple scheme object. Java serialization is routed through the same write and
 * read using the compact protocol. The _Fields enum ties each field id to its name and drives
 * generic field access, presence checks and the metadata map.
 */
package com.briretix.thrift.gen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase so generic Thrift code can drive it through _Fields without knowing the
 * concrete fields. Equality and ordering are both defined field by field in id order further down,
 * but they use different presence rules for the primitive fields, so read both before relying on
 * either.
 */
public class TStudent implements TBase<TStudent, TStudent._Fields>, Serializable, Cloneable, Comparable<TStudent> {
   /**
    * Struct descriptor passed to writeStructBegin at the start of each standard-scheme encoding.
    * Protocols that record struct names take the name from here.
    */
   private static final TStruct STRUCT_DESC = new TStruct("TStudent");
   /**
    * Each TField below pairs a wire name, a wire type and a numeric id. The standard writer emits
    * these exact descriptors, and the standard reader matches on id and type, so an id or type
    * here must stay in step with the switch in TStudentStandardScheme.read, the tuple bit
    * positions and the ids in _Fields.
    */
   private static final TField MYID_FIELD_DESC = new TField("myid", TType.I32, (short)1);
   private static final TField STUDENT_NUMBER_FIELD_DESC = new TField("studentNumber", TType.STRING, (short)2);
   private static final TField LOGIN_NAME_FIELD_DESC = new TField("loginName", TType.STRING, (short)3);
   private static final TField PASSWORD_FIELD_DESC = new TField("password", TType.STRING, (short)4);
   private static final TField EMAIL_FIELD_DESC = new TField("email", TType.STRING, (short)5);
   private static final TField MOBILE_FIELD_DESC = new TField("mobile", TType.STRING, (short)6);
   private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)7);
   private static final TField COUNTRY_FIELD_DESC = new TField("country", TType.STRING, (short)8);
   private static final TField STATE_FIELD_DESC = new TField("state", TType.STRING, (short)9);
   private static final TField CITY_FIELD_DESC = new TField("city", TType.STRING, (short)10);
   private static final TField SCHOOL_FIELD_DESC = new TField("school", TType.STRING, (short)11);
   private static final TField SIGNATURE_FIELD_DESC = new TField("signature", TType.STRING, (short)12);
   private static final TField PROFILE_FIELD_DESC = new TField("profile", TType.STRING, (short)13);
   private static final TField AVATAR_URL_FIELD_DESC = new TField("avatarUrl", TType.STRING, (short)14);
   private static final TField CREATE_AT_FIELD_DESC = new TField("createAt", TType.STRING, (short)15);
   private static final TField UPDATE_AT_FIELD_DESC = new TField("updateAt", TType.STRING, (short)16);
   private static final TField USER_LEVEL_FIELD_DESC = new TField("userLevel", TType.I32, (short)17);
   /**
    * active travels as BOOL and sex, further down, as BYTE. The reader accepts a field only when
    * the incoming type equals the one declared here; any other type under the same id is skipped
    * rather than converted.
    */
   private static final TField ACTIVE_FIELD_DESC = new TField("active", TType.BOOL, (short)18);
   private static final TField ORG_ID_FIELD_DESC = new TField("org_id", TType.I32, (short)19);
   private static final TField ACCESS_TOKEN_FIELD_DESC = new TField("access_token", TType.STRING, (short)20);
   /**
    * myrole, creditStatus and laizi are declared as I32 because enum values cross the wire as
    * their integer getValue(), not as names, and come back through each enum's findByValue.
    */
   private static final TField MYROLE_FIELD_DESC = new TField("myrole", TType.I32, (short)21);
   private static final TField ACTIVE_UNTIL_FIELD_DESC = new TField("activeUntil", TType.STRING, (short)22);
   private static final TField LAST_LOGIN_FIELD_DESC = new TField("lastLogin", TType.STRING, (short)23);
   private static final TField VALID_TIME_INTERVAL_FIELD_DESC = new TField("validTimeInterval", TType.I32, (short)24);
   private static final TField LOCATION_CODE_FIELD_DESC = new TField("locationCode", TType.STRING, (short)25);
   private static final TField CREDIT_STATUS_FIELD_DESC = new TField("creditStatus", TType.I32, (short)26);
   private static final TField LOGO_NAME_FIELD_DESC = new TField("logoName", TType.STRING, (short)27);
   private static final TField ORG_NAME_FIELD_DESC = new TField("orgName", TType.STRING, (short)28);
   private static final TField SEX_FIELD_DESC = new TField("sex", TType.BYTE, (short)29);
   private static final TField BZ_FIELD_DESC = new TField("bz", TType.STRING, (short)30);
   private static final TField LAIZI_FIELD_DESC = new TField("laizi", TType.I32, (short)31);
   /**
    * cur_class is the only STRUCT-typed field; its contents are written and read by TClassDef
    * itself between this field's header and its field end.
    */
   private static final TField CUR_CLASS_FIELD_DESC = new TField("cur_class", TType.STRUCT, (short)32);
   private static final TField EXT_DATA_FIELD_DESC = new TField("ext_data", TType.STRING, (short)33);
   /**
    * Bit positions inside __isset_bitfield for the six primitive fields. Six bits fit in the byte;
    * a ninth primitive would need a wider bitfield.
    */
   private static final int __MYID_ISSET_ID = 0;
   private static final int __USERLEVEL_ISSET_ID = 1;
   private static final int __ACTIVE_ISSET_ID = 2;
   private static final int __ORG_ID_ISSET_ID = 3;
   private static final int __VALIDTIMEINTERVAL_ISSET_ID = 4;
   private static final int __SEX_ISSET_ID = 5;
   /**
    * Presence byte for the six primitive fields, which have no null to mean absent. Example: after
    * setMyid and setSex on a fresh instance, bits 0 and 5 are on, so the byte holds 1 + 32 = 33.
    * The copy constructor copies it whole, and readObject resets it to 0 before reading.
    */
   private byte __isset_bitfield = 0;
   /**
    * Fields are public, so code that assigns them directly bypasses the setters. For the
    * primitives that leaves the isset bit as it was, and the tuple writer then omits the value if
    * the bit is off, while the standard writer sends it anyway.
    */
   public int myid;
   /**
    * For String and the other reference fields, null means unset: isSetStudentNumber and its
    * siblings test only for non-null, and the standard writer omits a null field entirely.
    */
   public String studentNumber;
   public String loginName;
   public String password;
   public String email;
   public String mobile;
   public String name;
   public String country;
   public String state;
   public String city;
   public String school;
   public String signature;
   public String profile;
   public String avatarUrl;
   public String createAt;
   public String updateAt;
   public int userLevel;
   public boolean active;
   public int org_id;
   public String access_token;
   /**
    * Enum-typed; held as the enum constant in memory but encoded as its integer value, and decoded
    * back through TUSerRole.findByValue by both readers.
    */
   public TUSerRole myrole;
   public String activeUntil;
   public String lastLogin;
   public int validTimeInterval;
   public String locationCode;
   public TCreditStatus creditStatus;
   public String logoName;
   public String orgName;
   /**
    * Single signed byte, so values run from -128 to 127; its presence bit is position 5, the
    * highest one in use in the bitfield.
    */
   public byte sex;
   public String bz;
   public TStudentFrom laizi;
   /**
    * Nested struct. The copy constructor builds a new TClassDef from it instead of sharing the
    * reference, and validate delegates to it when it is non-null.
    */
   public TClassDef cur_class;
   public String ext_data;
   /**
    * Maps a scheme class to the factory for it. The static block fills it with exactly two
    * entries, StandardScheme and TupleScheme, and read and write consult it on every call; a
    * protocol reporting any other scheme class finds no entry.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * Read-only field-to-metadata view built in the static block; because it wraps an EnumMap,
    * iteration follows the declaration order of _Fields, which is field-id order.
    */
   public static final Map<TStudent._Fields, FieldMetaData> metaDataMap;

   /**
    * Leaves every reference field null and the bitfield at 0, so isSet reports false for all 33
    * fields; the primitive values start at the Java defaults of 0 or false.
    */
   public TStudent() {
   }

   /**
    * Assigns every field and marks all six primitives as set, so a 0 or false passed here still
    * counts as present. Reference arguments passed as null leave their fields unset, exactly as if
    * the setter had never been called.
    */
   public TStudent(
      int myid,
      String studentNumber,
      String loginName,
      String password,
      String email,
      String mobile,
      String name,
      String country,
      String state,
      String city,
      String school,
      String signature,
      String profile,
      String avatarUrl,
      String createAt,
      String updateAt,
      int userLevel,
      boolean active,
      int org_id,
      String access_token,
      TUSerRole myrole,
      String activeUntil,
      String lastLogin,
      int validTimeInterval,
      String locationCode,
      TCreditStatus creditStatus,
      String logoName,
      String orgName,
      byte sex,
      String bz,
      TStudentFrom laizi,
      TClassDef cur_class,
      String ext_data
   ) {
      // Chains to the no-argument constructor, which does nothing itself; the bitfield is already
      // 0 from its initialiser before the set calls below turn bits on.
      this();
      this.myid = myid;
      // Each primitive assignment is paired with its IsSet(true) call; without it the tuple writer
      // would leave that value out and compareTo would treat it as absent, even though the caller
      // supplied it.
      this.setMyidIsSet(true);
      this.studentNumber = studentNumber;
      this.loginName = loginName;
      this.password = password;
      this.email = email;
      this.mobile = mobile;
      this.name = name;
      this.country = country;
      this.state = state;
      this.city = city;
      this.school = school;
      this.signature = signature;
      this.profile = profile;
      this.avatarUrl = avatarUrl;
      this.createAt = createAt;
      this.updateAt = updateAt;
      this.userLevel = userLevel;
      this.setUserLevelIsSet(true);
      this.active = active;
      this.setActiveIsSet(true);
      this.org_id = org_id;
      this.setOrg_idIsSet(true);
      this.access_token = access_token;
      this.myrole = myrole;
      this.activeUntil = activeUntil;
      this.lastLogin = lastLogin;
      this.validTimeInterval = validTimeInterval;
      this.setValidTimeIntervalIsSet(true);
      this.locationCode = locationCode;
      this.creditStatus = creditStatus;
      this.logoName = logoName;
      this.orgName = orgName;
      this.sex = sex;
      this.setSexIsSet(true);
      this.bz = bz;
      this.laizi = laizi;
      this.cur_class = cur_class;
      this.ext_data = ext_data;
   }

   /**
    * Copy constructor behind deepCopy. Strings and enum constants are shared by reference, and
    * only cur_class gets a fresh TClassDef. Reference fields that are null in other stay null
    * here, and primitive values and their isset bits are carried over as they are, set or not.
    */
   public TStudent(TStudent other) {
      // Copying the whole byte at once carries all six presence bits, so isSetMyid,
      // isSetUserLevel, isSetActive, isSetOrg_id, isSetValidTimeInterval and isSetSex match the
      // source exactly.
      this.__isset_bitfield = other.__isset_bitfield;
      this.myid = other.myid;
      if (other.isSetStudentNumber()) {
         this.studentNumber = other.studentNumber;
      }

      if (other.isSetLoginName()) {
         this.loginName = other.loginName;
      }

      if (other.isSetPassword()) {
         this.password = other.password;
      }

      if (other.isSetEmail()) {
         this.email = other.email;
      }

      if (other.isSetMobile()) {
         this.mobile = other.mobile;
      }

      if (other.isSetName()) {
         this.name = other.name;
      }

      if (other.isSetCountry()) {
         this.country = other.country;
      }

      if (other.isSetState()) {
         this.state = other.state;
      }

      if (other.isSetCity()) {
         this.city = other.city;
      }

      if (other.isSetSchool()) {
         this.school = other.school;
      }

      if (other.isSetSignature()) {
         this.signature = other.signature;
      }

      if (other.isSetProfile()) {
         this.profile = other.profile;
      }

      if (other.isSetAvatarUrl()) {
         this.avatarUrl = other.avatarUrl;
      }

      if (other.isSetCreateAt()) {
         this.createAt = other.createAt;
      }

      if (other.isSetUpdateAt()) {
         this.updateAt = other.updateAt;
      }

      // Primitives are copied unconditionally; whether they count as present comes from the
      // bitfield copied at the top, not from these assignments.
      this.userLevel = other.userLevel;
      this.active = other.active;
      this.org_id = other.org_id;
      if (other.isSetAccess_token()) {
         this.access_token = other.access_token;
      }

      if (other.isSetMyrole()) {
         this.myrole = other.myrole;
      }

      if (other.isSetActiveUntil()) {
         this.activeUntil = other.activeUntil;
      }

      if (other.isSetLastLogin()) {
         this.lastLogin = other.lastLogin;
      }

      this.validTimeInterval = other.validTimeInterval;
      if (other.isSetLocationCode()) {
         this.locationCode = other.locationCode;
      }

      if (other.isSetCreditStatus()) {
         this.creditStatus = other.creditStatus;
      }

      if (other.isSetLogoName()) {
         this.logoName = other.logoName;
      }

      if (other.isSetOrgName()) {
         this.orgName = other.orgName;
      }

      this.sex = other.sex;
      if (other.isSetBz()) {
         this.bz = other.bz;
      }

      if (other.isSetLaizi()) {
         this.laizi = other.laizi;
      }

      if (other.isSetCur_class()) {
         // Builds a separate TClassDef so later changes to the copy's nested struct do not reach
         // the original, and the other way round.
         this.cur_class = new TClassDef(other.cur_class);
      }

      if (other.isSetExt_data()) {
         this.ext_data = other.ext_data;
      }
   }

   /**
    * Returns an independent TStudent through the copy constructor; see that constructor for which
    * parts are shared and which are rebuilt.
    */
   public TStudent deepCopy() {
      return new TStudent(this);
   }

   @Override
   public void clear() {
      // Clears each primitive's bit and zeroes its value, and nulls every reference field,
      // bringing the instance back to the same state as new TStudent(). Useful before reusing an
      // instance for read, which does not clear fields on its own.
      this.setMyidIsSet(false);
      this.myid = 0;
      this.studentNumber = null;
      this.loginName = null;
      this.password = null;
      this.email = null;
      this.mobile = null;
      this.name = null;
      this.country = null;
      this.state = null;
      this.city = null;
      this.school = null;
      this.signature = null;
      this.profile = null;
      this.avatarUrl = null;
      this.createAt = null;
      this.updateAt = null;
      this.setUserLevelIsSet(false);
      this.userLevel = 0;
      this.setActiveIsSet(false);
      this.active = false;
      this.setOrg_idIsSet(false);
      this.org_id = 0;
      this.access_token = null;
      this.myrole = null;
      this.activeUntil = null;
      this.lastLogin = null;
      this.setValidTimeIntervalIsSet(false);
      this.validTimeInterval = 0;
      this.locationCode = null;
      this.creditStatus = null;
      this.logoName = null;
      this.orgName = null;
      this.setSexIsSet(false);
      this.sex = 0;
      this.bz = null;
      this.laizi = null;
      this.cur_class = null;
      this.ext_data = null;
   }

   /**
    * Returns the stored number even when bit 0 is clear; a fresh or cleared instance gives 0, so
    * presence has to be asked through isSetMyid.
    */
   public int getMyid() {
      return this.myid;
   }

   /**
    * Chained setter: stores the value, turns on bit 0 and returns this, so calls can be strung
    * together. Example: new TStudent().setMyid(7).setUserLevel(2) leaves myid 7, userLevel 2 and
    * the bitfield at 1 + 2 = 3.
    */
   public TStudent setMyid(int myid) {
      this.myid = myid;
      this.setMyidIsSet(true);
      return this;
   }

   /**
    * Clears only bit 0; the stored myid keeps its old value. The standard writer still emits that
    * value because it writes myid without consulting the bit, while the tuple writer leaves it
    * out.
    */
   public void unsetMyid() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __MYID_ISSET_ID);
   }

   /**
    * Reads bit 0 through EncodingUtils.testBit; it becomes true through setMyid,
    * setMyidIsSet(true), the full constructor, the copy constructor from a set source, or a read
    * that found field 1 with type I32.
    */
   public boolean isSetMyid() {
      return EncodingUtils.testBit(this.__isset_bitfield, __MYID_ISSET_ID);
   }

   /**
    * Turns bit 0 on or off without touching myid itself; the setters, clear and both scheme
    * readers go through here.
    */
   public void setMyidIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __MYID_ISSET_ID, value);
   }

   public String getStudentNumber() {
      return this.studentNumber;
   }

   /**
    * Stores the reference as given; passing null has the same effect as unsetStudentNumber, since
    * presence is the non-null test.
    */
   public TStudent setStudentNumber(String studentNumber) {
      this.studentNumber = studentNumber;
      return this;
   }

   /**
    * Nulling the field is the whole of unsetting a reference field; there is no bit to clear,
    * unlike the primitives.
    */
   public void unsetStudentNumber() {
      this.studentNumber = null;
   }

   public boolean isSetStudentNumber() {
      return this.studentNumber != null;
   }

   /**
    * Only false has an effect: it nulls the field. true is accepted so the scheme readers can call
    * every IsSet method the same way after assigning, but for reference fields presence then rests
    * on the non-null value already stored.
    */
   public void setStudentNumberIsSet(boolean value) {
      if (!value) {
         this.studentNumber = null;
      }
   }

   public String getLoginName() {
      return this.loginName;
   }

   public TStudent setLoginName(String loginName) {
      this.loginName = loginName;
      return this;
   }

   public void unsetLoginName() {
      this.loginName = null;
   }

   public boolean isSetLoginName() {
      return this.loginName != null;
   }

   public void setLoginNameIsSet(boolean value) {
      if (!value) {
         this.loginName = null;
      }
   }

   public String getPassword() {
      return this.password;
   }

   public TStudent setPassword(String password) {
      this.password = password;
      return this;
   }

   public void unsetPassword() {
      this.password = null;
   }

   public boolean isSetPassword() {
      return this.password != null;
   }

   public void setPasswordIsSet(boolean value) {
      if (!value) {
         this.password = null;
      }
   }

   public String getEmail() {
      return this.email;
   }

   public TStudent setEmail(String email) {
      this.email = email;
      return this;
   }

   public void unsetEmail() {
      this.email = null;
   }

   public boolean isSetEmail() {
      return this.email != null;
   }

   public void setEmailIsSet(boolean value) {
      if (!value) {
         this.email = null;
      }
   }

   public String getMobile() {
      return this.mobile;
   }

   public TStudent setMobile(String mobile) {
      this.mobile = mobile;
      return this;
   }

   public void unsetMobile() {
      this.mobile = null;
   }

   public boolean isSetMobile() {
      return this.mobile != null;
   }

   public void setMobileIsSet(boolean value) {
      if (!value) {
         this.mobile = null;
      }
   }

   public String getName() {
      return this.name;
   }

   public TStudent setName(String name) {
      this.name = name;
      return this;
   }

   public void unsetName() {
      this.name = null;
   }

   public boolean isSetName() {
      return this.name != null;
   }

   public void setNameIsSet(boolean value) {
      if (!value) {
         this.name = null;
      }
   }

   public String getCountry() {
      return this.country;
   }

   public TStudent setCountry(String country) {
      this.country = country;
      return this;
   }

   public void unsetCountry() {
      this.country = null;
   }

   public boolean isSetCountry() {
      return this.country != null;
   }

   public void setCountryIsSet(boolean value) {
      if (!value) {
         this.country = null;
      }
   }

   public String getState() {
      return this.state;
   }

   public TStudent setState(String state) {
      this.state = state;
      return this;
   }

   public void unsetState() {
      this.state = null;
   }

   public boolean isSetState() {
      return this.state != null;
   }

   public void setStateIsSet(boolean value) {
      if (!value) {
         this.state = null;
      }
   }

   public String getCity() {
      return this.city;
   }

   public TStudent setCity(String city) {
      this.city = city;
      return this;
   }

   public void unsetCity() {
      this.city = null;
   }

   public boolean isSetCity() {
      return this.city != null;
   }

   public void setCityIsSet(boolean value) {
      if (!value) {
         this.city = null;
      }
   }

   public String getSchool() {
      return this.school;
   }

   public TStudent setSchool(String school) {
      this.school = school;
      return this;
   }

   public void unsetSchool() {
      this.school = null;
   }

   public boolean isSetSchool() {
      return this.school != null;
   }

   public void setSchoolIsSet(boolean value) {
      if (!value) {
         this.school = null;
      }
   }

   public String getSignature() {
      return this.signature;
   }

   public TStudent setSignature(String signature) {
      this.signature = signature;
      return this;
   }

   public void unsetSignature() {
      this.signature = null;
   }

   public boolean isSetSignature() {
      return this.signature != null;
   }

   public void setSignatureIsSet(boolean value) {
      if (!value) {
         this.signature = null;
      }
   }

   public String getProfile() {
      return this.profile;
   }

   public TStudent setProfile(String profile) {
      this.profile = profile;
      return this;
   }

   public void unsetProfile() {
      this.profile = null;
   }

   public boolean isSetProfile() {
      return this.profile != null;
   }

   public void setProfileIsSet(boolean value) {
      if (!value) {
         this.profile = null;
      }
   }

   public String getAvatarUrl() {
      return this.avatarUrl;
   }

   public TStudent setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
   }

   public void unsetAvatarUrl() {
      this.avatarUrl = null;
   }

   public boolean isSetAvatarUrl() {
      return this.avatarUrl != null;
   }

   public void setAvatarUrlIsSet(boolean value) {
      if (!value) {
         this.avatarUrl = null;
      }
   }

   public String getCreateAt() {
      return this.createAt;
   }

   public TStudent setCreateAt(String createAt) {
      this.createAt = createAt;
      return this;
   }

   public void unsetCreateAt() {
      this.createAt = null;
   }

   public boolean isSetCreateAt() {
      return this.createAt != null;
   }

   public void setCreateAtIsSet(boolean value) {
      if (!value) {
         this.createAt = null;
      }
   }

   public String getUpdateAt() {
      return this.updateAt;
   }

   public TStudent setUpdateAt(String updateAt) {
      this.updateAt = updateAt;
      return this;
   }

   public void unsetUpdateAt() {
      this.updateAt = null;
   }

   public boolean isSetUpdateAt() {
      return this.updateAt != null;
   }

   public void setUpdateAtIsSet(boolean value) {
      if (!value) {
         this.updateAt = null;
      }
   }

   public int getUserLevel() {
      return this.userLevel;
   }

   /**
    * Sets bit 1 (value 2) together with the value; on a fresh instance the bitfield becomes 2, and
    * 3 if myid was set as well.
    */
   public TStudent setUserLevel(int userLevel) {
      this.userLevel = userLevel;
      this.setUserLevelIsSet(true);
      return this;
   }

   public void unsetUserLevel() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __USERLEVEL_ISSET_ID);
   }

   public boolean isSetUserLevel() {
      return EncodingUtils.testBit(this.__isset_bitfield, __USERLEVEL_ISSET_ID);
   }

   public void setUserLevelIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __USERLEVEL_ISSET_ID, value);
   }

   /**
    * Getter for the boolean is named isActive rather than getActive. It returns the stored flag
    * even when bit 2 is clear, in which case the value is false on a fresh instance or whatever
    * was stored last.
    */
   public boolean isActive() {
      return this.active;
   }

   /**
    * Stores the flag and sets bit 2 (value 4), so an explicit false is told apart from never-set
    * through isSetActive.
    */
   public TStudent setActive(boolean active) {
      this.active = active;
      this.setActiveIsSet(true);
      return this;
   }

   public void unsetActive() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ACTIVE_ISSET_ID);
   }

   public boolean isSetActive() {
      return EncodingUtils.testBit(this.__isset_bitfield, __ACTIVE_ISSET_ID);
   }

   public void setActiveIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ACTIVE_ISSET_ID, value);
   }

   public int getOrg_id() {
      return this.org_id;
   }

   /**
    * Bit 3 (value 8) marks org_id present; for example myid and org_id both set gives a bitfield
    * of 1 + 8 = 9.
    */
   public TStudent setOrg_id(int org_id) {
      this.org_id = org_id;
      this.setOrg_idIsSet(true);
      return this;
   }

   public void unsetOrg_id() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ORG_ID_ISSET_ID);
   }

   public boolean isSetOrg_id() {
      return EncodingUtils.testBit(this.__isset_bitfield, __ORG_ID_ISSET_ID);
   }

   public void setOrg_idIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ORG_ID_ISSET_ID, value);
   }

   public String getAccess_token() {
      return this.access_token;
   }

   public TStudent setAccess_token(String access_token) {
      this.access_token = access_token;
      return this;
   }

   public void unsetAccess_token() {
      this.access_token = null;
   }

   public boolean isSetAccess_token() {
      return this.access_token != null;
   }

   public void setAccess_tokenIsSet(boolean value) {
      if (!value) {
         this.access_token = null;
      }
   }

   public TUSerRole getMyrole() {
      return this.myrole;
   }

   public TStudent setMyrole(TUSerRole myrole) {
      this.myrole = myrole;
      return this;
   }

   public void unsetMyrole() {
      this.myrole = null;
   }

   public boolean isSetMyrole() {
      return this.myrole != null;
   }

   public void setMyroleIsSet(boolean value) {
      if (!value) {
         this.myrole = null;
      }
   }

   public String getActiveUntil() {
      return this.activeUntil;
   }

   public TStudent setActiveUntil(String activeUntil) {
      this.activeUntil = activeUntil;
      return this;
   }

   public void unsetActiveUntil() {
      this.activeUntil = null;
   }

   public boolean isSetActiveUntil() {
      return this.activeUntil != null;
   }

   public void setActiveUntilIsSet(boolean value) {
      if (!value) {
         this.activeUntil = null;
      }
   }

   public String getLastLogin() {
      return this.lastLogin;
   }

   public TStudent setLastLogin(String lastLogin) {
      this.lastLogin = lastLogin;
      return this;
   }

   public void unsetLastLogin() {
      this.lastLogin = null;
   }

   public boolean isSetLastLogin() {
      return this.lastLogin != null;
   }

   public void setLastLoginIsSet(boolean value) {
      if (!value) {
         this.lastLogin = null;
      }
   }

   public int getValidTimeInterval() {
      return this.validTimeInterval;
   }

   /**
    * Bit 4 (value 16); with all six primitives set the bitfield reaches 1 + 2 + 4 + 8 + 16 + 32 =
    * 63.
    */
   public TStudent setValidTimeInterval(int validTimeInterval) {
      this.validTimeInterval = validTimeInterval;
      this.setValidTimeIntervalIsSet(true);
      return this;
   }

   /**
    * Clears bit 4 (value 16) only; validTimeInterval keeps its number, which the standard writer
    * still sends because it writes that field without a presence check.
    */
   public void unsetValidTimeInterval() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __VALIDTIMEINTERVAL_ISSET_ID);
   }

   public boolean isSetValidTimeInterval() {
      return EncodingUtils.testBit(this.__isset_bitfield, __VALIDTIMEINTERVAL_ISSET_ID);
   }

   public void setValidTimeIntervalIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __VALIDTIMEINTERVAL_ISSET_ID, value);
   }

   public String getLocationCode() {
      return this.locationCode;
   }

   public TStudent setLocationCode(String locationCode) {
      this.locationCode = locationCode;
      return this;
   }

   public void unsetLocationCode() {
      this.locationCode = null;
   }

   public boolean isSetLocationCode() {
      return this.locationCode != null;
   }

   public void setLocationCodeIsSet(boolean value) {
      if (!value) {
         this.locationCode = null;
      }
   }

   public TCreditStatus getCreditStatus() {
      return this.creditStatus;
   }

   public TStudent setCreditStatus(TCreditStatus creditStatus) {
      this.creditStatus = creditStatus;
      return this;
   }

   public void unsetCreditStatus() {
      this.creditStatus = null;
   }

   public boolean isSetCreditStatus() {
      return this.creditStatus != null;
   }

   public void setCreditStatusIsSet(boolean value) {
      if (!value) {
         this.creditStatus = null;
      }
   }

   public String getLogoName() {
      return this.logoName;
   }

   public TStudent setLogoName(String logoName) {
      this.logoName = logoName;
      return this;
   }

   public void unsetLogoName() {
      this.logoName = null;
   }

   public boolean isSetLogoName() {
      return this.logoName != null;
   }

   public void setLogoNameIsSet(boolean value) {
      if (!value) {
         this.logoName = null;
      }
   }

   public String getOrgName() {
      return this.orgName;
   }

   public TStudent setOrgName(String orgName) {
      this.orgName = orgName;
      return this;
   }

   public void unsetOrgName() {
      this.orgName = null;
   }

   public boolean isSetOrgName() {
      return this.orgName != null;
   }

   public void setOrgNameIsSet(boolean value) {
      if (!value) {
         this.orgName = null;
      }
   }

   public byte getSex() {
      return this.sex;
   }

   /**
    * Bit 5 (value 32) is the last presence bit in use; any further primitive field would need bit
    * 6 or 7 of the same byte.
    */
   public TStudent setSex(byte sex) {
      this.sex = sex;
      this.setSexIsSet(true);
      return this;
   }

   /**
    * Clearing bit 5 leaves the byte value in sex; with bits 0 and 5 on (33), unsetSex drops the
    * bitfield to 1.
    */
   public void unsetSex() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __SEX_ISSET_ID);
   }

   public boolean isSetSex() {
      return EncodingUtils.testBit(this.__isset_bitfield, __SEX_ISSET_ID);
   }

   public void setSexIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SEX_ISSET_ID, value);
   }

   public String getBz() {
      return this.bz;
   }

   public TStudent setBz(String bz) {
      this.bz = bz;
      return this;
   }

   public void unsetBz() {
      this.bz = null;
   }

   public boolean isSetBz() {
      return this.bz != null;
   }

   public void setBzIsSet(boolean value) {
      if (!value) {
         this.bz = null;
      }
   }

   public TStudentFrom getLaizi() {
      return this.laizi;
   }

   public TStudent setLaizi(TStudentFrom laizi) {
      this.laizi = laizi;
      return this;
   }

   public void unsetLaizi() {
      this.laizi = null;
   }

   public boolean isSetLaizi() {
      return this.laizi != null;
   }

   public void setLaiziIsSet(boolean value) {
      if (!value) {
         this.laizi = null;
      }
   }

   public TClassDef getCur_class() {
      return this.cur_class;
   }

   /**
    * Stores the reference without copying, so later edits to the passed TClassDef show through
    * this record; deepCopy is the way to get a detached nested struct.
    */
   public TStudent setCur_class(TClassDef cur_class) {
      this.cur_class = cur_class;
      return this;
   }

   public void unsetCur_class() {
      this.cur_class = null;
   }

   public boolean isSetCur_class() {
      return this.cur_class != null;
   }

   public void setCur_classIsSet(boolean value) {
      if (!value) {
         this.cur_class = null;
      }
   }

   public String getExt_data() {
      return this.ext_data;
   }

   public TStudent setExt_data(String ext_data) {
      this.ext_data = ext_data;
      return this;
   }

   public void unsetExt_data() {
      this.ext_data = null;
   }

   public boolean isSetExt_data() {
      return this.ext_data != null;
   }

   public void setExt_dataIsSet(boolean value) {
      if (!value) {
         this.ext_data = null;
      }
   }

   /**
    * Generic setter keyed by _Fields. A null value routes to the field's unset method; otherwise
    * the value is cast to the field's Java type and passed to the typed setter, so a wrong type
    * throws ClassCastException. For primitives the boxed value is unboxed, e.g.
    * setFieldValue(ORG_ID, Integer.valueOf(5)) sets org_id to 5 and turns on bit 3.
    */
   public void setFieldValue(TStudent._Fields field, Object value) {
      switch (field) {
         case MYID:
            // For a primitive, null clears only the bit; myid keeps its previous number, as with
            // unsetMyid.
            if (value == null) {
               this.unsetMyid();
            } else {
               // Unboxes an Integer; a Long or Short fails the cast here rather than being
               // converted.
               this.setMyid((Integer)value);
            }
            break;
         case STUDENT_NUMBER:
            if (value == null) {
               this.unsetStudentNumber();
            } else {
               this.setStudentNumber((String)value);
            }
            break;
         case LOGIN_NAME:
            if (value == null) {
               this.unsetLoginName();
            } else {
               this.setLoginName((String)value);
            }
            break;
         case PASSWORD:
            if (value == null) {
               this.unsetPassword();
            } else {
               this.setPassword((String)value);
            }
            break;
         case EMAIL:
            if (value == null) {
               this.unsetEmail();
            } else {
               this.setEmail((String)value);
            }
            break;
         case MOBILE:
            if (value == null) {
               this.unsetMobile();
            } else {
               this.setMobile((String)value);
            }
            break;
         case NAME:
            if (value == null) {
               this.unsetName();
            } else {
               this.setName((String)value);
            }
            break;
         case COUNTRY:
            if (value == null) {
               this.unsetCountry();
            } else {
               this.setCountry((String)value);
            }
            break;
         case STATE:
            if (value == null) {
               this.unsetState();
            } else {
               this.setState((String)value);
            }
            break;
         case CITY:
            if (value == null) {
               this.unsetCity();
            } else {
               this.setCity((String)value);
            }
            break;
         case SCHOOL:
            if (value == null) {
               this.unsetSchool();
            } else {
               this.setSchool((String)value);
            }
            break;
         case SIGNATURE:
            if (value == null) {
               this.unsetSignature();
            } else {
               this.setSignature((String)value);
            }
            break;
         case PROFILE:
            if (value == null) {
               this.unsetProfile();
            } else {
               this.setProfile((String)value);
            }
            break;
         case AVATAR_URL:
            if (value == null) {
               this.unsetAvatarUrl();
            } else {
               this.setAvatarUrl((String)value);
            }
            break;
         case CREATE_AT:
            if (value == null) {
               this.unsetCreateAt();
            } else {
               this.setCreateAt((String)value);
            }
            break;
         case UPDATE_AT:
            if (value == null) {
               this.unsetUpdateAt();
            } else {
               this.setUpdateAt((String)value);
            }
            break;
         case USER_LEVEL:
            if (value == null) {
               this.unsetUserLevel();
            } else {
               this.setUserLevel((Integer)value);
            }
            break;
         case ACTIVE:
            if (value == null) {
               this.unsetActive();
            } else {
               // Expects a Boolean; a null never reaches this line because it took the unset
               // branch just above.
               this.setActive((Boolean)value);
            }
            break;
         case ORG_ID:
            if (value == null) {
               this.unsetOrg_id();
            } else {
               this.setOrg_id((Integer)value);
            }
            break;
         case ACCESS_TOKEN:
            if (value == null) {
               this.unsetAccess_token();
            } else {
               this.setAccess_token((String)value);
            }
            break;
         case MYROLE:
            if (value == null) {
               this.unsetMyrole();
            } else {
               this.setMyrole((TUSerRole)value);
            }
            break;
         case ACTIVE_UNTIL:
            if (value == null) {
               this.unsetActiveUntil();
            } else {
               this.setActiveUntil((String)value);
            }
            break;
         case LAST_LOGIN:
            if (value == null) {
               this.unsetLastLogin();
            } else {
               this.setLastLogin((String)value);
            }
            break;
         case VALID_TIME_INTERVAL:
            if (value == null) {
               this.unsetValidTimeInterval();
            } else {
               this.setValidTimeInterval((Integer)value);
            }
            break;
         case LOCATION_CODE:
            if (value == null) {
               this.unsetLocationCode();
            } else {
               this.setLocationCode((String)value);
            }
            break;
         case CREDIT_STATUS:
            if (value == null) {
               this.unsetCreditStatus();
            } else {
               this.setCreditStatus((TCreditStatus)value);
            }
            break;
         case LOGO_NAME:
            if (value == null) {
               this.unsetLogoName();
            } else {
               this.setLogoName((String)value);
            }
            break;
         case ORG_NAME:
            if (value == null) {
               this.unsetOrgName();
            } else {
               this.setOrgName((String)value);
            }
            break;
         case SEX:
            if (value == null) {
               this.unsetSex();
            } else {
               // Needs a boxed Byte; an Integer such as 1 fails the cast even though its value
               // fits in a byte.
               this.setSex((Byte)value);
            }
            break;
         case BZ:
            if (value == null) {
               this.unsetBz();
            } else {
               this.setBz((String)value);
            }
            break;
         case LAIZI:
            if (value == null) {
               this.unsetLaizi();
            } else {
               this.setLaizi((TStudentFrom)value);
            }
            break;
         case CUR_CLASS:
            if (value == null) {
               this.unsetCur_class();
            } else {
               this.setCur_class((TClassDef)value);
            }
            break;
         case EXT_DATA:
            if (value == null) {
               this.unsetExt_data();
            } else {
               this.setExt_data((String)value);
            }
      }
   }

   /**
    * Generic getter returning the value boxed as Object. Primitives come back boxed whether or not
    * their bit is set, so an unset myid returns 0; callers that need presence must ask isSet. A
    * null field fails at the switch before any case runs.
    */
   public Object getFieldValue(TStudent._Fields field) {
      switch (field) {
         case MYID:
            return this.getMyid();
         case STUDENT_NUMBER:
            return this.getStudentNumber();
         case LOGIN_NAME:
            return this.getLoginName();
         case PASSWORD:
            return this.getPassword();
         case EMAIL:
            return this.getEmail();
         case MOBILE:
            return this.getMobile();
         case NAME:
            return this.getName();
         case COUNTRY:
            return this.getCountry();
         case STATE:
            return this.getState();
         case CITY:
            return this.getCity();
         case SCHOOL:
            return this.getSchool();
         case SIGNATURE:
            return this.getSignature();
         case PROFILE:
            return this.getProfile();
         case AVATAR_URL:
            return this.getAvatarUrl();
         case CREATE_AT:
            return this.getCreateAt();
         case UPDATE_AT:
            return this.getUpdateAt();
         case USER_LEVEL:
            return this.getUserLevel();
         case ACTIVE:
            // The boolean field's getter is isActive, so only the method name differs from the
            // other cases.
            return this.isActive();
         case ORG_ID:
            return this.getOrg_id();
         case ACCESS_TOKEN:
            return this.getAccess_token();
         case MYROLE:
            return this.getMyrole();
         case ACTIVE_UNTIL:
            return this.getActiveUntil();
         case LAST_LOGIN:
            return this.getLastLogin();
         case VALID_TIME_INTERVAL:
            return this.getValidTimeInterval();
         case LOCATION_CODE:
            return this.getLocationCode();
         case CREDIT_STATUS:
            return this.getCreditStatus();
         case LOGO_NAME:
            return this.getLogoName();
         case ORG_NAME:
            return this.getOrgName();
         case SEX:
            return this.getSex();
         case BZ:
            return this.getBz();
         case LAIZI:
            return this.getLaizi();
         case CUR_CLASS:
            return this.getCur_class();
         case EXT_DATA:
            return this.getExt_data();
         // Reached only for a _Fields constant with no case above; all 33 constants are listed, so
         // this throws only if the enum grows without this switch.
         default:
            throw new IllegalStateException();
      }
   }

   /**
    * Presence check by _Fields, delegating to the per-field test: a bitfield bit for the six
    * primitives, non-null for the rest. Unlike getFieldValue it rejects a null field with
    * IllegalArgumentException before the switch.
    */
   public boolean isSet(TStudent._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
		switch (field) {
		case MYID:
			return this.isSetMyid();
		case STUDENT_NUMBER:
			return this.isSetStudentNumber();
		case LOGIN_NAME:
			return this.isSetLoginName();
		case PASSWORD:
			return this.isSetPassword();
		case EMAIL:
			return this.isSetEmail();
		case MOBILE:
			return this.isSetMobile();
		case NAME:
			return this.isSetName();
		case COUNTRY:
			return this.isSetCountry();
		case STATE:
			return this.isSetState();
		case CITY:
			return this.isSetCity();
		case SCHOOL:
			return this.isSetSchool();
		case SIGNATURE:
			return this.isSetSignature();
		case PROFILE:
			return this.isSetProfile();
		case AVATAR_URL:
			return this.isSetAvatarUrl();
		case CREATE_AT:
			return this.isSetCreateAt();
		case UPDATE_AT:
			return this.isSetUpdateAt();
		case USER_LEVEL:
			return this.isSetUserLevel();
		case ACTIVE:
			return this.isSetActive();
		case ORG_ID:
			return this.isSetOrg_id();
		case ACCESS_TOKEN:
			return this.isSetAccess_token();
		case MYROLE:
			return this.isSetMyrole();
		case ACTIVE_UNTIL:
			return this.isSetActiveUntil();
		case LAST_LOGIN:
			return this.isSetLastLogin();
		case VALID_TIME_INTERVAL:
			return this.isSetValidTimeInterval();
		case LOCATION_CODE:
			return this.isSetLocationCode();
		case CREDIT_STATUS:
			return this.isSetCreditStatus();
		case LOGO_NAME:
			return this.isSetLogoName();
		case ORG_NAME:
			return this.isSetOrgName();
		case SEX:
			return this.isSetSex();
		case BZ:
			return this.isSetBz();
		case LAIZI:
			return this.isSetLaizi();
		case CUR_CLASS:
			return this.isSetCur_class();
		case EXT_DATA:
			return this.isSetExt_data();
		default:
			throw new IllegalStateException();
		}
      }
   }

   /**
    * Accepts only TStudent instances, subclasses included through instanceof, and hands them to
    * the typed equals; null and any other type give false.
    */
   @Override
   public boolean equals(Object that) {
      return that == null ? false : (that instanceof TStudent ? this.equals((TStudent)that) : false);
   }

   /**
    * Compares all 33 fields in id order and returns false at the first difference. Each block
    * works out whether the field is present on each side: if exactly one side has it, the records
    * differ; if both have it, the values must be equal; if neither has it, the field is passed
    * over.
    */
   public boolean equals(TStudent that) {
      if (that == null) {
         return false;
      } else {
         // Both flags are the constant true for primitives, so myid is always compared by value
         // and its isset bit plays no part; two records holding myid 0 are equal whether or not
         // either marked it set.
         boolean this_present_myid = true;
         boolean that_present_myid = true;
         if (this_present_myid || that_present_myid) {
            if (!this_present_myid || !that_present_myid) {
               return false;
            }

            if (this.myid != that.myid) {
               return false;
            }
         }

         // For reference fields presence is non-null, so two nulls are equal, a null against a
         // value is unequal, and two values go on to String.equals.
         boolean this_present_studentNumber = this.isSetStudentNumber();
         boolean that_present_studentNumber = that.isSetStudentNumber();
         if (this_present_studentNumber || that_present_studentNumber) {
            if (!this_present_studentNumber || !that_present_studentNumber) {
               return false;
            }

            // Reached only when both sides are non-null, so calling equals on this side cannot
            // meet a null receiver.
            if (!this.studentNumber.equals(that.studentNumber)) {
               return false;
            }
         }

         boolean this_present_loginName = this.isSetLoginName();
         boolean that_present_loginName = that.isSetLoginName();
         if (this_present_loginName || that_present_loginName) {
            if (!this_present_loginName || !that_present_loginName) {
               return false;
            }

            if (!this.loginName.equals(that.loginName)) {
               return false;
            }
         }

         boolean this_present_password = this.isSetPassword();
         boolean that_present_password = that.isSetPassword();
         if (this_present_password || that_present_password) {
            if (!this_present_password || !that_present_password) {
               return false;
            }

            if (!this.password.equals(that.password)) {
               return false;
            }
         }

         boolean this_present_email = this.isSetEmail();
         boolean that_present_email = that.isSetEmail();
         if (this_present_email || that_present_email) {
            if (!this_present_email || !that_present_email) {
               return false;
            }

            if (!this.email.equals(that.email)) {
               return false;
            }
         }

         boolean this_present_mobile = this.isSetMobile();
         boolean that_present_mobile = that.isSetMobile();
         if (this_present_mobile || that_present_mobile) {
            if (!this_present_mobile || !that_present_mobile) {
               return false;
            }

            if (!this.mobile.equals(that.mobile)) {
               return false;
            }
         }

         boolean this_present_name = this.isSetName();
         boolean that_present_name = that.isSetName();
         if (this_present_name || that_present_name) {
            if (!this_present_name || !that_present_name) {
               return false;
            }

            if (!this.name.equals(that.name)) {
               return false;
            }
         }

         boolean this_present_country = this.isSetCountry();
         boolean that_present_country = that.isSetCountry();
         if (this_present_country || that_present_country) {
            if (!this_present_country || !that_present_country) {
               return false;
            }

            if (!this.country.equals(that.country)) {
               return false;
            }
         }

         boolean this_present_state = this.isSetState();
         boolean that_present_state = that.isSetState();
         if (this_present_state || that_present_state) {
            if (!this_present_state || !that_present_state) {
               return false;
            }

            if (!this.state.equals(that.state)) {
               return false;
            }
         }

         boolean this_present_city = this.isSetCity();
         boolean that_present_city = that.isSetCity();
         if (this_present_city || that_present_city) {
            if (!this_present_city || !that_present_city) {
               return false;
            }

            if (!this.city.equals(that.city)) {
               return false;
            }
         }

         boolean this_present_school = this.isSetSchool();
         boolean that_present_school = that.isSetSchool();
         if (this_present_school || that_present_school) {
            if (!this_present_school || !that_present_school) {
               return false;
            }

            if (!this.school.equals(that.school)) {
               return false;
            }
         }

         boolean this_present_signature = this.isSetSignature();
         boolean that_present_signature = that.isSetSignature();
         if (this_present_signature || that_present_signature) {
            if (!this_present_signature || !that_present_signature) {
               return false;
            }

            if (!this.signature.equals(that.signature)) {
               return false;
            }
         }

         boolean this_present_profile = this.isSetProfile();
         boolean that_present_profile = that.isSetProfile();
         if (this_present_profile || that_present_profile) {
            if (!this_present_profile || !that_present_profile) {
               return false;
            }

            if (!this.profile.equals(that.profile)) {
               return false;
            }
         }

         boolean this_present_avatarUrl = this.isSetAvatarUrl();
         boolean that_present_avatarUrl = that.isSetAvatarUrl();
         if (this_present_avatarUrl || that_present_avatarUrl) {
            if (!this_present_avatarUrl || !that_present_avatarUrl) {
               return false;
            }

            if (!this.avatarUrl.equals(that.avatarUrl)) {
               return false;
            }
         }

         boolean this_present_createAt = this.isSetCreateAt();
         boolean that_present_createAt = that.isSetCreateAt();
         if (this_present_createAt || that_present_createAt) {
            if (!this_present_createAt || !that_present_createAt) {
               return false;
            }

            if (!this.createAt.equals(that.createAt)) {
               return false;
            }
         }

         boolean this_present_updateAt = this.isSetUpdateAt();
         boolean that_present_updateAt = that.isSetUpdateAt();
         if (this_present_updateAt || that_present_updateAt) {
            if (!this_present_updateAt || !that_present_updateAt) {
               return false;
            }

            if (!this.updateAt.equals(that.updateAt)) {
               return false;
            }
         }

         boolean this_present_userLevel = true;
         boolean that_present_userLevel = true;
         if (this_present_userLevel || that_present_userLevel) {
            if (!this_present_userLevel || !that_present_userLevel) {
               return false;
            }

            if (this.userLevel != that.userLevel) {
               return false;
            }
         }

         boolean this_present_active = true;
         boolean that_present_active = true;
         if (this_present_active || that_present_active) {
            if (!this_present_active || !that_present_active) {
               return false;
            }

            if (this.active != that.active) {
               return false;
            }
         }

         boolean this_present_org_id = true;
         boolean that_present_org_id = true;
         if (this_present_org_id || that_present_org_id) {
            if (!this_present_org_id || !that_present_org_id) {
               return false;
            }

            if (this.org_id != that.org_id) {
               return false;
            }
         }

         boolean this_present_access_token = this.isSetAccess_token();
         boolean that_present_access_token = that.isSetAccess_token();
         if (this_present_access_token || that_present_access_token) {
            if (!this_present_access_token || !that_present_access_token) {
               return false;
            }

            if (!this.access_token.equals(that.access_token)) {
               return false;
            }
         }

         boolean this_present_myrole = this.isSetMyrole();
         boolean that_present_myrole = that.isSetMyrole();
         if (this_present_myrole || that_present_myrole) {
            if (!this_present_myrole || !that_present_myrole) {
               return false;
            }

            // The enum field follows the same presence rule; when both records hold a role, the
            // two constants must be equal.
            if (!this.myrole.equals(that.myrole)) {
               return false;
            }
         }

         boolean this_present_activeUntil = this.isSetActiveUntil();
         boolean that_present_activeUntil = that.isSetActiveUntil();
         if (this_present_activeUntil || that_present_activeUntil) {
            if (!this_present_activeUntil || !that_present_activeUntil) {
               return false;
            }

            if (!this.activeUntil.equals(that.activeUntil)) {
               return false;
            }
         }

         boolean this_present_lastLogin = this.isSetLastLogin();
         boolean that_present_lastLogin = that.isSetLastLogin();
         if (this_present_lastLogin || that_present_lastLogin) {
            if (!this_present_lastLogin || !that_present_lastLogin) {
               return false;
            }

            if (!this.lastLogin.equals(that.lastLogin)) {
               return false;
            }
         }

         boolean this_present_validTimeInterval = true;
         boolean that_present_validTimeInterval = true;
         if (this_present_validTimeInterval || that_present_validTimeInterval) {
            if (!this_present_validTimeInterval || !that_present_validTimeInterval) {
               return false;
            }

            if (this.validTimeInterval != that.validTimeInterval) {
               return false;
            }
         }

         boolean this_present_locationCode = this.isSetLocationCode();
         boolean that_present_locationCode = that.isSetLocationCode();
         if (this_present_locationCode || that_present_locationCode) {
            if (!this_present_locationCode || !that_present_locationCode) {
               return false;
            }

            if (!this.locationCode.equals(that.locationCode)) {
               return false;
            }
         }

         boolean this_present_creditStatus = this.isSetCreditStatus();
         boolean that_present_creditStatus = that.isSetCreditStatus();
         if (this_present_creditStatus || that_present_creditStatus) {
            if (!this_present_creditStatus || !that_present_creditStatus) {
               return false;
            }

            if (!this.creditStatus.equals(that.creditStatus)) {
               return false;
            }
         }

         boolean this_present_logoName = this.isSetLogoName();
         boolean that_present_logoName = that.isSetLogoName();
         if (this_present_logoName || that_present_logoName) {
            if (!this_present_logoName || !that_present_logoName) {
               return false;
            }

            if (!this.logoName.equals(that.logoName)) {
               return false;
            }
         }

         boolean this_present_orgName = this.isSetOrgName();
         boolean that_present_orgName = that.isSetOrgName();
         if (this_present_orgName || that_present_orgName) {
            if (!this_present_orgName || !that_present_orgName) {
               return false;
            }

            if (!this.orgName.equals(that.orgName)) {
               return false;
            }
         }

         boolean this_present_sex = true;
         boolean that_present_sex = true;
         if (this_present_sex || that_present_sex) {
            if (!this_present_sex || !that_present_sex) {
               return false;
            }

            if (this.sex != that.sex) {
               return false;
            }
         }

         boolean this_present_bz = this.isSetBz();
         boolean that_present_bz = that.isSetBz();
         if (this_present_bz || that_present_bz) {
            if (!this_present_bz || !that_present_bz) {
               return false;
            }

            if (!this.bz.equals(that.bz)) {
               return false;
            }
         }

         boolean this_present_laizi = this.isSetLaizi();
         boolean that_present_laizi = that.isSetLaizi();
         if (this_present_laizi || that_present_laizi) {
            if (!this_present_laizi || !that_present_laizi) {
               return false;
            }

            if (!this.laizi.equals(that.laizi)) {
               return false;
            }
         }

         boolean this_present_cur_class = this.isSetCur_class();
         boolean that_present_cur_class = that.isSetCur_class();
         if (this_present_cur_class || that_present_cur_class) {
            if (!this_present_cur_class || !that_present_cur_class) {
               return false;
            }

            // The nested struct is compared through TClassDef.equals, so equality goes as deep as
            // that class defines it.
            if (!this.cur_class.equals(that.cur_class)) {
               return false;
            }
         }

         boolean this_present_ext_data = this.isSetExt_data();
         boolean that_present_ext_data = that.isSetExt_data();
         if (this_present_ext_data || that_present_ext_data) {
            if (!this_present_ext_data || !that_present_ext_data) {
               return false;
            }

            if (!this.ext_data.equals(that.ext_data)) {
               return false;
            }
         }

         // All 33 fields matched under the rules above, so the records are equal.
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 0;
   }

   /**
    * Orders records lexicographically by field id: for each field in turn, the side without the
    * field sorts first, and if both have it the values are compared; the first nonzero result
    * decides. Unlike equals, this uses the isset bits for the primitives. other must be non-null,
    * since getClass is called on it.
    */
   public int compareTo(TStudent other) {
      // Different runtime classes, possible with subclasses, are ordered by class name alone
      // without looking at any fields.
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Boolean.compareTo puts false before true, so an instance without myid set returns -1
         // against one that has it, whatever numbers the two hold.
         lastComparison = Boolean.valueOf(this.isSetMyid()).compareTo(other.isSetMyid());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            // Testing only this side suffices: reaching this point means both sides agree on
            // presence.
            if (this.isSetMyid()) {
               lastComparison = TBaseHelper.compareTo(this.myid, other.myid);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            // Example: a has studentNumber "S1" and b has "S2", with myid set and equal on both;
            // presence matches, TBaseHelper.compareTo compares the strings and returns a negative
            // number, so a sorts before b and no later field is looked at.
            lastComparison = Boolean.valueOf(this.isSetStudentNumber()).compareTo(other.isSetStudentNumber());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetStudentNumber()) {
                  lastComparison = TBaseHelper.compareTo(this.studentNumber, other.studentNumber);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetLoginName()).compareTo(other.isSetLoginName());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetLoginName()) {
                     lastComparison = TBaseHelper.compareTo(this.loginName, other.loginName);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetPassword()).compareTo(other.isSetPassword());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetPassword()) {
                        lastComparison = TBaseHelper.compareTo(this.password, other.password);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetEmail()).compareTo(other.isSetEmail());
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.isSetEmail()) {
                           lastComparison = TBaseHelper.compareTo(this.email, other.email);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetMobile()).compareTo(other.isSetMobile());
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.isSetMobile()) {
                              lastComparison = TBaseHelper.compareTo(this.mobile, other.mobile);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.isSetName()).compareTo(other.isSetName());
                           if (lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if (this.isSetName()) {
                                 lastComparison = TBaseHelper.compareTo(this.name, other.name);
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              lastComparison = Boolean.valueOf(this.isSetCountry()).compareTo(other.isSetCountry());
                              if (lastComparison != 0) {
                                 return lastComparison;
                              } else {
                                 if (this.isSetCountry()) {
                                    lastComparison = TBaseHelper.compareTo(this.country, other.country);
                                    if (lastComparison != 0) {
                                       return lastComparison;
                                    }
                                 }

                                 lastComparison = Boolean.valueOf(this.isSetState()).compareTo(other.isSetState());
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 } else {
                                    if (this.isSetState()) {
                                       lastComparison = TBaseHelper.compareTo(this.state, other.state);
                                       if (lastComparison != 0) {
                                          return lastComparison;
                                       }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetCity()).compareTo(other.isSetCity());
                                    if (lastComparison != 0) {
                                       return lastComparison;
                                    } else {
                                       if (this.isSetCity()) {
                                          lastComparison = TBaseHelper.compareTo(this.city, other.city);
                                          if (lastComparison != 0) {
                                             return lastComparison;
                                          }
                                       }

                                       lastComparison = Boolean.valueOf(this.isSetSchool()).compareTo(other.isSetSchool());
                                       if (lastComparison != 0) {
                                          return lastComparison;
                                       } else {
                                          if (this.isSetSchool()) {
                                             lastComparison = TBaseHelper.compareTo(this.school, other.school);
                                             if (lastComparison != 0) {
                                                return lastComparison;
                                             }
                                          }

                                          lastComparison = Boolean.valueOf(this.isSetSignature()).compareTo(other.isSetSignature());
                                          if (lastComparison != 0) {
                                             return lastComparison;
                                          } else {
                                             if (this.isSetSignature()) {
                                                lastComparison = TBaseHelper.compareTo(this.signature, other.signature);
                                                if (lastComparison != 0) {
                                                   return lastComparison;
                                                }
                                             }

                                             lastComparison = Boolean.valueOf(this.isSetProfile()).compareTo(other.isSetProfile());
                                             if (lastComparison != 0) {
                                                return lastComparison;
                                             } else {
                                                if (this.isSetProfile()) {
                                                   lastComparison = TBaseHelper.compareTo(this.profile, other.profile);
                                                   if (lastComparison != 0) {
                                                      return lastComparison;
                                                   }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetAvatarUrl()).compareTo(other.isSetAvatarUrl());
                                                if (lastComparison != 0) {
                                                   return lastComparison;
                                                } else {
                                                   if (this.isSetAvatarUrl()) {
                                                      lastComparison = TBaseHelper.compareTo(this.avatarUrl, other.avatarUrl);
                                                      if (lastComparison != 0) {
                                                         return lastComparison;
                                                      }
                                                   }

                                                   lastComparison = Boolean.valueOf(this.isSetCreateAt()).compareTo(other.isSetCreateAt());
                                                   if (lastComparison != 0) {
                                                      return lastComparison;
                                                   } else {
                                                      if (this.isSetCreateAt()) {
                                                         lastComparison = TBaseHelper.compareTo(this.createAt, other.createAt);
                                                         if (lastComparison != 0) {
                                                            return lastComparison;
                                                         }
                                                      }

                                                      lastComparison = Boolean.valueOf(this.isSetUpdateAt()).compareTo(other.isSetUpdateAt());
                                                      if (lastComparison != 0) {
                                                         return lastComparison;
                                                      } else {
                                                         if (this.isSetUpdateAt()) {
                                                            lastComparison = TBaseHelper.compareTo(this.updateAt, other.updateAt);
                                                            if (lastComparison != 0) {
                                                               return lastComparison;
                                                            }
                                                         }

                                                         lastComparison = Boolean.valueOf(this.isSetUserLevel()).compareTo(other.isSetUserLevel());
                                                         if (lastComparison != 0) {
                                                            return lastComparison;
                                                         } else {
                                                            if (this.isSetUserLevel()) {
                                                               lastComparison = TBaseHelper.compareTo(this.userLevel, other.userLevel);
                                                               if (lastComparison != 0) {
                                                                  return lastComparison;
                                                               }
                                                            }

                                                            lastComparison = Boolean.valueOf(this.isSetActive()).compareTo(other.isSetActive());
                                                            if (lastComparison != 0) {
                                                               return lastComparison;
                                                            } else {
                                                               if (this.isSetActive()) {
                                                                  // When both records have active set, the flags
                                                                  // compare with false before true.
                                                                  lastComparison = TBaseHelper.compareTo(this.active, other.active);
                                                                  if (lastComparison != 0) {
                                                                     return lastComparison;
                                                                  }
                                                               }

                                                               lastComparison = Boolean.valueOf(this.isSetOrg_id()).compareTo(other.isSetOrg_id());
                                                               if (lastComparison != 0) {
                                                                  return lastComparison;
                                                               } else {
                                                                  if (this.isSetOrg_id()) {
                                                                     lastComparison = TBaseHelper.compareTo(this.org_id, other.org_id);
                                                                     if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                     }
                                                                  }

                                                                  lastComparison = Boolean.valueOf(this.isSetAccess_token()).compareTo(other.isSetAccess_token());
                                                                  if (lastComparison != 0) {
                                                                     return lastComparison;
                                                                  } else {
                                                                     if (this.isSetAccess_token()) {
                                                                        lastComparison = TBaseHelper.compareTo(this.access_token, other.access_token);
                                                                        if (lastComparison != 0) {
                                                                           return lastComparison;
                                                                        }
                                                                     }

                                                                     lastComparison = Boolean.valueOf(this.isSetMyrole()).compareTo(other.isSetMyrole());
                                                                     if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                     } else {
                                                                        if (this.isSetMyrole()) {
                                                                           // Enum values go through TBaseHelper.compareTo,
                                                                           // which relies on the values' own ordering rather
                                                                           // than on their wire integers.
                                                                           lastComparison = TBaseHelper.compareTo(this.myrole, other.myrole);
                                                                           if (lastComparison != 0) {
                                                                              return lastComparison;
                                                                           }
                                                                        }

                                                                        lastComparison = Boolean.valueOf(this.isSetActiveUntil()).compareTo(other.isSetActiveUntil());
                                                                        if (lastComparison != 0) {
                                                                           return lastComparison;
                                                                        } else {
                                                                           if (this.isSetActiveUntil()) {
                                                                              lastComparison = TBaseHelper.compareTo(this.activeUntil, other.activeUntil);
                                                                              if (lastComparison != 0) {
                                                                                 return lastComparison;
                                                                              }
                                                                           }

                                                                           lastComparison = Boolean.valueOf(this.isSetLastLogin()).compareTo(other.isSetLastLogin());
                                                                           if (lastComparison != 0) {
                                                                              return lastComparison;
                                                                           } else {
                                                                              if (this.isSetLastLogin()) {
                                                                                 lastComparison = TBaseHelper.compareTo(this.lastLogin, other.lastLogin);
                                                                                 if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                 }
                                                                              }

                                                                              lastComparison = Boolean.valueOf(this.isSetValidTimeInterval()).compareTo(other.isSetValidTimeInterval());
                                                                              if (lastComparison != 0) {
                                                                                 return lastComparison;
                                                                              } else {
                                                                                 if (this.isSetValidTimeInterval()) {
                                                                                    lastComparison = TBaseHelper.compareTo(this.validTimeInterval, other.validTimeInterval);
                                                                                    if (lastComparison != 0) {
                                                                                       return lastComparison;
                                                                                    }
                                                                                 }

                                                                                 lastComparison = Boolean.valueOf(this.isSetLocationCode()).compareTo(other.isSetLocationCode());
                                                                                 if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                 } else {
                                                                                    if (this.isSetLocationCode()) {
                                                                                       lastComparison = TBaseHelper.compareTo(this.locationCode, other.locationCode);
                                                                                       if (lastComparison != 0) {
                                                                                          return lastComparison;
                                                                                       }
                                                                                    }

                                                                                    lastComparison = Boolean.valueOf(this.isSetCreditStatus()).compareTo(other.isSetCreditStatus());
                                                                                    if (lastComparison != 0) {
                                                                                       return lastComparison;
                                                                                    } else {
                                                                                       if (this.isSetCreditStatus()) {
                                                                                          lastComparison = TBaseHelper.compareTo(this.creditStatus, other.creditStatus);
                                                                                          if (lastComparison != 0) {
                                                                                             return lastComparison;
                                                                                          }
                                                                                       }

                                                                                       lastComparison = Boolean.valueOf(this.isSetLogoName()).compareTo(other.isSetLogoName());
                                                                                       if (lastComparison != 0) {
                                                                                          return lastComparison;
                                                                                       } else {
                                                                                          if (this.isSetLogoName()) {
                                                                                             lastComparison = TBaseHelper.compareTo(this.logoName, other.logoName);
                                                                                             if (lastComparison != 0) {
                                                                                                return lastComparison;
                                                                                             }
                                                                                          }

                                                                                          lastComparison = Boolean.valueOf(this.isSetOrgName()).compareTo(other.isSetOrgName());
                                                                                          if (lastComparison != 0) {
                                                                                             return lastComparison;
                                                                                          } else {
                                                                                             if (this.isSetOrgName()) {
                                                                                                lastComparison = TBaseHelper.compareTo(this.orgName, other.orgName);
                                                                                                if (lastComparison != 0) {
                                                                                                   return lastComparison;
                                                                                                }
                                                                                             }

                                                                                             lastComparison = Boolean.valueOf(this.isSetSex()).compareTo(other.isSetSex());
                                                                                             if (lastComparison != 0) {
                                                                                                return lastComparison;
                                                                                             } else {
                                                                                                if (this.isSetSex()) {
                                                                                                   lastComparison = TBaseHelper.compareTo(this.sex, other.sex);
                                                                                                   if (lastComparison != 0) {
                                                                                                      return lastComparison;
                                                                                                   }
                                                                                                }

                                                                                                lastComparison = Boolean.valueOf(this.isSetBz()).compareTo(other.isSetBz());
                                                                                                if (lastComparison != 0) {
                                                                                                   return lastComparison;
                                                                                                } else {
                                                                                                   if (this.isSetBz()) {
                                                                                                      lastComparison = TBaseHelper.compareTo(this.bz, other.bz);
                                                                                                      if (lastComparison != 0) {
                                                                                                         return lastComparison;
                                                                                                      }
                                                                                                   }

                                                                                                   lastComparison = Boolean.valueOf(this.isSetLaizi()).compareTo(other.isSetLaizi());
                                                                                                   if (lastComparison != 0) {
                                                                                                      return lastComparison;
                                                                                                   } else {
                                                                                                      if (this.isSetLaizi()) {
                                                                                                         lastComparison = TBaseHelper.compareTo(this.laizi, other.laizi);
                                                                                                         if (lastComparison != 0) {
                                                                                                            return lastComparison;
                                                                                                         }
                                                                                                      }

                                                                                                      lastComparison = Boolean.valueOf(this.isSetCur_class()).compareTo(other.isSetCur_class());
                                                                                                      if (lastComparison != 0) {
                                                                                                         return lastComparison;
                                                                                                      } else {
                                                                                                         if (this.isSetCur_class()) {
                                                                                                            // The nested struct is ordered through
                                                                                                            // TBaseHelper.compareTo on the two TClassDef values,
                                                                                                            // which uses TClassDef's own ordering.
                                                                                                            lastComparison = TBaseHelper.compareTo(this.cur_class, other.cur_class);
                                                                                                            if (lastComparison != 0) {
                                                                                                               return lastComparison;
                                                                                                            }
                                                                                                         }

                                                                                                         lastComparison = Boolean.valueOf(this.isSetExt_data()).compareTo(other.isSetExt_data());
                                                                                                         if (lastComparison != 0) {
                                                                                                            return lastComparison;
                                                                                                         } else {
                                                                                                            if (this.isSetExt_data()) {
                                                                                                               lastComparison = TBaseHelper.compareTo(this.ext_data, other.ext_data);
                                                                                                               if (lastComparison != 0) {
                                                                                                                  return lastComparison;
                                                                                                               }
                                                                                                            }

                                                                                                            // Every field tied, which under these rules means
                                                                                                            // the same presence pattern on both sides and equal
                                                                                                            // values for all present fields.
                                                                                                            return 0;
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Maps a wire id to its _Fields constant; ids outside 1 to 33 give null rather than an
    * exception.
    */
   public TStudent._Fields fieldForId(int fieldId) {
      return TStudent._Fields.findByThriftId(fieldId);
   }

   /**
    * Picks the factory registered for the protocol's scheme class and lets a fresh scheme fill
    * this instance. Fields absent from the input keep whatever they held before, so reading into a
    * reused instance mixes old and new values unless clear is called first.
    */
   public void read(TProtocol iprot) throws TException {
      (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
   }

   /**
    * Same dispatch as read; the standard path validates before emitting anything, the tuple path
    * writes without calling validate.
    */
   public void write(TProtocol oprot) throws TException {
      (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
   }

   @Override
   public String toString() {
      // Builds TStudent(name:value, ...) with all 33 fields in id order separated by ", ".
      // Primitives print their stored value even when unset, and null reference fields print as
      // the word null; a fresh instance starts TStudent(myid:0, studentNumber:null, ...
      StringBuilder sb = new StringBuilder("TStudent(");
      boolean first = true;
      // myid is printed directly without a null test because it is a primitive.
      sb.append("myid:");
      sb.append(this.myid);
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("studentNumber:");
      // Null prints as the text null, so the output cannot tell a missing field from a string
      // whose content is the word null.
      if (this.studentNumber == null) {
         sb.append("null");
      } else {
         sb.append(this.studentNumber);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("loginName:");
      if (this.loginName == null) {
         sb.append("null");
      } else {
         sb.append(this.loginName);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("password:");
      if (this.password == null) {
         sb.append("null");
      } else {
         sb.append(this.password);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("email:");
      if (this.email == null) {
         sb.append("null");
      } else {
         sb.append(this.email);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("mobile:");
      if (this.mobile == null) {
         sb.append("null");
      } else {
         sb.append(this.mobile);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("name:");
      if (this.name == null) {
         sb.append("null");
      } else {
         sb.append(this.name);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("country:");
      if (this.country == null) {
         sb.append("null");
      } else {
         sb.append(this.country);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("state:");
      if (this.state == null) {
         sb.append("null");
      } else {
         sb.append(this.state);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("city:");
      if (this.city == null) {
         sb.append("null");
      } else {
         sb.append(this.city);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("school:");
      if (this.school == null) {
         sb.append("null");
      } else {
         sb.append(this.school);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("signature:");
      if (this.signature == null) {
         sb.append("null");
      } else {
         sb.append(this.signature);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("profile:");
      if (this.profile == null) {
         sb.append("null");
      } else {
         sb.append(this.profile);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("avatarUrl:");
      if (this.avatarUrl == null) {
         sb.append("null");
      } else {
         sb.append(this.avatarUrl);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("createAt:");
      if (this.createAt == null) {
         sb.append("null");
      } else {
         sb.append(this.createAt);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("updateAt:");
      if (this.updateAt == null) {
         sb.append("null");
      } else {
         sb.append(this.updateAt);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      // userLevel, active and org_id print their raw values; an active that was never set prints
      // false.
      sb.append("userLevel:");
      sb.append(this.userLevel);
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("active:");
      sb.append(this.active);
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("org_id:");
      sb.append(this.org_id);
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("access_token:");
      if (this.access_token == null) {
         sb.append("null");
      } else {
         sb.append(this.access_token);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("myrole:");
      if (this.myrole == null) {
         sb.append("null");
      } else {
         sb.append(this.myrole);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("activeUntil:");
      if (this.activeUntil == null) {
         sb.append("null");
      } else {
         sb.append(this.activeUntil);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("lastLogin:");
      if (this.lastLogin == null) {
         sb.append("null");
      } else {
         sb.append(this.lastLogin);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("validTimeInterval:");
      sb.append(this.validTimeInterval);
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("locationCode:");
      if (this.locationCode == null) {
         sb.append("null");
      } else {
         sb.append(this.locationCode);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("creditStatus:");
      if (this.creditStatus == null) {
         sb.append("null");
      } else {
         sb.append(this.creditStatus);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("logoName:");
      if (this.logoName == null) {
         sb.append("null");
      } else {
         sb.append(this.logoName);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("orgName:");
      if (this.orgName == null) {
         sb.append("null");
      } else {
         sb.append(this.orgName);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("sex:");
      sb.append(this.sex);
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("bz:");
      if (this.bz == null) {
         sb.append("null");
      } else {
         sb.append(this.bz);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("laizi:");
      if (this.laizi == null) {
         sb.append("null");
      } else {
         sb.append(this.laizi);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("cur_class:");
      if (this.cur_class == null) {
         sb.append("null");
      } else {
         // Appending cur_class uses TClassDef.toString, so the nested struct appears inline inside
         // this record's parentheses.
         sb.append(this.cur_class);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("ext_data:");
      if (this.ext_data == null) {
         sb.append("null");
      } else {
         sb.append(this.ext_data);
      }

      // Closing parenthesis; no separator follows the last field, ext_data.
      sb.append(")");
      return sb.toString();
   }

   /**
    * The only check is delegated to cur_class when present; none of this struct's own fields are
    * required, so an otherwise empty TStudent passes. The standard scheme calls this after reading
    * and before writing.
    */
   public void validate() throws TException {
      if (this.cur_class != null) {
         this.cur_class.validate();
      }
   }

   /**
    * Java serialization hook: instead of default field serialization, the whole struct is written
    * as compact-protocol bytes onto the object stream, and a TException is wrapped in IOException
    * as the hook's signature requires.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException te) {
         throw new IOException(te);
      }
   }

   /**
    * Counterpart of writeObject; it must read with the same compact protocol that writeObject
    * used, or the bytes will not line up.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         // Java deserialization runs neither the constructors nor the field initialisers of this
         // class, so the presence byte is zeroed explicitly before the read sets bits for the
         // fields it finds.
         this.__isset_bitfield = 0;
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
         throw new IOException(te);
      }
   }

   static {
      // Both factories must be in place before any read or write, since those methods look them up
      // here by scheme class.
      schemes.put(StandardScheme.class, new TStudent.TStudentStandardSchemeFactory());
      schemes.put(TupleScheme.class, new TStudent.TStudentTupleSchemeFactory());
      // EnumMap keeps entries in field-id order.
      Map<TStudent._Fields, FieldMetaData> tmpMap = new EnumMap(TStudent._Fields.class);
      // Every field is registered with DEFAULT requirement and its wire type; the types here match
      // the TField descriptors at the top of the class.
      tmpMap.put(TStudent._Fields.MYID, new FieldMetaData("myid", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
      tmpMap.put(TStudent._Fields.STUDENT_NUMBER, new FieldMetaData("studentNumber", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.LOGIN_NAME, new FieldMetaData("loginName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.PASSWORD, new FieldMetaData("password", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.EMAIL, new FieldMetaData("email", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.MOBILE, new FieldMetaData("mobile", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.NAME, new FieldMetaData("name", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.COUNTRY, new FieldMetaData("country", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.STATE, new FieldMetaData("state", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.CITY, new FieldMetaData("city", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.SCHOOL, new FieldMetaData("school", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.SIGNATURE, new FieldMetaData("signature", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.PROFILE, new FieldMetaData("profile", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.AVATAR_URL, new FieldMetaData("avatarUrl", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.CREATE_AT, new FieldMetaData("createAt", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.UPDATE_AT, new FieldMetaData("updateAt", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.USER_LEVEL, new FieldMetaData("userLevel", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
      tmpMap.put(TStudent._Fields.ACTIVE, new FieldMetaData("active", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BOOL)));
      tmpMap.put(TStudent._Fields.ORG_ID, new FieldMetaData("org_id", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
      tmpMap.put(TStudent._Fields.ACCESS_TOKEN, new FieldMetaData("access_token", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      // Enum fields carry EnumMetaData naming their Java enum class, while the wire type stays an
      // integer.
      tmpMap.put(TStudent._Fields.MYROLE, new FieldMetaData("myrole", TFieldRequirementType.DEFAULT, new EnumMetaData(TType.ENUM, TUSerRole.class)));
      tmpMap.put(TStudent._Fields.ACTIVE_UNTIL, new FieldMetaData("activeUntil", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.LAST_LOGIN, new FieldMetaData("lastLogin", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.VALID_TIME_INTERVAL, new FieldMetaData("validTimeInterval", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
      tmpMap.put(TStudent._Fields.LOCATION_CODE, new FieldMetaData("locationCode", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.CREDIT_STATUS, new FieldMetaData("creditStatus", TFieldRequirementType.DEFAULT, new EnumMetaData(TType.ENUM, TCreditStatus.class)));
      tmpMap.put(TStudent._Fields.LOGO_NAME, new FieldMetaData("logoName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.ORG_NAME, new FieldMetaData("orgName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.SEX, new FieldMetaData("sex", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BYTE)));
      tmpMap.put(TStudent._Fields.BZ, new FieldMetaData("bz", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      tmpMap.put(TStudent._Fields.LAIZI, new FieldMetaData("laizi", TFieldRequirementType.DEFAULT, new EnumMetaData(TType.ENUM, TStudentFrom.class)));
      // StructMetaData names TClassDef so code walking the metadata can descend into the nested
      // struct.
      tmpMap.put(TStudent._Fields.CUR_CLASS, new FieldMetaData("cur_class", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, TClassDef.class)));
      tmpMap.put(TStudent._Fields.EXT_DATA, new FieldMetaData("ext_data", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
      // Wrapping makes the published map read-only; an attempt to put into metaDataMap throws
      // UnsupportedOperationException.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers this map under TStudent.class in Thrift's global metadata registry, where
      // FieldMetaData.getStructMetaDataMap can find it.
      FieldMetaData.addStructMetaDataMap(TStudent.class, metaDataMap);
   }

   /**
    * Field-tagged encoding: each present field is written with its id and type, so readers can
    * skip unknown or mismatched fields and need not rely on field order.
    */
   private static class TStudentStandardScheme extends StandardScheme<TStudent> {
      /**
       * Reads tagged fields until a STOP marker, dispatching on field id. A known id with the
       * expected type is decoded into the struct and marked set; a known id with another type, or
       * an unknown id, is skipped with TProtocolUtil.skip, so input from a newer or older schema
       * still parses.
       */
      public void read(TProtocol iprot, TStudent struct) throws TException {
         iprot.readStructBegin();

         // The loop ends only through the STOP branch or an exception thrown by the protocol.
         while (true) {
            TField schemeField = iprot.readFieldBegin();
            // STOP ends the struct; readStructEnd closes the framing that readStructBegin opened.
            if (schemeField.type == TType.STOP) {
               iprot.readStructEnd();
               // Validation runs after the whole struct is in, so a bad nested cur_class fails the
               // read only once every field has been consumed.
               struct.validate();
               return;
            }

            // Dispatch is by numeric id alone; the field name in the stream, if any, is not
            // consulted.
            switch (schemeField.id) {
               case 1:
                  // Example: field 1 arriving as I32 fills myid and sets bit 0; the same id
                  // arriving as STRING is skipped and myid stays as before.
                  if (schemeField.type == TType.I32) {
                     struct.myid = iprot.readI32();
                     struct.setMyidIsSet(true);
                  } else {
                     // skip consumes the whole value of the given type, nested containers or
                     // structs included, so the stream stays aligned for the next field header.
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 2:
                  if (schemeField.type == TType.STRING) {
                     struct.studentNumber = iprot.readString();
                     struct.setStudentNumberIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 3:
                  if (schemeField.type == TType.STRING) {
                     struct.loginName = iprot.readString();
                     struct.setLoginNameIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 4:
                  if (schemeField.type == TType.STRING) {
                     struct.password = iprot.readString();
                     struct.setPasswordIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 5:
                  if (schemeField.type == TType.STRING) {
                     struct.email = iprot.readString();
                     struct.setEmailIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 6:
                  if (schemeField.type == TType.STRING) {
                     struct.mobile = iprot.readString();
                     struct.setMobileIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 7:
                  if (schemeField.type == TType.STRING) {
                     struct.name = iprot.readString();
                     struct.setNameIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 8:
                  if (schemeField.type == TType.STRING) {
                     struct.country = iprot.readString();
                     struct.setCountryIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 9:
                  if (schemeField.type == TType.STRING) {
                     struct.state = iprot.readString();
                     struct.setStateIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 10:
                  if (schemeField.type == TType.STRING) {
                     struct.city = iprot.readString();
                     struct.setCityIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 11:
                  if (schemeField.type == TType.STRING) {
                     struct.school = iprot.readString();
                     struct.setSchoolIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 12:
                  if (schemeField.type == TType.STRING) {
                     struct.signature = iprot.readString();
                     struct.setSignatureIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 13:
                  if (schemeField.type == TType.STRING) {
                     struct.profile = iprot.readString();
                     struct.setProfileIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 14:
                  if (schemeField.type == TType.STRING) {
                     struct.avatarUrl = iprot.readString();
                     struct.setAvatarUrlIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 15:
                  if (schemeField.type == TType.STRING) {
                     struct.createAt = iprot.readString();
                     struct.setCreateAtIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 16:
                  if (schemeField.type == TType.STRING) {
                     struct.updateAt = iprot.readString();
                     struct.setUpdateAtIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 17:
                  if (schemeField.type == TType.I32) {
                     struct.userLevel = iprot.readI32();
                     struct.setUserLevelIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 18:
                  if (schemeField.type == TType.BOOL) {
                     struct.active = iprot.readBool();
                     struct.setActiveIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 19:
                  if (schemeField.type == TType.I32) {
                     struct.org_id = iprot.readI32();
                     struct.setOrg_idIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 20:
                  if (schemeField.type == TType.STRING) {
                     struct.access_token = iprot.readString();
                     struct.setAccess_tokenIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 21:
                  if (schemeField.type == TType.I32) {
                     // The integer from the stream is turned back into a TUSerRole through
                     // findByValue, and the result is stored as returned.
                     struct.myrole = TUSerRole.findByValue(iprot.readI32());
                     struct.setMyroleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 22:
                  if (schemeField.type == TType.STRING) {
                     struct.activeUntil = iprot.readString();
                     struct.setActiveUntilIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 23:
                  if (schemeField.type == TType.STRING) {
                     struct.lastLogin = iprot.readString();
                     struct.setLastLoginIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 24:
                  if (schemeField.type == TType.I32) {
                     struct.validTimeInterval = iprot.readI32();
                     struct.setValidTimeIntervalIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 25:
                  if (schemeField.type == TType.STRING) {
                     struct.locationCode = iprot.readString();
                     struct.setLocationCodeIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 26:
                  if (schemeField.type == TType.I32) {
                     struct.creditStatus = TCreditStatus.findByValue(iprot.readI32());
                     struct.setCreditStatusIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 27:
                  if (schemeField.type == TType.STRING) {
                     struct.logoName = iprot.readString();
                     struct.setLogoNameIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 28:
                  if (schemeField.type == TType.STRING) {
                     struct.orgName = iprot.readString();
                     struct.setOrgNameIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 29:
                  if (schemeField.type == TType.BYTE) {
                     struct.sex = iprot.readByte();
                     struct.setSexIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 30:
                  if (schemeField.type == TType.STRING) {
                     struct.bz = iprot.readString();
                     struct.setBzIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 31:
                  if (schemeField.type == TType.I32) {
                     struct.laizi = TStudentFrom.findByValue(iprot.readI32());
                     struct.setLaiziIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 32:
                  if (schemeField.type == TType.STRUCT) {
                     // A fresh TClassDef is created for each occurrence, so an existing cur_class
                     // object is replaced rather than filled in.
                     struct.cur_class = new TClassDef();
                     struct.cur_class.read(iprot);
                     struct.setCur_classIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 33:
                  if (schemeField.type == TType.STRING) {
                     struct.ext_data = iprot.readString();
                     struct.setExt_dataIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               default:
                  // Ids below 1 or above 33 land here; their values are consumed and dropped.
                  TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Called for every field, whether decoded or skipped, to keep the protocol's field
            // framing balanced.
            iprot.readFieldEnd();
         }
      }

      /**
       * Emits fields in id order. The six primitives are always written, whether or not their bit
       * is set, while each reference field is written only when non-null; a fresh TStudent
       * therefore still sends myid, userLevel, active, org_id, validTimeInterval and sex as zeros
       * or false.
       */
      public void write(TProtocol oprot, TStudent struct) throws TException {
         // Validating first means a failing cur_class stops the write before any bytes reach the
         // protocol.
         struct.validate();
         oprot.writeStructBegin(TStudent.STRUCT_DESC);
         // myid goes out with no presence check, so an unset myid is sent as its stored value, 0
         // on a fresh instance.
         oprot.writeFieldBegin(TStudent.MYID_FIELD_DESC);
         oprot.writeI32(struct.myid);
         oprot.writeFieldEnd();
         if (struct.studentNumber != null) {
            oprot.writeFieldBegin(TStudent.STUDENT_NUMBER_FIELD_DESC);
            oprot.writeString(struct.studentNumber);
            oprot.writeFieldEnd();
         }

         if (struct.loginName != null) {
            oprot.writeFieldBegin(TStudent.LOGIN_NAME_FIELD_DESC);
            oprot.writeString(struct.loginName);
            oprot.writeFieldEnd();
         }

         if (struct.password != null) {
            oprot.writeFieldBegin(TStudent.PASSWORD_FIELD_DESC);
            oprot.writeString(struct.password);
            oprot.writeFieldEnd();
         }

         if (struct.email != null) {
            oprot.writeFieldBegin(TStudent.EMAIL_FIELD_DESC);
            oprot.writeString(struct.email);
            oprot.writeFieldEnd();
         }

         if (struct.mobile != null) {
            oprot.writeFieldBegin(TStudent.MOBILE_FIELD_DESC);
            oprot.writeString(struct.mobile);
            oprot.writeFieldEnd();
         }

         if (struct.name != null) {
            oprot.writeFieldBegin(TStudent.NAME_FIELD_DESC);
            oprot.writeString(struct.name);
            oprot.writeFieldEnd();
         }

         if (struct.country != null) {
            oprot.writeFieldBegin(TStudent.COUNTRY_FIELD_DESC);
            oprot.writeString(struct.country);
            oprot.writeFieldEnd();
         }

         if (struct.state != null) {
            oprot.writeFieldBegin(TStudent.STATE_FIELD_DESC);
            oprot.writeString(struct.state);
            oprot.writeFieldEnd();
         }

         if (struct.city != null) {
            oprot.writeFieldBegin(TStudent.CITY_FIELD_DESC);
            oprot.writeString(struct.city);
            oprot.writeFieldEnd();
         }

         if (struct.school != null) {
            oprot.writeFieldBegin(TStudent.SCHOOL_FIELD_DESC);
            oprot.writeString(struct.school);
            oprot.writeFieldEnd();
         }

         if (struct.signature != null) {
            oprot.writeFieldBegin(TStudent.SIGNATURE_FIELD_DESC);
            oprot.writeString(struct.signature);
            oprot.writeFieldEnd();
         }

         if (struct.profile != null) {
            oprot.writeFieldBegin(TStudent.PROFILE_FIELD_DESC);
            oprot.writeString(struct.profile);
            oprot.writeFieldEnd();
         }

         if (struct.avatarUrl != null) {
            oprot.writeFieldBegin(TStudent.AVATAR_URL_FIELD_DESC);
            oprot.writeString(struct.avatarUrl);
            oprot.writeFieldEnd();
         }

         if (struct.createAt != null) {
            oprot.writeFieldBegin(TStudent.CREATE_AT_FIELD_DESC);
            oprot.writeString(struct.createAt);
            oprot.writeFieldEnd();
         }

         if (struct.updateAt != null) {
            oprot.writeFieldBegin(TStudent.UPDATE_AT_FIELD_DESC);
            oprot.writeString(struct.updateAt);
            oprot.writeFieldEnd();
         }

         // userLevel, active and org_id go out back to back with no check, the same as myid.
         oprot.writeFieldBegin(TStudent.USER_LEVEL_FIELD_DESC);
         oprot.writeI32(struct.userLevel);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(TStudent.ACTIVE_FIELD_DESC);
         oprot.writeBool(struct.active);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(TStudent.ORG_ID_FIELD_DESC);
         oprot.writeI32(struct.org_id);
         oprot.writeFieldEnd();
         if (struct.access_token != null) {
            oprot.writeFieldBegin(TStudent.ACCESS_TOKEN_FIELD_DESC);
            oprot.writeString(struct.access_token);
            oprot.writeFieldEnd();
         }

         if (struct.myrole != null) {
            oprot.writeFieldBegin(TStudent.MYROLE_FIELD_DESC);
            // Enums are written as their integer getValue(); the reader maps the number back with
            // findByValue.
            oprot.writeI32(struct.myrole.getValue());
            oprot.writeFieldEnd();
         }

         if (struct.activeUntil != null) {
            oprot.writeFieldBegin(TStudent.ACTIVE_UNTIL_FIELD_DESC);
            oprot.writeString(struct.activeUntil);
            oprot.writeFieldEnd();
         }

         if (struct.lastLogin != null) {
            oprot.writeFieldBegin(TStudent.LAST_LOGIN_FIELD_DESC);
            oprot.writeString(struct.lastLogin);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldBegin(TStudent.VALID_TIME_INTERVAL_FIELD_DESC);
         oprot.writeI32(struct.validTimeInterval);
         oprot.writeFieldEnd();
         if (struct.locationCode != null) {
            oprot.writeFieldBegin(TStudent.LOCATION_CODE_FIELD_DESC);
            oprot.writeString(struct.locationCode);
            oprot.writeFieldEnd();
         }

         if (struct.creditStatus != null) {
            oprot.writeFieldBegin(TStudent.CREDIT_STATUS_FIELD_DESC);
            oprot.writeI32(struct.creditStatus.getValue());
            oprot.writeFieldEnd();
         }

         if (struct.logoName != null) {
            oprot.writeFieldBegin(TStudent.LOGO_NAME_FIELD_DESC);
            oprot.writeString(struct.logoName);
            oprot.writeFieldEnd();
         }

         if (struct.orgName != null) {
            oprot.writeFieldBegin(TStudent.ORG_NAME_FIELD_DESC);
            oprot.writeString(struct.orgName);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldBegin(TStudent.SEX_FIELD_DESC);
         oprot.writeByte(struct.sex);
         oprot.writeFieldEnd();
         if (struct.bz != null) {
            oprot.writeFieldBegin(TStudent.BZ_FIELD_DESC);
            oprot.writeString(struct.bz);
            oprot.writeFieldEnd();
         }

         if (struct.laizi != null) {
            oprot.writeFieldBegin(TStudent.LAIZI_FIELD_DESC);
            oprot.writeI32(struct.laizi.getValue());
            oprot.writeFieldEnd();
         }

         // The nested struct writes its own fields and stop marker between this header and
         // writeFieldEnd.
         if (struct.cur_class != null) {
            oprot.writeFieldBegin(TStudent.CUR_CLASS_FIELD_DESC);
            struct.cur_class.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.ext_data != null) {
            oprot.writeFieldBegin(TStudent.EXT_DATA_FIELD_DESC);
            oprot.writeString(struct.ext_data);
            oprot.writeFieldEnd();
         }

         // The STOP marker ends the field list; the reader's loop depends on it to return.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Registered under StandardScheme.class; hands out a new scheme object on every call, so
    * schemes carry no state between reads or writes.
    */
   private static class TStudentStandardSchemeFactory implements SchemeFactory {
      private TStudentStandardSchemeFactory() {
      }

      public TStudent.TStudentStandardScheme getScheme() {
         return new TStudent.TStudentStandardScheme();
      }
   }

   /**
    * Positional encoding for TTupleProtocol: a 33-bit presence bitmap followed by the values of
    * the present fields in id order, with no field headers. Writer and reader must agree on bit
    * positions and order exactly, because nothing in the stream says which value is which.
    */
   private static class TStudentTupleScheme extends TupleScheme<TStudent> {
      public void write(TProtocol prot, TStudent struct) throws TException {
         // The cast expects a TTupleProtocol, which is the protocol whose scheme class selects
         // this scheme through the schemes map.
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit n stands for field id n + 1. Example: a record with only myid and email present
         // gets bits 0 and 4, and every other bit stays clear.
         BitSet optionals = new BitSet();
         // Unlike the standard writer, primitives are included here only when their isset bit is
         // on, so an unset myid is not sent at all.
         if (struct.isSetMyid()) {
            optionals.set(0);
         }

         if (struct.isSetStudentNumber()) {
            optionals.set(1);
         }

         if (struct.isSetLoginName()) {
            optionals.set(2);
         }

         if (struct.isSetPassword()) {
            optionals.set(3);
         }

         if (struct.isSetEmail()) {
            optionals.set(4);
         }

         if (struct.isSetMobile()) {
            optionals.set(5);
         }

         if (struct.isSetName()) {
            optionals.set(6);
         }

         if (struct.isSetCountry()) {
            optionals.set(7);
         }

         if (struct.isSetState()) {
            optionals.set(8);
         }

         if (struct.isSetCity()) {
            optionals.set(9);
         }

         if (struct.isSetSchool()) {
            optionals.set(10);
         }

         if (struct.isSetSignature()) {
            optionals.set(11);
         }

         if (struct.isSetProfile()) {
            optionals.set(12);
         }

         if (struct.isSetAvatarUrl()) {
            optionals.set(13);
         }

         if (struct.isSetCreateAt()) {
            optionals.set(14);
         }

         if (struct.isSetUpdateAt()) {
            optionals.set(15);
         }

         if (struct.isSetUserLevel()) {
            optionals.set(16);
         }

         if (struct.isSetActive()) {
            optionals.set(17);
         }

         if (struct.isSetOrg_id()) {
            optionals.set(18);
         }

         if (struct.isSetAccess_token()) {
            optionals.set(19);
         }

         if (struct.isSetMyrole()) {
            optionals.set(20);
         }

         if (struct.isSetActiveUntil()) {
            optionals.set(21);
         }

         if (struct.isSetLastLogin()) {
            optionals.set(22);
         }

         if (struct.isSetValidTimeInterval()) {
            optionals.set(23);
         }

         if (struct.isSetLocationCode()) {
            optionals.set(24);
         }

         if (struct.isSetCreditStatus()) {
            optionals.set(25);
         }

         if (struct.isSetLogoName()) {
            optionals.set(26);
         }

         if (struct.isSetOrgName()) {
            optionals.set(27);
         }

         if (struct.isSetSex()) {
            // sex is bit 28 in this bitmap although its presence bit inside the struct's own
            // bitfield is 5; the two numberings are separate.
            optionals.set(28);
         }

         if (struct.isSetBz()) {
            optionals.set(29);
         }

         if (struct.isSetLaizi()) {
            optionals.set(30);
         }

         if (struct.isSetCur_class()) {
            optionals.set(31);
         }

         if (struct.isSetExt_data()) {
            optionals.set(32);
         }

         // Width 33 matches the field count; the reader passes the same width to readBitSet, and
         // changing one without the other shifts everything after the bitmap.
         oprot.writeBitSet(optionals, 33);
         // Values follow in the same order as the bits above; reordering either list would shift
         // every later value.
         if (struct.isSetMyid()) {
            oprot.writeI32(struct.myid);
         }

         if (struct.isSetStudentNumber()) {
            oprot.writeString(struct.studentNumber);
         }

         if (struct.isSetLoginName()) {
            oprot.writeString(struct.loginName);
         }

         if (struct.isSetPassword()) {
            oprot.writeString(struct.password);
         }

         if (struct.isSetEmail()) {
            oprot.writeString(struct.email);
         }

         if (struct.isSetMobile()) {
            oprot.writeString(struct.mobile);
         }

         if (struct.isSetName()) {
            oprot.writeString(struct.name);
         }

         if (struct.isSetCountry()) {
            oprot.writeString(struct.country);
         }

         if (struct.isSetState()) {
            oprot.writeString(struct.state);
         }

         if (struct.isSetCity()) {
            oprot.writeString(struct.city);
         }

         if (struct.isSetSchool()) {
            oprot.writeString(struct.school);
         }

         if (struct.isSetSignature()) {
            oprot.writeString(struct.signature);
         }

         if (struct.isSetProfile()) {
            oprot.writeString(struct.profile);
         }

         if (struct.isSetAvatarUrl()) {
            oprot.writeString(struct.avatarUrl);
         }

         if (struct.isSetCreateAt()) {
            oprot.writeString(struct.createAt);
         }

         if (struct.isSetUpdateAt()) {
            oprot.writeString(struct.updateAt);
         }

         if (struct.isSetUserLevel()) {
            oprot.writeI32(struct.userLevel);
         }

         if (struct.isSetActive()) {
            oprot.writeBool(struct.active);
         }

         if (struct.isSetOrg_id()) {
            oprot.writeI32(struct.org_id);
         }

         if (struct.isSetAccess_token()) {
            oprot.writeString(struct.access_token);
         }

         if (struct.isSetMyrole()) {
            oprot.writeI32(struct.myrole.getValue());
         }

         if (struct.isSetActiveUntil()) {
            oprot.writeString(struct.activeUntil);
         }

         if (struct.isSetLastLogin()) {
            oprot.writeString(struct.lastLogin);
         }

         if (struct.isSetValidTimeInterval()) {
            oprot.writeI32(struct.validTimeInterval);
         }

         if (struct.isSetLocationCode()) {
            oprot.writeString(struct.locationCode);
         }

         if (struct.isSetCreditStatus()) {
            oprot.writeI32(struct.creditStatus.getValue());
         }

         if (struct.isSetLogoName()) {
            oprot.writeString(struct.logoName);
         }

         if (struct.isSetOrgName()) {
            oprot.writeString(struct.orgName);
         }

         if (struct.isSetSex()) {
            oprot.writeByte(struct.sex);
         }

         if (struct.isSetBz()) {
            oprot.writeString(struct.bz);
         }

         if (struct.isSetLaizi()) {
            oprot.writeI32(struct.laizi.getValue());
         }

         if (struct.isSetCur_class()) {
            // The nested struct writes through the same protocol, so it is encoded in tuple form
            // too.
            struct.cur_class.write(oprot);
         }

         if (struct.isSetExt_data()) {
            oprot.writeString(struct.ext_data);
         }
      }

      /**
       * Reads the bitmap, then for each set bit decodes the value at the matching position and
       * marks the field set. Fields whose bits are clear are left untouched, and no validate call
       * is made.
       */
      public void read(TProtocol prot, TStudent struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Example: a bitmap with bits 0 and 4 set makes the reader take an I32 for myid and then
         // a string for email, and nothing else.
         BitSet incoming = iprot.readBitSet(33);
         if (incoming.get(0)) {
            struct.myid = iprot.readI32();
            struct.setMyidIsSet(true);
         }

         if (incoming.get(1)) {
            struct.studentNumber = iprot.readString();
            struct.setStudentNumberIsSet(true);
         }

         if (incoming.get(2)) {
            struct.loginName = iprot.readString();
            struct.setLoginNameIsSet(true);
         }

         if (incoming.get(3)) {
            struct.password = iprot.readString();
            struct.setPasswordIsSet(true);
         }

         if (incoming.get(4)) {
            struct.email = iprot.readString();
            struct.setEmailIsSet(true);
         }

         if (incoming.get(5)) {
            struct.mobile = iprot.readString();
            struct.setMobileIsSet(true);
         }

         if (incoming.get(6)) {
            struct.name = iprot.readString();
            struct.setNameIsSet(true);
         }

         if (incoming.get(7)) {
            struct.country = iprot.readString();
            struct.setCountryIsSet(true);
         }

         if (incoming.get(8)) {
            struct.state = iprot.readString();
            struct.setStateIsSet(true);
         }

         if (incoming.get(9)) {
            struct.city = iprot.readString();
            struct.setCityIsSet(true);
         }

         if (incoming.get(10)) {
            struct.school = iprot.readString();
            struct.setSchoolIsSet(true);
         }

         if (incoming.get(11)) {
            struct.signature = iprot.readString();
            struct.setSignatureIsSet(true);
         }

         if (incoming.get(12)) {
            struct.profile = iprot.readString();
            struct.setProfileIsSet(true);
         }

         if (incoming.get(13)) {
            struct.avatarUrl = iprot.readString();
            struct.setAvatarUrlIsSet(true);
         }

         if (incoming.get(14)) {
            struct.createAt = iprot.readString();
            struct.setCreateAtIsSet(true);
         }

         if (incoming.get(15)) {
            struct.updateAt = iprot.readString();
            struct.setUpdateAtIsSet(true);
         }

         // Bits 16 to 18 cover userLevel, active and org_id, which are field ids 17 to 19.
         if (incoming.get(16)) {
            struct.userLevel = iprot.readI32();
            struct.setUserLevelIsSet(true);
         }

         if (incoming.get(17)) {
            struct.active = iprot.readBool();
            struct.setActiveIsSet(true);
         }

         if (incoming.get(18)) {
            struct.org_id = iprot.readI32();
            struct.setOrg_idIsSet(true);
         }

         if (incoming.get(19)) {
            struct.access_token = iprot.readString();
            struct.setAccess_tokenIsSet(true);
         }

         if (incoming.get(20)) {
            // Enum values come back through findByValue, mirroring the standard reader.
            struct.myrole = TUSerRole.findByValue(iprot.readI32());
            struct.setMyroleIsSet(true);
         }

         if (incoming.get(21)) {
            struct.activeUntil = iprot.readString();
            struct.setActiveUntilIsSet(true);
         }

         if (incoming.get(22)) {
            struct.lastLogin = iprot.readString();
            struct.setLastLoginIsSet(true);
         }

         if (incoming.get(23)) {
            struct.validTimeInterval = iprot.readI32();
            struct.setValidTimeIntervalIsSet(true);
         }

         if (incoming.get(24)) {
            struct.locationCode = iprot.readString();
            struct.setLocationCodeIsSet(true);
         }

         if (incoming.get(25)) {
            struct.creditStatus = TCreditStatus.findByValue(iprot.readI32());
            struct.setCreditStatusIsSet(true);
         }

         if (incoming.get(26)) {
            struct.logoName = iprot.readString();
            struct.setLogoNameIsSet(true);
         }

         if (incoming.get(27)) {
            struct.orgName = iprot.readString();
            struct.setOrgNameIsSet(true);
         }

         if (incoming.get(28)) {
            struct.sex = iprot.readByte();
            struct.setSexIsSet(true);
         }

         if (incoming.get(29)) {
            struct.bz = iprot.readString();
            struct.setBzIsSet(true);
         }

         if (incoming.get(30)) {
            struct.laizi = TStudentFrom.findByValue(iprot.readI32());
            struct.setLaiziIsSet(true);
         }

         if (incoming.get(31)) {
            // A new TClassDef reads its own tuple encoding from the same protocol, replacing any
            // previous cur_class object.
            struct.cur_class = new TClassDef();
            struct.cur_class.read(iprot);
            struct.setCur_classIsSet(true);
         }

         if (incoming.get(32)) {
            struct.ext_data = iprot.readString();
            struct.setExt_dataIsSet(true);
         }
      }
   }

   /**
    * Registered under TupleScheme.class; each call returns a new scheme object.
    */
   private static class TStudentTupleSchemeFactory implements SchemeFactory {
      private TStudentTupleSchemeFactory() {
      }

      public TStudent.TStudentTupleScheme getScheme() {
         return new TStudent.TStudentTupleScheme();
      }
   }

   /**
    * One constant per struct field, holding the wire id and name used by the generic accessors,
    * the metadata map and fieldForId. Ids run from 1 to 33 without gaps, and declaration order
    * matches id order, which the EnumMap behind metaDataMap follows when iterated.
    */
   public static enum _Fields implements TFieldIdEnum {
      MYID((short)1, "myid"),
      STUDENT_NUMBER((short)2, "studentNumber"),
      LOGIN_NAME((short)3, "loginName"),
      PASSWORD((short)4, "password"),
      EMAIL((short)5, "email"),
      MOBILE((short)6, "mobile"),
      NAME((short)7, "name"),
      COUNTRY((short)8, "country"),
      STATE((short)9, "state"),
      CITY((short)10, "city"),
      SCHOOL((short)11, "school"),
      SIGNATURE((short)12, "signature"),
      PROFILE((short)13, "profile"),
      AVATAR_URL((short)14, "avatarUrl"),
      CREATE_AT((short)15, "createAt"),
      UPDATE_AT((short)16, "updateAt"),
      USER_LEVEL((short)17, "userLevel"),
      ACTIVE((short)18, "active"),
      ORG_ID((short)19, "org_id"),
      ACCESS_TOKEN((short)20, "access_token"),
      MYROLE((short)21, "myrole"),
      ACTIVE_UNTIL((short)22, "activeUntil"),
      LAST_LOGIN((short)23, "lastLogin"),
      VALID_TIME_INTERVAL((short)24, "validTimeInterval"),
      LOCATION_CODE((short)25, "locationCode"),
      CREDIT_STATUS((short)26, "creditStatus"),
      LOGO_NAME((short)27, "logoName"),
      ORG_NAME((short)28, "orgName"),
      SEX((short)29, "sex"),
      BZ((short)30, "bz"),
      LAIZI((short)31, "laizi"),
      CUR_CLASS((short)32, "cur_class"),
      EXT_DATA((short)33, "ext_data");

      /**
       * Name index filled once in the enum's static block from every constant's getFieldName.
       */
      private static final Map<String, TStudent._Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Switches from numeric id to constant; returns null for any id without a field, such as 0
       * or 34.
       */
      public static TStudent._Fields findByThriftId(int fieldId) {
         switch (fieldId) {
            case 1:
               return MYID;
            case 2:
               return STUDENT_NUMBER;
            case 3:
               return LOGIN_NAME;
            case 4:
               return PASSWORD;
            case 5:
               return EMAIL;
            case 6:
               return MOBILE;
            case 7:
               return NAME;
            case 8:
               return COUNTRY;
            case 9:
               return STATE;
            case 10:
               return CITY;
            case 11:
               return SCHOOL;
            case 12:
               return SIGNATURE;
            case 13:
               return PROFILE;
            case 14:
               return AVATAR_URL;
            case 15:
               return CREATE_AT;
            case 16:
               return UPDATE_AT;
            case 17:
               return USER_LEVEL;
            case 18:
               return ACTIVE;
            case 19:
               return ORG_ID;
            case 20:
               return ACCESS_TOKEN;
            case 21:
               return MYROLE;
            case 22:
               return ACTIVE_UNTIL;
            case 23:
               return LAST_LOGIN;
            case 24:
               return VALID_TIME_INTERVAL;
            case 25:
               return LOCATION_CODE;
            case 26:
               return CREDIT_STATUS;
            case 27:
               return LOGO_NAME;
            case 28:
               return ORG_NAME;
            case 29:
               return SEX;
            case 30:
               return BZ;
            case 31:
               return LAIZI;
            case 32:
               return CUR_CLASS;
            case 33:
               return EXT_DATA;
            default:
               return null;
         }
      }

      /**
       * Same lookup, but an unknown id raises IllegalArgumentException with the id in the message,
       * e.g. "Field 40 doesn't exist!".
       */
      public static TStudent._Fields findByThriftIdOrThrow(int fieldId) {
         TStudent._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Looks up by wire name, matched exactly and case-sensitively as the names appear in the
       * TField descriptors, such as org_id or avatarUrl; an unknown name gives null.
       */
      public static TStudent._Fields findByName(String name) {
         return byName.get(name);
      }

      /**
       * Stores the id and name; the id is kept as a short to match the ids in the TField
       * descriptors.
       */
      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      public short getThriftFieldId() {
         return this._thriftId;
      }

      public String getFieldName() {
         return this._fieldName;
      }

      static {
         // Runs after all constants exist; every name is distinct, so no entry overwrites another.
         for (TStudent._Fields field : EnumSet.allOf(TStudent._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }
      }
   }
}
