/*
 * With the ouya property set, MonkeyGame marks the game as an Ouya. Overscan then starts at 64,
 * Escape on the ring opens an Unexpected Quit screen, the pause screen takes letter keys that set
 * the overscan, and two paths end the program by throwing c_Error.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OuyaTest{
	@AfterEach
	void leaveTheOuya(){
		// g_Start reads the property, so leaving it set would make every later game an Ouya.
		System.clearProperty("ouya");
	}

	@Test
	void unexpectedQuitScreenOverscanSliderAndOptionsQuitRow(){
		System.setProperty("ouya","1");
		GameHarness game=new GameHarness().toRing();
		assertEquals(1,bb_.g_isOuya);
		assertEquals(64.0f,bb_.g_overscan);
		game.press(27);
		assertEquals(4,game.app.m_GameMode);
		assertTrue(game.shows("Unexpected Quit"));
		game.press(74);
		assertEquals(1,game.app.m_GameMode);

		game.startLevel();
		game.press(27);
		assertEquals(1,game.app.m_Paused);
		game.press(66);
		assertEquals(48.0f,bb_.g_overscan);
		for(int i=0;i<4;i++){
			game.press(78);
		}
		assertEquals(96,game.app.m_Set[14]);
		for(int i=0;i<8;i++){
			game.press(85);
		}
		// Eight U presses stop at 1 rather than going lower, and g_overscan follows m_Set[14].
		assertEquals(1,game.app.m_Set[14]);
		assertEquals(1.0f,bb_.g_overscan);
		game.press(79);
		assertEquals(17.0f,bb_.g_overscan);

		GameHarness again=new GameHarness().toRing();
		again.press(27);
		// J (74) on the quit screen returned to the ring; K (75) throws c_Error, which
		// MonkeyGame.g_Run treats as the end of the program.
		assertThrows(bb_std_lang.c_Error.class,()->again.press(75));
		GameHarness options=new GameHarness().toRing();
		options.press(37);
		options.press(13);
		options.frames(30);
		options.press(40);
		options.press(40);
		// On the Ouya the options menu has a Quit row at the third place, and Enter on it also
		// throws.
		assertTrue(options.shows("Quit"));
		assertThrows(bb_std_lang.c_Error.class,()->options.press(13));
	}
}
