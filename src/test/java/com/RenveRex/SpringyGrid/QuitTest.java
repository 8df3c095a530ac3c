/*
 * Both ways out throw c_Error with an empty message, which MonkeyGame.g_Run treats as a quiet
 * exit: Escape on the ring, and key 432, the window's close button, during a level.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class QuitTest{
	@Test
	void escapeOnTheRingOrTheCloseButtonEndsTheProgram(){
		GameHarness game=new GameHarness().toRing();
		bb_std_lang.c_Error quit=assertThrows(bb_std_lang.c_Error.class,()->game.press(27));
		assertEquals("",quit.getMessage());

		GameHarness closing=new GameHarness().toRing().startLevel();
		bb_input.g_PressKey(432);
		bb_input.g_ReleaseKey(432);
		quit=assertThrows(bb_std_lang.c_Error.class,()->closing.frames(1));
		assertEquals("",quit.getMessage());
	}
}
