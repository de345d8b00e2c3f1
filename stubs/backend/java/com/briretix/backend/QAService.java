// Backend stand-in: the Q&A service (/briretix/thrift/qa) over the in-memory data, in place of
// the real backend's TQAService.
package com.briretix.backend;

import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TGroup;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAService;
import com.briretix.thrift.gen.TQAThread;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.thrift.gen.TQAType;
import com.briretix.thrift.gen.TStudent;
import com.briretix.thrift.gen.TTeacher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.thrift.TException;

public class QAService implements TQAService.Iface {

	/** Status bit 1: the teacher replied; bit 4: the student has seen the reply. */
	static final int TEACHER_REPLIED = 1;

	static final int SEEN = 4;

	/**
	 * The caller's threads (a student's own, a teacher's of his groups) updated after time for a
	 * positive count, oldest first, or before it for a negative one, newest first; at most |count|.
	 */
	@Override
	public List<TQAThreadDetail> getThreadDetailInc(String time, int count, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		Object me = s.user(token);
		final long t = Store.time(time);
		List<TQAThread> list = new ArrayList<>();
		for (TQAThread th : s.threads) {
			long u = Store.time(th.getUpdateAt());
			if (mine(s, me, th) && (count > 0 ? u > t : u < t)) {
				list.add(th);
			}
		}
		final int sign = count > 0 ? 1 : -1;
		Collections.sort(list, new Comparator<TQAThread>() {
			@Override
			public int compare(TQAThread a, TQAThread b) {
				return sign * Long.compare(Store.time(a.getUpdateAt()), Store.time(b.getUpdateAt()));
			}
		});
		List<TQAThreadDetail> result = new ArrayList<>();
		for (int i = 0; i < list.size() && i < Math.abs(count); i++) {
			result.add(threadDetail(s, list.get(i)));
		}
		return result;
	}

	static boolean mine(Store s, Object me, TQAThread th) {
		if (me instanceof TStudent) {
			return th.getStudentId() == ((TStudent) me).getMyid();
		}
		TGroup g = s.group(th.getGroupId());
		return g != null && g.getTeacherId() == ((TTeacher) me).getMyid();
	}

	/** The thread with its first detail (the question) and the number of answers. */
	static TQAThreadDetail threadDetail(Store s, TQAThread th) {
		TQADetail first = null;
		int answers = 0;
		for (TQADetail d : s.details) {
			if (d.getThreadId() == th.getMyid()) {
				if (first == null) {
					first = d;
				}
				if (d.getType() == TQAType.QA_TYPE_ANSWER.getValue()) {
					answers++;
				}
			}
		}
		return new TQAThreadDetail(th, first, answers);
	}

	static TQAThread thread(Store s, int id) {
		for (TQAThread th : s.threads) {
			if (th.getMyid() == id) {
				return th;
			}
		}
		return null;
	}

	/**
	 * The thread's details newest first, so that an answered thread's latest answer comes first
	 * (answerDetailFragment and quoteListFragment take the first one as the answer).
	 */
	@Override
	public List<TQADetail> getQADetailByThreadId(int threadId, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TQADetail> list = new ArrayList<>();
		for (TQADetail d : s.details) {
			if (d.getThreadId() == threadId) {
				list.add(0, d);
			}
		}
		return list;
	}

	/**
	 * A student's new question: the thread and its first detail get ids and dates, the names
	 * come from the data, and the group counts the question.
	 */
	@Override
	public TQAThreadDetail createQADetailAndQAThread(TQAThreadDetail threadDetail, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		TStudent me = (TStudent) s.user(token);
		String now = Store.now();
		TQAThread th = threadDetail.getQaThread().deepCopy();
		th.setMyid(s.newId());
		th.setStudentId(me.getMyid());
		th.setStudentName(me.getName());
		th.setStudentAvatarUrl(me.getAvatarUrl());
		TTeacher teacher = s.teacher(th.getTeacherId());
		if (teacher != null) {
			th.setTeacherName(teacher.getName());
			th.setTeacherAvatarUrl(teacher.getAvatarUrl());
		}
		th.setStatus(0);
		th.setCreateAt(now);
		th.setUpdateAt(now);
		s.threads.add(th);
		TGroup g = s.group(th.getGroupId());
		if (g != null) {
			g.setQuestionAskedToday(g.getQuestionAskedToday() + 1);
			g.setQuestionAskedTotal(g.getQuestionAskedTotal() + 1);
		}
		if (threadDetail.getQaDetail() != null) {
			add(s, threadDetail.getQaDetail().deepCopy(), th, now);
		}
		return threadDetail(s, th);
	}

	static TQADetail add(Store s, TQADetail d, TQAThread th, String now) {
		d.setMyid(s.newId());
		d.setThreadId(th.getMyid());
		d.setCreateAt(now);
		d.setUpdateAt(now);
		s.details.add(d);
		th.setUpdateAt(now);
		return d;
	}

	/** A detail added to a thread; a teacher's answer marks the thread replied and not yet seen. */
	@Override
	public TQADetail createQADetail(TQADetail detail, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		Object me = s.user(token);
		TQAThread th = thread(s, detail.getThreadId());
		TQADetail d = add(s, detail.deepCopy(), th, Store.now());
		if (me instanceof TTeacher && d.getType() == TQAType.QA_TYPE_ANSWER.getValue()) {
			th.setStatus((th.getStatus() | TEACHER_REPLIED) & ~SEEN);
		}
		return d;
	}

	@Override
	public boolean updateThreadStauts(int threadId, int status, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		TQAThread th = thread(s, threadId);
		if (th == null) {
			return false;
		}
		th.setStatus(status);
		th.setUpdateAt(Store.now());
		return true;
	}
}
