/*
 * Provides one shared network manager that runs requests either synchronously through da or
 * asynchronously on the pool b, with results returned on a Handler. The synchronous entry points
 * reduce the df response to its byte field a and turn any unexpected throwable into ay with a
 * generic message. On the asynchronous path, a(dd, de) queues a task on b. The callback's
 * two-argument method gets the response there, then a message with what 0 or 1 goes to handler c,
 * which runs the completion or failure callback on c's looper.
 */
package com.amap.api.services.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class dc extends cx {

	private static dc a;
	private dl b;
	private Handler c;
	public static dc a(boolean useClient){
		return a( useClient ,  5);
	}


	/**
	 * Synchronized so that concurrent first calls create only one instance. A later call with
	 * useClient true adds the pool if it is missing. Once the pool exists, maxConnections has no
	 * further effect.
	 */
	private static synchronized dc a(boolean useClient , int maxConnections){
		try{

			if(a == null){
				a = new dc(useClient , maxConnections);
			}else if(useClient && a.b == null){
				a.b = dl.a(maxConnections);
			}
		}catch (Throwable e){
			e.printStackTrace();
		}
		return a;
	}
	private dc(boolean useClient , int maxConnections) {
		try{
			if(useClient){
				b = dl.a(maxConnections);
			}
			// A thread without a looper, such as a worker thread, gets a handler on the main
			// looper; otherwise the handler uses the creating thread's looper.
			if(Looper.myLooper() == null){
				c = new a(Looper.getMainLooper());
			}else{
				c = new a();
			}
		}catch (Throwable e){
			bo.b(e, "NetManger", "NetManger1");
			e.printStackTrace();
		}
	}



	@Override
	public byte[] a(dd req) throws ay {
		df rsp = null;
		try {
			rsp = a(req, false);
		}catch (ay e){
			throw e;
		}catch (Throwable e){
			e.printStackTrace();
			bo.a().c(e , "NetManager" , "makeSyncPostRequest");
			throw new ay("未知的错误");
		}

		// A null response yields null instead of an exception.
		return rsp != null ? rsp.a : null;
	}

	/**
	 * Identical to d except that da is built with retry false.
	 */
	public byte[] c(dd req) throws ay {
		df rsp = null;
		try {
			rsp = b(req, false);
		}catch (ay e){
			throw e;
		}catch (Throwable e){
			throw new ay("未知的错误");
		}

		return rsp != null ? rsp.a : null;
	}
	public byte[] d(dd req) throws ay {
		df rsp = null;
		try {
			rsp = b(req, true);
		}catch (ay e){
			throw e;
		}catch (Throwable e){
			throw new ay("未知的错误");
		}

		return rsp != null ? rsp.a : null;
	}


	/**
	 * Calls the inherited b(request) first, then builds a da from the request's f, g and h fields
	 * plus the retry flag, and runs it with the request's i(), e() and d() values.
	 */
	public df b(dd request, boolean retry) throws ay{
		try {
			b(request);
			da executor = new da(request.f , request.g , request.h , retry);
			return executor.a(request.i() , request.e() , request.d());
		}catch (ay e){
			throw e;
		}catch (Throwable e){
			e.printStackTrace();
			throw new ay("未知的错误");
		}
	}


	/**
	 * 异步请求：在线程池里执行，结果（headers、body）在池线程上交给 callback，完成与失败经主线程送达。
	 */
	public void a(final dd req, final de callback) {
		// Requires that the singleton was obtained with useClient true at least once, so that b is
		// set.
		b.a(new dm() {
			@Override
			public void a() {
				df rsp = null;
				try {
					rsp = b(req , false);
					dc.this.a(rsp , callback);
				} catch (ay e) {
					dc.this.a(e , callback);
				}
			}
		});
	}

	/**
	 * 通知任务执行失败。
	 *
	 */
	void a(ay e, de callback) {
		dg cm = new dg();
		cm.a = e;
		cm.b = callback;
		Message msg = Message.obtain();
		msg.obj = cm;
		msg.what = 1;
		c.sendMessage(msg);
	}

	/**
	 * The header/body callback runs here on the pool thread; only the completion notice is sent
	 * through the handler.
	 */
	void a(df rsp, de callback) {
		callback.a(rsp.b , rsp.a);
		dg cm = new dg();
		cm.b = callback;
		Message msg = Message.obtain();
		msg.obj = cm;
		msg.what = 0;
		c.sendMessage(msg);
	}

	static class a extends Handler {
		private a(Looper looper) {
			super(looper);
		}

		public a() {
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				// 0 means completion and calls the no-argument method. 1 means failure and passes
				// the stored ay. Any other value is ignored.
				switch (msg.what) {
					case 0:
						dg m0 = (dg) msg.obj;
						m0.b.a();
						break;
					case 1:
						dg m1 = (dg) msg.obj;
						m1.b.a(m1.a);
						break;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

}
