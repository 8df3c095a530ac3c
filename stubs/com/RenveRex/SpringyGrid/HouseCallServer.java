/*
 * CallHomeTest runs this on a free port as the HTTP proxy, and the echoed query, gameID=1 among
 * it, ends up in m_URLData.
 */
package com.RenveRex.SpringyGrid;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

// Stand-in for the game's server that answers the start-up call home (housecall.php). It listens on
// 127.0.0.1 at the port given, also takes the request line a proxy gets, so the game reaches it with
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, and answers with the query it was sent.
public class HouseCallServer{
	static HttpServer g_Start(int t_port) throws IOException{
		HttpServer t_server=HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),t_port),0);
		t_server.createContext("/housecall.php",t_exchange->{
			String t_query=t_exchange.getRequestURI().getRawQuery();
			System.out.println("housecall: "+t_query);
			byte[] t_body=("Hello from housecall: "+t_query).getBytes(StandardCharsets.UTF_8);
			t_exchange.sendResponseHeaders(200,t_body.length);
			try(OutputStream t_out=t_exchange.getResponseBody()){
				t_out.write(t_body);
			}
		});
		t_server.start();
		return t_server;
	}
	public static void main(String[] args) throws IOException{
		g_Start(Integer.parseInt(args[0]));
	}
}
