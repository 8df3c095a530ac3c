/*
 * Left then Enter on the ring opens options, where the third row switches iCade. The test flips it
 * on, off and on, watching bb_input.g_keyboard follow, then types the iCade letters in a level and
 * checks each button goes to 2 and back to 0.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ICadeTest{
	@Test
	void iCadeRowFlipsOncePerPressAndTypedLettersPressAndReleaseButtons(){
		GameHarness game=new GameHarness().toRing();
		game.press(37);
		game.press(13);
		assertEquals(1,game.app.m_OptionsOn);
		game.frames(30);
		game.press(40);
		game.press(40);
		assertEquals(2,game.app.m_OptionsSelect);
		// Enter held four frames still flips the setting only once.
		game.press(13,4);
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(game.shows("iCade : On"));
		game.press(13,4);
		assertEquals(0,bb_.g_iCadeControls);
		assertFalse(bb_input.g_keyboard);
		game.press(13,4);
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(bb_input.g_keyboard);
		game.press(27);
		game.frames(30);
		game.press(39);
		game.startLevel();

		// Press letter, release letter, button; the last two pause and resume the game.
		String letters="WEXZAQDCHRJNKPYTUFIMOGLV";
		int[] buttons={0,8,3,5,10,11,12,13,14,15,16,17};
		for(int i=0;i<buttons.length;i++){
			// The press letter is typed in lowercase and the release letter as written: for i=1,
			// 'x' sets m_but[8] to 2 and 'Z' sets it back to 0.
			bb_input.g_TypeChar(Character.toLowerCase(letters.charAt(i*2)));
			game.frames(1);
			assertEquals(2,game.app.m_but[buttons[i]],"button "+buttons[i]);
			bb_input.g_TypeChar(letters.charAt(i*2+1));
			game.frames(1);
			assertEquals(0,game.app.m_but[buttons[i]],"button "+buttons[i]);
		}
		assertEquals(1,bb_.g_iCadeControls);
	}
}
