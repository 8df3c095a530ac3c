/*
 * Level n keeps its top scores from m_High[n*10] and its mark at m_High[1000+n*10]. Here levels 0
 * to 2 carry -1 to -3 fails, drawn as that many X's, and level 3 holds 50 and 40.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RingTest{
	@Test
	void browsingRepeatsHeldKeysStaysInRangeAndShowsMarksAndBestScores(){
		GameHarness game=new GameHarness().toRing();
		game.app.m_High[1000]=-1;
		game.app.m_High[1010]=-2;
		game.app.m_High[1020]=-3;
		game.app.m_High[30]=50;
		game.app.m_High[31]=40;
		game.app.p_Save();
		game.start();
		game.toRing();
		// Level 2 failed three times opens level 3, where the ring starts.
		assertEquals(3,game.app.m_MenuSelect);
		assertTrue(game.shows("0X1XX2XXX3"));
		assertTrue(game.shows("Top 6 50 40 0 0 0 0"));

		game.press(38,1);
		assertEquals(2,game.app.m_MenuSelect);
		// Held: a move at once, then after 31, 19, 7 and 4 frames.
		game.press(40,61);
		// Held 61 frames, Down moves on frames 1, 32, 51 and 58, four moves from 2 to 6; held 62,
		// the 62nd-frame move adds a fifth, from 6 to 11.
		assertEquals(6,game.app.m_MenuSelect);
		game.press(40,62);
		assertEquals(11,game.app.m_MenuSelect);
		game.press(40,400);
		// Holding stops at 99, and going up at 0; the ring does not wrap.
		assertEquals(99,game.app.m_MenuSelect);
		game.press(38,1);
		game.press(38,1);
		assertEquals(97,game.app.m_MenuSelect);
		game.press(38,500);
		assertEquals(0,game.app.m_MenuSelect);
	}
}
