// Backend stand-in: the inbox service (/briretix/thrift/message) over the in-memory data, in
// place of the real backend's TMessageService.
package com.briretix.backend;

import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TMessage;
import com.briretix.thrift.gen.TMessageService;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class MessageService implements TMessageService.Iface {

	/** The caller's inbox messages with an id above maxId, lowest id first, at most count. */
	@Override
	public List<TMessage> getInBoxMessageIncByMaxId(long maxId, int count, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		String me = Store.loginName(s.user(token));
		List<TMessage> list = new ArrayList<>();
		for (TMessage m : s.messages) {
			if (list.size() < count && m.getMyid() > maxId && me.equals(s.messageOwner.get(m.getMyid()))) {
				list.add(m);
			}
		}
		return list;
	}

	/** Deletes one of the caller's messages; false when the caller has no message of that id. */
	@Override
	public boolean delInBoxMessage(long messageId, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		String me = Store.loginName(s.user(token));
		for (TMessage m : s.messages) {
			if (m.getMyid() == messageId && me.equals(s.messageOwner.get(messageId))) {
				s.messages.remove(m);
				s.messageOwner.remove(messageId);
				return true;
			}
		}
		return false;
	}
}
