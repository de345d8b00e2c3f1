package com.briretix.client;

import com.briretix.service.Executor;
import com.briretix.service.ExecutorCallback;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAService;
import com.briretix.util.BriretixProp;

import java.util.List;

import org.apache.log4j.Logger;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

public class QAClient implements Executor {
	static Logger logger = Logger.getLogger(QAClient.class);
	public static TQAService.Client getThriftClient() throws TTransportException
	{
		TQAService.Client client = null;
		// The path here sits outside the mall paths used by the order and product clients.
		THttpClient transport = new THttpClient(BriretixProp.getThrift_server()+"/briretix/thrift/qa");
		TBinaryProtocol prot = new TBinaryProtocol(transport);
		client = new TQAService.Client(prot);
		return client;
	}
	/**
	 * This is the only code run handles, so method 0 or any other value does nothing.
	 */
	public static final int METHOD_GET_QA_DETAIL = 1;
	int method;
	Object[] params;
	ExecutorCallback callback;
	public static QAClient createExecutor(int method,Object[] params,ExecutorCallback callback)
	{
		QAClient client = new QAClient();
		client.method = method;
		client.params = params;
		client.callback = callback;
		return client;
	}

	@Override
	public void run() throws Exception {
		switch(method)
		{
			case METHOD_GET_QA_DETAIL:
			{
				TQAService.Client client = getThriftClient();
				try {
					// params must hold an Integer thread id first and then a String.
					List<TQADetail> details = client.getQADetailByThreadId((Integer)params[0], (String)params[1]);
					callback.success(details);
				} finally {
					client.getInputProtocol().getTransport().close();
				}
				break;
			}
		}
	}

	@Override
	public void error(Exception e) {
		callback.error(e);
	}

}
