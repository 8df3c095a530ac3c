/*
 * A restart keeps the best scores. Level 1 stays locked, so Enter leaves mode 1, until
 * m_High[1000] is 1; after that the ring opens on level 1 and Enter starts it as game type 2.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RingLockTest{
	@Test
	void bestScoresSurviveARestartAndLevelOneWaitsForLevelZero(){
		GameHarness game=new GameHarness().toRing();
		game.app.m_High[0]=15;
		game.app.m_High[10]=12;
		game.app.p_Save();
		game.start();
		game.toRing();
		assertEquals(15,game.app.m_High[0]);
		assertEquals(12,game.app.m_High[10]);
		game.press(40);
		assertEquals(1,game.app.m_MenuSelect);
		game.press(13);
		assertEquals(1,game.app.m_GameMode);
		assertEquals(15,game.app.m_High[0]);

		game.app.m_High[1000]=1;
		game.app.p_Save();
		game.start();
		game.toRing();
		assertEquals(1,game.app.m_MenuSelect);
		game.press(13);
		assertEquals(10,game.app.m_GameMode);
		assertEquals(2,game.app.m_GameType);
	}
}
