// Backend stand-in: the lesson services (/briretix/thrift/orgfilegroup, /xfilegroup and
// /assignmentfilegroup) over the in-memory data, in place of the real backend's ones.
package com.briretix.backend;

import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.mall.thrift.gen.TProductType;
import com.briretix.thrift.gen.TAssignmentFile;
import com.briretix.thrift.gen.TAssignmentFileGroup;
import com.briretix.thrift.gen.TAssignmentFileGroupService;
import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TOrgFile;
import com.briretix.thrift.gen.TOrgFileGroup;
import com.briretix.thrift.gen.TOrgFileGroupService;
import com.briretix.thrift.gen.TVideoFile;
import com.briretix.thrift.gen.TVideoFileGroup;
import com.briretix.thrift.gen.TVideoFileResult;
import com.briretix.thrift.gen.VideofileGroupTotalAndList;
import com.briretix.thrift.gen.XFile;
import com.briretix.thrift.gen.XFileGroup;
import com.briretix.thrift.gen.XFileGroupService;
import com.briretix.thrift.gen.XFileGroupTotalAndList;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class LessonService implements TOrgFileGroupService.Iface, XFileGroupService.Iface, TAssignmentFileGroupService.Iface {

	// ------------------------------------------------------------ org files (one org: all its groups)

	@Override
	public List<TOrgFileGroup> getOrgFileGroupByUser(String token) throws TBriretixException, TException {
		Backend.store.user(token);
		return Backend.store.orgFileGroups;
	}

	@Override
	public List<TOrgFile> getOrgFilesByOrgFileGroupId(int groupId, String token) throws TBriretixException, TException {
		Backend.store.user(token);
		return orEmpty(Backend.store.orgFiles.get(groupId));
	}

	// ------------------------------------------------------------ bought videos

	/** The video groups of the caller's orders of video products, bound at the order's date. */
	static List<TVideoFileGroup> bought(Store s, String owner) {
		List<TVideoFileGroup> list = new ArrayList<>();
		for (Store.Order o : s.orders) {
			TMallProduct p = s.product(o.prodId);
			if (o.owner.equals(owner) && p.getProd_type() == TProductType.VIDEO_FILE_GROUP) {
				for (TVideoFileGroup g : s.videoGroups) {
					if (g.getMyid() == p.getProd_core_id() && !contains(list, g.getMyid())) {
						list.add(g.deepCopy().setBindDate(o.createAt));
					}
				}
			}
		}
		return list;
	}

	private static boolean contains(List<TVideoFileGroup> list, int id) {
		for (TVideoFileGroup g : list) {
			if (g.getMyid() == id) {
				return true;
			}
		}
		return false;
	}

	/** The videos of the bought groups whose title has the keyword; page counts from 1. */
	@Override
	public TVideoFileResult getUserBoughtVideo(String token, String keyword, String orderBy, int page, int pageSize)
			throws TBriretixException, TException {
		Store s = Backend.store;
		List<TVideoFile> list = new ArrayList<>();
		for (TVideoFileGroup g : bought(s, Store.loginName(s.user(token)))) {
			for (TVideoFile v : s.videos.get(g.getMyid())) {
				if (v.getTitle().contains(keyword)) {
					list.add(v.deepCopy().setBindDate(g.getBindDate()));
				}
			}
		}
		return new TVideoFileResult(page(list, (page - 1) * pageSize, pageSize));
	}

	@Override
	public VideofileGroupTotalAndList paged_getBoughtVideoFileGroupXX(String token, String keyword, int offset, int limit)
			throws TBriretixException, TException {
		Store s = Backend.store;
		List<TVideoFileGroup> list = new ArrayList<>();
		for (TVideoFileGroup g : bought(s, Store.loginName(s.user(token)))) {
			if (g.getGroupName().contains(keyword)) {
				list.add(g);
			}
		}
		return new VideofileGroupTotalAndList(page(list, offset, limit));
	}

	@Override
	public List<TVideoFile> getVideoFilesByGroupId(String token, int groupId) throws TBriretixException, TException {
		Backend.store.user(token);
		return orEmpty(Backend.store.videos.get(groupId));
	}

	// ------------------------------------------------------------ xfile groups

	@Override
	public XFileGroupTotalAndList getXFileGroupByStudent(String token, String keyword, int offset, int limit)
			throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<XFileGroup> list = new ArrayList<>();
		for (XFileGroup g : s.xfileGroups) {
			if (g.getGroupName().contains(keyword)) {
				list.add(g);
			}
		}
		return new XFileGroupTotalAndList(page(list, offset, limit));
	}

	@Override
	public List<XFile> getXFileByGroup(String token, String groupId) throws TBriretixException, TException {
		Backend.store.user(token);
		return orEmpty(Backend.store.xfiles.get(groupId));
	}

	// ------------------------------------------------------------ assignments

	/** All groups, those not yet open too (isVisible false): the app tells when such a group opens. */
	@Override
	public List<TAssignmentFileGroup> getAssignmentFileGroupByUser(String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		return s.assignmentGroups;
	}

	@Override
	public List<TAssignmentFile> getAssignmentFilesByGroupId(int groupId, String token) throws TBriretixException, TException {
		Backend.store.user(token);
		return orEmpty(Backend.store.assignmentFiles.get(groupId));
	}

	static <T> List<T> orEmpty(List<T> list) {
		return list == null ? new ArrayList<T>() : list;
	}

	static <T> List<T> page(List<T> list, int offset, int limit) {
		int from = Math.max(0, Math.min(offset, list.size()));
		return new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(0, limit))));
	}
}
