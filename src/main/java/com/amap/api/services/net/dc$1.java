package com.amap.api.services.net;

class dc$1 extends dm{
	de val$b;
	dd val$a;
	dc val$c;

	@Override
	public void a() {
		df rsp = null;
		try {
			rsp = val$c.b(val$a , false);
			val$c.a(rsp , val$b);
		} catch (ay e) {
			val$c.a(e , val$b);
		}
	}
}
