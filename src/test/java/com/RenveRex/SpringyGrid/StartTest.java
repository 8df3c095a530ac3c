/*
 * Right after start the loader is on, and its first frame draws 33 records of the spinner's kind
 * with "Loading...". After 14 frames loading is done, the 15th shows the ring on level 0, and
 * Enter puts the players at columns 4 and 14.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest{
	@Test
	void spinnerWhileLoadingThenTheRingAndEnterStartsLevelZero(){
		GameHarness game=new GameHarness();
		assertEquals(1,game.app.m_J_Loader);
		game.frames(1);
		assertEquals(33,game.countDrawn(-3716.0f));
		assertTrue(game.shows("Loading..."));
		game.frames(13);
		assertEquals(0,game.app.m_J_Loader);
		game.frames(1);
		assertEquals(1,game.app.m_GameMode);
		assertFalse(game.shows("Loading..."));
		assertEquals(0,game.app.m_MenuSelect);
		game.startLevel();
		assertEquals(4.0f,game.app.m_plr[1]);
		assertEquals(14.0f,game.app.m_plr[11]);
	}
}
