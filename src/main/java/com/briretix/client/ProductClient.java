/*
 * Runs a remote product query as a deferred task. createExecutor records a method code, positional
 * arguments and a callback, and run builds a fresh Thrift binary client over HTTP, closes its
 * transport after the call, and hands the result to the callback's success. METHOD_GET yields a
 * list of recommended products and METHOD_GET_DETAIL a single product. Exceptions from the call
 * escape run without reaching the callback, and error simply forwards an exception to it.
 */
package com.briretix.client;

import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.mall.thrift.gen.TMallProductService;
import com.briretix.service.Executor;
import com.briretix.service.ExecutorCallback;
import com.briretix.util.BriretixProp;

import java.util.List;

import org.apache.log4j.Logger;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

public class ProductClient implements Executor {
	static Logger logger = Logger.getLogger(ProductClient.class);
	public static TMallProductService.Client getThriftClient() throws TTransportException
	{
		TMallProductService.Client client = null;
		THttpClient transport = new THttpClient(BriretixProp.getThrift_server()+"/briretix_mall/thrift/bin/product.thrift");
		TBinaryProtocol prot = new TBinaryProtocol(transport);
		client = new TMallProductService.Client(prot);
		return client;
	}
	/**
	 * Only these two codes are handled; any other code makes run a no-op that never calls the
	 * callback.
	 */
	public static final int METHOD_GET = 0;
	public static final int METHOD_GET_DETAIL = 1;
	int method;
	/**
	 * METHOD_GET reads two Strings and then two Integers, while METHOD_GET_DETAIL reads a String
	 * and then a Long.
	 */
	Object[] params;
	ExecutorCallback callback;
	/**
	 * This returns the concrete ProductClient rather than Executor, so its fields stay reachable
	 * within the package.
	 */
	public static ProductClient createExecutor(int method,Object[] params,ExecutorCallback callback)
	{
		ProductClient client = new ProductClient();
		client.method = method;
		client.params = params;
		client.callback = callback;
		return client;
	}

	@Override
	public void run() throws Exception {
		switch(method)
		{
			case METHOD_GET:
			{
				TMallProductService.Client client = getThriftClient();
				try {
					List<TMallProduct> recommends = client.get_recommend_product((String)params[0], (String)params[1], (Integer)params[2], (Integer)params[3]);
					callback.success(recommends);
				} finally {
					client.getInputProtocol().getTransport().close();
				}
				break;
			}
			case METHOD_GET_DETAIL:
			{
				TMallProductService.Client client = getThriftClient();
				try {
					// Here success receives one TMallProduct instead of a list, so the result's
					// type depends on the method code.
					TMallProduct product = client.get_product_by_id((String)params[0], (Long)params[1]);
					callback.success(product);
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
