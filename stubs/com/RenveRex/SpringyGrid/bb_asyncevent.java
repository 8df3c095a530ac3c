package com.RenveRex.SpringyGrid;

import java.util.concurrent.ConcurrentLinkedQueue;

// Stand-in for the Monkey-X runtime's async events: finished HTTP requests wait here until the
// game's thread calls g_UpdateAsyncEvents.
class bb_asyncevent{
	static final ConcurrentLinkedQueue<c_HttpRequest> g_done=new ConcurrentLinkedQueue<c_HttpRequest>();
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=g_done.poll())!=null){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
