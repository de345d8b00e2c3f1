/*
 * Runs a remote order request as a deferred task. createExecutor stores a method code, a
 * positional argument array and a callback, and run later opens a Thrift binary client over HTTP,
 * makes the chosen call and passes the returned order id to the callback's success. A failing call
 * leaves run with its exception after the transport is closed, and success is not called; error
 * only forwards an exception to the same callback.
 */
package com.briretix.client;

import com.briretix.mall.thrift.gen.TMallOrderService;
import com.briretix.service.Executor;
import com.briretix.service.ExecutorCallback;
import com.briretix.util.BriretixProp;

import org.apache.log4j.Logger;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

public class OrderClient implements Executor {
	static Logger logger = Logger.getLogger(OrderClient.class);
	/**
	 * The URL is the configured server base plus a fixed order path, and the client and transport
	 * are returned unopened.
	 */
	public static TMallOrderService.Client getThriftClient() throws TTransportException
	{
		TMallOrderService.Client client = null;
		// A new HTTP transport and client are built on every call, so no connection state is
		// shared between executors; run closes the transport after its call.
		THttpClient transport = new THttpClient(BriretixProp.getThrift_server()+"/briretix_mall/thrift/bin/order.thrift");
		TBinaryProtocol prot = new TBinaryProtocol(transport);
		client = new TMallOrderService.Client(prot);
		return client;
	}
	/**
	 * These are the method codes run understands; any other value matches no case, so run returns
	 * without touching the callback.
	 */
	public static final int METHOD_BUY = 0;
	public static final int METHOD_BUY_FREE = 1;
	int method;
	/**
	 * For both method codes run reads a String, a Long and an Integer in that order, and any other
	 * element type fails with ClassCastException.
	 */
	Object[] params;
	ExecutorCallback callback;
	/**
	 * This only stores its arguments; nothing is checked or sent until run.
	 */
	public static Executor createExecutor(int method,Object[] params,ExecutorCallback callback)
	{
		OrderClient oc = new OrderClient();
		oc.method = method;
		oc.params = params;
		oc.callback = callback;
		return oc;
	}

	@Override
	public void run() throws Exception {
		switch(method)
		{
			case METHOD_BUY:
			{
				TMallOrderService.Client client = getThriftClient();
				try {
					String oid = client.buy_class((String)params[0], (Long)params[1], (Integer)params[2]);
					callback.success(oid);
				} finally {
					// Closing in finally frees the HTTP transport whether the call returns or
					// throws.
					client.getInputProtocol().getTransport().close();
				}
				break;
			}
			case METHOD_BUY_FREE:
			{
				// 申请免费领取
				TMallOrderService.Client client = getThriftClient();
				try {
					String oid = client.apply_free_good((String)params[0], (Long)params[1], (Integer)params[2]);
					callback.success(oid);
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
