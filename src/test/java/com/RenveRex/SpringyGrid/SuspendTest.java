/*
 * Nothing is saved before the suspend. p_OnSuspend during a level pauses it, drops the update rate
 * to 5 and writes the state; p_OnResume sets 60 again, and the pause stays on screen.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SuspendTest{
	@Test
	void losingFocusInGamePausesSlowsAndSavesAndFocusBackRestoresTheRate(){
		GameHarness game=new GameHarness().toRing().startLevel();
		assertEquals("",bb_app.g_LoadState());
		game.app.p_OnSuspend();
		assertEquals(1,game.app.m_Paused);
		assertEquals(5,bb_app.g_UpdateRate);
		assertFalse(bb_app.g_LoadState().isEmpty());
		game.app.p_OnResume();
		assertEquals(60,bb_app.g_UpdateRate);
		game.frames(1);
		assertTrue(game.shows("PAUSED"));
	}
}
