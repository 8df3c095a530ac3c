/*
 * Right twice moves m_CogOpt to 2, where Enter opens the side panel. Within 60 frames the credits
 * have scrolled and the stats show the 640x360 engine and the 960x540 screen; Enter closes the
 * panel onto the ring in mode 1, and so does Escape.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SidePanelTest{
	@Test
	void sidePanelScrollsCreditsShowsStatsAndPlayOrEscapeClosesIt(){
		GameHarness game=new GameHarness().toRing();
		game.press(39);
		game.press(39);
		assertEquals(2,game.app.m_CogOpt);
		game.press(13);
		assertEquals(1,game.app.m_BadgesOn);
		game.frames(60);
		assertTrue(game.app.m_credscrB>=1);
		assertTrue(game.shows("SpringyGrid"));
		assertTrue(game.shows("Debug Stats Engine 640x360 Screen 960x540 FPS"));
		assertTrue(game.shows("Coded in Monkey-X.com"));
		game.press(13);
		assertEquals(0,game.app.m_BadgesOn);
		assertEquals(1,game.app.m_GameMode);
		game.press(13);
		assertEquals(1,game.app.m_BadgesOn);
		game.press(27);
		assertEquals(0,game.app.m_BadgesOn);
	}
}
