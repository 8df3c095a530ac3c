package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

class CallHomeTest{
	@Test
	void answeredCallHomeIsKeptAndEnablesOnline() throws Exception{
		int port=GameHarness.freePort();
		HttpServer server=HouseCallServer.g_Start(port);
		System.setProperty("http.proxyPort",String.valueOf(port));
		try{
			GameHarness game=new GameHarness();
			game.awaitCallHome();
			assertEquals(1,game.app.m_GotURL);
			assertTrue(game.app.m_URLData.contains("gameID=1"),game.app.m_URLData);
			assertEquals(1,bb_.g_J_On_Able);
		}finally{
			// Restored even when an assertion fails, so later games in the same JVM fail their
			// call home at once.
			System.setProperty("http.proxyPort",String.valueOf(GameHarness.CLOSED_PORT));
			server.stop(0);
		}
	}

	@Test
	void noServerStillReachesTheRing() throws Exception{
		GameHarness game=new GameHarness();
		game.awaitCallHome();
		game.toRing();
		// A failed call still sets m_GotURL to 1 and leaves online off.
		assertEquals(1,game.app.m_GotURL);
		assertEquals(1,game.app.m_GameMode);
		assertEquals(0,bb_.g_J_On_Able);
	}
}
