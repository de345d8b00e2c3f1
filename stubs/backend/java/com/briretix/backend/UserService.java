// Backend stand-in: the user service (/briretix/thrift/user) over the in-memory data, in place
// of the real backend's TUserServiceM.
package com.briretix.backend;

import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TErrorCode;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TStudent;
import com.briretix.thrift.gen.TTeacher;
import com.briretix.thrift.gen.TUserServiceM;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;

import java.util.UUID;

import org.apache.thrift.TException;

public class UserService implements TUserServiceM.Iface {

	/**
	 * Finds the user by login name (among the students, the teachers, or both for UNKNOWN),
	 * checks the password MD5 and the org, and answers the user with a fresh access token.
	 */
	@Override
	public TUserTypeReturn strictLogin(String loginName, String pwdMd5, TUserType userType, TLoginInfo loginInfo, int orgId)
			throws TBriretixException, TException {
		Store s = Backend.store;
		Object user = find(s, loginName, userType);
		if (user == null || !s.passwords.get(loginName).equalsIgnoreCase(pwdMd5)) {
			throw new TBriretixException(TErrorCode.TUSERSERVICE_NO_SUCH_USER);
		}
		if (s.orgs.get(loginName) != orgId) {
			throw new TBriretixException(TErrorCode.TUSERSERVICE_ORG_MISMATCH);
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		s.tokens.put(token, user);
		TUserTypeReturn r = new TUserTypeReturn();
		if (user instanceof TStudent) {
			TStudent st = (TStudent) user;
			st.setAccess_token(token);
			// the answer keeps the last login before this one (none on a first login)
			r.setStudent(st.deepCopy());
			st.setLastLogin(Store.now());
			r.setUserType(TUserType.STUDENT);
		} else {
			((TTeacher) user).setAccess_token(token);
			r.setUserType(TUserType.TEACHER);
			r.setTeacher((TTeacher) user);
		}
		return r;
	}

	static Object find(Store s, String loginName, TUserType userType) {
		if (userType != TUserType.TEACHER) {
			for (TStudent st : s.students) {
				if (st.getLoginName().equals(loginName)) {
					return st;
				}
			}
		}
		if (userType != TUserType.STUDENT) {
			for (TTeacher t : s.teachers) {
				if (t.getLoginName().equals(loginName)) {
					return t;
				}
			}
		}
		return null;
	}

	/** Updates the caller's profile with the fields the app set; id, login name and token stay. */
	@Override
	public TStudent student_doUpdate(TStudent student, String token) throws TBriretixException, TException {
		TStudent me = (TStudent) Backend.store.user(token);
		for (TStudent._Fields f : TStudent._Fields.values()) {
			if (student.isSet(f) && f != TStudent._Fields.MYID && f != TStudent._Fields.LOGIN_NAME
					&& f != TStudent._Fields.PASSWORD && f != TStudent._Fields.ACCESS_TOKEN && f != TStudent._Fields.ORG_ID) {
				me.setFieldValue(f, student.getFieldValue(f));
			}
		}
		me.setUpdateAt(Store.now());
		return me;
	}

	@Override
	public TTeacher teacher_doUpdate(TTeacher teacher, String token) throws TBriretixException, TException {
		TTeacher me = (TTeacher) Backend.store.user(token);
		for (TTeacher._Fields f : TTeacher._Fields.values()) {
			if (teacher.isSet(f) && f != TTeacher._Fields.MYID && f != TTeacher._Fields.LOGIN_NAME
					&& f != TTeacher._Fields.ACCESS_TOKEN) {
				me.setFieldValue(f, teacher.getFieldValue(f));
			}
		}
		return me;
	}

	@Override
	public boolean student_updatepassword(int myid, String newPwdMd5, String token) throws TBriretixException, TException {
		return updatePassword(myid, newPwdMd5, token);
	}

	@Override
	public boolean teacher_updatepassword(int myid, String newPwdMd5, String token) throws TBriretixException, TException {
		return updatePassword(myid, newPwdMd5, token);
	}

	/** Only the caller's own password can be changed. */
	private boolean updatePassword(int myid, String newPwdMd5, String token) throws TBriretixException {
		Object me = Backend.store.user(token);
		int id = me instanceof TStudent ? ((TStudent) me).getMyid() : ((TTeacher) me).getMyid();
		if (id != myid) {
			return false;
		}
		Backend.store.passwords.put(Store.loginName(me), newPwdMd5);
		return true;
	}

	/**
	 * Answers whether the email matches the one of the user (a mail would go out then); a login
	 * name unknown for that user type throws TUSERSERVICE_NO_SUCH_USER.
	 */
	@Override
	public boolean reset_password(TUserType userType, String loginName, String email, String lang)
			throws TBriretixException, TException {
		Object user = find(Backend.store, loginName, userType);
		if (user == null) {
			throw new TBriretixException(TErrorCode.TUSERSERVICE_NO_SUCH_USER);
		}
		String mail = user instanceof TStudent ? ((TStudent) user).getEmail() : ((TTeacher) user).getEmail();
		return mail != null && mail.equalsIgnoreCase(email);
	}

	/** Records the push device token of the caller. */
	@Override
	public boolean bind_device(String deviceToken, String token) throws TBriretixException, TException {
		Object me = Backend.store.user(token);
		Backend.store.devices.put(Store.loginName(me), deviceToken);
		return true;
	}
}
