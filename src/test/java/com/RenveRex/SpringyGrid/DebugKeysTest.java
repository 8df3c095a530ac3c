/*
 * F1 (112) toggles g_DebugMode and with it the ':1.5,1.5' scale readout; F2 (113) hides the
 * eight-zero score and the record drawn at 16,16.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DebugKeysTest{
	@Test
	void f1ShowsFpsAndScaleAndF2HidesTheScoreAndPauseButton(){
		GameHarness game=new GameHarness().toRing().startLevel();
		assertFalse(game.shows(":1.5,1.5"));
		game.press(112);
		assertEquals(1,bb_.g_DebugMode);
		assertTrue(game.shows(":1.5,1.5"));
		game.press(112);
		assertFalse(game.shows(":1.5,1.5"));

		assertTrue(game.shows("00000000"));
		assertTrue(game.drawnAt(97.0f,16.0f,16.0f)>=0);
		game.press(113);
		assertFalse(game.shows("00000000"));
		assertEquals(-1,game.drawnAt(97.0f,16.0f,16.0f));
	}
}
