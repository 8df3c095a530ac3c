/*
 * Escape in a level pauses it along with the music (state 2), and Enter resumes both. Down then
 * Enter opens options, whose Escape returns to the pause, and Up twice then Enter quits with
 * m_EndReason -1, back to the ring.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PauseTest{
	@Test
	void escapePausesEnterResumesDownOpensOptionsAndUpQuits(){
		GameHarness game=new GameHarness().toRing().startLevel();
		game.press(27);
		assertEquals(1,game.app.m_Paused);
		assertEquals(2,bb_audio.g_musicState);
		assertTrue(game.shows("PAUSED"));
		game.press(13);
		game.frames(30);
		assertEquals(0,game.app.m_Paused);
		assertEquals(1,bb_audio.g_musicState);

		game.press(27);
		game.press(40);
		game.press(13);
		assertEquals(1,game.app.m_OptionsOn);
		game.frames(30);
		game.press(27);
		assertEquals(0,game.app.m_OptionsOn);
		assertEquals(1,game.app.m_Paused);
		game.frames(30);

		game.press(38);
		game.press(38);
		game.press(13);
		assertEquals(-1,game.app.m_EndReason);
		game.frames(20);
		assertTrue(game.shows("Quit Game"));
		game.awaitRing();
		assertEquals(1,game.app.m_GameMode);
	}
}
