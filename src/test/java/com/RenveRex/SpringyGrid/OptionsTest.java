/*
 * From a paused level, Down then Enter opens options, and the second row is Sound. Each Enter
 * moves m_Set[5] from 1 (SFX + Music) to 2, 3 and 0 and round again, stopping or replaying the
 * tune, and Escape writes it to the state file.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OptionsTest{
	@Test
	void soundCyclesItsFourModesWithTheMusicAndEscapeSaves(){
		GameHarness game=new GameHarness().toRing().startLevel();
		game.press(27);
		game.press(40);
		game.press(13);
		game.frames(30);
		game.press(40);
		assertEquals(1,game.app.m_OptionsSelect);
		assertTrue(game.shows("Sound : SFX + Music"));
		game.press(13);
		assertEquals(2,game.app.m_Set[5]);
		assertTrue(game.shows("Sound : SFX"));
		// With SFX only, the tune stops and the music state is 0.
		assertEquals(0,bb_audio.g_musicState);
		game.press(13);
		assertEquals(3,game.app.m_Set[5]);
		assertTrue(game.shows("Sound : Music"));
		assertEquals(1,game.app.m_J_MusicPlaying);
		assertEquals("sfx/artichoke.ogg",bb_audio.g_musicPath);
		game.press(13);
		assertEquals(0,game.app.m_Set[5]);
		assertTrue(game.shows("Sound : Off"));
		assertEquals(0,bb_audio.g_musicState);
		game.press(13);
		game.press(13);
		assertEquals(2,game.app.m_Set[5]);
		game.press(27);
		assertEquals(0,game.app.m_OptionsOn);
		// Field 5 of the '|'-separated saved state now reads 2.
		assertEquals("2",bb_app.g_LoadState().split("\\|")[5]);
	}
}
