/*
 * With on-screen and tilt controls forced on, starting a level pulls m_Set[10] up from 5 to 32 and
 * m_Set[12] down from 99 to 25, draws seven pad records, and 40 frames of tilt -0.5, 0.25 move the
 * marker from 24,336 to 34,331.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PadTest{
	@Test
	void padIsDrawnWithItsSettingsInRangeAndTheTiltMarkerFollows(){
		GameHarness game=new GameHarness().toRing();
		bb_.g_OnScreenControls=1;
		bb_.g_AccelerometerControls=1;
		game.app.m_Set[10]=5;
		game.app.m_Set[12]=99;
		game.startLevel();
		assertEquals(32,game.app.m_Set[10]);
		assertEquals(25,game.app.m_Set[12]);
		assertEquals(7,game.countDrawn(94.0f));
		assertTrue(game.drawnAt(-3716.0f,24.0f,336.0f)>=0);
		game.app.m_J_AX_Level=-0.5f;
		game.app.m_J_AY_Level=0.25f;
		game.frames(40);
		assertTrue(game.drawnAt(-3716.0f,34.0f,331.0f)>=0);
	}
}
