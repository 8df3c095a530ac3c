package com.RenveRex.SpringyGrid;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Stand-in for the Monkey-X runtime's HttpRequest: a real request through java.net on a
// background thread (the JVM's http.proxyHost/http.proxyPort apply), handed back through
// bb_asyncevent. A request that fails has status -1 and an empty response.
class c_HttpRequest{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_onComplete;
	volatile int m_status=-1;
	volatile String m_response="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	public final void p_Send(){
		Thread t_thread=new Thread(()->{
			try{
				HttpURLConnection t_conn=(HttpURLConnection)new URL(m_url).openConnection();
				t_conn.setRequestMethod(m_method);
				t_conn.setConnectTimeout(5000);
				t_conn.setReadTimeout(5000);
				int t_status=t_conn.getResponseCode();
				InputStream t_in=t_status<400 ? t_conn.getInputStream() : t_conn.getErrorStream();
				m_response=t_in==null ? "" : new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
				m_status=t_status;
			}catch(Exception t_e){
				m_status=-1;
				m_response="";
			}
			bb_asyncevent.g_done.add(this);
		});
		t_thread.setDaemon(true);
		t_thread.start();
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_response;
	}
}
