// Backend stand-in: the group service (/briretix/thrift/group) over the in-memory data, in place
// of the real backend's TGroupServiceM.
package com.briretix.backend;

import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TGroup;
import com.briretix.thrift.gen.TGroupServiceM;
import com.briretix.thrift.gen.TStudent;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class GroupService implements TGroupServiceM.Iface {

	@Override
	public List<TGroup> getGroupByStudent(int studentId, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TGroup> list = new ArrayList<>();
		for (TGroup g : s.groups) {
			if (s.groupStudents.get(g.getMyid()).contains(studentId)) {
				list.add(g);
			}
		}
		return list;
	}

	@Override
	public List<TGroup> getGroupByTeacher(int teacherId, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TGroup> list = new ArrayList<>();
		for (TGroup g : s.groups) {
			if (g.getTeacherId() == teacherId) {
				list.add(g);
			}
		}
		return list;
	}

	@Override
	public List<TStudent> getStudentByGroup(int groupId, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TStudent> list = new ArrayList<>();
		List<Integer> ids = s.groupStudents.get(groupId);
		if (ids != null) {
			for (int id : ids) {
				TStudent st = s.student(id).deepCopy();
				st.setAccess_token(null);
				list.add(st);
			}
		}
		return list;
	}
}
