package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest{
	@Test
	void loadsToTheRingAndStartsLevelZeroWithEnter(){
		GameHarness game=new GameHarness();
		assertEquals(1,game.app.m_J_Loader);
		game.toRing();
		assertEquals(0,game.app.m_J_Loader);
		assertEquals(1,game.app.m_GameMode);
		assertEquals(0,game.app.m_MenuSelect);
		game.press(13);
		assertEquals(10,game.app.m_GameMode);
		assertEquals(4.0f,game.app.m_plr[1]);
		assertEquals(14.0f,game.app.m_plr[11]);
	}
}
