package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ICadeTest{
	@Test
	void iCadeRowFlipsOncePerPressAndLettersDriveTheButtons(){
		GameHarness game=new GameHarness().toRing();
		game.press(37);
		game.press(13);
		assertEquals(1,game.app.m_OptionsOn);
		game.frames(30);
		game.press(40);
		game.press(40);
		assertEquals(2,game.app.m_OptionsSelect);
		game.press(13,4);
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(bb_input.g_keyboard);

		bb_input.g_TypeChar('w');
		game.frames(2);
		assertEquals(2,game.app.m_but[0]);
		assertEquals(1,game.app.m_OptionsSelect);
		bb_input.g_TypeChar('E');
		game.frames(1);
		assertEquals(0,game.app.m_but[0]);
		bb_input.g_TypeChar('X');
		game.frames(2);
		bb_input.g_TypeChar('Z');
		game.frames(2);
		assertEquals(2,game.app.m_OptionsSelect);

		game.press(13,4);
		assertEquals(0,bb_.g_iCadeControls);
		assertFalse(bb_input.g_keyboard);
	}
}
