/*
 * Runs one remote call chosen by an integer method code. It turns positional params into a typed
 * call on a generated Thrift client and hands the result to an ExecutorCallback. createExecutor
 * stores the code, params and callback on a fresh instance. run() switches on the code, builds the
 * client for the matching service path through getThriftClient, makes the call, passes the result
 * to callback.success and then closes the transport. getThriftClient records the transport it
 * opens in a field that run() and error() share, so either of them can close it, and error() also
 * forwards the exception to the callback.
 */
package com.briretix.client;

import com.briretix.mall.thrift.gen.TMallCategoryService;
import com.briretix.mall.thrift.gen.TMallOrder;
import com.briretix.mall.thrift.gen.TMallOrderService;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.mall.thrift.gen.TMallProductService;
import com.briretix.service.Executor;
import com.briretix.service.ExecutorCallback;
import com.briretix.thrift.gen.TAssignmentFileGroupService;
import com.briretix.thrift.gen.TFileService;
import com.briretix.thrift.gen.TGroup;
import com.briretix.thrift.gen.TGroupServiceM;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TMessage;
import com.briretix.thrift.gen.TMessageService;
import com.briretix.thrift.gen.TOrgFileGroupService;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAService;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.thrift.gen.TStudent;
import com.briretix.thrift.gen.TTeacher;
import com.briretix.thrift.gen.TUserServiceM;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.thrift.gen.TVideoFileResult;
import com.briretix.thrift.gen.VideofileGroupTotalAndList;
import com.briretix.thrift.gen.XFileGroupService;
import com.briretix.thrift.gen.XFileGroupTotalAndList;
import com.briretix.util.BriretixProp;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;

/**
 * An instance keeps one call's state in plain fields. If two threads ran run() on the same
 * instance at once, one call's transport would replace the other's in the shared field.
 */
public class DynamicClient implements Executor {

	/**
	 * Codes 0 to 4 select the question-and-answer calls on QA_URL. The hex codes are grouped by
	 * their high digits: 0x1000 for mall and org-file calls, 0x2000 for groups, 0x3000 for upload,
	 * 0x4000 for users, 0x5000 for messages, 0x6000 for assignments and 0x7000 for xfile groups.
	 * Every code must differ from all the others, because run() uses them as case labels.
	 */
	public static final int METHOD_GET_THREADDETAIL = 0;

	public static final int METHOD_GET_QADETAIL = 1;

	public static final int METHOD_CREATE_QA = 2;

	public static final int METHOD_UPDATE_QA = 3;

	public static final int METHOD_CREATE_DETAIL = 4;

	/**
	 * Codes 0x1001 to 0x1006 go to the mall product, order and category services, whose paths sit
	 * under a separate /briretix_mall context.
	 */
	public static final int METHOD_GET_PRODUCT = 0x1001;

	public static final int METHOD_GET_COMPLETE_ORDER = 0x1002;
	
	public static final int METHOD_SEARCH_PRODUCT = 0x1003;
	
	public static final int METHOD_GET_CATEGORY = 0x1004;
	
	public static final int METHOD_GET_PRODUCT_BY_CATEGORY = 0x1005;
	
	public static final int METHOD_GET_CATEGORY_TOP = 0x1006;
	
	/**
	 * The values here are not in declaration order: this constant is 0x1008, while the next one is
	 * 0x1007.
	 */
	public static final int METHOD_GET_ORGFILEGROUP = 0x1008;
	
	public static final int METHOD_SEARCH_ORGFILEGROUP = 0x1007;
	
	public static final int METHOD_GET_VIDEO = 0x1009;
	
	public static final int METHOD_GET_ORGFILE = 0x100A;
	
	public static final int METHOD_GET_VIDEO_GROUP = 0x100B;
	
	public static final int METHOD_GET_VIDEOFILE_BY_GROUP = 0x100C;
	
	/**
	 * The upload call takes the file content as a ByteBuffer in params[2], and the callback
	 * receives the String that the service returns.
	 */
	public static final int METHOD_UPLOAD_FILE = 0x3001;

	/**
	 * Codes 0x4000 to 0x4006 all go to TUserServiceM at USER_URL. The _T variants call the teacher
	 * operations in place of the student ones.
	 */
	public static final int METHOD_USER_LOGIN = 0x4000;

	public static final int METHOD_UPDATE_USER_INFO = 0x4001;
	
	public static final int METHOD_UPDATE_PWD = 0x4002;
	
	public static final int METHOD_RESET_PWD = 0x4003;
	
	public static final int METHOD_BIND_DEVICE = 0x4004;
	
	public static final int METHOD_UPDATE_USER_INFO_T = 0x4005;
	
	public static final int METHOD_UPDATE_PWD_T = 0x4006;
	
	/**
	 * The group codes call TGroupServiceM at GROUP_URL. Each takes {Integer, String}, and the
	 * student query returns TStudent entries, not TGroup.
	 */
	public static final int METHOD_GET_GROUP = 0x2001;
	
	public static final int METHOD_GET_GROUP_T = 0x2002;
	
	public static final int METHOD_GET_GROUP_STUDENT = 0x2003;

	public static final int METHOD_GET_MSG = 0x5001;

	public static final int METHOD_DEL_MSG = 0x5002;

	public static final int METHOD_GET_ASSIGNMENT_GROUP = 0x6001;
	
	public static final int METHOD_GET_ASSIGNMENT_FILE_BY_GROUP = 0x6002;
	
	public static final int METHOD_GET_XFILEGROUP = 0x7000;
	
	public static final int METHOD_GET_XFILE_BY_GROUP = 0x7001;
	
	/**
	 * Every path is appended to the server base returned by BriretixProp.getThrift_server(), so each
	 * one starts with a slash.
	 */
	public static final String QA_URL = "/briretix/thrift/qa";
	
	/**
	 * The three mall paths end in .thrift under /briretix_mall, while the other paths sit under
	 * /briretix.
	 */
	public static final String ORDER_URL = "/briretix_mall/thrift/bin/order.thrift";
	
	public static final String PRO_URL = "/briretix_mall/thrift/bin/product.thrift";
	
	public static final String CATEGORY_URL = "/briretix_mall/thrift/bin/category.thrift";
	
	public static final String ORGFILEGROUP_URL =  "/briretix/thrift/orgfilegroup";
	
	public static final String FILE_URL =  "/briretix/thrift/file";
	
	public static final String USER_URL = "/briretix/thrift/user";
	
	public static final String GROUP_URL = "/briretix/thrift/group";

	public static final String MSG_URL = "/briretix/thrift/message";

	public static final String ASSIGNMENT_URL = "/briretix/thrift/assignmentfilegroup";
	
	public static final String XFILEGROUP_URL = "/briretix/thrift/xfilegroup";

	/**
	 * Holds one of the METHOD_ constants. createExecutor sets it once, and run() reads it once to
	 * pick a case.
	 */
	int method;

	/**
	 * The count, order and boxed types of these arguments must match what run()'s case for method
	 * casts. For example, METHOD_GET_QADETAIL expects {Integer, String}. A mismatch fails inside
	 * run() with ClassCastException or ArrayIndexOutOfBoundsException.
	 */
	Object[] params;

	static Logger logger = Logger.getLogger(DynamicClient.class);

	/**
	 * Receives success(result) from run() or error(e) from error(). error() skips it when it is
	 * null.
	 */
	ExecutorCallback callback;

	/** The transport of this instance's call, closed once the call has ended. */
	THttpClient transport;

	/**
	 * Builds a client by calling the given class's constructor that takes one TProtocol, with
	 * binary protocol over HTTP. Any failure, such as a missing constructor or a bad URL, is
	 * thrown to run()'s caller.
	 */
	public Object getThriftClient(@SuppressWarnings("rawtypes") Class c, String url) throws Exception {
		Object result = null;
		// Each call replaces the transport field, so only the latest client's transport can be
		// closed later. Every case in run() builds exactly one client. The URL is the server base
		// followed by the path, for example the base plus "/briretix/thrift/user".
		transport = new THttpClient(BriretixProp.getThrift_server() + url);
		/** 这里用协议 **/
		TBinaryProtocol prot = new TBinaryProtocol(transport);
		/** 拿到客户端 **/
		@SuppressWarnings("unchecked")
		Constructor con = c.getDeclaredConstructor(TProtocol.class);
		// If the constructor itself throws, newInstance wraps that failure in
		// InvocationTargetException.
		result = con.newInstance(prot);
		return result;
	}

	/**
	 * Stores the three values without checking them. Nothing connects until run() is called on the
	 * returned Executor.
	 */
	public static Executor createExecutor(int method, Object[] params, ExecutorCallback callback) {
		DynamicClient client = new DynamicClient();
		client.method = method;
		client.params = params;
		client.callback = callback;
		return client;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() throws Exception {
		// Each case follows the same steps: build its service client, cast params by position,
		// make one call and pass the result to callback.success.
		switch (method) {
		case METHOD_GET_THREADDETAIL:
			TQAService.Client client =(TQAService.Client) getThriftClient(TQAService.Client.class, QA_URL);
			// The params are {String, Integer, String}.
			List<TQAThreadDetail> threadDetaillist = client.getThreadDetailInc((String) params[0], (Integer) params[1],
					(String) params[2]);
			callback.success(threadDetaillist);
			break;
		case METHOD_GET_QADETAIL:
			TQAService.Client client1 = (TQAService.Client)(getThriftClient(TQAService.Client.class, QA_URL));
			List<TQADetail> detaillist = client1.getQADetailByThreadId((Integer) params[0], (String) params[1]);
			callback.success(detaillist);
			break;
		case METHOD_CREATE_QA:
			TQAService.Client client2 = (TQAService.Client) (getThriftClient(TQAService.Client.class, QA_URL));
			// params[0] is the TQAThreadDetail to create. The object the service returns is what
			// the callback receives.
			TQAThreadDetail qa = client2.createQADetailAndQAThread((TQAThreadDetail) params[0], (String) params[1]);
			callback.success(qa);
			break;
		case METHOD_UPDATE_QA:
			TQAService.Client client3 = (TQAService.Client) (getThriftClient(TQAService.Client.class, QA_URL));
			// The params are {Integer, Integer, String}. The boolean result goes to the callback
			// as is.
			boolean statusUpdated = client3.updateThreadStauts((Integer)params[0], (Integer)params[1], (String)params[2]);
			callback.success(statusUpdated);
			break;
		case METHOD_CREATE_DETAIL:
			TQAService.Client client4 = (TQAService.Client) (getThriftClient(TQAService.Client.class, QA_URL));
			TQADetail detail = client4.createQADetail((TQADetail)params[0], (String)params[1]);
			callback.success(detail);
			break;
		case METHOD_GET_PRODUCT:
			TMallProductService.Client client5 = (TMallProductService.Client) (getThriftClient(TMallProductService.Client.class, PRO_URL));
			// params[1] must be a Long. A boxed Integer such as 5, not 5L, fails the cast with
			// ClassCastException.
			TMallProduct product = client5.get_product_by_id((String)params[0], (Long)params[1]);
			callback.success(product);
			break;
		case METHOD_GET_COMPLETE_ORDER:
			TMallOrderService.Client client6 = (TMallOrderService.Client) (getThriftClient(TMallOrderService.Client.class, ORDER_URL));
			List<TMallOrder> orders = client6.get_current_user_complete_order((String)params[0], (Integer)params[1], (Integer)params[2]);
			callback.success(orders);
			break;
		case METHOD_SEARCH_PRODUCT:
			TMallProductService.Client client7 = (TMallProductService.Client) (getThriftClient(TMallProductService.Client.class, PRO_URL));
			// The params are two Strings and then two Integers. The result is a raw List.
			List products = client7.search_product((String)params[0], (String)params[1], (Integer)params[2], (Integer)params[3]);
			callback.success(products);
			break;
		case METHOD_GET_CATEGORY:
			TMallCategoryService.Client client8 = (TMallCategoryService.Client) (getThriftClient(TMallCategoryService.Client.class, CATEGORY_URL));
			List categories = client8.get_all_category((String)params[0]);
			callback.success(categories);
			break;
		case METHOD_GET_PRODUCT_BY_CATEGORY:
			TMallProductService.Client client9 = (TMallProductService.Client) (getThriftClient(TMallProductService.Client.class, PRO_URL));
			// The category id at params[1] is cast to Long, followed by two Integers.
			List<TMallProduct> product_list = client9.get_product_by_category((String)params[0], (Long)params[1], (Integer)params[2], (Integer)params[3]);
			callback.success(product_list);
			break;
		case METHOD_GET_CATEGORY_TOP:
			TMallCategoryService.Client client10 = (TMallCategoryService.Client) (getThriftClient(TMallCategoryService.Client.class, CATEGORY_URL));
			List topCategories = client10.get_all_top_category((String)params[0]);
			callback.success(topCategories);
			break;
		case METHOD_GET_ORGFILEGROUP:
			TOrgFileGroupService.Client client11 = (TOrgFileGroupService.Client) (getThriftClient(TOrgFileGroupService.Client.class, ORGFILEGROUP_URL));
			List orgFileGroups = client11.getOrgFileGroupByUser((String)params[0]);
			callback.success(orgFileGroups);
			break;
		case METHOD_GET_ORGFILE:	
			TOrgFileGroupService.Client client12 = (TOrgFileGroupService.Client) (getThriftClient(TOrgFileGroupService.Client.class, ORGFILEGROUP_URL));
			List orgFiles = client12.getOrgFilesByOrgFileGroupId((Integer)params[0], (String)params[1]);
			callback.success(orgFiles);
			break;
		case METHOD_GET_VIDEO:	
			TOrgFileGroupService.Client client13 = (TOrgFileGroupService.Client) (getThriftClient(TOrgFileGroupService.Client.class, ORGFILEGROUP_URL));
			// The params are three Strings and then two Integers.
			TVideoFileResult videoResult = client13.getUserBoughtVideo((String)params[0], (String)params[1], (String)params[2], (Integer)params[3], (Integer)params[4]); 
			callback.success(videoResult);
			break;
		case METHOD_GET_VIDEO_GROUP:	
			TOrgFileGroupService.Client client14 = (TOrgFileGroupService.Client) (getThriftClient(TOrgFileGroupService.Client.class, ORGFILEGROUP_URL));
			VideofileGroupTotalAndList videoGroups = client14.paged_getBoughtVideoFileGroupXX((String)params[0], (String)params[1],(Integer)params[2], (Integer)params[3]);
			callback.success(videoGroups);
			break;
		case METHOD_GET_VIDEOFILE_BY_GROUP:	
			TOrgFileGroupService.Client client15 = (TOrgFileGroupService.Client) (getThriftClient(TOrgFileGroupService.Client.class, ORGFILEGROUP_URL));
			List videoFiles = client15.getVideoFilesByGroupId((String)params[0], (Integer)params[1]);
			callback.success(videoFiles);
			break;
		case METHOD_UPLOAD_FILE:
			TFileService.Client cl = (TFileService.Client) (getThriftClient(TFileService.Client.class, FILE_URL));
			// The params are Strings at positions 0, 1 and 3, with the content as a ByteBuffer at
			// position 2.
			String url = cl.uploadFileToDir((String)params[0], (String)params[1], (ByteBuffer)params[2], (String)params[3]);
			callback.success(url);
			break;
		case METHOD_USER_LOGIN:
			TUserServiceM.Client cl1 = (TUserServiceM.Client) (getThriftClient(TUserServiceM.Client.class, USER_URL));
			// params[4] arrives as a String and is parsed here: "2" becomes 2, while "" or "abc"
			// throws NumberFormatException before the login request is sent.
			TUserTypeReturn tUserTypeReturn = cl1.strictLogin((String)params[0], (String)params[1], (TUserType)params[2], 
					(TLoginInfo)params[3], Integer.parseInt((String)params[4]));
			callback.success(tUserTypeReturn);
			break;
		case METHOD_UPDATE_USER_INFO: 
			TUserServiceM.Client cl2 = (TUserServiceM.Client) (getThriftClient(TUserServiceM.Client.class, USER_URL));
			TStudent student = cl2.student_doUpdate((TStudent)params[0], (String)params[1]);
			callback.success(student);
			break;
		case METHOD_UPDATE_PWD:
			TUserServiceM.Client cl3 = (TUserServiceM.Client) (getThriftClient(TUserServiceM.Client.class, USER_URL));
			// The params are {Integer, String, String}, the same shape as the teacher password
			// call below.
			boolean  passwordUpdated= cl3.student_updatepassword((Integer)params[0], (String)params[1], (String)params[2]);
			callback.success(passwordUpdated);
			break;
		case METHOD_RESET_PWD:
			TUserServiceM.Client cl4 = (TUserServiceM.Client) (getThriftClient(TUserServiceM.Client.class, USER_URL));
			// params[0] is a TUserType, followed by three Strings.
			boolean  passwordReset= cl4.reset_password((TUserType)params[0], (String)params[1], (String)params[2], (String)params[3]);
			callback.success(passwordReset);
			break;
		case METHOD_BIND_DEVICE:
			TUserServiceM.Client cl5 = (TUserServiceM.Client) (getThriftClient(TUserServiceM.Client.class, USER_URL));
			boolean  deviceBound = cl5.bind_device((String)params[0], (String)params[1]);
			callback.success(deviceBound);
			break;
		case METHOD_UPDATE_USER_INFO_T: 
			TUserServiceM.Client cl6 = (TUserServiceM.Client) (getThriftClient(TUserServiceM.Client.class, USER_URL));
			TTeacher teacher = cl6.teacher_doUpdate((TTeacher)params[0], (String)params[1]);
			callback.success(teacher);
			break;
		case METHOD_UPDATE_PWD_T:
			TUserServiceM.Client cl7 = (TUserServiceM.Client) (getThriftClient(TUserServiceM.Client.class, USER_URL));
			boolean  teacherPasswordUpdated= cl7.teacher_updatepassword((Integer)params[0], (String)params[1], (String)params[2]);
			callback.success(teacherPasswordUpdated);
			break;
		case METHOD_GET_GROUP:
			TGroupServiceM.Client cl8 = (TGroupServiceM.Client) (getThriftClient(TGroupServiceM.Client.class, GROUP_URL));
			List<TGroup> groups = cl8.getGroupByStudent((Integer)params[0], (String)params[1]);
			callback.success(groups);
			break;
		case METHOD_GET_GROUP_T:
			TGroupServiceM.Client cl9 = (TGroupServiceM.Client) (getThriftClient(TGroupServiceM.Client.class, GROUP_URL));
			List<TGroup> teacherGroups = cl9.getGroupByTeacher((Integer)params[0], (String)params[1]);
			callback.success(teacherGroups);
			break;
		case METHOD_GET_GROUP_STUDENT:
			TGroupServiceM.Client cl10 = (TGroupServiceM.Client) (getThriftClient(TGroupServiceM.Client.class, GROUP_URL));
			List<TStudent> students = cl10.getStudentByGroup((Integer)params[0], (String)params[1]);
			callback.success(students);
			break;
		case METHOD_GET_MSG:
			TMessageService.Client cmsg = (TMessageService.Client) (getThriftClient(TMessageService.Client.class, MSG_URL));
			// intValue() unboxes params[0] explicitly, so a null there throws NullPointerException
			// before the request is sent.
			List<TMessage> msg = cmsg.getInBoxMessageIncByMaxId(((Integer)params[0]).intValue(), (Integer)params[1], (String)params[2]);
			callback.success(msg);
			break;
		case METHOD_DEL_MSG:
			TMessageService.Client cmsg1 = (TMessageService.Client) (getThriftClient(TMessageService.Client.class, MSG_URL));
			// The message id at params[0] must be a Long.
			boolean deleted = cmsg1.delInBoxMessage((Long)params[0], (String)params[1]);
			callback.success(deleted);
			break;
		case METHOD_GET_ASSIGNMENT_GROUP:
			TAssignmentFileGroupService.Client cl11 = (TAssignmentFileGroupService.Client) (getThriftClient(TAssignmentFileGroupService.Client.class, ASSIGNMENT_URL));
			List assignmentGroups = cl11.getAssignmentFileGroupByUser((String)params[0]);
			callback.success(assignmentGroups);
			break;
		case METHOD_GET_ASSIGNMENT_FILE_BY_GROUP:
			TAssignmentFileGroupService.Client cl12 = (TAssignmentFileGroupService.Client) (getThriftClient(TAssignmentFileGroupService.Client.class, ASSIGNMENT_URL));
			List assignmentFiles = cl12.getAssignmentFilesByGroupId((Integer)params[0], (String)params[1]);
			callback.success(assignmentFiles);
			break;
		case METHOD_GET_XFILEGROUP:
			XFileGroupService.Client clientfileGroup = (XFileGroupService.Client) (getThriftClient(XFileGroupService.Client.class, XFILEGROUP_URL));
			// The params are two Strings and then two Integers. The result carries a total
			// together with the list.
			XFileGroupTotalAndList xFileGroupTotalAndList = clientfileGroup.getXFileGroupByStudent((String)params[0], (String)params[1], (Integer)params[2], (Integer)params[3]);
			callback.success(xFileGroupTotalAndList);
			break;
		case METHOD_GET_XFILE_BY_GROUP:
			XFileGroupService.Client clientFilebyGroup = (XFileGroupService.Client) (getThriftClient(XFileGroupService.Client.class, XFILEGROUP_URL));
			List tXFileList = clientFilebyGroup.getXFileByGroup((String)params[0], (String)params[1]);
			callback.success(tXFileList);
			break;
		}
		// This line is reached only when the case returned normally. If a cast or call throws, the
		// transport is left open here, and error() is what closes it. When no case matches,
		// transport is still null and the callback is never invoked.
		if (transport != null) {
			transport.close();
		}
	}

	@Override
	public void error(Exception e) {
		// transport is null when the failure came before getThriftClient built any client. When it
		// is set, the connection is closed before the error is reported.
		if (transport != null) {
			transport.close();
		}
		// Without a callback the exception is dropped after the transport is closed.
		if (callback != null) {
			callback.error(e);
		}
	}


}
